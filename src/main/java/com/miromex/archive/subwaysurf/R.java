package com.miromex.archive.subwaysurf;

public final class R {

    public static final class anim {
        public static final int ios_in_window = 2130771997;
        public static final int ios_out_window = 2130771998;
        public static final int scale_in_window = 2130772002;
        public static final int scale_out_window = 2130772003;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034148;
        public static final int color_0089FF = 2131034162;
        public static final int color_323232 = 2131034163;
        public static final int color_333333 = 2131034164;
        public static final int color_505050 = 2131034165;
        public static final int color_8A9197 = 2131034166;
        public static final int color_909090 = 2131034167;
        public static final int color_D7D8D9 = 2131034168;
        public static final int color_DFDFDF = 2131034169;
        public static final int color_EEEEEE = 2131034170;
        public static final int color_F3F4F5 = 2131034171;
        public static final int color_F8F9FB = 2131034172;
        public static final int color_FAFAFA = 2131034173;
        public static final int color_f4f4f4 = 2131034174;
        public static final int color_f8f9fb = 2131034175;
        public static final int purple_200 = 2131034319;
        public static final int purple_500 = 2131034320;
        public static final int purple_700 = 2131034321;
        public static final int teal_200 = 2131034335;
        public static final int teal_700 = 2131034336;
        public static final int transparent = 2131034341;
        public static final int white = 2131034342;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_update_bg = 2131165273;
        public static final int archive_backup_selector = 2131165274;
        public static final int bottom_text_selector = 2131165277;
        public static final int ic_archive_1 = 2131165293;
        public static final int ic_archive_10 = 2131165294;
        public static final int ic_archive_11 = 2131165295;
        public static final int ic_archive_12 = 2131165296;
        public static final int ic_archive_13 = 2131165297;
        public static final int ic_archive_14 = 2131165298;
        public static final int ic_archive_15 = 2131165299;
        public static final int ic_archive_16 = 2131165300;
        public static final int ic_archive_17 = 2131165301;
        public static final int ic_archive_18 = 2131165302;
        public static final int ic_archive_19 = 2131165303;
        public static final int ic_archive_2 = 2131165304;
        public static final int ic_archive_20 = 2131165305;
        public static final int ic_archive_21 = 2131165306;
        public static final int ic_archive_22 = 2131165307;
        public static final int ic_archive_23 = 2131165308;
        public static final int ic_archive_24 = 2131165309;
        public static final int ic_archive_25 = 2131165310;
        public static final int ic_archive_26 = 2131165311;
        public static final int ic_archive_27 = 2131165312;
        public static final int ic_archive_28 = 2131165313;
        public static final int ic_archive_29 = 2131165314;
        public static final int ic_archive_3 = 2131165315;
        public static final int ic_archive_30 = 2131165316;
        public static final int ic_archive_31 = 2131165317;
        public static final int ic_archive_32 = 2131165318;
        public static final int ic_archive_33 = 2131165319;
        public static final int ic_archive_34 = 2131165320;
        public static final int ic_archive_35 = 2131165321;
        public static final int ic_archive_36 = 2131165322;
        public static final int ic_archive_37 = 2131165323;
        public static final int ic_archive_38 = 2131165324;
        public static final int ic_archive_39 = 2131165325;
        public static final int ic_archive_4 = 2131165326;
        public static final int ic_archive_40 = 2131165327;
        public static final int ic_archive_41 = 2131165328;
        public static final int ic_archive_42 = 2131165329;
        public static final int ic_archive_5 = 2131165330;
        public static final int ic_archive_6 = 2131165331;
        public static final int ic_archive_7 = 2131165332;
        public static final int ic_archive_8 = 2131165333;
        public static final int ic_archive_9 = 2131165334;
        public static final int ic_archive_backup_selected = 2131165335;
        public static final int ic_archive_backup_unselected = 2131165336;
        public static final int ic_launcher_background = 2131165339;
        public static final int ic_launcher_foreground = 2131165340;
        public static final int ic_local_archive_selected = 2131165341;
        public static final int ic_local_archive_unselected = 2131165342;
        public static final int icon_about_version = 2131165347;
        public static final int icon_archive_edit = 2131165348;
        public static final int icon_back = 2131165349;
        public static final int icon_blue = 2131165350;
        public static final int icon_contact_us = 2131165351;
        public static final int icon_edit_pop = 2131165352;
        public static final int icon_more = 2131165353;
        public static final int icon_official_website = 2131165354;
        public static final int icon_permission_apply = 2131165355;
        public static final int icon_privacy_policy = 2131165356;
        public static final int icon_red_update = 2131165357;
        public static final int icon_user_agreement = 2131165358;
        public static final int local_archive_selector = 2131165359;
        public static final int logo_icon = 2131165360;
        public static final int shape_bg_color_0089ff_r14 = 2131165394;
        public static final int shape_bg_color_0089ff_r22 = 2131165395;
        public static final int shape_bg_color_f8f9fb_r2 = 2131165396;
        public static final int shape_bg_color_fafafa_r8 = 2131165397;
        public static final int shape_bg_color_ffffff_r4 = 2131165398;
        public static final int shape_bg_color_ffffff_r8 = 2131165399;
        public static final int update_logo = 2131165403;
        public static final int update_progress_drawable = 2131165404;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionBar_back = 2131230772;
        public static final int btn_backup_archive = 2131230815;
        public static final int btn_import_game = 2131230816;
        public static final int card_view = 2131230820;
        public static final int cl_archive = 2131230837;
        public static final int et_input = 2131230892;
        public static final int ib_mod_more = 2131230922;
        public static final int iv_app_icon = 2131230934;
        public static final int iv_archive_edit = 2131230935;
        public static final int iv_fragment_update_icon = 2131230936;
        public static final int iv_fragment_update_rl = 2131230937;
        public static final int iv_permission_apply = 2131230939;
        public static final int iv_pop_icon = 2131230940;
        public static final int iv_update_red = 2131230941;
        public static final int linear_confirm = 2131230951;
        public static final int linear_new_edition = 2131230952;
        public static final int linear_title = 2131230953;
        public static final int linear_update = 2131230954;
        public static final int pb_progressButton_progressBar = 2131231045;
        public static final int rb_archive_backup = 2131231057;
        public static final int rb_local_archive = 2131231058;
        public static final int recycler_view = 2131231061;
        public static final int rg_tab = 2131231063;
        public static final int rl_click = 2131231068;
        public static final int status_bar_fix = 2131231122;
        public static final int statusbarutil_fake_status_bar_view = 2131231123;
        public static final int statusbarutil_translucent_view = 2131231124;
        public static final int tv_app_size = 2131231180;
        public static final int tv_app_version_code = 2131231181;
        public static final int tv_archive_backup_list = 2131231182;
        public static final int tv_archive_filename = 2131231183;
        public static final int tv_archive_introduction = 2131231184;
        public static final int tv_archive_reminder = 2131231185;
        public static final int tv_archive_title = 2131231186;
        public static final int tv_cancel = 2131231187;
        public static final int tv_confirm = 2131231188;
        public static final int tv_content = 2131231189;
        public static final int tv_delete_archive = 2131231190;
        public static final int tv_edit_archive_name = 2131231191;
        public static final int tv_fragment_update_update = 2131231192;
        public static final int tv_fragment_update_updateInfo = 2131231193;
        public static final int tv_introduction = 2131231194;
        public static final int tv_next_time = 2131231195;
        public static final int tv_official_website = 2131231196;
        public static final int tv_pop_text = 2131231198;
        public static final int tv_stronger_update = 2131231201;
        public static final int tv_third = 2131231203;
        public static final int tv_title = 2131231204;
        public static final int tv_update_archive = 2131231205;
        public static final int tv_update_immediately = 2131231206;
        public static final int tv_update_time = 2131231207;
        public static final int view_line = 2131231213;
        public static final int view_pager = 2131231215;
        public static final int view_placeholder = 2131231216;
        public static final int wv_webView = 2131231226;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_contact_us = 2131427368;
        public static final int activity_main = 2131427369;
        public static final int activity_native_webview = 2131427370;
        public static final int archive_popup_edit = 2131427371;
        public static final int dialog_common_template = 2131427389;
        public static final int dialog_permission_apply = 2131427390;
        public static final int fragment_archive_backup = 2131427391;
        public static final int fragment_dialog_updateinfo = 2131427392;
        public static final int fragment_local_archive = 2131427393;
        public static final int item_archive_backup = 2131427394;
        public static final int item_local_archive = 2131427395;
        public static final int item_pop_more_info = 2131427396;
        public static final int pop_more_info = 2131427446;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class xml {
        public static final int install_support = 2131820544;

        private xml() {
        }
    }

