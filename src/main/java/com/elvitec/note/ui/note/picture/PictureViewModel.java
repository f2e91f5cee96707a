/*
 * Holds the picture screen's state: the incoming URI string, the content URI being shown and the
 * camera hub settings list. The constructor fills the query URI, read through getQuery, and the
 * settings list, so observers that attach later in the activity's onCreate receive those values at
 * once. The activity pushes each resolved content URI back through updateUri.
 */
package com.elvitec.note.ui.note.picture;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.base.BaseViewModel;
import com.elvitec.note.bean.NoteHubBean;
import com.elvitec.note.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class PictureViewModel extends BaseViewModel<PictureQuery> {

    private final MutableLiveData<List<NoteHubBean>> noteHubBeans = new MutableLiveData<>(new ArrayList<>());

    private final MutableLiveData<Uri> uriMutableLiveData = new MutableLiveData<>();
    /**
     * Left unset when no PictureQuery is found, and observers are then never called.
     */
    private final MutableLiveData<String> stringUriMutableLiveData = new MutableLiveData<>();

    @Inject
    public PictureViewModel(SavedStateHandle state) {
        super(state);
        initQueryUriBean();
        initNoteHubBeans();
    }

    public MutableLiveData<List<NoteHubBean>> getNoteHubBeans() {
        return noteHubBeans;
    }

    public MutableLiveData<Uri> getUriMutableLiveData() {
        return uriMutableLiveData;
    }

    public MutableLiveData<String> getStringUriMutableLiveData() {
        return stringUriMutableLiveData;
    }

    private void initQueryUriBean() {
        PictureQuery pictureQuery = getQuery(PictureQuery.class);
        if (pictureQuery == null) {
            return;
        }
        stringUriMutableLiveData.setValue(pictureQuery.getUri());
    }


    private void initNoteHubBeans() {
        // Copies the camera hub setting from the SettingsManager singleton once, at construction.
        final List<NoteHubBean> list = SettingsManager.getInstance().getSettingsBean().getCameraHubSetting();
        noteHubBeans.setValue(list);
    }

    /**
     * Package-private, so only classes in this package, such as PictureActivity, can change the
     * shown URI.
     */
    void updateUri(Uri uri) {
        uriMutableLiveData.setValue(uri);
    }

    @Override
    public String getQueryKey() {
        return "picUri";
    }
}
