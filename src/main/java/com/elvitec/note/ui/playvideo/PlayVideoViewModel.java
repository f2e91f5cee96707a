/*
 * Holds the URL to play for PlayVideoActivity in one LiveData. The activity fills it either with a
 * plain string or from a PlayVideoQuery looked up through the base class, then observes it to
 * start playback.
 */
package com.elvitec.note.ui.playvideo;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.base.BaseViewModel;

import javax.inject.Inject;

public class PlayVideoViewModel extends BaseViewModel<PlayVideoQuery> {

    private final MutableLiveData<String> stringUrlMutableLiveData = new MutableLiveData<>();

    @Inject
    public PlayVideoViewModel(@NonNull SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public MutableLiveData<String> getStringUrlMutableLiveData() {
        return stringUrlMutableLiveData;
    }

    void initQueryUrlBean() {
        PlayVideoQuery query = getQuery(PlayVideoQuery.class);
        // With no query found nothing is posted, so the observer never fires and playback never
        // starts.
        if (query == null) { return; }
        stringUrlMutableLiveData.setValue(query.getUrl());
    }

    void updateUrl(String url) {
        stringUrlMutableLiveData.setValue(url);
    }

    @Override
    public String getQueryKey() {
        return "videoUrl";
    }
}
