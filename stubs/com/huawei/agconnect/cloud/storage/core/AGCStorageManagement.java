// Small working replacement for the AppGallery Connect cloud storage: files go to the server
// replacement (stubs/server/NoteServer) at the app's R.string.base_url, which serves them back.
package com.huawei.agconnect.cloud.storage.core;

import com.elvitec.note.R;
import com.elvitec.note.utils.StringUtil;

public class AGCStorageManagement {
    private static AGCStorageManagement instance;

    public static AGCStorageManagement getInstance() {
        if (instance == null) {
            instance = new AGCStorageManagement();
        }
        return instance;
    }

    /**
     * The root of the storage; child paths are kept under base_url + "files/".
     */
    public StorageReference getStorageReference() {
        return new StorageReference(StringUtil.getString(R.string.base_url) + "files/", "");
    }
}
