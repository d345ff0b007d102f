// Stand-in for ww.com.http.core.AjaxParams (a small private OkHttp/RxJava helper library, not served by any registry).
package ww.com.http.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One request: its URL, method, headers and parameters. A name added twice is sent twice.
 */
public class AjaxParams {
    private String baseUrl;
    private RequestMethod requestMethod = RequestMethod.GET;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> parameters = new ArrayList<>();

    public void addHeaders(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addParameters(String name, String value) {
        parameters.add(new String[]{name, value});
    }

    public AjaxParams setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public AjaxParams setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /** Name/value pairs in the order added. */
    public List<String[]> getHeaders() {
        return headers;
    }

    /** Name/value pairs in the order added. */
    public List<String[]> getParameters() {
        return parameters;
    }
}
