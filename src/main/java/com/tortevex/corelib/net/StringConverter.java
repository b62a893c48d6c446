/*
 * A Retrofit converter that turns a response body into a String with ResponseBody.string(), which
 * reads the whole body and closes it. Since it holds no state, the single INSTANCE can be shared.
 */
package com.tortevex.corelib.net;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return readBody(value);
    }

    public String readBody(ResponseBody value) throws IOException {
        return value.string();
    }
}
