/*
 * Pages through an anchor's media as an endless carousel. The item count is Integer.MAX_VALUE, and
 * each position maps onto the media list by remainder. Items with media type 2 are shown blurred
 * with a lock icon unless the current user is a VIP. Otherwise, resource type 1 loads as a
 * zoomable image and any other type gets its own ExoPlayer, prepared but paused. Each holder owns
 * its player: binding a video releases the holder's previous player before building a new one, and
 * recycling or detaching stops it. Taps on the image view go to an optional listener with the
 * index into the media list.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.image.BlurTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {

    private final Context context;
    /**
     * The list must not be empty, because binding divides by its size.
     */
    private final List<AnchorDetailBean.Data.MediaList> mediaLists;
    private OnItemClickListener onItemClickListener;

    // 设置 item 点击事件监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PreviewAdapter(Context context, List<AnchorDetailBean.Data.MediaList> mediaLists) {
        this.context = context;
        this.mediaLists = mediaLists;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Maps the huge adapter position onto the real list. For example, with 3 media items,
        // position 7 becomes 7 % 3 = 1. An empty list throws ArithmeticException here.
        int realPosition = position % mediaLists.size();

        // The VIP check walks the app singleton's user data chain, so each step of that chain must
        // be non-null whenever a type-2 item is bound.
        if (mediaLists.get(realPosition).getMedia_type() == 2 && !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            // The spinner stays visible until one of the Glide callbacks below hides it.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.iv_locked.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.img_play.setVisibility(View.GONE);
            Glide.with(context).load(mediaLists.get(realPosition).getUrl())
                    .transform(new BlurTransformation(context,160))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            // The lock icon is shown after a failure as well as after success, so
                            // a locked item always ends with the lock visible.
                            holder.iv_locked.setVisibility(View.VISIBLE);
                            MyLog.d("loadFailed e-->" + e);
                            // Returning false lets Glide carry on with its default handling of the
                            // result.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.iv_locked.setVisibility(View.VISIBLE);
                            MyLog.d("onResourceReady-->");
                            return false;
                        }
                    })
                    .into(holder.imageView);
        } else {
            // The spinner is shown for both branches, but the video branch hides it again straight
            // away.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.iv_locked.setVisibility(View.GONE);
            if (1 == mediaLists.get(realPosition).getResource_type()) {
                holder.img_play.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);
                Glide.with(context).load(mediaLists.get(realPosition).getUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.imageView);
            } else {
                // The video branch hides the spinner at once; the player view shows its own state
                // instead.
                holder.img_play.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                if (holder.exoPlayer != null) {
                    // A rebound holder may still hold the player for the media it showed before.
                    // Releasing it first keeps only one player alive per holder.
                    holder.exoPlayer.release();
                }
                holder.exoPlayer = new ExoPlayer.Builder(context).build();
                MediaItem mediaItem = MediaItem.fromUri(mediaLists.get(realPosition).getUrl());
                holder.exoPlayer.setMediaItem(mediaItem);
                holder.exoPlayer.prepare();
                // The player is prepared but does not start on its own, and its position is set to
                // 1 ms.
                holder.exoPlayer.setPlayWhenReady(false);
                holder.exoPlayer.seekTo(1L);
                holder.videoView.setPlayer(holder.exoPlayer);
            }

        }

        // 通过点击事件通知外部监听器
        holder.imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
        });
    }

    // 定义 item 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
        // The holder may no longer have an adapter position here, in which case the logged value
        // is -1.
        MyLog.d(holder.getAbsoluteAdapterPosition() + "不可见");
        if (holder.exoPlayer != null) {
            // Stops but does not release. The player object is released only when this holder next
            // binds a video.
            holder.exoPlayer.stop();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        MyLog.d(holder.getAbsoluteAdapterPosition() + "onViewDetachedFromWindow");
        if (holder.exoPlayer != null) {
            holder.exoPlayer.stop();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list size; the list size matters only through the
        // remainder taken in binding.
        return Integer.MAX_VALUE; // 设置为一个足够大的数字来模拟循环
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        PhotoView imageView;
        ProgressBar progressBar;
        PlayerView videoView;

        ImageView img_play;
        ImageView iv_locked;
        /**
         * Null until the holder first binds a video item. After that it holds the player created
         * at the most recent video bind.
         */
        ExoPlayer exoPlayer;

        public MyViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.photoview);
            progressBar = view.findViewById(R.id.progressBar);
            videoView = view.findViewById(R.id.video_view);
            img_play = view.findViewById(R.id.img_play);
            iv_locked = view.findViewById(R.id.iv_locked);
        }
    }
}
