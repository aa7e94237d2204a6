// Stand-in for RongCloud IMKit's GlideKitImageEngine: how kit screens load conversation portraits
// (Glide, circle-cropped). The app overrides both methods; this stand-in has no kit screens of its own.
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {

    public void loadConversationListPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @Nullable Conversation conversation) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void loadConversationPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull Message message) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
