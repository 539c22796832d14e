// Stand-in for the Solrinor gateway SDK's cloud HTTP client (not served): the GET request builder.
package com.solrinor.net.okhttp.builder;

public class GetBuilder extends OkHttpRequestBuilder {
    public GetBuilder(String method) {
        super(method);
    }

    @Override
    public GetBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        super.tag(tag);
        return this;
    }
}
