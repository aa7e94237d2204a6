/*
 * Asks the user to rate the app and routes the answer. Yes either opens the given store link or,
 * when no link is given, runs the Play in-app review flow. If that review request fails, it falls
 * back to the Play Store app and then to the Play web page. No closes this dialog and opens
 * SuggestDialog, and the close icon only dismisses. Every dismiss goes through BaseCustomDialog,
 * so the next dialog in DialogManager's queue follows.
 */
package com.dradebex.app.ui.dialog.custom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogAppEvaluateBinding;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppEvaluateDialog extends BaseCustomDialog {
    /**
     * Kept as an Activity, apart from the inherited context, because launchReviewFlow takes an
     * Activity.
     */
    private Activity activity;
    private DialogAppEvaluateBinding binding;
    /**
     * Null or empty selects the in-app review flow. Anything else is parsed as a URI and opened
     * with ACTION_VIEW.
     */
    private String appstore_url;

    public AppEvaluateDialog(Activity activity, String appstore_url) {
        super(activity);
        this.activity=activity;
        this.appstore_url=appstore_url;
        init();
    }

    private void init() {
        binding = DialogAppEvaluateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The width of 315 and height of 337 go through DensityUtils.dip2px into the window
        // attributes.
        setWindow(315, 337);
        binding.tvHint.setText(LangKey.app_evaluate_hint, context.getString(R.string.app_evaluate_hint), "");
        LanguageManager.setText(binding.btYes,context.getString(R.string.yes_caps), LangKey.yes_caps);
        LanguageManager.setText(binding.btNo,context.getString(R.string.no_caps), LangKey.no_caps);
        binding.btYes.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Only the in-app review path dismisses this dialog itself. The link path leaves
                // it open behind the app that handles the link.
                if(appstore_url==null||appstore_url.isEmpty()){
                    MyLog.d("requestReview");
                    requestReview();
                }else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(appstore_url));
                    // resolveActivity tells whether any app handles the VIEW intent. If one does,
                    // a chooser is shown. If none does, a direct start is still tried and a
                    // missing handler is only logged.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        MyLog.d("activity 不为空");
                        // 弹出浏览器选择框打开链接
                        context.startActivity(Intent.createChooser(intent, "Please select a browser"));
                    } else {
                        // 链接错误或无浏览器，直接尝试启动
                        MyLog.d("链接错误或无浏览器");
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            MyLog.d("ActivityNotFoundException");
                        }
                    }
                }
            }
        });
        binding.btNo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // SuggestDialog is built on the same context once this dialog has been dismissed.
                dismiss();
                new SuggestDialog(context).show();
            }
        });
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    private void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(context);
        // requestReviewFlow completes asynchronously. Its ReviewInfo result is required by
        // launchReviewFlow, so the launch has to wait for this listener.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                MyLog.d("请求评价流程成功");
                // 我们可以获得ReviewInfo对象
                ReviewInfo reviewInfo = task.getResult();
                // Both outcomes are only logged. The Play review API does not report whether the
                // user actually left a review.
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flowTask -> {
                    // 当API调用完成时，不管结果如何用户可能已经评价或选择拒绝，流程已经结束
                    if (flowTask.isSuccessful()) {
                        MyLog.d("评价流程成功完成");
                    }else {
                        MyLog.d("评价流程失败");
                    }
                });
            } else {
                // 请求失败时改为打开Google Play
                MyLog.d("请求评价流程失败");
                // A failed request falls back to the Play listing for this app's own package name.
                openGooglePlayStore(context);
            }
            // Runs on success and on failure as soon as the request task completes, without
            // waiting for the launched review flow to finish.
            dismiss();
        });
    }

    /**
     * Tries the market URI in the Play Store app first. If no activity handles it, the web listing
     * is opened, and if that also fails the failure is only logged. FLAG_ACTIVITY_NEW_TASK lets
     * either intent start from a non-Activity context.
     */
    public void openGooglePlayStore(Context context) {
        try {
            // 构建Google Play的URI
            Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
            // 创建跳转到Google Play的意图
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            // 指定由Google Play客户端处理，并确保意图可以在任何上下文中启动
            marketIntent.setPackage("com.android.vending");
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 如果Google Play客户端存在，则启动它
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            // 如果Google Play客户端不存在，则通过浏览器跳转
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(webIntent);
            } catch (ActivityNotFoundException e1) {
                MyLog.d("ActivityNotFoundException");
            }
        }
    }
}
