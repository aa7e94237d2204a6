/*
 * Shows the post-call settlement summary: the counterpart's avatar and name, the stored balance
 * and, once the server has settled, call duration, call cost and gift cost. On creation a Handler
 * loop sends one settlement request per second for a few seconds, and the last of them is marked
 * as forced. Each reply either keeps the spinner showing or swaps it for the figures through
 * settling. Closing the dialog can lead into a CallReportDialog when an appraisal was requested.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallSettleBean;
import com.dradebex.app.databinding.DialogCallSettleBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

public class CallSettleDialog extends BaseCustomDialog {
    /**
     * Message code for the countdown loop; handler ignores any other code.
     */
    private final static int COUNT_DOWN = 321;
    private String call_id;
    private String avatar;
    private String name;
    private String reasonType;
    private boolean isAppraise;
    private boolean call_in;


    private DialogCallSettleBinding binding;
    private boolean virtual;
    /**
     * Remaining countdown seconds, starting at 3, so the loop sends four requests (at 3, 2, 1 and
     * 0) and only the one at 0 is forced.
     */
    private int time = 3;

    /**
     * call_id must be a decimal integer, and reasonType must be null, empty or a decimal integer,
     * because getCallSettle parses both with Integer.parseInt and a bad value throws
     * NumberFormatException inside the handler's message handling.
     */
    public CallSettleDialog(@NonNull Context context, String call_id, String avatar, String name, String reasonType, boolean isAppraise, boolean call_in, boolean virtual) {
        super(context);
        this.call_id = call_id;
        this.avatar = avatar;
        this.name = name;
        this.reasonType = reasonType;
        this.isAppraise = isAppraise;
        this.call_in = call_in;
        this.virtual = virtual;
        init();
    }

    private void init() {
        binding = DialogCallSettleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // A back-press cancel still ends in dismiss, so cancelling also opens the report dialog
        // when isAppraise is set.
        setCancelable(true);
        setWindow(315, 311);

        binding.tvCallDurationTitle.setText(LangKey.call_duration, context.getString(R.string.call_duration), "");
        binding.tvCallExpenseTitle.setText(LangKey.call_expense, context.getString(R.string.call_expense), "");
        binding.tvGiftExpenseTitle.setText(LangKey.gift_expense, context.getString(R.string.gift_expense), "");
        binding.tvGiftExpenseCoins.setText(LangKey.coins, context.getString(R.string.coins), "");
        binding.tvMyBalanceTitle.setText(LangKey.my_balance, context.getString(R.string.my_balance), "");
        binding.tvCallExpenseCoins.setText(LangKey.coins, context.getString(R.string.coins), "");
        ImageLoadUtil.loadImage(context, binding.sivAvatar, avatar, true, true);
        binding.tvAnchorName.setText(name);

        // Queues the first tick; it is handled on a later pass of the Looper, after the
        // constructor has returned.
        handler.sendEmptyMessage(COUNT_DOWN);
        // Starts in the settling state, so the spinner shows and the figure rows stay hidden until
        // a reply reports a settle_stat other than 1.
        settling(true);

        // MyApp.balance is read once here and later settlement replies do not refresh it.
        binding.tvMyBalance.setText(MyApp.balance);
        binding.ivDialogClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * handler is a field initialiser, so it already exists when the constructor calls init and
     * sends the first message. It binds to the Looper of the thread that builds the dialog. Trace:
     * at time 3 a request goes out with force false, the label shows 3s, the next tick is queued
     * and time becomes 2. Ticks 2 and 1 run the same way. At 0 the request is forced, the label
     * shows 0s and no further tick is queued.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:
                    String settlingText = LanguageManager.getText(LangKey.settling_caps, R.string.settling_caps);
                    getCallSettle(time == 0);
                    // Copies time before the decrement below, so the posted lambda shows the value
                    // used for this request and not the next one.
                    final int shown = time;
                    binding.getRoot().post(() -> {
                        binding.tvSettling.setText(settlingText + "..." + "(" + shown + "s)");
                    });
                    // Reschedules before decrementing; once time reaches 0 this branch is skipped
                    // and the loop stops.
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                        time--;
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Builds the JSON body with callId, force_settle and an optional reasonType, then posts it
     * with the stored access token. force_settle is true only on the countdown's last tick.
     */
    private void getCallSettle(boolean isForce) {
        HashMap<String, Object> map = new HashMap<>();
        // reasonType is optional: null or empty leaves the key out of the body.
        if (reasonType != null && !reasonType.isEmpty()) {
            map.put("reasonType", Integer.parseInt(reasonType));
        }
        map.put("callId", Integer.parseInt(call_id));
        map.put("force_settle", isForce);

        String json = new Gson().toJson(map);

        NetworkUtils.userCallSettleResult(MyApp.accessToken, NetworkUtils.getUserMap(),
                        NetworkUtils.createRequestBody(json))
                .safeSubscribe(new MyObserver<CallSettleBean>() {
                    @Override
                    public void onNext(@NonNull CallSettleBean callSettleBean) {
                        if (isNull(callSettleBean)) return;
                        CallSettleBean.DataBean data = callSettleBean.getData();
                        // settle_stat 1 means the server is still settling, so the spinner stays.
                        // Any other value reveals the three figure rows and fills them from the
                        // reply. A later reply with 1 hides them again.
                        if (data.getSettle_stat() == 1) {
                            settling(true);
                        } else {
                            settling(false);
                            binding.tvCallDuration.setText(data.getCallDuration());
                            binding.tvCallExpense.setText(data.getCallCoin());
                            binding.tvGiftExpense.setText(data.getGiftCoin());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Switches between two groups that are never visible together: the spinner with its label, or
     * the duration, call cost and gift cost rows with their titles and coin labels. The balance
     * row is left as it is in both states.
     */
    private void settling(boolean isSettling) {
        if (isSettling) {
            binding.pbSettling.setVisibility(View.VISIBLE);
            binding.tvSettling.setVisibility(View.VISIBLE);

            binding.tvCallDuration.setVisibility(View.GONE);
            binding.tvCallDurationTitle.setVisibility(View.GONE);
            binding.tvCallExpense.setVisibility(View.GONE);
            binding.tvCallExpenseTitle.setVisibility(View.GONE);
            binding.tvCallExpenseCoins.setVisibility(View.GONE);
            binding.tvGiftExpense.setVisibility(View.GONE);
            binding.tvGiftExpenseTitle.setVisibility(View.GONE);
            binding.tvGiftExpenseCoins.setVisibility(View.GONE);
        } else {
            binding.pbSettling.setVisibility(View.GONE);
            binding.tvSettling.setVisibility(View.GONE);

            binding.tvCallDuration.setVisibility(View.VISIBLE);
            binding.tvCallDurationTitle.setVisibility(View.VISIBLE);
            binding.tvCallExpense.setVisibility(View.VISIBLE);
            binding.tvCallExpenseTitle.setVisibility(View.VISIBLE);
            binding.tvCallExpenseCoins.setVisibility(View.VISIBLE);
            binding.tvGiftExpense.setVisibility(View.VISIBLE);
            binding.tvGiftExpenseTitle.setVisibility(View.VISIBLE);
            binding.tvGiftExpenseCoins.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on every close path, the close icon and cancel included. After the base dismissal it
     * opens the report dialog, passing on this call's id, name, avatar, direction and virtual
     * flag.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (isAppraise) new CallReportDialog(context, call_id, name, avatar,
                call_in, virtual).show();
    }
}
