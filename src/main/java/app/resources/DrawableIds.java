/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, with no
 * methods and no mutable state. Some fields get their value in the declaration, which makes them
 * compile-time constants that the Java compiler copies into every class that reads them. The rest
 * are blank finals filled in by the static initializer at the bottom, so other classes read them
 * from this class at run time. Across both groups the values rise by one in declaration order from
 * 0x7f070007 to 0x7f0700b3, with a few jumps between runs, and no two fields share a value.
 */
package app.resources;

/**
 * Holds only constants, so nothing here needs an instance, and class initialization runs the
 * static block before any blank-final field can be read from outside.
 */
public final class DrawableIds
{

    /**
     * Blank final whose value, 0x7f070007, comes from the first assignment in the static block, so
     * other code reads it at run time and cannot use it as a switch case label; it is also the
     * lowest value in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized inline, so 0x7f070008 is a compile-time constant copied into callers; if it
     * changes, every class that uses it must be recompiled or it keeps the old number.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070008;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * 0x7f07000c comes right after abc_btn_check_material_anim, which the static block sets to
     * 0x7f07000b, so values from the inline and static-block groups interleave in one sequence.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

    /**
     * This field and the next two blank finals take 0x7f070016 to 0x7f070018 from the static
     * block, filling the gap between abc_btn_switch_to_on_mtrl_00012 at 0x7f070015 and
     * abc_control_background_material at 0x7f070019.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 0x7f070019;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material = 0x7f07001c;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;

    public static final int abc_ic_clear_material = 0x7f07001e;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 0x7f070020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 0x7f070023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 0x7f070027;

    public static final int abc_ic_star_black_16dp = 0x7f070028;

    public static final int abc_ic_star_black_36dp = 0x7f070029;

    public static final int abc_ic_star_black_48dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;

    public static final int abc_ic_voice_search_api_material = 0x7f07002e;

    public static final int abc_item_background_holo_dark = 0x7f07002f;

    public static final int abc_item_background_holo_light = 0x7f070030;

    public static final int abc_list_divider_material = 0x7f070031;

    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 0x7f070033;

    public static final int abc_list_longpressed_holo = 0x7f070034;

    public static final int abc_list_pressed_holo_dark = 0x7f070035;

    public static final int abc_list_pressed_holo_light = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;

    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;

    public static final int abc_list_selector_holo_dark = 0x7f07003b;

    public static final int abc_list_selector_holo_light = 0x7f07003c;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    /**
     * Inline values resume here at 0x7f070042, one past the 0x7f070041 that the static block gives
     * abc_ratingbar_small_material.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * 0x7f07005c ends the first unbroken run; the next field jumps to 0x7f070065, and no field in
     * this class holds the values in between.
     */
    public static final int abc_vector_test = 0x7f07005c;

    public static final int btn_checkbox_checked_mtrl = 0x7f070065;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070066;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070067;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070068;

    public static final int btn_radio_off_mtrl = 0x7f070069;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006a;

    public static final int btn_radio_on_mtrl = 0x7f07006b;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006c;

    /**
     * A second jump, from 0x7f07006c on the previous field to 0x7f07009c; this field and the
     * eleven after it run from 0x7f07009c through 0x7f0700a7 without gaps.
     */
    public static final int notification_action_background = 0x7f07009c;

    public static final int notification_bg = 0x7f07009d;

    public static final int notification_bg_low = 0x7f07009e;

    public static final int notification_bg_low_normal = 0x7f07009f;

    public static final int notification_bg_low_pressed = 0x7f0700a0;

    public static final int notification_bg_normal = 0x7f0700a1;

    public static final int notification_bg_normal_pressed = 0x7f0700a2;

    public static final int notification_icon_background = 0x7f0700a3;

    public static final int notification_template_icon_bg = 0x7f0700a4;

    public static final int notification_template_icon_low_bg = 0x7f0700a5;

    public static final int notification_tile_bg = 0x7f0700a6;

    public static final int notify_panel_notification_icon_bg = 0x7f0700a7;

    /**
     * The last two values, 0x7f0700b2 and 0x7f0700b3, follow a further jump from 0x7f0700a7 and
     * are the highest in this class.
     */
    public static final int tooltip_frame_dark = 0x7f0700b2;

    public static final int tooltip_frame_light = 0x7f0700b3;

    static {
        // Each blank final must be assigned exactly once before class initialization finishes, so
        // dropping a line here is a compile error; new values must also stay clear of the inline
        // ones, since 0x7f070007 here sits just below the inline 0x7f070008.
        abc_ab_share_pack_mtrl_alpha = 0x7f070007;
        abc_btn_borderless_material = 0x7f070009;
        abc_btn_check_material = 0x7f07000a;
        abc_btn_check_material_anim = 0x7f07000b;
        abc_btn_colored_material = 0x7f07000e;
        abc_btn_default_mtrl_shape = 0x7f07000f;
        abc_btn_radio_material = 0x7f070010;
        abc_btn_radio_material_anim = 0x7f070011;
        abc_cab_background_internal_bg = 0x7f070016;
        abc_cab_background_top_material = 0x7f070017;
        abc_cab_background_top_mtrl_alpha = 0x7f070018;
        abc_dialog_material_background = 0x7f07001a;
        abc_edit_text_material = 0x7f07001b;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
        abc_ic_menu_share_mtrl_alpha = 0x7f070026;
        // 0x7f070032 fits between the inline abc_list_divider_material at 0x7f070031 and
        // abc_list_focused_holo at 0x7f070033.
        abc_list_divider_mtrl_alpha = 0x7f070032;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
        abc_popup_background_mtrl_mult = 0x7f07003e;
        abc_ratingbar_indicator_material = 0x7f07003f;
        abc_ratingbar_material = 0x7f070040;
        abc_ratingbar_small_material = 0x7f070041;
        // The three seekbar values 0x7f070047 to 0x7f070049 follow the inline
        // abc_scrubber_track_mtrl_alpha at 0x7f070046.
        abc_seekbar_thumb_material = 0x7f070047;
        abc_seekbar_tick_mark_material = 0x7f070048;
        abc_seekbar_track_material = 0x7f070049;
        abc_spinner_mtrl_am_alpha = 0x7f07004a;
        abc_spinner_textfield_background_material = 0x7f07004b;
        abc_switch_thumb_material = 0x7f07004c;
        abc_switch_track_mtrl_alpha = 0x7f07004d;
        abc_tab_indicator_material = 0x7f07004e;
        abc_text_cursor_material = 0x7f070050;
        abc_text_select_handle_left_mtrl_dark = 0x7f070051;
        abc_text_select_handle_left_mtrl_light = 0x7f070052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
        abc_text_select_handle_middle_mtrl_light = 0x7f070054;
        abc_text_select_handle_right_mtrl_dark = 0x7f070055;
        abc_text_select_handle_right_mtrl_light = 0x7f070056;
        abc_textfield_activated_mtrl_alpha = 0x7f070057;
        abc_textfield_default_mtrl_alpha = 0x7f070058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
        abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
        // This is the last assignment; 0x7f07005b is one below the inline abc_vector_test at
        // 0x7f07005c, which closes the run.
        abc_textfield_search_material = 0x7f07005b;
    }
}
