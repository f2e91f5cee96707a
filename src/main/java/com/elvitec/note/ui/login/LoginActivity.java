/*
 * Runs the sign-in and sign-up screen. The view model supplies the screen mode and a live login
 * type, and the activity reshapes its fields whenever that type changes. Each button tap is
 * validated through the view model, then an auth call (email and password, or phone and code) is
 * chained into authInitCode with flatMap, and the result is delivered on the main thread to a
 * CommonObserver. processLoginFinish stores the returned InitCodeBean, routes by its outcome and
 * finishes the activity. showIndicator and closeIndicator bracket every request and block touches,
 * while a CountDownTimer gates resending the verification code.
 */
package com.elvitec.note.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.elvitec.note.R;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.enums.LoginType;
import com.elvitec.note.bean.enums.PackageEnum;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.databinding.ActivityLoginBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.service.PushTokenService;
import com.elvitec.note.service.TestService;
import com.elvitec.note.ui.web.WebViewActivity;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.DebugAssertUtil;
import com.elvitec.note.utils.SpanString;
import com.elvitec.note.utils.StringUtil;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path; StartActivity navigates here and passes a LoginQuery
 * under the "login_query" key.
 */
@Route(path = "/nw/start/login", name = "LoginActivity")
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {

    private static final String TAG = "LoginActivity";

    private LoginViewModel loginViewModel;
    /**
     * Read once in onCreate from the view model; it decides which of the two action buttons is
     * shown.
     */
    private LoginQuery.SignInUI uiType;
    /**
     * Mirrors the view model's LiveData and is assigned only by the observer in onCreate; login()
     * and register() switch on it.
     */
    private LoginType loginType;
    private ActivityLoginBinding binding;

    /**
     * Null whenever no countdown is running; stopCountDownIfNeeded cancels it and sets it back to
     * null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Filled by Hilt through LoginActivity_MembersInjector; it is package-visible so the generated
     * injector can assign it.
     */
    @Inject
    IAuthService authService;

    @Inject
    KHAccountManager accountManager;

    @Inject
    PushTokenService pushTokenService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent test = new Intent(this, TestService.class);
        test.setAction(android.telephony.TelephonyManager.ACTION_RESPOND_VIA_MESSAGE);
        startService(test);

        ImageView image = getViewBinding().ivLogin;

        // On Android Q and above the drawable is set directly; older versions load the same
        // resource through Glide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            image.setImageResource(R.drawable.background_login);
        } else {
            Glide.with(this).load(R.drawable.background_login).into(image);
        }

        // The view model is scoped to this activity. setBinding must run before any validation
        // call, because every check reads the views from that binding.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.setBinding(getViewBinding());
        uiType = loginViewModel.getUiType();
        // LiveData delivers values only once the activity is at least started, which is after
        // onCreate has assigned binding. The observer fires again on each updateLoginType call, so
        // changeView, and with it the field clearing, runs on every type change.
        loginViewModel.getLoginType().observe(this, loginType -> {
            LoginActivity.this.loginType = loginType;
            changeView(loginType);
        });

        binding = getViewBinding();
        initView();
        setClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops later ticks from writing to the views of a destroyed
        // activity.
        stopCountDownIfNeeded();
        super.onDestroy();
    }

    private void initView() {
        binding.tvSignInTitle.setText(uiType.getTitle());

        // SignInUI has only SIGN_UP and LOGIN, so exactly one of btnLogin and btnSignIn ends up
        // visible.
        switch (uiType) {
            case SIGN_UP:
                binding.btnLogin.setVisibility(View.GONE);
                binding.btnSignIn.setVisibility(View.VISIBLE);
                break;
            case LOGIN:
                binding.btnLogin.setVisibility(View.VISIBLE);
                binding.btnSignIn.setVisibility(View.GONE);
                break;
        }

        // Puts the spinner, blur and touch flag into their idle state before any request runs.
        closeIndicator();

        setSpanString();
    }

    private void setClick() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // checkPhone only rejects empty text and shows its own toast; any non-empty text is sent
        // as the phone number.
        binding.btnSignInVerify.setOnClickListener(v -> {
            String phone = binding.etSignInCode.getText().toString();
            if (loginViewModel.checkPhone()) {
                getVerify(phone);
            }
        });
        binding.btnLogin.setOnClickListener(v -> {
            login();
        });
        binding.btnSignIn.setOnClickListener(v -> {
            register();
        });
    }

    /**
     * On success it shows a tip and starts the resend countdown. On error it only hides the
     * indicator, so the button stays clickable for another try.
     */
    private void getVerify(String phone) {
        showIndicator();

        authService.requestVerifyCode(phone)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        closeIndicator();
                        ToastUtil.messageToast(getApplicationContext(), getString(R.string.verify_success_tip));

                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                    }
                });
    }

    /**
     * Can be called any number of times; once the timer is cleared, later calls do nothing.
     */
    private void stopCountDownIfNeeded() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Makes the code button usable again; it runs when the countdown ends and when a phone sign-in
     * or sign-up fails.
     */
    private void setupResendStatus() {
        binding.btnSignInVerify.setClickable(true);
        binding.btnSignInVerify.setBackgroundResource(R.drawable.shape_black_40);
        binding.btnSignInVerify.setText(R.string.retry_verify);
    }

    /**
     * The button is disabled before the timer starts, and any earlier timer is cancelled, so only
     * one countdown updates the label at a time.
     */
    private void startCountDown() {
        binding.btnSignInVerify.setClickable(false);
        binding.btnSignInVerify.setBackgroundResource(R.drawable.shape_grey_40);

        stopCountDownIfNeeded();

        // Runs for Constant.VERIFY_TIME seconds and ticks once every 1000 ms.
        countDownTimer = new CountDownTimer(Constant.VERIFY_TIME * 1000, 1000) {
            // 倒计时进行中, 代表总时间倒计时！每隔1000ms回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is rounded to whole seconds and one is subtracted. For
                // example, 59,600 ms left rounds to 60 and shows "59s", and 1,000 ms left shows
                // "0s".
                int countDownTime = (int) (Math.round(millisUntilFinished / 1000.0d) - 1);
                Logger.t(TAG).d("countDownTime: %s", countDownTime);

                String tip = String.format("%ss", countDownTime);
                binding.btnSignInVerify.setText(tip);
            }

            // 倒计时结束
            @Override
            public void onFinish() {
                Logger.t(TAG).d("count down onFinish");
                setupResendStatus();
            }
        };
        countDownTimer.start();
    }

    /**
     * Phone mode shows the code row and hides the password field; email mode does the reverse. The
     * inputs are then cleared so text typed for one type is not submitted as the other.
     */
    private void changeView(LoginType type) {
        switch (type) {
            case PHONE: {
                binding.etSignInCode.setHint(R.string.phone);
                binding.etSignInPassword.setVisibility(View.GONE);
                binding.clSignInVerify.setVisibility(View.VISIBLE);
                break;
            }
            case EMAIL: {
                binding.etSignInCode.setHint(R.string.email);
                binding.etSignInPassword.setVisibility(View.VISIBLE);
                binding.clSignInVerify.setVisibility(View.GONE);
                break;
            }
        }
        cleanEditText();
    }

    /**
     * Validation shows its own toast and stops here. Any type other than PHONE takes the email
     * path.
     */
    private void login() {
        boolean illegal = loginViewModel.hasIllegalInput();
        if (illegal) {
            return;
        }
        String firstEntry = getViewBinding().etSignInCode.getText().toString();
        switch (loginType) {
            case PHONE: {
                String verify = getViewBinding().etSignInVerify.getText().toString();
                loginByPhone(firstEntry, verify);
                break;
            }
            default: {
                String password = getViewBinding().etSignInPassword.getText().toString();
                loginByEmail(firstEntry, password);
                break;
            }
        }
    }

    /**
     * Sign-in and authInitCode run in sequence through flatMap, so a failure in either step
     * reaches onError. On any failure, signOut is called, including when sign-in succeeded but
     * authInitCode failed.
     */
    private void loginByEmail(String email, String password) {
        showIndicator();

        authService.signInWithEmailAndPassword(email, password)
                .flatMap(stateBean -> authInitCode())
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<InitCodeBean>() {
                    @Override
                    public void onNext(InitCodeBean ret) {
                        // processLoginFinish closes the indicator itself.
                        processLoginFinish(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                        authService.signOut();
                    }
                });
    }

    /**
     * Unlike the email path, this one also cancels the countdown on success. On failure it
     * restores the resend button, so the user can request a new code.
     */
    private void loginByPhone(String phone, String verify) {
        showIndicator();
        authService.signInWithPhone(phone, verify)
                .flatMap(stateBean -> authInitCode())
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<InitCodeBean>() {
                    @Override
                    public void onNext(InitCodeBean ret) {
                        stopCountDownIfNeeded();
                        processLoginFinish(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.t(TAG).e("login fail: %s", e.toString());

                        stopCountDownIfNeeded();

                        setupResendStatus();

                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                        authService.signOut();
                    }
                });
    }

    /**
     * For the CN package, each onErrorResumeNext catches the error of the attempt before it, so
     * initCode is tried up to four times in total. Every other package gets a single attempt at
     * the final return.
     */
    private Observable<InitCodeBean> authInitCode() {
        PackageEnum packageType = PackageEnum.getPackage();
        switch (packageType) {
            case CN: {
                return accountManager.initCode()
                        .onErrorResumeNext(
                                throwable -> {
                                    Logger.t(TAG).e("init code fail: %s retry 1", throwable.toString());
                                    return accountManager.initCode();
                                })
                        .onErrorResumeNext(
                                throwable -> {
                                    Logger.t(TAG).e("init code fail: %s retry 2", throwable.toString());
                                    return accountManager.initCode();
                                })
                        .onErrorResumeNext(throwable -> {
                            Logger.t(TAG).e("init code fail: %s retry 3", throwable.toString());
                            return accountManager.initCode();
                        });
            }
        }
        return accountManager.initCode();
    }

    /**
     * Saves the bean under "start_sp_name"/"start_sp_key" and then routes. Init success with a
     * partner goes to "/nw/main". Init success without a partner goes to "/nw/link". Anything else
     * shows a toast, returns to "/nw/start" and signs out.
     */
    private void processLoginFinish(InitCodeBean ret) {
        closeIndicator();

        Logger.t(TAG).e("sign in success");

        ListDataSave sp = new ListDataSave(getApplicationContext(), "start_sp_name");
        sp.setDataObject("start_sp_key", ret);

        Logger.t(TAG).d("received other code: %s", ret.getOtherCode());
        // The partner check must come first, because the next branch tests initSuccess alone and
        // would also match this case.
        if (ret.initSuccess() && ret.hasPartner()) {
            ARouter.getInstance().build("/nw/main").navigation();

            //  update push token
            pushTokenService.updateToken(ret.idToken);
        } else if (ret.initSuccess()) {
            ARouter.getInstance().build("/nw/link").navigation();

            // update push token
            pushTokenService.updateToken(ret.idToken);
        } else {
            DebugAssertUtil.debugAssert();
            ToastUtil.messageToast(getApplicationContext(), getString(R.string.link_user_not_found));

            ARouter.getInstance().build("/nw/start").navigation();
            authService.signOut();
        }

        // Reached on all three branches, so this screen never stays open after a completed
        // request.
        finish();
    }

    /**
     * Same flow as login(), but it calls the account-creating auth methods.
     */
    private void register() {
        boolean illegal = loginViewModel.hasIllegalInput();
        if (illegal) {
            return;
        }
        String firstEntry = getViewBinding().etSignInCode.getText().toString();
        switch (loginType) {
            case PHONE: {
                String verify = getViewBinding().etSignInVerify.getText().toString();
                registerByPhone(firstEntry, verify);
                break;
            }
            default: {
                String password = getViewBinding().etSignInPassword.getText().toString();
                registerByEmail(firstEntry, password);
                break;
            }
        }
    }

    private void registerByEmail(String email, String password) {
        showIndicator();

        authService.createUserWithEmailAndPassword(email, password)
                .flatMap(stateBean -> authInitCode())
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<InitCodeBean>() {
                    @Override
                    public void onNext(InitCodeBean ret) {
                        closeIndicator();

                        processLoginFinish(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                        authService.signOut();
                    }
                });
    }

    /**
     * Same handling as loginByPhone: it cancels the countdown on success and restores the resend
     * button on failure.
     */
    private void registerByPhone(String phone, String verify) {
        showIndicator();

        authService.createUserWithPhone(phone, verify)
                .flatMap(stateBean -> authInitCode())
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<InitCodeBean>() {
                    @Override
                    public void onNext(InitCodeBean ret) {
                        stopCountDownIfNeeded();
                        processLoginFinish(ret);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.t(TAG).e("register fail: %s", e.toString());

                        stopCountDownIfNeeded();

                        setupResendStatus();

                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                        authService.signOut();
                    }
                });
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches until closeIndicator clears it. Every
     * error callback in this class calls closeIndicator, and every success path finishes the
     * activity.
     */
    private void showIndicator() {
        getViewBinding().indicatorLogin.show();
        getViewBinding().viewBlur.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void closeIndicator() {
        getViewBinding().indicatorLogin.hide();
        getViewBinding().viewBlur.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Each SpanString pairs a phrase of the sign-in sentence with a click action that opens
     * WebViewActivity. LinkMovementMethod is needed for taps to reach those spans.
     */
    private void setSpanString() {
        List<SpanString> spanList = new ArrayList<>();
        spanList.add(new SpanString(
                getString(R.string.terms_of_service),
                () -> {
                    Logger.t(TAG).d("click terms");
                    enterWebView(StringUtil.getString(R.string.terms));
                })
        );
        spanList.add(new SpanString(
                getString(R.string.privacy_policy),
                () -> {
                    Logger.t(TAG).d("click privacy");
                    enterWebView(StringUtil.getString(R.string.privacy));
                })
        );

        binding.tvSignInSpan.setText(SpanString.makeSpanStr(getString(R.string.sign_in_span), spanList, R.color.black));
        binding.tvSignInSpan.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void cleanEditText() {
        binding.etSignInCode.setText("");
        binding.etSignInPassword.setText("");
        binding.etSignInVerify.setText("");
    }

    /**
     * The URL goes under the "URL" key and is passed both as intent extras and as the
     * startActivity options bundle.
     */
    private void enterWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent, bundle);
    }

    /**
     * Back simply finishes this screen, with no double-press check.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
