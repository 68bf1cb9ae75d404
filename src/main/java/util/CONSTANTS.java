/*
 * Holds the app's server addresses and shared settings as public mutable static fields. Most
 * endpoints are built once at class load by appending a path to BaseUrl. ChangeUrl rebuilds that
 * same set from the current BaseUrl, so switching servers means assigning BaseUrl and then calling
 * ChangeUrl. A group near the end is built on TESTURL instead and is never rebuilt. A value that a
 * caller read and kept before ChangeUrl ran still holds the old host.
 */
package util;

public class CONSTANTS {
	//网络接口列表
    public static String BaseUrl = "https://www.app-server.example/";
    /**
     * Nothing in this class is built from this value.
     */
    public static String BaseUrlWithHttp = "http://test.app-server.example/server/";
    /**
     * Base for the fields near the end. Those paths start without a slash, so the joint has one
     * slash; VIDEO_LIST is the one exception, since its path does start with a slash. ChangeUrl
     * never rebuilds fields made from this value.
     */
    public static String TESTURL = "https://test.app-server.example/server/";

    /*************
     * 版本号*************
     */
    public static String serverVersionCode = "1.1.0";

    public static String nextSerVesions = "1.1.1";


    // 加密的盐
    public static String encyrytSalt = "YOUR_ENCRYPT_SALT";


    /**
     * 内容类型
     */
    public static final String NewsType = "0";
    /**
     * Content type codes are strings running from "0" to "7", so comparing them needs equals, not
     * ==.
     */
    public static final String ZhiBoType = "1";
    public static final String DianBoType = "2";
    public static final String LineType = "3";
    public static final String StationType = "4";
    public static final String HuanChengType = "5";
    public static final String GovType = "6";
    public static final String HuanChengType_new = "7";

    //Member 登陆信息
    public static final String MEMBER = "Member";
    /**
     * These category codes "1" to "5" use the same values as the content type codes above, so a
     * value alone does not show which set it came from.
     */
    public static final String OnIdeaTouSuBaoLiaoType = "1";
    public static final String OnIdeaZhiboType = "2";
    public static final String OnIdeaDianBoType = "3";
    public static final String OnIdeaPingLunType = "4";
    public static final String OnIdeaQitaType = "5";

    /**
     * Every BaseUrl-based initializer reads BaseUrl once, when the class loads; later changes to
     * BaseUrl reach these fields only through ChangeUrl.
     */
    public static String SocialUrl = BaseUrl + "/social/#/so/info";
    /********************************工会*******************************/

    public static String TradeUnionsDocumentUrl = BaseUrl + "/e/zgh/list";

    /**
     * The trade-union endpoints share the "/e/zgh/" prefix and differ only in their final action
     * name.
     */
    public static String TradeUnionsCategoryListUrl = BaseUrl
            + "/e/zgh/listCategory";

    public static String TradeUnionsActiviesListUrl = BaseUrl
            + "/e/zgh/prizeList";

    public static String TradeUnionsActiviesPrizeInfoUrl = BaseUrl
            + "/e/zgh/prizeInfo";

    public static String TradeUnionsActiviesGetPrizeUrl = BaseUrl
            + "/e/zgh/getPrize";

    public static String TradeUnionsExchangePrizeListUrl = BaseUrl
            + "/e/zgh/myPrizes";

    public static String TradeUnionsExchangePrizeUrl = BaseUrl
            + "/e/zgh/exchange";

    public static String TradeUnionsRegisterUrl = BaseUrl
            + "/e/zgh/register";

    public static String TradeUnionsSearchCompanyListUrl = BaseUrl
            + "/e/zgh/searchCompany";
    public static String TradeUnionsMemberStatusUrl = BaseUrl
            + "/e/zgh/memberStatus";
    public static String TradeunionsGetLastCardNumber = BaseUrl
            + "/e/zgh/getLastCardNumber";

    //启动页
    public static String SplashImageUrl = BaseUrl
            + "/e/ad/index";

