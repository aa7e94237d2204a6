/*
 * Wraps the RongCloud IM SDK in a lazily created singleton. initRongCore initialises the core
 * client, connects with a token, and registers custom message types, an image engine, a block
 * listener and a receive listener (added once). A successful database open and every received
 * message call refreshConversationList. That method pages conversations, routes the one with
 * target ID "8888" to serviceConversationLiveData and publishes the rest to
 * conversationListLiveData with system conversations first. Static fields isConnect, timeStamp and
 * count are shared across calls, and count only grows. The remaining methods are thin wrappers
 * over SDK calls for reading, clearing, pinning and marking conversations read; several ignore
 * errors and a few only log them.
 */
package com.dradebex.app.rong;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dradebex.app.R;
import com.dradebex.app.bean.WebSocketMsgBean;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.rong.message.AlbumContent;
import com.dradebex.app.rong.message.AskGiftContent;
import com.dradebex.app.rong.message.CmdContent;
import com.dradebex.app.rong.message.ForMeRechargeContent;
import com.dradebex.app.rong.message.ImageMessage;
import com.dradebex.app.rong.message.SendGiftContent;
import com.dradebex.app.rong.message.SystemContent;
import com.dradebex.app.rong.message.SystemGiftContent;
import com.dradebex.app.rong.message.UnLockAlbumContent;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.utils.CmdProgress;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.StringUtils;
import com.dradebex.app.utils.event.MessageEvent;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.CommandMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection credentials and the listener flag are instance fields, while connection state, paging
 * and LiveData are static, so they outlive any one caller.
 */
public class RongCloudHelper {

    public static final String TAG = "RongCloudHelper";
    private static RongCloudHelper instance;

