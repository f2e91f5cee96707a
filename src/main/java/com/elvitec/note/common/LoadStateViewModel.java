/*
 * ViewModel exposing one LiveData of LoadStateType that starts at INIT and is updated by callers
 * from either the main thread or background threads.
 */
package com.elvitec.note.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvitec.note.bean.enums.LoadStateType;

import javax.inject.Inject;

public class LoadStateViewModel extends ViewModel {

    private final MutableLiveData<LoadStateType> uploadStateTypeMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<LoadStateType> getUploadStateTypeMutableLiveData() {
        return uploadStateTypeMutableLiveData;
    }

    @Inject
    public LoadStateViewModel() {
        initUploadState();
    }

    private void initUploadState() {
        uploadStateTypeMutableLiveData.setValue(LoadStateType.INIT);
    }

    /**
     * setValue delivers the value immediately but must run on the main thread.
     */
    public void updateUploadState(LoadStateType type) {
        uploadStateTypeMutableLiveData.setValue(type);
    }

    /**
     * postValue can be called from any thread; observers get the value later on the main thread,
     * and if several posts come quickly only the last is delivered.
     */
    public void updateAsyncUploadState(LoadStateType type) {
        uploadStateTypeMutableLiveData.postValue(type);
    }
}
