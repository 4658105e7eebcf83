package com.flurry.android.ads.sdk;

public final class R {

    private R() {}

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165261;
        public static final int compat_button_inset_vertical_material = 2131165262;
        public static final int compat_button_padding_horizontal_material = 2131165263;
        public static final int compat_button_padding_vertical_material = 2131165264;
        public static final int compat_control_corner_material = 2131165265;
        public static final int notification_action_icon_size = 2131165322;
        public static final int notification_action_text_size = 2131165323;
        public static final int notification_big_circle_margin = 2131165324;
        public static final int notification_content_margin_start = 2131165325;
        public static final int notification_large_icon_height = 2131165326;
        public static final int notification_large_icon_width = 2131165327;
        public static final int notification_main_column_padding_top = 2131165328;
        public static final int notification_media_narrow_margin = 2131165329;
        public static final int notification_right_icon_size = 2131165330;
        public static final int notification_right_side_padding_top = 2131165331;
        public static final int notification_small_icon_background_padding = 2131165332;
        public static final int notification_small_icon_size_as_large = 2131165333;
        public static final int notification_subtext_size = 2131165334;
        public static final int notification_top_pad = 2131165335;
        public static final int notification_top_pad_large_text = 2131165336;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230849;
        public static final int notification_bg = 2131230850;
        public static final int notification_bg_low = 2131230851;
        public static final int notification_bg_low_normal = 2131230852;
        public static final int notification_bg_low_pressed = 2131230853;
        public static final int notification_bg_normal = 2131230854;
        public static final int notification_bg_normal_pressed = 2131230855;
        public static final int notification_icon_background = 2131230856;
        public static final int notification_template_icon_bg = 2131230857;
        public static final int notification_template_icon_low_bg = 2131230858;
        public static final int notification_tile_bg = 2131230859;
        public static final int notify_panel_notification_icon_bg = 2131230860;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container = 2131296274;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_text = 2131296284;
        public static final int actions = 2131296285;
        public static final int async = 2131296306;
        public static final int blocking = 2131296310;
        public static final int chronometer = 2131296321;
        public static final int forever = 2131296367;
        public static final int icon = 2131296374;
        public static final int icon_group = 2131296375;
        public static final int info = 2131296384;
        public static final int italic = 2131296387;
        public static final int line1 = 2131296392;
        public static final int line3 = 2131296393;
        public static final int normal = 2131296417;
        public static final int notification_background = 2131296418;
        public static final int notification_main_column = 2131296419;
        public static final int notification_main_column_container = 2131296420;
        public static final int right_icon = 2131296444;
        public static final int right_side = 2131296445;
        public static final int text = 2131296498;
        public static final int text2 = 2131296500;
        public static final int time = 2131296510;
        public static final int title = 2131296511;

        private id() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361802;
        public static final int tile_ad_activity_animation_time = 2131361803;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131427389;
        public static final int notification_action_tombstone = 2131427390;
        public static final int notification_template_custom_big = 2131427397;
        public static final int notification_template_icon_group = 2131427398;
        public static final int notification_template_part_chronometer = 2131427402;
        public static final int notification_template_part_time = 2131427403;

        private layout() {}
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131623978;
        public static final int s1 = 2131624009;
        public static final int s2 = 2131624010;
        public static final int s3 = 2131624011;
        public static final int s4 = 2131624012;
        public static final int s5 = 2131624013;
        public static final int s6 = 2131624014;
        public static final int s7 = 2131624015;
        public static final int status_bar_notification_info_overflow = 2131624017;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689712;
        public static final int TextAppearance_Compat_Notification_Info = 2131689713;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689715;
        public static final int TextAppearance_Compat_Notification_Time = 2131689718;
        public static final int TextAppearance_Compat_Notification_Title = 2131689720;
        public static final int Theme_IAPTheme = 2131689759;
        public static final int Widget_Compat_NotificationActionContainer = 2131689839;
        public static final int Widget_Compat_NotificationActionText = 2131689840;

        private style() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class anim {
        public static final int tile_ad_slide_in_anim = 2130771994;
        public static final int tile_ad_slide_out_anim = 2130771995;

        private anim() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099735;
        public static final int notification_icon_bg_color = 2131099736;
        public static final int ripple_material_light = 2131099747;
        public static final int secondary_text_default_material_light = 2131099749;

        private color() {}
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};

        private styleable() {}
    }

    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int font = 2130968727;
        public static final int fontProviderAuthority = 2130968729;
        public static final int fontProviderCerts = 2130968730;
        public static final int fontProviderFetchStrategy = 2130968731;
        public static final int fontProviderFetchTimeout = 2130968732;
        public static final int fontProviderPackage = 2130968733;
        public static final int fontProviderQuery = 2130968734;
        public static final int fontStyle = 2130968735;
        public static final int fontWeight = 2130968736;

        private attr() {}
    }
}
