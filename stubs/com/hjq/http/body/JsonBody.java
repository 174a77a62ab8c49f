// Stand-in for EasyHttp (com.hjq.http, not served): a JSON request body made from a map, a JSONObject or a JSON text.
package com.hjq.http.body;

import com.hjq.gson.factory.GsonFactory;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class JsonBody extends RequestBody {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String mJson;
    private final byte[] mBytes;

    public JsonBody(Map<?, ?> map) {
        this(GsonFactory.getSingletonGson().toJson(map));
    }

    public JsonBody(JSONObject object) {
        this(object.toString());
    }

    public JsonBody(String json) {
        mJson = json;
        mBytes = json.getBytes(StandardCharsets.UTF_8);
    }

    public String getJson() {
        return mJson;
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        return mBytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(mBytes);
    }
}
