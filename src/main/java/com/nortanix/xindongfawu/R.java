package com.nortanix.xindongfawu;

/**
 * Wrapper class for application resources.
 */
public final class R {
    private R() {}  // Non-instantiable.

    /** Animation resources. */
    public static final class anim {
        private anim() {}

        public static final int rotate_anim = 2130772020;
    }

    /** Color resources. */
    public static final class color {
        private color() {}

        public static final int black = 2131099725;
        public static final int blue = 2131099727;
        public static final int colorAccent = 2131099769;
        public static final int colorPrimary = 2131099771;
        public static final int colorPrimaryDark = 2131099772;
        public static final int colorPrimaryMiddle = 2131099773;
        public static final int color_00B42A = 2131099775;
        public static final int color_165dff = 2131099778;
        public static final int color_3491FA = 2131099781;
        public static final int color_4e5969 = 2131099789;
        public static final int color_D3D2D2 = 2131099800;
        public static final int color_F54646 = 2131099801;
        public static final int color_c1c6d6 = 2131099806;
        public static final int color_eeeeee = 2131099821;
        public static final int color_f2f3f5 = 2131099826;
        public static final int color_ff7D00 = 2131099832;
        public static final int f6f6f6 = 2131099924;
        public static final int home_bottom = 2131099944;
        public static final int order_derail_top = 2131100462;
        public static final int purple_200 = 2131100491;
        public static final int purple_500 = 2131100492;
        public static final int purple_700 = 2131100493;
        public static final int send = 2131100556;
        public static final int teal_200 = 2131100580;
        public static final int teal_700 = 2131100581;
        public static final int text_333_999 = 2131100585;
        public static final int text_666_4c7 = 2131100586;
        public static final int white = 2131100603;
    }

    /** Dimension resources. */
    public static final class dimen {
        private dimen() {}

        public static final int fab_margin = 2131166408;

        public static final int toolbar_height = 2131167018;
        public static final int toolbar_title_size = 2131167019;
    }

    /** Drawable resources. */
    public static final class drawable {
        private drawable() {}

