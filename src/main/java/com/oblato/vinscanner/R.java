package com.oblato.vinscanner;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130903352;
        public static final int font = 2130903558;
        public static final int fontProviderAuthority = 2130903560;
        public static final int fontProviderCerts = 2130903561;
        public static final int fontProviderFetchStrategy = 2130903563;
        public static final int fontProviderFetchTimeout = 2130903564;
        public static final int fontProviderPackage = 2130903565;
        public static final int fontProviderQuery = 2130903566;
        public static final int fontStyle = 2130903568;
        public static final int fontWeight = 2130903570;
        public static final int keylines = 2130903670;
        public static final int layout_anchor = 2130903682;
        public static final int layout_anchorGravity = 2130903683;
        public static final int layout_behavior = 2130903684;
        public static final int layout_dodgeInsetEdges = 2130903733;
        public static final int layout_insetEdge = 2130903743;
        public static final int layout_keyline = 2130903744;
        public static final int statusBarBackground = 2130904212;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034857;
        public static final int notification_icon_bg_color = 2131034858;
        public static final int notification_material_background_media_default_color = 2131034859;
        public static final int primary_text_default_material_dark = 2131034867;
        public static final int ripple_material_light = 2131034876;
        public static final int secondary_text_default_material_dark = 2131034878;
        public static final int secondary_text_default_material_light = 2131034879;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099738;
        public static final int compat_button_inset_vertical_material = 2131099739;
        public static final int compat_button_padding_horizontal_material = 2131099740;
        public static final int compat_button_padding_vertical_material = 2131099741;
        public static final int compat_control_corner_material = 2131099742;
        public static final int notification_action_icon_size = 2131100476;
        public static final int notification_action_text_size = 2131100477;
        public static final int notification_big_circle_margin = 2131100478;
        public static final int notification_content_margin_start = 2131100479;
        public static final int notification_large_icon_height = 2131100480;
        public static final int notification_large_icon_width = 2131100481;
        public static final int notification_main_column_padding_top = 2131100482;
        public static final int notification_media_narrow_margin = 2131100483;
        public static final int notification_right_icon_size = 2131100484;
        public static final int notification_right_side_padding_top = 2131100485;
        public static final int notification_small_icon_background_padding = 2131100486;
        public static final int notification_small_icon_size_as_large = 2131100487;
        public static final int notification_subtext_size = 2131100488;
        public static final int notification_top_pad = 2131100489;
        public static final int notification_top_pad_large_text = 2131100490;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165651;
        public static final int notification_bg = 2131165652;
        public static final int notification_bg_low = 2131165653;
        public static final int notification_bg_low_normal = 2131165654;
        public static final int notification_bg_low_pressed = 2131165655;
        public static final int notification_bg_normal = 2131165656;
        public static final int notification_bg_normal_pressed = 2131165657;
        public static final int notification_icon_background = 2131165658;
        public static final int notification_template_icon_bg = 2131165660;
        public static final int notification_template_icon_low_bg = 2131165661;
        public static final int notification_tile_bg = 2131165662;
        public static final int notify_panel_notification_icon_bg = 2131165665;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296308;
        public static final int action_container = 2131296329;
        public static final int action_divider = 2131296334;
        public static final int action_image = 2131296337;
        public static final int action_text = 2131296344;
        public static final int actions = 2131296345;
        public static final int async = 2131296437;
        public static final int blocking = 2131296476;
        public static final int bottom = 2131296478;
        public static final int cancel_action = 2131296541;
        public static final int chronometer = 2131296572;
        public static final int end = 2131296824;
        public static final int end_padder = 2131296831;
        public static final int forever = 2131296905;
        public static final int icon = 2131296980;
        public static final int icon_group = 2131296982;
        public static final int info = 2131297004;
        public static final int italic = 2131297037;
        public static final int left = 2131297092;
        public static final int line1 = 2131297100;
        public static final int line3 = 2131297101;
        public static final int media_actions = 2131297210;
        public static final int none = 2131297336;
        public static final int normal = 2131297337;
        public static final int notification_background = 2131297363;
        public static final int notification_main_column = 2131297364;
        public static final int notification_main_column_container = 2131297365;
        public static final int right = 2131297500;
        public static final int right_icon = 2131297503;
        public static final int right_side = 2131297504;
        public static final int start = 2131297667;
        public static final int status_bar_latest_event_content = 2131297692;
        public static final int tag_transition_group = 2131297736;
        public static final int text = 2131297755;
        public static final int text2 = 2131297756;
        public static final int time = 2131297784;
        public static final int title = 2131297792;
        public static final int top = 2131297807;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361865;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493128;
        public static final int notification_action_tombstone = 2131493129;
        public static final int notification_media_action = 2131493130;
        public static final int notification_media_cancel_action = 2131493131;
        public static final int notification_template_big_media = 2131493135;
        public static final int notification_template_big_media_custom = 2131493136;
        public static final int notification_template_big_media_narrow = 2131493137;
        public static final int notification_template_big_media_narrow_custom = 2131493138;
        public static final int notification_template_custom_big = 2131493139;
        public static final int notification_template_icon_group = 2131493140;
        public static final int notification_template_lines_media = 2131493141;
        public static final int notification_template_media = 2131493142;
        public static final int notification_template_media_custom = 2131493143;
        public static final int notification_template_part_chronometer = 2131493144;
        public static final int notification_template_part_time = 2131493145;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951704;
        public static final int status_bar_notification_info_overflow = 2131953197;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017703;
        public static final int TextAppearance_Compat_Notification_Info = 2132017704;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017705;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017706;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017707;
        public static final int TextAppearance_Compat_Notification_Media = 2132017708;
        public static final int TextAppearance_Compat_Notification_Time = 2132017709;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017710;
        public static final int TextAppearance_Compat_Notification_Title = 2132017711;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017712;
        public static final int Widget_Compat_NotificationActionContainer = 2132018088;
        public static final int Widget_Compat_NotificationActionText = 2132018089;
        public static final int Widget_Support_CoordinatorLayout = 2132018386;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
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
        public static final int[] CoordinatorLayout = new int[]{R.attr.keylines, R.attr.statusBarBackground};
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 2130903562, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, 2130903567};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130903569, R.attr.fontWeight, 2130904431};

        private styleable() {
        }
    }
}
