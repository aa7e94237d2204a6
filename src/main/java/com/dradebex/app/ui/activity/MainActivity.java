/*
 * Hosts the app's four-tab home screen and the banners, dialogs and timers placed over it.
 * onCreate builds the fragment list and wires it into a ViewPager2 with a TabLayout. It also
 * installs a back handler, loads user config and may schedule an automatic match. onStart shows an
 * update dialog and registers for EventBus events, while onResume consumes a pending jump URL and
 * tab index, then refetches the limited-time good and the free-coins activity. Both network
 * responses start one-second countdowns on the shared handler, which reads remainTime, good and
 * the flags that handleJumpUrl sets; onStop and onDestroy clear every pending handler message.
 */
package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dradebex.app.R;
import com.dradebex.app.bean.ActiveInfoBean;
import com.dradebex.app.bean.UserConfigBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.ActivityMainBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.HomeFragmentAdapter;
import com.dradebex.app.ui.dialog.custom.AppEvaluateDialog;
import com.dradebex.app.ui.dialog.custom.LimitTimeGoodDialog;
import com.dradebex.app.ui.dialog.custom.VersionUpdateDialog;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.ui.dialog.exit.BackExitDialog;
import com.dradebex.app.ui.dialog.exit.RetainExitDialog;
import com.dradebex.app.ui.fragment.MatchFragment;
import com.dradebex.app.ui.fragment.MineFragment;
import com.dradebex.app.ui.fragment.NoteFragment;
import com.dradebex.app.ui.fragment.VideoFragment;
import com.dradebex.app.utils.Administrator;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.event.AppraiseEvent;
import com.dradebex.app.utils.event.UnreadMessageEvent;
import com.dradebex.app.utils.google.GooglePay;
import com.dradebex.app.utils.language.LangKey;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;

    /**
     * Empty, so tabMenu hides every tab's text label; the label view of tab 2 is reused as the
     * unread badge instead.
     */
    private final String[] menus = {};

    // 底部tab全部已选的图标
    private final int[] menuLogos_selected = {R.mipmap.tab_video_selected, R.mipmap.tab_match_selected, R.mipmap.tab_cheat_selected, R.mipmap.tab_mine_selected};
    // 底部tab未选择的图标
    private final int[] menuLogos_unselected = {R.mipmap.tab_video_unselected, R.mipmap.tab_match_unselected, R.mipmap.tab_cheat_unselected, R.mipmap.tab_mine_unselected};

    // 底部按钮所对应的页面
    private List<Fragment> fragmentList;
    /**
     * Kept apart from fragmentList so that reselecting the first tab can call refresh on it.
     */
    private VideoFragment videoFragment;

    /**
     * Position of the last selected tab, set by onTabSelected and restored in onResume when the
     * intent carries no index extra.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before anything touches binding; the pager and tabs are configured on it before
        // setContentView attaches the root.
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        if (MyApp.getInstance().getUserData().getData().getUser().isAvail_sign()) {
            DialogManager.getInstance().showVipSignDialog(this);
        }
        PermissionUtil.checkSelfPermission(this);

        // onCreate runs on the UI thread, so runOnUiThread runs initFragment at once; fragmentList
        // therefore exists before initViewPager hands it to the adapter.
        runOnUiThread(this::initFragment);

        initViewPager();
        G.getGiftList(null);

        setContentView(binding.getRoot());

        // Registered as enabled, so back presses never reach the default finish; they always open
        // one of two exit dialogs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A remaining match count above zero picks the retain dialog, which receives the
                // count; zero or less picks the plain exit dialog.
                int matchTimes = MyApp.getInstance().getUserData().getData().getConfig().getMatch_times();
                if (matchTimes > 0) {
                    new RetainExitDialog(MainActivity.this, matchTimes).show();
                } else {
                    new BackExitDialog(MainActivity.this).show();
                }
            }
        });

        // A non-null config is stored both through G and on the Administrator singleton; errors
        // get only MyObserver's default handling.
        NetworkUtils.getUserConfigResult(MyApp.accessToken, NetworkUtils.getUserMap())
                .safeSubscribe(new MyObserver<UserConfigBean>() {
                    @Override
                    public void onNext(UserConfigBean userConfigBean) {
                        if (isNull(userConfigBean)) return;

                        G.saveUserConfig(userConfigBean);
                        Administrator.getInstance().setUserConfigBean(userConfigBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Observed with this activity as lifecycle owner, so each country change refetches the
        // limited-time good for that country.
        MyApp.country_id.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer countryId) {
                getLimitTimeGood(countryId);
            }
        });

        int matchTimes = MyApp.getInstance().getUserData().getData().getConfig().getMatch_times();

        // 判断是否开启自动匹配，跳出当前界面进入匹配
        if (MyApp.getInstance().getUserData().getData().getConfig().isAuto_match() && matchTimes > 0 && MatchCallManager.getInstance().isAuto_match() && PermissionUtil.checkSelfPermission(this)) {
            // All four checks must pass: server auto-match config, matches left, the manager's own
            // flag and granted permissions. The match starts 5000 ms later through handler, so an
            // onStop within those five seconds cancels it.
            handler.postDelayed(() -> MatchCallManager.getInstance().startMatch(this), 5000);
        }

    }

    /**
     * Values accepted by handleJumpUrl; any other value matches no case and does nothing.
     */
    public static final String JUMP_URL_HOMEPAGE = "homepage";  // 主页
    public static final String JUMP_URL_MATCH = "match";  // 匹配
    public static final String JUMP_URL_MESSAGE = "message";  // 消息
    public static final String JUMP_URL_USER = "user";  // 用户
    public static final String JUMP_URL_Conversation = "conversation";  // 会话页
    public static final String JUMP_URL_Task = "task";  // 任务前往任务页面
    public static final String JUMP_URL_SIGN_DIALOG = "sign_dialog";  // 签到
    public static final String JUMP_URL_FAST_RECHARGE_DIALOG = "fast_recharge_dialog";  // 打开快捷支付窗口
    public static final String JUMP_URL_FIRST_RECHARGE_DIALOG = "first_recharge_dialog";  // 限时首冲
    public static final String JUMP_URL_FREE_COINS_DIALOG = "free_coins_dialog";  // 免费金币
    /**
     * Tab positions follow initFragment's order: 0 video, 1 match, 2 notes (messages), 3 mine. The
     * first-recharge and free-coins cases only set flags, which the responses in getLimitTimeGood
     * and getFreeCoinsActive read; onResume calls those right after this method, so the flag is
     * set before the request returns.
     */
    private void handleJumpUrl(String jumpUrl){
        switch (jumpUrl) {
            //  去首页
            case JUMP_URL_HOMEPAGE:
                binding.homeVp.setCurrentItem(0);
                break;
            //  去会话页
            case JUMP_URL_Conversation:
                // Without a target id there is no conversation to open, so the jump is dropped.
                if (targetId == 0) return;
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("targetId", String.valueOf(targetId));
                startActivity(intent);
                break;
            //  去匹配页
            case JUMP_URL_MATCH:
                binding.homeVp.setCurrentItem(1);
                break;
            //  去任务
            case JUMP_URL_Task:
                startActivity(new Intent(this, TaskActivity.class));
                break;
            // 去消息模块
            case JUMP_URL_MESSAGE:
                binding.homeVp.setCurrentItem(2);
                break;
            //  去用户页
            case JUMP_URL_USER:
                binding.homeVp.setCurrentItem(3);
                break;
            //  签到
            case JUMP_URL_SIGN_DIALOG:
                new VipSignDialog(this, true).show();
                break;
            //  打开快捷支付窗口
            case JUMP_URL_FAST_RECHARGE_DIALOG:
                DialogManager.getInstance().showGoodRechargeDialog(this, "system");
                break;
            //  限时首冲（打开对话框）
            case JUMP_URL_FIRST_RECHARGE_DIALOG:
                isShowLimitGoodDialog = true;
                break;
            //  免费金币
            case JUMP_URL_FREE_COINS_DIALOG:
                isShowFreeCoinsDialog = true;
                break;
        }
    }

    /**
     * Held so a dialog from an earlier onStart can be dismissed before a new one is shown, which
     * keeps update dialogs from stacking.
     */
    private VersionUpdateDialog versionUpdateDialog;

    // 检测app更新
    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the foreground, while the activity stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        int updateType = MyApp.getInstance().getUserData().getData().getConfig().getUpdate_type();
        // An update_type of 0 shows nothing; 2 makes the update forced and any other non-zero
        // value optional.
        if (MyApp.getInstance().getUserData().getData().getConfig().getUpdate_type() != 0) {
            MyLog.d("需要更新");
            boolean forceUpdate = updateType == 2;
            String update_tips = MyApp.getInstance().getUserData().getData().getConfig().getUpdate_tips();
            String update_url = MyApp.getInstance().getUserData().getData().getConfig().getUpdate_url();
            if (versionUpdateDialog != null && versionUpdateDialog.isShowing()) versionUpdateDialog.dismiss();
            versionUpdateDialog = new VersionUpdateDialog(this, update_url, update_tips, forceUpdate);
            versionUpdateDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the countdown ticks and the delayed auto-match; onResume restarts both
        // countdowns by refetching, but the auto-match is not scheduled again.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop keeps events reaching the activity while it is
        // in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);

        fragmentList = null;
    }

    /**
     * Minimum gap in milliseconds between Google purchase queries started from onResume.
     */
    private static final long google_query_time = 3000;
    private long last_query_time = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // jumpURL is cleared after use so that a later resume does not repeat the same jump.
        if (jumpURL != null && !jumpURL.isEmpty()) {
            handleJumpUrl(jumpURL);
            jumpURL = "";
        }

        // The extra is removed once read, so later resumes fall back to index, the last selected
        // tab; onNewIntent swaps in a new intent so a fresh launch can pass a new index.
        int mIndex = getIntent().getIntExtra("index", -1);
        getIntent().removeExtra("index");
        MyApp.getInstance().startSocketService(this);

        // Refetching both activities also restarts their countdowns, which onStop had cancelled.
        getLimitTimeGood(MyApp.getInstance().getPay_country_id());
        getFreeCoinsActive();

        // Posted so the page switch runs after the pager's pending work; false switches without
        // animation.
        binding.homeVp.post(() -> binding.homeVp.setCurrentItem(mIndex == -1 ? index : mIndex, false));

        // last_query_time starts at 0, so the first resume always queries; a resume 2000 ms after
        // that is skipped and one 3500 ms after runs again.
        if (System.currentTimeMillis() - last_query_time > google_query_time) {
            last_query_time = System.currentTimeMillis();
            //  恢复查询谷歌支付
            GooglePay.getInstance().queryPurchases();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes onResume read this intent's index extra rather than the first
        // one's.
        setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Handler message codes: one tick of the limited-time good countdown and one tick of the
     * free-coins countdown.
     */
    private static final int GOOD_COUNT_DOWN = 785;
    private static final int ACTIVE_COUNT_DOWN = 786;
    /**
     * Seconds left on the limited-time good, set from each response and lowered by one on each
     * handler tick.
     */
    private long remainTime;
    private GoldRechargeBean.Data.GoldGood good;
    private LimitTimeGoodDialog limitTimeGoodDialog;

    // 限时首冲商品
    private void getLimitTimeGood(int country_id) {
        // Stops any running tick and hides the banner before the request, so a stale countdown
        // never shows while the new result is pending.
        handler.removeMessages(GOOD_COUNT_DOWN);
        binding.clLimitGood.setVisibility(View.GONE);

        // Copies the shared NetworkUtils.map so the keys added below for this request do not
        // change it.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", 3);
        map.put("country_id", country_id);
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onNext(GoldRechargeBean goldRechargeBean) {
                if (isNull(goldRechargeBean)) return;

                good = goldRechargeBean.getData().getInitialGood();
                // No good is offered: the banner and animation stop, and the dialog is dismissed
                // and dropped so a later good gets a new one.
                if (good == null) {
                    binding.clLimitGood.setVisibility(View.GONE);
                    binding.lavFirstRecharge.cancelAnimation();

                    if (limitTimeGoodDialog != null && limitTimeGoodDialog.isShowing()) {
                        limitTimeGoodDialog.dismiss();
                        limitTimeGoodDialog = null;
                    }
                } else {
                    remainTime = good.getRemainTime();

                    binding.clLimitGood.setVisibility(View.VISIBLE);
                    binding.lavFirstRecharge.playAnimation();
                    // Removed again before sending because the observer and onResume can both have
                    // requests in flight; this keeps a single tick chain running.
                    handler.removeMessages(GOOD_COUNT_DOWN);
                    handler.sendEmptyMessage(GOOD_COUNT_DOWN);

                    // The dialog is reused across responses and only refreshed with the new good,
                    // so an open dialog stays on screen.
                    if (limitTimeGoodDialog == null) {
                        limitTimeGoodDialog = new LimitTimeGoodDialog(MainActivity.this, good);
                    } else {
                        limitTimeGoodDialog.refreshGood(good);
                    }
                    // Set by the first_recharge_dialog jump and cleared after one show, so later
                    // responses do not reopen the dialog.
                    if (isShowLimitGoodDialog) {
                        limitTimeGoodDialog.show();
                        isShowLimitGoodDialog = false;
                    }
                    // Replaced on each response; a tap shows the dialog, creating it first if
                    // there is none.
                    binding.clLimitGood.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (limitTimeGoodDialog == null) {
                                limitTimeGoodDialog = new LimitTimeGoodDialog(MainActivity.this, good);
                            }
                            limitTimeGoodDialog.show();
                        }
                    });
                }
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

    // 免费金币
    private void getFreeCoinsActive() {
        // Cancels the old countdown and hides the banner before asking again, as getLimitTimeGood
        // does.
        handler.removeMessages(ACTIVE_COUNT_DOWN);
        binding.clFreeCoins.setVisibility(View.GONE);

        NetworkUtils.getActiveInfoResult(MyApp.accessToken, NetworkUtils.getUserMap())
                .safeSubscribe(new MyObserver<ActiveInfoBean>() {
                    @Override
                    public void onNext(ActiveInfoBean activeInfoBean) {
                        if (isNull(activeInfoBean)) return;

                        // The banner appears only when the server asks for it and at least one
                        // free coin is on offer.
                        if (activeInfoBean.getData().isShow() && activeInfoBean.getData().getFree_activity().getFree_coin() > 0) {
                            binding.clFreeCoins.setVisibility(View.VISIBLE);
                            binding.tvFreeCoins.setText(LangKey.coins, getString(R.string.coins), String.valueOf(activeInfoBean.getData().getFree_activity().getFree_coin()), "");

                            // isShowFreeCoinsDialog starts true, so the first qualifying response
                            // opens the dialog without a tap; after that only the jump URL or a
                            // banner tap opens it.
                            if (isShowFreeCoinsDialog) {
                                // On success the banner is hidden and the countdown stopped.
                                DialogManager.getInstance().showFreeCoinsDialog(MainActivity.this, activeInfoBean.getData().getFree_activity().getRecord_id(), (int) activeInfoBean.getData().getFree_activity().getFree_coin(), new NoDataCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        binding.clFreeCoins.setVisibility(View.GONE);
                                        handler.removeMessages(ACTIVE_COUNT_DOWN);
                                    }
                                });
                                isShowFreeCoinsDialog = false;
                            }
                            binding.clFreeCoins.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    DialogManager.getInstance().showFreeCoinsDialog(MainActivity.this, activeInfoBean.getData().getFree_activity().getRecord_id(), (int) activeInfoBean.getData().getFree_activity().getFree_coin(), new NoDataCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            binding.clFreeCoins.setVisibility(View.GONE);
                                            handler.removeMessages(ACTIVE_COUNT_DOWN);
                                        }
                                    });
                                }
                            });
                            // Starts the free-coins countdown with the server duration as obj;
                            // each tick carries the next value in a new message.
                            Message message = new Message();
                            message.what = ACTIVE_COUNT_DOWN;
                            message.obj = activeInfoBean.getData().getFree_activity().getDuration();
                            handler.sendMessage(message);
                        } else {
                            binding.clFreeCoins.setVisibility(View.GONE);
                        }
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

    private boolean isShowLimitGoodDialog = false;
    private boolean isShowFreeCoinsDialog = true;
    /**
     * Created on the activity's construction thread, the main thread; returning false lets Handler
     * fall through to its own handleMessage, which does nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == GOOD_COUNT_DOWN) {
                // 触发刷新限时首冲
                if (remainTime < 0) {
                    // A negative remainTime means the count passed zero, so the good is refetched
                    // and no tick is scheduled here; that request restarts the countdown if a good
                    // is still offered.
                    getLimitTimeGood(MyApp.getInstance().getPay_country_id());
                    return false;
                }
                // Splits the seconds into hours, minutes and seconds: 3725 gives h = 1, m = (3725
                // - 3600) / 60 = 2 and s = 3725 - 3600 - 120 = 5, shown as 01:02:05.
                int h = (int) (remainTime / 3600);
                int m = (int) ((remainTime - h * 3600) / 60);
                int s = (int) (remainTime - h * 3600 - m * 60);
                String countDownTime = String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s);
                binding.tvCountDownTime.post(() -> binding.tvCountDownTime.setText(countDownTime));
                if (limitTimeGoodDialog != null) {
                    limitTimeGoodDialog.setCountDown(String.format("%02d", h), String.format("%02d", m), String.format("%02d", s));
                }
                // The lowered count is also written back to good, so both hold the current value.
                remainTime--;
                if (good != null) {
                    good.setRemainTime(remainTime);
                }
                // Schedules the next tick, so the countdown runs until remainTime goes negative or
                // the messages are removed.
                handler.sendEmptyMessageDelayed(GOOD_COUNT_DOWN, 1000);
            } else if (msg.what == ACTIVE_COUNT_DOWN) {
                // 触发免费金币倒计时逻辑
                long time = (long) msg.obj;
                // The cast unboxes the Long placed in obj. A duration of 3 sends ticks 3, 2, 1 and
                // 0 about a second apart; the tick at 0 hides the banner and dialog and schedules
                // nothing.
                DialogManager.getInstance().setFreeCoinsDialogCountDown(time);
                if (time > 0) {
                    Message nextMessage = new Message();
                    nextMessage.what = ACTIVE_COUNT_DOWN;
                    nextMessage.obj = time - 1;
                    handler.sendMessageDelayed(nextMessage, 1000);
                } else {
                    binding.clFreeCoins.setVisibility(View.GONE);
                    DialogManager.getInstance().hideFreeCoinsDialog();
                }
            }
            return false;
        }
    });


    /**
     * The adapter's pages come from fragmentList, so initFragment must have run first.
     */
    private void initViewPager() {
        binding.homeVp.setAdapter(new HomeFragmentAdapter(fragmentList, this));
        // A limit of 3 with four pages keeps every page alive from any position; swiping is
        // disabled, so only the tabs change pages.
        binding.homeVp.setOffscreenPageLimit(3);
        binding.homeVp.setUserInputEnabled(false);
        // autoRefresh and smoothScroll are both false; each tab gets the custom view from tabMenu,
        // which the selection callbacks below edit.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.homeTab, binding.homeVp, false, false, (tab, position) -> {
            tab.setCustomView(tabMenu(position));
        });
        mediator.attach();
        // The default indicator is removed; selection is shown by swapping icons and toggling the
        // main view.
        binding.homeTab.setSelectedTabIndicator(null);
        binding.homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.iv_menu);
                    // Icon arrays are indexed by tab position, so they must stay in the same order
                    // as fragmentList.
                    icon.setImageResource(menuLogos_selected[tab.getPosition()]);
                    ImageView main = tab.getCustomView().findViewById(R.id.main);
                    main.setVisibility(View.VISIBLE);
                }
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.iv_menu);
                    icon.setImageResource(menuLogos_unselected[tab.getPosition()]);
                    ImageView main = tab.getCustomView().findViewById(R.id.main);
                    main.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected first tab refreshes the video page.
                if (tab.getPosition() == 0 && videoFragment != null) {
                    //  刷新
                    videoFragment.refresh();
                }
            }
        });
    }


    private View tabMenu(int position) {
        // Inflated without a parent because TabLayout attaches the custom view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.home_tab_menu, null);
        ImageView iv_menu = view.findViewById(R.id.iv_menu);
        TextView tv_menu = view.findViewById(R.id.tv_menu);

        // With the empty menus array this always hides the label text.
        if (menus.length == 0 || menus.length < position) {
            tv_menu.setVisibility(View.GONE);
        } else {
            tv_menu.setText(menus[position]);
        }
        if (menuLogos_unselected.length == 0 || menuLogos_unselected.length < position) {
            iv_menu.setVisibility(View.GONE);
        } else {
            // The first tab starts selected and the selection listener is only added after attach,
            // so its selected icon is set here.
            if (position == 0) {
                iv_menu.setImageResource(menuLogos_selected[position]);
            } else {
                iv_menu.setImageResource(menuLogos_unselected[position]);
            }
        }
        return view;
    }

    private void initFragment() {
        // This order sets the tab positions used by the icon arrays, handleJumpUrl and the unread
        // badge on tab 2.
        fragmentList = new ArrayList<>(4);
        videoFragment = new VideoFragment();
        fragmentList.add(videoFragment);
        fragmentList.add(new MatchFragment());
        fragmentList.add(new NoteFragment());
        fragmentList.add(new MineFragment());
    }

    /**
     * EventBus监听未读消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessageEvent(UnreadMessageEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "Receive UnreadMessageEvent -->");
        // Tab 2's label view serves as the unread badge, since tabMenu hides it as a label.
        TextView tv_menu = binding.homeTab.getTabAt(2).getCustomView().findViewById(R.id.tv_menu);
        tv_menu.post(() -> {
            int count = event.getCount();
            // A count of 0 hides the badge, 7 shows 7, and anything over 99, such as 150, shows
            // 99+.
            if (count == 0) {
                tv_menu.setVisibility(View.GONE);
            } else {
                tv_menu.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tv_menu.setText("99+");
                } else {
                    tv_menu.setText(String.valueOf(count));
                }
            }
        });
    }


    /**
     * Kept to check whether a rating dialog is already on screen.
     */
    private AppEvaluateDialog dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "收到评价事件 url-->" + event.getAppstore_url());
        // Events without a store URL are ignored, and a dialog is shown only when none is visible,
        // so repeated events do not stack dialogs.
        if (event.getAppstore_url() == null) return;
        if (dialog != null && dialog.isShowing()) {
            MyLog.d(this, "弹窗显示中-->");
            return;
        }
        MyLog.d(this, "显示评价弹窗-->");

        dialog = new AppEvaluateDialog(this, event.getAppstore_url());
        dialog.show();
    }


}
