/*
 * Holds the integer identifiers of drawable resources as named constants, so other code can refer
 * to each one by name instead of by a raw number. Each value equals 0x7f080000 (2131230720 in
 * decimal) plus a small offset, whether it is written in hex or in decimal. The values rise
 * strictly from top to bottom, in the same order as the names run alphabetically. There are no
 * methods and no mutable state, so nothing here depends on the order of calls.
 */
package com.brarevex.face;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. It serves purely as a namespace for static constants.
 */
public final class R$drawable {
		/**
		 * This constructor is private so that no instance can be created from outside. Nothing in
		 * the class reads instance state, so an instance would have no use.
		 */
		private R$drawable() {}

		/**
		 * Each field is static final and set from a literal, which makes it a compile-time
		 * constant. javac copies the number into every class that uses it, so if a value here
		 * changes, those callers must be recompiled or they keep the old number. Because they are
		 * constants, these fields may also serve as case labels in a switch statement.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

		/**
		 *  ActionBar background 
		 */
		public static final int abc_action_bar_item_background_material = 0x7f080008;

		/**
		 * The hex-written values run without a break from offset 0x07 to 0x5c, one per entry. For
		 * example, this entry is 0x7f080009, two above the first constant in the class.
		 */
		public static final int abc_btn_borderless_material = 0x7f080009;

		public static final int abc_btn_check_material = 0x7f08000a;

		public static final int abc_btn_check_material_anim = 0x7f08000b;

		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

		public static final int abc_btn_colored_material = 0x7f08000e;

		public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

		public static final int abc_btn_radio_material = 0x7f080010;

		public static final int abc_btn_radio_material_anim = 0x7f080011;

		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

		public static final int abc_cab_background_internal_bg = 0x7f080016;

		public static final int abc_cab_background_top_material = 0x7f080017;

		public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

		public static final int abc_control_background_material = 0x7f080019;

		public static final int abc_dialog_material_background = 0x7f08001a;

		public static final int abc_edit_text_material = 0x7f08001b;

		public static final int abc_ic_ab_back_material = 0x7f08001c;

		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

		public static final int abc_ic_clear_material = 0x7f08001e;

		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

		public static final int abc_ic_go_search_api_material = 0x7f080020;

		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

		public static final int abc_ic_menu_overflow_material = 0x7f080023;

		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

		public static final int abc_ic_search_api_material = 0x7f080027;

		public static final int abc_ic_star_black_16dp = 0x7f080028;

		public static final int abc_ic_star_black_36dp = 0x7f080029;

		public static final int abc_ic_star_black_48dp = 0x7f08002a;

		public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

		public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

		public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

		public static final int abc_ic_voice_search_api_material = 0x7f08002e;

		public static final int abc_item_background_holo_dark = 0x7f08002f;

		public static final int abc_item_background_holo_light = 0x7f080030;

		public static final int abc_list_divider_material = 0x7f080031;

		public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

		public static final int abc_list_focused_holo = 0x7f080033;

		public static final int abc_list_longpressed_holo = 0x7f080034;

		public static final int abc_list_pressed_holo_dark = 0x7f080035;

		public static final int abc_list_pressed_holo_light = 0x7f080036;

		public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

		public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

		public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

		public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

		public static final int abc_list_selector_holo_dark = 0x7f08003b;

		public static final int abc_list_selector_holo_light = 0x7f08003c;

		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

		public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

		public static final int abc_ratingbar_indicator_material = 0x7f08003f;

		public static final int abc_ratingbar_material = 0x7f080040;

		public static final int abc_ratingbar_small_material = 0x7f080041;

		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

		public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

		public static final int abc_seekbar_thumb_material = 0x7f080047;

		public static final int abc_seekbar_tick_mark_material = 0x7f080048;

		public static final int abc_seekbar_track_material = 0x7f080049;

		public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

		public static final int abc_spinner_textfield_background_material = 0x7f08004b;

		public static final int abc_switch_thumb_material = 0x7f08004c;

		public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

		public static final int abc_tab_indicator_material = 0x7f08004e;

		public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

		public static final int abc_text_cursor_material = 0x7f080050;

		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

		public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

		public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

		public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

		public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

		public static final int abc_textfield_search_material = 0x7f08005b;

		/**
		 * This is the last hex-written value: 0x7f08005c is 2131230720 + 92 = 2131230812. That is
		 * still below the first decimal value that follows, so the whole list stays in ascending
		 * order.
		 */
		public static final int abc_vector_test = 0x7f08005c;

		/**
		 * From here on the values are written in decimal, but they lie in the same range as the
		 * hex ones above. For example, 2131230821 − 2131230720 = 101 = 0x65, so this constant
		 * equals 0x7f080065. The notation makes no difference at run time, because both forms
		 * compile to the same int.
		 */
		public static final int anim_down = 2131230821;

		public static final int anim_eye = 2131230822;

		public static final int anim_left = 2131230823;

		public static final int anim_mouth = 2131230824;

		public static final int anim_right = 2131230825;

		public static final int anim_up = 2131230826;

