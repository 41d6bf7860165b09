package androidx.coordinatorlayout;

public final class R {

    private R() {
        // Prevent instantiation
    }

    public static final class attr {
        // Integer IDs assigned to resource attributes related to coordinator layout and fonts.
        // These IDs are used to reference attributes in resources.
        public static final int alpha = 2130968634; // Alpha transparency attribute
        public static final int coordinatorLayoutStyle; // Style attribute for CoordinatorLayout
        public static final int font = 2130969266; // Font resource identifier
        public static final int fontProviderAuthority = 2130969269; // Font provider authority string
        public static final int fontProviderCerts = 2130969270; // Font provider certificates
        public static final int fontProviderFetchStrategy = 2130969272; // Fetch strategy for font provider
        public static final int fontProviderFetchTimeout = 2130969273; // Timeout for font fetch
        public static final int fontProviderPackage = 2130969274; // Package name for font provider
        public static final int fontProviderQuery = 2130969275; // Query string for font provider
        public static final int fontStyle = 2130969277; // Font style identifier
        public static final int fontVariationSettings = 2130969278; // Font variation settings
        public static final int fontWeight = 2130969279; // Font weight setting
        public static final int keylines = 2130969552; // Keylines attribute
        public static final int layout_anchor = 2130969576; // Layout anchor for positioning
        public static final int layout_anchorGravity = 2130969577; // Anchor gravity for layout
        public static final int layout_behavior = 2130969578; // Layout behavior attribute
        public static final int layout_dodgeInsetEdges = 2130969627; // Edges for dodging insets
        public static final int layout_insetEdge = 2130969637; // Insets edge attribute
        public static final int layout_keyline = 2130969638; // Keyline attribute for layout
        public static final int statusBarBackground = 2130970167; // Status bar background color or drawable
        public static final int ttcIndex = 2130970432; // TTC font index attribute

        static {
            coordinatorLayoutStyle = 2130968984;
        }

        private attr() {}
    }

    public static final class color {
        // Integer IDs assigned to color resources used in notifications and UI elements.
        public static final int notification_action_color_filter = 2131100936; // Notification action button color filter
        public static final int notification_icon_bg_color = 2131100937; // Notification icon background color
        public static final int ripple_material_light = 2131100954; // Ripple effect color for light themes
        public static final int secondary_text_default_material_light = 2131100956; // Secondary text color for light themes

        private color() {}
    }

    public static final class dimen {
        // Integer IDs assigned to dimension resources (sizes, paddings, margins) used in layouts.
        public static final int compat_button_inset_horizontal_material = 2131165946; // Horizontal inset for material buttons
        public static final int compat_button_inset_vertical_material = 2131165947; // Vertical inset for material buttons
        public static final int compat_button_padding_horizontal_material = 2131165948; // Horizontal padding for material buttons
        public static final int compat_button_padding_vertical_material = 2131165949; // Vertical padding for material buttons
        public static final int compat_control_corner_material = 2131165950; // Corner radius for material controls
        public static final int compat_notification_large_icon_max_height = 2131165951; // Max height for large notification icons
        public static final int compat_notification_large_icon_max_width = 2131165952; // Max width for large notification icons
        public static final int notification_action_icon_size = 2131167231; // Size for notification action icons
        public static final int notification_action_text_size = 2131167232; // Text size for notification actions
        public static final int notification_big_circle_margin = 2131167233; // Margin for big circle notification elements
        public static final int notification_content_margin_start = 2131167234; // Start margin for notification content
        public static final int notification_large_icon_height = 2131167235; // Height for large notification icon
        public static final int notification_large_icon_width = 2131167236; // Width for large notification icon
        public static final int notification_main_column_padding_top = 2131167237; // Top padding for main column in notification
        public static final int notification_media_narrow_margin = 2131167238; // Narrow margin for media in notifications
        public static final int notification_right_icon_size = 2131167239; // Size for right side icon in notifications
        public static final int notification_right_side_padding_top = 2131167240; // Top padding for right side of notification
        public static final int notification_small_icon_background_padding = 2131167241; // Padding for small icon background in notification
        public static final int notification_small_icon_size_as_large = 2131167242; // Size for small icons when shown as large in notifications
        public static final int notification_subtext_size = 2131167243; // Subtext size in notifications
        public static final int notification_top_pad = 2131167244; // Top padding for notifications
        public static final int notification_top_pad_large_text = 2131167245; // Top padding for notifications with large text

        private dimen() {}
    }

