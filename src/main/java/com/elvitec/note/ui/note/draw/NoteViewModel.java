/*
 * Holds the drawing screen's state. Hub items and brush settings come from SettingsManager at
 * construction, and the RecordModel comes from the screen's NoteRecordQuery. Brush updates change
 * the stored NoteHubConfig in place and then set it again so observers are notified.
 */
package com.elvitec.note.ui.note.draw;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.base.BaseViewModel;
import com.elvitec.note.bean.NoteHubBean;
import com.elvitec.note.bean.NoteHubConfig;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteViewModel extends BaseViewModel<NoteRecordQuery> {
    /**
     * Starts as an empty list, then the constructor replaces it with the settings value.
     */
    private final MutableLiveData<List<NoteHubBean>> noteHubBeans = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<NoteHubConfig> noteHubConfig = new MutableLiveData<>();
    private final MutableLiveData<RecordModel> recordModelMutableLiveData = new MutableLiveData<>();

    @Inject
    public NoteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        initNoteHubBeans();
        initNoteHubConfig();
        initRecordModelBean();
    }

    @Override
    public String getQueryKey() {
        return "mNoteSaveData";
    }

    public MutableLiveData<List<NoteHubBean>> getNoteHubBeans() {
        return noteHubBeans;
    }

    public MutableLiveData<NoteHubConfig> getNoteHubConfig() {
        return noteHubConfig;
    }

    public MutableLiveData<RecordModel> getRecordModelMutableLiveData() {
        return recordModelMutableLiveData;
    }

    private void initRecordModelBean() {
        NoteRecordQuery recordQuery = getQuery(NoteRecordQuery.class);
        // Without a query the LiveData never gets a value, so observers such as
        // NoteActivity.saveNote are never called.
        if (recordQuery == null) return;
        RecordModel itemNoteRecord = recordQuery.getItemNote();
        recordModelMutableLiveData.setValue(itemNoteRecord);
    }

    private void initNoteHubBeans() {
        List<NoteHubBean> hubBeans = SettingsManager.getInstance().getSettingsBean().getNoteHubSetting();
        noteHubBeans.setValue(hubBeans);

    }

    private void initNoteHubConfig() {
        NoteHubConfig noteHubConfig = SettingsManager.getInstance().getSettingsBean().getDrawSetting();
        this.noteHubConfig.setValue(noteHubConfig);
    }

    public void updateNoteHubConfigsColor(String color) {
        NoteHubConfig config = noteHubConfig.getValue();
        if (config == null) return;
        config.setPaintColor(color);
        // Setting the same object again is what notifies observers; changing it in place alone
        // would not.
        noteHubConfig.setValue(config);

    }

    public void updateNoteHubConfigsBold(Double size) {
        NoteHubConfig config = noteHubConfig.getValue();
        if (config == null) return;
        config.setBold(size);
        noteHubConfig.setValue(config);
    }

    public void paintEraser() {
        NoteHubConfig config = noteHubConfig.getValue();
        if (config == null) return;
        // Flips the eraser flag, so false becomes true and true becomes false.
        boolean selected = !config.getEraser();
        config.setEraser(selected);
        noteHubConfig.setValue(config);
    }

    /**
     * Falls back to "#ffffff", 25.0 and eraser off when no config is set. The fallback is a new
     * object that is not stored in the LiveData, so any changes made to it are lost.
     */
    public NoteHubConfig getConfig() {
        NoteHubConfig config = noteHubConfig.getValue();
        if (config == null) {
            return new NoteHubConfig("#ffffff", 25d, false);
        } else {
            return config;
        }
    }
}
