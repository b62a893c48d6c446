package cm.pass.sdk;

public final class R {

	public static final class anim {
		public static final int umcsdk_anim_loading = 2130772011;
	}

	public static final class dimen {
		public static final int umcsdk_btn_height = 2131165563;
		public static final int umcsdk_capaids_margin = 2131165564;
		public static final int umcsdk_dimen_eight = 2131165565;
		public static final int umcsdk_dimen_fifteen = 2131165566;
		public static final int umcsdk_dimen_ten = 2131165567;
		public static final int umcsdk_dimen_twenty = 2131165568;
		public static final int umcsdk_font_eighteen = 2131165569;
		public static final int umcsdk_font_eleven = 2131165570;
		public static final int umcsdk_font_fourteen = 2131165571;
		public static final int umcsdk_font_seventeen = 2131165572;
		public static final int umcsdk_font_sixteen = 2131165573;
		public static final int umcsdk_font_ten = 2131165574;
		public static final int umcsdk_font_thirteen = 2131165575;
		public static final int umcsdk_font_twenteen = 2131165576;
		public static final int umcsdk_loginbtn_left = 2131165577;
		public static final int umcsdk_loginbtn_margin = 2131165578;
		public static final int umcsdk_min_width = 2131165579;
		public static final int umcsdk_mobilelogo_margin = 2131165580;
		public static final int umcsdk_padding_account = 2131165581;
		public static final int umcsdk_padding_container = 2131165582;
		public static final int umcsdk_server_checkbox_size = 2131165583;
		public static final int umcsdk_server_clause_margin = 2131165584;
		public static final int umcsdk_smscode_login_margin = 2131165585;
		public static final int umcsdk_smscode_margin = 2131165586;
		public static final int umcsdk_title_height = 2131165587;
		public static final int umcsdk_version_margin = 2131165588;
	}

	public static final class drawable {
		public static final int umcsdk_check_image = 2131231160;
		public static final int umcsdk_exception_bg = 2131231161;
		public static final int umcsdk_exception_icon = 2131231162;
		public static final int umcsdk_get_smscode_btn_bg = 2131231163;
		public static final int umcsdk_load_complete_w = 2131231164;
		public static final int umcsdk_load_dot_white = 2131231165;
		public static final int umcsdk_login_btn_bg = 2131231166;
		public static final int umcsdk_login_btn_normal = 2131231167;
		public static final int umcsdk_login_btn_press = 2131231168;
		public static final int umcsdk_login_btn_unable = 2131231169;
		public static final int umcsdk_mobile_logo = 2131231170;
		public static final int umcsdk_return_bg = 2131231171;
		public static final int umcsdk_shape_input = 2131231172;
		public static final int umcsdk_sms_normal = 2131231173;
		public static final int umcsdk_sms_press = 2131231174;
		public static final int umcsdk_sms_unable = 2131231175;
		public static final int umcsdk_toast_bg = 2131231176;
		public static final int umcsdk_uncheck_image = 2131231177;
	}

	public static final class string {
		public static final int umcsdk_account_login = 2131689681;
		public static final int umcsdk_account_name = 2131689682;
		public static final int umcsdk_auto_login = 2131689683;
		public static final int umcsdk_auto_login_ing = 2131689684;
		public static final int umcsdk_capability = 2131689685;
		public static final int umcsdk_capaids_text = 2131689686;
		public static final int umcsdk_clause = 2131689687;
		public static final int umcsdk_cmcc_wap = 2131689688;
		public static final int umcsdk_cmcc_wifi = 2131689689;
		public static final int umcsdk_get = 2131689690;
		public static final int umcsdk_get_sms_code = 2131689691;
		public static final int umcsdk_getphonenumber_timeout = 2131689692;
		public static final int umcsdk_getsmscode_failure = 2131689693;
		public static final int umcsdk_hint_passwd = 2131689694;
		public static final int umcsdk_hint_username = 2131689695;
		public static final int umcsdk_local_mobile = 2131689696;
		public static final int umcsdk_login = 2131689697;
		public static final int umcsdk_login_account_info_expire = 2131689698;
		public static final int umcsdk_login_failure = 2131689699;
		public static final int umcsdk_login_ing = 2131689700;
		public static final int umcsdk_login_limit = 2131689701;
		public static final int umcsdk_login_other_number = 2131689702;
		public static final int umcsdk_login_owner_number = 2131689703;
		public static final int umcsdk_login_success = 2131689704;
		public static final int umcsdk_network_error = 2131689705;
		public static final int umcsdk_oauth_version_name = 2131689706;
		public static final int umcsdk_openapi_error = 2131689707;
		public static final int umcsdk_other_wap = 2131689708;
		public static final int umcsdk_other_wifi = 2131689709;
		public static final int umcsdk_permission = 2131689710;
		public static final int umcsdk_permission_no = 2131689711;
		public static final int umcsdk_permission_ok = 2131689712;
		public static final int umcsdk_permission_tips = 2131689713;
		public static final int umcsdk_phonenumber_failure = 2131689714;
		public static final int umcsdk_pref_about = 2131689715;
		public static final int umcsdk_pref_item1 = 2131689716;
		public static final int umcsdk_pref_item2 = 2131689717;
		public static final int umcsdk_pref_value1 = 2131689718;
		public static final int umcsdk_pref_value2 = 2131689719;
		public static final int umcsdk_sms_login = 2131689720;
		public static final int umcsdk_smscode_error = 2131689721;
		public static final int umcsdk_smscode_wait_time = 2131689722;
		public static final int umcsdk_smslogin_failure = 2131689723;
		public static final int umcsdk_sure = 2131689724;
		public static final int umcsdk_switch_account = 2131689725;
		public static final int umcsdk_verify_identity = 2131689726;
		public static final int umcsdk_version_name = 2131689727;
	}
}
