// Stand-in for the AppGallery Connect ID token result.
package com.huawei.agconnect.auth;

public class TokenResult {
    private final String token;

    TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