        public static final int bg_blue_corner_15dp = 2131230836;
        public static final int bg_blue_corner_24dp = 2131230837;
        public static final int bg_blue_corner_2dp = 2131230838;
        public static final int bg_blue_corner_4dp = 2131230839;
        public static final int bg_code = 2131230843;
        public static final int bg_color_dfdddd_corner_24dp = 2131230844;
        public static final int bg_color_f2f3f5_corner_4dp = 2131230845;
        public static final int bg_f2f3f5_corner_2dp = 2131230848;
        public static final int bg_gray_d9d9d9 = 2131230849;
        public static final int bg_icon_shili = 2131230850;
        public static final int bg_send = 2131230857;
        public static final int bg_status_doing = 2131230861;
        public static final int bg_status_finish = 2131230862;
        public static final int bg_status_outdate = 2131230863;
        public static final int bg_status_start = 2131230864;
        public static final int bg_wdqy_1 = 2131230869;
        public static final int bg_wdqy_2 = 2131230870;
        public static final int bg_white_8 = 2131230871;
        public static final int bg_white_corner_15dp = 2131230873;
        public static final int bg_white_corner_6dp = 2131230874;
        public static final int bg_yx_red = 2131230875;
        public static final int bottom_line = 2131230877;
        public static final int btn_main_blue_1 = 2131230882;
        public static final int btn_main_blue_1_corner_6dp = 2131230883;
        public static final int btn_main_blue_empty_1 = 2131230884;
        public static final int chat_switch = 2131230893;
        public static final int checkbox_blue_gray = 2131230894;
        public static final int checked = 2131230895;
        public static final int delete_point_bg = 2131230915;
        public static final int dialog_bg = 2131230921;
        public static final int dialog_input_bg = 2131230922;
        public static final int dialog_page_background = 2131230923;
        public static final int dialog_top_back = 2131230924;
        public static final int eye_selector = 2131230927;
        public static final int home_bottom_fa = 2131230932;
        public static final int home_bottom_home = 2131230933;
        public static final int home_bottom_main = 2131230934;
        public static final int home_bottom_mine = 2131230935;
        public static final int ic_home_colleague_select = 2131230952;
        public static final int ic_home_colleague_unselect = 2131230953;
        public static final int ic_home_contact_blue = 2131230954;
        public static final int ic_home_contact_gray = 2131230955;
        public static final int ic_home_home = 2131230956;
        public static final int ic_home_home_unselect = 2131230957;
        public static final int ic_launcher_background = 2131230961;
        public static final int ic_launcher_foreground = 2131230962;
        public static final int icon_16_choice = 2131231029;
        public static final int icon_16_go = 2131231030;
        public static final int icon_16_go_blue = 2131231031;
        public static final int icon_16_off = 2131231032;
        public static final int icon_16_open = 2131231033;
        public static final int icon_172_file_null = 2131231035;
        public static final int icon_172_null = 2131231036;
        public static final int icon_172_null_g = 2131231037;
        public static final int icon_20_code = 2131231039;
        public static final int icon_20_search = 2131231043;
        public static final int icon_24_details = 2131231047;
        public static final int icon_24_loading = 2131231049;
        public static final int icon_32_scanning = 2131231056;
        public static final int icon_40_pause = 2131231058;
        public static final int icon_48_add_user = 2131231059;
        public static final int icon_48_default_avatar = 2131231060;
        public static final int icon_48_del_user = 2131231061;
        public static final int icon_48_word = 2131231065;
        public static final int icon_60_logo = 2131231069;
        public static final int icon_60_remind = 2131231073;
        public static final int icon_close = 2131231078;
        public static final int icon_logo_border = 2131231082;
        public static final int icon_title_bg = 2131231088;
        public static final int input_bg_r = 2131231100;
        public static final int input_bg_r_f6 = 2131231101;
        public static final int login_btn_bg = 2131231105;
        public static final int login_btn_normal = 2131231106;
        public static final int login_btn_press = 2131231107;
        public static final int login_btn_unable = 2131231108;
        public static final int mine_item_bg = 2131231130;
        public static final int mine_top_bg = 2131231131;
        public static final int mine_type = 2131231132;
        public static final int mine_vip_bg = 2131231133;
        public static final int order_detail_btn = 2131231164;
        public static final int order_detail_default = 2131231165;
        public static final int order_detail_top_line = 2131231166;
        public static final int order_detail_top_point = 2131231167;
        public static final int phone = 2131231170;
        public static final int push = 2131231177;
        public static final int push_small = 2131231179;
        public static final int status_icon = 2131231268;
        public static final int switch_off = 2131231269;
        public static final int switch_on = 2131231270;
        public static final int vip_btn_bg = 2131231306;
    }

    /** ID resources. */
    public static final class id {
        private id() {}

