/*
 * Runs the sign-in screen and the login request. Both sign-in buttons need the agreement box
 * checked, then disable themselves and call login with an auth type: 4 with the token and id from
 * the Google callback, 1 with the device id. login posts a JSON body and, when a user payload
 * comes back, saves it and opens GuestLoginActivity or MainActivity depending on register_update.
 * After that, the install referrer from GooglePlayInstall is sent along with tracking ids by
 * reportCyreLio. The login observer's onError and onComplete both close the progress dialog and
 * re-enable the buttons.
 */
package com.dradebex.app.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.databinding.ActivityLoginBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.AppsFlyerManager;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DeviceidHelper;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.google.GoogleLoginManager;
import com.dradebex.app.utils.google.GooglePlayInstall;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {

    /**
     * Set in onCreate. Every listener and observer callback reads it, so none of them may run
     * before onCreate.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Must come after the binding is inflated, because initText writes into its views.
        initText();
        binding.btGoogleLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (checkPolicies()) {
                    // The button is made unclickable and greyed before the Google flow starts so a
                    // second tap cannot start another. The failure callback restores it, and
                    // otherwise the login observer does.
                    binding.btGoogleLogin.setClickable(false);
                    binding.btGoogleLogin.setBackgroundResource(R.drawable.rectangle_unclick_bg);
                    // auth type 4: Google login
                    GoogleLoginManager.getManager().googleLogin(LoginActivity.this, (id, token) -> login(token, id, 4), () -> {
                        binding.btGoogleLogin.setClickable(true);
                        binding.btGoogleLogin.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
                    });
                } else {
                    MyLog.show(LanguageManager.getText(LangKey.login_tips, R.string.login_tips));
                }
            }
        });
        binding.tvGuestSignIn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (checkPolicies()) {
                    // Only clickability is turned off for the guest label. Its look is unchanged,
                    // and the login observer turns it back on.
                    binding.tvGuestSignIn.setClickable(false);
                    // auth type 1: guest login with the device id
                    login("1234", DeviceidHelper.getDeviceid(MyApp.context), 1);
                } else {
                    MyLog.show(LanguageManager.getText(LangKey.login_tips, R.string.login_tips));
                }
            }
        });
        // Paint.setFlags replaces the whole flag set with just the underline flag, which is why
        // anti-aliasing has to be set again on the next line.
        binding.tvTermsOfUse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //此处为添加下划线
        binding.tvTermsOfUse.getPaint().setAntiAlias(true);//此处为设置抗锯齿
        binding.tvTermsOfUse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String title = LanguageManager.getText(LangKey.terms_of_use, "terms of use");
                CoreMisc.jumpToWeb(LoginActivity.this, title, "https://static.example/h5/app/terms_of_use.html");
            }
        });
        binding.tvPrivacyPolicies.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //此处为添加下划线
        binding.tvPrivacyPolicies.getPaint().setAntiAlias(true);//此处为设置抗锯齿
        binding.tvPrivacyPolicies.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String title = LanguageManager.getText(LangKey.privacy_policies, "private policy");
                CoreMisc.jumpToWeb(LoginActivity.this, title, "https://static.example/h5/app/private_policy.html");
            }
        });
        setContentView(binding.getRoot());
    }

    /**
     * Each label takes a LangKey plus the bundled string resource passed next to it, so a resource
     * text is on hand beside the language key.
     */
    private void initText() {
        LanguageManager.setText(binding.btGoogleLogin, getString(R.string.google), LangKey.google_caps);
        binding.tvAgree.setText(LangKey.agree, getString(R.string.agree), " ");
        binding.tvTermsOfUse.setText(LangKey.terms_of_use, getString(R.string.terms_of_use), "");
        binding.tvAnd.setText(LangKey.and, getString(R.string.and), " ", " ");
        binding.tvPrivacyPolicies.setText(LangKey.privacy_policies, getString(R.string.privacy_policies), "");
        binding.tvGuestSignIn.setText(LangKey.sign_in_as_guest);
    }

    private void login(String token, String loginId, int loginType) {
        // Posted through runOnUiThread so the dialog is shown on the main thread whichever thread
        // calls login.
        runOnUiThread(() -> DialogManager.getInstance().showProgressDialog(LoginActivity.this));
        Gson gson = new Gson();
        // For a guest tap the body carries auth_token "1234", auth_id set to the device id, and
        // auth_type 1. Gson turns the map into one JSON object.
        Map<String, Object> map = new HashMap<>();
        map.put("auth_token", token);
        map.put("auth_id", loginId);
        map.put("auth_type", loginType);
        String jsonString = gson.toJson(map);
        NetworkUtils.userLoginResult(NetworkUtils.loginMap, RequestBody.create(jsonString, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<UserData>() {
            @Override
            public void onNext(UserData userData) {
                // A null payload or null data skips everything here, and onComplete still closes
                // the dialog and resets the buttons.
                if (userData != null && userData.getData() != null) {
                    // When the stored user has the same id as the returned one, the same account
                    // is logging in again, and its local conversations are cleared. This reads
                    // getData() of the stored user without a null check.
                    if (MyApp.getInstance().getUserData() != null && MyApp.getInstance().getUserData().getData().getUser().getId().equals(userData.getData().getUser().getId())) {
                        //is a re-login operation
                        RongCloudHelper.getInstance().clearAllConversations();
                    }
                    // Only the value 1 leads to GuestLoginActivity; any other value goes to
                    // MainActivity. finish removes this screen from the back stack in both cases.
                    if (userData.getData().getUser().getRegister_update() == 1) {
                        //need to setting user info
                        G.saveUserData(userData);//must save user data before jump
                        CoreMisc.jumpToActivity(LoginActivity.this, GuestLoginActivity.class);
                        finish();
                    } else {
                        //register complete
                        G.saveUserData(userData);//must save user data before jump
                        CoreMisc.jumpToActivity(LoginActivity.this, MainActivity.class);
                        finish();
                    }
                    // The account id is passed to DTManger only when MyApp.userId is non-null and
                    // non-empty.
                    if (MyApp.userId != null && !MyApp.userId.isEmpty()) {
                        DTManger.getInstance().setAccountId(MyApp.userId);
                    }
                    //network successful data tower report (login)
                    GooglePlayInstall.getInstance().init(new CallBack<String>() {
                        @Override
                        public void onSuccess(String referrerUrl) {
                            reportCyreLio(referrerUrl);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Restores both sign-in controls so the user can retry. The Google button also
                // gets its normal background back.
                super.onError(e);
                MyLog.show(LanguageManager.getText(LangKey.network_error, R.string.network_error));
                DialogManager.getInstance().dismissProgressDialog();
                MyLog.d(this, "onError---> " + e.getMessage());
                binding.tvGuestSignIn.setClickable(true);
                binding.btGoogleLogin.setClickable(true);
                binding.btGoogleLogin.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
            }

            @Override
            public void onComplete() {
                // Does the same reset as onError, so the controls are usable again whichever way
                // the request stream ends.
                DialogManager.getInstance().dismissProgressDialog();
                MyLog.d(this, "onComplete---> Complete");
                binding.tvGuestSignIn.setClickable(true);
                binding.btGoogleLogin.setClickable(true);
                binding.btGoogleLogin.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
            }
        });
    }

    /**
     * Sends static ids from DTManger and AppsFlyerManager with the Google referrer, authorised by
     * MyApp.accessToken. A successful reply is only logged.
     */
    private void reportCyreLio(String referrerUrl){
        Map<String, Object> map = new HashMap<>();
        map.put("dt_id", DTManger.dt_id);
        map.put("af_id", AppsFlyerManager.af_id);
        map.put("af_params_json", AppsFlyerManager.af_params_json);
        map.put("callback_param", AppsFlyerManager.callback_param);
        map.put("google_referer", referrerUrl);
        String jsonString = new Gson().toJson(map);
        NetworkUtils.reportCyreLioResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(jsonString)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onNext(BaseDataBean<String> stringBaseDataBean) {
                MyLog.d("report data tower success-->");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns whether the agreement control is checked. Both sign-in paths refuse to start without
     * it and show the login_tips text instead.
     */
    private boolean checkPolicies() {
        return binding.rbCheckAgreement.isChecked();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
