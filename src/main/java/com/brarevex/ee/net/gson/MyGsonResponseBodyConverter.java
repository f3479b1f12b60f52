/*
 * Turns a Retrofit response body into the requested type with Gson. The body is read once into a
 * string and parsed as a BaseResponse envelope to check its status, then parsed again into the
 * target type. A String target gets the raw text back. An empty body raises a ServerException,
 * while a body whose status is not OK is still converted and returned.
 */
package com.brarevex.ee.net.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brarevex.ee.net.exception.ServerException;
import com.brarevex.ee.net.model.response.BaseResponse;
import com.brarevex.ee.net.model.response.EncryptedResponse;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final String TAG = "GsonResponseBodyConverter";

    /**
     * Shared Gson instance, used both for the envelope parse and for the final conversion.
     */
    private final Gson gson;
    /**
     * Target type of the call; it may be a plain Class or a parameterized type.
     */
    private final Type type;

    MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    // The "data" field is read but the original response string is returned unchanged
    private String decryptEncryptedResponse(String result) {
        // Only a target that is a plain Class equal to EncryptedResponse or one of its subtypes
        // enters this branch; parameterized targets skip it.
        if (this.type instanceof Class && EncryptedResponse.class.isAssignableFrom((Class) this.type)) {
            JsonParser parser = new JsonParser();
            JsonObject asJsonObject = parser.parse(result).getAsJsonObject();
            JsonElement data = asJsonObject.get("data");
            if (data != null) {
                data.getAsString();
            }
        }
        return result;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String baseResponseString = value.string();
        // An empty body is swapped for "{}", so the envelope is an object with default fields
        // rather than null, and its code and msg can be read below.
        BaseResponse baseResponse = gson.fromJson(TextUtils.isEmpty(baseResponseString) ? "{}" : baseResponseString, BaseResponse.class);

        // The raw text is returned before any status check, so a String target never throws, even
        // for an empty body.
        if (type instanceof Class && ((Class<?>) type).getName().equalsIgnoreCase(String.class.getName())) {
            return (T) baseResponseString;
        }
        if (TextUtils.isEmpty(baseResponseString) || !baseResponse.isOK()) {
            if (TextUtils.isEmpty(baseResponseString)) {
                // The code and msg here come from the default envelope built from "{}".
                throw new ServerException(baseResponse.code, baseResponse.msg, baseResponseString);
            }
            if (type instanceof Class && ((Class<?>) type).getName().equalsIgnoreCase(String.class.getName())) {
                return (T) baseResponseString;
            }
            // A status that is not OK is not thrown; the body is still parsed into the target
            // type, so the caller must check its status.
            return gson.fromJson(baseResponseString, type);
        }

        String resultJson = decryptEncryptedResponse(baseResponseString);
        return gson.fromJson(resultJson, type);
    }

}