    public static final class drawable {
        // Integer IDs assigned to drawable resources used as backgrounds, icons, etc.
        public static final int notification_action_background = 2131231838; // Background for notification action buttons
        public static final int notification_bg = 2131231839; // General notification background
        public static final int notification_bg_low = 2131231840; // Low priority notification background
        public static final int notification_bg_low_normal = 2131231841; // Normal state for low priority notification background
        public static final int notification_bg_low_pressed = 2131231842; // Pressed state for low priority notification background
        public static final int notification_bg_normal = 2131231843; // Normal notification background
        public static final int notification_bg_normal_pressed = 2131231844; // Pressed state for normal notification background
        public static final int notification_icon_background = 2131231845; // Background for notification icons
        public static final int notification_template_icon_bg = 2131231847; // Template background for notification icons
        public static final int notification_template_icon_low_bg = 2131231848; // Template background for low priority icons
        public static final int notification_tile_bg = 2131231849; // Tile background for notifications
        public static final int notify_panel_notification_icon_bg = 2131231850; // Background for notification panel icon

        private drawable() {}
    }

    public static final class id {
        // Integer IDs assigned to view elements and accessibility-related components.
        public static final int accessibility_action_clickable_span = 2131427352; // Clickable span accessibility action
        public static final int accessibility_custom_action_0 = 2131427353; // Custom accessibility action 0
        public static final int accessibility_custom_action_1 = 2131427354; // Custom accessibility action 1
        public static final int accessibility_custom_action_10 = 2131427355; // Custom accessibility action 10
        public static final int accessibility_custom_action_11 = 2131427356; // Custom accessibility action 11
        public static final int accessibility_custom_action_12 = 2131427357; // Custom accessibility action 12
        public static final int accessibility_custom_action_13 = 2131427358; // Custom accessibility action 13
        public static final int accessibility_custom_action_14 = 2131427359; // Custom accessibility action 14
        public static final int accessibility_custom_action_15 = 2131427360; // Custom accessibility action 15
        public static final int accessibility_custom_action_16 = 2131427361; // Custom accessibility action 16
        public static final int accessibility_custom_action_17 = 2131427362; // Custom accessibility action 17
        public static final int accessibility_custom_action_18 = 2131427363; // Custom accessibility action 18
        public static final int accessibility_custom_action_19 = 2131427364; // Custom accessibility action 19
        public static final int accessibility_custom_action_2 = 2131427365; // Custom accessibility action 2
        public static final int accessibility_custom_action_20 = 2131427366; // Custom accessibility action 20
        public static final int accessibility_custom_action_21 = 2131427367; // Custom accessibility action 21
        public static final int accessibility_custom_action_22 = 2131427368; // Custom accessibility action 22
        public static final int accessibility_custom_action_23 = 2131427369; // Custom accessibility action 23
        public static final int accessibility_custom_action_24 = 2131427370; // Custom accessibility action 24
        public static final int accessibility_custom_action_25 = 2131427371; // Custom accessibility action 25
        public static final int accessibility_custom_action_26 = 2131427372; // Custom accessibility action 26
        public static final int accessibility_custom_action_27 = 2131427373; // Custom accessibility action 27
        public static final int accessibility_custom_action_28 = 2131427374; // Custom accessibility action 28
        public static final int accessibility_custom_action_29 = 2131427375; // Custom accessibility action 29
        public static final int accessibility_custom_action_3 = 2131427376; // Custom accessibility action 3
        public static final int accessibility_custom_action_30 = 2131427377; // Custom accessibility action 30
        public static final int accessibility_custom_action_31 = 2131427378; // Custom accessibility action 31
        public static final int accessibility_custom_action_4 = 2131427379; // Custom accessibility action 4
        public static final int accessibility_custom_action_5 = 2131427380; // Custom accessibility action 5
        public static final int accessibility_custom_action_6 = 2131427381; // Custom accessibility action 6
        public static final int accessibility_custom_action_7 = 2131427382; // Custom accessibility action 7
        public static final int accessibility_custom_action_8 = 2131427383; // Custom accessibility action 8
        public static final int accessibility_custom_action_9 = 2131427384; // Custom accessibility action 9
        public static final int action_container = 2131427408; // Container for notification action
        public static final int action_divider = 2131427410; // Divider between notification actions
        public static final int action_image = 2131427411; // Image in notification action
        public static final int action_text = 2131427418; // Text in notification action
        public static final int actions = 2131427419; // Container for notification actions
        public static final int async = 2131427485;
        public static final int blocking = 2131427525;
        public static final int bottom = 2131427533;
        public static final int chronometer = 2131427582; // Chronometer widget
        public static final int dialog_button = 2131427662; // Button within a dialog
        public static final int end = 2131427755;
        public static final int forever = 2131427804;
        public static final int icon = 2131427886; // Icon view
        public static final int icon_group = 2131427888; // Group of icons
        public static final int info = 2131428002; // Info text or display area
        public static final int italic = 2131428016; // Italic text style
        public static final int left = 2131428066;
        public static final int line1 = 2131428072; // First line of text
        public static final int line3 = 2131428074; // Third line of text
        public static final int none = 2131428408;
        public static final int normal = 2131428409;
        public static final int notification_background = 2131428411; // Background for notifications
        public static final int notification_main_column = 2131428412; // Main column container in notifications
        public static final int notification_main_column_container = 2131428413; // Container for main column in notifications
        public static final int right = 2131428536;
        public static final int right_icon = 2131428538; // Icon on the right side
        public static final int right_side = 2131428540; // Right side container
        public static final int start = 2131428644;
        public static final int tag_accessibility_actions = 2131428684; // Tag for accessibility actions
        public static final int tag_accessibility_clickable_spans = 2131428685; // Tag for clickable spans accessibility
        public static final int tag_accessibility_heading = 2131428686; // Tag for accessibility headings
        public static final int tag_accessibility_pane_title = 2131428687; // Tag for accessibility pane titles
        public static final int tag_screen_reader_focusable = 2131428692; // Tag for screen reader focusable views
        public static final int tag_transition_group = 2131428695; // Tag for transition groups
        public static final int tag_unhandled_key_event_manager = 2131428696; // Tag for unhandled key event managers
        public static final int tag_unhandled_key_listeners = 2131428697; // Tag for unhandled key listeners
        public static final int text = 2131428701; // Text view
        public static final int text2 = 2131428702; // Secondary text view
        public static final int time = 2131428721; // Time display view
        public static final int title = 2131428724; // Title view
        public static final int top = 2131428732;

