// Stand-in for okhttputils (not served): collects url, headers and body of one request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilder {
    private final String method;
    private final Request.Builder builder = new Request.Builder();
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private RequestBody requestBody;

    public RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public RequestCall build() {
        RequestBody body = requestBody;
        if (body == null && content != null) {
            body = RequestBody.create(content, mediaType);
        }
        if (body == null && ("POST".equals(method) || "PUT".equals(method))) {
            body = RequestBody.create(new byte[0], null);
        }
        builder.method(method, "GET".equals(method) ? null : body);
        // Every call gets id 0, so callbacks always see 0; the library's builders let the caller
        // set the id.
        return new RequestCall(builder.build(), 0);
    }
}
