/*
 * An entry screen that saves push-notification extras, stops a duplicate launch, routes the user
 * by login state and refreshes the translation table. onCreate reads jumpURL and targetId from the
 * intent and finishes at once when the task was only brought to the front. onStart sends a
 * logged-in user through G.getUserInfo or opens LoginActivity. It then asks for language data
 * using the cached md5 and sets up LanguageManager from the reply, or from the cached copy.
 */
package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.bean.LanguageInfoBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DeviceidHelper;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.K;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.SP;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            jumpURL = getIntent().getExtras().getString("jumpURL");
            // A push's data values are strings; targetId stays 0 when "targetId" is absent, empty or not a number.
            String target = getIntent().getExtras().getString("targetId");
            // The pattern allows at most nine digits, so Integer.parseInt stays within int range,
            // for example "123456789" parses and "1234567890" gives 0.
            targetId = target == null || !target.matches("\\d{1,9}") ? 0 : Integer.parseInt(target);
            MyLog.e("推送", "url-->" + jumpURL);
        }
        // The extras are read before this check, so a push's values are stored even when this
        // instance finishes without showing a layout.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launcher);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Neither branch returns, so the language request below runs even after finish has been
        // called for a guest.
        if (G.hasLogin()) {
            G.getUserInfo(this);
        } else {

            CoreMisc.jumpToActivity(this, LoginActivity.class);
            finish();
        }
        String md5 = SP.getS(K.md5);
        MyLog.d("md5-->" + md5);

        // The shared map is built on first use, then copied so that md5 is added to this request
        // only.
        if (NetworkUtils.map == null || NetworkUtils.map.isEmpty()) {
            NetworkUtils.initMap();
        }
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("md5", md5);
        NetworkUtils.getCommonLangInfoResult(map).safeSubscribe(new MyObserver<LanguageInfoBean>() {
            @Override
            public void onNext(@NonNull LanguageInfoBean languageInfoBean) {

                // When isNull reports an empty reply, the JSON cached under K.lang is parsed and
                // used instead.
                if (isNull(languageInfoBean)) {

                    LanguageInfoBean savedLanguageInfo = new Gson().fromJson(SP.getS(K.lang), LanguageInfoBean.class);
                    MyLog.d(LauncherActivity.this, "local languageInfoBean-->" + savedLanguageInfo.getData().toString());
                    LanguageManager.getInstance().init(savedLanguageInfo, DeviceidHelper.getLanguage());
                } else {
                    MyLog.d(LauncherActivity.this, "languageInfoBean-->" + languageInfoBean.getData().toString());
                    LanguageManager.getInstance().init(languageInfoBean, DeviceidHelper.getLanguage());
                    // The md5 and the full reply are cached, and the md5 goes with the next
                    // launch's request.
                    SP.setS(K.md5, languageInfoBean.getData().getMd5());
                    SP.setS(K.lang, new Gson().toJson(languageInfoBean));
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
