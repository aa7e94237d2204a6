/*
 * Collects a free-text suggestion and sends it to the server as an "evaluation" event. On submit
 * the dialog dismisses first, then builds the request from the text field, which the binding still
 * holds after dismissal. A toast-style message is shown only when the response code equals
 * MyObserver.CODE_SUCCESS. Other codes are ignored, and errors go to MyObserver's default
 * handling.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.databinding.DialogSuggestBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.RequestBody;

public class SuggestDialog extends BaseCustomDialog {
    private DialogSuggestBinding binding;

    public SuggestDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogSuggestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setWindow(315,337);

        binding.tvHint.setText(LangKey.suggest_to_us,context.getString(R.string.suggest_to_us),"");

        // The hint is looked up from LanguageManager with the bundled string as fallback, and set
        // as a hint so it disappears once the user types.
        String text = LanguageManager.getText(LangKey.type_your_suggest, context.getString(R.string.type_your_suggest));
        binding.etContent.setHint(text);

        LanguageManager.setText(binding.btSubmit,context.getString(R.string.submit_caps),LangKey.submit_caps);
        binding.btSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Dismissing before the request means the user gets no visible progress. The text
                // is read afterwards, which still works because only the window closes.
                dismiss();

                HashMap<String,Object> sendMap=new HashMap<>();
                sendMap.put("event", "evaluation");

                // The content is JSON-encoded on its own and stored as a string under "data", so
                // the body is nested and double-encoded, e.g.
                // {"event":"evaluation","data":"{\"content\":\"hi\"}"}. Empty or whitespace-only
                // input is trimmed to "" and still sent.
                HashMap<String,Object> map=new HashMap<>();
                map.put("content", binding.etContent.getText().toString().trim());

                sendMap.put("data",new Gson().toJson(map));
                String json = new Gson().toJson(sendMap);

                NetworkUtils.uploadEventResult(MyApp.accessToken,NetworkUtils.getUserMap(), RequestBody.create(json,NetworkUtils.mediaType)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onNext(BaseDataBean<String> bean) {
                        if(bean.getCode()==MyObserver.CODE_SUCCESS){
                            MyLog.show(LanguageManager.getText(LangKey.suggest_success,R.string.suggest_success));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // Nothing to do on completion; the only visible result comes from onNext.
                    @Override
                    public void onComplete() {

                    }
                });

            }
        });

        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }
}
