/*
 * Wraps the relation, list and gift endpoints. Each public method copies the shared
 * NetworkUtils.map query, adds the current uid, calls a NetworkUtils observable with
 * MyApp.accessToken and subscribes with a MyObserver. A successful relation change is reported
 * either through the caller's callback or through a localized message, and then a RelationEvent
 * carrying the new status is posted. Gift sending first resolves the gift id and resource id from
 * the cached G.gift list, fetching that list when it is absent. It then posts the gift and, on
 * success, plays a locally cached animation if one exists.
 */
package com.dradebex.app.net;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.dradebex.app.R;
import com.dradebex.app.bean.GiftBean;
import com.dradebex.app.bean.RelationDataBean;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.bean.anchor.AnchorRelationBean;
import com.dradebex.app.idl.HttpCallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.GiftAnimDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.event.RelationEvent;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

public class RelationHttp {
    public static List<AnchorDetailBean.Data> followList;
    public static List<AnchorDetailBean.Data> blockList;


    /**
     * 关系变更操作
     *
     * @param context
     * @param id      被操作者id
     * @param action  block/cancel_block/follow/cancel_follow
     */
    public static void changeRelation(String action, int id, Context context) {
        // Delegates with a null callback, so the per-action success message is shown, and for
        // block an Activity context is finished.
        changeRelation(action, id, context, null);
    }