        private id() {}
    }

    public static final class integer {
        // Integer IDs assigned to integer resources, e.g., max number constants.
        public static final int status_bar_notification_info_maxnum = 2131493005; // Maximum number of notifications shown in status bar

        private integer() {}
    }

    public static final class layout {
        // Integer IDs assigned to layout resources (XML layouts).
        public static final int custom_dialog = 2131624005; // Custom dialog layout
        public static final int notification_action = 2131624308; // Layout for notification action button
        public static final int notification_action_tombstone = 2131624309; // Layout for tombstone notification action button
        public static final int notification_template_custom_big = 2131624316; // Layout for big custom notification template
        public static final int notification_template_icon_group = 2131624317; // Layout for grouped notification icons
        public static final int notification_template_part_chronometer = 2131624321; // Layout for chronometer part of notification
        public static final int notification_template_part_time = 2131624322; // Layout for time part of notification

        private layout() {}
    }

    public static final class string {
        // Integer IDs assigned to string resources, e.g., status bar overflow info text.
        public static final int status_bar_notification_info_overflow = 2132019642; // Message shown when status bar notification overflow occurs

        private string() {}
    }

    public static final class style {
        // Integer IDs assigned to style resources for text appearance and widget styles.
        public static final int TextAppearance_Compat_Notification = 2132083319; // Compat text appearance for notifications
        public static final int TextAppearance_Compat_Notification_Info = 2132083320; // Compat text appearance for notification info text
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083322; // Text appearance for second line of notification text
        public static final int TextAppearance_Compat_Notification_Time = 2132083325; // Text appearance for notification time text
        public static final int TextAppearance_Compat_Notification_Title = 2132083327; // Text appearance for notification title text
        public static final int Widget_Compat_NotificationActionContainer = 2132083730; // Widget style for notification action container
        public static final int Widget_Compat_NotificationActionText = 2132083731; // Widget style for notification action text
        public static final int Widget_Support_CoordinatorLayout; // Widget style for CoordinatorLayout

        static {
            Widget_Support_CoordinatorLayout = 2132084069;
        }

        private style() {}
    }

    public static final class styleable {
        // Integer array constants representing attribute sets for various views and UI components.

        // Indices into ColorStateListItem attributes array
        public static final int ColorStateListItem_alpha = 3; // Index for alpha attribute in ColorStateListItem
        public static final int ColorStateListItem_android_alpha = 1; // Android alpha attribute index
        public static final int ColorStateListItem_android_color = 0; // Android color attribute index
        public static final int ColorStateListItem_android_lStar = 2; // Android lStar attribute index
        public static final int ColorStateListItem_lStar = 4; // lStar attribute index

        // Indices into CoordinatorLayout attributes
        public static final int CoordinatorLayout_keylines; // keylines attribute index
        public static final int CoordinatorLayout_statusBarBackground; // statusBarBackground attribute index

