/*
 * Handles session work for the app around the server calls. saveUserData copies fetched or cached
 * UserData into static fields of MyApp, NetworkUtils, ImageLoadUtil and DTManger. For fresh data
 * it also writes the credentials with SP, and then it starts the RTC engine and the RongCloud
 * core. getUserInfo fetches that data at launch, falls back to checkLocalData's cached copy, and
 * then routes to GuestLoginActivity or MainActivity. getGiftList stores gifts in the static gift
 * field and then runs getResourceList, which queues missing resource files through FileDownloader
 * on a background thread. logout, deleteAccount and clearUserInfo tear the session down, and most
 * requests here read MyApp.accessToken and MyApp.userId, so saveUserData has to run first.
 */
package com.dradebex.app.utils;

import ai.cyrelio.analytics.DTAnalytics;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.GiftBean;
import com.dradebex.app.bean.RelationDataBean;
import com.dradebex.app.bean.ResourceBean;
import com.dradebex.app.bean.UserConfigBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.GuestLoginActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.google.GooglePay;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.ForegroundServiceConfig;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public class G {

    public static int anchor_id;
    public static HashMap<String, UserInfo> userInfo = new HashMap<String, UserInfo>();

      /**
       * Last gift list received by getGiftList. It stays null until the first usable response and
       * is replaced by each later one.
       */
      public static GiftBean gift;

      /**
       * TextUtils.isEmpty treats null and "" alike, so all four values must be non-empty.
       * saveUserData writes these four keys only for freshly fetched data, and clearUserInfo
       * removes all of them, so a cached-only session or a logged-out one returns false.
       */
      public static boolean hasLogin() {
            return !TextUtils.isEmpty(SP.getS(K.userId)) && !TextUtils.isEmpty(SP.getS(K.accessToken)) && !TextUtils.isEmpty(SP.getS(K.rtcId)) && !TextUtils.isEmpty(SP.getS(K.appId));
      }

      public static void getGiftList(final CallBack<GiftBean> callBack) {
            // Copies the shared NetworkUtils.map so that adding uid leaves the common parameters
            // of other requests untouched.
            Map<String, Object> map = new HashMap<String, Object>(NetworkUtils.map);
            map.put("uid", MyApp.userId);
            NetworkUtils.getGiftListResult(MyApp.accessToken, map)
                    .safeSubscribe(new MyObserver<GiftBean>() {
                          @Override
                          public void onNext(GiftBean giftBean) {
                                // When isNull flags the bean, the previous gift stays and
                                // getResourceList is not called.
                                if (isNull(giftBean)) {
                                      return;
                                }
                                gift = giftBean;
                                if (callBack != null) {
                                      callBack.onSuccess(giftBean);
                                }
                                // Resource sync is chained to a gift response, so a failed gift
                                // request also skips the resource check.
                                getResourceList();
                          }

                          @Override
                          public void onComplete() {
                          }
                    });
      }

      private static void getResourceList() {
            Map<String, Object> map = new HashMap<String, Object>(NetworkUtils.getUserMap());
            // An md5 exists only after download found every listed file already fetched. Before
            // that, no md5 parameter is sent.
            String localMd5 = SP.getS(K.resource_md5);
            if (!localMd5.isEmpty()) {
                  map.put("md5", localMd5);
            }
            NetworkUtils.getResourceListResult(MyApp.accessToken, map)
                    .safeSubscribe(new MyObserver<ResourceBean>() {
                          @Override
                          public void onNext(ResourceBean resourceBean) {
                                // The checks and the FileDownloader setup run on a new thread
                                // rather than inside the observer callback.
                                new Thread(new Runnable() {
                                      @Override
                                      public void run() {
                                            if (isNull(resourceBean)) {
                                                  MyLog.d("resource bean is null");
                                                  return;
                                            }
                                            if (resourceBean.getData().getList() == null || resourceBean.getData().getList().isEmpty()) {
                                                  MyLog.d("resource list is null");
                                                  return;
                                            }
                                            // download receives getSortList, while only getList
                                            // was checked for emptiness above.
                                            List<ResourceBean.Data.ListElement> list = resourceBean.getData().getSortList();
                                            if (list != null && !list.isEmpty()) {
                                                  // FileDownloader is configured with a foreground
                                                  // service, so the sync is skipped while the app is
                                                  // in the background. Because getResourceList is only
                                                  // reached from getGiftList, the next gift response
                                                  // retries it.
                                                  if (MyApp.getInstance().isBack()) {
                                                        MyLog.d("应用在后台，无法启动前台服务");
                                                  } else {
                                                        // Any exception from setting up or starting the
                                                        // downloader is logged, and this sync run ends.
                                                        try {
                                                              download(list, resourceBean.getData().getMd5());
                                                        } catch (Exception e) {
                                                              MyLog.d("启动前台服务异常 e->" + e);
                                                        }
                                                  }
                                            }
                                      }
                                }).start();
                          }

                          @Override
                          public void onComplete() {
                          }
                    });
      }

      /**
       * Reconfigures FileDownloader on every call with 15000 ms connect and read timeouts, two
       * network threads and a foreground notification. It then queues only the URLs not yet
       * recorded under K.download_list and runs them one after another.
       */
      private static void download(List<ResourceBean.Data.ListElement> list, String md5) {
            // The channel id matches notificationChannelId in the config below, so the
            // notification uses the channel the service config names.
            Notification notification = new NotificationCompat.Builder(MyApp.context, "aida_download")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("Downloading resources")
                    .setContentTitle("Downloading files required for the app.")
                    .build();
            ForegroundServiceConfig config = new ForegroundServiceConfig.Builder()
                    .notification(notification)
                    .notificationChannelId("aida_download") // 通知通道ID
                    .notificationChannelName("name")
                    .needRecreateChannelId(false)
                    .notificationId(R.mipmap.ic_launcher)
                    .build();
            FileDownloader.setupOnApplicationOnCreate(MyApp.getInstance())
                    .connectionCreator(new FileDownloadUrlConnection
                            .Creator(new FileDownloadUrlConnection.Configuration()
                            .connectTimeout(15000) // set connection timeout.
                            .readTimeout(15000) // set read timeout.
                    ))
                    .maxNetworkThreadCount(2)
                    .foregroundServiceConfig(config)
                    .commit();

            FileDownloadListener queueTarget = new FileDownloadListener() {
                  @Override
                  protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                  }

                  @Override
                  protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                  }

                  @Override
                  protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                  }

                  // Both blockComplete and completed add the URL to K.download_list, so a finished
                  // URL is skipped by the next download run.
                  @Override
                  protected void blockComplete(BaseDownloadTask task) {
                        MyLog.d("blockComplete task url-->" + task.getUrl());
                        SP.addStringSet(K.download_list, task.getUrl());
                  }

                  @Override
                  protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        MyLog.d("retry task id-->" + task.getId());
                  }

                  @Override
                  protected void completed(BaseDownloadTask task) {
                        MyLog.d("completed task url-->" + task.getUrl() + ",filename:" + task.getFilename());
                        SP.addStringSet(K.download_list, task.getUrl());
                        // Tag 13 holds the name chosen when the task was created. For example,
                        // resource id 7 of type 1 becomes gift7.mp4, while other types keep the
                        // resource's own name.
                        String filename = (String) task.getTag(13);
                        //重命名文件
                        String newPath = task.getPath().replace(task.getFilename(), filename);
                        new File(task.getPath()).renameTo(new File(newPath));
                        MyLog.d("file renameTo" + newPath);
                        // Tag 12 is the resource type. Only type 2 files get their renamed path
                        // added to K.download_show.
                        if (2 == (int) task.getTag(12)) {
                              //来电秀
                              SP.addStringSet(K.download_show, newPath);
                              MyLog.d("来电秀已下载" + newPath);
                        }
                  }

                  @Override
                  protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        MyLog.d("paused task id-->" + task.getId());
                  }

                  @Override
                  protected void error(BaseDownloadTask task, Throwable e) {
                        MyLog.d("error task id-->" + task.getId() + " ,error info--> " + e);
                  }

                  @Override
                  protected void warn(BaseDownloadTask task) {
                        MyLog.d("warn task id-->" + task.getId());
                  }
            };
            // Every queued task reports to the single queueTarget listener above.
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            boolean allDownload = true;
            // URLs already recorded are not queued again, so each file is fetched once across
            // runs. Each missing one becomes a task with a filename header plus tags 12 and 13 for
            // completed.
            Set<String> stringSet = SP.getStringSet(K.download_list);
            for (int i = 0; i < list.size(); i++) {
                  if (stringSet.contains(list.get(i).getUrl())) {
                        MyLog.d("已下载-->" + list.get(i).getUrl());
                  } else {
                        tasks.add(FileDownloader.getImpl().create(list.get(i).getUrl())
                                .addHeader("filename", "gift" + list.get(i).getId())
                                .setTag(12, list.get(i).getResource_type())
                                .setTag(13, list.get(i).getResource_type() == 1 ? "gift" + list.get(i).getId() + ".mp4" : list.get(i).getName()));
                        allDownload = false;
                  }
            }
            // The md5 is saved only when nothing needed downloading. A run that queues even one
            // task leaves the old md5 (or none), so the next getResourceList sends that and the
            // list is checked again.
            if (allDownload) {
                  //已全部下载，md5存入本地
                  SP.setS(K.resource_md5, md5);
            }
            // Progress callbacks are turned off, and each failing task is retried once.
            queueSet.disableCallbackProgressTimes();
            queueSet.setAutoRetryTimes(1);
            // Tasks run one at a time in list order. start is still called when tasks is empty.
            queueSet.downloadSequentially(tasks);
            queueSet.start();
      }

      //绑定google账号
      public static void bindGoogle(String authId, String authToken, NoDataCallBack callBack) {
            // The credentials go as a JSON body such as {"auth_id":"a","auth_token":"t"}, and the
            // user parameters from getUserMap are passed separately.
            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("auth_id", authId);
            bodyMap.put("auth_token", authToken);
            String body = new Gson().toJson(bodyMap);
            NetworkUtils.userBindGoogleResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(body, NetworkUtils.mediaType))
                    .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                          @Override
                          public void onNext(BaseDataBean<String> stringBaseDataBean) {
                                // Any onNext is treated as success: the response code is not read
                                // before the success text and the callback.
                                MyLog.show(LanguageManager.getText(LangKey.bind_success, R.string.bind_success));
                                if (callBack != null) {
                                      callBack.onSuccess();
                                }
                          }

                          @Override
                          public void onError(Throwable e) {
                                // Errors go only to MyObserver's own handling, and callBack is not
                                // notified.
                                super.onError(e);
                          }

                          @Override
                          public void onComplete() {
                          }
                    });
      }


      /**
       * Opens LoginActivity first, clearing the task stack, and then reports the logout.
       * clearUserInfo runs in both onNext and onError, so local sign-out happens whichever way the
       * report ends.
       */
      public static void logout(Context context) {
            CoreMisc.jumpToActivity(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
            Map<String, Object> map = new HashMap<String, Object>(NetworkUtils.map);
            map.put("uid", MyApp.userId);
            NetworkUtils.userLogoutResult(MyApp.accessToken, map)
                    .safeSubscribe(new MyObserver<RelationDataBean>() {
                          @Override
                          public void onNext(RelationDataBean relationDataBean) {
                                MyLog.show(context.getResources().getString(R.string.logout_success));
                                clearUserInfo();
                          }

                          @Override
                          public void onError(Throwable e) {
                                super.onError(e);
                                MyLog.d("登出上报失败，清理本地数据");
                                clearUserInfo();
                          }

                          @Override
                          public void onComplete() {
                          }
                    });
      }

      //删除用户账号
      public static void deleteAccount(Context context) {
            Map<String, Object> map = new HashMap<String, Object>(NetworkUtils.map);
            map.put("uid", MyApp.userId);
            // Unlike logout, nothing is cleared and no navigation happens if the request fails.
            // Only onNext clears conversations and user info, then opens LoginActivity.
            NetworkUtils.deleteAccountResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<RelationDataBean>() {
                  @Override
                  public void onNext(RelationDataBean relationDataBean) {
                        MyLog.show(context.getResources().getString(R.string.delete_account_success));
                        //清理融云数据
                        RongCloudHelper.getInstance().clearAllConversations();
                        //清理本地数据
                        G.clearUserInfo();
                        //跳转登录界面
                        CoreMisc.jumpToActivity(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                  }

                  @Override
                  public void onComplete() {
                  }
            });
      }

      /**
       * Tears down session-scoped state in order: the dialog queue, log upload, the socket service
       * and WebSocket, the activity stack, call matching, the RongCloud connection, app fields,
       * the GooglePay connection, the RTC engine and DTManger. It then removes the stored
       * credentials so that hasLogin returns false.
       */
      public static void clearUserInfo() {
            MyLog.d("clearUserInfo");
            DialogManager.getInstance().getQueue().clear();
            DialogManager.resetManager();
            FileUtils.upload(new File(MyApp.context.getFilesDir(), FileUtils.LOG_FILE_NAME));
            MyApp.getInstance().stopSocketService(MyApp.context);
            WebSocket.getWebSocket().disconnect();
            AppManager.getInstance().clearTask();
            MatchCallManager.reset();
            RongCoreClient.getInstance().disconnect();
            MyApp.getInstance().clearInfo();
            GooglePay.getInstance().endConnection();
            EngineManager.getInstance().destroyRtcEngine();
            DTManger.getInstance().clear();
            // K.userConfig, K.dt_app_id, K.dt_server_url, K.resource_md5 and the download records
            // are not removed, so they carry over to the next login.
            SP.remove(K.userData, K.userId, K.appId, K.rtcId, K.accessToken, K.rongcloudToken, K.rongcloudAppID);
      }

      /**
       * Launch routing. A response with CODE_SUCCESS is saved, and the activity is replaced by
       * GuestLoginActivity when register_update is 1, otherwise by MainActivity. Any other code, a
       * response flagged by isNull, or a request error falls back to checkLocalData.
       */
      public static void getUserInfo(Activity activity) {
            Map<String, Object> map = new HashMap<String, Object>(NetworkUtils.map);
            map.put("uid", MyApp.userId);
            NetworkUtils.getUserInfoResult(MyApp.accessToken, map)
                    .safeSubscribe(new MyObserver<UserData>() {
                          @Override
                          public void onNext(UserData userData) {
                                if (!isNull(userData) && userData.getCode() == MyObserver.CODE_SUCCESS) {
                                      saveUserData(userData);
                                      if (userData.getData().getUser().getRegister_update() == 1) {
                                            //未补全信息
                                            CoreMisc.jumpToActivity(activity, GuestLoginActivity.class);
                                            activity.finish();
                                      } else {
                                            CoreMisc.jumpToActivity(activity, MainActivity.class);
                                            activity.finish();
                                      }
                                } else {
                                      checkLocalData(activity);
                                }
                          }

                          @Override
                          public void onError(Throwable e) {
                                super.onError(e);
                                checkLocalData(activity);
                          }

                          @Override
                          public void onComplete() {
                          }
                    });
      }

      /**
       * Restores the cached UserData with isLocalData true, so the static fields are rebuilt
       * without rewriting SP or checking the Firebase token. With no cache nothing happens and the
       * activity stays open.
       */
      private static void checkLocalData(Activity activity) {
            UserData localData = getUserData();
            if (localData != null) {
                  Administrator.getInstance().setUserData(localData);
                  saveUserData(localData, true);
                  if (localData.getData().getUser().getRegister_update()==1) {
                        //未补全信息
                        CoreMisc.jumpToActivity(activity, GuestLoginActivity.class);
                        activity.finish();
                  } else {
                        CoreMisc.jumpToActivity(activity, MainActivity.class);
                        activity.finish();
                  }
            }
      }

      /**
       * Returns null when nothing is stored under K.userData. Otherwise Gson rebuilds the object
       * from the JSON written by saveUserData.
       */
      public static UserData getUserData() {
            String json = SP.getJsonData(K.userData);
            if (json.isEmpty()) {
                  return null;
            } else {
                  return new Gson().fromJson(json, UserData.class);
            }
      }

      /**
       * Same Gson JSON round trip as the user data, under K.userConfig. getUserConfig returns null
       * when nothing is stored.
       */
      public static void saveUserConfig(UserConfigBean bean) {
            SP.setJsonData(K.userConfig, new Gson().toJson(bean));
      }
      public static UserConfigBean getUserConfig() {
            String json = SP.getJsonData(K.userConfig);
            if (json.isEmpty()) {
                  return null;
            } else {
                  return new Gson().fromJson(json, UserConfigBean.class);
            }
      }

      /**
       * Default for freshly fetched data: the JSON and the credential keys are written with SP as
       * well.
       */
      public static void saveUserData(UserData userData) {
            saveUserData(userData, false);
      }

      /**
       * isLocalData true means userData came from the cache, so the JSON and credential keys are
       * not written again and the Firebase token check is skipped. In both cases the in-memory
       * fields, the RTC engine and the RongCloud core are set up.
       */
      public static void saveUserData(UserData userData, boolean isLocalData) {
            MyLog.d(G.class, "onNext---> " + userData);
            // refresh_time is stamped with the current time, so freshly stored JSON carries the
            // moment it was saved.
            userData.getData().setRefresh_time(System.currentTimeMillis());
            Administrator.getInstance().setUserData(userData);
            if (!isLocalData) {
                  SP.setJsonData(K.userData, new Gson().toJson(userData));
            }
            // A NullPointerException from any missing nested field ends this block. Fields
            // assigned before it keep their new values, so the session can be left partly updated.
            try {
                  String id = userData.getData().getUser().getId();
                  String balance = userData.getData().getUser().getBalance();
                  String accessToken = userData.getData().getAccessToken();
                  String appId = String.valueOf(userData.getData().getUser().getApp_id());
                  String rtcId = userData.getData().getConfig().getAgoraConfig().getAppID();
                  String rongcloudToken = userData.getData().getUser().getRongcloudToken();
                  String rongcloudAppID = userData.getData().getUser().getRongcloudAppID();
                  String dt_app_id = userData.getData().getConfig().getDt_app_id();
                  String dt_server_url = userData.getData().getConfig().getDt_server_url();
                  MyLog.d(G.class, "userId : " + id);
                  MyLog.d(G.class, "rtcID : " + rtcId);
                  MyLog.d(G.class, "rongcloudAppID : " + rongcloudAppID);
                  MyLog.d(G.class, "dt_app_id : " + dt_app_id);
                  MyLog.d(G.class, "dt_server_url : " + dt_server_url);

                  MyApp.isVip.setValue(userData.getData().getUser().getUser_vip().is_vip());
                  MyApp.balance = balance;
                  MyApp.cdn = userData.getData().getConfig().getCdn();
                  MyApp.level = userData.getData().getUser().getLevel();
                  MyApp.userId = id;
                  MyApp.accessToken = accessToken;
                  MyApp.appId = appId;
                  // NetworkUtils.appID is assigned before NetworkUtils.initMap is called, so
                  // initMap sees the new app id.
                  NetworkUtils.appID = appId;
                  NetworkUtils.initMap();
                  MyApp.rtcId = rtcId;
                  MyApp.rongcloudToken = rongcloudToken;
                  MyApp.rongcloudAppID = rongcloudAppID;
                  // A "?" is prefixed to each image parameter; for example, a config value w=200
                  // becomes ?w=200.
                  ImageLoadUtil.List_param = "?" + userData.getData().getConfig().getList_param();
                  ImageLoadUtil.Detail_param = "?" + userData.getData().getConfig().getDetail_photo_param();
                  ImageLoadUtil.Thumb_param = "?" + userData.getData().getConfig().getThumb_param();
                  DTManger.dt_app_id = dt_app_id;
                  DTManger.dt_server_url = dt_server_url;
                  if (!isLocalData) {
                        SP.setS(K.userId, id);
                        SP.setS(K.accessToken, accessToken);
                        SP.setS(K.appId, appId);
                        SP.setS(K.rtcId, rtcId);
                        SP.setS(K.rongcloudToken, rongcloudToken);
                        SP.setS(K.rongcloudAppID, rongcloudAppID);
                        SP.setS(K.dt_app_id, dt_app_id);
                        SP.setS(K.dt_server_url, dt_server_url);

                        // The server's stored token is passed in and compared with the device's
                        // token.
                        getFirebaseToken(userData.getData().getUser().getFirebase_token());
                  }
                  MyLog.d("RongCloudHelper", "id-->" + rongcloudAppID);
                  // Runs after the static fields are set, because createRtcEngine uses rtcId and
                  // initRongCloudConfig reads MyApp.rongcloudAppID and MyApp.rongcloudToken.
                  EngineManager.getInstance().createRtcEngine(rtcId);
                  initRongCloudConfig();
                  // If setAccountId throws, for example because analytics has not been
                  // initialised, the error is logged and the rest of saveUserData still completes.
                  try {
                        DTAnalytics.setAccountId(MyApp.userId);
                  } catch (Exception e) {
                        MyLog.d("dt未初始化");
                  }
            } catch (NullPointerException e) {
                  MyLog.d("字段为空");
            }
      }

      public static void initRongCloudConfig() {
            RongCloudHelper.getInstance().initRongCore(MyApp.rongcloudAppID, MyApp.rongcloudToken);
      }

      /**
       * Does nothing when offline. Otherwise the token is fetched asynchronously, and only a
       * successful result that differs from user_token is uploaded. A null user_token counts as
       * different, so the token is sent.
       */
      public static void getFirebaseToken(String user_token) {
            if (isNetConnected(MyApp.context)) {
                  FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                              if (!task.isSuccessful()) {
                                    MyLog.d("firebase", "task is failed-->");
                                    return;
                              }
                              String token = task.getResult();
                              MyLog.d("firebase", "token received");
                              if (!token.equals(user_token)) {
                                    //更新数据
                                    updateFirebaseToken(token);
                              }
                        }
                  });
            }
      }

      /**
       * Sends an update of updateType 1 that carries only firebase_token, and the response is
       * ignored.
       */
      private static void updateFirebaseToken(String token) {
            Map<String, Object> map = new HashMap<>();
            map.put("firebase_token", token);
            map.put("updateType", 1);
            String json = new Gson().toJson(map);
            NetworkUtils.updateUserInfoResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<UserData>() {
                  @Override
                  public void onNext(UserData userData) {

                  }

                  @Override
                  public void onComplete() {

                  }
            });
      }

      /**
       * True only when there is an active network and it reports available. getActiveNetworkInfo
       * returns null when no network is active.
       */
      public static boolean isNetConnected(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
      }
}
