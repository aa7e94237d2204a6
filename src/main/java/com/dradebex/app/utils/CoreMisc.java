/*
 * Static helpers for navigation, payment and small device queries. jump maps a route string to one
 * of three results: a recharge dialog, a nav-graph action inside ConversationActivity, or an
 * explicit Activity start. The jumpToActivity and jumpToWeb overloads build the plain intents. pay
 * creates a server order and then takes one of two paths: it hands the SKU to GooglePay, whose
 * successful Purchase is verified by googleOrderCheckV2, or it reports a pay_pull event through
 * uploadPayEvent and opens the returned payment URL. Each request uses MyApp.accessToken and a
 * query map taken from NetworkUtils, and sends a Gson-built JSON body.
 */
package com.dradebex.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.navigation.Navigation;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.OrderDataBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.bean.recharge.OrderCheckBean;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.BaseActivity;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.VipLevelActivity;
import com.dradebex.app.ui.activity.WebViewActivity;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.utils.event.BaseEvent;
import com.dradebex.app.utils.google.GooglePay;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static and the only fields are the route constants, so nothing here keeps state
 * between calls.
 */
public class CoreMisc {
    //跳转路由
    public static final String JUMP_RECHARGE = "recharge";//跳转到充值页面
    public static final String JUMP_RECHARGE_RESULT = "recharge_result";//跳转充值结果页面
    public static final String JUMP_VIP_ACTIVATE = "activateVIP";//跳转到VIP激活页面
    public static final String JUMP_URL_HOMEPAGE = "homepage";//跳转到首页
    public static final String JUMP_URL_MATCH = "match";//跳转到匹配页面
    public static final String JUMP_VIP_EXPIRATION = "expiration_vip";//跳转到VIP到期或续费页面
    public static final String JUMP_VIP_SUBSCRIPTION = "subscription_vip";//跳转到VIP订阅信息页面
    public static final String JUMP_NOTIFICATION_PERMISSION = "notification";//跳转到通知权限页面
    public static final String JUMP_URL_FREE_COINS_DIALOG = "free_coins_dialog";//跳转到首页并打开获取免费金币的弹窗
    public static final String JUMP_URL_FAST_RECHARGE_DIALOG = "fast_recharge_dialog";//跳转到首页并且弹出快捷充值弹窗
    public static final String JUMP_URL_FIRST_RECHARGE_DIALOG = "first_recharge_dialog";//跳转到首页并且弹出首充弹窗
    public static final String JUMP_URL_SIGN_DIALOG = "sign_dialog";//跳转到首页并且弹出签到弹窗
    public static final String JUMP_UPDATE_LEVEL = "update_level";//跳转到更新等级页面

    /**
     * Posts on the default EventBus, which delivers the event to subscribers registered for its
     * type at the moment of posting.
     */
    public static void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * A sticky post is also kept by EventBus as the latest event of its type. A subscriber that
     * registers later still receives it, so a screen opened after the post sees it.
     */
    public static void postStickyEvent(BaseEvent event) {
        EventBus.getDefault().postSticky(event);
    }


    /**
     * Delegates with an empty path, so routes that start MyVipActivity put "" as the "path" extra.
     */
    public static void jump(Context context, String jumpURL) {
        CoreMisc.jump(context, jumpURL, "");
    }

    /**
     * A null route returns at once, and a route with no matching case reaches the empty default
     * branch and does nothing. path only reaches the recharge dialog and the "path" extra of the
     * MyVipActivity routes; the other routes ignore it.
     */
    public static void jump(Context context, String jumpURL, String path) {
        if (jumpURL == null) {
            return;
        }
        // The foreground Activity is read before the switch because both nav-graph routes act only
        // when it is a ConversationActivity. From any other screen those routes do nothing.
        Activity curActivity = AppManager.getInstance().currentActivity();
        switch (jumpURL) {
            case JUMP_RECHARGE:
                //跳到充值界面
                DialogManager.getInstance().showGoodRechargeDialog(context, path);
                break;
            case JUMP_RECHARGE_RESULT:
                //查看充值记录
                if (curActivity instanceof ConversationActivity) {
                    // findNavController needs the NavHostFragment with id fragmentContainerView in
                    // that Activity. The action is defined from the conversation fragment, and
                    // Navigation throws if the current destination has no such action.
                    Navigation.findNavController(curActivity, R.id.fragmentContainerView).
                            navigate(R.id.action_myConversationFragment_to_rechargeHistoryFragment2);//打开充值记录记录界面
                }
                break;
            case JUMP_URL_HOMEPAGE:
                //跳转到主页
                if (true) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // The homepage route sends index 0 and the match route sends index 1. Apart
                    // from that value, both routes start the same MainActivity.
                    intent.putExtra("index", 0);
                    context.startActivity(intent);
                }
                break;
            case JUMP_URL_MATCH:
                //跳转到 匹配界面
                if (true) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("index", 1);
                    context.startActivity(intent);
                }
                break;
            case JUMP_VIP_ACTIVATE:
                //跳转到VIP激活页面
                Intent intent = new Intent(context, MyVipActivity.class);
                // The activate and expiration routes build identical intents. MyVipActivity
                // receives the caller's path, which is empty when the two-argument jump was used.
                intent.putExtra("path", path);
                context.startActivity(intent);
                break;