    /**
     * NEWURL and BUSURL hold the same text as BaseUrl, with no path added.
     */
    public static String NEWURL = BaseUrl;
    /**
     * weatherUrlString and CITY_WEATHER_SERVER_ADDRESS start out equal, but ChangeUrl adds query
     * parameters to weatherUrlString, so after it runs they differ.
     */
    public static String weatherUrlString = BaseUrl + "/e/weather/get";
    public static String CITY_WEATHER_SERVER_ADDRESS = BaseUrl + "/e/weather/get";
    public static String Today_CITY_WEATHER_SERVER_ADDRESS = BaseUrl + "/e/weather/get2";
    /**
     * homeNewsUrl, news_top_images_server_address and VOTE_NEWS_LIST all use the "/e/news/list"
     * path, each in its own field, so editing one path leaves the others unchanged.
     */
    public static String homeNewsUrl = BaseUrl + "/e/news/list";
    public static String homeNewsUrlNew = BaseUrl + "/e/index/";
    public static String homeAdUrl = BaseUrl + "/e/ad/headline";
    public static String loginUrl = BaseUrl + "/e/member/login";
    public static String registerUrl = BaseUrl + "/e/member/register";
    public static String updateUrl = BaseUrl + "/e/member/update";
    public static String searchUrl = BaseUrl + "/e/news/search";
    public static String favoritesUrl = BaseUrl + "/e/collection/listMy";
    public static String onIdeaUrl = BaseUrl + "/e/comment/listMy";
    public static String UploadPhotoUrl = BaseUrl + "/e/member/uploadPhoto";
    public static String RecordInstallUrl = BaseUrl + "/e/index/install";
    public static String RecordOpenedUrl = BaseUrl + "/e/index/open";
    /**
     * There are two SMS endpoints: this one uses sendCode2, while SMS_send_verify_server_address
     * further down uses sendCode.
     */
    public static String VerifAccountSMS = BaseUrl + "/e/member/sendCode2";
    public static String VerifPhoneNumber = BaseUrl + "/e/member/validateCode";
    public static String forgotPasswordUpdatePassword = BaseUrl + "/e/member/forgotPassword";
    public static String updatePassword = BaseUrl + "/e/member/updatePassword";
    public static String BUSURL = "" + BaseUrl;
    /**
     * Several favorites paths exist twice under different names: find matches
     * favoriters_is_collected, add matches favorites_add_server_address, delete matches
     * favorites_delete_server_address, and favoritesUrl matches favorites_find_server_address. A
     * path change must be made to both copies.
     */
    public static String findFavoritesUrl = BaseUrl + "/e/collection/find";
    public static String addFavoritesUrl = BaseUrl + "/e/collection/add";
    public static String deleteFavoritesUrl = BaseUrl + "/e/collection/delete";
    public static String readNewsLogUrl = BaseUrl + "/e/log/list";
    public static String OnMessageUrl = BaseUrl + "/e/message/listMy";
    public static String OnMessageContentUrl = BaseUrl + "/e/message/get";
    public static String OnMessageIsReadUrl = BaseUrl + "/e/message/read";
    public static String taskUrl = BaseUrl + "/e/task/listMy";
    public static String lotteryURL = BaseUrl + "/e/lottery/search";
    public static String lotteryHistoryURL = BaseUrl + "/e/lottery/ls";
    public static String lotteryNotify = BaseUrl + "/e/lottery/lastExpect";
    public static String digitaltvURL = BaseUrl + "/zgyx.jsp";
    public static int refreshTime = 15000;
    public static int refreshTimeJanGe = 50;
    public static String govURL = BaseUrl + "/e/govAffairs";
    /**
     * YunTai and CheckUpdate point at files under "/download/" rather than at the "/e/" API paths.
     */
    public static String YunTai = BaseUrl + "/download/whyt_ticket_v2_8_noicon.apk";
    public static String getGolds = BaseUrl + "/e/member/getgolds";
    public static String CheckUpdate = BaseUrl + "/download/update.txt";
    /**
     * A local asset location, not built on BaseUrl, so ChangeUrl leaves it alone.
     */
    public static String UserTerms = "file:///android_asset/UserTerms.html";
    /**
     * The type query parameter is already part of the stored value, so any further parameter has
     * to be joined with "&" rather than "?".
     */
    public static String live_tv_channel_address = BaseUrl + "/e/channel/list?type=0";// 电视频道
    public static String live_broadcast_channel_address = BaseUrl
            + "/e/channel/list?type=1";// 直播频道
    public static String program_list = BaseUrl + "/e/channel/list7DMenu";// 直播菜单
    public static String program_tuijian_address = BaseUrl + "/e/channel/listProgram";// 直播推荐
    public static String all_channel_address = BaseUrl + "/e/channel/listAllChannel";// 所有频道
    public static String program_of_all_time_address = BaseUrl + "/e/channel/listVideo";// 七天回看
    public static String comment_save_address = BaseUrl + "/e/comment/comment";// 评论

    // 金币日志
    public static String onGoldsLogUrl = BaseUrl + "/e/member/goldLogs";
    // 奖品日志
    public static String onPrizeLogsUrl = BaseUrl + "/e/member/prizeLogs";

