/*
 * Maps each drawable name to a fixed int identifier, one public static final constant per name,
 * which other code reads as R$drawable.name. The 241 values fill every integer from 2130837504 to
 * 2130837744 exactly once. They are distinct from the identifiers in the dimen and integer tables
 * of this package. Names are listed in character-code order, and values rise by one per line
 * through my_ratingbar; three entries near the end break that run, so position in the list does
 * not always give the value. As compile-time constants, the values are copied into each class that
 * reads them when that class is compiled, so editing one here does not change readers that are
 * already compiled.
 */
package net.galnelio.main;

/**
 * The class holds only static constants, so it works as a namespace and no instance is needed to
 * read a value.
 */
public final class R$drawable {
    /**
     * This entry starts the run. Counting it as position 0, the field at position n holds
     * 2130837504 + n up to my_ratingbar; for example, abc_btn_borderless_material at position 1 is
     * 2130837505.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The actionsheet entries come in _normal and _pressed pairs with adjacent values, such as
     * actionsheet_top_normal at 2130837569 and actionsheet_top_pressed at 2130837570. Nothing here
     * links the two, so a caller picks each one by name.
     */
    public static final int actionsheet_bottom_normal = 2130837563;
    public static final int actionsheet_bottom_pressed = 2130837564;
    public static final int actionsheet_middle_normal = 2130837565;
    public static final int actionsheet_middle_pressed = 2130837566;
    public static final int actionsheet_single_normal = 2130837567;
    public static final int actionsheet_single_pressed = 2130837568;
    public static final int actionsheet_top_normal = 2130837569;
    public static final int actionsheet_top_pressed = 2130837570;
    public static final int as_bg_ios6 = 2130837571;
    public static final int as_cancel_bt_bg = 2130837572;
    public static final int as_other_bt_bg = 2130837573;
    public static final int balck_radius_square = 2130837574;
    public static final int bg_album_border = 2130837575;
    public static final int bg_dark = 2130837576;
    public static final int bg_dark_selector = 2130837577;
    public static final int bg_dark_translucent = 2130837578;
    public static final int bg_grey_dark = 2130837579;
    public static final int bg_input = 2130837580;
    public static final int bg_login = 2130837581;
    /**
     * bg_login (2130837581) and bg_loging (2130837582) are two distinct entries whose names differ
     * by one letter, and code that refers to either gets only that one identifier.
     */
    public static final int bg_loging = 2130837582;
    public static final int bg_main_bottom = 2130837583;
    public static final int bg_main_pop = 2130837584;
    public static final int bg_main_top = 2130837585;
    public static final int bg_personal_top = 2130837586;
    public static final int bg_search_poi_item = 2130837587;
    /**
     * bgd_relatly_line comes after bg_search_poi_item because '_' has a lower character code than
     * 'd', so every "bg_" entry comes before "bgd".
     */
    public static final int bgd_relatly_line = 2130837588;
    public static final int blue_btn = 2130837589;
    public static final int bpush_gray_logo = 2130837590;
    public static final int bpush_list_item_bg = 2130837591;
    public static final int bpush_message_prompt = 2130837592;
    public static final int bpush_return_btn = 2130837593;
    public static final int bpush_top_bg = 2130837594;
    public static final int btn_camera_selector = 2130837595;
    /**
     * The _d and _u entries are paired only by name: btn_cancel_d is 2130837596 and btn_cancel_u
     * is 2130837597. Any choice between them is made by the code that reads them.
     */
    public static final int btn_cancel_d = 2130837596;
    public static final int btn_cancel_u = 2130837597;
    public static final int btn_getcode_d = 2130837598;
    public static final int btn_getcode_u = 2130837599;
    public static final int btn_login_submit_d = 2130837600;
    public static final int btn_login_submit_u = 2130837601;
    public static final int btn_right_d = 2130837602;
    public static final int btn_right_u = 2130837603;
    public static final int btn_selector = 2130837604;
    public static final int btn_sure_d = 2130837605;
    public static final int btn_sure_u = 2130837606;
    public static final int business_main_input_qrcode_bg = 2130837607;
    public static final int button_bg_normal = 2130837608;
    public static final int button_bg_pressed = 2130837609;
    public static final int cancel_btn = 2130837610;
    public static final int checkbox_bg_selector = 2130837611;
    public static final int checkbox_d = 2130837612;
    public static final int checkbox_seletor = 2130837613;
    public static final int checkbox_u = 2130837614;
    /**
     * circle_blue_bg, circle_park_line and circle_white_bg share a prefix and take the consecutive
     * values 2130837615 to 2130837617 in name order.
     */
    public static final int circle_blue_bg = 2130837615;
    public static final int circle_park_line = 2130837616;
    public static final int circle_white_bg = 2130837617;
    public static final int cover_selector = 2130837618;
    public static final int day_picker_week_view_dayline_holo = 2130837619;
    public static final int detail_submit_btn = 2130837620;
    public static final int dx_checkbox_gray_on = 2130837621;
    public static final int dx_checkbox_off = 2130837622;
    public static final int dx_checkbox_on = 2130837623;
    public static final int getcode_btn = 2130837624;
    /**
     * ic_back (2130837625) sorts before ic_back_2 (2130837626) because a name that is a prefix of
     * another name comes first.
     */
    public static final int ic_back = 2130837625;
    public static final int ic_back_2 = 2130837626;
    public static final int ic_blue_down = 2130837627;
    public static final int ic_blue_right = 2130837628;
    public static final int ic_business_main_default_code = 2130837629;
    public static final int ic_camera = 2130837630;
    public static final int ic_camera_normal = 2130837631;
    public static final int ic_camera_pressed = 2130837632;
    public static final int ic_delete_btn = 2130837633;
    public static final int ic_detail_add_time = 2130837634;
    public static final int ic_detail_delete_time = 2130837635;
    public static final int ic_detail_phone = 2130837636;
    public static final int ic_detail_submit_d = 2130837637;
    public static final int ic_detail_submit_u = 2130837638;
    public static final int ic_down = 2130837639;
    public static final int ic_edit_profile_pop_bg = 2130837640;
    public static final int ic_gallery = 2130837641;
    public static final int ic_gray_heng_line = 2130837642;
    public static final int ic_illegal_top = 2130837643;
    public static final int ic_image_failed = 2130837644;
    public static final int ic_launcher = 2130837645;
    public static final int ic_like_d = 2130837646;
    public static final int ic_like_u = 2130837647;
    public static final int ic_line_d = 2130837648;
    public static final int ic_loading = 2130837649;
    public static final int ic_loading_white = 2130837650;
    public static final int ic_location_cur = 2130837651;
    public static final int ic_loding = 2130837652;
    public static final int ic_login_account = 2130837653;
    public static final int ic_login_password = 2130837654;
    public static final int ic_main_accdient = 2130837655;
    public static final int ic_main_banner = 2130837656;
    public static final int ic_main_gas_station = 2130837657;
    public static final int ic_main_illegal = 2130837658;
    public static final int ic_main_login = 2130837659;
    public static final int ic_main_my_park_order = 2130837660;
    public static final int ic_main_my_wash_order = 2130837661;
    public static final int ic_navi = 2130837662;
    public static final int ic_parking_default_img = 2130837663;
    public static final int ic_parking_main_top_parking = 2130837664;
    public static final int ic_person_default_head = 2130837665;
    public static final int ic_personal_iambusiness = 2130837666;
    public static final int ic_phone = 2130837667;
    public static final int ic_phonecall = 2130837668;
    public static final int ic_pop_accdient_fix = 2130837669;
    public static final int ic_pop_car_friend = 2130837670;
    public static final int ic_pop_car_repair = 2130837671;
    public static final int ic_pop_car_store = 2130837672;
    public static final int ic_pop_close = 2130837673;
    public static final int ic_pop_driving = 2130837674;
    public static final int ic_pop_driving_school = 2130837675;
    public static final int ic_pop_gas_station = 2130837676;
    public static final int ic_pop_help_center = 2130837677;
    public static final int ic_pop_illegal = 2130837678;
    public static final int ic_pop_phonenum = 2130837679;
    public static final int ic_query_btn = 2130837680;
    public static final int ic_search = 2130837681;
    public static final int ic_start_half = 2130837682;
    public static final int ic_start_none = 2130837683;
    public static final int ic_start_single = 2130837684;
    public static final int ic_switch_off = 2130837685;
    public static final int ic_switch_on = 2130837686;
    /**
     * ic_wash_default_img is followed by ico_delete_asset and then icon_camera_selector. Since '_'
     * has a lower code than both 'o' and 'n', the ic_ names come before the ico_ names, and ico_
     * comes before icon_.
     */
    public static final int ic_wash_default_img = 2130837687;
    public static final int ico_delete_asset = 2130837688;
    public static final int icon_camera_selector = 2130837689;
    /**
     * item_background_holo_dark (2130837690) is a separate entry from
     * abc_item_background_holo_dark (2130837535). A shared name ending does not make two
     * identifiers the same, and the same holds for the list_ entries below and their abc_
     * counterparts.
     */
    public static final int item_background_holo_dark = 2130837690;
    public static final int item_background_holo_light = 2130837691;
    public static final int item_color_bg = 2130837692;
    public static final int label_background = 2130837693;
    public static final int like_btn = 2130837694;
    public static final int list_divider_holo_dark = 2130837695;
    public static final int list_divider_holo_light = 2130837696;
    public static final int list_focused_holo = 2130837697;
    public static final int list_longpressed_holo = 2130837698;
    public static final int list_pressed_holo_dark = 2130837699;
    public static final int list_pressed_holo_light = 2130837700;
    public static final int list_selector_background_transition_holo_dark = 2130837701;
    public static final int list_selector_background_transition_holo_light = 2130837702;
    public static final int list_selector_disabled_holo_dark = 2130837703;
    public static final int list_selector_disabled_holo_light = 2130837704;
    public static final int loading_anim = 2130837705;
    /**
     * The main_bar_ entries all come before the mainbar_ entries because '_' sorts before 'b'. The
     * two groups have separate identifiers; for example, main_bar_home_d is 2130837706, while
     * mainbar_home is 2130837714.
     */
    public static final int main_bar_home_d = 2130837706;
    public static final int main_bar_home_u = 2130837707;
    public static final int main_bar_parking_d = 2130837708;
    public static final int main_bar_parking_u = 2130837709;
    public static final int main_bar_presonal_d = 2130837710;
    public static final int main_bar_presonal_u = 2130837711;
    public static final int main_bar_wash_d = 2130837712;
    public static final int main_bar_wash_u = 2130837713;
    public static final int mainbar_home = 2130837714;
    public static final int mainbar_parking = 2130837715;
    public static final int mainbar_personal = 2130837716;
    public static final int mainbar_wash = 2130837717;
    public static final int msp_demo_title = 2130837718;
    public static final int msp_demo_title_bg = 2130837719;
    public static final int msp_icon = 2130837720;
    /**
     * my_ratingbar, at 2130837721, is the last entry whose value still equals 2130837504 plus its
     * position; after it, list order and value order part ways.
     */
    public static final int my_ratingbar = 2130837721;
    /**
     * This entry is out of sequence. By name it sits between my_ratingbar (2130837721) and
     * np_numberpicker_selection_divider (2130837722), but it holds 2130837743, one of the three
     * highest values. A table keyed by value cannot assume it lies between its neighbours.
     */
    public static final int notification_template_icon_bg = 2130837743;
    /**
     * The run resumes one lower than position would suggest. np_numberpicker_selection_divider
     * takes 2130837722, the value right after my_ratingbar, because the entry above took none of
     * the middle values.
     */
    public static final int np_numberpicker_selection_divider = 2130837722;
    public static final int order_detail_bg = 2130837723;
    public static final int page_indicator = 2130837724;
    public static final int page_indicator_focused = 2130837725;
    public static final int pay_way_selector = 2130837726;
    public static final int progress_bar_states = 2130837727;
    public static final int radiobutton_line_seletor = 2130837728;
    public static final int radiobutton_textcolor = 2130837729;
    public static final int right_btn = 2130837730;
    public static final int right_radio_btn = 2130837731;
    public static final int select_time_bg = 2130837732;
    public static final int selection_divider = 2130837733;
    public static final int simple_notification_icon = 2130837734;
    public static final int slt_as_ios7_cancel_bt = 2130837735;
    public static final int slt_as_ios7_other_bt_bottom = 2130837736;
    public static final int slt_as_ios7_other_bt_middle = 2130837737;
    public static final int slt_as_ios7_other_bt_single = 2130837738;
    public static final int slt_as_ios7_other_bt_top = 2130837739;
    public static final int sure_btn = 2130837740;
    /**
     * switch_seletor ends the resumed run at 2130837741, leaving the values 2130837742 to
     * 2130837744 for white_radius, notification_template_icon_bg and transparent.
     */
    public static final int switch_seletor = 2130837741;
    /**
     * transparent takes 2130837744, one above the 2130837743 of notification_template_icon_bg, so
     * the two highest values belong to entries that are far apart in the list.
     */
    public static final int transparent = 2130837744;
    /**
     * white_radius is last by name, yet it holds 2130837742, two below the top value held by the
     * line above it, so the final line of the list is not the highest identifier.
     */
    public static final int white_radius = 2130837742;

    /**
     * The constructor does nothing, and every field is static, so creating an instance adds no
     * state; reading a field through an instance yields the same constant.
     */
    public R$drawable() {
    }
}