        public static final int IvMsgTop = 2131296277;
        public static final int activity_demo = 2131296372;
        public static final int activity_main = 2131296373;
        public static final int bannerView = 2131296427;
        public static final int btn = 2131296444;
        public static final int btnExpedited = 2131296448;
        public static final int btnTel = 2131296449;
        public static final int btnUrge = 2131296450;
        public static final int btn_confirm = 2131296453;
        public static final int btn_fail = 2131296454;
        public static final int btn_login = 2131296455;
        public static final int btn_next = 2131296456;
        public static final int btn_open = 2131296458;
        public static final int btn_other = 2131296459;
        public static final int btn_submit = 2131296461;
        public static final int button_cancel = 2131296463;
        public static final int button_start = 2131296465;
        public static final int cb_agree = 2131296479;
        public static final int cb_select = 2131296480;
        public static final int documentReaderView = 2131296614;
        public static final int empty_ll = 2131296644;
        public static final int et_email = 2131296660;
        public static final int et_input = 2131296661;
        public static final int et_nick = 2131296662;
        public static final int et_remark = 2131296664;
        public static final int et_search = 2131296665;
        public static final int fRecyclerView = 2131296669;
        public static final int file_name = 2131296671;
        public static final int flBanner = 2131296678;
        public static final int fly_container = 2131296686;
        public static final int indicator = 2131296739;
        public static final int iv = 2131296748;
        public static final int ivAuthorization = 2131296750;
        public static final int ivBanner = 2131296751;
        public static final int ivNoTrouble = 2131296755;
        public static final int ivPhone = 2131296756;
        public static final int ivSubService = 2131296758;
        public static final int iv_anim = 2131296761;
        public static final int iv_close = 2131296767;
        public static final int iv_code = 2131296768;
        public static final int iv_eye = 2131296771;
        public static final int iv_fileType = 2131296772;
        public static final int iv_head = 2131296776;
        public static final int iv_history = 2131296777;
        public static final int iv_icon = 2131296778;
        public static final int iv_logo = 2131296781;
        public static final int iv_main = 2131296782;
        public static final int iv_member = 2131296783;
        public static final int iv_next = 2131296787;
        public static final int iv_set = 2131296795;
        public static final int iv_status = 2131296796;
        public static final int iv_type = 2131296799;
        public static final int iv_user = 2131296800;
        public static final int iv_video = 2131296802;
        public static final int iv_wdqy_1 = 2131296803;
        public static final int iv_wdqy_2 = 2131296804;
        public static final int kws_text = 2131296807;
        public static final int line1 = 2131296825;
        public static final int line2 = 2131296826;
        public static final int linearLayout = 2131296831;
        public static final int ll = 2131296837;
        public static final int llCom = 2131296838;
        public static final int llZengzhi = 2131296844;
        public static final int ll_code = 2131296850;
        public static final int ll_detail = 2131296851;
        public static final int ll_down = 2131296852;
        public static final int ll_empty = 2131296853;
        public static final int ll_history = 2131296854;
        public static final int ll_home = 2131296855;
        public static final int ll_logo = 2131296861;
        public static final int ll_mine = 2131296863;
        public static final int ll_normal = 2131296865;
        public static final int ll_read_priavate = 2131296868;
        public static final int ll_search = 2131296872;
        public static final int ll_status = 2131296873;
        public static final int ll_status2 = 2131296874;
        public static final int ll_status_1 = 2131296875;
        public static final int ll_status_2 = 2131296876;
        public static final int ll_status_3 = 2131296877;
        public static final int ll_status_click = 2131296878;
        public static final int ll_unread_num = 2131296881;
        public static final int ll_user = 2131296882;
        public static final int ll_vip = 2131296883;
        public static final int ll_vip_all = 2131296884;
        public static final int media_close = 2131296933;
        public static final int media_container = 2131296934;
        public static final int media_download = 2131296935;
        public static final int media_more = 2131296936;
        public static final int old_pwd = 2131297017;
        public static final int open_other = 2131297023;
        public static final int rcl = 2131297101;
        public static final int rcl_filter = 2131297102;
        public static final int rcl_filter2 = 2131297103;
        public static final int rcl_search = 2131297104;
        public static final int rcl_user = 2131297105;
        public static final int rcl_view = 2131297106;
        public static final int rcl_view2 = 2131297107;
        public static final int rcl_zengzhi = 2131297108;
        public static final int rcl_zixun = 2131297109;
        public static final int recyclerView = 2131297118;
        public static final int rl = 2131297133;
        public static final int rl_SubService = 2131297136;
        public static final int rl_phone = 2131297137;
        public static final int rx_title = 2131297159;
        public static final int search = 2131297175;
        public static final int srl = 2131297229;
        public static final int swipe_refresh = 2131297248;
        public static final int tabLayout = 2131297250;
        public static final int textView = 2131297276;
        public static final int tv1 = 2131297332;
        public static final int tv2 = 2131297333;
        public static final int tvContent = 2131297336;
        public static final int tvCount = 2131297337;
        public static final int tvCreateTime = 2131297338;
        public static final int tvDetail = 2131297339;
        public static final int tvEmpty = 2131297341;
        public static final int tvEstimatedFinishTime = 2131297342;
        public static final int tvFaWu = 2131297343;
        public static final int tvHint = 2131297344;
        public static final int tvMore = 2131297348;
        public static final int tvName = 2131297349;
        public static final int tvOtherOpen = 2131297350;
        public static final int tvServiceDeliveryTime = 2131297355;
        public static final int tvTime = 2131297358;
        public static final int tvTitle = 2131297360;
        public static final int tvUpdateTime = 2131297361;
        public static final int tvUserCount = 2131297362;
        public static final int tvVipHint = 2131297363;
        public static final int tvWay = 2131297364;
        public static final int tv_cancel = 2131297378;
        public static final int tv_close = 2131297381;
        public static final int tv_confirm = 2131297385;
        public static final int tv_content = 2131297387;
        public static final int tv_copy = 2131297388;
        public static final int tv_desc = 2131297390;
        public static final int tv_down = 2131297395;
        public static final int tv_email = 2131297396;
        public static final int tv_file = 2131297397;
        public static final int tv_forget = 2131297398;
        public static final int tv_group = 2131297399;
        public static final int tv_group_type = 2131297400;
        public static final int tv_item = 2131297404;
        public static final int tv_main = 2131297407;
        public static final int tv_name = 2131297410;
        public static final int tv_next = 2131297413;
        public static final int tv_num = 2131297417;
        public static final int tv_phone = 2131297421;
        public static final int tv_remark = 2131297428;
        public static final int tv_result = 2131297431;
        public static final int tv_sava_dialog_cancel = 2131297434;
        public static final int tv_sava_dialog_confirg = 2131297435;
        public static final int tv_sava_dialog_message = 2131297436;
        public static final int tv_sava_dialog_message_five = 2131297437;
        public static final int tv_sava_dialog_message_four = 2131297438;
        public static final int tv_sava_dialog_message_one = 2131297439;
        public static final int tv_sava_dialog_message_three = 2131297440;
        public static final int tv_sava_dialog_message_two = 2131297441;
        public static final int tv_sava_dialog_title = 2131297442;
        public static final int tv_send = 2131297443;
        public static final int tv_status = 2131297446;
        public static final int tv_sure = 2131297447;
        public static final int tv_text = 2131297450;
        public static final int tv_time = 2131297451;
        public static final int tv_tips = 2131297452;
        public static final int tv_title = 2131297453;
        public static final int tv_type = 2131297455;
        public static final int tv_unread_num = 2131297456;
        public static final int tv_user = 2131297459;
        public static final int tv_video = 2131297461;
        public static final int tv_vip = 2131297462;
        public static final int tv_ys = 2131297463;
        public static final int v_about = 2131297474;
        public static final int v_logout = 2131297475;
        public static final int v_password = 2131297476;
        public static final int v_phone = 2131297477;
        public static final int v_role = 2131297478;
        public static final int v_version = 2131297479;
        public static final int v_xy = 2131297480;
        public static final int v_yisi = 2131297481;
        public static final int v_yonghu = 2131297482;
        public static final int v_zx = 2131297483;
        public static final int vad_switch = 2131297484;
        public static final int view_agree = 2131297499;
        public static final int view_code = 2131297500;
        public static final int view_pager = 2131297502;
        public static final int view_password = 2131297503;
        public static final int view_phone = 2131297504;
        public static final int view_pwd = 2131297505;
        public static final int view_repwd = 2131297506;
        public static final int webview = 2131297521;
        public static final int wechat_login = 2131297522;
        public static final int wv_protol = 2131297534;
        public static final int zengzhi = 2131297537;
    }

