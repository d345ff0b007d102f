// Stand-in for ww.com.http.exception.NetworkException (a small private OkHttp/RxJava helper library, not served by any registry).
package ww.com.http.exception;

/**
 * A failed request, told by its code: 102 the server answered with a non-2xx status, 103 the
 * request timed out.
 */
public class NetworkException extends Exception {
    public NetworkException(int code) {
        super("network error " + code);
    }
}
