/*
 * Robolectric tests of the profile settings screen, opened from the profile card on the partner
 * screen. signUp keeps the main screen in main, and add and settings navigate from it, so signUp
 * must run before either. pick answers the screen's image picker with a PNG drawn with java.awt.
 * save taps save and waits until the profile in UserModels shows the expected name and a photo url
 * that has either changed or stayed the same. download fetches the stored image so its size and
 * colour can be checked.
 */
package com.elvitec.note.partners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitec.note.R;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.manager.impl.AGConnectAuthServiceImpl;
import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Objects;

import javax.imageio.ImageIO;

import io.reactivex.observers.TestObserver;

/** Renaming myself and changing my photo, from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Main screen of the last signUp; add and settings always start from it.
     */
    private Activity main;

    private void signUp(String partnerPhone, String phone) {
        Phone.boot();
        main = Users.couple(partnerPhone, phone);
    }

    /** Main screen → menu add_partner → my profile card. */
    private Activity add() {
        shadowOf(main).clickMenuItem(R.id.add_partner);
        return Phone.follow();
    }

    private Activity settings() {
        add().findViewById(R.id.cl_add_info).performClick();
        return Phone.follow();
    }

    /** Picks a new photo, answering the picker with a real PNG file of the given colour and size. */
    private static void pick(Activity setting, int rgb, int width, int height) throws Exception {
        setting.findViewById(R.id.cl_setting_camera).performClick();
        // getNextStartedActivityForResult takes the picker request the tap started; the same
        // intent is handed back to receiveResult so the result matches that request.
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The whole image is filled with one colour, so any pixel read later must have it.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        // A real temporary file is needed because the result carries a file Uri that the screen
        // opens; it is deleted when the JVM exits.
        File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Saves, waits for the screen to close and for the refreshed profile; returns it. */
    private static UserModels.UserModel save(Activity setting, String name, boolean photo) {
        // The photo url from before the save lets the wait below tell whether the url changed.
        String before = UserModels.UserModel.getUserModel().getPhotoUrl();
        // Cleared so the "Saved" check sees only this save's toast.
        ShadowToast.reset();
        setting.findViewById(R.id.btn_setting_save).performClick();
        assertTrue(Phone.until(setting::isFinishing));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // With photo true the wait ends once the url differs from before; with photo false it ends
        // only while the url equals the old one, for example null stays null.
        assertTrue(Phone.until(() -> name.equals(UserModels.UserModel.getUserModel().getName())
                && photo != Objects.equals(before, UserModels.UserModel.getUserModel().getPhotoUrl())));
        return UserModels.UserModel.getUserModel();
    }

    /** The photo stored at the url, decoded. */
    private static BufferedImage download(String url) throws Exception {
        // try-with-resources closes the download stream once ImageIO has decoded it.
        try (InputStream in = new URL(url).openStream()) {
            return ImageIO.read(in);
        }
    }

    @Test
    public void renamesAndChangesPhoto() throws Exception {
        signUp("13904000101", "13904000102");
        // Regex for a stored photo's url: the user's uid, %2F-encoded slashes around photo, a
        // numeric name, .png and the download query, with the dot and the question mark escaped.
        String photos = "http://127.0.0.1:18080/files/" + AGConnectAuth.getInstance().getCurrentUser().getUid() + "%2Fphoto%2F\\d+\\.png\\?download=1";

        Activity setting = settings();
        ((EditText) setting.findViewById(R.id.et_setting_name)).setText("Bob");
        // A save without a picked photo leaves the photo url null.
        assertNull(save(setting, "Bob", false).getPhotoUrl());

        setting = settings();
        // A new settings screen shows the name saved before.
        assertEquals("Bob", ((EditText) setting.findViewById(R.id.et_setting_name)).getText().toString());
        pick(setting, 0xFF0000, 40, 30);
        String first = save(setting, "Bob", true).getPhotoUrl();
        // The url is the assertion's message, so a mismatch shows what came back.
        assertTrue(first, first.matches(photos));
        BufferedImage red = download(first);
        assertEquals(40, red.getWidth());
        // A 40 by 30 image keeps its width, and (20, 15) is its centre; masking with 0xFFFFFF
        // drops the alpha byte that getRGB returns.
        assertEquals(0xFF0000, red.getRGB(20, 15) & 0xFFFFFF);

        Thread.sleep(1000); // photos are named by the second
        setting = settings();
        ((EditText) setting.findViewById(R.id.et_setting_name)).setText("Bobby");
        // A large photo is uploaded scaled down to about 1280 pixels on its longer side.
        pick(setting, 0x0000FF, 2600, 20);
        String second = save(setting, "Bobby", true).getPhotoUrl();
        assertTrue(second, second.matches(photos));
        assertNotEquals(first, second);
        BufferedImage blue = download(second);
        // 2600 pixels wide comes back as 1300, half the width, and 650 is the middle of that new
        // width.
        assertEquals(1300, blue.getWidth());
        assertEquals(0x0000FF, blue.getRGB(650, 5) & 0xFFFFFF);

        // The card keeps the name and photo that the refreshed profile brings.
        Activity add = add();
        // Gives the card time to load the refreshed profile before it is read.
        Phone.run(1000);
        assertEquals("Bobby", ((TextView) add.findViewById(R.id.tv_add_info_code_name)).getText().toString());
        // With a photo stored, the photo view is shown and the camera placeholder is hidden.
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_add_info_photo).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.iv_add_info_camera).getVisibility());
    }

    @Test
    public void emptyNameCannotBeSaved() {
        signUp("13904000111", "13904000112");
        Activity setting = settings();
        EditText name = setting.findViewById(R.id.et_setting_name);
        View save = setting.findViewById(R.id.btn_setting_save);
        name.setText("Al");
        // The save button's clickability follows the name: any text enables it and an empty field
        // disables it.
        assertTrue(save.isClickable());
        name.setText("");
        assertFalse(save.isClickable());
    }

    /** A photo-only update whose request fails ends in an error for its subscriber, not a wait. */
    @Test
    public void failedPhotoUpdateEndsInError() {
        Phone.boot();
        Users.signUp("13904000121");
        Phone.offline(() -> {
            // A null name makes this a photo-only update; test() subscribes a TestObserver that
            // records the error.
            TestObserver<Object> update = new AGConnectAuthServiceImpl()
                    .updateUserNameAndPhoto(null, Uri.parse("http://127.0.0.1:18080/files/1.png")).test();
            // Exactly one error must arrive while offline; a stream that never ended would leave
            // errorCount at 0 and fail the wait.
            assertTrue(Phone.until(() -> update.errorCount() == 1));
        });
    }
}
