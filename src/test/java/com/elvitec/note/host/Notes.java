package com.elvitec.note.host;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordModels;
import com.elvitec.note.bean.RecordType;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.request.NoteRecordBean;
import com.elvitec.note.bean.request.PinCodeStringListBean;
import com.elvitec.note.manager.FileStorageManager;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.impl.AGConnectAuthServiceImpl;
import com.elvitec.note.manager.impl.AGConnectStorageServiceImpl;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * Host side: sends a note as the signed-in user the way the app's send path does, its image (a
 * plain colour) stored through the app's storage service and its record posted with uploadNote.
 */
public final class Notes {
    private Notes() {
    }

    /**
     * Sends a note of the given colour at time (seconds) to the partners; a video note if video,
     * with a real two-second MP4. The files are named by FileStorageManager, as the send screens do.
     */
    public static RecordModel send(int time, int color, List<String> to, boolean video) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        String pin = Users.pin();
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File png = new File(app.getCacheDir(), time + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileStorageManager manager = FileStorageManager.getInstance();
        manager.setSendRecord(new NoteRecordBean(time, pin, video ? RecordType.VIDEO : RecordType.ANDROID_DRAW));
        manager.setIdToken(new AGConnectAuthServiceImpl().getUserId());
        String file = manager.getFileName();
        String origin = manager.getOriginFileName();
        AGConnectStorageServiceImpl.getInstance().uploadFile(Uri.fromFile(png), file).blockingFirst();
        if (video) {
            File mp4 = new File(app.getCacheDir(), time + ".mp4");
            try (InputStream in = Notes.class.getResourceAsStream("/media/video-2s.mp4")) {
                Files.copy(in, mp4.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            AGConnectStorageServiceImpl.getInstance().uploadFile(Uri.fromFile(mp4), origin).blockingFirst();
        }
        RecordModel[] sent = new RecordModel[1];
        KHAccountManager.getInstance().uploadNote(time, file, pin, manager.getSendRecord().getType().getVal(), origin, to, new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
            @Override
            public void next(ResponseBean<RecordModel> bean) {
                sent[0] = bean.getData();
            }

            @Override
            public void error(Throwable t) {
            }
        });
        Phone.until(() -> sent[0] != null);
        return sent[0];
    }

    /** The notes sent by the pins that the signed-in user may see (the server's v3/list). */
    public static List<RecordModel> list(String... pins) {
        RecordModels[] found = new RecordModels[1];
        KHAccountManager.getInstance().getNoteList(new PinCodeStringListBean(Arrays.asList(pins)),
                new KHAccountManager.ApiCallBack<ResponseBean<RecordModels>>() {
                    @Override
                    public void next(ResponseBean<RecordModels> bean) {
                        found[0] = bean.getData();
                    }

                    @Override
                    public void error(Throwable e) {
                    }
                });
        Phone.until(() -> found[0] != null);
        return found[0].getResults();
    }
}