    private RongCloudHelper() {

    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static RongCloudHelper getInstance() {
        if (instance == null) {
            instance = new RongCloudHelper();
        }
        return instance;
    }

    /**
     * Set true before the connect attempt starts, so it means "connection started" until a
     * callback corrects it. It is reset to false by a connect error, a failed database open and
     * clearAllConversations.
     */
    private static boolean isConnect = false;//当前连接状态

    private String rongcloudAppID;
    private String rongcloudToken;
    /**
     * initRongCore can run again when the token changes or the connection drops. This flag keeps
     * that rerun from adding a second receive listener, which would refresh the list and post
     * events twice per message.
     */
    private boolean receiveListenerAdded = false;//接收监听只注册一次

    /**
     * Compared with BlockedMessageInfo.getExtra() in the block listener to pick the toast-and-fail
     * path.
     */
    private static final String SENSITIVE_WORD = "1005";//错误码，敏感字
    /**
     * Compared with getExtra() to pick the recharge or VIP path, which runs only inside
     * ConversationActivity.
     */
    private static final String COIN_INSUFFICIENT = "1008";//错误码，金币不足


    /**
     * Updated during each refresh whenever a conversation with target ID "8888" is present;
     * nothing here clears it.
     */
    public static MutableLiveData<Conversation> serviceConversationLiveData = new MutableLiveData<>();//客服会话，固定ID 8888
    public static MutableLiveData<List<Conversation>> conversationListLiveData = new MutableLiveData<>();//会话列表

    /**
     * Never reassigned in this class, so every page request starts from 0 and paging works by
     * widening count instead of moving the start.
     */
    private static long timeStamp = 0;//会话列表分页起始时间戳
    /**
     * Starts at 10, and each refreshConversationList(true) adds perCount: two "load more" calls
     * ask for 30. It is never reset, so later plain refreshes keep the enlarged size.
     */
    private static int count = 10;//会话列表数量
    private static final int perCount = 10;//每页请求数据条数

    /**
     * Passed to setCheckDuplicateMessage on every initialisation.
     */
    private static boolean enableCheck = true;//启用消息去重功能

    /**
     * 初始化并连接服务器，相同的 AppID 和 token 已连接时不重复初始化
     *
     * @param rcToken 从服务端获取的 token
     */
    public void initRongCore(final String rcAppID, final String rcToken) {
        // Skips re-initialising only when both stored values are set, match the new pair and
        // isConnect is true. A changed token or a dropped connection runs the setup again, but the
        // receive listener is added only once.
        if (StringUtils.isInit(rongcloudAppID) && StringUtils.isInit(rongcloudToken) && rongcloudAppID.equals(rcAppID) && rongcloudToken.equals(rcToken) && isConnect) {
            MyLog.d(TAG, "融云已初始化，无需重复");
            return;
        }
        // Setting this before connecting means a second call with the same pair made before any
        // callback arrives returns early.
        isConnect = true;
        rongcloudAppID = rcAppID;
        rongcloudToken = rcToken;

        // Uses the Singapore area code and turns push off for this client.
        InitOption initOption = new InitOption.Builder().setAreaCode(InitOption.AreaCode.SG).enablePush(false).build();
        RongCoreClient.init(MyApp.getInstance(), rcAppID, initOption);
        //消息重复处理
        RongCoreClient.getInstance().setCheckDuplicateMessage(enableCheck);

        // connect is asynchronous. The setup below runs straight away without waiting for
        // onSuccess, which is left empty.
        RongIMClient.connect(rcToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                MyLog.d(TAG, "error code-->" + errorCode.toString());
                isConnect = false;
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                // The conversation list is first loaded here, once the local database is open, not
                // in onSuccess.
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(code)) {
                    MyLog.d(TAG, "本地数据库打开，跳转到会话列表页面");
                    isConnect = true;

                    refreshConversationList(false);//更新会话列表

                } else {
                    MyLog.d(TAG, "数据库打开失败");
                    isConnect = false;
                }
            }

            @Override
            public void onSuccess(String userId) {
                //连接成功
            }
        });

        // Both portrait hooks send avatars through ImageLoadUtil with the same two flags, for the
        // conversation list and for the chat view alike.
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView, @Nullable Conversation conversation) {
                ImageLoadUtil.loadImage(context, imageView, uri, true, true);
            }

            @Override
            public void loadConversationPortrait(@NonNull Context context, @NonNull String uri, @NonNull ImageView imageView, @NonNull Message message) {
                ImageLoadUtil.loadImage(context, imageView, uri, true, true);
            }
        });

        // Each custom content class must be registered so the SDK can decode incoming messages
        // into these types. The receive listener's instanceof CmdContent check relies on this.
        ArrayList<Class<? extends MessageContent>> messageContents = new ArrayList<>();
        messageContents.add(AskGiftContent.class);//礼物申请自定义消息
        messageContents.add(SendGiftContent.class);//礼物自定义消息
        messageContents.add(SystemGiftContent.class);//系统礼物消息
        messageContents.add(SystemContent.class);//系统消息
        messageContents.add(CmdContent.class);//指令
        messageContents.add(ImageMessage.class);//图片消息
        messageContents.add(ForMeRechargeContent.class);//充值提示消息
        messageContents.add(AlbumContent.class);//相册消息
        messageContents.add(UnLockAlbumContent.class);//解锁相册消息
        RongIMClient.registerMessageType(messageContents);
        // The sensitive-word path shows a toast and marks the message failed. The coin path acts
        // only when the current activity is ConversationActivity; elsewhere the blocked message is
        // left as it is.
        RongIMClient.getInstance().setMessageBlockListener(data -> {
            if (data.getExtra().equals(SENSITIVE_WORD)) {//敏感词
                MyLog.show(LanguageManager.getText(LangKey.sensitive_word, R.string.sensitive_word));
                setSendState(data);
            }
            if (data.getExtra().equals(COIN_INSUFFICIENT) && AppManager.getInstance().currentActivity() != null && AppManager.getInstance().currentActivity() instanceof ConversationActivity) {//金币不足
                // When the user config allows in-chat recharge, a recharge dialog opens; otherwise
                // MyVipActivity starts with path "im". Both branches pass targetId parsed as an
                // int, so it must be numeric, and both mark the message failed.
                if (MyApp.getInstance().getUserConfig() != null && MyApp.getInstance().getUserConfig().getData().isShow_im_recharge_coin()) {
                    DialogManager.getInstance().showGoodRechargeDialog(AppManager.getInstance().currentActivity(), "im", Integer.parseInt(data.getTargetId()));
                    setSendState(data);
                } else {
                    Intent intent = new Intent(AppManager.getInstance().currentActivity(), MyVipActivity.class);
                    intent.putExtra("path", "im");
                    intent.putExtra("anchor_id", Integer.parseInt(data.getTargetId()));
                    AppManager.getInstance().currentActivity().startActivity(intent);
                    setSendState(data);
                }
            }
        });

        // Only the first initRongCore call gets past this check; reconnects reuse the listener
        // already registered.
        if (!receiveListenerAdded) {
        receiveListenerAdded = true;
        RongCoreClient.addOnReceiveMessageListener(new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                // Every incoming message refreshes the whole list before any type-specific
                // handling, so new chats and unread counts appear.
                refreshConversationList(false);//更新会话列表
                MyLog.d(TAG, "收到消息 类型-->" + message.getContent().toString());
                // CmdContent and the SDK's CommandMessage are handled the same way: the command
                // name plus JSON data parsed into a DataBean are passed to
                // CmdProgress.cmdEventProgress.
                if (message.getContent() instanceof CmdContent) {//自定义指令
                    CmdContent cmd = ((CmdContent) message.getContent());
                    String name = cmd.getName();
                    // Data that Gson cannot read is logged and skipped.
                    try {
                        WebSocketMsgBean.DataBean data = new Gson().fromJson(cmd.getData(), WebSocketMsgBean.DataBean.class);
                        CmdProgress.cmdEventProgress(name, data);
                    } catch (Exception e) {
                        MyLog.d(TAG, "融云消息解析错误-->" + cmd.getData());
                    }
                }
                if (message.getContent() instanceof CommandMessage) {//指令消息
                    CommandMessage cmd = ((CommandMessage) message.getContent());
                    String name = cmd.getName();
                    try {
                        WebSocketMsgBean.DataBean data = new Gson().fromJson(cmd.getData(), WebSocketMsgBean.DataBean.class);
                        CmdProgress.cmdEventProgress(name, data);
                    } catch (Exception e) {
                        MyLog.d(TAG, "融云消息解析错误-->" + cmd.getData());
                    }
                }
                // Posted for every received message, whatever its type, including command messages
                // handled above.
                CoreMisc.postEvent(new MessageEvent("ask_gift", message));
            }
        });
        }
    }

    /**
     * Refreshes without a callback; used by the SDK callbacks and by the read and delete helpers.
     */
    public void refreshConversationList(boolean isAdd) {
        refreshConversationList(isAdd, null);
    }

    /**
     * 更新消息会话列表
     */
    public void refreshConversationList(boolean isAdd, CallBack<List<Conversation>> callBack) {
        //长列表，分页处理
        if (isAdd) {
            // For example, count 20 becomes 30, so the next request returns ten more conversations
            // from the same start.
            count = count + perCount;//增加指定数量的数据
        }
        getConversationList(timeStamp, count, new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<Conversation> list = new ArrayList<>();
                // Null entries are dropped, the service conversation goes only to its LiveData,
                // and conversations without a last message are hidden.
                for (Conversation con : conversations) {
                    if (con == null) {
                        continue;
                    }
                    if (con.getTargetId().equals("8888")) {//客服会话，不加入列表
                        serviceConversationLiveData.setValue(con);
                        continue;
                    }
                    if (con.getMessage() == null) {//没有消息的会话不显示
                        continue;
                    }
                    // Each system conversation is pinned through the SDK and inserted at index 0.
                    // With several system conversations, each later one goes in front of the
                    // earlier ones, reversing their order.
                    if (con.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                        RongCoreClient.getInstance().setConversationToTop(con.getConversationType(), con.getTargetId(), true, null);
                        list.add(0, con);
                    } else {
                        list.add(con);
                    }
                }
                // LiveData.setValue must run on the main thread, so this depends on the SDK
                // delivering the callback there. The callback receives the same filtered list.
                conversationListLiveData.setValue(list);
                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            // On failure neither LiveData nor callBack is updated, and callers get no signal.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    /**
     * 设置会话已读
     */
    public void setConversationRead(Conversation conversation) {
        // Marks messages up to the current time as read.
        long timestamp = System.currentTimeMillis();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), timestamp, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Refreshes so unread counts in the list drop after the SDK confirms.
                refreshConversationList(false);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 根据ID查询和某个人的消息会话
     */
    public void getConversation(String targetId, CallBack<Conversation> callBack) {
        // Always looks up a PRIVATE conversation. On error callBack is never called, and on
        // success it may receive null if the SDK has none.
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (callBack != null) {
                    callBack.onSuccess(conversation);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    /**
     * 设置发送失败
     */
    private void setSendState(BlockedMessageInfo data) {
        // Finds the blocked message by UID, marks it FAILED, stores that status through IMCenter,
        // then posts "send_failed" so the chat view can redraw it. If the lookup returns null,
        // nothing happens.
        RongCoreClient.getInstance().getMessageByUid(data.getBlockMsgUId(), new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message == null)
                    return;
                message.setSentStatus(Message.SentStatus.FAILED); // 设置消息的发送状态为发送失败
                IMCenter.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        MyLog.d(TAG, "设置消息发送失败--> " + aBoolean);
                        CoreMisc.postEvent(new MessageEvent("send_failed", message));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // 设置消息状态失败
                    }
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    /**
     * 获取会话列表（系统会话和单聊会话）
     *
     * @param timestamp 分页起始时间戳
     * @param count     会话数量
     */
    public void getConversationList(long timestamp, int count, IRongCoreCallback.ResultCallback<List<Conversation>> callback) {
        // Only system and private conversations are requested; other types never reach the list.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE};
        RongCoreClient.getInstance().getConversationListByPage(callback, timestamp, count, true, conversationTypes);
    }

    /**
     * 获取会话历史消息
     *
     * @param toId      接收者ID
     * @param timestamp 起始位置
     * @param count     消息条数
     */
    public void getMessage(int toId, int timestamp, int count, Conversation.ConversationType conversationType, RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>> callback) {
        // The int ID is turned into the string target ID the SDK expects.
        String targetId = String.valueOf(toId);
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, timestamp, count, callback);
    }

    /**
     * 获取会话消息（异步）
     *
     * @param toId 接收者ID
     */
    public void getMessage(int toId, IRongCoreCallback.IGetMessageCallback callback) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//会话类型
        String targetId = String.valueOf(toId);//会话 ID
        // Requests 20 private messages in ascending order with the option's time set to 0.
        HistoryMessageOption option = new HistoryMessageOption();
        option.setDataTime(0);//时间戳
        option.setOrder(HistoryMessageOption.PullOrder.ASCEND);
        option.setCount(20);//消息数量
        RongCoreClient.getInstance().getMessages(conversationType, targetId, option, callback);
    }

    /**
     * 删除单个会话的消息
     *
     * @param toId 接收者ID
     */
    public void clearMessage(String toId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//对话类型
        // Same SDK call as cleanMessages, but the result is ignored and the list is not refreshed
        // afterwards.
        RongCoreClient.getInstance().deleteMessages(conversationType, toId, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
            }

            @Override
            public void onSuccess(Boolean success) {
            }
        });
    }

    /**
     * 清空历史消息
     */
    public void cleanHistoryMessages(String toId) {
        // Passes 0 as the time and true for the SDK's final flag; only a failure is logged, and
        // the list is not refreshed.
        RongCoreClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, toId, 0, true, new IRongCoreCallback.OperationCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                MyLog.d(TAG, "删除消息失败 errorCode-->" + e);
            }
        });
    }

    /**
     * 清空本地消息列表
     */
    public void cleanMessages(String toId) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//对话类型
        // On success the list is refreshed so the conversation's last-message preview updates.
        RongCoreClient.getInstance().deleteMessages(conversationType, toId, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                MyLog.d(TAG, "清空消息失败 errorCode-->" + coreErrorCode);
            }

            @Override
            public void onSuccess(Boolean success) {
                refreshConversationList(false);
            }
        });
    }

    /**
     * 清除当前用户所有的会话
     */
    public void clearAllConversations() {
        // Reset first so the next initRongCore, even with the same AppID and token, runs the full
        // setup again.
        isConnect = false;
        RongCoreClient.getInstance().clearConversations(new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }

            @Override
            public void onSuccess(Boolean success) {
            }
        });
    }

    /**
     * 切换会话置顶状态
     */
    public void setConversationToTop(Conversation conversation, NoDataCallBack callBack) {
        // System conversations stay pinned by the refresh logic, so toggling them is refused and
        // callBack is not called.
        if (conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {//系统会话不允许切换置顶
            return;
        }
        // The new state is the inverse of the conversation object's cached isTop, so a stale
        // object requests the state it already has. On success a toast is shown before callBack
        // runs.
        RongCoreClient.getInstance().setConversationToTop(conversation.getConversationType(), conversation.getTargetId(), !conversation.isTop(), new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MyLog.show(LanguageManager.getText(LangKey.change_success, R.string.change_success));
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

}
