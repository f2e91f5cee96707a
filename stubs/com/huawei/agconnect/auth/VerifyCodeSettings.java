// Stand-in for the AppGallery Connect verify-code settings; no SMS is sent, so nothing is kept.
package com.huawei.agconnect.auth;

import java.util.Locale;

public class VerifyCodeSettings {
    public static final int ACTION_REGISTER_LOGIN = 1;

    public static class Builder {
        public Builder action(int action) {
            return this;
        }

        public Builder sendInterval(int seconds) {
            return this;
        }

        public Builder locale(Locale locale) {
            return this;
        }

        public VerifyCodeSettings build() {
            return new VerifyCodeSettings();
        }
    }
}
