/*
 * Holds one "create note" choice (an icon resource, a label and a click action) and builds the
 * list of choices. getNoteList reads labels through the application context. Each action navigates
 * with ARouter to a route path, passing any query object under the key that route reads, so
 * callers only decide when click runs.
 */
package com.elvitec.note.ui.dialog.createnote;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.MainApplication;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.ui.note.draw.NoteRecordQuery;
import com.elvitec.note.ui.note.picture.PictureQuery;
import com.elvitec.note.ui.note.video.VideoQuery;

import java.util.ArrayList;
import java.util.List;

public class CreateNoteBean {

    private int icon;
    private String name;
    private Listener listener;

    public CreateNoteBean(int icon, String name, Listener listener) {
        this.icon = icon;
        this.name = name;
        this.listener = listener;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The action run when the entry is tapped. It is package-private, so only code in this package
     * can supply or wrap it.
     */
    interface Listener {
        void click();
    }

    /**
     * Builds a new list on each call, in display order draw, camera, video, album, so a caller
     * that wraps the listeners changes only its own copies.
     */
    public static List<CreateNoteBean> getNoteList() {

        Context context = MainApplication.getContext();
        List<CreateNoteBean> list = new ArrayList<>();
        CreateNoteBean draw = new CreateNoteBean(R.drawable.ca_pic_hand, context.getString(R.string.action_menu_draw), () -> {

            // The drawing route receives a fresh default record, wrapped in a NoteRecordQuery,
            // under the key "mNoteSaveData".
            RecordModel recordModel = RecordModel.createDefaultNote();
            NoteRecordQuery noteRecordQuery = new NoteRecordQuery(recordModel);
            ARouter.getInstance()
                    .build("/nw/note")
                    .withObject("mNoteSaveData", noteRecordQuery)
                    .navigation();
        });
        CreateNoteBean camera = new CreateNoteBean(R.drawable.ca_pic_camera, context.getString(R.string.action_menu_camera), () -> {
            // The camera route gets a PictureQuery constructed with null under "picUri"; the video
            // entry below does the same with a VideoQuery under "videoUri".
            PictureQuery pictureQuery = new PictureQuery(null);
            ARouter.getInstance()
                    .build("/nw/takepicture")
                    .withObject("picUri", pictureQuery)
                    .navigation();
        });
        CreateNoteBean video = new CreateNoteBean(R.drawable.ca_pic_video, context.getString(R.string.action_menu_video), () -> {
            VideoQuery videoQuery = new VideoQuery(null);
            ARouter.getInstance()
                    .build("/nw/takevideo")
                    .withObject("videoUri", videoQuery)
                    .navigation();
        });
        // The album route is opened with no extras.
        CreateNoteBean album = new CreateNoteBean(R.drawable.ca_pic_album, context.getString(R.string.action_menu_album), () -> {
            ARouter.getInstance()
                    .build("/nw/album")
                    .navigation();
        });
        list.add(draw);
        list.add(camera);
        list.add(video);
        list.add(album);
        return list;
    }
}