    public static final class string {
        public static final int about_version = 2131623963;
        public static final int agree = 2131623964;
        public static final int app_name = 2131623965;
        public static final int apply_file_path = 2131623967;
        public static final int archive_backup = 2131623968;
        public static final int archive_backup_list = 2131623969;
        public static final int archive_backup_reminder = 2131623970;
        public static final int archive_download_confirmation = 2131623971;
        public static final int archive_downloader = 2131623972;
        public static final int archive_import_progress = 2131623973;
        public static final int archive_not_found = 2131623974;
        public static final int archive_title_1 = 2131623975;
        public static final int archive_title_10 = 2131623976;
        public static final int archive_title_11 = 2131623977;
        public static final int archive_title_12 = 2131623978;
        public static final int archive_title_13 = 2131623979;
        public static final int archive_title_14 = 2131623980;
        public static final int archive_title_15 = 2131623981;
        public static final int archive_title_16 = 2131623982;
        public static final int archive_title_17 = 2131623983;
        public static final int archive_title_18 = 2131623984;
        public static final int archive_title_19 = 2131623985;
        public static final int archive_title_2 = 2131623986;
        public static final int archive_title_20 = 2131623987;
        public static final int archive_title_21 = 2131623988;
        public static final int archive_title_22 = 2131623989;
        public static final int archive_title_23 = 2131623990;
        public static final int archive_title_24 = 2131623991;
        public static final int archive_title_25 = 2131623992;
        public static final int archive_title_26 = 2131623993;
        public static final int archive_title_27 = 2131623994;
        public static final int archive_title_28 = 2131623995;
        public static final int archive_title_29 = 2131623996;
        public static final int archive_title_3 = 2131623997;
        public static final int archive_title_30 = 2131623998;
        public static final int archive_title_31 = 2131623999;
        public static final int archive_title_32 = 2131624000;
        public static final int archive_title_33 = 2131624001;
        public static final int archive_title_34 = 2131624002;
        public static final int archive_title_35 = 2131624003;
        public static final int archive_title_36 = 2131624004;
        public static final int archive_title_37 = 2131624005;
        public static final int archive_title_38 = 2131624006;
        public static final int archive_title_39 = 2131624007;
        public static final int archive_title_4 = 2131624008;
        public static final int archive_title_40 = 2131624009;
        public static final int archive_title_41 = 2131624010;
        public static final int archive_title_42 = 2131624011;
        public static final int archive_title_5 = 2131624012;
        public static final int archive_title_6 = 2131624013;
        public static final int archive_title_7 = 2131624014;
        public static final int archive_title_8 = 2131624015;
        public static final int archive_title_9 = 2131624016;
        public static final int backup_archive = 2131624017;
        public static final int backup_archive_upper_limit = 2131624018;
        public static final int cancel = 2131624025;
        public static final int cancel_download = 2131624026;
        public static final int confirm = 2131624032;
        public static final int contact_us = 2131624033;
        public static final int continue_downloading = 2131624034;
        public static final int currently_latest_version = 2131624035;
        public static final int days_ago = 2131624036;
        public static final int delete_archive = 2131624037;
        public static final int down_fail_hint = 2131624038;
        public static final int download_link_error = 2131624039;
        public static final int download_reminder_archive = 2131624040;
        public static final int downloading_background = 2131624041;
        public static final int edit_archive_name = 2131624042;
        public static final int email = 2131624043;
        public static final int email_address = 2131624044;
        public static final int game_install_tips = 2131624049;
        public static final int hours_ago = 2131624051;
        public static final int import_game = 2131624053;
        public static final int import_succeeded = 2131624054;
        public static final int just = 2131624056;
        public static final int local_archive = 2131624057;
        public static final int minutes_ago = 2131624078;
        public static final int need_all_files_permission = 2131624114;
        public static final int network_down_error = 2131624115;
        public static final int next_times = 2131624116;
        public static final int official_website = 2131624117;
        public static final int official_website_address = 2131624118;
        public static final int permission_confirmation_remind = 2131624125;
        public static final int press_again_exit = 2131624126;
        public static final int privacy_policy = 2131624127;
        public static final int start_download = 2131624130;
        public static final int storage_license = 2131624132;
        public static final int the_game_not_archived = 2131624133;
        public static final int tips = 2131624134;
        public static final int update_archive = 2131624135;
        public static final int update_now = 2131624136;
        public static final int update_size = 2131624137;
        public static final int update_time = 2131624138;
        public static final int user_agreement = 2131624139;
        public static final int waiting = 2131624140;
        public static final int warm_prompt = 2131624141;
        public static final int well = 2131624142;
        public static final int yesterday = 2131624143;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689480;
        public static final int IOSAnimStyle = 2131689705;
        public static final int ProgressBar = 2131689730;
        public static final int ProgressBar_Update = 2131689731;
        public static final int ScaleAnimStyle = 2131689749;
        public static final int Theme_ArchiveDownloader = 2131689888;

        private style() {
        }
    }
}
