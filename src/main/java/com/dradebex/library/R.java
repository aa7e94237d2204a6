package com.dradebex.library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int autoPlaying = 0x7f04005f;
        public static int centerScale = 0x7f0400d6;
        public static int indicatorGravity = 0x7f040295;
        public static int indicatorMarginBottom = 0x7f040297;
        public static int indicatorMarginLeft = 0x7f040298;
        public static int indicatorMarginRight = 0x7f040299;
        public static int indicatorSelectedSrc = 0x7f04029a;
        public static int indicatorSpace = 0x7f04029c;
        public static int indicatorUnselectedSrc = 0x7f04029d;
        public static int interval = 0x7f0402a0;
        public static int itemSpace = 0x7f0402bc;
        public static int moveSpeed = 0x7f040405;
        public static int orientation = 0x7f040444;
        public static int showIndicator = 0x7f0404ff;
    }
    public static final class id {
        private id() {}

        public static int center = 0x7f0a00d6;
        public static int horizontal = 0x7f0a0205;
        public static int image = 0x7f0a0213;
        public static int left = 0x7f0a02f7;
        public static int right = 0x7f0a04b6;
        public static int vertical = 0x7f0a06fe;
    }
    public static final class layout {
        private layout() {}

        public static int item_image = 0x7f0d00a1;
    }
    public static final class string {
        private string() {}

        public static int app_name = 0x7f140031;
    }
    public static final class styleable {
        private styleable() {}

        public static int[] BannerLayout = { 0x7f04005f, 0x7f0400d6, 0x7f0402a0, 0x7f0402bc, 0x7f040405, 0x7f040444, 0x7f0404ff };
        public static int BannerLayout_autoPlaying = 0;
        public static int BannerLayout_centerScale = 1;
        public static int BannerLayout_interval = 2;
        public static int BannerLayout_itemSpace = 3;
        public static int BannerLayout_moveSpeed = 4;
        public static int BannerLayout_orientation = 5;
        public static int BannerLayout_showIndicator = 6;
        public static int[] RecyclerViewBannerBase = { 0x7f04005f, 0x7f040295, 0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04029c, 0x7f04029d, 0x7f0402a0, 0x7f040444, 0x7f0404ff };
        public static int RecyclerViewBannerBase_autoPlaying = 0;
        public static int RecyclerViewBannerBase_indicatorGravity = 1;
        public static int RecyclerViewBannerBase_indicatorMarginBottom = 2;
        public static int RecyclerViewBannerBase_indicatorMarginLeft = 3;
        public static int RecyclerViewBannerBase_indicatorMarginRight = 4;
        public static int RecyclerViewBannerBase_indicatorSelectedSrc = 5;
        public static int RecyclerViewBannerBase_indicatorSpace = 6;
        public static int RecyclerViewBannerBase_indicatorUnselectedSrc = 7;
        public static int RecyclerViewBannerBase_interval = 8;
        public static int RecyclerViewBannerBase_orientation = 9;
        public static int RecyclerViewBannerBase_showIndicator = 10;
    }
}