    /**
     * 请求接口
     *
     * @param action
     * @param id
     * @param callBack
     */
    public static void changeRelation(String action, int id, Context context, ChangeRelationCallBack callBack) {

        // Copies the shared base query so that adding uid here leaves NetworkUtils.map itself
        // unchanged.
        HashMap map = new HashMap(NetworkUtils.map);
        map.put("uid", MyApp.userId);

        Gson gson = new Gson();


        // The JSON body carries only the target id, e.g. id 42 gives {"peerId":42}; the action
        // string is passed separately to NetworkUtils.
        Map json_map = new HashMap();
        json_map.put("peerId", id);

        String body = gson.toJson(json_map);


        Observable<RelationDataBean> observable = NetworkUtils.userRelationChangeResult(action, MyApp.accessToken, map, RequestBody.create(body, NetworkUtils.mediaType));

        observable.safeSubscribe(new MyObserver<RelationDataBean>() {

            @Override
            public void onNext(@NonNull RelationDataBean relationDataBean) {
                // With no caller callback, the outcome is reported here per action, and an
                // unrecognised action shows nothing. Blocking also closes the screen when the
                // context is an Activity.
                if (callBack == null) {
                    switch (action) {
                        case "block":
                            MyLog.show(LanguageManager.getText(LangKey.blocking_successfully, R.string.blocking_successfully));
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                            break;
                        case "cancel_block":
                            MyLog.show(LanguageManager.getText(LangKey.unBlocking_successfully, R.string.unBlocking_successfully));
                            break;
                        case "follow":
                            MyLog.show(LanguageManager.getText(LangKey.following_successfully, R.string.following_successfully));
                            break;
                        case "cancel_follow":
                            MyLog.show(LanguageManager.getText(LangKey.unfollowing_successfully, R.string.unfollowing_successfully));
                            break;
                        default:
                            break;
                    }
                } else {
                    callBack.onChangeRelationSuccess();
                }

                // Derives the status from the returned flags, with follow taking priority:
                // isFollow true gives follow; otherwise isBlock false gives normal, and isBlock
                // true keeps block.
                String status = "block";
                if (relationDataBean.getData().isFollow()) {
                    status = "follow";
                } else if (!relationDataBean.getData().isBlock()) status = "normal";

                // Posted on every successful response, whether or not a callback was given, with
                // the peer id as a string.
                CoreMisc.postEvent(new RelationEvent(status, String.valueOf(id),
                        relationDataBean.getData().getShowRelation()));

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface ChangeRelationCallBack {
        void onChangeRelationSuccess();
    }

    /**
     * @param relation
     * @param cursor   没有就传null
     * @param observer
     */
    public static void getRelationList(String relation, String cursor, MyObserver<AnchorRelationBean> observer) {
        // The default page size is 20; pass a null cursor for the first page.
        getRelationList(relation, cursor, 20, observer);
    }

    /**
     * Puts uid, the cursor (only when non-null) and size into the query. The caller's observer is
     * handed straight to the request, so all result and error handling belongs to the caller.
     */
    public static void getRelationList(String relation, String cursor, int size, MyObserver<AnchorRelationBean> observer) {
        HashMap map = new HashMap(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        if (cursor != null) {
            map.put("cursor", cursor);
        }
        map.put("size", size);

        Observable<AnchorRelationBean> observable = NetworkUtils.getRelationListResult(relation, MyApp.accessToken, map);

        observable.safeSubscribe(observer);
    }


    public static void getAnchorList(int home_page_type, HttpCallBack<AnchorData> callback) {
        // Both shorter overloads end in the four-argument form with a null cursor; this one uses a
        // page size of 20.
        getAnchorList(home_page_type, callback, 20);
    }

    public static void getAnchorList(int home_page_type, HttpCallBack<AnchorData> callback, int pageSize) {
        getAnchorList(home_page_type, null, callback, pageSize);
    }

    public static void getAnchorList(int home_page_type, String cursor, HttpCallBack<AnchorData> callback, int pageSize) {
        HashMap map = new HashMap(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("size", pageSize);
        map.put("home_page_type", home_page_type);
        if (cursor != null) {
            map.put("cursor", cursor);
        }

        Observable<AnchorData> observable = NetworkUtils.getAnchorListResult(MyApp.accessToken, map);
        observable.safeSubscribe(new MyObserver<AnchorData>() {
            @Override
            public void onNext(@NonNull AnchorData anchorData) {
                // When isNull flags the result, onSuccess is skipped, while onComplete is still
                // forwarded separately.
                if (isNull(anchorData)) return;
                callback.onSuccess(anchorData);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the caller is told through onError, which
                // takes no argument.
                super.onError(e);
                callback.onError();
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }


    public static void sendGift(Context context, String giftIcon, int anchor_id, String call_id, NoDataCallBack callBack, ChangeRelationCallBack failCallBack) {
        Map json_msg = new HashMap();

        // An AtomicInteger serves as a mutable holder so the lambda below can set it; it stays 0
        // when no gift matches.
        AtomicInteger resource_id = new AtomicInteger();
        // Uses the cached gift list when present; otherwise it fetches the list and runs the same
        // lookup in the callback, so postGift runs after the lookup in both branches.
        if (G.gift != null) {
            for (GiftBean.DataBean.ListBean gift : G.gift.getData().getList()) {
                // Matches by icon string and stops at the first hit; with no match, json_msg has
                // no gift_id.
                if (gift.getIcon().equals(giftIcon)) {
                    json_msg.put("gift_id", gift.getId());
                    resource_id.set(gift.getResource_id());
                    break;
                }
            }
            postGift(context, anchor_id, call_id, json_msg, resource_id, callBack, failCallBack);
        } else {

            G.getGiftList(bean -> {
                for (GiftBean.DataBean.ListBean gift : bean.getData().getList()) {
                    if (gift.getIcon().equals(giftIcon)) {
                        resource_id.set(gift.getResource_id());

                        json_msg.put("gift_id", gift.getId());
                        break;
                    }
                }
                postGift(context, anchor_id, call_id, json_msg, resource_id, callBack, failCallBack);
            });
        }
    }

    private static void postGift(Context context, int anchor_id, String call_id, Map json_msg, AtomicInteger resource_id, NoDataCallBack callBack, ChangeRelationCallBack failCallBack) {
        // call_id is added only when present, so a gift sent outside a call omits it.
        if (call_id != null) {
            json_msg.put("call_id", call_id);
        }

        // An anchor_id of 0 means none was given, and G.anchor_id is used instead.
        if (anchor_id == 0) {
            json_msg.put("anchor_id", G.anchor_id);
        } else {
            json_msg.put("anchor_id", anchor_id);
        }

        Gson gson = new Gson();
        String body = gson.toJson(json_msg);

        HashMap map = new HashMap(NetworkUtils.map);
        map.put("uid", MyApp.userId);


        Observable<RelationDataBean> observable = NetworkUtils.sendGiftResult(MyApp.accessToken, map, RequestBody.create(body, NetworkUtils.mediaType));
        observable.safeSubscribe(new MyObserver<RelationDataBean>() {

            @Override
            public void onNext(@NonNull RelationDataBean relationDataBean) {
                // Insufficient balance opens the recharge dialog tagged call_send_gift and reports
                // failure through failCallBack. Response codes other than this one and success do
                // nothing here.
                if (relationDataBean.getCode() == CODE_BALANCE_INSUFFICIENT) {
                    DialogManager.getInstance().showGoodRechargeDialog(context, "call_send_gift", anchor_id);

                    if (failCallBack != null) {
                        failCallBack.onChangeRelationSuccess();
                    }
                } else if (relationDataBean.getCode() == CODE_SUCCESS) {

                    String ExternalPath;
                    // Prefers the app's external cache directory and falls back to shared external
                    // storage when it is unavailable.
                    if (context.getExternalCacheDir() != null) {
                        ExternalPath = context.getExternalCacheDir().getAbsolutePath();
                    } else {
                        ExternalPath = Environment.getExternalStorageDirectory().getPath();
                    }
                    // The animation is looked up by resource id, e.g. resource_id 12 gives
                    // <dir>/gift12.mp4; the AtomicInteger prints as its number.
                    File file = new File(ExternalPath + "/gift" + resource_id + ".mp4");

                    // With no cached file, only the send_success message is shown; with one, the
                    // animation dialog plays instead. Either way callBack.onSuccess runs.
                    if (!file.exists()) {
                        MyLog.show(LanguageManager.getText(LangKey.send_success, R.string.send_success));
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        MyLog.d("resource_path--> " + file.getAbsolutePath());

                        new GiftAnimDialog(context, file).show();
                        if (callBack != null)
                            callBack.onSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Request or parsing errors are reported through failCallBack's only method, the
                // same one used for the balance failure above.
                if (failCallBack != null) {
                    failCallBack.onChangeRelationSuccess();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
