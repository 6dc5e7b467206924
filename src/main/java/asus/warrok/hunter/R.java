package asus.warrok.hunter;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int backup_rules = 2132017153;
        public static int data_extraction_rules = 2132017154;
        public static int provider = 2132017155;

        private xml() {
        }
    }

    public static final class style {
        public static int BaseUnityTheme = 2131886361;
        public static int Theme_Testnavygirafe = 2131886691;
        public static int Theme_Testnavygirafe_AppBarOverlay = 2131886692;
        public static int Theme_Testnavygirafe_NoActionBar = 2131886693;
        public static int Theme_Testnavygirafe_PopupOverlay = 2131886694;
        public static int UnityThemeSelector = 2131886806;
        public static int UnityThemeSelector_Translucent = 2131886807;

        private style() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int game_view_content_description = 2131820589;
        public static int menu_gallery = 2131820626;
        public static int menu_home = 2131820627;
        public static int menu_slideshow = 2131820628;
        public static int nav_header_desc = 2131820693;
        public static int nav_header_subtitle = 2131820694;
        public static int nav_header_title = 2131820695;
        public static int navigation_drawer_close = 2131820696;
        public static int navigation_drawer_open = 2131820697;
        public static int outputs = 2131820698;

        private string() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131623936;
        public static int appicon = 2131623937;
        public static int compicon = 2131623938;
        public static int delete = 2131623939;
        public static int gallerybutton = 2131623940;
        public static int ic_launcher = 2131623941;
        public static int ic_launcher_background = 2131623942;
        public static int ic_launcher_foreground = 2131623943;
        public static int ic_launcher_round = 2131623944;
        public static int imagestopdficon = 2131623945;
        public static int pdfthumbnail = 2131623946;
        public static int pdftoimagesicon = 2131623947;
        public static int resizericon = 2131623948;
        public static int share = 2131623949;
        public static int skeletonicon = 2131623950;
        public static int startcon = 2131623951;
        public static int warrokicon = 2131623952;

        private mipmap() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131558400;
        public static int main = 2131558401;

        private menu() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int app_bar_main = 2131427357;
        public static int content_main = 2131427358;
        public static int forgotpassword = 2131427375;
        public static int fragment_gallery = 2131427376;
        public static int fragment_home = 2131427377;
        public static int fragment_slideshow = 2131427378;
        public static int gal_main = 2131427379;
        public static int login = 2131427380;
        public static int nav_header_main = 2131427432;
        public static int opmain = 2131427439;
        public static int oprow = 2131427440;
        public static int payments = 2131427441;
        public static int removeads = 2131427442;
        public static int resetpassword = 2131427443;
        public static int signup = 2131427447;
        public static int updates = 2131427449;
        public static int verifyaccount = 2131427450;

        private layout() {
        }
    }

    public static final class id {
        public static int Gall = 2131230725;
        public static int Start = 2131230733;
        public static int app_bar_main = 2131230803;
        public static int banner_ads_view = 2131230811;
        public static int buttonearnmoney = 2131230824;
        public static int buttonlogin = 2131230825;
        public static int buttonplaygame = 2131230826;
        public static int buttonrequestpayment = 2131230827;
        public static int buttonresetpassword = 2131230828;
        public static int buttonsignup = 2131230829;
        public static int buttonsubmit = 2131230830;
        public static int buttonupdateapp = 2131230831;
        public static int delbutton = 2131230875;
        public static int donatebutton = 2131230891;
        public static int drawer_layout = 2131230900;
        public static int edconfirmpassword = 2131230906;
        public static int edemailid = 2131230907;
        public static int edotp = 2131230909;
        public static int edpassword = 2131230910;
        public static int edphoneno = 2131230911;
        public static int edusername = 2131230912;
        public static int fname = 2131230935;
        public static int hll = 2131230950;
        public static int icon = 2131230955;
        public static int imageView = 2131230961;
        public static int ll = 2131230982;
        public static int mobile_navigation = 2131231014;
        public static int my_recycler_view = 2131231046;
        public static int nav_gallery = 2131231048;
        public static int nav_home = 2131231049;
        public static int nav_slideshow = 2131231051;
        public static int nav_view = 2131231052;
        public static int payments = 2131231086;
        public static int recll = 2131231097;
        public static int removeadsbutton = 2131231099;
        public static int restorepurchasebutton = 2131231100;
        public static int rjpg = 2131231106;
        public static int rootll = 2131231107;
        public static int rpng = 2131231110;
        public static int rwebp = 2131231112;
        public static int sbarvalue = 2131231116;
        public static int seekbar = 2131231148;
        public static int shareappmenu = 2131231152;
        public static int sharebutton = 2131231153;
        public static int textView = 2131231215;
        public static int text_gallery = 2131231216;
        public static int text_home = 2131231217;
        public static int text_slideshow = 2131231221;
        public static int timg = 2131231229;
        public static int toolbar = 2131231234;
        public static int tv = 2131231246;
        public static int tvconfirmpassword = 2131231247;
        public static int tvcreateaccount = 2131231248;
        public static int tvearnings = 2131231249;
        public static int tvemailid = 2131231250;
        public static int tvforgotpassword = 2131231251;
        public static int tvop = 2131231252;
        public static int tvotp = 2131231253;
        public static int tvpassword = 2131231254;
        public static int tvphoneno = 2131231255;
        public static int tvresendotp = 2131231256;
        public static int tvstatus = 2131231257;
        public static int tvtotalscore = 2131231258;
        public static int tvusername = 2131231259;
        public static int updates = 2131231264;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165323;
        public static int ic_launcher_foreground = 2131165324;
        public static int ic_menu_camera = 2131165328;
        public static int ic_menu_gallery = 2131165329;
        public static int ic_menu_manage = 2131165330;
        public static int ic_menu_send = 2131165331;
        public static int ic_menu_share = 2131165332;
        public static int ic_menu_slideshow = 2131165333;
        public static int side_nav_bar = 2131165410;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int nav_header_height = 2131100334;
        public static int nav_header_vertical_spacing = 2131100335;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034736;
        public static int purple_500 = 2131034737;
        public static int purple_700 = 2131034738;
        public static int teal_200 = 2131034751;
        public static int teal_700 = 2131034752;
        public static int white = 2131034755;

        private color() {
        }
    }
}
