/*
 * ViewModel base that holds a query object of a BaseQuery subtype in memory and can restore it
 * from a JSON string kept in its SavedStateHandle.
 */
package com.elvitec.note.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class BaseViewModel<QUERY extends BaseQuery> extends ViewModel {
    private QUERY query;

    private final SavedStateHandle savedStateHandle;

    public BaseViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super();
        this.savedStateHandle = savedStateHandle;
    }

    public SavedStateHandle getSavedStateHandle() {
        return savedStateHandle;
    }

    /**
     * Returns the in-memory query if one is set. Otherwise it parses the JSON stored under
     * getQueryKey() into clz with Gson and keeps the result. It returns null when nothing is
     * stored. The result is cast without a check, so clz must match QUERY.
     */
    public <T> T getQuery(@NonNull Class<T> clz) {
        if (query == null) {
            String json = savedStateHandle.get(getQueryKey());
            if (json != null) {
                // Final and protected fields are excluded, so they are not filled from the JSON.
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithModifiers(new int[]{Modifier.FINAL, Modifier.PROTECTED})
                        .create();
                T obj = gson.fromJson(json, clz);
                if (obj != null) {
                    query = (QUERY) obj;
                }
            }
        }
        return (T) query;
    }

    public void setQuery(QUERY query) {
        this.query = query;
    }

    public QUERY getDefaultQuery() {
        return null;
    }

    /**
     * Subclasses can override this to keep their query under a different saved-state key.
     */
    public String getQueryKey() {
        return "query";
    }
}
