package com.elvitec.note.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps objects and lists as Gson JSON strings in the shared preferences file of the given name.
 */
public class ListDataSave {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void setDataObject(String tag, Object object) {
        if (object == null) {
            preferences.edit().remove(tag).commit();
        } else {
            preferences.edit().putString(tag, gson.toJson(object)).commit();
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getBean(String tag, Class<T> cls) {
        String json = preferences.getString(tag, null);
        return json == null ? null : gson.fromJson(json, cls);
    }

    public <T> void setDataList(String tag, List<T> list) {
        preferences.edit().putString(tag, gson.toJson(list)).commit();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> List<T> getDataList(String tag, Class<T> cls) {
        String json = preferences.getString(tag, null);
        return json == null ? null : gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