    /** Layout resources. */
    public static final class layout {
        private layout() {}

        public static final int ac_protol_term = 2131492892;
        public static final int activity_about_us = 2131492893;
        public static final int activity_add_group = 2131492894;
        public static final int activity_add_group_list = 2131492895;
        public static final int activity_add_group_send = 2131492896;
        public static final int activity_advance = 2131492897;
        public static final int activity_bind_email = 2131492898;
        public static final int activity_bind_phone = 2131492899;
        public static final int activity_change_pwd = 2131492901;
        public static final int activity_char_rule = 2131492902;
        public static final int activity_chat_history = 2131492903;
        public static final int activity_chat_image = 2131492904;
        public static final int activity_chat_setting = 2131492905;
        public static final int activity_code = 2131492906;
        public static final int activity_delete = 2131492909;
        public static final int activity_demo = 2131492910;
        public static final int activity_file_display = 2131492912;
        public static final int activity_file_display_pre = 2131492913;
        public static final int activity_file_history = 2131492914;
        public static final int activity_forget = 2131492915;
        public static final int activity_login = 2131492916;
        public static final int activity_login_phone_code = 2131492917;
        public static final int activity_login_pre = 2131492918;
        public static final int activity_look_image = 2131492919;
        public static final int activity_main = 2131492920;
        public static final int activity_one_key_login = 2131492921;
        public static final int activity_order_detail = 2131492922;
        public static final int activity_order_file = 2131492923;
        public static final int activity_order_list = 2131492924;
        public static final int activity_outline_order_detail = 2131492925;
        public static final int activity_privates_dialog = 2131492926;
        public static final int activity_recyclerview = 2131492927;
        public static final int activity_select_file = 2131492929;
        public static final int activity_select_group = 2131492930;
        public static final int activity_select_user = 2131492931;
        public static final int activity_send_email = 2131492932;
        public static final int activity_setting = 2131492933;
        public static final int activity_shili = 2131492934;
        public static final int activity_watch_image = 2131492935;
        public static final int activity_webview = 2131492937;
        public static final int agentweb_error_page = 2131492941;
        public static final int authsdk_widget_custom_layout = 2131492945;
        public static final int dialog_agree = 2131493026;
        public static final int dialog_expedited = 2131493031;
        public static final int dialog_forward = 2131493032;
        public static final int dialog_open_file = 2131493035;
        public static final int dialog_open_save = 2131493036;
        public static final int fragment_agentweb = 2131493048;
        public static final int fragment_chat_search_empty = 2131493049;
        public static final int fragment_conversation = 2131493050;
        public static final int fragment_home = 2131493051;
        public static final int fragment_mine = 2131493052;
        public static final int item_attachment = 2131493063;
        public static final int item_banner = 2131493064;
        public static final int item_chat_file = 2131493065;
        public static final int item_chat_image = 2131493066;
        public static final int item_chat_image_title = 2131493067;
        public static final int item_com_record = 2131493068;
        public static final int item_group = 2131493069;
        public static final int item_home = 2131493070;
        public static final int item_order_detail_btn = 2131493072;
        public static final int item_order_detail_file = 2131493073;
        public static final int item_order_detail_info = 2131493074;
        public static final int item_order_detail_status = 2131493075;
        public static final int item_order_detail_time_view = 2131493076;
        public static final int item_order_detail_title = 2131493077;
        public static final int item_order_list = 2131493078;
        public static final int item_outline_order = 2131493079;
        public static final int item_select_user = 2131493081;
        public static final int item_single_select = 2131493082;
        public static final int layout_chat_setting = 2131493086;
        public static final int view_agree = 2131493202;
        public static final int view_chat_empty = 2131493203;
        public static final int view_input = 2131493204;
        public static final int view_search = 2131493206;
        public static final int view_set_item = 2131493207;
        public static final int view_title = 2131493208;
    }

