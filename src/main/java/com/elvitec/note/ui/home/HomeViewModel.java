/*
 * Holds the list the home grid shows as LiveData, starting with an empty list; updates may come
 * from any thread.
 */
package com.elvitec.note.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvitec.note.bean.RecordModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {
    @Inject
    public HomeViewModel() {
    }

    private final MutableLiveData<List<RecordModel>> noteListMutableLiveData = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<RecordModel>> getNoteListMutableLiveData() {
        return noteListMutableLiveData;
    }


    public void updateRecNoteData(List<RecordModel> entityList) {
        // postValue delivers on the main thread later; if several posts arrive before delivery,
        // only the last one is seen.
        noteListMutableLiveData.postValue(entityList);
    }


}
