/*
 * Holds the login screen's state, built from the LoginQuery saved under "login_query", and
 * validates the form. The constructor reads the query once. The activity observes loginType and
 * must call setBinding before any check, because every check reads the activity's views directly.
 * Each failing check shows a toast and returns false.
 */
package com.elvitec.note.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseViewModel;
import com.elvitec.note.bean.enums.LoginType;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.databinding.ActivityLoginBinding;
import com.elvitec.note.utils.StringUtil;
import com.elvitec.note.utils.ToastUtil;

public class LoginViewModel extends BaseViewModel<LoginQuery> {
    private static final String TAG = "LoginViewModel";

    private LoginQuery.SignInUI uiType;
    private ActivityLoginBinding binding;
    /**
     * Exposed as LiveData so the activity rebuilds its fields whenever updateLoginType sets a new
     * value.
     */
    private final MutableLiveData<LoginType> loginType = new MutableLiveData<>();

    public LoginViewModel(SavedStateHandle handle) {
        super(handle);

        // If no query is found, initData returns early and both uiType and loginType stay null.
        initData();
    }

    @Override
    public String getQueryKey() {
        return "login_query";
    }

    private void initData() {
        LoginQuery query = getQuery(LoginQuery.class);
        if (query == null) {
            return;
        }

        uiType = query.getUiType();
        updateLoginType(query.getLoginType());
    }

    public LoginQuery.SignInUI getUiType() {
        return uiType;
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void updateLoginType(LoginType loginType) {
        this.loginType.setValue(loginType);
    }

    public MutableLiveData<LoginType> getLoginType() {
        return loginType;
    }

    public void setBinding(ActivityLoginBinding binding) {
        this.binding = binding;
    }

    /**
     * A null type returns false, so the input is treated as legal. The checks are joined with ||,
     * so evaluation stops at the first failure and only one toast appears. For example, an
     * unticked terms box with an empty email shows only the terms tip.
     */
    public boolean hasIllegalInput() {
        LoginType type = loginType.getValue();
        if (type == null) {
            return false;
        }

        boolean ret;

        switch (type) {
            case EMAIL: {
                ret = !checkIsChecked() || !checkEmail() || !checkPassword();
                break;
            }
            default:
                ret = !checkIsChecked() || !checkPhone() || !checkVerify();
                break;
        }

        return ret;
    }

    /**
     * Only emptiness is checked here; the text's format is not.
     */
    public boolean checkEmail() {
        int length = binding.etSignInCode.getText().length();
        if (length <= 0) {
            ToastUtil.messageToast(null, StringUtil.getString(R.string.email_empty));
            return false;
        }

        return true;
    }

    public boolean checkPhone() {
        int length = binding.etSignInCode.getText().length();
        if (length <= 0) {
            ToastUtil.messageToast(null, StringUtil.getString(R.string.phone_empty));
            return false;
        }

        return true;
    }

    /**
     * A password exactly MIN_LENGTH_PASSWORD characters long passes; one character shorter fails.
     */
    public boolean checkPassword() {
        int length = binding.etSignInPassword.getText().length();

        boolean ret = length >= Constant.MIN_LENGTH_PASSWORD;

        if (!ret) {
            ToastUtil.messageToast(null, StringUtil.getString(R.string.sign_up_password_wrong));
        }
        return ret;
    }

    public boolean checkVerify() {
        int length = binding.etSignInVerify.getText().length();
        if (length <= 0) {
            ToastUtil.messageToast(null, StringUtil.getString(R.string.verify_empty));
            return false;
        }

        return true;
    }

    /**
     * Requires the terms checkbox to be ticked before either sign-in or sign-up proceeds.
     */
    private boolean checkIsChecked() {
        boolean ret = binding.checkSignInCheck.isChecked();
        if (!ret) {
            ToastUtil.messageToast(null, StringUtil.getString(R.string.terms_tip));
        }
        return ret;
    }
}
