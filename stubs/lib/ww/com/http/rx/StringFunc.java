// Stand-in for ww.com.http.rx.StringFunc (a small private OkHttp/RxJava helper library, not served by any registry).
package ww.com.http.rx;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Turns a response body into its text.
 */
public class StringFunc implements Func1<ResponseBody, String> {
    @Override
    public String call(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }
}
