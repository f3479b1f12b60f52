/*
 * Hands Retrofit a new reply converter for each reply type, all built on the same Gson given to
 * create. Only reply bodies are covered: the base factory returns no request-body converter, so
 * Retrofit looks to other factories for those.
 */
package com.brarevex.ee.net.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives Retrofit the app's reply converter, MyGsonResponseBodyConverter, for every reply type.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * A null Gson fails at once with NullPointerException, rather than at the first reply.
     */
    public static MyGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MyGsonResponseBodyConverter<>(gson, type);
    }
}
