/*
 * Exposes the video URI handed to the video screen as LiveData, with getQueryKey supplying
 * "videoUri" to BaseViewModel. On construction it asks BaseViewModel for a PictureQuery from the
 * SavedStateHandle and publishes that query's URI. If no query is found, the LiveData stays
 * without a value.
 */
package com.elvitec.note.ui.note.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.base.BaseQuery;
import com.elvitec.note.base.BaseViewModel;
import com.elvitec.note.ui.note.picture.PictureQuery;

import javax.inject.Inject;

public class VideoViewModel extends BaseViewModel<BaseQuery> {

    private final MutableLiveData<String> stringUriMutableLiveData = new MutableLiveData<>();

    @Override
    public String getQueryKey() {
        return "videoUri";
    }

    @Inject
    public VideoViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        // Runs in the constructor, so the URI is already set when the activity first observes the
        // LiveData.
        initQueryUriBean();
    }

    public MutableLiveData<String> getStringUriMutableLiveData() {
        return stringUriMutableLiveData;
    }

    private void initQueryUriBean() {
        PictureQuery queryUri = getQuery(PictureQuery.class);
        if (queryUri == null) {
            return;
        }
        stringUriMutableLiveData.setValue(queryUri.getUri());
    }
}
