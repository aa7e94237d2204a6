/*
 * Keeps a static cache of anchors and picks five distinct random thumbnail avatars from it. When
 * fewer than five anchors are cached, it starts a list request that fills the cache later and
 * returns an empty list meanwhile.
 */
package com.dradebex.app.utils;

import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Constant {
    public static List<AnchorDetailBean.Data> anchorList;

    public static List<String> getMatchAnchorAvatar() {
        //主播头像
        Random random = new Random();
        List<Integer> randomNumbers = new ArrayList<>(); // 用来存储生成的五个不重复随机数
        List<String> avatars = new ArrayList<>();
        // A null list, or one with fewer than five anchors, returns empty at once. The request
        // fills anchorList asynchronously, so only a later call can get avatars.
        if (anchorList == null || (anchorList.size() < 5)) {
            // 请求主播
            requestAnchorData();
            return new ArrayList<>();
        }
        // Indices are drawn until five distinct ones are found; with exactly five anchors each is
        // picked once, in random order.
        while (randomNumbers.size() < 5) {
            int index = random.nextInt(anchorList.size());
            if (!randomNumbers.contains(index)) {
                avatars.add(anchorList.get(index).getThumbAvatar());
                randomNumbers.add(index);
            }
        }
        return avatars;
    }

    private static void requestAnchorData() {
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("size", 20);
        map.put("home_page_type", 1);
        NetworkUtils.getAnchorListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorData>() {
            @Override
            public void onNext(AnchorData anchorData) {
                if (isNull(anchorData)) return;
                // A missing or empty list keeps the previous cache. Arrays.asList wraps the
                // returned array as a fixed-size list.
                if ((anchorData.getData().getList() != null) && anchorData.getData().getList().length != 0) {
                    anchorList = Arrays.asList(anchorData.getData().getList());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
