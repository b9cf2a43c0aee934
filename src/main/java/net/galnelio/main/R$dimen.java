/*
 * Maps each dimension name to a fixed int identifier, with one public static final field per name
 * and nothing computed at run time. The 121 values run without a gap from 2131427328 to 2131427448
 * in declaration order. So each identifier is distinct, and none overlaps the drawable or integer
 * identifiers of this package. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it when that class is compiled. A changed value here only reaches
 * code that is compiled again.
 */
package net.galnelio.main;

/**
 * The class is declared final and holds only static members, so it serves as a namespace of
 * constants; callers read R$dimen.X and never need an instance.
 */
public final class R$dimen {
    /**
     * This is the first identifier of the block, and each later field is exactly one above the
     * field before it; for example, ChattingContentMinHeight is 2131427328 + 1 = 2131427329.
     */
    public static final int BasicTextSize = 2131427328;
    public static final int ChattingContentMinHeight = 2131427329;
    public static final int ChattingTextSize = 2131427330;
    public static final int ConversationItemHeight = 2131427331;
    public static final int LargeAvatarSize = 2131427332;
    public static final int LargeTextSize = 2131427333;
    public static final int LargestTextSize = 2131427334;
    public static final int PreferenceItemHeight = 2131427335;
    public static final int SmallTextSize = 2131427336;
    public static final int SmallerTextSize = 2131427337;
    public static final int TitleTextSize = 2131427338;
    /**
     * Names run in character-code order, so the capitalised names above sort before every
     * lowercase name, such as this abc_ series. A new entry placed by that order keeps the list
     * easy to scan, but its value still has to differ from every other identifier here.
     */
    public static final int abc_action_bar_content_inset_material = 2131427339;
    public static final int abc_action_bar_default_height_material = 2131427340;
    public static final int abc_action_bar_default_padding_material = 2131427341;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131427342;
    public static final int abc_action_bar_navigation_padding_start_material = 2131427343;
    public static final int abc_action_bar_overflow_padding_end_material = 2131427344;
    public static final int abc_action_bar_overflow_padding_start_material = 2131427345;
    public static final int abc_action_bar_progress_bar_size = 2131427346;
    public static final int abc_action_bar_stacked_max_height = 2131427347;
    public static final int abc_action_bar_stacked_tab_max_width = 2131427348;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131427349;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131427350;
    public static final int abc_action_button_min_height_material = 2131427351;
    public static final int abc_action_button_min_width_material = 2131427352;
    public static final int abc_action_button_min_width_overflow_material = 2131427353;
    public static final int abc_alert_dialog_button_bar_height = 2131427354;
    public static final int abc_button_inset_horizontal_material = 2131427355;
    public static final int abc_button_inset_vertical_material = 2131427356;
    public static final int abc_button_padding_horizontal_material = 2131427357;
    public static final int abc_button_padding_vertical_material = 2131427358;
    public static final int abc_config_prefDialogWidth = 2131427359;
    public static final int abc_control_corner_material = 2131427360;
    public static final int abc_control_inset_material = 2131427361;
    public static final int abc_control_padding_material = 2131427362;
    public static final int abc_dialog_list_padding_vertical_material = 2131427363;
    public static final int abc_dialog_min_width_major = 2131427364;
    public static final int abc_dialog_min_width_minor = 2131427365;
    public static final int abc_dialog_padding_material = 2131427366;
    public static final int abc_dialog_padding_top_material = 2131427367;
    /**
     * These two and the later pair named disabled_alpha_material_dark and
     * disabled_alpha_material_light are separate entries with different values: 2131427368 and
     * 2131427369, against 2131427414 and 2131427415. Code must name the exact one it means.
     */
    public static final int abc_disabled_alpha_material_dark = 2131427368;
    public static final int abc_disabled_alpha_material_light = 2131427369;
    public static final int abc_dropdownitem_icon_width = 2131427370;
    public static final int abc_dropdownitem_text_padding_left = 2131427371;
    public static final int abc_dropdownitem_text_padding_right = 2131427372;
    public static final int abc_edit_text_inset_bottom_material = 2131427373;
    public static final int abc_edit_text_inset_horizontal_material = 2131427374;
    public static final int abc_edit_text_inset_top_material = 2131427375;
    public static final int abc_floating_window_z = 2131427376;
    public static final int abc_list_item_padding_horizontal_material = 2131427377;
    public static final int abc_panel_menu_list_width = 2131427378;
    public static final int abc_search_view_preferred_width = 2131427379;
    public static final int abc_search_view_text_min_width = 2131427380;
    public static final int abc_switch_padding = 2131427381;
    public static final int abc_text_size_body_1_material = 2131427382;
    public static final int abc_text_size_body_2_material = 2131427383;
    public static final int abc_text_size_button_material = 2131427384;
    public static final int abc_text_size_caption_material = 2131427385;
    public static final int abc_text_size_display_1_material = 2131427386;
    public static final int abc_text_size_display_2_material = 2131427387;
    public static final int abc_text_size_display_3_material = 2131427388;
    public static final int abc_text_size_display_4_material = 2131427389;
    public static final int abc_text_size_headline_material = 2131427390;
    public static final int abc_text_size_large_material = 2131427391;
    public static final int abc_text_size_medium_material = 2131427392;
    public static final int abc_text_size_menu_material = 2131427393;
    public static final int abc_text_size_small_material = 2131427394;
    public static final int abc_text_size_subhead_material = 2131427395;
    public static final int abc_text_size_subtitle_material_toolbar = 2131427396;
    public static final int abc_text_size_title_material = 2131427397;
    public static final int abc_text_size_title_material_toolbar = 2131427398;
    public static final int activity_horizontal_margin = 2131427399;
    public static final int activity_vertical_margin = 2131427400;
    /**
     * The three album item entries sit side by side with values 2131427401 to 2131427403, because
     * name order alone decides where each one lands.
     */
    public static final int albumitem_content_height = 2131427401;
    public static final int albumitem_height = 2131427402;
    public static final int albumitem_image_height = 2131427403;
    public static final int anim_circle_indicator_height = 2131427404;
    public static final int collection_photo_toolbar_height = 2131427405;
    public static final int cover_height = 2131427406;
    public static final int cover_width = 2131427407;
    public static final int default_circle_indicator_radius = 2131427408;
    public static final int default_circle_indicator_stroke_width = 2131427409;
    public static final int dialog_fixed_height_major = 2131427410;
    public static final int dialog_fixed_height_minor = 2131427411;
    public static final int dialog_fixed_width_major = 2131427412;
    public static final int dialog_fixed_width_minor = 2131427413;
    public static final int disabled_alpha_material_dark = 2131427414;
    public static final int disabled_alpha_material_light = 2131427415;
    public static final int main_menu_line_width = 2131427416;
    public static final int main_menu_width = 2131427417;
    public static final int notification_large_icon_height = 2131427418;
    public static final int notification_large_icon_width = 2131427419;
    public static final int notification_subtext_size = 2131427420;
    /**
     * Character-code order puts padding_100 (2131427423) between padding_10 (2131427422) and
     * padding_12 (2131427424). The number in a name therefore does not predict the entry's
     * position or its value.
     */
    public static final int padding_1 = 2131427421;
    public static final int padding_10 = 2131427422;
    public static final int padding_100 = 2131427423;
    public static final int padding_12 = 2131427424;
    public static final int padding_16 = 2131427425;
    public static final int padding_20 = 2131427426;
    public static final int padding_23 = 2131427427;
    public static final int padding_28 = 2131427428;
    public static final int padding_30 = 2131427429;
    public static final int padding_36 = 2131427430;
    public static final int padding_40 = 2131427431;
    public static final int padding_44 = 2131427432;
    public static final int padding_46 = 2131427433;
    public static final int padding_50 = 2131427434;
    public static final int padding_60 = 2131427435;
    public static final int padding_80 = 2131427436;
    /**
     * page_margin follows padding_80 (2131427436) with 2131427437, because "pad" sorts before
     * "pag".
     */
    public static final int page_margin = 2131427437;
    public static final int sticky_item_horizontalSpacing = 2131427438;
    public static final int sticky_item_verticalSpacing = 2131427439;
    /**
     * The textsize_ entries and the two txtsize_ entries below are separate names with separate
     * identifiers; txtsize_26px resolves to 2131427447, not to any textsize_ value.
     */
    public static final int textsize_14 = 2131427440;
    public static final int textsize_16 = 2131427441;
    public static final int textsize_17 = 2131427442;
    public static final int textsize_18 = 2131427443;
    public static final int textsize_20 = 2131427444;
    public static final int textsize_22 = 2131427445;
    public static final int textsize_24 = 2131427446;
    public static final int txtsize_26px = 2131427447;
    /**
     * This last identifier, 2131427448, is 2131427448 − 2131427328 = 120 steps above
     * BasicTextSize, one step for each field after the first.
     */
    public static final int txtsize_30px = 2131427448;

    /**
     * The constructor is empty, and all fields are static, so an instance holds no state of its
     * own; reading a field through an instance yields the same constant.
     */
    public R$dimen() {
    }
}
