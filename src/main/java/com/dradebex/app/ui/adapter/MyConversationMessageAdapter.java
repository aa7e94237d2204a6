/*
 * Renders one private chat as a RecyclerView list, with one row per message and newer messages
 * lower down. Each bound row shows an optional time header, a send-status icon, an avatar on one
 * side or none, and a content view inflated fresh for the message's content type. Album-unlock
 * messages are never shown as rows. Their target message UIDs go into unlockList, which decides
 * whether an album row is blurred and locked or shown clearly. Voice playback callbacks write
 * isPlayingMap and re-notify the row, so the next bind shows either the running animation or the
 * still icon. The caller loads history with setData/addData(List), appends live messages with
 * addMessage/addData(Message), and updates rows with refreshState/refreshMessage.
 */
package com.dradebex.app.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.MessageDiffCallBack;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.rong.message.AlbumContent;
import com.dradebex.app.rong.message.AskGiftContent;
import com.dradebex.app.rong.message.ForMeRechargeContent;
import com.dradebex.app.rong.message.ImageMessage;
import com.dradebex.app.rong.message.SendGiftContent;
import com.dradebex.app.rong.message.SystemContent;
import com.dradebex.app.rong.message.SystemGiftContent;
import com.dradebex.app.rong.message.UnLockAlbumContent;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.ui.dialog.custom.UnLockAlbumDialog;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.AudioPlayManager;
import com.dradebex.app.utils.CacheUtil;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.IAudioPlayListener;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.rong.common.FileUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyConversationMessageAdapter extends BaseAdapter<Message, MyConversationMessageAdapter.MyViewHolder> {
    /**
     * The conversation partner's id. It is used as the RongIM target id when marking voice
     * messages listened, as the recipient of gifts, and as the extra passed to AnchorInfoActivity.
     */
    private final int anchor_id;
    private final String name;
    private final String avatar;
    /**
     * Receives a failed message when its warning icon is tapped. It is only invoked from that
     * click and is never null-checked, so it must be set before a failed message can be tapped.
     */
    private CallBack<Message> callBack;

    /**
     * Keyed by Message.getMessageId(). True while that voice message is playing. A missing key is
     * treated the same as false in onBindViewHolder.
     */
    private Map<Integer, Boolean> isPlayingMap = new HashMap<>();
    /**
     * UIDs of album messages that an UnLockAlbumContent message has unlocked. onBindViewHolder
     * checks an album message's getUId() against this list to decide between a clear or blurred
     * image. setData replaces the whole list; addMessage appends to it.
     */
    private List<String> unlockList = new ArrayList<>();

    /**
     * Only stores the partner's id, name and avatar; the list starts empty until setData or
     * addData supplies messages.
     */
    public MyConversationMessageAdapter(Context context, int anchor_id, String name, String avatar) {
        super(context);
        this.anchor_id = anchor_id;
        this.name = name;
        this.avatar = avatar;
    }

    public void setCallBack(CallBack<Message> callBack) {
        this.callBack = callBack;
    }

    /**
     * Appends a live message, except for unlock notices. An unlock notice is recorded in
     * unlockList and re-notifies the album row it points to, so that row rebinds with canSee now
     * true. It is never inserted as a row of its own.
     */
    public void addMessage(Message message) {
        if (message.getContent() instanceof UnLockAlbumContent) {
            UnLockAlbumContent content = (UnLockAlbumContent) message.getContent();
            unlockList.add(content.getMsg_id());
            // Matches on UID, the same key that onBindViewHolder checks against unlockList. Each
            // notifyItemChanged passes a view id as the payload for the album views that change.
            for (Message listed : mDataList) {
                if (listed.getUId().equals(content.getMsg_id())) {
                    notifyItemChanged(mDataList.indexOf(listed), R.id.image);
                    notifyItemChanged(mDataList.indexOf(listed), R.id.iv_locked);
                    notifyItemChanged(mDataList.indexOf(listed), R.id.iv_play);
                    notifyItemChanged(mDataList.indexOf(listed), R.id.album_bg);
                    notifyItemChanged(mDataList.indexOf(listed), R.id.iv_state);
                }
            }
        } else {
            // The old size is the index of the new last row. For example, with 12 rows the new
            // message lands at index 12 and only that position is announced.
            int lastIndex = mDataList.size();
            mDataList.add(message);
            notifyItemInserted(lastIndex);
        }
    }

    @Override
    public void setData(List<Message> list) {
        // Splits out unlock notices first. Their msg ids become the new unlockList, and they are
        // removed from the list that gets shown.
        List<Message> unlockMessages = new ArrayList<>();
        List<String> unlockedMsgIds = new ArrayList<>();
        for (Message message : list) {
            if (message.getContent() instanceof UnLockAlbumContent) {
                unlockedMsgIds.add(((UnLockAlbumContent) message.getContent()).getMsg_id());
                unlockMessages.add(message);
            }
        }
        // This removes the notices from the caller's list object itself, not from a copy.
        list.removeAll(unlockMessages);
        // First load: there is nothing to diff against, so the list is copied and every row is
        // redrawn.
        if (mDataList.isEmpty()) {
            mDataList = new ArrayList<>(list);
            unlockList = unlockedMsgIds;
            notifyDataSetChanged();
        } else {
            // A change in the number of unlocked ids alters how album rows render without changing
            // the messages themselves. MessageDiffCallBack only receives the two message lists, so
            // it could not detect this, and the whole list is redrawn instead.
            if (unlockList.size() != unlockedMsgIds.size()) {
                unlockList = unlockedMsgIds;
                mDataList = new ArrayList<>(list);
                notifyDataSetChanged();
                return;
            }
            // The diff is computed while mDataList still holds the old rows. mDataList is swapped
            // before dispatching, because the resulting rebinds read positions from the new list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallBack(mDataList, list));
            mDataList = new ArrayList<>(list);
            diffResult.dispatchUpdatesTo(MyConversationMessageAdapter.this);
        }
    }

    /**
     * Replaces every row whose message id matches with the given object and redraws it. set() is
     * not a structural change, so continuing the for-each loop after it is allowed.
     */
    public void refreshMessage(Message message) {
        for (Message m : mDataList) {
            if (message.getMessageId() == m.getMessageId()) {
                int index = mDataList.indexOf(m);
                mDataList.set(index, message);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Used for older history pages. On an empty adapter it goes through setData, so unlock notices
     * are filtered and unlockList is set.
     */
    @Override
    public void addData(List<Message> list) {
        if (mDataList.isEmpty()) {
            setData(list);
        } else {
            //头插法
            int size = list.size();
            // Older messages go above the current ones. For example, with 20 rows shown and 15
            // added, positions 0–14 are new and the old rows move to 15–34.
            mDataList.addAll(0, list);
            MyLog.d("add size=" + mDataList.size());
            notifyItemRangeInserted(0, size);
        }
    }

    /**
     * Appends without the unlock filtering that addMessage does, so any content type becomes a row
     * here.
     */
    public void addData(Message message) {
        mDataList.add(message);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Matches by message id only; the have variable is never changed, so the method returns false
     * whenever no id matches.
     */
    public boolean haveMessage(Message message) {
        boolean have = false;
        for (Message m : mDataList) {
            if (m.getMessageId() == message.getMessageId()) {
                return true;
            }
        }
        return have;
    }

    /**
     * Finds the row by message id, stores the given message with the new status in that slot, and
     * redraws only the warning icon via a payload.
     */
    public void refreshState(Message message, Message.SentStatus sentStatus) {
        int position = -1;
        for (Message m : mDataList) {
            if (message.getMessageId() == m.getMessageId()) {
                position = mDataList.indexOf(m);
                break;
            }
        }
        // position stays -1 when no id matched, which the first test catches.
        if (position < 0 || position > mDataList.size()) {
            MyLog.d("没有找到");
            return;
        }
        // The status is set on the passed message, which then replaces the listed one, so later
        // binds read it from that object.
        message.setSentStatus(sentStatus);
        mDataList.set(position, message);
        notifyItemChanged(position, R.id.iv_waring);
    }

    @NonNull
    @Override
    public MyConversationMessageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same container layout. The type-specific view is added into
        // holder.content during bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_conversation_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyConversationMessageAdapter.MyViewHolder holder, int position) {
        // Stops RecyclerView from reusing this holder for another position. Each bind still clears
        // holder.content and inflates a new child.
        holder.setIsRecyclable(false);
        Message message = mDataList.get(position);
        // SEND means the local user wrote the message. The avatar side, bubble background and
        // voice icon all follow this flag.
        boolean isSend = message.getMessageDirection().equals(Message.MessageDirection.SEND);
        MessageContent content = message.getContent();

        // FAILED shows a tappable warning that hands the message to callBack. SENDING shows a
        // non-clickable progress icon, and any other status hides the icon.
        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            holder.iv_waring.setVisibility(View.VISIBLE);
            holder.iv_waring.setImageResource(R.drawable.ic_warning);
            holder.iv_waring.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    callBack.onSuccess(message);
                }
            });
        } else if (message.getSentStatus() == Message.SentStatus.SENDING) {
            holder.iv_waring.setVisibility(View.VISIBLE);
            holder.iv_waring.setImageResource(R.drawable.sending);
        } else {
            holder.iv_waring.setVisibility(View.GONE);
        }
        // The first row always gets a time header. Later rows get one only when more than 300 000
        // ms (five minutes) separate them from the row above.
        if (position == 0) {
            holder.tv_time.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            holder.tv_time.setText(sdf.format(new Date(message.getSentTime())));
        } else {
            Message m = mDataList.get(position - 1);
            // For example, if the row above was sent at 10:00:00 and this one at 10:06:00, the gap
            // is 360 000 ms, which is above 300 000, so the header shows; at 10:04:00 the gap is
            // 240 000 ms and it is hidden. The absolute value makes the order of the two rows
            // irrelevant.
            if (Math.abs(m.getSentTime() - message.getSentTime()) > 300L * 1000) {
                //显示
                holder.tv_time.setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                holder.tv_time.setText(sdf.format(new Date(message.getSentTime())));
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        }

        // A system gift prompt is centred with no avatar. Its button opens the gift dialog for
        // anchor_id.
        if (content instanceof SystemGiftContent) {
            setMessageCenter(holder);
            View giftMessage = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.system_gift_message, holder.content, false);
            MyTextView tv_message = giftMessage.findViewById(R.id.tv_gift_message);
            ImageView iv_message = giftMessage.findViewById(R.id.iv_gift_message);
            Button bt_send_gift = giftMessage.findViewById(R.id.bt_gift_message);
            bt_send_gift.setOnClickListener(v -> {
                // If G.gift has not been loaded, it fetches the gift list first and opens the
                // dialog from the callback. Otherwise it uses the loaded list right away.
                if (G.gift == null) {
                    G.getGiftList(giftBean -> {
                        GiftAdapter giftAdapter = new GiftAdapter(giftBean.getData().getList(), MyApp.context);

                        new GiftDialog(context, giftAdapter, anchor_id, "").show();
                    });
                } else {
                    GiftAdapter giftAdapter = new GiftAdapter(G.gift.getData().getList(), MyApp.context);

                    new GiftDialog(context, giftAdapter, anchor_id, "").show();

                }
            });
            tv_message.setText(LangKey.send_a_gift, context.getString(R.string.send_a_gift), "");
            tv_message.setText(LangKey.system_gift_copywriter, context.getString(R.string.system_gift_copywriter), "");
            ImageLoadUtil.loadImage(context, iv_message, ((SystemGiftContent) content).getIcon(), false, true);
            // Clearing before adding keeps exactly one content child in the row frame, since each
            // bind inflates a new one.
            holder.content.removeAllViews();
            holder.content.addView(giftMessage);
        } else {
            // Every type in this branch is placed by direction: right with the user's avatar when
            // sent, left with the partner's avatar when received.
            setMessageType(holder, isSend);
            // Plain text and system text share one bubble layout. Only system text makes the whole
            // content area open its jump URL when tapped.
            if (content instanceof TextMessage || content instanceof SystemContent) {
                View textMessageView = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.item_text_message, holder.content, false);
                TextView textView = textMessageView.findViewById(R.id.tv_content);
                if (content instanceof TextMessage) {
                    textView.setText(((TextMessage) content).getContent());
                } else {
                    textView.setText(((SystemContent) content).getContent());
                    holder.content.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            CoreMisc.jump(context, ((SystemContent) content).getJump_url(), "system");
                        }
                    });
                }
                // The bubble background follows direction. The same pair of drawables is used for
                // the voice bubbles below.
                if (isSend) {
                    textMessageView.setBackgroundResource(R.drawable.user_message_bg);
                } else {
                    textMessageView.setBackgroundResource(R.drawable.anchor_message_bg);
                }

                holder.content.removeAllViews();
                holder.content.addView(textMessageView);
            } else if (content instanceof AskGiftContent) {
                View giftMessage = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.ask_gift_message, holder.content, false);
                MyTextView tv_message = giftMessage.findViewById(R.id.tv_gift_message);
                ImageView iv_message = giftMessage.findViewById(R.id.iv_gift_message);
                Button bt_send_gift = giftMessage.findViewById(R.id.bt_gift_message);
                AskGiftContent giftContent = (AskGiftContent) content;
                tv_message.setText(LangKey.ask_gift_copywriter, context.getString(R.string.ask_gift_copywriter), "");
                ImageLoadUtil.loadImage(giftMessage.getContext(), iv_message, giftContent.getIcon(), false, true);
                bt_send_gift.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The first callback disables the button and switches it to the sent
                        // style. The second re-enables it, so the button can be pressed again
                        // after that outcome.
                        RelationHttp.sendGift(context, giftContent.getIcon(), anchor_id, null, () -> {
                            bt_send_gift.setClickable(false);
                            bt_send_gift.setBackgroundResource(R.drawable.bt_gift_sent_bg);
                        }, () -> {
                            bt_send_gift.setClickable(true);
                        });
                    }
                });
                holder.content.removeAllViews();
                holder.content.addView(giftMessage);
            } else if (content instanceof SendGiftContent) {
                View giftMessage = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.send_gift_message, holder.content, false);
                MyTextView tv_message = giftMessage.findViewById(R.id.tv_gift_message);
                ImageView iv_message = giftMessage.findViewById(R.id.iv_gift_message);
                SendGiftContent giftContent = (SendGiftContent) content;
                tv_message.setText(LangKey.send_a_gift, context.getString(R.string.send_a_gift), "");

                ImageLoadUtil.loadImage(context, iv_message, giftContent.getIcon(), false, true);
                holder.content.removeAllViews();
                holder.content.addView(giftMessage);
            } else if (content instanceof ImageMessage || content instanceof io.rong.message.ImageMessage) {
                View imageMessageView = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.system_image_message, holder.content, false);
                ImageView iv_pack = imageMessageView.findViewById(R.id.image);
                // The 6 dp corner radius is converted to pixels for the screen density.
                // SIZE_ORIGINAL asks Glide not to downscale to the view's size.
                int corner = DensityUtils.dip2px(context, 6);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(corner))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                if (content instanceof ImageMessage) {
                    String imgUrl = (((ImageMessage) content).getImageUri());
                    ImageLoadUtil.loadImage(context, iv_pack, imgUrl + ImageLoadUtil.List_param, options);
                } else {
                    Uri imgUrl = (((io.rong.message.ImageMessage) content).getThumUri());
                    ImageLoadUtil.loadImage(context, iv_pack, imgUrl, options);
                }

                // Tapping opens a full-window dialog that loads the larger form of the image: the
                // app URL with Detail_param appended, or the RongIM remote Uri instead of the
                // thumbnail. Tapping the image closes the dialog.
                iv_pack.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        BaseCustomDialog baseCustomDialog = new BaseCustomDialog(context);

                        ImageView imageView = new ImageView(context);
                        if (content instanceof ImageMessage) {
                            String imgUrl = (((ImageMessage) content).getImageUri());
                            ImageLoadUtil.loadImage(context, imageView, imgUrl + ImageLoadUtil.Detail_param, options);
                        } else {
                            Uri imgUrl = (((io.rong.message.ImageMessage) content).getRemoteUri());
                            ImageLoadUtil.loadImage(context, imageView, imgUrl, options);
                        }
                        imageView.setOnClickListener(v1 -> baseCustomDialog.dismiss());

                        baseCustomDialog.setContentView(imageView);
                        baseCustomDialog.setFullWindow();
                        if (baseCustomDialog.getWindow() != null) {
                            baseCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.theme_background)));
                        }
                        baseCustomDialog.setCancelable(true);
                        baseCustomDialog.show();
                    }
                });

                holder.content.removeAllViews();
                holder.content.addView(imageMessageView);
            } else if (content instanceof VoiceMessage || content instanceof HQVoiceMessage) {
                View voiceMessageView = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.item_voice_message, holder.content, false);
                ImageView iv_voice_receive = voiceMessageView.findViewById(R.id.iv_voice_receive);
                ImageView iv_voice_send = voiceMessageView.findViewById(R.id.iv_voice_send);
                TextView tv_duration = voiceMessageView.findViewById(R.id.tv_duration);
                if (content instanceof VoiceMessage) {
                    // The duration is prefixed with a double-quote character; a duration of 7
                    // shows as "7.
                    tv_duration.setText(String.format("\"%s", ((VoiceMessage) content).getDuration()));
                } else {
                    tv_duration.setText(String.format("\"%s", ((HQVoiceMessage) content).getDuration()));
                }
                if (isSend) {
                    AnimationDrawable send = (AnimationDrawable) context.getDrawable(R.drawable.voice_send);
                    tv_duration.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    tv_duration.setTextColor(Color.parseColor("#111f2c"));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_duration.getLayoutParams();
                    // setMarginEnd takes pixels, so these 12 are raw pixels, not dp.
                    layoutParams.setMarginEnd(12);
                    tv_duration.setLayoutParams(layoutParams);
                    iv_voice_send.setVisibility(View.VISIBLE);
                    iv_voice_receive.setVisibility(View.GONE);
                    voiceMessageView.setBackgroundResource(R.drawable.user_message_bg);

                    // When playback is marked running, a new frame animation is set and started.
                    // Otherwise the static final frame is set through post.
                    if (isPlayingMap.get(message.getMessageId()) != null && isPlayingMap.get(message.getMessageId())) {
                        iv_voice_send.setImageDrawable(send);
                        if (send != null) {
                            send.start();
                        }
                    } else {
                        iv_voice_send.post(() -> iv_voice_send.setImageResource(R.drawable.voice_send_play3));
                    }

                } else {
                    AnimationDrawable receive = (AnimationDrawable) context.getDrawable(R.drawable.voice_receive);
                    tv_duration.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    tv_duration.setTextColor(Color.parseColor("#FFFFFF"));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_duration.getLayoutParams();
                    layoutParams.setMarginStart(12);
                    tv_duration.setLayoutParams(layoutParams);
                    iv_voice_send.setVisibility(View.GONE);
                    iv_voice_receive.setVisibility(View.VISIBLE);
                    voiceMessageView.setBackgroundResource(R.drawable.anchor_message_bg);
                    if (isPlayingMap.get(message.getMessageId()) != null && isPlayingMap.get(message.getMessageId())) {
                        iv_voice_receive.setImageDrawable(receive);
                        if (receive != null) {
                            receive.start();
                        }
                    } else {
                        iv_voice_receive.post(() -> iv_voice_receive.setImageResource(R.drawable.voice_receive_play3));
                    }
                }

                holder.content.removeAllViews();
                holder.content.addView(voiceMessageView);

                // The click is on the whole row frame, not on the inflated bubble. onAudioClick
                // toggles playback for this message.
                holder.content.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        onAudioClick(message, content);
                    }
                });
            } else if (content instanceof AlbumContent) {
                View albumView = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.album_message, holder.content, false);
                ImageView iv_pack = albumView.findViewById(R.id.image);
                ImageView iv_locked = albumView.findViewById(R.id.iv_locked);
                ImageView iv_play = albumView.findViewById(R.id.iv_play);
                View album_bg = albumView.findViewById(R.id.album_bg);
                ImageView stateIcon = albumView.findViewById(R.id.iv_state);
                int corner = DensityUtils.dip2px(context, 6);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(corner))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                AlbumContent albumContent = (AlbumContent) content;
                String imgUrl = (albumContent.getUrl());
                boolean isFree = albumContent.isFree();
                boolean isVideo = albumContent.isVideo();
                int coin = albumContent.getCoin();
                // canSee is computed once per bind and captured by the click handler below. After
                // an unlock, the row only changes once it is rebound.
                boolean canSee = isFree || unlockList.contains(message.getUId()) || MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
                // The loading background and icon start visible. Only a successful image load
                // hides them, so after a failed load they stay on screen.
                album_bg.setVisibility(View.VISIBLE);
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setImageResource(R.mipmap.icon_album_loading);
                if (canSee) {
                    MyLog.d("zzz", "已解锁-->" + imgUrl);
                    // Returning true from onLoadFailed tells Glide the failure is handled, so no
                    // error drawable is set. Returning false from onResourceReady lets Glide put
                    // the image into iv_pack after the overlay is hidden.
                    Glide.with(context).load(imgUrl + ImageLoadUtil.List_param).apply(new RequestOptions()
                                    .transform(new RoundedCorners(corner)).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    album_bg.setVisibility(View.GONE);
                                    stateIcon.setVisibility(View.GONE);
                                    return false;
                                }
                            }).timeout(20000).into(iv_pack);
                    iv_locked.setVisibility(View.GONE);
                } else {
                    MyLog.d("zzz", "未解锁-->" + imgUrl);
                    // Same request as the unlocked case, but with BlurTransformation applied
                    // before the rounded corners.
                    Glide.with(context).load(imgUrl + ImageLoadUtil.List_param).apply(new RequestOptions()
                                    .transform(new BlurTransformation(context, 160), new RoundedCorners(corner)).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    album_bg.setVisibility(View.GONE);
                                    stateIcon.setVisibility(View.GONE);
                                    return false;
                                }
                            }).timeout(20000).into(iv_pack);
                    iv_locked.setVisibility(View.VISIBLE);
                }

                // For videos, the play badge is shown and CacheUtil.downloadVideo is started for
                // the URL on every bind.
                if (isVideo) {
                    iv_play.setVisibility(View.VISIBLE);
                    CacheUtil.downloadVideo(context, imgUrl);
                } else {
                    iv_play.setVisibility(View.GONE);
                }

                iv_pack.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Uses the canSee captured at bind time. Viewable videos open an ExoPlayer
                        // dialog, viewable photos open a full-window image, and anything else
                        // opens the unlock dialog.
                        if (canSee) {
                            if (isVideo) {
                                BaseCustomDialog dialog = new BaseCustomDialog(context);
                                View dialogView = View.inflate(context, R.layout.dialog_album_preview, null);
                                PlayerView playerView = dialogView.findViewById(R.id.player_view);
                                ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
                                // A new player is built for each tap. It is released only when the
                                // dialog is dismissed.
                                ExoPlayer player = new ExoPlayer.Builder(context).build();

                                // Reads through the shared cache from CacheUtil.getCache, falling
                                // back to HTTP on a miss. This is the same cache that
                                // downloadVideo fills.
                                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                                        .setCache(CacheUtil.getCache(context))
                                        .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
                                player.setMediaSource(new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(imgUrl)));
                                player.prepare();
                                player.setPlayWhenReady(true);
                                player.seekTo(1);
                                // The progress bar is hidden once the player reports STATE_READY.
                                // Other states only log.
                                player.addListener(new Player.Listener() {
                                    @Override
                                    public void onPlaybackStateChanged(int state) {
                                        MyLog.d("解锁视频 state=" + state);
                                        if (state == Player.STATE_READY) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                playerView.setPlayer(player);
                                playerView.setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                // Stopping and releasing on dismiss frees the player created for
                                // this tap.
                                dialog.setOnDismissListener(dialog1 -> {
                                    player.stop();
                                    player.release();
                                });
                                dialog.setContentView(dialogView);
                                dialog.setFullWindow();
                                if (dialog.getWindow() != null)
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.theme_background)));
                                dialog.setCancelable(true);
                                dialog.show();
                            } else {
                                BaseCustomDialog baseCustomDialog = new BaseCustomDialog(context);

                                ImageView imageView = new ImageView(context);
                                ImageLoadUtil.loadImage(context, imageView, imgUrl + ImageLoadUtil.Detail_param, options);
                                imageView.setOnClickListener(v1 -> baseCustomDialog.dismiss());
                                baseCustomDialog.setContentView(imageView);
                                baseCustomDialog.setFullWindow();
                                if (baseCustomDialog.getWindow() != null)
                                    baseCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.theme_background)));
                                baseCustomDialog.setCancelable(true);
                                baseCustomDialog.show();
                            }
                        } else {
                            //显示未解锁dialog
                            UnLockAlbumDialog dialog = new UnLockAlbumDialog(context, avatar, name, coin, message.getUId(), anchor_id, isVideo ? "pay_for_video" : "pay_for_photo");
                            dialog.show();
                        }
                    }
                });

                holder.content.removeAllViews();
                holder.content.addView(albumView);
            } else if (content instanceof ForMeRechargeContent) {
                String message1 = ((ForMeRechargeContent) content).getContent();
                MyLog.d("content=" + message1);
                View rechargeView = LayoutInflater.from(holder.content.getContext()).inflate(R.layout.item_recharge_for_anchor, holder.content, false);
                TextView tv_button = rechargeView.findViewById(R.id.tv_content);
                Button bt_button = rechargeView.findViewById(R.id.bt_recharge);
                // The button itself does not take clicks, so a tap on it is not held by the button
                // and the bubble's click listener can run.
                bt_button.setClickable(false);
                // Both scale animators go 1 → 0.8 → 1 over 5000 ms with a linear curve. Their
                // repeat count is INFINITE, so the pulse runs without end.
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(bt_button, "scaleX", 1, 0.8f, 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(bt_button, "scaleY", 1, 0.8f, 1);
                scaleX.setRepeatMode(ValueAnimator.INFINITE);
                scaleX.setRepeatCount(ValueAnimator.INFINITE);
                scaleY.setRepeatMode(ValueAnimator.INFINITE);
                scaleY.setRepeatCount(ValueAnimator.INFINITE);

                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setDuration(5000);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                rechargeView.setBackgroundResource(R.drawable.anchor_message_bg);
                rechargeView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        DialogManager.getInstance().showGoodRechargeDialog(context, "recharge_for_anchor_chat", anchor_id);
                    }
                });
                tv_button.setText(message1);
                holder.content.removeAllViews();
                holder.content.addView(rechargeView);
            } else {
                MyLog.d("ttt", "其他消息，不作处理");
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Centred rows hide both avatars and centre the content column.
     */
    private void setMessageCenter(@NonNull MyViewHolder holder) {
        holder.iv_anchor_avatar.setVisibility(View.GONE);
        holder.iv_user_avatar.setVisibility(View.GONE);
        holder.ll_content.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Sent rows load the current user's avatar from the app's user data. Received rows load the
     * partner avatar passed to the constructor.
     */
    private void setMessageType(@NonNull MyViewHolder holder, boolean isSend) {
        if (isSend) {
            holder.iv_anchor_avatar.setVisibility(View.GONE);
            holder.iv_user_avatar.setVisibility(View.VISIBLE);
            holder.ll_content.setGravity(Gravity.END);

            ImageLoadUtil.loadImage(context, holder.iv_user_avatar, MyApp.getInstance().getUserData().getData().getUser().getShowAvatar(), true, true);
        } else {
            holder.iv_anchor_avatar.setVisibility(View.VISIBLE);
            holder.iv_anchor_avatar.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // For these two ids the avatar tap does nothing. Any other id opens
                    // AnchorInfoActivity with anchor_id.
                    if (anchor_id == 10000 || anchor_id == 8888) return;
                    Intent intent = new Intent(context, AnchorInfoActivity.class);
                    intent.putExtra("anchor_id", anchor_id);
                    context.startActivity(intent);
                }
            });
            holder.iv_user_avatar.setVisibility(View.GONE);
            holder.ll_content.setGravity(Gravity.START);

            ImageLoadUtil.loadImage(context, holder.iv_anchor_avatar, avatar, true, true);
        }
    }

    /**
     * Toggles playback. If something is already playing, it is stopped. When the stopped Uri is
     * this message's own, the method returns, so a second tap works as stop. Otherwise this
     * message starts.
     */
    public void onAudioClick(Message message, MessageContent content) {
        if (content instanceof HQVoiceMessage) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                Uri uri = AudioPlayManager.getInstance().getPlayingUri();
                AudioPlayManager.getInstance().stopPlay();
                // An HQ message is compared by its local path; a plain voice message is compared
                // by getUri.
                if (uri.equals(((HQVoiceMessage) content).getLocalPath())) {
                    return;
                }
            }
            playOrDownloadHQVoiceMsg(message, (HQVoiceMessage) content);
        } else if (content instanceof VoiceMessage) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                Uri uri = AudioPlayManager.getInstance().getPlayingUri();
                AudioPlayManager.getInstance().stopPlay();
                if (uri.equals(((VoiceMessage) content).getUri())) {
                    return;
                }
            }
            playVoiceMessage(message, content);
        }
    }

    /*
     * 高清语音消息会判断当前文件是否存在，存在则直接播放，不存在则先下载
     * */
    private void playOrDownloadHQVoiceMsg(Message message, HQVoiceMessage msgContent) {
        if (msgContent.getLocalPath() != null &&
                !TextUtils.isEmpty(msgContent.getLocalPath().toString()) &&
                FileUtils.isFileExistsWithUri(MyApp.getInstance(), msgContent.getLocalPath())) {
            playVoiceMessage(message, msgContent);
        } else {
            downloadHQVoiceMsg(message);
        }
    }

    /*
     * 开始播放语音消息
     * */
    private void playVoiceMessage(Message message, MessageContent msgContent) {
        Uri playUri = null;
        if (msgContent instanceof HQVoiceMessage) {
            playUri = ((HQVoiceMessage) msgContent).getLocalPath();
        } else if (msgContent instanceof VoiceMessage) {
            playUri = ((VoiceMessage) msgContent).getUri();
        }
        if (playUri != null) {
            AudioPlayManager.getInstance().startPlay(MyApp.context, playUri, new IAudioPlayListener() {
                @Override
                public void onStart(Uri uri) {
                    // Marking the message as playing before the rebind makes the bind show the
                    // running animation.
                    isPlayingMap.put(message.getMessageId(), true);
                    /*
                     * 开始播放时将该消息设置为已听
                     * */
                    message.getReceivedStatus().setListened();
                    // The listened flag is set on the message object and also saved through RongIM
                    // for the PRIVATE conversation with anchor_id.
                    RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), Conversation.ConversationType.PRIVATE, String.valueOf(anchor_id), message.getReceivedStatus(), null);
                    notifyItemChanged(mDataList.indexOf(message));
                }

                @Override
                public void onStop(Uri uri) {
                    // Stop and completion both clear the flag and rebind, which puts back the
                    // static icon.
                    isPlayingMap.put(message.getMessageId(), false);
                    notifyItemChanged(mDataList.indexOf(message));

                }

                @Override
                public void onComplete(Uri uri) {
                    isPlayingMap.put(message.getMessageId(), false);
                    notifyItemChanged(mDataList.indexOf(message));

                }
            });
        }
    }

    /*
     * 下载高清语音消息音频文件
     * */
    private void downloadHQVoiceMsg(Message message) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message downloadedMessage) {
                /*
                 * 下载完成后播放
                 * */
                playVoiceMessage(downloadedMessage, downloadedMessage.getContent());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    /**
     * Caches the views shared by every row layout. The type-specific content goes into the content
     * frame.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        LinearLayout ll_content;
        ImageView iv_waring;
        ImageView iv_anchor_avatar;
        ImageView iv_user_avatar;
        FrameLayout content;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_anchor_avatar = itemView.findViewById(R.id.iv_anchor_avatar);
            iv_user_avatar = itemView.findViewById(R.id.iv_user_avatar);
            iv_waring = itemView.findViewById(R.id.iv_waring);
            content = itemView.findViewById(R.id.content);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