    /** Mipmap resources. */
    public static final class mipmap {
        private mipmap() {}

        public static final int banner = 2131558400;
        public static final int header = 2131558401;
        public static final int ic_launcher = 2131558408;
        public static final int icon_12_go = 2131558412;
        public static final int icon_14_agree_off = 2131558413;
        public static final int icon_14_agree_on = 2131558414;
        public static final int icon_16_choice = 2131558415;
        public static final int icon_16_go = 2131558416;
        public static final int icon_20_cancel = 2131558417;
        public static final int icon_24_close = 2131558418;
        public static final int icon_24_return_black = 2131558419;
        public static final int icon_24_set_up = 2131558420;
        public static final int icon_28_eye_close = 2131558421;
        public static final int icon_28_eye_open = 2131558422;
        public static final int icon_28_home_off = 2131558423;
        public static final int icon_28_home_on = 2131558424;
        public static final int icon_28_us_off = 2131558425;
        public static final int icon_28_us_on = 2131558426;
        public static final int icon_32_member = 2131558427;
        public static final int icon_40_chat = 2131558428;
        public static final int icon_40_xindong = 2131558429;
        public static final int icon_40_xindong_off = 2131558430;
        public static final int icon_60_head_portrait_grey = 2131558431;
        public static final int icon_72_logo = 2131558432;
        public static final int icon_hone_bg = 2131558433;
        public static final int icon_hone_bg_bak = 2131558434;
        public static final int icon_phone = 2131558435;
        public static final int icon_service_list = 2131558436;
        public static final int icon_sub_service = 2131558437;
        public static final int icon_vip = 2131558438;
        public static final int member_label = 2131558442;
        public static final int stabar = 2131558450;
    }