    // 评论列表
    public static String comment_list_address = BaseUrl + "/e/comment/list";

    // 评论计数接口
    public static String comment_count_server_address = BaseUrl + "/e/comment/count";

    /**
     * Shares the "/e/comment/" prefix with the comment list, count, save and onIdeaUrl endpoints.
     */
    public static String deleteOnIdeaUrl = BaseUrl + "/e/comment/delete";

    // 摇摇乐获取金币接口
    public static String yyl_shakegold_server_address = BaseUrl + "/e/shake/shake";

    // 摇摇乐获取奖品接口
    public static String yyl_jiangpin_server_address = BaseUrl + "/e/shake/prizes";

    // 获取奖品详情接口
    public static String yyl_getjiangpindetail_server_address = BaseUrl + "/e/shake/get";

    /**
     * The shake endpoints (shake, prizes, get, exchange and receive below) share the "/e/shake/"
     * prefix.
     */
    public static String yyl_exchange_jiangpin_server_address = BaseUrl + "/e/shake/exchange";

    /**
     * These two are JSP pages directly under the host, outside the "/e/" API paths.
     */
    public static String bus_nearby_data_server_address = BaseUrl + "/stations.jsp";
    public static String bus_station_details_server_address = BaseUrl + "/lines.jsp";

    public static String favorites_add_server_address = BaseUrl + "/e/collection/add";
    public static String favorites_find_server_address = BaseUrl + "/e/collection/listMy";
    public static String favorites_delete_server_address = BaseUrl + "/e/collection/delete";
    public static String favoriters_is_collected = BaseUrl + "/e/collection/find";
    public static String third_part_login_server_address = BaseUrl + "/e/member/weiboLogin";
    public static String SMS_send_verify_server_address = BaseUrl + "/e/member/sendCode";

    // 首页广告页接口
    public static String news_top_images_server_address = BaseUrl + "/e/news/list";

    public static String sdmjf_search_server_address = BaseUrl + "/e/ecd/query";

    public static String zixingche = BaseUrl + "/e/bicycle/list";

    // 获取最近公交收藏
    public static String bus_nearby_lines_keeps_server_address = BaseUrl + "/e/collection/listfind";

    /**
     * waitToGet further down reaches the same "shake/receive" path, but on TESTURL.
     */
    public static String receivePrizes = BaseUrl + "/e/shake/receive";

    // 错误日志记录
    public static String APP_LOG_ADD_INTERFACE = BaseUrl + "/e/log/add";


