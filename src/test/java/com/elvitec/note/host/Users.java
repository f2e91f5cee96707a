package com.elvitec.note.host;

import android.app.Activity;
import android.content.Intent;

import com.elvitec.note.R;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.ui.login.StartActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Host side: makes users the way a person would, through the app's own screens, against the
 * server replacement.
 */
public final class Users {
    private Users() {
    }

    /** Signs a new phone number up from the start screen; returns the screen the app goes to. */
    public static Activity signUp(String phone) {
        Activity start = Phone.launch(StartActivity.class, new Intent());
        start.findViewById(R.id.start_register).performClick();
        Activity login = Phone.follow();
        ((android.widget.EditText) login.findViewById(R.id.et_sign_in_code)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_sign_in_verify)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.check_sign_in_check)).setChecked(true);
        login.findViewById(R.id.btn_sign_in).performClick();
        Phone.until(login::isFinishing);
        return Phone.follow();
    }

    /**
     * Signs a partner up, then a new user who links to it; returns the new user's main screen once
     * it has the partner list.
     */
    public static Activity couple(String partnerPhone, String phone) {
        signUp(partnerPhone);
        String partner = pin();
        signOut();
        Activity main = link(signUp(phone), partner);
        Phone.run(1500);
        Phone.until(() -> !UserModels.getLocalModels(main).isEmpty());
        return main;
    }

    /** Links the signed-in user (on LinkActivity) to a partner's pin; returns the next screen. */
    public static Activity link(Activity linkScreen, String partnerPin) {
        ((android.widget.EditText) linkScreen.findViewById(R.id.et_link_partner)).setText(partnerPin);
        linkScreen.findViewById(R.id.btn_link_now).performClick();
        Phone.until(linkScreen::isFinishing);
        return Phone.follow();
    }

    /** The signed-in user's pin as the app stored it. */
    public static String pin() {
        return InitCodeBean.getMyCodePin(RuntimeEnvironment.getApplication());
    }

    /** The signed-in user's first partner's pin as the app stored it. */
    public static String partnerPin() {
        return InitCodeBean.getOtherCodePin(RuntimeEnvironment.getApplication()).get(0);
    }

    /** Signs the current user out, as the log-out actions do, so that another can sign in. */
    public static void signOut() {
        com.huawei.agconnect.auth.AGConnectAuth.getInstance().signOut();
        new com.elvitec.note.utils.sp.ListDataSave(RuntimeEnvironment.getApplication(), "start_sp_name").setDataObject("start_sp_key", null);
    }
}
