package com.elvitec.note.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Host side: the phone's permission prompt, camera and media picker, answering what the app asks
 * of them with files the test makes, and the finger on the create-note menu and the action bar.
 */
public final class Media {
    private Media() {
    }

    /** Taps fb_add_draw on the main screen, then the create-note row (0 draw ... 3 album). */
    public static Activity createNote(Activity main, int row) {
        main.findViewById(R.id.fb_add_draw).performClick();
        Phone.run(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.rv_list)).getChildAt(row).performClick();
        return Phone.follow();
    }

    /** Answers the screen's last permission request as the user would: all granted or all denied. */
    public static void permit(Activity screen, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Phone.run(0);
    }

    /** The camera: writes the shot to the asked output and returns OK; null bytes: the user cancels. */
    public static Uri shoot(Activity screen, byte[] shot) throws IOException {
        Intent capture = capture(screen, shot).intent;
        shadowOf(screen).receiveResult(capture, shot == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
        Phone.run(0);
        return capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    /** The camera writes the shot (null: nothing) to the asked output; the test gives its answer. */
    public static ShadowActivity.IntentForResult capture(Activity screen, byte[] shot) throws IOException {
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        if (shot != null) {
            Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
                out.write(shot);
            }
        }
        return capture;
    }

    /** The picker: the media store serves the bytes under uri and the user picks it; null uri: closed. */
    public static void pick(Activity screen, Uri uri, byte[] media) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (uri != null) {
            shadowOf(screen.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(media));
        }
        shadowOf(screen).receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        Phone.run(0);
    }

    /** Taps the action bar item with that title. */
    public static void tapMenu(Activity screen, int title) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(title),
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Phone.run(0);
    }
}
