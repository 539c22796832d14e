package com.torsano.oepay.core.net;

import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

public class OrderRequest implements Serializable {
    private String url;
    private TypeToken<T> typeToken;
    private List<NameValuePair> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TypeToken<T> getTypeToken() {
        return typeToken;
    }

    public void setTypeToken(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    public static class T implements Serializable {
        private String viewSpec;

        public String getViewSpec() {
            return viewSpec;
        }

        public void setViewSpec(String viewSpec) {
            this.viewSpec = viewSpec;
        }
    }

    public static class NameValuePair implements Serializable {
    }
}