    /** String resources. */
    public static final class string {
        private string() {}

        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755045;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755046;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755047;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755048;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755049;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755050;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755051;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755052;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755053;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755054;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755055;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755056;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755057;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755058;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755059;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755060;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755061;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755062;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755063;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755064;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755065;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755066;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755067;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755068;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755069;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755070;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755071;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755072;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755073;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755074;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755075;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755076;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755077;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755078;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755079;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755080;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755081;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755082;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755083;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755084;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755085;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755086;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755087;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755088;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755089;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755090;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755091;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755092;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755093;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755094;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755095;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755096;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755097;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755098;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755099;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755100;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755101;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755102;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755103;
        public static final int app_name = 2131755136;
        public static final int channel_new_messages = 2131755152;
        public static final int channel_new_messages_description = 2131755153;
        public static final int custom_toast = 2131755311;
        public static final int first_fragment_label = 2131755341;
        public static final int hello_blank_fragment = 2131755343;
        public static final int hello_first_fragment = 2131755344;
        public static final int hello_second_fragment = 2131755345;
        public static final int next = 2131755490;
        public static final int previous = 2131755506;
        public static final int second_fragment_label = 2131755517;
        public static final int switch_msg = 2131755524;
        public static final int title_activity_file_display = 2131755529;
        public static final int title_activity_order_detail = 2131755530;
        public static final int title_activity_watch_image = 2131755531;
    }

    /** Style resources. */
    public static final class style {
        private style() {}

        public static final int MyCheckBox = 2131820860;
        public static final int TabLayoutTextStyle = 2131821033;
        public static final int Theme_Xindongfawu = 2131821250;
        public static final int Theme_Xindongfawu_AppBarOverlay = 2131821251;
        public static final int Theme_Xindongfawu_NoActionBar = 2131821252;
        public static final int Theme_Xindongfawu_PopupOverlay = 2131821253;
        public static final int mainButtonBig = 2131821717;
        public static final int mainButtonBig2 = 2131821718;
        public static final int mainButtonBig3 = 2131821719;
        public static final int main_view = 2131821720;
        public static final int main_view_19 = 2131821722;
        public static final int order_detail_item = 2131821723;
        public static final int order_detail_line = 2131821724;
    }

    /** XML resources. */
    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int net_config = 2131951620;
        public static final int network_security_config = 2131951621;
        public static final int provider_paths = 2131951623;
    }
}
