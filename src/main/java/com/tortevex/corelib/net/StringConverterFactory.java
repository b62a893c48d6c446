package com.tortevex.corelib.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands String response bodies to StringConverter, so a service method declared as returning
 * String gets the raw body text. Every other type is declined and goes on to the next factory
 * (Gson in AppClient).
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    /**
     * Private, so create() is the only way to get an instance.
     */
    private StringConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String type; a generic type such as CommonResponse<String> is left to Gson.
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        // Returning null tells Retrofit to try the next converter factory.
        return null;
    }
}
