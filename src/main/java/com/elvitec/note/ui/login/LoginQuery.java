/*
 * Carries the screen mode and login type from StartActivity to LoginActivity. ARouter passes it as
 * an object extra under "login_query", and LoginViewModel reads it back with getQuery. SignInUI
 * maps a tab index to a mode and holds each mode's display title.
 */
package com.elvitec.note.ui.login;

import com.elvitec.note.MainApplication;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseQuery;
import com.elvitec.note.bean.enums.LoginType;

public class LoginQuery extends BaseQuery {

    private static final String TAG = "LoginQuery";

    private SignInUI uiType;
    private LoginType loginType;

    public LoginQuery(SignInUI uiType, LoginType loginType) {
        this.uiType = uiType;
        this.loginType = loginType;
    }

    public SignInUI getUiType() {
        return uiType;
    }

    public void setUiType(SignInUI uiType) {
        this.uiType = uiType;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * Titles are looked up through MainApplication's context when the enum class first loads. That
     * context must be available at that moment, and a title stays fixed afterwards unless setTitle
     * replaces it.
     */
    public enum SignInUI {
        // 注册界面
        SIGN_UP(MainApplication.getContext().getString(R.string.sign_up)),
        // 登录界面
        LOGIN(MainApplication.getContext().getString(R.string.login));

        private String title;

        SignInUI(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Position 1 maps to LOGIN; 0 and every other value, including negatives, map to SIGN_UP.
         */
        public static SignInUI getType(int position) {
            switch (position) {
                case 1:
                    return LOGIN;
                case 0:
                default:
                    return SIGN_UP;
            }
        }
    }
}