            case JUMP_VIP_EXPIRATION:
                //跳转到VIP到期或续费页面
                Intent intentExVip = new Intent(context, MyVipActivity.class);
                intentExVip.putExtra("path", path);
                context.startActivity(intentExVip);
                break;
            case JUMP_VIP_SUBSCRIPTION:
                //跳转到VIP订阅信息页面
                if (curActivity instanceof ConversationActivity) {
                    Navigation.findNavController(curActivity, R.id.fragmentContainerView).
                            navigate(R.id.action_myConversationFragment_to_vipHistoryFragment3);//打开VIP订阅记录界面
                }
                break;
            case JUMP_UPDATE_LEVEL:
                //跳转更新等级页面
                context.startActivity(new Intent(context, VipLevelActivity.class));
                break;
            case JUMP_NOTIFICATION_PERMISSION: {
                //跳转系统权限
                PermissionUtil.openNotificationSettings(context);
            }
            break;

            // The route is stored in the static BaseActivity.jumpURL before startActivity. This
            // way the value is already in place when the new MainActivity runs.
            case JUMP_URL_FAST_RECHARGE_DIALOG: {
                //打开快捷充值弹窗
                BaseActivity.jumpURL = JUMP_URL_FAST_RECHARGE_DIALOG;//设置到跳转的路由，在主界面获取弹出弹窗
                context.startActivity(new Intent(context, MainActivity.class));//创建主页活动
            }
            break;
            default: {

            }
        }
    }

    /**
     * 跳转页面
     *
     * @param mContext 跳转的数据
     * @param activityClass 跳转的目的页面
     */
    public static void jumpToActivity(Context mContext, Class<?> activityClass) {
        // Passing null flags makes the four-argument overload apply FLAG_ACTIVITY_NEW_TASK
        // together with FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, and no data extra is added.
        jumpToActivity(mContext, activityClass, null, null);
    }

    /**
     * 跳转页面
     *
     * @param mContext 跳转的数据
     * @param activityClass 跳转的目的页面
     */
    public static void jumpToActivity(Context mContext, Class<?> activityClass, Object object) {
        // Uses the same default flags as above and adds object as the "data" extra, but only when
        // it is Serializable.
        jumpToActivity(mContext, activityClass, null, object);
    }

    /**
     * The title is resolved through LanguageManager from the key before WebViewActivity starts.
     * The String overload below passes its title through unchanged, and both overloads use the
     * same "title" and "url" extras.
     */
    public static void jumpToWeb(Context mContext, LangKey titleKey, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", LanguageManager.getText(titleKey));
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    public static void jumpToWeb(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * 跳转页面
     *
     * @param mContext 跳转的数据
     * @param activityClass 跳转的目的页面
     * @param flags    自定义flags
     * @param object   传递实体类，需要序列化
     */
    public static void jumpToActivity(Context mContext, Class<?> activityClass, Integer flags, Object object) {
        Intent intent = new Intent(mContext, activityClass);
        // Null selects the defaults. NEW_TASK lets a non-Activity Context start the screen, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list. A non-null value replaces both,
        // so a caller passing flags from a non-Activity Context must include NEW_TASK itself.
        if (flags == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        } else {
            intent.setFlags(flags);
        }
        // A null object adds no extra. A non-Serializable object is only logged, and the Activity
        // still starts without "data".
        if (object != null) {
            if (object instanceof Serializable) {
                intent.putExtra("data", (Serializable) object);
            } else {
                MyLog.d(CoreMisc.class, "intent传递错误 : object无法序列化");
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * 获取今天是星期几（周一为0，周日为6）
     */
    public static int GetDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7. Adding 5 and taking the result mod
        // 7 moves Monday to 0: Monday 2 gives 7%7=0, Saturday 7 gives 12%7=5, and Sunday 1 gives
        // 6%7=6.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * 获取当前日期加上指定的年数
     */
    public static Date GetYears(int interval) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.add adjusts the smaller fields when needed, so 29 February plus one year gives
        // 28 February. A negative interval moves the date into the past.
        cal.add(Calendar.YEAR, interval);
        return cal.getTime();
    }

    /**
     * 获取屏幕宽
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display. The result is in pixels, not dp;
        // DensityUtils.px2dip converts it.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Context mContext) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Uses the same display lookup as getScreenWidth and returns the height in pixels.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context mContext) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the framework has no dimen with this name. The method then
        // returns 0 instead of throwing.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取虚拟键盘的高度
     *
     * @param mContext
     */
    public static int getNavigationBarHeight(Context mContext) {
        int navigationBarHeight = 0;
        // A result above 0 only means the framework dimen exists. Its size is returned whether or
        // not a navigation bar is currently visible.
        int resourceId = mContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * 选择充值渠道
     */
    public static void pay(Context context, GoldRechargeBean.Data.GoldGood goodItem, GoldRechargeBean.Data.GoldGood.Channel channel) {
        // The dialog is shown before the request and dismissed in onNext, onError or onComplete,
        // whichever runs first. The isShowing checks stop a later callback from dismissing it a
        // second time.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        // The shared NetworkUtils.map is copied, so adding uid leaves the shared map unchanged.
        // The order fields go into a separate map that becomes the JSON body.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);

        Map<String, Object> maps = new HashMap<>();
        // product_id is cast to int before serialization. path is always "other" for orders made
        // here.
        maps.put("product_id", (int) goodItem.getProduct_id());
        maps.put("channel", channel.getChannel());
        maps.put("pay_type", channel.getPayType());
        maps.put("path", "other");
        maps.put("country_id", MyApp.getInstance().getPay_country_id());

        String data = new Gson().toJson(maps);

        NetworkUtils.createOrderResult(MyApp.accessToken, map,
                RequestBody.create(data, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<OrderDataBean>() {
            @Override
            public void onNext(OrderDataBean orderDataBean) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (isNull(orderDataBean)) {
                    return;
                }

                // The "Google" channel goes through in-app billing: the SKU, a flag that is true
                // when product_type is 2, and the server payOrderId are handed to GooglePay. Only
                // a successful Purchase leads to server verification, and the method returns
                // without opening any page.
                if (orderDataBean.getData().getChannel().equals("Google")) {
                    GooglePay.getInstance().pay(BaseActivity.getCurContext(), goodItem.getSku(), new CallBack<Purchase>() {
                        @Override
                        public void onSuccess(Purchase data) {
                            googleOrderCheckV2(orderDataBean, data);
                        }
                    }, goodItem.getProduct_type() == 2, orderDataBean.getData().getPayOrderId());
                    return;//google支付不跳转h5
                }

                Intent intent = new Intent();
                // Every other channel opens the returned URL. External orders use an implicit VIEW
                // intent, and internal orders open in WebViewActivity titled "pay". Both paths
                // first send the pay_pull report, which runs asynchronously and does not delay the
                // page.
                if (orderDataBean.getData().isExternal()) {
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(orderDataBean.getData().getUrl());
                    intent.setData(content_url);
                    uploadPayEvent(orderDataBean.getData().getPayOrderId());
                    context.startActivity(intent);
                } else {
                    MyLog.d("内部跳转");
                    uploadPayEvent(orderDataBean.getData().getPayOrderId());
                    jumpToWeb(context, "pay", orderDataBean.getData().getUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // In RxJava an error ends the stream without onComplete, so the dialog has to be
                // closed here as well.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * When both arguments are present, the purchase fields are written second and replace
     * out_order_id and payType. For example, an order with payOrderId "A" and a purchase with
     * orderId "B" sends out_order_id "B" and payType 1, while payOrderId stays "A". The sku is the
     * first product of the purchase.
     */
    public static void googleOrderCheckV2(OrderDataBean orderDataBean, Purchase purchase) {
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);

        Map<String, Object> maps = new HashMap<>();
        if (orderDataBean != null) {
            maps.put("payOrderId", orderDataBean.getData().getPayOrderId());
            maps.put("out_order_id", orderDataBean.getData().getPayOrderId());
            maps.put("payType", orderDataBean.getData().getPay_type());
        }
        if (purchase != null) {
            maps.put("receiptData", purchase.getPurchaseToken());
            maps.put("jsonPurchaseInfo", new Gson().toJson(purchase));
            maps.put("sku", purchase.getProducts().get(0));
            maps.put("out_order_id", purchase.getOrderId());
            maps.put("payType", 1);
        }

        String data = new Gson().toJson(maps);

        NetworkUtils.payOrderCheckV2Result(MyApp.accessToken, map,
                RequestBody.create(data, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<OrderCheckBean>() {
            @Override
            public void onNext(OrderCheckBean orderCheckBean) {
                if (isNull(orderCheckBean)) {
                    return;
                }
                // Only payStatus 2 produces the pay_success message; any other status ends without
                // a message.
                if (orderCheckBean.getData().getPayStatus() == 2) {
                    MyLog.show(LanguageManager.getText(LangKey.pay_success, R.string.pay_success));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When verification fails, the purchase is passed to GooglePay.removeItem. With a
                // null purchase nothing is handed back.
                if (purchase != null) {
                    GooglePay.getInstance().removeItem(purchase);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void goBack() {
    }

    /**
     * 支付拉起事件上报
     *
     * @param order_id 支付ID
     */
    public static void uploadPayEvent(String order_id) {
        // The inner map is serialized before it is put into the outer map, so "data" is itself a
        // JSON string. For example: {"event":"pay_pull","data":"{\"pay_order_id\":\"P1\"}"}. The
        // response is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("event", "pay_pull");
        Map<String, Object> anchor = new HashMap<>();
        anchor.put("pay_order_id", order_id);
        map.put("data", new Gson().toJson(anchor));
        String data = new Gson().toJson(map);
        NetworkUtils.uploadEventResult(MyApp.accessToken, NetworkUtils.getUserMap(),
                RequestBody.create(data, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onNext(BaseDataBean<String> baseBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 跳转聊天界面
     */
    public static void jumpConversationActivity(Context mContext, String targetId, AnchorDetailBean.Data anchor) {
        // The conversation is looked up asynchronously, and ConversationActivity starts only in
        // onSuccess, so nothing opens unless the lookup succeeds. mContext is kept by the callback
        // until then.
        RongCloudHelper.getInstance().getConversation(targetId, new CallBack<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                Intent intent = new Intent(mContext, ConversationActivity.class);
                intent.putExtra("targetId", targetId);
                intent.putExtra("Conversation", conversation);
                if (anchor != null) {
                    intent.putExtra("anchor", anchor);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 跳转聊天界面
     */
    public static void jumpConversationActivity(Context mContext, Conversation conversation, AnchorDetailBean.Data anchor) {
        // Variant for a Conversation that is already available: the target id is read from it and
        // the screen starts at once. Both variants put the same extras, and "anchor" is added only
        // when it is non-null.
        Intent intent = new Intent(mContext, ConversationActivity.class);
        intent.putExtra("targetId", conversation.getTargetId());
        intent.putExtra("Conversation", conversation);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        mContext.startActivity(intent);
    }

    public static void openGooglePlayStore(final Context context) {
        final String app_package_name = context.getPackageName();//获得包名
        // Forcing the com.android.vending package opens the store listing in the Play Store app.
        // When no such Activity exists, startActivity throws ActivityNotFoundException and the
        // same listing opens as a web URL instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name));
            context.startActivity(intent2);
        }
    }

    /**
     * 拒绝接口
     */
    public static void refuse(int mediaId, int anchorId, int recordId, int dispatchType, int reasonType) {
        Map<String, Object> body = new HashMap<>();
        body.put("media_id", mediaId);
        body.put("anchor_id", anchorId);
        body.put("record_id", recordId);
        body.put("reason_type", reasonType);
        // A dispatchType of 0 leaves dispatch_type out of the body. The other four ids are always
        // sent, even when they are 0.
        if (dispatchType != 0) {
            body.put("dispatch_type", dispatchType);
        }

        String data = new Gson().toJson(body);
        NetworkUtils.userAivRefuseResult(MyApp.accessToken, NetworkUtils.getUserMap(),
                NetworkUtils.createRequestBody(data)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onNext(BaseDataBean<String> baseBean) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