    /***************根据 BaseUrl 重新生成网络接口地址*******************/
    public static void ChangeUrl() {
        // Reassigns every BaseUrl-based field from the current BaseUrl, and calling it twice with
        // the same BaseUrl gives the same values. It reads nothing from TESTURL, so VIDEO_LIST and
        // the TESTURL group keep their class-load values, and UserTerms, Zgyouxian and
        // theTrueNameCertificate are not touched.
        SocialUrl = BaseUrl + "/social/#/so/info";
        TradeUnionsDocumentUrl = BaseUrl + "/e/zgh/list";
        TradeUnionsCategoryListUrl = BaseUrl + "/e/zgh/listCategory";
        TradeUnionsActiviesListUrl = BaseUrl + "/e/zgh/prizeList";
        TradeUnionsActiviesPrizeInfoUrl = BaseUrl + "/e/zgh/prizeInfo";
        TradeUnionsActiviesGetPrizeUrl = BaseUrl + "/e/zgh/getPrize";
        TradeUnionsExchangePrizeListUrl = BaseUrl + "/e/zgh/myPrizes";
        TradeUnionsExchangePrizeUrl = BaseUrl + "/e/zgh/exchange";
        TradeUnionsRegisterUrl = BaseUrl + "/e/zgh/register";
        TradeUnionsSearchCompanyListUrl = BaseUrl + "/e/zgh/searchCompany";
        TradeUnionsMemberStatusUrl = BaseUrl + "/e/zgh/memberStatus";
        TradeunionsGetLastCardNumber = BaseUrl + "/e/zgh/getLastCardNumber";
        SplashImageUrl = BaseUrl
                + "/e/ad/index";
        NEWURL = BaseUrl + "";
        // Unlike the class-load value, this one carries fixed query parameters, so from the first
        // call on it no longer equals CITY_WEATHER_SERVER_ADDRESS.
        weatherUrlString = BaseUrl + "/e/weather/get?t=1407835372319&s=fuck&n=123456&sign=YOUR_SIGN";
        CITY_WEATHER_SERVER_ADDRESS = BaseUrl + "/e/weather/get";
        Today_CITY_WEATHER_SERVER_ADDRESS = BaseUrl + "/e/weather/get2";
        homeNewsUrl = BaseUrl + "/e/news/list";
        homeNewsUrlNew = BaseUrl + "/e/index/";
        homeAdUrl = BaseUrl + "/e/ad/headline";
        loginUrl = BaseUrl + "/e/member/login";
        registerUrl = BaseUrl + "/e/member/register";
        updateUrl = BaseUrl + "/e/member/update";
        searchUrl = BaseUrl + "/e/news/search";
        favoritesUrl = BaseUrl + "/e/collection/listMy";
        onIdeaUrl = BaseUrl + "/e/comment/listMy";
        UploadPhotoUrl = BaseUrl + "/e/member/uploadPhoto";
        RecordInstallUrl = BaseUrl + "/e/index/install";
        RecordOpenedUrl = BaseUrl + "/e/index/open";
        VerifAccountSMS = BaseUrl + "/e/member/sendCode2";
        VerifPhoneNumber = BaseUrl + "/e/member/validateCode";
        forgotPasswordUpdatePassword = BaseUrl + "/e/member/forgotPassword";
        updatePassword = BaseUrl + "/e/member/updatePassword";
        BUSURL = "" + BaseUrl;
        findFavoritesUrl = BaseUrl + "/e/collection/find";
        addFavoritesUrl = BaseUrl + "/e/collection/add";
        deleteFavoritesUrl = BaseUrl + "/e/collection/delete";
        readNewsLogUrl = BaseUrl + "/e/log/list";
        OnMessageUrl = BaseUrl + "/e/message/listMy";
        OnMessageContentUrl = BaseUrl + "/e/message/get";
        OnMessageIsReadUrl = BaseUrl + "/e/message/read";
        taskUrl = BaseUrl + "/e/task/listMy";
        lotteryURL = BaseUrl + "/e/lottery/search";
        lotteryHistoryURL = BaseUrl + "/e/lottery/ls";
        lotteryNotify = BaseUrl + "/e/lottery/lastExpect";
        digitaltvURL = BaseUrl + "/zgyx.jsp";
        govURL = BaseUrl + "/e/govAffairs";
        YunTai = BaseUrl + "/download/whyt_ticket_v2_8_noicon.apk";
        getGolds = BaseUrl + "/e/member/getgolds";
        CheckUpdate = BaseUrl + "/download/update.txt";
        live_tv_channel_address = BaseUrl + "/e/channel/list?type=0";// 电视频道
        live_broadcast_channel_address = BaseUrl
                + "/e/channel/list?type=1";// 直播频道
        program_list = BaseUrl + "/e/channel/list7DMenu";// 直播菜单
        program_tuijian_address = BaseUrl + "/e/channel/listProgram";// 直播推荐
        all_channel_address = BaseUrl + "/e/channel/listAllChannel";// 所有频道
        program_of_all_time_address = BaseUrl + "/e/channel/listVideo";// 七天回看
        comment_save_address = BaseUrl + "/e/comment/comment";// 评论

        // 金币日志
        onGoldsLogUrl = BaseUrl + "/e/member/goldLogs";
        // 奖品日志

        onPrizeLogsUrl = BaseUrl + "/e/member/prizeLogs";

        // 评论列表
        comment_list_address = BaseUrl + "/e/comment/list";

        // 评论计数接口
        comment_count_server_address = BaseUrl + "/e/comment/count";

        deleteOnIdeaUrl = BaseUrl + "/e/comment/delete";

        // 摇摇乐获取金币接口
        yyl_shakegold_server_address = BaseUrl + "/e/shake/shake";

        // 摇摇乐获取奖品接口
        yyl_jiangpin_server_address = BaseUrl + "/e/shake/prizes";

        // 获取奖品详情接口
        yyl_getjiangpindetail_server_address = BaseUrl + "/e/shake/get";

        yyl_exchange_jiangpin_server_address = BaseUrl + "/e/shake/exchange";

        bus_nearby_data_server_address = BaseUrl + "/stations.jsp";
        bus_station_details_server_address = BaseUrl + "/lines.jsp";

        favorites_add_server_address = BaseUrl + "/e/collection/add";
        favorites_find_server_address = BaseUrl + "/e/collection/listMy";
        favorites_delete_server_address = BaseUrl + "/e/collection/delete";
        favoriters_is_collected = BaseUrl + "/e/collection/find";
        third_part_login_server_address = BaseUrl + "/e/member/weiboLogin";
        SMS_send_verify_server_address = BaseUrl + "/e/member/sendCode";

        // 首页广告页接口
        news_top_images_server_address = BaseUrl + "/e/news/list";

        sdmjf_search_server_address = BaseUrl + "/e/ecd/query";

        zixingche = BaseUrl + "/e/bicycle/list";

        // 获取最近公交收藏

        bus_nearby_lines_keeps_server_address = BaseUrl + "/e/collection/listfind";


        receivePrizes = BaseUrl + "/e/shake/receive";


        // 错误日志记录
        APP_LOG_ADD_INTERFACE = BaseUrl + "/e/log/add";

        // These fields are declared below this method, but it can only run after class
        // initialization, so they already hold their load-time values and are simply overwritten.
        UPDATE_NICKNAME = BaseUrl + "/e/member/updateNickname";
        MODULE_CLICK_LOG = BaseUrl + "/e/index/module";
        VOTE_NEWS_LIST = BaseUrl + "/e/news/list";
        live_broadcast_channel_addresss = BaseUrl + "/e/channel/list?type=1";
        CULTURE_TITLE = BaseUrl + "/e/news/listWenHuaTypes";
        ILLEGAL_QUERY = BaseUrl + "/car/1.jsp";
        // The path has no leading slash here, so the result differs from SocialUrl at the top of
        // this method by one slash although both name the same path.
        SocialSecurityUrl = BaseUrl + "social/#/so/info";
    }

