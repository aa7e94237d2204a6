/*
 * Shows an anchor's photos and videos as rounded thumbnails, with a play icon on videos and a lock
 * badge on restricted media for users without VIP. Each bind loads the thumbnail URL through Glide
 * and then, when the media is locked for this user, loads it again blurred into the same view.
 * Taps on the image or the play icon run the same check: media type 2 for a non-VIP user opens a
 * VIP unlock dialog, and anything else opens a preview over the whole list starting at the tapped
 * position. VIP status is read from MyApp's current user data at each bind and each tap.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.PreviewDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AnchorPictureAdapter extends RecyclerView.Adapter<AnchorPictureAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Kept as given and passed whole to PreviewDialog, so the preview pages through the same list
     * the grid shows.
     */
    private final List<AnchorDetailBean.Data.MediaList> mediaLists;
    /**
     * Passed to PreviewDialog so the preview knows which anchor the media belongs to.
     */
    private final int anchor_id;
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image_res;//主播的图片
        ImageView iv_picture_locked;//主播的图片是否被锁住
        ImageView iv_video_play;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image_res = itemView.findViewById(R.id.iv_image_res);
            iv_picture_locked = itemView.findViewById(R.id.iv_picture_locked);
            iv_video_play = itemView.findViewById(R.id.iv_video_play);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public AnchorPictureAdapter(List<AnchorDetailBean.Data.MediaList> lists, int anchor_id, Context context) {
        this.mediaLists = lists;
        this.context = context;
        this.anchor_id = anchor_id;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_anchor_picture, parent, false);
        return new MyViewHolder(inflate);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Reads by the position argument, which is also captured for the click handlers.
        AnchorDetailBean.Data.MediaList anchor = mediaLists.get(position);

        //获取缩略图地址
        String url = anchor.getUrl() + ImageLoadUtil.Thumb_param;
        // 共用的配置
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.picture_error_bg)
                .fallback(R.mipmap.picture_error_bg)
                .error(R.mipmap.picture_error_bg);
        // 判断当前的 media 是什么类型的
        if (anchor.getResource_type() == 2) {//视频
            // Resource type 2 is handled as video: a tenth-size thumbnail request runs alongside
            // the main load, and the play icon is shown.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(holder.itemView.getContext())
                    .asDrawable()
                    .sizeMultiplier(0.1f);
            Glide.with(context)
                    .load(url)
                    .thumbnail(thumbnailRequest)
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dip2px(context, 10)))
                    .apply(requestOptions)
                    .timeout(20000)
                    .into(holder.iv_image_res);
            // Every bind sets the play icon's visibility, so recycled holders never keep a stale
            // icon.
            holder.iv_video_play.setVisibility(View.VISIBLE);

        } else {//图片
            Glide.with(context)
                    .load(url)
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dip2px(context, 10)))
                    .apply(requestOptions)
                    .timeout(20000)
                    .into(holder.iv_image_res);
            holder.iv_video_play.setVisibility(View.GONE);
        }

        // Media type 1 is never locked. Any other type is locked only for users without VIP.
        if (anchor.getMedia_type() == 1) {
            //取消锁定状态
            holder.iv_picture_locked.setVisibility(View.GONE);
        } else {
            // Walks the current user data chain at bind time, so a VIP change shows only on rows
            // bound after it.
            if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                //取消锁定状态
                holder.iv_picture_locked.setVisibility(View.GONE);
            } else {
                //显示锁定状态
                holder.iv_picture_locked.setVisibility(View.VISIBLE);
                //如果没有权限查看，对加载的图片进行模糊处理
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new BlurTransformation(context, 25, 1)),
                                new RoundedCorners(DensityUtils.dip2px(context, 10)))
                        .apply(requestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loading into the same ImageView replaces the earlier unblurred request, so the
                // blurred image is what stays.
                ImageLoadUtil.loadImage(context, holder.iv_image_res, url, options);
            }
        }


        // The play icon and the image share the same rule, so both taps open the same dialog for a
        // row.
        holder.iv_video_play.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only media type 2 is gated on tap. Other non-1 types show the lock badge but
                // still open the preview.
                if (anchor.getMedia_type() == 2 && !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                    new VipUnlockDialog(context, LanguageManager.getText(LangKey.private_album, R.string.private_album), "unlock_album").show();
                } else {
                    // The preview opens at this row's bind-time position within the full list.
                    new PreviewDialog(context, anchor_id, position, mediaLists).show();
                }
            }
        });

        holder.iv_image_res.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (anchor.getMedia_type() == 2 && !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                    new VipUnlockDialog(context, LanguageManager.getText(LangKey.private_album, R.string.private_album), "unlock_album").show();
                } else {
                    new PreviewDialog(context, anchor_id, position, mediaLists).show();
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor needs a non-null list.
        return mediaLists.size();
    }

}
