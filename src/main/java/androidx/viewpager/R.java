package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alpha = 2130968634;
        public static final int font = 2130969266;
        public static final int fontProviderAuthority = 2130969269;
        public static final int fontProviderCerts = 2130969270;
        public static final int fontProviderFetchStrategy = 2130969272;
        public static final int fontProviderFetchTimeout = 2130969273;
        public static final int fontProviderPackage = 2130969274;
        public static final int fontProviderQuery = 2130969275;
        public static final int fontStyle = 2130969277;
        public static final int fontVariationSettings = 2130969278;
        public static final int fontWeight = 2130969279;
        public static final int ttcIndex = 2130970432;

        private attr() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100936;
        public static final int notification_icon_bg_color = 2131100937;
        public static final int ripple_material_light = 2131100954;
        public static final int secondary_text_default_material_light = 2131100956;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165946;
        public static final int compat_button_inset_vertical_material = 2131165947;
        public static final int compat_button_padding_horizontal_material = 2131165948;
        public static final int compat_button_padding_vertical_material = 2131165949;
        public static final int compat_control_corner_material = 2131165950;
        public static final int compat_notification_large_icon_max_height = 2131165951;
        public static final int compat_notification_large_icon_max_width = 2131165952;
        public static final int notification_action_icon_size = 2131167231;
        public static final int notification_action_text_size = 2131167232;
        public static final int notification_big_circle_margin = 2131167233;
        public static final int notification_content_margin_start = 2131167234;
        public static final int notification_large_icon_height = 2131167235;
        public static final int notification_large_icon_width = 2131167236;
        public static final int notification_main_column_padding_top = 2131167237;
        public static final int notification_media_narrow_margin = 2131167238;
        public static final int notification_right_icon_size = 2131167239;
        public static final int notification_right_side_padding_top = 2131167240;
        public static final int notification_small_icon_background_padding = 2131167241;
        public static final int notification_small_icon_size_as_large = 2131167242;
        public static final int notification_subtext_size = 2131167243;
        public static final int notification_top_pad = 2131167244;
        public static final int notification_top_pad_large_text = 2131167245;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231838;
        public static final int notification_bg = 2131231839;
        public static final int notification_bg_low = 2131231840;
        public static final int notification_bg_low_normal = 2131231841;
        public static final int notification_bg_low_pressed = 2131231842;
        public static final int notification_bg_normal = 2131231843;
        public static final int notification_bg_normal_pressed = 2131231844;
        public static final int notification_icon_background = 2131231845;
        public static final int notification_template_icon_bg = 2131231847;
        public static final int notification_template_icon_low_bg = 2131231848;
        public static final int notification_tile_bg = 2131231849;
        public static final int notify_panel_notification_icon_bg = 2131231850;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container = 2131427408;
        public static final int action_divider = 2131427410;
        public static final int action_image = 2131427411;
        public static final int action_text = 2131427418;
        public static final int actions = 2131427419;
        public static final int async = 2131427485;
        public static final int blocking = 2131427525;
        public static final int chronometer = 2131427582;
        public static final int forever = 2131427804;
        public static final int icon = 2131427886;
        public static final int icon_group = 2131427888;
        public static final int info = 2131428002;
        public static final int italic = 2131428016;
        public static final int line1 = 2131428072;
        public static final int line3 = 2131428074;
        public static final int normal = 2131428409;
        public static final int notification_background = 2131428411;
        public static final int notification_main_column = 2131428412;
        public static final int notification_main_column_container = 2131428413;
        public static final int right_icon = 2131428538;
        public static final int right_side = 2131428540;
        public static final int tag_transition_group = 2131428695;
        public static final int tag_unhandled_key_event_manager = 2131428696;
        public static final int tag_unhandled_key_listeners = 2131428697;
        public static final int text = 2131428701;
        public static final int text2 = 2131428702;
        public static final int time = 2131428721;
        public static final int title = 2131428724;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131493005;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131624308;
        public static final int notification_action_tombstone = 2131624309;
        public static final int notification_template_custom_big = 2131624316;
        public static final int notification_template_icon_group = 2131624317;
        public static final int notification_template_part_chronometer = 2131624321;
        public static final int notification_template_part_time = 2131624322;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132019642;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083319;
        public static final int TextAppearance_Compat_Notification_Info = 2132083320;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083322;
        public static final int TextAppearance_Compat_Notification_Time = 2132083325;
        public static final int TextAppearance_Compat_Notification_Title = 2132083327;
        public static final int Widget_Compat_NotificationActionContainer = 2132083730;
        public static final int Widget_Compat_NotificationActionText = 2132083731;

        private style() {}
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969553};
        public static final int[] FontFamily = {2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969266,
                2130969277, 2130969278, 2130969279, 2130970432};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {}
    }
}
