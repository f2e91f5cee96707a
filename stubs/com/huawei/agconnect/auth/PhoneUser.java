// Stand-in for the AppGallery Connect phone user that createUser registers.
package com.huawei.agconnect.auth;

public class PhoneUser {
    final String countryCode;
    final String phoneNumber;

    private PhoneUser(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public static class Builder {
        private String countryCode;
        private String phoneNumber;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Any code is accepted, so it is not kept.
         */
        public Builder setVerifyCode(String verifyCode) {
            return this;
        }

        public PhoneUser build() {
            return new PhoneUser(countryCode, phoneNumber);
        }
    }
}
