/*
 * Prefetches remote videos into a shared on-disk Media3 cache and reports each finished load to
 * the server. getCache lazily builds the one cache that every download path writes through. Each
 * download path prepares an ExoPlayer with playWhenReady false, so media is buffered into the
 * cache without playback. The list variant chains downloads one after another on a single reused
 * player. getDownloadShow separately rotates through a stored set of items kept in preferences.
 */
package com.dradebex.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.database.ExoDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public class CacheUtil {
    // 设置最大缓存大小为100MB
    private static final long CACHE_SIZE_BYTES = 100 * 1024 * 1024;
    /**
     * Created on first use and shared afterwards; Media3's SimpleCache allows only one instance
     * per folder, so all callers must go through getCache.
     */
    private static Cache cache;
    public static Cache getCache(Context context) {
        if (cache == null) {
            String externalCacheDirPath;
            if (context.getExternalCacheDir() != null) {
                externalCacheDirPath = context.getExternalCacheDir().getAbsolutePath();
            } else {
                // getExternalCacheDir returns null when external storage is unavailable, so the
                // cache then falls back to the root of external storage.
                externalCacheDirPath = Environment.getExternalStorageDirectory().getPath();
            }
            // Once files exceed CACHE_SIZE_BYTES, the evictor removes the least recently used
            // cached spans first.
            File cacheDirectory = new File(externalCacheDirPath, "virtual_video_cache");
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES);
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
            cache = new SimpleCache(cacheDirectory, evictor, databaseProvider);
        }
        return cache;
    }





    /**
     * Caches one URL with a throwaway player: the progressive source reads through
     * CacheDataSource, so bytes fetched over HTTP are written into the shared cache as they load.
     */
    public static void downloadVideo(Context context, String url) {
        // 创建一个ExoPlayer实例用于下载视频
        ExoPlayer player = new ExoPlayer.Builder(context).build();

        // 构建MediaItem
        Uri uri = Uri.parse(url);


        // 创建一个CacheDataSourceFactory
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

        // 创建一个MediaSource
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // Callbacks arrive on the main thread through this handler, which is also where the player
        // gets released.
        mediaSource.addEventListener(new Handler(Looper.getMainLooper()), new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MediaSourceEventListener.super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                MyLog.d("缓存开始 url=" + url);
            }

            @Override
            public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MediaSourceEventListener.super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                MyLog.d("缓存完成 url=" + url);
                uploadFinishLoadingEvent(url);
                // The player built for this single download is released here, or once loading stops.
                player.release();
            }
        });
        // Also releases the player when loading stops for any reason, including errors that never
        // reach onLoadCompleted.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                if (!isLoading) {
                    player.release();
                }
            }
        });

        // 为ExoPlayer设置MediaSource
        player.setMediaSource(mediaSource);
        // prepare starts buffering, and buffering is what fills the cache; no playback is needed.
        player.prepare();

        // 开始下载
        player.setPlayWhenReady(false); // 不立即播放，只下载
    }



    /**
     * Downloads the URLs in order, consuming the list from its head, and reuses one player for all
     * of them. For example, with three URLs it logs 3 and loads the first, then on completion
     * removes it and recurses (logging 2), and so on, until an empty list releases the player. The
     * list is changed in place, so it must support remove.
     */
    public static void downloadVideo(@Nullable ExoPlayer player,Context context,List<String> list) {
        // Base case, reached on the first call with nothing to load or after the last item is
        // removed; the player is released only here.
        if (list == null || list.isEmpty()) {
            MyLog.d("全部下载完毕");
            if (player != null) {
                player.release();
            }
            return;
        }
        MyLog.d("剩余下载数 = "+list.size());
        String url = list.get(0);
        // 创建一个ExoPlayer实例用于下载视频
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
        }

        // 构建MediaItem
        Uri uri = Uri.parse(url);


        // 创建一个CacheDataSourceFactory
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

        // 创建一个MediaSource
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // An anonymous class can capture only effectively final locals, and player may be
        // reassigned above, so this copy is what the listener uses.
        ExoPlayer exoPlayer = player;
        mediaSource.addEventListener(new Handler(Looper.getMainLooper()), new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MediaSourceEventListener.super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                MyLog.d("缓存开始 url=" + url);

            }

            @Override
            public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MediaSourceEventListener.super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                MyLog.d("缓存完成 url=" + url);
                uploadFinishLoadingEvent(url);
                // Removing the head before recursing makes the next call start on the following
                // URL.
                list.remove(0);
                downloadVideo(exoPlayer,context,list);
            }

            @Override
            public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                MediaSourceEventListener.super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
                // Only cancelled loads advance the chain; other errors leave the list as it is and
                // start no new download from here.
                if (wasCanceled) {
                    list.remove(0);
                    downloadVideo(exoPlayer,context,list);
                }
            }
        });


        // 为ExoPlayer设置MediaSource
        player.setMediaSource(mediaSource);
        player.prepare();

        // 开始下载
        player.setPlayWhenReady(false); // 不立即播放，只下载
    }
    private static int size = 5;
    private static Set<String> loadingSet = new HashSet<>();

    /**
     * Sends a "load_completed" event in which data is itself a JSON string, for example
     * {"event":"load_completed","data":"{\"url\":\"…\"}"}. The response body is ignored.
     */
    public static void uploadFinishLoadingEvent(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("event","load_completed");
        Map<String, Object> data = new HashMap<>();
        data.put("url",url);
        map.put("data",new Gson().toJson(data));
        String json = new Gson().toJson(map);
        // The request carries MyApp.accessToken and the user map from NetworkUtils; errors are
        // passed on to MyObserver's own onError.
        NetworkUtils.uploadEventResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType))
                .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull BaseDataBean<String> stringBaseDataBean) {

                    }
                });
    }

    public static String getDownloadShow() {
        // 返回第一个尚未展示过的 download_show 项并记入 already_show；全部展示过则清空 already_show
        Set<String> download = SP.getStringSet(K.download_show);
        Set<String> already = SP.getStringSet(K.already_show);
        // Returns early without touching already_show when there is nothing to show.
        if (download.isEmpty()) {
            return "";
        }
        // Which item comes "first" depends on the iteration order of the set that SP returns.
        for (String path : download) {
            if (already.contains(path)) {
                continue;
            }
            SP.addStringSet(K.already_show,path);
            return path;
        }
        // This call returns "" after the reset, so the rotation restarts on the next call. For
        // example, with download {a, b} and already {a, b}, this call clears already_show and
        // returns "", and the next call returns whichever item iterates first.
        SP.setStringSet(K.already_show,new HashSet<>());
        return "";
    }
}
