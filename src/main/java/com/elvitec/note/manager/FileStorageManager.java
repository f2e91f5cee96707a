/*
 * Keeps the record about to be sent and the user's id token in a lazily created singleton, and
 * builds storage object paths from those two values. Both setters have to be called before either
 * name getter, because the getters read the record's pin code, timestamp and type and join them
 * with the token.
 */
package com.elvitec.note.manager;

import com.elvitec.note.bean.RecordType;
import com.elvitec.note.bean.request.NoteRecordBean;
import com.orhanobut.logger.Logger;

public class FileStorageManager {
    private static FileStorageManager manager;
    private static final String TAG = "FileStorageManager";
    private NoteRecordBean sendRecord;
    private String idToken;
    private FileStorageManager() {
    }

    public static FileStorageManager getInstance() {
        if (manager == null) {
            manager = new FileStorageManager();
        }
        return manager;
    }

    /**
     * The path is token/pinCode/timestamp.png. For example, token abc, pin 1234 and timestamp 99
     * give abc/1234/99.png.
     */
    public String getFileName() {
        String fileName = idToken + "/" + sendRecord.getPinCode() + "/" + sendRecord.getTimestamp() + ".png";
        Logger.t(TAG).i("fileName: %s" + fileName);
        return fileName;
    }

    /**
     * Only VIDEO records get an original-file path, placed under an av folder with an mp4
     * extension. Any other type returns null.
     */
    public String getOriginFileName() {
        String originFileName = null;
        if (sendRecord.getType() == RecordType.VIDEO) {
            originFileName = idToken + "/" + sendRecord.getPinCode() + "/av/" + sendRecord.getTimestamp() + ".mp4";
            Logger.t(TAG).i("fileName: %s" + originFileName);
        }
        return originFileName;
    }

    public NoteRecordBean getSendRecord() {
        return sendRecord;
    }

    public void setSendRecord(NoteRecordBean sendRecord) {
        this.sendRecord = sendRecord;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }


}
