// Stand-in for the AppGallery Connect signed-in user: its ID token is "token-" + uid, which the
// server replacement (stubs/server/NoteServer) knows the user by.
package com.huawei.agconnect.auth;

import com.huawei.hmf.tasks.Task;

public class AGConnectUser {
    private final String uid;
    private final String phone;

    AGConnectUser(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public Task<TokenResult> getToken(boolean forceRefresh) {
        return new Task<>(() -> new TokenResult("token-" + uid));
    }
}
