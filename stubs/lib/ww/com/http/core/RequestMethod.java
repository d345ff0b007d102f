// Stand-in for ww.com.http.core.RequestMethod (a small private OkHttp/RxJava helper library, not served by any registry).
package ww.com.http.core;

/**
 * The HTTP methods a request can be sent with.
 */
public enum RequestMethod {
    GET,
    POST
}