        // Indices into CoordinatorLayout_Layout attributes
        public static final int CoordinatorLayout_Layout_android_layout_gravity; // Android layout_gravity index
        public static final int CoordinatorLayout_Layout_layout_anchor; // layout_anchor index
        public static final int CoordinatorLayout_Layout_layout_anchorGravity; // layout_anchorGravity index
        public static final int CoordinatorLayout_Layout_layout_behavior; // layout_behavior index
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges; // layout_dodgeInsetEdges index
        public static final int CoordinatorLayout_Layout_layout_insetEdge; // layout_insetEdge index
        public static final int CoordinatorLayout_Layout_layout_keyline; // layout_keyline index

        // Indices into FontFamilyFont attributes
        public static final int FontFamilyFont_android_font = 0; // Android font attribute for FontFamilyFont
        public static final int FontFamilyFont_android_fontStyle = 2; // Android fontStyle attribute index
        public static final int FontFamilyFont_font = 5; // Font resource attribute index
        public static final int FontFamilyFont_fontStyle = 6; // Font style attribute index
        public static final int FontFamilyFont_fontVariationSettings = 7; // Font variation settings index
        public static final int FontFamilyFont_fontWeight = 8; // Font weight attribute index
        public static final int FontFamilyFont_ttcIndex = 9; // TTC font index attribute
        public static final int FontFamilyFont_android_fontVariationSettings = 4; // Android font variation settings index
        public static final int FontFamilyFont_android_fontWeight = 1; // Android fontWeight attribute index
        public static final int FontFamilyFont_android_ttcIndex = 3; // Android ttcIndex attribute index

        // Indices into FontFamily attributes
        public static final int FontFamily_fontProviderAuthority = 0; // Font provider authority index
        public static final int FontFamily_fontProviderCerts = 1; // Font provider certs index
        public static final int FontFamily_fontProviderFallbackQuery = 2; // Font provider fallback query index
        public static final int FontFamily_fontProviderFetchStrategy = 3; // Font provider fetch strategy index
        public static final int FontFamily_fontProviderFetchTimeout = 4; // Font provider fetch timeout index
        public static final int FontFamily_fontProviderPackage = 5; // Font provider package index
        public static final int FontFamily_fontProviderQuery = 6; // Font provider query index
        public static final int FontFamily_fontProviderSystemFontFamily = 7; // Font provider system font family index

        // Indices into GradientColor attributes
        public static final int GradientColor_android_centerColor = 7; // Android center color attribute index
        public static final int GradientColor_android_centerX = 3; // Android center X coordinate index
        public static final int GradientColor_android_centerY = 4; // Android center Y coordinate index
        public static final int GradientColor_android_endColor = 1; // Android end color attribute index
        public static final int GradientColor_android_endX = 10; // Android end X coordinate index
        public static final int GradientColor_android_endY = 11; // Android end Y coordinate index
        public static final int GradientColor_android_gradientRadius = 5; // Android gradient radius index
        public static final int GradientColor_android_startColor = 0; // Android start color attribute index
        public static final int GradientColor_android_startX = 8; // Android start X coordinate index
        public static final int GradientColor_android_startY = 9; // Android start Y coordinate index
        public static final int GradientColor_android_tileMode = 6; // Android tile mode attribute index
        public static final int GradientColor_android_type = 2; // Android gradient type attribute index

        // Indices into GradientColorItem attributes
        public static final int GradientColorItem_android_color = 0; // Android color attribute for gradient color items
        public static final int GradientColorItem_android_offset = 1; // Android offset attribute for gradient color items

        // Integer arrays representing sets of attributes (styleable arrays)
        public static final int[] ColorStateListItem = {
                16843173,
                16843551,
                16844359,
                2130968634,
                2130969553
        };

        public static final int[] CoordinatorLayout = {
                2130969552,
                2130970167
        };

        public static final int[] CoordinatorLayout_Layout = {
                16842931,
                2130969576,
                2130969577,
                2130969578,
                2130969627,
                2130969637,
                2130969638
        };

        public static final int[] FontFamily = {
                2130969269,
                2130969270,
                2130969271,
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276
        };

        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969266,
                2130969277,
                2130969278,
                2130969279,
                2130970432
        };

        public static final int[] GradientColor = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };

        public static final int[] GradientColorItem = {
                16843173,
                16844052
        };

        static {
            CoordinatorLayout_Layout_android_layout_gravity = 0;
            CoordinatorLayout_Layout_layout_anchor = 1;
            CoordinatorLayout_Layout_layout_anchorGravity = 2;
            CoordinatorLayout_Layout_layout_behavior = 3;
            CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
            CoordinatorLayout_Layout_layout_insetEdge = 5;
            CoordinatorLayout_Layout_layout_keyline = 6;
            CoordinatorLayout_keylines = 0;
            CoordinatorLayout_statusBarBackground = 1;
        }

        private styleable() {}
    }
}