		/**
		 * Worked check: 2131230843 − 2131230720 = 123 = 0x7b, which gives 0x7f08007b. The next
		 * entry is exactly one higher.
		 */
		public static final int avd_hide_password = 2131230843;

		public static final int avd_show_password = 2131230844;

		/**
		 * 2131231014 is 0x7f080126, since its offset is 294 = 0x126. From this point the offsets
		 * do not step by one between neighbouring names. Code must therefore never derive one
		 * identifier by adding to another; always read the named constant.
		 */
		public static final int bg_tips = 2131231014;

		public static final int bg_tips_no = 2131231015;

		/**
		 * 2131231039 − 2131230720 = 319 = 0x13f, so this constant is 0x7f08013f. The four checkbox
		 * entries that start here take consecutive values.
		 */
		public static final int btn_checkbox_checked_mtrl = 2131231039;

		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231040;

		public static final int btn_checkbox_unchecked_mtrl = 2131231041;

		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231042;

		public static final int btn_radio_off_mtrl = 2131231044;

		public static final int btn_radio_off_to_on_mtrl_animation = 2131231045;

		public static final int btn_radio_on_mtrl = 2131231046;

		public static final int btn_radio_on_to_off_mtrl_animation = 2131231047;

		public static final int collect_image_close_selector = 2131231080;

		public static final int collect_image_voice_selector = 2131231081;

		public static final int design_bottom_navigation_item_background = 2131231115;

		public static final int design_fab_background = 2131231116;

		public static final int design_ic_visibility = 2131231117;

		public static final int design_ic_visibility_off = 2131231118;

		public static final int design_password_eye = 2131231119;

		public static final int design_snackbar_background = 2131231120;

		/**
		 * 2131231245 is 0x7f08020d, from an offset of 525 = 0x20d.
		 */
		public static final int home_checkbox_button_selector = 2131231245;

		public static final int ic_mtrl_checked_circle = 2131231565;

		public static final int ic_mtrl_chip_checked_black = 2131231566;

		public static final int ic_mtrl_chip_checked_circle = 2131231567;

		public static final int ic_mtrl_chip_close_circle = 2131231568;

		/**
		 * 2131231946 is 0x7f0804ca, from an offset of 1226 = 0x4ca. The seven entries that start
		 * here are consecutive, ending at 2131231952.
		 */
		public static final int material_ic_calendar_black_24dp = 2131231946;

		public static final int material_ic_clear_black_24dp = 2131231947;

		public static final int material_ic_edit_black_24dp = 2131231948;

		public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231949;

		public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231950;

		public static final int material_ic_menu_arrow_down_black_24dp = 2131231951;

		public static final int material_ic_menu_arrow_up_black_24dp = 2131231952;

		/**
		 * No two constants in the class share a value. As a result, an identifier taken from this
		 * class maps back to exactly one name here, and a switch over these constants cannot hit a
		 * duplicate case label.
		 */
		public static final int mtrl_dialog_background = 2131231963;

		public static final int mtrl_dropdown_arrow = 2131231964;

		public static final int mtrl_ic_arrow_drop_down = 2131231965;

		public static final int mtrl_ic_arrow_drop_up = 2131231966;

		public static final int mtrl_ic_cancel = 2131231967;

		public static final int mtrl_ic_error = 2131231968;

		public static final int mtrl_popupmenu_background = 2131231969;

		public static final int mtrl_popupmenu_background_dark = 2131231970;

		public static final int mtrl_tabs_default_indicator = 2131231971;

		public static final int navigation_empty_icon = 2131231972;

		/**
		 * 2131231979 − 2131230720 = 1259 = 0x4eb, so this constant is 0x7f0804eb. The twelve
		 * entries from here through 2131231990 are consecutive.
		 */
		public static final int notification_action_background = 2131231979;

		public static final int notification_bg = 2131231980;

		public static final int notification_bg_low = 2131231981;

		public static final int notification_bg_low_normal = 2131231982;

		public static final int notification_bg_low_pressed = 2131231983;

		public static final int notification_bg_normal = 2131231984;

		public static final int notification_bg_normal_pressed = 2131231985;

		public static final int notification_icon_background = 2131231986;

		public static final int notification_template_icon_bg = 2131231987;

		public static final int notification_template_icon_low_bg = 2131231988;

		public static final int notification_tile_bg = 2131231989;

		public static final int notify_panel_notification_icon_bg = 2131231990;

		/**
		 * 2131232559 is 0x7f08072f, from an offset of 1839 = 0x72f.
		 */
		public static final int test_custom_background = 2131232559;

		public static final int tooltip_frame_dark = 2131232579;

		/**
		 * This is the largest value: 2131232580 − 2131230720 = 1860 = 0x744, so the constant is
		 * 0x7f080744. Every offset in the class fits well below 0x10000, so none reaches into the
		 * upper 16 bits. Every value is also positive, because the top byte 0x7f is below 0x80.
		 * This means sign never affects comparing or sorting these ints.
		 */
		public static final int tooltip_frame_light = 2131232580;
	}
