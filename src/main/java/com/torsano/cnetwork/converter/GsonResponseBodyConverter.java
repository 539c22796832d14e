package com.torsano.cnetwork.converter;

import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import retrofit.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody body) throws IOException {
        Reader reader = body.charStream();
        // String targets skip Gson. The raw bytes are decoded with the platform charset, every
        // CRLF is removed, and any failure is passed on to the caller.
        if (String.class.equals(type)) {
            try {
                return (T) (new String(body.bytes()).replaceAll("\r\n", ""));
            } catch (Exception e) {
                throw e;
            }
        }
        try {
            // A parse failure is passed on to the caller. The finally block still closes the
            // reader and ignores any error from closing it.
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
