package com.garrilia.venus;

public final class R {
    private R() {}

    public static final class color {
        public static int backgroundColor = 2131099712;
        public static int background_color = 2131099713;
        public static int black = 2131099718;
        public static int cardBorderColor = 2131099731;
        public static int colorAccent = 2131099736;
        public static int colorPrimaryDark = 2131099737;
        public static int darkGray = 2131099749;
        public static int dividerColor = 2131099792;
        public static int errorColor = 2131099793;
        public static int indicatorColor = 2131099800;
        public static int lightGray = 2131099801;
        public static int primaryColor = 2131100455;
        public static int primaryColorVariant = 2131100456;
        public static int purple_200 = 2131100465;
        public static int purple_500 = 2131100466;
        public static int purple_700 = 2131100467;
        public static int secondaryColor = 2131100470;
        public static int secondaryColorVariant = 2131100471;
        public static int selectedTabBackgroundColor = 2131100476;
        public static int selectedTabTextColor = 2131100477;
        public static int surfaceColor = 2131100478;
        public static int teal_200 = 2131100485;
        public static int teal_700 = 2131100486;
        public static int textPrimaryColor = 2131100487;
        public static int textSecondaryColor = 2131100488;
        public static int unselectedTabTextColor = 2131100491;
        public static int warningColor = 2131100492;
        public static int white = 2131100493;

        private color() {}
    }

    public static final class drawable {
        public static int baseline_account_circle_24 = 2131230996;
        public static int gradient_overlay = 2131231031;
        public static int ic_launcher_background = 2131231037;
        public static int ic_launcher_foreground = 2131231038;
        public static int ic_play_button = 2131231046;
        public static int img = 2131231048;
        public static int like2 = 2131231049;
        public static int lock = 2131231050;
        public static int logo_coco = 2131231051;
        public static int logo_frozen = 2131231052;
        public static int logo_iceage = 2131231053;
        public static int logo_insdd = 2131231054;
        public static int logo_kungfupanda = 2131231055;
        public static int logo_lionking = 2131231056;
        public static int logo_spirderman = 2131231057;
        public static int logo_toystory = 2131231058;
        public static int logo_walle = 2131231059;
        public static int mainlogo = 2131231071;
        public static int rounded_add_comment_24 = 2131231134;
        public static int shortzz = 2131231135;
        public static int video_placeholder_background = 2131231139;
        public static int yt2 = 2131231140;

        private drawable() {}
    }

    public static final class id {
        public static int actionLayout = 2131361842;
        public static int advertiser_text_view = 2131361871;
        public static int bannerAdContainer = 2131361950;
        public static int body_text_view = 2131361961;
        public static int card_view = 2131361976;
        public static int channelName = 2131361986;
        public static int commentButton = 2131361998;
        public static int cta_button = 2131362012;
        public static int detailsCard = 2131362033;
        public static int gradient_overlay = 2131362106;
        public static int icon_image_view = 2131362120;
        public static int imageCategory = 2131362126;
        public static int imageVideoThumbnail = 2131362127;
        public static int iv_play_btn = 2131362141;
        public static int iv_video_thumbnail = 2131362142;
        public static int likeButton = 2131362151;
        public static int lockIcon = 2131362159;
        public static int media_view_container = 2131362186;
        public static int native_ad_container = 2131362226;
        public static int options_view = 2131362271;
        public static int overlayBlurView = 2131362274;
        public static int profileImage = 2131362294;
        public static int publishDate = 2131362298;
        public static int recyclerView = 2131362302;
        public static int recyclerViewCategories = 2131362303;
        public static int recyclerViewShorts = 2131362304;
        public static int recyclerViewVideos = 2131362305;
        public static int star_rating_view = 2131362373;
        public static int tabLayout = 2131362387;
        public static int textCategoryName = 2131362404;
        public static int textVideoTitle = 2131362410;
        public static int text_view = 2131362415;
        public static int title_text_view = 2131362427;
        public static int tv_video_name = 2131362440;
        public static int videoPlayerCard = 2131362447;
        public static int videoTitle = 2131362448;
        public static int videoView = 2131362449;
        public static int viewCount = 2131362452;
        public static int viewPager = 2131362453;
        public static int youtubePlayerView = 2131362473;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_video_list = 2131558429;
        public static int activity_video_player = 2131558430;
        public static int fragment_categories = 2131558469;
        public static int fragment_episode = 2131558470;
        public static int fragment_shorts = 2131558471;
        public static int fragment_video_list = 2131558472;
        public static int item_category = 2131558473;
        public static int item_episode = 2131558474;
        public static int item_video = 2131558475;
        public static int item_video_shortz = 2131558476;
        public static int native_custom_ad_view = 2131558547;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    public static final class raw {
        public static int categories = 2131886084;
        public static int playlist = 2131886086;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131951698;

        private string() {}
    }

    public static final class style {
        public static int CustomActionBar = 2132017475;
        public static int DrawerArrowStyle = 2132017476;
        public static int Theme_AnimeVideos_AppBarOverlay = 2132017712;
        public static int Theme_AnimeVideos_PopupOverlay = 2132017713;
        public static int Theme_General = 2132017742;
        public static int Theme_GeneralParentHome = 2132017743;
        public static int Theme_GeneralParentHome_NoActionBar = 2132017744;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {}
    }
}
