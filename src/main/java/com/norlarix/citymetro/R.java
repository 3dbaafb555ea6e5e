package com.norlarix.citymetro;

public final class R {

    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int limitArray = 2130903040;
    }

    public static final class color {
        private color() {
        }

        public static final int back = 2131099677;
        public static final int backDark = 2131099678;
        public static final int black = 2131099683;
        public static final int blue = 2131099684;
        public static final int blue_dark = 2131099685;
        public static final int blue_light = 2131099686;
        public static final int green = 2131099760;
        public static final int green_dark = 2131099761;
        public static final int green_light = 2131099762;
        public static final int purple_200 = 2131100295;
        public static final int purple_500 = 2131100296;
        public static final int purple_700 = 2131100297;
        public static final int teal_200 = 2131100310;
        public static final int teal_700 = 2131100311;
        public static final int transcol = 2131100314;
        public static final int transparent = 2131100315;
        public static final int white = 2131100316;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_baseline_apps_32 = 2131230879;
        public static final int ic_baseline_check_box_32 = 2131230880;
        public static final int ic_baseline_check_box_outline_blank_32 = 2131230881;
        public static final int ic_baseline_filter_32 = 2131230882;
        public static final int ic_baseline_keyboard_arrow_down_32 = 2131230883;
        public static final int ic_baseline_keyboard_arrow_right_32 = 2131230884;
        public static final int ic_baseline_location_city_32 = 2131230885;
        public static final int ic_baseline_place_32 = 2131230886;
        public static final int ic_baseline_place_50 = 2131230887;
        public static final int ic_baseline_settings_32 = 2131230888;
        public static final int ic_baseline_swap_vert_32 = 2131230889;
        public static final int ic_baseline_text_snippet_32 = 2131230890;
        public static final int ic_baseline_toggle = 2131230891;
        public static final int ic_baseline_toggle_off_50 = 2131230892;
        public static final int ic_baseline_toggle_on_50 = 2131230893;
        public static final int ic_launcher_background = 2131230897;
        public static final int ic_launcher_foreground = 2131230898;
        public static final int ic_red_filter_32 = 2131230906;
        public static final int ic_red_settings_32 = 2131230907;
        public static final int rectangle = 2131230980;
        public static final int ring = 2131230981;
        public static final int topbottomlines = 2131230985;
    }

    public static final class id {
        private id() {
        }

        public static final int aboutApp = 2131296270;
        public static final int btConnections = 2131296362;
        public static final int btMap = 2131296363;
        public static final int btReset = 2131296364;
        public static final int btSearch = 2131296365;
        public static final int btTaxi = 2131296366;
        public static final int btTheme = 2131296367;
        public static final int btTimeTable = 2131296368;
        public static final int clFromStation = 2131296386;
        public static final int clLocation = 2131296387;
        public static final int clMain = 2131296388;
        public static final int clToStation = 2131296389;
        public static final int clTop = 2131296390;
        public static final int contactDev = 2131296400;
        public static final int etFrom = 2131296455;
        public static final int etTo = 2131296456;
        public static final int filterAll = 2131296465;
        public static final int ibCityInfo = 2131296492;
        public static final int ibContinentExpander = 2131296493;
        public static final int ibExpander = 2131296494;
        public static final int ibIncExcBranches = 2131296495;
        public static final int ibLocation = 2131296496;
        public static final int ibMap = 2131296497;
        public static final int ibMapFrom = 2131296498;
        public static final int ibMapTo = 2131296499;
        public static final int ibNearbyFrom = 2131296500;
        public static final int ibNearbyTo = 2131296501;
        public static final int ibRouteList = 2131296502;
        public static final int ibSwap = 2131296503;
        public static final int itemLd = 2131296518;
        public static final int ivActive = 2131296520;
        public static final int ivIcon = 2131296521;
        public static final int llAds = 2131296535;
        public static final int llContinentHeader = 2131296536;
        public static final int llHeader = 2131296537;
        public static final int llLanguage = 2131296538;
        public static final int llLines = 2131296539;
        public static final int llName = 2131296540;
        public static final int llRouteHeader = 2131296541;
        public static final int llSearchOptions = 2131296542;
        public static final int llSelection = 2131296543;
        public static final int llSettings = 2131296544;
        public static final int llStations = 2131296545;
        public static final int llTheme = 2131296546;
        public static final int otherApps = 2131296628;
        public static final int progressBar = 2131296647;
        public static final int rbSortChanges = 2131296652;
        public static final int rbSortStops = 2131296653;
        public static final int rvCities = 2131296662;
        public static final int rvContinents = 2131296663;
        public static final int rvFilterBranches = 2131296664;
        public static final int rvFromStationIcons = 2131296665;
        public static final int rvLines = 2131296666;
        public static final int rvLinesTypes = 2131296667;
        public static final int rvRouteList = 2131296668;
        public static final int rvRouteListItems = 2131296669;
        public static final int rvStationIcons = 2131296670;
        public static final int rvStationServices = 2131296671;
        public static final int rvStations = 2131296672;
        public static final int rvToStationIcons = 2131296673;
        public static final int searchView = 2131296684;
        public static final int selectCity = 2131296709;
        public static final int settings = 2131296713;
        public static final int shareApp = 2131296714;
        public static final int spLanguage = 2131296730;
        public static final int spLimit = 2131296731;
        public static final int terms = 2131296769;
        public static final int tvBranchName = 2131296802;
        public static final int tvCityName = 2131296803;
        public static final int tvContinentName = 2131296804;
        public static final int tvCountryName = 2131296805;
        public static final int tvDivider = 2131296806;
        public static final int tvFilterTitle = 2131296807;
        public static final int tvFrom = 2131296808;
        public static final int tvFromStation = 2131296809;
        public static final int tvFromStationZone = 2131296810;
        public static final int tvFromStn = 2131296811;
        public static final int tvFromStnMark = 2131296812;
        public static final int tvLanguage = 2131296813;
        public static final int tvLatitude = 2131296814;
        public static final int tvLine = 2131296815;
        public static final int tvLineName = 2131296816;
        public static final int tvLineNameForBranch = 2131296817;
        public static final int tvLineSymbol = 2131296818;
        public static final int tvLineTypeName = 2131296819;
        public static final int tvLocation = 2131296820;
        public static final int tvLongitude = 2131296821;
        public static final int tvName = 2131296822;
        public static final int tvRouteHeader = 2131296823;
        public static final int tvRouteListFooter = 2131296824;
        public static final int tvRouteListTile = 2131296825;
        public static final int tvStationDetailsTitle = 2131296826;
        public static final int tvStationName = 2131296827;
        public static final int tvStationStatus = 2131296828;
        public static final int tvStnMark = 2131296829;
        public static final int tvTheme = 2131296830;
        public static final int tvTo = 2131296831;
        public static final int tvToStation = 2131296832;
        public static final int tvToStationZone = 2131296833;
        public static final int tvToStn = 2131296834;
        public static final int tvToStnMark = 2131296835;
        public static final int webView = 2131296850;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_cities = 2131492892;
        public static final int activity_filter_branches = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_routes_list = 2131492895;
        public static final int activity_service = 2131492896;
        public static final int activity_station_details = 2131492897;
        public static final int activity_station_list = 2131492898;
        public static final int cities_list = 2131492902;
        public static final int continents_list = 2131492903;
        public static final int line_symbols_list = 2131492920;
        public static final int lines_branches_list = 2131492921;
        public static final int lines_list = 2131492922;
        public static final int lines_types_list = 2131492923;
        public static final int routes_items_list = 2131492981;
        public static final int routes_list = 2131492982;
        public static final int stations_list = 2131492986;
    }

    public static final class menu {
        private menu() {
        }

        public static final int activity_filter_branches_menu = 2131623936;
        public static final int activity_main_menu = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;
    }

    public static final class string {
        private string() {
        }

        public static final int aboutApp = 2131886107;
        public static final int africa = 2131886108;
        public static final int america = 2131886109;
        public static final int appInfo = 2131886111;
        public static final int app_name = 2131886112;
        public static final int asia = 2131886114;
        public static final int australia = 2131886115;
        public static final int bangalore = 2131886116;
        public static final int bangaloreInfo = 2131886117;
        public static final int bangaloreTitle = 2131886118;
        public static final int bangkok = 2131886119;
        public static final int bangkokInfo = 2131886120;
        public static final int bangkokTitle = 2131886121;
        public static final int barcelona = 2131886122;
        public static final int barcelonaInfo = 2131886123;
        public static final int barcelonaTitle = 2131886124;
        public static final int beijing = 2131886125;
        public static final int beijingInfo = 2131886126;
        public static final int beijingTitle = 2131886127;
        public static final int berlin = 2131886128;
        public static final int berlinInfo = 2131886129;
        public static final int berlinTitle = 2131886130;
        public static final int branchNotLive = 2131886137;
        public static final int brazil = 2131886138;
        public static final int cairo = 2131886139;
        public static final int cairoInfo = 2131886140;
        public static final int cairoTitle = 2131886141;
        public static final int cancelButton = 2131886142;
        public static final int change = 2131886143;
        public static final int changeCity = 2131886144;
        public static final int changeCount = 2131886145;
        public static final int changeTheme = 2131886146;
        public static final int changesCount = 2131886147;
        public static final int chennai = 2131886151;
        public static final int chennaiInfo = 2131886152;
        public static final int chennaiTitle = 2131886153;
        public static final int china = 2131886154;
        public static final int chooseCity = 2131886155;
        public static final int cityInfo = 2131886156;
        public static final int clockwise = 2131886158;
        public static final int contactDev = 2131886177;
        public static final int counterclockwise = 2131886179;
        public static final int dbErrorClearCache = 2131886180;
        public static final int default_web_client_id = 2131886181;
        public static final int delhi = 2131886182;
        public static final int delhiInfo = 2131886183;
        public static final int delhiTitle = 2131886184;
        public static final int done = 2131886185;
        public static final int dubai = 2131886186;
        public static final int dubaiInfo = 2131886187;
        public static final int dubaiTitle = 2131886188;
        public static final int egypt = 2131886189;
        public static final int england = 2131886190;
        public static final int europe = 2131886193;
        public static final int exclude = 2131886194;
        public static final int filterBranches = 2131886201;
        public static final int filterMessage = 2131886202;
        public static final int filterRoutes = 2131886203;
        public static final int filterTitle = 2131886204;
        public static final int france = 2131886205;
        public static final int from = 2131886206;
        public static final int fromStation = 2131886207;
        public static final int gcm_defaultSenderId = 2131886208;
        public static final int germany = 2131886209;
        public static final int google_api_key = 2131886210;
        public static final int google_app_id = 2131886211;
        public static final int google_crash_reporting_api_key = 2131886212;
        public static final int google_storage_bucket = 2131886213;
        public static final int guangzhou = 2131886214;
        public static final int guangzhouInfo = 2131886215;
        public static final int guangzhouTitle = 2131886216;
        public static final int hongkong = 2131886218;
        public static final int hongkongInfo = 2131886219;
        public static final int hongkongTitle = 2131886220;
        public static final int hyderabad = 2131886221;
        public static final int hyderabadInfo = 2131886222;
        public static final int hyderabadTitle = 2131886223;
        public static final int incExcBranchOff = 2131886225;
        public static final int incExcBranchOn = 2131886226;
        public static final int incExcByTypeMessage = 2131886227;
        public static final int incExcLineOff = 2131886228;
        public static final int incExcLineOn = 2131886229;
        public static final int incExcMessage = 2131886230;
        public static final int incExcReset = 2131886231;
        public static final int incExcResetCompleted = 2131886232;
        public static final int incExcTitle = 2131886233;
        public static final int include = 2131886234;
        public static final int india = 2131886235;
        public static final int innercircle = 2131886236;
        public static final int innerloop = 2131886237;
        public static final int internetOff = 2131886238;
        public static final int iran = 2131886239;
        public static final int japan = 2131886241;
        public static final int kolkata = 2131886242;
        public static final int kolkataInfo = 2131886243;
        public static final int kolkataTitle = 2131886244;
        public static final int language = 2131886245;
        public static final int languageMessage = 2131886246;
        public static final int latitude = 2131886247;
        public static final int line = 2131886248;
        public static final int lineNotLive = 2131886249;
        public static final int location = 2131886250;
        public static final int locationNotAvailableMessage = 2131886251;
        public static final int london = 2131886252;
        public static final int londonInfo = 2131886253;
        public static final int londonTitle = 2131886254;
        public static final int longitude = 2131886255;
        public static final int madrid = 2131886267;
        public static final int madridInfo = 2131886268;
        public static final int madridTitle = 2131886269;
        public static final int map = 2131886270;
        public static final int messageText = 2131886293;
        public static final int mexico = 2131886294;
        public static final int mexicoCn = 2131886295;
        public static final int mexicoInfo = 2131886296;
        public static final int mexicoTitle = 2131886297;
        public static final int moscow = 2131886298;
        public static final int moscowInfo = 2131886299;
        public static final int moscowTitle = 2131886300;
        public static final int mumbai = 2131886363;
        public static final int mumbaiInfo = 2131886364;
        public static final int mumbaiTitle = 2131886365;
        public static final int namerica = 2131886366;
        public static final int nearbyStations = 2131886370;
        public static final int nearestStationsMessage = 2131886371;
        public static final int nearestStationsTitle = 2131886372;
        public static final int newyork = 2131886373;
        public static final int newyorkInfo = 2131886374;
        public static final int newyorkTitle = 2131886375;
        public static final int otherApps = 2131886383;
        public static final int outercircle = 2131886384;
        public static final int outerloop = 2131886385;
        public static final int paris = 2131886386;
        public static final int parisInfo = 2131886387;
        public static final int parisTitle = 2131886388;
        public static final int permitLocationMessage = 2131886394;
        public static final int permitLocationTitle = 2131886395;
        public static final int plChooseCity = 2131886396;
        public static final int project_id = 2131886397;
        public static final int reset = 2131886398;
        public static final int routeCount = 2131886399;
        public static final int routeDetails = 2131886400;
        public static final int routeListFooter = 2131886401;
        public static final int routeListFooterWithExclusion = 2131886402;
        public static final int routeListTitle = 2131886403;
        public static final int russia = 2131886404;
        public static final int samerica = 2131886412;
        public static final int saopaulo = 2131886413;
        public static final int saopauloInfo = 2131886414;
        public static final int saopauloTitle = 2131886415;
        public static final int searchRoutes = 2131886416;
        public static final int searchViewHint = 2131886417;
        public static final int select = 2131886422;
        public static final int selectStn = 2131886423;
        public static final int seoul = 2131886424;
        public static final int seoulInfo = 2131886425;
        public static final int seoulTitle = 2131886426;
        public static final int servExcludedMessages = 2131886427;
        public static final int service = 2131886428;
        public static final int serviceDetails = 2131886429;
        public static final int settings = 2131886430;
        public static final int shanghai = 2131886431;
        public static final int shanghaiInfo = 2131886432;
        public static final int shanghaiTitle = 2131886433;
        public static final int shareApp = 2131886434;
        public static final int shenzhen = 2131886435;
        public static final int shenzhenInfo = 2131886436;
        public static final int shenzhenTitle = 2131886437;
        public static final int singapore = 2131886440;
        public static final int singaporeInfo = 2131886441;
        public static final int singaporeTitle = 2131886442;
        public static final int skorea = 2131886443;
        public static final int sortByChanges = 2131886444;
        public static final int sortByStops = 2131886445;
        public static final int spain = 2131886446;
        public static final int stationDetails = 2131886447;
        public static final int stationName = 2131886448;
        public static final int stnDetailsTitle = 2131886450;
        public static final int stnNotLive = 2131886451;
        public static final int stopCount = 2131886452;
        public static final int stopsCount = 2131886453;
        public static final int swapStations = 2131886454;
        public static final int taipei = 2131886455;
        public static final int taipeiInfo = 2131886456;
        public static final int taipeiTitle = 2131886457;
        public static final int taiwan = 2131886458;
        public static final int taxi = 2131886459;
        public static final int tehran = 2131886460;
        public static final int tehranInfo = 2131886461;
        public static final int tehranTitle = 2131886462;
        public static final int terms = 2131886463;
        public static final int thailand = 2131886464;
        public static final int themeDark = 2131886465;
        public static final int themeDef = 2131886466;
        public static final int themeLabel = 2131886467;
        public static final int themeLight = 2131886468;
        public static final int to = 2131886469;
        public static final int to2 = 2131886470;
        public static final int toStation = 2131886471;
        public static final int tokyo = 2131886472;
        public static final int tokyoInfo = 2131886473;
        public static final int tokyoTitle = 2131886474;
        public static final int ttAlertMessage = 2131886475;
        public static final int ttAlertTitle = 2131886476;
        public static final int ttButton = 2131886477;
        public static final int uae = 2131886478;
        public static final int via = 2131886479;
        public static final int viaStn = 2131886480;
        public static final int yesButton = 2131886482;
        public static final int zone = 2131886483;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_CityMetro = 2131952146;
    }
}
