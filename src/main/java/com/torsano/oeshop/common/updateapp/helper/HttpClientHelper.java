/*
 * Creates an OkHttpClient whose network interceptor wraps each response body in a counting body,
 * so reading a download reports progress to a UIProgressListener. The wrapper passes content type
 * and length through to the real body. It lazily builds one buffered source over a forwarding
 * source. Each read adds the bytes read to a running total and hands the total, the content length
 * and an end flag to the listener.
 */
package com.torsano.oeshop.common.updateapp.helper;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.torsano.oeshop.common.updateapp.listener.impl.UIProgressListener;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 生成能上报下载进度的 OkHttpClient
 */
public class HttpClientHelper {

    public static OkHttpClient addProgressResponseListener(final UIProgressListener listener) {
        OkHttpClient client = new OkHttpClient();
        // Added as a network interceptor, so every response this client receives from the network
        // is replaced by one carrying the counting body.
        client.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listener))
                        .build();
            }
        });
        return client;
    }

    /**
     * 读取时累计已读字节数并上报
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final UIProgressListener listener;
        /**
         * Built on the first source() call and reused afterwards, so all reads of the body go
         * through the same counter.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, UIProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() throws IOException {
            // Lazy creation means the real body's source is only wrapped once the caller starts
            // reading.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(progressSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                // Running total for this source only; the -1 returned at end of stream is not
                // added to it.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (listener != null) {
                        // Called on every read, including the final one that returns -1 and sets
                        // the done flag. contentLength may be -1 when the server gave no length.
                        listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
