// Stand-in for the AppGallery Connect phone credential factory; password and code are not checked.
package com.huawei.agconnect.auth;

public class PhoneAuthProvider {
    public static AGConnectAuthCredential credentialWithVerifyCode(String countryCode, String phoneNumber, String password, String verifyCode) {
        return new AGConnectAuthCredential(countryCode, phoneNumber);
    }
}
