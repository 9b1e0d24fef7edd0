package com.dueeeke.videoplayer.ijk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int enableAudioFocus = 2130969078;
        public static final int looping = 2130969383;
        public static final int playerBackgroundColor = 2130969553;
        public static final int screenScaleType = 2130969695;

        private attr() {
        }
    }

    public static final class id {
        public static final int type_16_9 = 2131363274;
        public static final int type_4_3 = 2131363275;
        public static final int type_center_crop = 2131363276;
        public static final int type_default = 2131363277;
        public static final int type_match_parent = 2131363278;
        public static final int type_original = 2131363279;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951705;
        public static final int ijkplayer_dummy = 2131952114;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] VideoView = {attr.enableAudioFocus, 2130969079, attr.looping, attr.playerBackgroundColor, attr.screenScaleType, 2130969964};
        public static final int VideoView_enableAudioFocus = 0;
        public static final int VideoView_enableControlView = 1;
        public static final int VideoView_looping = 2;
        public static final int VideoView_playerBackgroundColor = 3;
        public static final int VideoView_screenScaleType = 4;
        public static final int VideoView_viewType = 5;

        private styleable() {
        }
    }
}
