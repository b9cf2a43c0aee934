/*
 * Maps six integer names to the fixed int constants 2131558400 to 2131558405, which are
 * consecutive in name order and separate from the dimen and drawable identifiers.
 */
package net.galnelio.main;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int abc_max_action_buttons = 2131558402;
    public static final int cancel_button_image_alpha = 2131558403;
    public static final int default_circle_indicator_orientation = 2131558404;
    public static final int status_bar_notification_info_maxnum = 2131558405;

    public R$integer() {
    }
}
