// Stand-in for the AppGallery Connect sign-in credential: the phone number it signs in.
package com.huawei.agconnect.auth;

public class AGConnectAuthCredential {
    final String countryCode;
    final String phoneNumber;

    AGConnectAuthCredential(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }
}