    /**
     * Static initializers run in textual order, so BaseUrl is already set when this and the fields
     * below are computed.
     */
    public static String UPDATE_NICKNAME = BaseUrl + "/e/member/updateNickname";

    // 模块点击日志
    public static String MODULE_CLICK_LOG = BaseUrl + "/e/index/module";


    //投票的接口
    public static String VOTE_NEWS_LIST = BaseUrl + "/e/news/list";

    //视频频道列表
    public static String VIDEO_LIST = TESTURL + "/e/channel/listChannel";

    //直播频道列表
    public static String live_broadcast_channel_addresss = BaseUrl + "/e/channel/list?type=1"; //直播频道

    //文化列别列表
    public static String CULTURE_TITLE = BaseUrl + "/e/news/listWenHuaTypes";

    public static String SCKEY = "scid";

    public static String theIMPw = "YOUR_IM_PASSWORD";
    public static String ILLEGAL_QUERY = BaseUrl + "/car/1.jsp";
    public static String SocialSecurityUrl = BaseUrl + "social/#/so/info";
    /**
     * A full fixed address on its own host, built from neither BaseUrl nor TESTURL, so a server
     * switch leaves it unchanged.
     */
    public static String Zgyouxian = "http://pay.cable-tv.example/fee/bank/pay1.action?method=app";
    /**
     * From here on, paths are joined to TESTURL with no leading slash. ChangeUrl does not rebuild
     * them, so they keep TESTURL's load-time value after a server switch.
     */
    public static String tvChannalLists = TESTURL + "e/channel/listVideoByChannel";
    public static String myOrdersUrl = TESTURL + "e/prize/getMyorder";
    public static String waitToGet = TESTURL + "e/shake/receive";
    public static String getShopDetaisl = TESTURL + "e/prize/getPrizeDetail";
    public static String getChannelMenu = TESTURL + "e/channel/getChannelMenu";
    public static String exchangegift = TESTURL + "e/member/exchange";
    public static String theShopRules = TESTURL + "e/prize/prizerule";
    /**
     * Reaches the same comment count path as comment_count_server_address, but on TESTURL.
     */
    public static String getTheNumComment = TESTURL + "e/comment/count";
    public static String getTheMasterDetails = TESTURL + "e/masteruser/findVideoByid";
    public static String thepublickey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGTH79Z9fmdV/XssxjfBUJTwPjNF3zbVfPbiazHs3D08afo1+ZlIabBIDjJE3XRahPELNlzlz3Fz+3a1wUyaft/Yx013y3l3zEUbgd9MgsoVFhvBcXXCJBDdgzOPYm+yzguT5H9CgzvYKkzSSgRHh4++nvoTZoqXGZz706HpX47QIDAQAB";
    /**
     * The value ends right after an empty service parameter, so the parameter carries something
     * only once a value is appended. Like Zgyouxian, it sits on its own host and ChangeUrl does
     * not touch it.
     */
    public static String theTrueNameCertificate = "https://uc.auth-portal.example/citywifi/toLoginPage?service=";

}
