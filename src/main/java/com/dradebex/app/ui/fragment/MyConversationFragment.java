/*
 * Shows one private chat with a single target id: loads paged history through RongCloudHelper into
 * a RecyclerView, sends text, voice and image messages, resends failed ones, and keeps two
 * promotional banners with live countdowns. Input state lives in one LiveData of InputMode.
 * Buttons only set a mode, and one observer turns it into keyboard, emoji board, voice button and
 * margin changes. A Handler runs both countdowns by reposting a message every second, and
 * onDestroy clears it. EventBus events, received between onStart and onStop, feed incoming
 * messages, send state changes and balance updates into the list and the gift badge. The targets
 * 10000 and 8888 take a reduced path in onCreateView that skips the gift, follow, pin and
 * extension controls.
 */
package com.dradebex.app.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.ActiveInfoBean;
import com.dradebex.app.bean.GiftBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.FragmentMyConversationBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.adapter.EmojiAdapter;
import com.dradebex.app.ui.adapter.GiftAdapter;
import com.dradebex.app.ui.adapter.MyConversationMessageAdapter;
import com.dradebex.app.ui.dialog.BottomMenuDialog;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.ui.dialog.custom.FreeCoinsDialog;
import com.dradebex.app.ui.dialog.custom.LimitTimeGoodDialog;
import com.dradebex.app.ui.view.MyEmoticonBoard;
import com.dradebex.app.ui.view.MyRefreshHeader;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.AudioPlayManager;
import com.dradebex.app.utils.AudioRecordManager;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.KeyboardUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.event.BalanceEvent;
import com.dradebex.app.utils.event.MessageEvent;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the refresh layout's listener for both gestures: pull-to-refresh pages older history,
 * and load-more reloads the newest block.
 */
