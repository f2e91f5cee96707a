/*
 * Holds the list of received records as observable LiveData for the receive screen. Callers
 * observe the getter and push new lists through updateRecNoteData from any thread.
 */
package com.elvitec.note.ui.receive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvitec.note.bean.RecordModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiveViewModel extends ViewModel {

    private final MutableLiveData<List<RecordModel>> noteListMutableLiveData = new MutableLiveData<>(new ArrayList<>());

    @Inject
    public ReceiveViewModel() {

    }

    public MutableLiveData<List<RecordModel>> getNoteListMutableLiveData() {
        return noteListMutableLiveData;
    }


    public void updateRecNoteData(List<RecordModel> dataList) {
        // postValue delivers on the main thread later, so a read right after this call can still
        // return the old list.
        noteListMutableLiveData.postValue(dataList);
    }
}
