// Stand-in for the okhttputils library (com.zhy.http.okhttp): PUT/DELETE with a given body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

/**
 * PUT、DELETE等请求，请求体由调用处给出
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        // A DELETE without a body is sent here with no request body at all, unlike the library,
        // which falls back to OkHttp's delete() and so sends an empty body.
        return new RequestCall(newRequest().url(url).method(method, requestBody).build());
    }
}
