package com.tamsiree.rxfeature;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int capture = 2131230889;
        public static final int circle_bar_code_tool = 2131230897;
        public static final int circle_capture_code_tool = 2131230899;
        public static final int circle_qr_code_tool = 2131230903;
        public static final int code_icon = 2131230906;
        public static final int faviconhandsome = 2131230928;
        public static final int linecode_icon = 2131231104;
        public static final int next_code_tool = 2131231147;
        public static final int rxtool_scan_ray = 2131231217;
        public static final int s_img = 2131231218;
        public static final int s_left_jiantou = 2131231219;
        public static final int s_light = 2131231220;
        public static final int scan_mask = 2131231223;
        public static final int shape_small_round_blue1_code_tool = 2131231256;
        public static final int shape_small_round_blue_code_tool = 2131231257;
        public static final int transparent_bg_code_tool = 2131231295;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_version_code = 2131296311;
        public static final int activity_code_tool = 2131296371;
        public static final int auto_focus = 2131296419;
        public static final int bottom_mask = 2131296438;
        public static final int capture_containter = 2131296473;
        public static final int capture_crop_layout = 2131296474;
        public static final int capture_preview = 2131296475;
        public static final int capture_scan_line = 2131296476;
        public static final int complete_password = 2131296526;
        public static final int complete_qrpaword = 2131296527;
        public static final int complete_zhuce = 2131296528;
        public static final int decode = 2131296589;
        public static final int decode_failed = 2131296590;
        public static final int decode_succeeded = 2131296591;
        public static final int encode_failed = 2131296651;
        public static final int encode_succeeded = 2131296652;
        public static final int et_bar_code = 2131296659;
        public static final int et_qr_code = 2131296663;
        public static final int gridview = 2131296699;
        public static final int imageView1 = 2131296730;
        public static final int imageView2 = 2131296731;
        public static final int iv_bar_code = 2131296765;
        public static final int iv_create_bar_code = 2131296769;
        public static final int iv_create_qr_code = 2131296770;
        public static final int iv_qr_code = 2131296791;
        public static final int launch_product_query = 2131296809;
        public static final int left_mask = 2131296821;
        public static final int ll_bar = 2131296846;
        public static final int ll_bar_code = 2131296847;
        public static final int ll_bar_root = 2131296848;
        public static final int ll_code = 2131296850;
        public static final int ll_qr = 2131296866;
        public static final int ll_qr_root = 2131296867;
        public static final int ll_scan_help = 2131296870;
        public static final int ll_scaner = 2131296871;
        public static final int nestedScrollView = 2131296998;
        public static final int quit = 2131297096;
        public static final int register_phone_edittext = 2131297120;
        public static final int restart_preview = 2131297123;
        public static final int return_scan_result = 2131297124;
        public static final int right_mask = 2131297131;
        public static final int rl_title = 2131297139;
        public static final int rx_title = 2131297159;
        public static final int search_book_contents_failed = 2131297178;
        public static final int search_book_contents_succeeded = 2131297179;
        public static final int split = 2131297220;
        public static final int ticker_made_count = 2131297295;
        public static final int ticker_scan_count = 2131297296;
        public static final int top_back = 2131297318;
        public static final int top_mask = 2131297320;
        public static final int top_openpicture = 2131297321;
        public static final int webview = 2131297521;
        public static final int zhuce_title = 2131297539;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_code_tool = 2131492907;
        public static final int activity_scaner_code = 2131492928;

        private layout() {
        }
    }

    public static final class string {
        public static final int module_name_rxfeature = 2131755437;

        private string() {
        }
    }

    public static final class style {
        public static final int TickerTextAppearanceCodeTool = 2131821353;

        private style() {
        }
    }
}
