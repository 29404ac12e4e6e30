/*
 * Implements ARouter's SerializationService with one Gson instance, so objects passed between
 * routes become JSON strings and are parsed back. All three conversion methods delegate to that
 * instance; init has nothing to do because the Gson is built with the service object.
 */
package com.brivinor.location.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * Lets ARouter carry objects as JSON extras (withObject, and the userVO of FriendLocationActivity).
 * Timestamps travel as epoch milliseconds.
 */
@Route(path = "/location/service/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Serializer and deserializer for Timestamp are registered separately on the same type; a
     * Timestamp of 1000 ms is written as the number 1000 and read back as new Timestamp(1000).
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Timestamp.class, (JsonSerializer<Timestamp>) (src, typeOfSrc, context) -> new JsonPrimitive(src.getTime()))
            .registerTypeAdapter(Timestamp.class, (JsonDeserializer<Timestamp>) (json, typeOfT, context) -> new Timestamp(json.getAsLong()))
            .create();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