public class MyConversationFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Profile of the chat partner, taken from the hosting activity in onCreate or fetched by
     * getAnchorInfo. Regular conversations need it non-null before initRecyclerView reads its
     * nickname and avatar, and notAllow blocks sending while it is null.
     */
    private AnchorDetailBean.Data anchor;

    private Context context;

    private MyConversationMessageAdapter messageListAdapter;

    private ConversationIdentifier mConversationIdentifier;

    /**
     * Only source of the input panel state. Writers just set a mode, and the observer registered
     * in initView applies it. For targets 10000 and 8888 no observer is registered, so setting a
     * mode changes nothing on screen there.
     */
    private MutableLiveData<InputMode> inputModeMutableLiveData = new MutableLiveData<>();

    /**
     * Y of the ACTION_DOWN on the voice button. The touch listener compares every move against it.
     */
    private float mLastTouchY;
    /**
     * True while the finger is far enough above the start point to mean cancel. It lets each
     * threshold crossing act once.
     */
    private boolean mUpDirection;

    private boolean isFollow = false;
    private boolean isEmoji = false;

    /**
     * Largest keyboard height the keyboard listener has reported so far. It only grows.
     */
    private int softKeyHeight = 0;

    private GiftAdapter adapter;

    /**
     * Current limited-time offer. Its remaining seconds are mirrored in remainTime and written
     * back into it on every tick.
     */
    private GoldRechargeBean.Data.GoldGood good;
    private LimitTimeGoodDialog limitTimeGoodDialog;

    private Conversation conversation;
    private boolean isTop;

    private GiftDialog dialog;

    private FreeCoinsDialog freeCoinsDialog;

    //分页获取历史消息：oldestMessageId 为当前最老消息的id，coverSize 为整体刷新时获取的条数
    private int oldestMessageId = -1;
    /**
     * Example: it starts at 20, and after one older page of 20 it is 40, so the next full reload
     * fetches both pages.
     */
    private int coverSize = 20;
    /**
     * Guards getMessage against overlapping queries. It is set before the request and cleared on
     * every callback path.
     */
    private boolean getting = false;

    /**
     * Seconds left on the offer. The GOOD_COUNT_DOWN tick decrements it once per second.
     */
    private long remainTime;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Hosting activity, cast once in onCreate. When getActivity() was null then, it stays null and
     * callers fall back to getActivity().
     */
    private ConversationActivity activity;

    /**
     * Target id parsed from the activity's target id. It stays 0 if no activity was available in
     * onCreate, and onRefresh and onLoadMore then load nothing.
     */
    private int anchor_id;
    /**
     * A value of 0 makes the header back arrow finish the activity. Any other value pops the
     * navigation back stack.
     */
    private int type;

    /**
     * TextInput shows the text field. VoiceInput swaps it for the press-to-talk button.
     * EmoticonMode opens the emoji board. NoneInput closes the keyboard and panels and drops the
     * bar to the bottom.
     */
    public enum InputMode {
        TextInput,
        VoiceInput,
        EmoticonMode,
        NoneInput;
    }

    /**
     * What codes of the two countdown messages on handler.
     */
    private static final int GOOD_COUNT_DOWN = 785;
    private static final int ACTIVE_COUNT_DOWN = 786;
    /**
     * Page size for one older-history request.
     */
    private static final int size = 20;
    private FragmentMyConversationBinding binding;

    /**
     * Both countdowns are chains of self-reposting messages, one per second. GOOD_COUNT_DOWN reads
     * and decrements the field remainTime. ACTIVE_COUNT_DOWN carries its remaining seconds in
     * msg.obj and posts a new message holding one less.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("DefaultLocale")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == GOOD_COUNT_DOWN) {
                // After the tick that shows 00:00:00, remainTime is -1. The next tick therefore
                // refetches the offer instead of reposting, which ends this chain.
                if (remainTime < 0) {
                    getLimitTimeGood(MyApp.getInstance().getPay_country_id());
                    return false;
                }
                // Splits seconds into h:m:s. For example, 3725 gives hour 1, minute (3725-3600)/60
                // = 2 and second 3725-3600-120 = 5, shown as 01:02:05. Hours are not wrapped at
                // 24.
                int hour = (int) (remainTime / 3600);
                int minute = (int) ((remainTime - hour * 3600) / 60);
                int second = (int) (remainTime - hour * 3600 - minute * 60);
                String str = String.format("%02d", hour) + ":" +
                        String.format("%02d", minute) + ":" +
                        String.format("%02d", second);
                // The text is set through post, so it lands on the next pass of the view's message
                // queue.
                binding.tvCountDownTime.post(() -> binding.tvCountDownTime.setText(str));
                if (limitTimeGoodDialog != null) {
                    limitTimeGoodDialog.setCountDown(String.format("%02d", hour),
                            String.format("%02d", minute),
                            String.format("%02d", second));
                }
                // Decremented after display, so the value shown is always one second ahead of the
                // stored one.
                remainTime--;
                if (good != null) {
                    good.setRemainTime(remainTime);
                }
                handler.sendEmptyMessageDelayed(GOOD_COUNT_DOWN, 1000);
            } else if (msg.what == ACTIVE_COUNT_DOWN) {
                // msg.obj has to be a boxed Long, and the countdownTime - 1 stored below keeps it
                // one. Example 3725: 3725/3600 = 1, 3725/60 % 60 = 62 % 60 = 2 and 3725 % 60 = 5,
                // giving 01:02:05.
                long countdownTime = (long) msg.obj;
                if (freeCoinsDialog != null) {
                    freeCoinsDialog.setCountDown(String.format("%02d", countdownTime / 3600),
                            String.format("%02d", countdownTime / 60 % 60),
                            String.format("%02d", countdownTime % 60));
                }
                // The zero value still reaches the dialog before the chain stops.
                if (countdownTime <= 0) {
                    return false;
                }
                Message message = new Message();
                message.what = ACTIVE_COUNT_DOWN;
                message.obj = countdownTime -1;
                handler.sendMessageDelayed(message, 1000);
            }

            return false;
        }
    });

    /**
     * Fetches the limited-time gold offer for a country and restarts its countdown. Pending ticks
     * are removed and the banner hidden first, so nothing stale keeps counting while the request
     * runs. The banner comes back only when the response carries an offer.
     */
    private void getLimitTimeGood(int country_id) {
        handler.removeMessages(GOOD_COUNT_DOWN);
        binding.clLimitGood.setVisibility(View.GONE);
        // Copies the shared base parameter map, so the per-call keys are not written into it.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", 3);
        map.put("country_id", country_id);
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(GoldRechargeBean dataBean) {
                if (isNull(dataBean)) {
                    return;
                }
                // No offer means the banner stays hidden, and any open offer dialog is closed and
                // dropped so the next offer builds a fresh one.
                good = dataBean.getData().getInitialGood();
                if (good == null) {
                    binding.clLimitGood.setVisibility(View.GONE);
                    binding.lavFirstRecharge.cancelAnimation();
                    if (limitTimeGoodDialog != null && limitTimeGoodDialog.isShowing()) {
                        limitTimeGoodDialog.dismiss();
                        limitTimeGoodDialog = null;
                    }
                    return;
                }
                remainTime = good.getRemainTime();
                binding.clLimitGood.setVisibility(View.VISIBLE);
                binding.lavFirstRecharge.playAnimation();
                // Clearing again right before the first tick keeps a single chain even when two
                // responses arrive close together.
                handler.removeMessages(GOOD_COUNT_DOWN);
                handler.sendEmptyMessage(GOOD_COUNT_DOWN);

                // An existing dialog is refreshed in place, so an open one shows the new offer.
                if (limitTimeGoodDialog == null) {
                    limitTimeGoodDialog = new LimitTimeGoodDialog(context, good);
                } else {
                    limitTimeGoodDialog.refreshGood(good);
                }

                // The listener is replaced on every response and reads the field good when tapped.
                binding.clLimitGood.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Closing the input panels first keeps the keyboard from covering the
                        // dialog.
                        inputModeMutableLiveData.setValue(InputMode.NoneInput);
                        if (limitTimeGoodDialog == null) {
                            limitTimeGoodDialog = new LimitTimeGoodDialog(context, good);
                        }
                        limitTimeGoodDialog.show();
                    }
                });

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the free-coin activity. Its banner is shown only when the server marks it visible
     * with a positive coin amount, and the ACTIVE_COUNT_DOWN chain then starts from its duration.
     * Old ticks are removed and the banner hidden before the request.
     */
    private void getFreeCoinsActive() {
        handler.removeMessages(ACTIVE_COUNT_DOWN);
        binding.clFreeCoins.setVisibility(View.GONE);
        NetworkUtils.getActiveInfoResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<ActiveInfoBean>() {
            @Override
            public void onNext(ActiveInfoBean bean) {
                if (isNull(bean)) {
                    return;
                }
                // Stops the chain here for hidden or empty activities, so no countdown runs for
                // them.
                if (!bean.getData().isShow() || bean.getData().getFree_activity().getFree_coin() <= 0) {
                    binding.clFreeCoins.setVisibility(View.GONE);
                    return;
                }
                binding.clFreeCoins.setVisibility(View.VISIBLE);
                binding.tvFreeCoins.setText(LangKey.coins, getString(R.string.coins), String.valueOf(bean.getData().getFree_activity().getFree_coin()), "");
                // Drops the previous dialog, so the next tap builds one from this response.
                freeCoinsDialog = null;
                binding.clFreeCoins.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        inputModeMutableLiveData.setValue(InputMode.NoneInput);
                        // The dialog is built on the first tap after each response. It keeps the record id and
                        // coin amount of the response that was current at that moment.
                        if (freeCoinsDialog == null) {
                            freeCoinsDialog = new FreeCoinsDialog(context, bean.getData().getFree_activity().getRecord_id(), (int) bean.getData().getFree_activity().getFree_coin(), new NoDataCallBack() {
                                @Override
                                public void onSuccess() {
                                    // When the dialog reports success, the banner goes away and
                                    // its countdown stops.
                                    binding.clFreeCoins.setVisibility(View.GONE);
                                    handler.removeMessages(ACTIVE_COUNT_DOWN);
                                }
                            });
                        }
                        freeCoinsDialog.show();
                    }
                });
                // The duration is boxed into msg.obj and read back with a cast to long in the
                // handler.
                Message message = new Message();
                message.what = ACTIVE_COUNT_DOWN;
                message.obj = bean.getData().getFree_activity().getDuration();
                handler.sendMessage(message);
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
     * Inflates the binding here rather than in onCreateView. Every view creation therefore returns
     * the same view tree, and context comes from its root.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DTManger.getInstance().postEvent("messageDetail");
        binding = FragmentMyConversationBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        activity = ((ConversationActivity) getActivity());
        if (activity != null) {
            // Without a target id, the activity is closed and the method returns before the picker
            // is registered.
            if (activity.getMTargetId() == null || activity.getMTargetId().isEmpty()) {
                MyLog.d("会话id为空");
                activity.finish();
                return;
            }
            // parseInt throws NumberFormatException when the target id is not a decimal integer.
            anchor_id = Integer.parseInt(activity.getMTargetId());
            conversation = activity.getConversation();
            anchor = activity.getAnchor();
            type = activity.getType();
        }
        // registerForActivityResult has to run before the fragment is started, which is why it
        // sits here. A picked image is sent at once as a private image message to anchor_id.
        // Cancelling yields a null uri and sends nothing.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        ImageMessage imageMessage = ImageMessage.obtain(uri, true);
                        sendMediaMessage(io.rong.imlib.model.Message.obtain(String.valueOf(anchor_id),
                                Conversation.ConversationType.PRIVATE, imageMessage));
                    } else {
                        MyLog.d("PhotoPicker", "No media selected");
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header arrow either closes the activity or pops navigation, depending on type.
        binding.ivConversationBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (type == 0) {
                    if (activity != null) {
                        activity.finish();
                    } else if (getActivity() != null){
                        getActivity().finish();
                    }
                } else {
                    Navigation.findNavController(binding.ivConversationBack).popBackStack();
                }
            }
        });
        // Identifier used only by the voice recorder. The history query picks its own conversation
        // type in getMessage.
        mConversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, String.valueOf(anchor_id));
        initRefreshView();
        // Two fixed targets take a reduced screen. 10000 hides the input bar entirely, and 8888
        // keeps text input and reuses the gift icon as an image picker. Both hide the extension
        // row and header actions and return before initView, so the input-mode observer and emoji
        // board are never set up for them.
        if (anchor_id == 10000 || anchor_id == 8888) {
            if (anchor_id == 10000) {
                binding.tvConversationTitle.setText(LangKey.system_caps);
                binding.clInput.setVisibility(View.GONE);
            }
            if (anchor_id == 8888) {
                binding.tvConversationTitle.setText(LangKey.customer_service);
                binding.clInput.setVisibility(View.VISIBLE);
                initEditText();
                binding.ivGift.setImageResource(R.mipmap.icon_extension_image);
                binding.ivGift.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                });
            }
            binding.lyExtension.setVisibility(View.GONE);
            binding.ivConversationMore.setVisibility(View.GONE);
            binding.ivConversationToTop.setVisibility(View.GONE);
            binding.ivConversationFollow.setVisibility(View.GONE);
            binding.ivConversationGift.setVisibility(View.GONE);
            initRecyclerView();
            return binding.getRoot();
        }
        // Regular conversation path with the full input bar and header actions.
        binding.lyExtension.setVisibility(View.VISIBLE);
        binding.clInput.setVisibility(View.VISIBLE);
        binding.ivGift.setImageResource(R.mipmap.icon_gift);
        initView();
        // initView made the badge unclickable; it is made clickable again here.
        binding.ivConversationGift.setAnchor_id(anchor_id);
        binding.ivConversationGift.setClickable(true);
        // Replaces the refresh header and footer that initRefreshView set, for regular chats only.
        binding.myRefresh.setRefreshHeader(new MyRefreshHeader(context));
        binding.myRefresh.setRefreshFooter(new MyRefreshHeader(context));
        // History loading starts from setAnchorState, because the adapter needs the partner's
        // nickname and avatar. Without an anchor it waits for the fetch.
        if (anchor != null) {
            setAnchorState();
        } else {
            getAnchorInfo();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // System back always finishes the activity, unlike the header arrow, which pops navigation
        // when type is not 0. The callback is bound to the view lifecycle, so it goes away with
        // the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (activity != null) {
                    activity.finish();
                } else if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });
        // Each country change refetches the offer. LiveData also delivers the current value once
        // the view starts, so this fetch can run next to the one in onResume.
        MyApp.country_id.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer country_id) {
                getLimitTimeGood(country_id);
            }
        });
    }

    /**
     * Builds the emoji board, the voice button and the input-mode observer, then the shared text
     * input, the click handlers and the VIP hint. Only regular conversations call it.
     */
    private void initView() {
        MyEmoticonBoard board = new MyEmoticonBoard(context, binding.rlExtInput);
        board.setListener(new EmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String emoji) {
                binding.etInput.append(emoji);
            }
        });
        binding.rlExtInput.addView(board.getView());
        binding.tvAudioRecordHint.setText(LangKey.rc_voice_press_to_input, getString(R.string.rc_voice_press_to_input), "");
        binding.tvAudioRecordHint.setOnTouchListener(mOnVoiceBtnTouchListener);

        // The value is set before observing. LiveData delivers it once the view lifecycle is
        // active, so the panel opens in text mode.
        inputModeMutableLiveData.setValue(InputMode.TextInput);
        inputModeMutableLiveData.observe(getViewLifecycleOwner(), new Observer<InputMode>() {
            @Override
            public void onChanged(InputMode inputMode) {
                MyLog.d("inputMode-->" + inputMode.name());
                switch (inputMode) {
                    case TextInput:
                        binding.rlExtInput.setVisibility(View.GONE);
                        setVoiceInput(false);
                        break;
                    case NoneInput:
                        MyLog.d("无输入");
                        binding.rlExtInput.setVisibility(View.GONE);
                        setVoiceInput(false);
                        // The margin reset is posted, so it runs on the next pass of the view's
                        // message queue.
                        binding.lyExtension.post(() -> {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                            layoutParams.bottomMargin = 0;
                            binding.lyExtension.setLayoutParams(layoutParams);
                        });
                        hideSoftInput();
                        break;
                    case EmoticonMode:
                        binding.rlExtInput.setVisibility(View.VISIBLE);
                        setVoiceInput(false);
                        hideSoftInput();
                        break;
                    case VoiceInput:
                        binding.rlExtInput.setVisibility(View.GONE);
                        setVoiceInput(true);
                        binding.tvAudioRecordHint.setText(LangKey.rc_voice_press_to_input, getString(R.string.rc_voice_press_to_input), "");
                        hideSoftInput();
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        break;
                }
            }
        });

        initEditText();

        setOnclick();

        binding.ivConversationGift.setContext(context);
        binding.ivConversationGift.setClickable(false);

        // Non-VIP users see the hint banner with a become-VIP button. The close icon hides it for
        // this view only.
        if (!MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            binding.clMessageHint.setVisibility(View.VISIBLE);
            LanguageManager.setText(binding.btBecomeVip, getString(R.string.become_vip), LangKey.become_vip);
            binding.ivClose.setOnClickListener(view -> binding.clMessageHint.setVisibility(View.GONE));
            LanguageManager.setText(binding.tvHint, getString(R.string.conversation_hint_not_show_coin), LangKey.conversation_hint_not_show_coin);
            binding.btBecomeVip.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    DTManger.getInstance().postEvent("messageDetailVIP");
                    Intent intent = new Intent(context, MyVipActivity.class);
                    // The VIP screen receives the entry path and the target id through these
                    // extras.
                    intent.putExtra("path", "im");
                    intent.putExtra("anchor_id", anchor_id);
                    context.startActivity(intent);
                    inputModeMutableLiveData.setValue(InputMode.NoneInput);
                }
            });
        } else {
            binding.clMessageHint.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the press-to-talk button with the text field, send button and gift icon. The two
     * groups are never visible together.
     */
    private void setVoiceInput(boolean isVoiceInput) {
        if (isVoiceInput) {
            binding.tvAudioRecordHint.setVisibility(View.VISIBLE);
            binding.etInput.setVisibility(View.GONE);
            binding.btSend.setVisibility(View.GONE);
            binding.ivGift.setVisibility(View.GONE);
        } else {
            binding.tvAudioRecordHint.setVisibility(View.GONE);
            binding.etInput.setVisibility(View.VISIBLE);
            binding.btSend.setVisibility(View.VISIBLE);
            binding.ivGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by regular chats and target 8888. It sets the send label and hint, the send action,
     * keyboard height handling, focus handling and the send-button state.
     */
    private void initEditText() {
        LanguageManager.setText(binding.btSend, context.getString(R.string.send), LangKey.send_caps);
        String hint = LanguageManager.getText(LangKey.type_your_message, R.string.type_your_message);
        binding.etInput.setHint(hint);


        binding.btSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                sendMessage();
            }
        });

        // For 8888, the keyboard height becomes goneBottomMargin on the input bar. For other
        // targets it lifts the extension row by that height, except while the emoji board or
        // no-input mode owns the margin.
        KeyboardUtils.registerKeyboardHeightListener(activity == null ? getActivity() : activity, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                if (anchor_id == 8888) {
                    binding.clInput.post(() -> {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clInput.getLayoutParams();
                        layoutParams.goneBottomMargin = height;
                        binding.clInput.setLayoutParams(layoutParams);
                    });
                } else {
                    binding.lyExtension.post(() -> {
                        if (height > softKeyHeight) {
                            softKeyHeight = height;
                        }
                        if (inputModeMutableLiveData.getValue() != InputMode.EmoticonMode && inputModeMutableLiveData.getValue() != InputMode.NoneInput) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                            layoutParams.bottomMargin = height;
                            binding.lyExtension.setLayoutParams(layoutParams);
                        }
                    });
                }
            }
        });

        binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // postValue hands the change to the main thread instead of applying it inside
                    // the focus callback.
                    inputModeMutableLiveData.postValue(InputMode.TextInput);
                }
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Greys out and disables send when the text is empty, and enables it otherwise.
                // The check runs through post.
                binding.btSend.post(() -> {
                    if (s.toString().isEmpty()) {
                        binding.btSend.setBackgroundResource(R.drawable.rectangle_conversation_message_not_send_bg);
                        binding.btSend.setClickable(false);
                    } else {
                        binding.btSend.setBackgroundResource(R.drawable.rectangle_conversation_message_can_send_bg);
                        binding.btSend.setClickable(true);
                    }
                });
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setOnclick() {
        // Tapping the message area closes every input panel.
        binding.myRefresh.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                inputModeMutableLiveData.setValue(InputMode.NoneInput);
            }
        });
        binding.etInput.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                inputModeMutableLiveData.setValue(InputMode.TextInput);
            }
        });

        // For regular chats this listener replaces nothing. For 8888 the icon got the image picker
        // instead and never reaches here.
        binding.ivGift.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DTManger.getInstance().postEvent("messageDetailGift");
                showGiftDialog();
                inputModeMutableLiveData.setValue(InputMode.NoneInput);
            }
        });
        binding.ivExtensionEmoji.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DTManger.getInstance().postEvent("messageDetailEmoji");
                // Toggles between the emoji board and text input, based on the current mode.
                boolean isShowEmoji = inputModeMutableLiveData.getValue() == InputMode.EmoticonMode;
                MyLog.d("isShowEmoji-->" + isShowEmoji);
                // Changes the params object in place. The margin leaves room for the emoji board
                // when opening and drops to 0 when closing.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                if (isShowEmoji) {
                    layoutParams.bottomMargin = 0;
                } else {
                    layoutParams.bottomMargin = DensityUtils.dip2px(context, 228);
                }
                inputModeMutableLiveData.setValue(isShowEmoji ? InputMode.TextInput : InputMode.EmoticonMode);
            }
        });
        binding.ivExtensionImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The balance check happens before the picker opens. The picker result then sends
                // without another check.
                if (notAllow()) {
                    return;
                }
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }
        });
        binding.ivExtensionVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DTManger.getInstance().postEvent("messageDetailVideo");
                if (notAllow()) {
                    return;
                }
                // Fetches fresh partner details before Core.createRoom, so the room uses current
                // data rather than the cached anchor.
                if (PermissionUtil.checkSelfPermission(MyConversationFragment.this)) {
                    HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
                    map.put("anchor_id", anchor_id);
                    map.put("uid", MyApp.userId);
                    NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorDetailBean>() {

                        @Override
                        public void onNext(AnchorDetailBean dataBean) {
                            if (isNull(dataBean)) {
                                return;
                            }
                            Core.createRoom(context, 1, dataBean.getData());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    MyLog.show(LanguageManager.getText(LangKey.allow_permission, R.string.allow_permission));
                }
            }
        });
        binding.ivExtensionAudio.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DTManger.getInstance().postEvent("messageDetailVoice");
                if (notAllow()) {
                    return;
                }
                // Toggles between voice and text input, after the same balance gate as the other
                // extensions.
                boolean isVoiceModel = inputModeMutableLiveData.getValue() == InputMode.VoiceInput;
                InputMode inputMode = isVoiceModel ? InputMode.TextInput : InputMode.VoiceInput;
                inputModeMutableLiveData.setValue(inputMode);
            }
        });
        binding.ivConversationToTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The button is disabled until the pin call returns, so repeated taps cannot send
                // conflicting requests. isTop flips and the icon changes only on success.
                binding.ivConversationToTop.setClickable(false);
                RongCoreClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, String.valueOf(anchor_id), !isTop, new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        MyLog.show(LanguageManager.getText(LangKey.change_success, R.string.change_success));
                        isTop = !isTop;
                        binding.ivConversationToTop.setImageResource(isTop ? R.mipmap.icon_cancel_to_top : R.mipmap.icon_to_top);
                        RongCloudHelper.getInstance().refreshConversationList(false);
                        binding.ivConversationToTop.setClickable(true);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        binding.ivConversationToTop.setClickable(true);
                    }
                });
            }
        });
        binding.ivConversationMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Clear wipes local history for this target and closes the screen. Block wipes it
                // and changes the relation without closing.
                BottomMenuDialog bottomMenuDialog = new BottomMenuDialog(context, String.valueOf(anchor_id));
                bottomMenuDialog.setOnClick(new BottomMenuDialog.OnClick() {
                    @Override
                    public void onClear() {
                        RongCloudHelper.getInstance().cleanMessages(String.valueOf(anchor_id));
                        if (activity != null) {
                            activity.finish();
                        } else if (getActivity() != null){
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onBlock() {
                        RongCloudHelper.getInstance().cleanMessages(String.valueOf(anchor_id));
                        RelationHttp.changeRelation("block", anchor_id,activity == null ? getActivity() : activity);
                    }
                });
                bottomMenuDialog.show();
                inputModeMutableLiveData.setValue(InputMode.NoneInput);
            }
        });
    }

    //非VIP且余额不足时弹出充值框，不允许发送
    private boolean notAllow() {
        // Returns true when sending must stop. No adapter means no history view yet. Target 8888
        // is always allowed once the adapter exists. Any other target needs a known partner.
        if (messageListAdapter == null) {
            return true;
        }
        if (anchor_id == 8888) {
            return false;
        }
        if (anchor == null) {
            return true;
        }
        // Example: a non-VIP user with balance "3" gets the recharge dialog, a lowered bar and
        // closed panels, and the method returns true. VIP users skip this check. The balance must
        // parse as an int, or parseInt throws.
        if (!MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip() && Integer
                .parseInt(MyApp.balance) < 5) {
            DialogManager.getInstance().showGoodRechargeDialog(context, "im", anchor_id);
            binding.lyExtension.post(() -> {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.lyExtension.setLayoutParams(layoutParams);
            });
            inputModeMutableLiveData.setValue(InputMode.NoneInput);
            return true;
        }
        return false;
    }

    /**
     * Press-to-talk. Down starts recording, dragging up past the cancel distance marks the
     * recording for cancel, dragging back resumes it, and up or cancel stops it. It returns true
     * for every event so the view keeps receiving the gesture.
     */
    private final View.OnTouchListener mOnVoiceBtnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 70 dp converted to pixels, e.g. 210 px at density 3.
            float cancelDistance = v.getContext().getResources().getDisplayMetrics().density * 70;
            final String[] permissions = {Manifest.permission.RECORD_AUDIO};
            // Without record permission, a press only requests it with request code 100 and
            // records nothing.
            if (!PermissionCheckUtil.checkPermissions(v.getContext(), permissions) && event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(
                        MyConversationFragment.this,
                        permissions,
                        100);
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Stops any voice message playing, so playback and recording do not overlap.
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                // When another component holds the recording hardware, a toast shows and nothing
                // is recorded.
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    String voipOccupying =
                            LanguageManager.getText(LangKey.rc_voip_occupying, R.string.rc_voip_occupying);
                    ToastUtils.show(v.getContext(), voipOccupying, Toast.LENGTH_SHORT);
                    return true;
                } else {
                    AudioRecordManager.getInstance().startRecord(v.getRootView(), mConversationIdentifier);
                }
                mLastTouchY = event.getY();
                mUpDirection = false;
                ((MyTextView) v).setText(LangKey.rc_voice_release_to_send, getString(R.string.rc_voice_release_to_send), "");
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float nowY = event.getY();
                // Example with a 210 px cancel distance: down at y 900 and a move to 680 is 220
                // above, so the recording is flagged for cancel.
                if (mLastTouchY - nowY > cancelDistance && !mUpDirection) {
                    AudioRecordManager.getInstance().willCancelRecord();
                    mUpDirection = true;
                    ((MyTextView) v).setText(LangKey.rc_voice_press_to_input, getString(R.string.rc_voice_press_to_input), "");
                } else if (nowY - mLastTouchY > -cancelDistance && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord();
                    mUpDirection = false;
                    ((MyTextView) v).setText(LangKey.rc_voice_release_to_send, getString(R.string.rc_voice_release_to_send), "");
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The label goes back to press-to-talk whether the gesture ended normally or was
                // cancelled.
                AudioRecordManager.getInstance().stopRecord();
                ((MyTextView) v).setText(LangKey.rc_voice_press_to_input, getString(R.string.rc_voice_press_to_input), "");
            }
            return true;
        }
    };

    /**
     * Closes the input panels even when nothing is sent. Sends the trimmed text unless it is empty
     * or notAllow blocks it. The message joins the list in onAttached as SENDING, and refreshState
     * later marks it SENT or FAILED.
     */
    private void sendMessage() {
        inputModeMutableLiveData.setValue(InputMode.NoneInput);
        String targetId = String.valueOf(anchor_id);
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String content = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (notAllow()) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(content);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, textMessage);
        RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                MyLog.d("onAttached -->" + message.toString());
                // The input is cleared only after the client has attached the message, not when
                // the button is pressed.
                binding.etInput.setText("");
                binding.btSend.setBackgroundResource(R.drawable.rectangle_conversation_message_not_send_bg);
                binding.btSend.setClickable(false);
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                if (messageListAdapter != null) {
                    messageListAdapter.addMessage(message);
                    // Scrolls to the newly added last row.
                    binding.ryMessageList.smoothScrollToPosition(messageListAdapter.getMDataList().size() - 1);
                }
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                MyLog.d("onSuccess -->" + message.toString());
                if (messageListAdapter != null) {
                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENT);
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                MyLog.d("onError -->" + message.toString());
                if (messageListAdapter != null) {
                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.FAILED);
                }
            }
        });
    }

    /**
     * Resends a failed message that is already listed, so onAttached updates its state instead of
     * adding a row. The balance gate applies as on first send.
     */
    private void reSendMessage(io.rong.imlib.model.Message message) {
        if (notAllow()) {
            return;
        }
        RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                MyLog.d("onAttached -->" + message.toString());
                if (messageListAdapter != null) {
                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENDING);
                }
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                MyLog.d("onSuccess -->" + message.toString());
                if (messageListAdapter != null) {
                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENT);
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                MyLog.d("onError -->" + message.toString());
                if (messageListAdapter != null) {
                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.FAILED);
                }
            }
        });
    }

    /**
     * Sends a picked image. It joins the list in onAttached like a text message. onSuccess casts
     * the content to ImageMessage, so only image messages should be passed here.
     */
    private void sendMediaMessage(io.rong.imlib.model.Message message) {
        RongCoreClient.getInstance()
                .sendMediaMessage(
                        message,
                        null,
                        null,
                        new IRongCoreCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onProgress(io.rong.imlib.model.Message message, int progression) {
                            }

                            @Override
                            public void onCanceled(io.rong.imlib.model.Message message) {
                                MyLog.d("onCanceled-->");
                            }

                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {
                                MyLog.d("onAttached-->");
                                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                                if (messageListAdapter != null) {
                                    messageListAdapter.addMessage(message);
                                    binding.ryMessageList.smoothScrollToPosition(messageListAdapter.getMDataList().size() - 1);
                                }
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                MyLog.d("图片发送成功 message=" + message.getUId());
                                // Logs the thumbnail uri, which the client fills in once the image
                                // is sent.
                                ImageMessage imageMessage = (ImageMessage) message.getContent();
                                MyLog.d("缩略图-->" + imageMessage.getThumUri());
                                if (messageListAdapter != null) {
                                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENT);
                                }
                            }

                            @Override
                            public void onError(
                                    io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                                MyLog.d("onError coreErrorCode--> " + coreErrorCode);
                                if (messageListAdapter != null) {
                                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.FAILED);
                                }
                            }
                        });
    }

    /**
     * Retry path for failed media messages already in the list. It only changes their state
     * through the adapter.
     */
    private void reSendMediaMessage(io.rong.imlib.model.Message message) {
        RongCoreClient.getInstance()
                .sendMediaMessage(
                        message,
                        null,
                        null,
                        new IRongCoreCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onProgress(io.rong.imlib.model.Message message, int progression) {
                            }

                            @Override
                            public void onCanceled(io.rong.imlib.model.Message message) {
                                MyLog.d("onCanceled-->");
                            }

                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {
                                MyLog.d("onAttached-->");
                                if (messageListAdapter != null) {
                                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENDING);
                                }
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                MyLog.d("媒体消息发送成功");
                                if (messageListAdapter != null) {
                                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.SENT);
                                }
                            }

                            @Override
                            public void onError(
                                    io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                                MyLog.d("onError coreErrorCode--> " + coreErrorCode);
                                if (messageListAdapter != null) {
                                    messageListAdapter.refreshState(message, io.rong.imlib.model.Message.SentStatus.FAILED);
                                }
                            }
                        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // Uses the focused view's window token and falls back to the decor view when nothing has
        // focus, so a token is always available.
        Activity activity = this.activity == null ? getActivity() : this.activity;
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null)
            currentFocus = activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses to register the same subscriber twice, hence the check. Paired with
        // onStop, this limits events to the started state.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes both promotions, hides the keyboard and resets the bottom margin
        // of whichever bar is in use. The margin is left alone in emoji or no-input mode.
        getLimitTimeGood(MyApp.getInstance().getPay_country_id());
        getFreeCoinsActive();
        hideSoftInput();
        if (anchor_id == 8888) {
            binding.clInput.post(() -> {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clInput.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.clInput.setLayoutParams(layoutParams);
            });
        } else {
            binding.lyExtension.post(() -> {
                if (inputModeMutableLiveData.getValue() != InputMode.EmoticonMode && inputModeMutableLiveData.getValue() != InputMode.NoneInput) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    binding.lyExtension.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Repeats the keyboard and margin reset of onResume when the screen is left.
        hideSoftInput();
        if (anchor_id == 8888) {
            binding.clInput.post(() -> {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clInput.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.clInput.setLayoutParams(layoutParams);
            });
        } else {
            binding.lyExtension.post(() -> {
                if (inputModeMutableLiveData.getValue() != InputMode.EmoticonMode && inputModeMutableLiveData.getValue() != InputMode.NoneInput) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.lyExtension.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    binding.lyExtension.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Starts history loading, then binds the title and follow icon. A follow tap sends the
     * opposite relation and flips isFollow only in the success callback.
     */
    private void setAnchorState() {
        initRecyclerView();
        isFollow = anchor.isFollow();
        binding.tvConversationTitle.post(() -> binding.tvConversationTitle.setText(anchor.getNickname()));
        binding.ivConversationFollow.post(()-> binding.ivConversationFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow));
        binding.ivConversationFollow.setOnClickListener(view -> {
            String action = isFollow ? "cancel_follow" : "follow";
            RelationHttp.changeRelation(action, anchor_id,activity == null ? getActivity() : activity,() -> {
                isFollow = !isFollow;
                binding.ivConversationFollow.post(()-> binding.ivConversationFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow));
            });
        });
    }

    private void initRefreshView() {
        // Header and footer both use the Rong refresh view. Regular chats later replace them in
        // onCreateView.
        binding.myRefresh.setNestedScrollingEnabled(false);
        binding.myRefresh.setRefreshHeader(new RongRefreshHeader(context));
        binding.myRefresh.setRefreshFooter(new RongRefreshHeader(context));
        binding.myRefresh.setEnableRefresh(true);
        binding.myRefresh.setEnableLoadMore(true);
        binding.myRefresh.setOnRefreshListener(this);
        binding.myRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes every pending countdown tick, so none runs against the binding after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fetches partner details for a regular chat that opened without them, then continues through
     * setAnchorState.
     */
    private void getAnchorInfo() {
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("anchor_id", anchor_id);
        map.put("uid", MyApp.userId);
        NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorDetailBean>() {
            @Override
            public void onNext(AnchorDetailBean dataBean) {
                if (isNull(dataBean)) {
                    return;
                }
                anchor = dataBean.getData();
                setAnchorState();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Creates the adapter for the target, wires the retry callback, stacks the list from the
     * bottom and loads the first block. A regular target needs anchor set before this runs.
     */
    private void initRecyclerView() {
        if (anchor_id == 10000) {
            // The two special targets use fixed avatars and an empty name. Others use the
            // partner's avatar with the thumbnail suffix.
            messageListAdapter = new MyConversationMessageAdapter(context, anchor_id, "", "https://cdn.messenger.example/h5/app/system.png");
        } else if (anchor_id == 8888) {
            messageListAdapter = new MyConversationMessageAdapter(context, anchor_id, "", "https://cdn.messenger.example/assets/1737532373170353909.png");
        }else {
            messageListAdapter = new MyConversationMessageAdapter(context, anchor_id, anchor.getNickname(),
                    anchor.getAvatar() + ImageLoadUtil.Thumb_param);
        }
        binding.ryMessageList.setAdapter(messageListAdapter);
        messageListAdapter.setCallBack(new CallBack<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // The adapter reports taps on messages. Only FAILED ones are resent, media through
                // the media path and all else as text.
                if (message == null || message.getContent() == null) {
                    return;
                }
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
                    MyLog.d("重发消息-->" + message.toString());
                    if(message.getContent() instanceof MediaMessageContent){
                        reSendMediaMessage(message);
                    }else{
                        reSendMessage(message);
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // stackFromEnd keeps a short history pinned to the bottom, above the input bar.
        linearLayoutManager.setStackFromEnd(true);
        binding.ryMessageList.setLayoutManager(linearLayoutManager);
        getMessage(true);
    }


    /**
     * Loads one block of history. With isCover true it starts from the newest message, fetches
     * coverSize entries and replaces the list. With false it fetches size entries older than
     * oldestMessageId and passes them to addData. A call during a running query only ends the
     * refresh indicator.
     */
    private void getMessage(boolean isCover) {
        MyLog.d("get message isCover=" + isCover);
        if (getting) {
            MyLog.d("is getting");
            reset(isCover);
            return;
        }
        getting = true;
        int count = size;
        if (isCover) {
            // -1 as the oldest id makes the query start from the newest end.
            oldestMessageId = -1;
            count = coverSize;
        }
        //需要先通过 oldestMessageId 计数偏移 count 条，因此需要倒序查询，再进行正序排序。
        Conversation.ConversationType conversationType;
        if (conversation != null) {
            conversationType = conversation.getConversationType();
        } else {
            // Without a known conversation, target 10000 is queried as a system conversation and
            // every other target as private.
            conversationType = anchor_id == 10000 ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE;
        }
        RongCloudHelper.getInstance().getMessage(anchor_id, oldestMessageId, count, conversationType, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                MyLog.d("get message success");
                // The callback can arrive after the fragment is detached. In that case only the
                // flag is cleared.
                if (!isAdded() || getContext() == null) {
                    MyLog.d("fragment recycler");
                    getting = false;
                    return;
                }
                reset(isCover);
                if (messages == null || messages.isEmpty()) {
                    MyLog.d("message list is null");
                    getting = false;
                    return;
                }
                // Marking read also loads the pin state for the header icon.
                setConversationRead();
                Collections.reverse(messages);
                //不断更新最老消息
                oldestMessageId = messages.get(0).getMessageId();
                // If the query returns ids 40 down to 21, reversing puts 21 first, so the next
                // older page starts below 21. Sorting by id then orders rows oldest to newest,
                // matching the scroll to the last row after a reload.
                messages.sort(Comparator.comparingInt(io.rong.imlib.model.Message::getMessageId));
                if (isCover) {
                    messageListAdapter.setData(messages);
                    binding.ryMessageList.scrollToPosition(messageListAdapter.getItemCount() - 1);
                } else {
                    messageListAdapter.addData(messages);
                    // Grows the next reload's count by this page's size.
                    coverSize += messages.size();
                }
                getting = false;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MyLog.d("RongIMClient.ErrorCode--> " + errorCode);
                reset(isCover);
                getting = false;
            }
        });
    }

    /**
     * Uses the known conversation, or fetches it once and caches it, so later calls skip the
     * fetch. Either way it marks the conversation read and updates the pin icon.
     */
    private void setConversationRead() {
        if (conversation != null) {
            RongCloudHelper.getInstance().setConversationRead(conversation);
            isTop = conversation.isTop();
            binding.ivConversationToTop.post(() -> binding.ivConversationToTop.setImageResource(isTop ? R.mipmap.icon_cancel_to_top : R.mipmap.icon_to_top));
        } else {
            RongCloudHelper.getInstance().getConversation(String.valueOf(anchor_id), new CallBack<Conversation>() {
                @Override
                public void onSuccess(Conversation data) {
                    if (data != null) {
                        conversation = data;
                        isTop = conversation.isTop();
                        binding.ivConversationToTop.post(() -> binding.ivConversationToTop.setImageResource(isTop ? R.mipmap.icon_cancel_to_top : R.mipmap.icon_to_top));
                        RongCloudHelper.getInstance().setConversationRead(conversation);
                    }
                }
            });
        }
    }

    /**
     * isCover pairs with load-more, since onLoadMore calls getMessage(true). The other case pairs
     * with pull-to-refresh. The matching indicator is finished.
     */
    private void reset(boolean isCover) {
        if (isCover) {
            binding.myRefresh.finishLoadMore();
        } else {
            binding.myRefresh.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events before the adapter exists are dropped.
        if (event == null || messageListAdapter == null) {
            return;
        }
        // The target id must parse as an int. Events for other targets are ignored.
        int targetId = Integer.parseInt(event.getMessage().getTargetId());
        if (targetId != anchor_id) {
            return;
        }
        // send_failed and send_success update an existing row, and sending adds one. Any other
        // command adds the message if it is not listed yet, marks the conversation read and
        // scrolls to it.
        if (event.getCmd().equals("send_failed")) {
            messageListAdapter.refreshState(event.getMessage(), io.rong.imlib.model.Message.SentStatus.FAILED);
        } else if (event.getCmd().equals("sending")) {
            messageListAdapter.addMessage(event.getMessage());
        } else if (event.getCmd().equals("send_success")) {
            messageListAdapter.refreshState(event.getMessage(), io.rong.imlib.model.Message.SentStatus.SENT);
        } else if (!messageListAdapter.haveMessage(event.getMessage())) {
            messageListAdapter.addMessage(event.getMessage());
            setConversationRead();
            binding.ryMessageList.smoothScrollToPosition(messageListAdapter.getMDataList().size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "getBehind_gold-->" + event.getBehind_gold());
        // Shows the balance from the event on the gift badge in the header.
        binding.ivConversationGift.post(() -> binding.ivConversationGift.setText(event.getBehind_gold(), TextView.BufferType.NORMAL));
    }

    /**
     * Builds the gift adapter once. When G.gift is null, it requests the list and re-enters
     * through post after the callback has built the adapter. A new dialog is created only when
     * none is showing, so double taps open one.
     */
    private void showGiftDialog() {
        if (adapter == null) {
            if (G.gift == null) {
                G.getGiftList(new CallBack<GiftBean>() {
                    @Override
                    public void onSuccess(GiftBean data) {
                        adapter = new GiftAdapter(data.getData().getList(), context);
                        binding.ivGift.post(() -> showGiftDialog());
                    }
                });
                return;
            } else {
                adapter = new GiftAdapter(G.gift.getData().getList(), context);
            }
        }
        if (dialog == null || !dialog.isShowing()) {
            inputModeMutableLiveData.setValue(InputMode.NoneInput);
            dialog = new GiftDialog(context, adapter, anchor_id, "");
            dialog.show();
        }
    }

    /**
     * Passes a balance on to the gift dialog if one was created. Before that it does nothing.
     */
    public void setText(String balance, TextView.BufferType type) {
        if (dialog != null) {
            dialog.setText(balance, type);
        }
    }

    /**
     * Load-more reloads the newest block. Without an adapter or a target, the indicator is just
     * closed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (messageListAdapter == null || anchor_id == 0) {
            reset(true);
        } else {
            getMessage(true);
        }
    }

    /**
     * Pull-to-refresh pages older history, with the same guard as load-more.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (messageListAdapter == null || anchor_id == 0) {
            reset(false);
        } else {
            getMessage(false);
        }
    }


}
