/*
 * Holds the board's background bitmap for NoteDrawFragment in a LiveData that lives as long as the
 * fragment's view model.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class NoteDrawViewModel extends ViewModel {

    private MutableLiveData<Bitmap> bitmapMutableLiveData = new MutableLiveData<>();

    @Inject
    public NoteDrawViewModel() {
    }

    public MutableLiveData<Bitmap> getBitmapMutableLiveData() {
        return bitmapMutableLiveData;
    }

    public void updateBitmap(Bitmap bitmap) {
        // postValue can be called from any thread. If several posts land before the main thread
        // runs, only the last bitmap is delivered.
        this.bitmapMutableLiveData.postValue(bitmap);
    }
}
