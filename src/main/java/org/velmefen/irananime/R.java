package org.velmefen.irananime;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fade_in = 0x7f01001c;

    public static int open_in = 0x7f010023;

    public static int open_out = 0x7f010024;

    public static int slide_in_left = 0x7f010025;

    public static int slide_in_right = 0x7f010026;

    public static int slide_out_right = 0x7f010027;

    public static int slidedown = 0x7f010028;

    private anim() {
    }
  }

  public static final class color {
    public static int black = 0x7f060021;

    public static int black_1_transarent = 0x7f060022;

    public static int black_overlay = 0x7f060023;

    public static int black_transparent = 0x7f060024;

    public static int black_window = 0x7f060025;

    public static int black_window_light = 0x7f060026;

    public static int blue_400 = 0x7f060027;

    public static int blue_grey_300 = 0x7f060028;

    public static int blue_grey_400 = 0x7f060029;

    public static int colorAccent = 0x7f06003b;

    public static int colorButtonFocusedTV = 0x7f06003c;

    public static int colorButtonPressedTV = 0x7f06003d;

    public static int colorButtonSelectedTV = 0x7f06003e;

    public static int colorPrimary = 0x7f06003f;

    public static int colorPrimaryDark = 0x7f060040;

    public static int colorg1 = 0x7f060041;

    public static int colorg2 = 0x7f060042;

    public static int colorg3 = 0x7f060043;

    public static int colorg4 = 0x7f060044;

    public static int colorg5 = 0x7f060045;

    public static int colorg6 = 0x7f060046;

    public static int colorg7 = 0x7f060047;

    public static int colorg8 = 0x7f060048;

    public static int dark = 0x7f060054;

    public static int default_text = 0x7f060055;

    public static int gray_app = 0x7f06008c;

    public static int green_500 = 0x7f06008d;

    public static int grey_20 = 0x7f06008e;

    public static int grey_40 = 0x7f06008f;

    public static int grey_400 = 0x7f060090;

    public static int grey_5 = 0x7f060091;

    public static int grey_60 = 0x7f060092;

    public static int grey_90 = 0x7f060093;

    public static int grey_transparent = 0x7f060094;

    public static int grey_transparent2 = 0x7f060095;

    public static int ic_banner_background = 0x7f060098;

    public static int ic_channel_background = 0x7f060099;

    public static int ic_launcher_background = 0x7f06009a;

    public static int indigo_400 = 0x7f06009b;

    public static int light_green_400 = 0x7f0600d8;

    public static int light_theme_color = 0x7f0600d9;

    public static int nav_bg = 0x7f060123;

    public static int nav_head_bg = 0x7f060124;

    public static int orange_400 = 0x7f060128;

    public static int overlay_dark_10 = 0x7f060129;

    public static int overlay_dark_20 = 0x7f06012a;

    public static int overlay_dark_30 = 0x7f06012b;

    public static int overlay_dark_40 = 0x7f06012c;

    public static int overlay_dark_90 = 0x7f06012d;

    public static int overlay_dark_99 = 0x7f06012e;

    public static int paypalColor = 0x7f06012f;

    public static int paypalColorDark = 0x7f060130;

    public static int red_400 = 0x7f06013a;

    public static int red_600 = 0x7f06013b;

    public static int white = 0x7f06014c;

    private color() {
    }
  }

  public static final class dimen {
    public static int lb_details_v2_card_height = 0x7f07011d;

    public static int spacing_large = 0x7f070277;

    public static int spacing_medium = 0x7f070278;

    public static int spacing_middle = 0x7f070279;

    public static int spacing_mlarge = 0x7f07027a;

    public static int spacing_smlarge = 0x7f07027b;

    public static int spacing_xlarge = 0x7f07027c;

    public static int spacing_xxlarge = 0x7f07027d;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int action_button_image = 0x7f08005c;

    public static int applogo = 0x7f08005d;

    public static int bac_focus = 0x7f080060;

    public static int baseline_live_tv_24 = 0x7f080061;

    public static int baseline_ondemand_video = 0x7f080062;

    public static int bg_comment_spoil = 0x7f080063;

    public static int bg_cover = 0x7f080064;

    public static int bg_cover2 = 0x7f080065;

    public static int bg_genre = 0x7f080066;

    public static int border_back_primary_color = 0x7f080067;

    public static int btn_rounded_green = 0x7f080071;

    public static int btn_rounded_primary = 0x7f080072;

    public static int button_focus = 0x7f080073;

    public static int clapperboard2 = 0x7f080074;

    public static int details_rating = 0x7f08008f;

    public static int dialog_radiusa = 0x7f080090;

    public static int dialog_radiusa_bg = 0x7f080091;

    public static int dialog_radiusa_strok = 0x7f080092;

    public static int dialog_radiusa_strok2 = 0x7f080093;

    public static int dialog_radiusa_strok34 = 0x7f080094;

    public static int earth = 0x7f080095;

    public static int exo_button_focus = 0x7f080096;

    public static int forward_15 = 0x7f0800e6;

    public static int gradient_1 = 0x7f0800e9;

    public static int gradient_2 = 0x7f0800ea;

    public static int gradient_3 = 0x7f0800eb;

    public static int gradient_4 = 0x7f0800ec;

    public static int gradient_5 = 0x7f0800ed;

    public static int gradient_6 = 0x7f0800ee;

    public static int ic_aspect_ratio_black_24dp = 0x7f0800f0;

    public static int ic_baseline_arrow_forward = 0x7f0800f1;

    public static int ic_baseline_cancel_24 = 0x7f0800f2;

    public static int ic_baseline_credit_card_24 = 0x7f0800f3;

    public static int ic_baseline_music_note_24 = 0x7f0800f4;

    public static int ic_baseline_play_arrow_24 = 0x7f0800f5;

    public static int ic_baseline_remove_red_eye_24 = 0x7f0800f6;

    public static int ic_baseline_verified_green = 0x7f0800f7;

    public static int ic_check_circle_blue = 0x7f0800f9;

    public static int ic_close = 0x7f0800fb;

    public static int ic_done = 0x7f0800fc;

    public static int ic_exit_to_app_black_24dp = 0x7f0800fe;

    public static int ic_favorite_border_black_24dp = 0x7f0800ff;

    public static int ic_fiber_manual_record_red = 0x7f080100;

    public static int ic_main_tab_account = 0x7f080103;

    public static int ic_main_tab_home = 0x7f080104;

    public static int ic_settings_white = 0x7f08010b;

    public static int ic_subtitles_white_24dp = 0x7f08010c;

    public static int ic_warning_white_24dp = 0x7f08010d;

    public static int imdb = 0x7f08010f;

    public static int login_field_button_red = 0x7f080142;

    public static int microphone = 0x7f080143;

    public static int mxplayer = 0x7f08014d;

    public static int pause_player = 0x7f08015b;

    public static int play_player = 0x7f08015c;

    public static int player_bg = 0x7f08015d;

    public static int player_button_focus = 0x7f08015e;

    public static int player_button_focus_2 = 0x7f08015f;

    public static int player_round = 0x7f080160;

    public static int player_round_2 = 0x7f080161;

    public static int player_round_dark = 0x7f080162;

    public static int player_round_dark_2 = 0x7f080163;

    public static int playlist2 = 0x7f080164;

    public static int poster_placeholder = 0x7f080165;

    public static int rewind_15 = 0x7f080167;

    public static int round = 0x7f080168;

    public static int rounded = 0x7f080169;

    public static int rounded_black_transparent = 0x7f08016a;

    public static int rounded_toolbar_background = 0x7f08016c;

    public static int searchic = 0x7f08016d;

    public static int settings_player = 0x7f08016e;

    public static int shape_round = 0x7f08016f;

    public static int shape_round_dark = 0x7f080170;

    public static int star = 0x7f080171;

    public static int subtitles_player = 0x7f080172;

    public static int thumb_down = 0x7f080174;

    public static int thumb_down_outline = 0x7f080175;

    public static int thumb_up = 0x7f080176;

    public static int thumb_up_outline = 0x7f080177;

    public static int thumbs_up_down_outline = 0x7f080178;

    public static int trendy = 0x7f08017b;

    public static int updateround = 0x7f08017c;

    public static int vlcplayer = 0x7f08017d;

    private drawable() {
    }
  }

  public static final class font {
    public static int sans = 0x7f090001;

    private font() {
    }
  }

  public static final class id {
    public static int action_bt = 0x7f0b0039;

    public static int active_active_plan = 0x7f0b0049;

    public static int active_devices = 0x7f0b004a;

    public static int active_email = 0x7f0b004b;

    public static int active_expire_date = 0x7f0b004c;

    public static int active_layout_title = 0x7f0b004d;

    public static int active_plan_card_view = 0x7f0b004e;

    public static int active_user_name = 0x7f0b004f;

    public static int active_view = 0x7f0b0050;

    public static int adView = 0x7f0b0052;

    public static int ads_qr = 0x7f0b0056;

    public static int ads_text = 0x7f0b0057;

    public static int appBar = 0x7f0b005b;

    public static int back = 0x7f0b005e;

    public static int back1 = 0x7f0b005f;

    public static int back2 = 0x7f0b0060;

    public static int back_to_number = 0x7f0b0061;

    public static int backcolors = 0x7f0b0062;

    public static int background_view = 0x7f0b0067;

    public static int backtomain = 0x7f0b0068;

    public static int beckam = 0x7f0b0072;

    public static int bg_active = 0x7f0b0074;

    public static int bg_color_spinner = 0x7f0b0075;

    public static int bottom_layout = 0x7f0b0079;

    public static int bozorg = 0x7f0b007b;

    public static int card_view = 0x7f0b0091;

    public static int castRv = 0x7f0b0092;

    public static int cast_crew_layout = 0x7f0b0093;

    public static int cast_iv = 0x7f0b0094;

    public static int center_object = 0x7f0b0097;

    public static int change_logs = 0x7f0b009a;

    public static int clicitem = 0x7f0b00a2;

    public static int clickd = 0x7f0b00a3;

    public static int close = 0x7f0b00a6;

    public static int close_app = 0x7f0b00a7;

    public static int close_bt = 0x7f0b00a8;

    public static int closean = 0x7f0b00a9;

    public static int continueBtn = 0x7f0b00b6;

    public static int continue_watching_clear_btn = 0x7f0b00b7;

    public static int coordinator_lyt = 0x7f0b00be;

    public static int country_layout = 0x7f0b00bf;

    public static int countrytv = 0x7f0b00c0;

    public static int crew_name_tv = 0x7f0b00c1;

    public static int custom_frame_layout = 0x7f0b00c5;

    public static int custom_search_orb = 0x7f0b00c6;

    public static int date = 0x7f0b00c9;

    public static int dates = 0x7f0b00cb;

    public static int desc = 0x7f0b00d0;

    public static int details_fragment = 0x7f0b00d9;

    public static int details_layout = 0x7f0b00dc;

    public static int dfjhg = 0x7f0b00e5;

    public static int diadesc = 0x7f0b00e6;

    public static int dialog_count = 0x7f0b00e8;

    public static int diatitle = 0x7f0b00e9;

    public static int dir = 0x7f0b00eb;

    public static int dir2 = 0x7f0b00ec;

    public static int director_tv = 0x7f0b00ee;

    public static int divider = 0x7f0b00f0;

    public static int email = 0x7f0b00f4;

    public static int email_edit_text = 0x7f0b00f5;

    public static int emailuser = 0x7f0b00f6;

    public static int exit = 0x7f0b00fc;

    public static int eyes = 0x7f0b0133;

    public static int first = 0x7f0b013b;

    public static int forgetpass = 0x7f0b0143;

    public static int forward_layout = 0x7f0b0144;

    public static int forward_layout2 = 0x7f0b0145;

    public static int forward_layout3 = 0x7f0b0146;

    public static int forward_layout4 = 0x7f0b0147;

    public static int forward_layout5 = 0x7f0b0148;

    public static int forward_layout6 = 0x7f0b0149;

    public static int forward_layout7 = 0x7f0b014a;

    public static int from_tv = 0x7f0b014c;

    public static int genreText = 0x7f0b014d;

    public static int genre_layout = 0x7f0b014e;

    public static int genre_name_tv = 0x7f0b014f;

    public static int genre_name_tv2 = 0x7f0b0150;

    public static int genres = 0x7f0b0151;

    public static int goinapp = 0x7f0b0155;

    public static int header_container = 0x7f0b0173;

    public static int header_icon = 0x7f0b0174;

    public static int header_label = 0x7f0b0175;

    public static int history_header_layout = 0x7f0b0177;

    public static int history_layout_title = 0x7f0b0178;

    public static int history_view = 0x7f0b0179;

    public static int history_view2 = 0x7f0b017a;

    public static int history_view3 = 0x7f0b017b;

    public static int icon = 0x7f0b017f;

    public static int image = 0x7f0b0184;

    public static int imagepre = 0x7f0b0188;

    public static int imdb_tv = 0x7f0b0189;

    public static int img_back = 0x7f0b018a;

    public static int img_back_login = 0x7f0b018b;

    public static int img_bg = 0x7f0b018c;

    public static int img_card = 0x7f0b018d;

    public static int img_note = 0x7f0b018e;

    public static int img_server = 0x7f0b018f;

    public static int img_subtitle = 0x7f0b0190;

    public static int img_subtitle23 = 0x7f0b0191;

    public static int img_subtitle897 = 0x7f0b0192;

    public static int inactive_sub_rv = 0x7f0b0193;

    public static int instruction_text_view = 0x7f0b019a;

    public static int is_persian = 0x7f0b019c;

    public static int item_cast_fragment = 0x7f0b019e;

    public static int item_genre_fragment = 0x7f0b019f;

    public static int item_layout = 0x7f0b01a0;

    public static int item_progress_bar = 0x7f0b01a1;

    public static int jfadjadk = 0x7f0b01a3;

    public static int lay = 0x7f0b01a7;

    public static int lay_pay_and_like = 0x7f0b01a8;

    public static int layoutcheck = 0x7f0b01a9;

    public static int layoutenter_code = 0x7f0b01aa;

    public static int layoutforget = 0x7f0b01ab;

    public static int layoutlogin = 0x7f0b01ac;

    public static int layoutnams = 0x7f0b01ad;

    public static int layoutregister = 0x7f0b01ae;

    public static int ldh = 0x7f0b01cf;

    public static int like_progress = 0x7f0b01d2;

    public static int likes = 0x7f0b01d3;

    public static int likes_lay = 0x7f0b01d4;

    public static int linear_layout = 0x7f0b01d7;

    public static int linear_layout_box_timer = 0x7f0b01d8;

    public static int live_tv = 0x7f0b01dc;

    public static int log_out_user_progress = 0x7f0b01dd;

    public static int login = 0x7f0b01de;

    public static int login_id_desable = 0x7f0b01df;

    public static int login_lay = 0x7f0b01e0;

    public static int logo = 0x7f0b01e1;

    public static int longcover = 0x7f0b01e2;

    public static int lyt_parent = 0x7f0b01e3;

    public static int mainScreen = 0x7f0b01e6;

    public static int message = 0x7f0b01f7;

    public static int movie_description_tv = 0x7f0b0206;

    public static int movie_name = 0x7f0b0207;

    public static int movie_title = 0x7f0b0208;

    public static int name = 0x7f0b021e;

    public static int name1 = 0x7f0b021f;

    public static int name_edit_text = 0x7f0b0220;

    public static int namenio = 0x7f0b0221;

    public static int namenio1 = 0x7f0b0222;

    public static int neveshte1 = 0x7f0b0226;

    public static int neveshte2 = 0x7f0b0227;

    public static int next_episode = 0x7f0b0228;

    public static int no_current_sub_layout = 0x7f0b022a;

    public static int no_history_tv = 0x7f0b022b;

    public static int noconnection = 0x7f0b022c;

    public static int off_proxy = 0x7f0b0233;

    public static int onboarding_fragment = 0x7f0b0235;

    public static int package_tv = 0x7f0b0239;

    public static int page = 0x7f0b023b;

    public static int page2 = 0x7f0b023c;

    public static int page3 = 0x7f0b023d;

    public static int pagfe2 = 0x7f0b0240;

    public static int parent_view = 0x7f0b0245;

    public static int password = 0x7f0b0246;

    public static int password1 = 0x7f0b0247;

    public static int password2 = 0x7f0b0248;

    public static int password_edit_text = 0x7f0b0249;

    public static int password_edit_text_again = 0x7f0b024a;

    public static int pay = 0x7f0b024d;

    public static int pepol = 0x7f0b024f;

    public static int pepol_liked = 0x7f0b0250;

    public static int plan_tv = 0x7f0b0254;

    public static int playback = 0x7f0b0255;

    public static int playback_controls_fragment = 0x7f0b0257;

    public static int player_view = 0x7f0b025b;

    public static int polie = 0x7f0b025d;

    public static int polie2 = 0x7f0b025e;

    public static int preview = 0x7f0b025f;

    public static int pro = 0x7f0b0261;

    public static int progress_bar = 0x7f0b0262;

    public static int progress_login = 0x7f0b0265;

    public static int progress_sign_up = 0x7f0b0266;

    public static int purchase_date_tv = 0x7f0b0267;

    public static int qrcode = 0x7f0b0268;

    public static int quality_tv = 0x7f0b0269;

    public static int recyclerView = 0x7f0b026b;

    public static int recyclerView_subs = 0x7f0b026c;

    public static int register = 0x7f0b026e;

    public static int register_button = 0x7f0b026f;

    public static int relative_layout_comment_back = 0x7f0b0270;

    public static int release_date_tv = 0x7f0b0271;

    public static int rewind_layout = 0x7f0b0273;

    public static int rewind_layout1 = 0x7f0b0274;

    public static int root_layout = 0x7f0b0278;

    public static int rows_container = 0x7f0b027d;

    public static int s_name_tv = 0x7f0b027e;

    public static int search_fragment = 0x7f0b028e;

    public static int search_root_layout = 0x7f0b0293;

    public static int seekbar_layout = 0x7f0b0299;

    public static int seen = 0x7f0b029b;

    public static int seenme = 0x7f0b029c;

    public static int select_sub = 0x7f0b029e;

    public static int serial_no_tv = 0x7f0b02a2;

    public static int serverRv = 0x7f0b02a3;

    public static int serverlog = 0x7f0b02a4;

    public static int shimmer_view_container = 0x7f0b02a7;

    public static int sign_out_button = 0x7f0b02ac;

    public static int sign_up_btn = 0x7f0b02ad;

    public static int signin = 0x7f0b02ae;

    public static int single_buy_btn = 0x7f0b02af;

    public static int single_buy_info_text = 0x7f0b02b0;

    public static int single_buy_text = 0x7f0b02b1;

    public static int single_pay = 0x7f0b02b2;

    public static int size_neg = 0x7f0b02b3;

    public static int size_plus = 0x7f0b02b4;

    public static int size_txt = 0x7f0b02b5;

    public static int sms_code = 0x7f0b02b9;

    public static int sms_code_submit = 0x7f0b02ba;

    public static int srclogo = 0x7f0b02c9;

    public static int ss_tv = 0x7f0b02ca;

    public static int status = 0x7f0b02cd;

    public static int status2 = 0x7f0b02ce;

    public static int status_tv = 0x7f0b02d0;

    public static int statusf = 0x7f0b02d1;

    public static int sub = 0x7f0b02d3;

    public static int sub_history_layout = 0x7f0b02d4;

    public static int sub_layout = 0x7f0b02d5;

    public static int sub_root_layout = 0x7f0b02d6;

    public static int subs_new = 0x7f0b02d9;

    public static int subscribe_date = 0x7f0b02da;

    public static int subscriber = 0x7f0b02db;

    public static int subscription = 0x7f0b02dc;

    public static int subtitle = 0x7f0b02dd;

    public static int subtitle_test = 0x7f0b02de;

    public static int subtitle_test2 = 0x7f0b02df;

    public static int support = 0x7f0b02e0;

    public static int swipe_layout = 0x7f0b02e2;

    public static int textView19 = 0x7f0b02fa;

    public static int text_view_btn_send_again_code = 0x7f0b02fd;

    public static int text_view_show_timer = 0x7f0b02fe;

    public static int time = 0x7f0b0304;

    public static int title = 0x7f0b0305;

    public static int to_tv = 0x7f0b030b;

    public static int touch = 0x7f0b030f;

    public static int track_selection_dialog_cancel_button = 0x7f0b0311;

    public static int track_selection_dialog_ok_button = 0x7f0b0312;

    public static int track_selection_dialog_view_pager = 0x7f0b0313;

    public static int tryagain = 0x7f0b031b;

    public static int tv_noitem = 0x7f0b031c;

    public static int txt_color_spinner = 0x7f0b031d;

    public static int txtiran = 0x7f0b031e;

    public static int updateapp = 0x7f0b0323;

    public static int upgrade_bt = 0x7f0b0324;

    public static int userNameTv = 0x7f0b0326;

    public static int user_dislike = 0x7f0b0327;

    public static int user_dislike_count = 0x7f0b0328;

    public static int user_iv = 0x7f0b0329;

    public static int user_like = 0x7f0b032a;

    public static int user_like_count = 0x7f0b032b;

    public static int user_liked = 0x7f0b032c;

    public static int validate_button = 0x7f0b032d;

    public static int verified = 0x7f0b032e;

    public static int verified2 = 0x7f0b032f;

    public static int version = 0x7f0b0330;

    public static int watermark = 0x7f0b033a;

    public static int webView = 0x7f0b033b;

    public static int yetx = 0x7f0b0341;

    private id() {
    }
  }

  public static final class layout {
    public static int active_subscription_layout = 0x7f0e001c;

    public static int activity_item_cast = 0x7f0e001d;

    public static int activity_item_country = 0x7f0e001e;

    public static int activity_item_genre = 0x7f0e001f;

    public static int activity_item_tv = 0x7f0e0020;

    public static int activity_leanback = 0x7f0e0021;

    public static int activity_login = 0x7f0e0022;

    public static int activity_main = 0x7f0e0023;

    public static int activity_onboarding = 0x7f0e0024;

    public static int activity_player = 0x7f0e0025;

    public static int activity_search = 0x7f0e0026;

    public static int activity_sign_up = 0x7f0e0027;

    public static int activity_splash_screen = 0x7f0e0028;

    public static int activity_subscription = 0x7f0e0029;

    public static int activity_video_details = 0x7f0e002a;

    public static int activity_video_example = 0x7f0e002b;

    public static int activity_web_play_view = 0x7f0e002c;

    public static int card_active_device = 0x7f0e0031;

    public static int card_home_view_series = 0x7f0e0032;

    public static int card_subtitle = 0x7f0e0035;

    public static int custom_exo_layout = 0x7f0e0037;

    public static int dialog_internet_not_connected = 0x7f0e0047;

    public static int dialog_log_out = 0x7f0e0048;

    public static int dialog_pay = 0x7f0e0049;

    public static int dialog_support = 0x7f0e004a;

    public static int dialog_update = 0x7f0e004b;

    public static int fragment_my_account = 0x7f0e0058;

    public static int icon_header_item = 0x7f0e0059;

    public static int layout_cast_crew_item = 0x7f0e005b;

    public static int layout_country_item = 0x7f0e005c;

    public static int layout_genre_item = 0x7f0e005d;

    public static int layout_out_iran_item = 0x7f0e005e;

    public static int layout_package_item_2 = 0x7f0e005f;

    public static int layout_report = 0x7f0e0060;

    public static int layout_series_item = 0x7f0e0061;

    public static int layout_server_tv = 0x7f0e0062;

    public static int layout_server_tv_item = 0x7f0e0063;

    public static int layout_subtitle_dialog = 0x7f0e0064;

    public static int layout_tv_cast_crew = 0x7f0e0065;

    public static int layout_tv_category_item = 0x7f0e0066;

    public static int layout_tv_item = 0x7f0e0067;

    public static int login = 0x7f0e00ad;

    public static int paid_alert_dialog = 0x7f0e00db;

    public static int subscription_layout = 0x7f0e00ef;

    public static int toast_icon_text = 0x7f0e00fd;

    public static int track_selection_dialog = 0x7f0e00fe;

    public static int tv_action_button_layout = 0x7f0e00ff;

    public static int vh_movie_details = 0x7f0e0100;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_banner = 0x7f0f0000;

    public static int ic_banner_foreground = 0x7f0f0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static int _1080p = 0x7f120000;

    public static int accept = 0x7f12001c;

    public static int account_deactivate_info = 0x7f12001d;

    public static int action = 0x7f12001e;

    public static int active_plan = 0x7f12001f;

    public static int active_subscription_layout_text_0 = 0x7f120020;

    public static int active_subscription_layout_text_1 = 0x7f120021;

    public static int activity_leanback_text_0 = 0x7f120022;

    public static int activity_login_text_0 = 0x7f120023;

    public static int activity_login_text_1 = 0x7f120024;

    public static int activity_login_text_2 = 0x7f120025;

    public static int activity_splash_screen_text_0 = 0x7f120026;

    public static int activity_splash_screen_text_1 = 0x7f120027;

    public static int activity_subscription_text_0 = 0x7f120028;

    public static int activity_subscription_text_1 = 0x7f120029;

    public static int activity_subscription_text_2 = 0x7f12002a;

    public static int activity_subscription_text_3 = 0x7f12002b;

    public static int activity_subscription_text_4 = 0x7f12002c;

    public static int activity_subscription_text_5 = 0x7f12002d;

    public static int activity_subscription_text_6 = 0x7f12002e;

    public static int activity_subscription_text_7 = 0x7f12002f;

    public static int activity_web_play_view_text_0 = 0x7f120030;

    public static int activity_web_play_view_text_1 = 0x7f120031;

    public static int add_comments = 0x7f120032;

    public static int add_to_fav = 0x7f120033;

    public static int all_categories = 0x7f120034;

    public static int all_countries = 0x7f120035;

    public static int all_genres = 0x7f120036;

    public static int all_kids_videos = 0x7f120037;

    public static int all_radio_channels = 0x7f120038;

    public static int all_tv_channel = 0x7f120039;

    public static int all_tv_channels = 0x7f12003a;

    public static int all_tv_series = 0x7f12003b;

    public static int app_name = 0x7f12003d;

    public static int buy_any_subscription_below_and_enjoy_oxoo_prime = 0x7f120040;

    public static int by_tapping_the_button_you_agree_to_oxxo_term_amp_condition_and_privacy_policy = 0x7f120041;

    public static int cancel = 0x7f120042;

    public static int card_active_device_text_0 = 0x7f120043;

    public static int card_active_device_text_1 = 0x7f120044;

    public static int card_active_device_text_2 = 0x7f120045;

    public static int card_active_device_text_3 = 0x7f120046;

    public static int card_active_device_text_4 = 0x7f120047;

    public static int card_active_device_text_5 = 0x7f120048;

    public static int card_number = 0x7f12004a;

    public static int cast_n_crew = 0x7f12004b;

    public static int close = 0x7f120051;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120052;

    public static int comment_empty = 0x7f120053;

    public static int comments = 0x7f120054;

    public static int connect = 0x7f120067;

    public static int connect_to_tv = 0x7f120068;

    public static int connecting = 0x7f120069;

    public static int contact_us = 0x7f12006a;

    public static int continue_browsing = 0x7f12006b;

    public static int continue_with_google = 0x7f12006c;

    public static int copyright = 0x7f12006d;

    public static int country = 0x7f12006e;

    public static int cvv = 0x7f12006f;

    public static int dark_mode = 0x7f120070;

    public static int deactivate_account = 0x7f120071;

    public static int deactive_account_text = 0x7f120072;

    public static int decline = 0x7f120073;

    public static int dialog_instruction_1 = 0x7f120075;

    public static int dialog_instruction_2 = 0x7f120076;

    public static int dialog_instruction_3 = 0x7f120077;

    public static int dialog_internet_not_connected_text_0 = 0x7f120078;

    public static int dialog_internet_not_connected_text_1 = 0x7f120079;

    public static int dialog_log_out_text_0 = 0x7f12007a;

    public static int dialog_log_out_text_1 = 0x7f12007b;

    public static int dialog_log_out_text_2 = 0x7f12007c;

    public static int dialog_log_out_text_3 = 0x7f12007d;

    public static int dialog_log_out_text_4 = 0x7f12007e;

    public static int dialog_pay_text_0 = 0x7f12007f;

    public static int dialog_pay_text_1 = 0x7f120080;

    public static int dialog_pay_text_2 = 0x7f120081;

    public static int dialog_support_text_0 = 0x7f120082;

    public static int dialog_support_text_1 = 0x7f120083;

    public static int dialog_update_text_0 = 0x7f120084;

    public static int dialog_update_text_1 = 0x7f120085;

    public static int dialog_update_text_2 = 0x7f120086;

    public static int dialog_update_text_3 = 0x7f120087;

    public static int dialog_update_text_4 = 0x7f120088;

    public static int director = 0x7f120089;

    public static int dont_t_have_an_account = 0x7f12008a;

    public static int download = 0x7f12008b;

    public static int download_appear_text = 0x7f12008c;

    public static int download_completed = 0x7f12008d;

    public static int downloading = 0x7f12008e;

    public static int dummy_name = 0x7f12008f;

    public static int email = 0x7f120090;

    public static int emailTv = 0x7f120091;

    public static int email_address = 0x7f120092;

    public static int embed_not_supported = 0x7f120093;

    public static int enter_below_code_on_your_tv = 0x7f120094;

    public static int enter_code = 0x7f120095;

    public static int enter_password = 0x7f120096;

    public static int enter_your_activation_code = 0x7f120097;

    public static int error_toast = 0x7f120099;

    public static int expire_date = 0x7f1200ce;

    public static int explore_by_country = 0x7f1200cf;

    public static int explore_by_genre = 0x7f1200d0;

    public static int external_download = 0x7f1200d2;

    public static int external_download_links = 0x7f1200d3;

    public static int favorite = 0x7f1200d6;

    public static int featured_tv_channels = 0x7f1200d8;

    public static int fetch_error = 0x7f1200d9;

    public static int fragment_my_account_text_0 = 0x7f1200da;

    public static int fragment_my_account_text_1 = 0x7f1200db;

    public static int fragment_my_account_text_2 = 0x7f1200dc;

    public static int from = 0x7f1200dd;

    public static int fui_sign_in_with_email = 0x7f1200de;

    public static int full_name = 0x7f1200df;

    public static int gcm_defaultSenderId = 0x7f1200e0;

    public static int genre = 0x7f1200e1;

    public static int get_activation_code_following = 0x7f1200e2;

    public static int go_back = 0x7f1200e3;

    public static int go_premium = 0x7f1200e4;

    public static int go_premium_single = 0x7f1200e5;

    public static int google_api_key = 0x7f1200e6;

    public static int google_app_id = 0x7f1200e7;

    public static int google_crash_reporting_api_key = 0x7f1200e8;

    public static int google_storage_bucket = 0x7f1200e9;

    public static int hello_blank_fragment = 0x7f1200ea;

    public static int home = 0x7f1200ec;

    public static int image_description = 0x7f1200ee;

    public static int inApp_download = 0x7f1200ef;

    public static int instruction_2 = 0x7f1200f0;

    public static int instruction_3 = 0x7f1200f1;

    public static int international = 0x7f1200f2;

    public static int invalid_card = 0x7f1200f3;

    public static int latest_movie = 0x7f1200f4;

    public static int latest_tv_series = 0x7f1200f5;

    public static int layout_cast_crew_item_text_0 = 0x7f1200f6;

    public static int layout_genre_item_text_0 = 0x7f1200f7;

    public static int layout_report_text_0 = 0x7f1200f8;

    public static int layout_server_tv_text_0 = 0x7f1200f9;

    public static int listening_on = 0x7f120129;

    public static int live = 0x7f12012a;

    public static int live_tv = 0x7f12012b;

    public static int login = 0x7f12012c;

    public static int login_first = 0x7f12012d;

    public static int login_using_your_email_address = 0x7f12012e;

    public static int long_text = 0x7f12012f;

    public static int mm_yy = 0x7f120130;

    public static int more = 0x7f120133;

    public static int movie = 0x7f120134;

    public static int movie_title = 0x7f120135;

    public static int name = 0x7f120158;

    public static int no_active_subscription_found = 0x7f120159;

    public static int no_data_found = 0x7f12015a;

    public static int no_internet = 0x7f12015b;

    public static int no_item_found = 0x7f12015c;

    public static int no_other_server_found = 0x7f12015d;

    public static int no_subscription_history = 0x7f12015e;

    public static int no_subtitle_found = 0x7f12015f;

    public static int notifications = 0x7f120160;

    public static int now_playing_channel_description = 0x7f120161;

    public static int now_playing_channel_name = 0x7f120162;

    public static int others = 0x7f120164;

    public static int p_date = 0x7f120165;

    public static int paid_alert_dialog_text_0 = 0x7f120166;

    public static int paid_alert_dialog_text_1 = 0x7f120167;

    public static int paid_alert_dialog_text_2 = 0x7f120168;

    public static int paid_content = 0x7f120169;

    public static int password = 0x7f12016a;

    public static int password2 = 0x7f12016b;

    public static int payment_success = 0x7f120171;

    public static int plan = 0x7f120172;

    public static int play_now = 0x7f120173;

    public static int please_select_your_payment_method = 0x7f120174;

    public static int poster = 0x7f120175;

    public static int program_guide = 0x7f120176;

    public static int project_id = 0x7f120177;

    public static int push_notification = 0x7f120178;

    public static int rating = 0x7f120179;

    public static int reason_to_deactivate_account = 0x7f12017a;

    public static int recommended_for_you = 0x7f12017b;

    public static int register = 0x7f12017c;

    public static int regular_program = 0x7f12017d;

    public static int remove_from_fav = 0x7f12017e;

    public static int reset = 0x7f12017f;

    public static int save = 0x7f120180;

    public static int searcError_message = 0x7f120181;

    public static int search = 0x7f120182;

    public static int select_download_server = 0x7f120184;

    public static int select_server = 0x7f120185;

    public static int select_subtitle = 0x7f120186;

    public static int send = 0x7f120187;

    public static int server = 0x7f120188;

    public static int share_body = 0x7f120189;

    public static int share_this_app = 0x7f12018a;

    public static int sign_up = 0x7f12018b;

    public static int sign_up_now = 0x7f12018c;

    public static int sign_up_using_your_email_address = 0x7f12018d;

    public static int signed_in_as = 0x7f12018e;

    public static int signin = 0x7f12018f;

    public static int signout = 0x7f120190;

    public static int single_pay_1 = 0x7f120191;

    public static int single_pay_2 = 0x7f120192;

    public static int single_pay_3 = 0x7f120193;

    public static int single_pay_4 = 0x7f120194;

    public static int single_pay_5 = 0x7f120195;

    public static int site = 0x7f120196;

    public static int something_went_text = 0x7f120197;

    public static int something_went_wrong = 0x7f120198;

    public static int status = 0x7f120199;

    public static int subscribe_error = 0x7f12019b;

    public static int subscribe_text = 0x7f12019c;

    public static int subscription_layout_text_0 = 0x7f12019d;

    public static int subscription_required = 0x7f12019e;

    public static int term_of_services = 0x7f1201a0;

    public static int title_activity_details = 0x7f1201a1;

    public static int title_activity_item_show = 0x7f1201a2;

    public static int title_activity_reply = 0x7f1201a3;

    public static int to = 0x7f1201a4;

    public static int toast_icon_text_text_0 = 0x7f1201a5;

    public static int track_selection_title = 0x7f1201a6;

    public static int tv_category = 0x7f1201a7;

    public static int tv_channels = 0x7f1201a8;

    public static int tv_series = 0x7f1201a9;

    public static int type_keyword = 0x7f1201aa;

    public static int unlimited_movies = 0x7f1201ab;

    public static int upgrade_membership = 0x7f1201ac;

    public static int user_name = 0x7f1201ad;

    public static int vh_movie_details_text_0 = 0x7f1201b0;

    public static int vh_movie_details_text_1 = 0x7f1201b1;

    public static int vh_movie_details_text_2 = 0x7f1201b2;

    public static int vh_movie_details_text_3 = 0x7f1201b3;

    public static int vh_movie_details_text_4 = 0x7f1201b4;

    public static int vh_movie_details_text_5 = 0x7f1201b5;

    public static int watch_now = 0x7f1201b6;

    public static int watching_catch_up_tv = 0x7f1201b7;

    public static int watching_on = 0x7f1201b8;

    public static int year_range = 0x7f1201b9;

    public static int you_may_also_like = 0x7f1201ba;

    public static int your_comments = 0x7f1201bb;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 0x7f130007;

    public static int AppThemeapp = 0x7f130008;

    public static int AppThemertl = 0x7f130009;

    public static int CustomProgressBar = 0x7f1300de;

    public static int Dialogplayerror = 0x7f1300df;

    public static int DialogplayingAnimation = 0x7f1300e0;

    public static int MyHeaderStyle = 0x7f130126;

    public static int MyHeaderStyle_MyHeaderText = 0x7f130127;

    public static int MyImageCardViewStyle = 0x7f130128;

    public static int PauseDialogAnimation = 0x7f130129;

    public static int PauseDialogdark = 0x7f13012a;

    public static int TrackSelectionDialogThemeOverlay = 0x7f13027d;

    public static int Widget_Leanback_DetailsActionButtonStyle = 0x7f1302d5;

    public static int WindowAnimationTransition = 0x7f13037c;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_descriptor = 0x7f160000;

    public static int network_security_config = 0x7f160001;

    private xml() {
    }
  }
}
