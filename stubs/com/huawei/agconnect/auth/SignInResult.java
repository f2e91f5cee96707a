// Stand-in for the AppGallery Connect sign-in result (no field is read).
package com.huawei.agconnect.auth;

public class SignInResult {
}
