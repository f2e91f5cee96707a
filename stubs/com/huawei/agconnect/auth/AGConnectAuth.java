// Stand-in for the AppGallery Connect sign-in service: accepts any phone number and verify code,
// sends no SMS, and keeps the signed-in user in the application's preferences across restarts.
package com.huawei.agconnect.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hmf.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AGConnectAuth {
    private static final AGConnectAuth INSTANCE = new AGConnectAuth();

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    public Task<VerifyCodeResult> requestVerifyCode(String countryCode, String phoneNumber, VerifyCodeSettings settings) {
        return new Task<>(VerifyCodeResult::new);
    }

    public Task<SignInResult> createUser(PhoneUser user) {
        return signIn(user.countryCode, user.phoneNumber);
    }

    public Task<SignInResult> signIn(AGConnectAuthCredential credential) {
        return signIn(credential.countryCode, credential.phoneNumber);
    }

    /**
     * Null when nobody is signed in.
     */
    public AGConnectUser getCurrentUser() {
        SharedPreferences sp = prefs();
        String uid = sp.getString("uid", null);
        return uid == null ? null : new AGConnectUser(uid, sp.getString("phone", null));
    }

    public void signOut() {
        prefs().edit().clear().apply();
    }

    /**
     * The same phone number always gives the same uid, as one account would.
     */
    private Task<SignInResult> signIn(String countryCode, String phoneNumber) {
        return new Task<>(() -> {
            String uid = UUID.nameUUIDFromBytes((countryCode + phoneNumber).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
            prefs().edit().putString("uid", uid).putString("phone", phoneNumber).apply();
            return new SignInResult();
        });
    }

    private SharedPreferences prefs() {
        return AGConnectInstance.getInstance().getContext().getSharedPreferences("agconnect_auth", Context.MODE_PRIVATE);
    }
}
