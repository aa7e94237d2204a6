package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.activity.WebViewActivity;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The terms and privacy links of LoginActivity, Settings and My VIP open WebViewActivity with their title and url. */
public class LegalPagesJobTest extends AppTest {
    @Test
    public void legalLinksOpenWebPages() {
        AppDriver.launch(LauncherActivity.class);
        LoginActivity login = AppDriver.followTo(LoginActivity.class, 10_000);
        AppDriver.click(login, R.id.tv_terms_of_use);
        assertPage(LanguageManager.getText(LangKey.terms_of_use, "terms of use"), "https://static.example/h5/app/terms_of_use.html");

        MainActivity main = AppDriver.signInAsGuest();
        ((TabLayout) main.findViewById(R.id.home_tab)).getTabAt(3).select();
        AppDriver.pump(1000);
        AppDriver.click(((LSettingItem) main.findViewById(R.id.item_setting)).getmRootLayout());
        SettingsActivity settings = AppDriver.followTo(SettingsActivity.class, 5_000);
        AppDriver.click(settings, R.id.cl_private_policy);
        assertPage(LanguageManager.getText(LangKey.privacy_policies, "private policy"), "https://s3.service-host.example/h5/app/private_policy.html");

        AppDriver.click(main, R.id.iv_my_vip_bg);
        MyVipActivity vip = AppDriver.followTo(MyVipActivity.class, 5_000);
        AppDriver.pump(1000);
        TextView hint = vip.findViewById(R.id.tv_subscribing_hint);
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        links[0].onClick(hint);
        assertPage(LanguageManager.getText(LangKey.terms_of_use, "terms of use"), "https://static.vipsite.example/h5/site/terms_of_use.html");
    }

    private static void assertPage(String title, String url) {
        WebViewActivity web = AppDriver.followTo(WebViewActivity.class, 5_000);
        assertTrue(AppDriver.texts(web).contains(title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
