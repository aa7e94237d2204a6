/*
 * Base observer for API responses. Subclasses supply onNext and onComplete, call isNull to tell a
 * usable success from any other reply, and inherit a shared onError. The code constants are
 * compared both with business codes inside response beans and with HTTP statuses in onError.
 */
package com.dradebex.app.net;

import android.app.Activity;
import android.content.Intent;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * T is bound to BaseDataBean so that getCode and getData exist for every response type.
 */
public abstract class MyObserver<T extends BaseDataBean<?>> extends DisposableObserver<T> {

    public static final int CODE_SUCCESS = 0; //成功

    /**
     * 400, 401 and 404 follow HTTP statuses. The 1000-range values are the server's business
     * codes.
     */
    public static final int CODE_WRONG_QUERY = 400; //请求参数错误
    public static final int CODE_WRONG_AUTHORIZATION = 401; //令牌错误
    public static final int CODE_NOT_FOUND = 404; //未找到

    public static final int CODE_UNIMPLEMENTED = 1001; //功能未实现
    public static final int CODE_WRONG_CAPTCHA = 1003; //验证码错误
    public static final int CODE_ANCHOR_DISTURB = 1012; //主播免打扰
    public static final int CODE_ORDER_EXISTS = 1009; //订单已存在
    public static final int CODE_BANNED = 1014; //用户被封禁
    public static final int CODE_BLOCKED = 1007; //用户被拉黑
    public static final int CODE_BALANCE_INSUFFICIENT = 1008; //用户余额不足
    public static final int CODE_SENSITIVE = 1005; //含有敏感词
    public static final int CODE_ANCHOR_BUSY = 1004; //请求打电话的主播忙
    public static final int CODE_ANCHOR_OFFLINE = 1021; //请求打电话的主播离线
    public static final int CODE_ANCHOR_BLOCKED = 1006; //请求打电话的用户被拉黑
    public static final int CODE_WRONG_PASSWORD = 1000; //密码错误

    public boolean isNull(T t){
        if (t == null){
            return true;
        }
        // For example, a reply with code 1008 makes isNull true. A caller that must react to such
        // a code has to check it before calling isNull, as Core.createRoom does.
        if (t.getCode() != CODE_SUCCESS){      // 返回非0状态，由业务自行处理
            return true;
        }
        if (t.getData() == null){
            return true;
        }
        return false;
    }

    /**
     * Only an HttpException, meaning a non-2xx response, gets any handling. Other failures, such
     * as network exceptions, are only logged. Nothing is shown while a login screen is in front.
     */
    @Override
    public void onError(Throwable e) {
        MyLog.d("HttpLogger", "http error : "+e.getMessage());
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            Activity activity = AppManager.getInstance().currentActivity();
            if (activity instanceof LoginActivity || activity instanceof GuestLoginActivity) return;
            switch (exception.code()){
                case CODE_BLOCKED:
                    MyLog.show(LanguageManager.getText(LangKey.anchor_block, R.string.anchor_block));
                    break;
                case CODE_ANCHOR_BUSY: //当前呼叫的主播忙
                    MyLog.show(LanguageManager.getText(LangKey.anchor_busy, R.string.anchor_busy));
                    break;
                case CODE_ANCHOR_DISTURB: //主播免打扰
                    MyLog.show(LanguageManager.getText(LangKey.anchor_disturb, R.string.anchor_disturb));
                    break;
                case CODE_ANCHOR_OFFLINE: //主播离线
                    MyLog.show(LanguageManager.getText(LangKey.anchor_offline, R.string.anchor_offline));
                    break;
                case CODE_BALANCE_INSUFFICIENT: //用户余额通话时长不足
                    DialogManager.getInstance().showGoodRechargeDialog(activity);
                    break;
                // An expired token opens LoginActivity in a new task that replaces the back stack,
                // then clears the stored user info.
                case CODE_WRONG_AUTHORIZATION: //令牌错误
                    MyLog.show(LanguageManager.getText(LangKey.token_expired, R.string.token_expired));
                    CoreMisc.jumpToActivity(MyApp.context, LoginActivity.class, Integer.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), null);
                    G.clearUserInfo();
                    break;
                // A 404 shows nothing. Any status not listed shows the generic network error.
                case CODE_NOT_FOUND: //未找到
                    break;
                default:
                    MyLog.show(LanguageManager.getText(LangKey.network_error, R.string.network_error));
                    break;
            }
        }
    }
}
