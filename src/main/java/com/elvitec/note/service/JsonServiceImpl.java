/*
 * ARouter serialization service registered under /service/json that converts between JSON text and
 * objects with Gson. Every call builds its own Gson instance, so the class holds no state and init
 * needs no setup.
 */
package com.elvitec.note.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return new Gson().fromJson(input,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Taking a full reflective Type lets generic targets such as parameterized lists keep
        // their element type, which the Class-based json2Object cannot express.
        return new Gson().fromJson(input,clazz);
    }

    @Override
    public void init(Context context) {

    }
}
