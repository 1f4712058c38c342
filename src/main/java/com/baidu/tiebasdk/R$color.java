/*
 * Maps color names to fixed int IDs, held as static final constants in a final class whose
 * nested-class name R$color matches how Java names Android's R.color resource table. Other code
 * reads these fields by name and passes the number wherever a color ID is expected, so the class
 * has no state or logic of its own. Because every field is a compile-time constant, the Java
 * compiler copies the value into each class that reads it, rather than reading this class at run
 * time.
 */
package com.baidu.tiebasdk;

/**
 * Marked final so no subclass can add or shadow entries. Code should refer to colors only through
 * these field names and never copy the raw numbers.
 */
public final class R$color {
	/**
	 * Fields are sorted by name, not by value. For example abc_search_url_text_holo is 2131099930
	 * while the next field, abc_search_url_text_normal, is 2131099655, so no field's value can be
	 * derived from its neighbours.
	 */
	public static final int abc_search_url_text_holo = 2131099930;
	public static final int abc_search_url_text_normal = 2131099655;
	public static final int abc_search_url_text_pressed = 2131099657;
	public static final int abc_search_url_text_selected = 2131099656;
	public static final int action_item_bg = 2131099932;
	public static final int arc_progress_background = 2131099679;
	public static final int arc_progress_sweeping_color = 2131099680;
	public static final int black = 2131099668;
	public static final int darkgray = 2131099663;
	public static final int dimgray = 2131099666;
	public static final int dot_bg = 2131099675;
	public static final int dot_select_color = 2131099677;
	public static final int dot_unselect_color = 2131099676;
	public static final int gallery_alpha = 2131099659;
	public static final int gallery_background = 2131099658;
	public static final int gray = 2131099662;
	public static final int guide_view_bg = 2131099686;
	public static final int lighter_gray = 2131099661;
	public static final int lightgray = 2131099664;
	public static final int popup_window_pressed_bg = 2131099687;
	public static final int progressbar_app = 2131099678;
	public static final int pull_to_refresh_label_color = 2131099674;
	public static final int red = 2131099669;
	public static final int sandybrown = 2131099665;
	public static final int silver = 2131099667;
	public static final int simple_333333 = 2131099670;
	public static final int simple_cccccc = 2131099673;
	public static final int simple_eeeeee = 2131099672;
	public static final int tabDark = 2131099684;
	public static final int tabMedium = 2131099683;
	public static final int tabTransparent = 2131099685;
	public static final int tab_indicator_text = 2131099954;
	public static final int tab_text_highlight = 2131099682;
	public static final int tab_text_normal = 2131099681;
	/**
	 * The tieba_ entries follow the same alphabetical order. Their numbers also jump, for example
	 * tieba_backgroundcolor at 2131099698 and tieba_beautify_rotate_tab_unchecked_color at
	 * 2131099706, so a new entry needs its own explicit value.
	 */
	public static final int tieba_backgroundcolor = 2131099698;
	public static final int tieba_beautify_rotate_tab_unchecked_color = 2131099706;
	public static final int tieba_black = 2131099692;
	public static final int tieba_blue = 2131099689;
	public static final int tieba_blue_day_2 = 2131099711;
	public static final int tieba_common_image_btn_color = 2131099955;
	public static final int tieba_editimage_bar_bg = 2131099693;
	public static final int tieba_editimage_bg = 2131099694;
	public static final int tieba_flist_item_color_even_day = 2131099716;
	public static final int tieba_flist_selected_text_color_day = 2131099718;
	public static final int tieba_flist_text_color_day = 2131099717;
	public static final int tieba_frs_good_text_color = 2131099956;
	public static final int tieba_gray = 2131099699;
	public static final int tieba_gray_3 = 2131099714;
	public static final int tieba_gray_day_2 = 2131099712;
	public static final int tieba_gray_day_3 = 2131099713;
	public static final int tieba_list_pressed_color_day = 2131099715;
	public static final int tieba_login_bg_color = 2131099695;
	public static final int tieba_main_bottom_button_color = 2131099957;
	public static final int tieba_more_color = 2131099700;
	public static final int tieba_more_text_color = 2131099691;
	public static final int tieba_pb_more_color = 2131099710;
	public static final int tieba_pb_more_text_color = 2131099958;
	public static final int tieba_post_image_btn_color = 2131099959;
	public static final int tieba_read_thread_color = 2131099705;
	public static final int tieba_red = 2131099688;
	public static final int tieba_reg_font_color = 2131099702;
	public static final int tieba_search_text_content = 2131099708;
	public static final int tieba_search_text_forum = 2131099709;
	public static final int tieba_search_text_title = 2131099707;
	public static final int tieba_tab_hightlight_text_color = 2131099703;
	public static final int tieba_tab_text_color = 2131099704;
	public static final int tieba_text_black_white_color = 2131099960;
	public static final int tieba_text_blue_selector_color = 2131099961;
	public static final int tieba_text_blue_white_color = 2131099962;
	public static final int tieba_text_hint_color = 2131099701;
	public static final int tieba_text_white_selector_color = 2131099963;
	public static final int tieba_white = 2131099690;
	public static final int tieba_write_color = 2131099696;
	public static final int tieba_write_hint_color = 2131099697;
	/**
	 * Changing any value here does not reach classes compiled against the old value until they are
	 * compiled again, because the compiler has already copied the constant into them.
	 */
	public static final int transparent = 2131099671;
	public static final int white = 2131099660;

	/**
	 * The constructor is public but empty. An instance holds no fields, since every member is
	 * static, so creating one gives no access to anything the class name does not already give.
	 */
	public R$color()
	{
	}
}
