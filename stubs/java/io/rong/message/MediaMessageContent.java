// Stand-in for RongCloud IMLib's MediaMessageContent: a message body backed by a file — its local uri
// and its remote uri (the address of its copy in the IM server's file store).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {

    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    static Uri parse(String value) {
        return value == null || value.isEmpty() ? null : Uri.parse(value);
    }

    static String str(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
