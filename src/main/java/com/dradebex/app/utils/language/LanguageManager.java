/*
 * Resolves display strings for LangKey values from a language bundle loaded by init. Lookups fall
 * back first to a default-language map and then to a string the caller supplies. init must run
 * first to fill the two static maps; until then every lookup goes straight to that caller
 * fallback. getText returns the resolved string, while setText writes it, wrapped in a prefix and
 * postfix, into a TextView.
 */
package com.dradebex.app.utils.language;

import android.view.View;
import android.widget.TextView;

import com.dradebex.app.bean.LanguageInfoBean;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;

import java.util.Map;

public class LanguageManager {

    private static LanguageManager manager;
    private LanguageManager() {
    }
    public static LanguageManager getInstance() {
        if (manager == null) {
            manager = new LanguageManager();
        }
        return manager;
    }

    private static Map<String, String> langMap;
    private static Map<String, String> defaultLangMap;


    public void init(LanguageInfoBean languageInfoBean,String mLanguageCode){
        try{
            // The language code picks a language name from the mapping table. A null bundle, data
            // or mapping throws NullPointerException, which is caught below and leaves both maps
            // as they were.
            String language = languageInfoBean.getData().getMapping().get(mLanguageCode);//如果解析不到语言则使用默认
            if(language==null){
                language = languageInfoBean.getData().getDefault_lang();
            }else {
                // The default map is refreshed only when the code has a mapping; otherwise the
                // default language itself becomes langMap.
                defaultLangMap = languageInfoBean.getData().getDefaultMap();
            }
            langMap = languageInfoBean.getData().getLang().get(language);
        }catch (NullPointerException nullPointerException){
            MyLog.d(this,"多语言接口为空-->");
        }
    }


    /**
     * 如果所查多语言中的Key不存在，则返回空字符串
     */
    public static String getText(LangKey key) {
        // Passing null makes a key missing from both maps return an empty string.
        return getText(key, null);
    }


    /**
     * 多语言取不到时，使用defaultStrResId显示
     */
    public static String getText(LangKey key, int defaultStrResId) {
        // getString throws if the id is not a string resource, before any map is consulted.
        String defaultStr = MyApp.context.getResources().getString(defaultStrResId);
        return getText(key, defaultStr);
    }

    /**
     * 多语言取不到时，使用defaultStr的值来填充
     */
    public static String getText(LangKey key, String defaultStr) {
        String text = null;
        if (langMap != null) {
            // Keys are matched by enum constant name, so LangKey.X looks up "X".
            text = langMap.get(key.name());
        }
        if (text == null) {
            if (defaultLangMap != null) {
                text = defaultLangMap.get(key.name());
            }
            if (text == null) {
                if (defaultStr == null) {
                    return "";
                }
                return defaultStr;
            }
            return text;
        }
        return text;
    }

    public static void setText(View view, LangKey key) {
        setText(view, null, key, "", "");
    }

    public static void setText(View view, String defaultStr, LangKey key) {
        setText(view, defaultStr, key, "", "");
    }
    public static void setText(View view, String defaultStr, LangKey key, String prefix, String postfix) {
        String text = null;
        if (langMap != null) {
            text = langMap.get(key.name());
        }
        if (text == null) {
            if (defaultLangMap != null) {
                text = defaultLangMap.get(key.name());
            }
            if (text == null) {
                if (defaultStr == null) {
                    // With no text from either map and no default, the view keeps its current text
                    // instead of being cleared.
                    return;
                }
                text = defaultStr;
            }
        }
        // Views that are not TextView instances are ignored without error.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(prefix + text + postfix);
        }
    }
}
