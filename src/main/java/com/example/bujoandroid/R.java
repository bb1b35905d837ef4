package com.example.bujoandroid;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int ic_launcher_background = 0x7f050093;

    public static int ic_launcher_icon2_background = 0x7f050094;

    public static int ic_launcher_icon3_background = 0x7f050095;

    public static int ic_launcher_icon4_background = 0x7f050096;

    public static int ic_launcher_icon5_background = 0x7f050097;

    public static int ic_launcher_icon6_background = 0x7f050098;

    public static int mainColor = 0x7f0502f7;

    public static int purple_200 = 0x7f0503dd;

    public static int purple_500 = 0x7f0503de;

    public static int purple_700 = 0x7f0503df;

    public static int splash = 0x7f0503e6;

    public static int teal_200 = 0x7f0503ed;

    public static int teal_700 = 0x7f0503ee;

    public static int white = 0x7f0503f3;
  }

  public static final class drawable {
    private drawable() {}

    public static int arrow_forward_ios = 0x7f07007a;

    public static int b_plus_white = 0x7f070149;

    public static int b_sp = 0x7f07007d;

    public static int baidu = 0x7f07007e;

    public static int bg_right_round = 0x7f07007f;

    public static int check_box = 0x7f070088;

    public static int check_box_outline = 0x7f070089;

    public static int circle = 0x7f07008a;

    public static int close_icon = 0x7f07014a;

    public static int dailysummary = 0x7f0700a0;

    public static int disabled_by_default = 0x7f0700a6;

    public static int error = 0x7f0700a7;

    public static int head = 0x7f0700c7;

    public static int horizontal_rule = 0x7f0700c8;

    public static int ic_launcher_background = 0x7f0700d5;

    public static int ic_launcher_foreground = 0x7f0700d6;

    public static int ic_launcher_icon2_background = 0x7f0700d7;

    public static int ic_launcher_icon3_background = 0x7f0700d8;

    public static int ic_launcher_icon4_background = 0x7f0700d9;

    public static int ic_launcher_icon5_background = 0x7f0700da;

    public static int ic_launcher_icon6_background = 0x7f0700db;

    public static int inbox = 0x7f0700e6;

    public static int inbox_samll = 0x7f0700e7;

    public static int ins = 0x7f0700e8;

    public static int logo1 = 0x7f0700e9;

    public static int logo2 = 0x7f0700ea;

    public static int logo3 = 0x7f0700eb;

    public static int logo4 = 0x7f0700ec;

    public static int logo5 = 0x7f0700ed;

    public static int logo6 = 0x7f0700ee;

    public static int mail = 0x7f0700fb;

    public static int pencil = 0x7f07014b;

    public static int redbook = 0x7f070139;

    public static int search_icon = 0x7f07014c;

    public static int thismonth = 0x7f07013b;

    public static int thismonth_samll = 0x7f07013c;

    public static int thisweek = 0x7f07013d;

    public static int thisweek_samll = 0x7f07013e;

    public static int thisyear = 0x7f07013f;

    public static int thisyear_small = 0x7f070140;

    public static int toady_samll = 0x7f070141;

    public static int today = 0x7f070142;

    public static int transparent = 0x7f070145;

    public static int twitter = 0x7f070146;

    public static int webdav = 0x7f070147;

    public static int widget_bg = 0x7f070148;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_foreground = 0x7f0d0001;

    public static int ic_launcher_icon2 = 0x7f0d0002;

    public static int ic_launcher_icon2_foreground = 0x7f0d0003;

    public static int ic_launcher_icon2_round = 0x7f0d0004;

    public static int ic_launcher_icon3 = 0x7f0d0005;

    public static int ic_launcher_icon3_foreground = 0x7f0d0006;

    public static int ic_launcher_icon3_round = 0x7f0d0007;

    public static int ic_launcher_icon4 = 0x7f0d0008;

    public static int ic_launcher_icon4_foreground = 0x7f0d0009;

    public static int ic_launcher_icon4_round = 0x7f0d000a;

    public static int ic_launcher_icon5 = 0x7f0d000b;

    public static int ic_launcher_icon5_foreground = 0x7f0d000c;

    public static int ic_launcher_icon5_round = 0x7f0d000d;

    public static int ic_launcher_icon6 = 0x7f0d000e;

    public static int ic_launcher_icon6_foreground = 0x7f0d000f;

    public static int ic_launcher_icon6_round = 0x7f0d0010;

    public static int ic_launcher_round = 0x7f0d0011;
  }

  public static final class raw {
    private raw() {}

    public static int emoji = 0x7f0f0000;
  }

  public static final class string {
    private string() {}

    public static int Back = 0x7f1001bb;

    public static int DayView_theme = 0x7f1001bc;

    public static int add = 0x7f10001b;

    public static int addContinuously = 0x7f10001c;

    public static int addNewEntry = 0x7f1001bd;

    public static int addSubEntry = 0x7f10001d;

    public static int addTag = 0x7f10001e;

    public static int addTime = 0x7f10001f;

    public static int addToReminders = 0x7f100020;

    public static int addType = 0x7f100021;

    public static int addUrlLink = 0x7f100022;

    public static int add_coll = 0x7f100023;

    public static int add_sub_coll = 0x7f100024;

    public static int add_sub_tag = 0x7f100025;

    public static int app_name = 0x7f100029;

    public static int ascending = 0x7f10002c;

    public static int backMonth = 0x7f10002d;

    public static int backToday = 0x7f10002e;

    public static int backWeek = 0x7f10002f;

    public static int backYear = 0x7f100030;

    public static int backuping = 0x7f100031;

    public static int bottomRight = 0x7f100032;

    public static int bujo_search_hint = 0x7f1001be;

    public static int bulletShowAddedTime = 0x7f100038;

    public static int cancel = 0x7f100040;

    public static int cancelTask = 0x7f100041;

    public static int changeLogo = 0x7f100042;

    public static int change_icon = 0x7f100043;

    public static int choose_father_search = 0x7f100047;

    public static int clearCache = 0x7f100048;

    public static int close = 0x7f10004a;

    public static int coll = 0x7f10004d;

    public static int collName = 0x7f10004e;

    public static int collapse = 0x7f10004f;

    public static int completed = 0x7f100062;

    public static int compressing = 0x7f100063;

    public static int confirm = 0x7f100064;

    public static int confirmDelete = 0x7f100065;

    public static int confirmDeleteDis = 0x7f100066;

    public static int confirmExportData = 0x7f100067;

    public static int copy = 0x7f100068;

    public static int daily_summary = 0x7f100069;

    public static int daily_summary_dis = 0x7f10006a;

    public static int dark = 0x7f10006b;

    public static int dataSync = 0x7f10006c;

    public static int date = 0x7f10006d;

    public static int day = 0x7f10006e;

    public static int delete = 0x7f100072;

    public static int deleteTipsDis = 0x7f100073;

    public static int deleteTipsTitle = 0x7f100074;

    public static int descending = 0x7f100075;

    public static int description = 0x7f100076;

    public static int deviceList = 0x7f1001bf;

    public static int displayWordCount = 0x7f100077;

    public static int done = 0x7f1001c0;

    public static int edit = 0x7f100079;

    public static int editAndSetting = 0x7f10007a;

    public static int en = 0x7f10007b;

    public static int event = 0x7f10007e;

    public static int expand = 0x7f10007f;

    public static int exportData = 0x7f100080;

    public static int finishTime = 0x7f100084;

    public static int freeMembership = 0x7f100085;

    public static int habits = 0x7f100089;

    public static int hidden = 0x7f10008a;

    public static int importData = 0x7f10008d;

    public static int inbox = 0x7f10008f;

    public static int inbox_dis = 0x7f100090;

    public static int info = 0x7f100092;

    public static int isImportant = 0x7f100093;

    public static int language = 0x7f100095;

    public static int languageDis = 0x7f100096;

    public static int lastActiveDate = 0x7f100097;

    public static int lifeWord = 0x7f1000a1;

    public static int light = 0x7f1000a2;

    public static int logOut = 0x7f1000a3;

    public static int max_entries_per_day = 0x7f10010d;

    public static int max_words_per_day = 0x7f10010e;

    public static int migrate = 0x7f100110;

    public static int month = 0x7f100111;

    public static int move_down = 0x7f100112;

    public static int move_to = 0x7f100113;

    public static int move_up = 0x7f100114;

    public static int myDevice = 0x7f100157;

    public static int networkError1 = 0x7f10015b;

    public static int newestFirst = 0x7f10015c;

    public static int nextPage = 0x7f10015d;

    public static int non_member_3_images = 0x7f10015e;

    public static int note = 0x7f100160;

    public static int oldestFrist = 0x7f100161;

    public static int overdue = 0x7f100162;

    public static int overdueTask = 0x7f100163;

    public static int permissionNotGranted = 0x7f100169;

    public static int pin = 0x7f10016a;

    public static int pleaseGrantPermission = 0x7f10016b;

    public static int preferences = 0x7f10016c;

    public static int premiumMember = 0x7f10016d;

    public static int previousPage = 0x7f10016e;

    public static int rateForBujo = 0x7f100171;

    public static int reLogin = 0x7f100172;

    public static int record = 0x7f100173;

    public static int record_streak_days = 0x7f100174;

    public static int reflection_dis1 = 0x7f100175;

    public static int reflection_dis2 = 0x7f100176;

    public static int rename = 0x7f100177;

    public static int reset = 0x7f100178;

    public static int restorin = 0x7f100179;

    public static int resumeTask = 0x7f10017a;

    public static int save = 0x7f10017b;

    public static int searchText = 0x7f10017c;

    public static int search_emoji = 0x7f10017d;

    public static int select_daily_type = 0x7f100182;

    public static int settings = 0x7f100184;

    public static int share = 0x7f100185;

    public static int shouldMigrateImageDis = 0x7f100186;

    public static int shouldMigrateImageTitle = 0x7f100187;

    public static int showAddBtn1 = 0x7f100188;

    public static int showAddBtn2 = 0x7f100189;

    public static int sort = 0x7f10018d;

    public static int sortby = 0x7f10018e;

    public static int statistics = 0x7f100192;

    public static int subEntry = 0x7f100194;

    public static int summaryName = 0x7f100195;

    public static int syncing = 0x7f100197;

    public static int system = 0x7f100198;

    public static int tag = 0x7f10019a;

    public static int tagName = 0x7f10019b;

    public static int tag_delete_alert = 0x7f10019c;

    public static int task = 0x7f10019d;

    public static int text = 0x7f10019f;

    public static int theme = 0x7f1001a0;

    public static int themeMode = 0x7f1001a1;

    public static int thisDevice = 0x7f1001a2;

    public static int thismonth = 0x7f1001a3;

    public static int thismonth_dis = 0x7f1001a4;

    public static int thisweek = 0x7f1001a5;

    public static int thisweek_dis = 0x7f1001a6;

    public static int thisyear = 0x7f1001a7;

    public static int thisyear_dis = 0x7f1001a8;

    public static int title = 0x7f1001a9;

    public static int titleCantEmpty = 0x7f1001aa;

    public static int today = 0x7f1001ab;

    public static int today_dis = 0x7f1001ac;

    public static int topRight = 0x7f1001af;

    public static int total_word_count = 0x7f1001b0;

    public static int type = 0x7f1001b1;

    public static int unPin = 0x7f1001b2;

    public static int uncategorized = 0x7f1001b3;

    public static int url = 0x7f1001b4;

    public static int view = 0x7f1001b5;

    public static int week = 0x7f1001b6;

    public static int widget = 0x7f1001b7;

    public static int year = 0x7f1001b8;

    public static int yes = 0x7f1001b9;

    public static int zh = 0x7f1001ba;
  }

  public static final class style {
    private style() {}

    public static int Theme_App_Splash = 0x7f11027a;

    public static int Theme_BujoAndroid = 0x7f110291;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f130000;

    public static int daily_summary_widget = 0x7f130001;

    public static int data_extraction_rules = 0x7f130002;

    public static int day_widget_info = 0x7f130003;

    public static int day_widget_small_info = 0x7f130004;

    public static int file_paths = 0x7f130005;

    public static int inbox_widget_info = 0x7f130006;

    public static int inbox_widget_small_info = 0x7f130007;

    public static int locales_config = 0x7f130008;

    public static int month_widget_info = 0x7f13000d;

    public static int month_widget_small_info = 0x7f13000e;

    public static int week_widget_info = 0x7f13000f;

    public static int week_widget_small_info = 0x7f130010;

    public static int year_widget_info = 0x7f130011;

    public static int year_widget_small_info = 0x7f130012;
  }
}
