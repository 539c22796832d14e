/*
 * Holds app-wide constants: view size ratios, request field and key names, status and type codes
 * for accounts, auth, orders, payments, messages and scenes, web page paths, and two helpers that
 * build folders under a shared external-storage root. The only values that can change are
 * AppUserDir, which is fixed once when the class loads, and the four scale ratios, which are not
 * final and can be reassigned by any caller. Codes come in separate families that reuse the same
 * numbers, so a value only has meaning next to the field it was read from.
 */
package com.torsano.oeshop.common;

import android.os.Environment;

import java.io.File;

public class Const {

    /**
     * Not final, so reassigning it changes the ratio for every later reader in the process.
     */
    public static float LIFEITEM_SIZE_SCALE = 0.357f;
    public static float TYPEAD_SIZE_SCALE_W = 0.68f;
    public static float TYPEAD_SIZE_SCALE = 0.333f;
    public static float BANNER_SIZE_SCALE = 0.533f;
    /**
     * Read once at class load from the external storage root and given a trailing slash so folder
     * names can be appended; for example, a root of /storage/emulated/0 gives
     * /storage/emulated/0/torsano/.
     */
    public static final String AppUserDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/torsano/";

    /**
     * Returns AppUserDir plus crop/, creating any missing parent folders first. The path ends in a
     * slash so file names can be appended, and it is returned whether or not mkdirs succeeded.
     */
    public static String getCropedImageDir(){
        String dir = AppUserDir + "crop/";
        File dirFile  = new File(dir);
        if(! dirFile.isDirectory()){
            dirFile.mkdirs();
        }
        return dir;
    }


    /**
     * Follows the same pattern as the crop folder, for imgcache/ under AppUserDir. Once the folder
     * exists, later calls only repeat the isDirectory check.
     */
    public static String getCacheImageDir(){
        String dir = AppUserDir + "imgcache/";
        File fileDir = new File(dir);
        if(! fileDir.isDirectory()){
            fileDir.mkdirs();
        }
        return dir;
    }


    /**
     * Account states are shorts cast from int literals, so comparing them with an int field widens
     * them without loss.
     */
    public static final short ACCOUNT_STATE_BLACK = (short) 0;// 黑名单
    public static final short ACCOUNT_STATE_REGISTED = (short) 1;// 注册用户
    public static final short ACCOUNT_STATE_NONE = (short) 2;// 未注册


    /**
     * Membership roles, also shorts. The numbers do not follow the meaning in any order (ADMIN is
     * 12 and OLD_PHONE is 99), so they cannot be treated as a ranked range.
     */
    public static final short AUTH_MYHOUSE_IS_PRED_FAMILY = (short) 5;// 已认证家庭成员
    public static final short AUTH_MYHOUSE_IS_PRED_RENTER = (short) 4;// 已认证租户
    public static final short AUTH_MYHOUSE_IS_FAMILY = (short) 3;// 家庭成员
    public static final short AUTH_MYHOUSE_IS_OWNER = (short) 2;// 业主
    public static final short AUTH_MYHOUSE_IS_TENANT = (short) 1;// 租户
    public static final short AUTH_MYHOUSE_IS_ADMIN = (short) 12;// 管理员
    // 带获取验证码的
    public static final short AUTH_MYHOUSE_IS_FAMILY_GET_SMS = (short) 7;// 家庭成员（后面需获取验证码）角色
    public static final short AUTH_MYHOUSE_IS_RENTER_GET_SMS = (short) 6;// 租户（后面需获取验证码）角色
    // 带短信 或 人脸的
    public static final short AUTH_MYHOUSE_IS_FAMILY_AUTH_WITH_SMS = (short) 9;//team type  家庭成员(后面短信)角色
    public static final short AUTH_MYHOUSE_IS_RENTER_AUTH_WITH_SMS = (short) 8;//team type  租户(后面短信)角色
    public static final short AUTH_MYHOUSE_IS_OLD_PHONE = (short) 99;// 更改手机号认证
    public static final short AUTH_MYHOUSE_IS_STAFF = (short) 13;// 属于物业 但不在认证服务 例如工程部等
    // 带人脸的
    public static final short AUTH_MYHOUSE_IS_POLICE_RENDER = (short) 14;//team type 成员（后面人脸）角色
    public static final short AUTH_MYHOUSE_IS_POLICE_FAMILY = (short) 15;//team type 成员（后面人脸）角色

    /**
     * 带人脸功能的代码
     */
    public static final int AUTH_APPROVAL_POLIC_RENDER = 14;// 成员（后面人脸）角色
    /**
     * These int codes 14 and 15 hold the same numbers as the short role codes POLICE_RENDER and
     * POLICE_FAMILY above, so a value that matches one pair also matches the other after widening.
     */
    public static final int AUTH_APPROVAL_POLIC_FAMILY = 15;// 家庭成员（后面人脸）角色

    /**
     * Approval codes range from 0 to 105 and overlap: OWNER and BUSINESS_ALLOW are both 1, so a
     * bare 1 is ambiguous unless the field that carried it is known.
     */
    public static final int AUTH_APPROVAL_OWNER_SUBMIT = 13;// 物业编辑刷卡
    public static final int AUTH_APPROVAL_MODIFY_TIME = 105;// 修改日期
    public static final int AUTH_APPROVAL_BUSINESS_MYSELF = 104;// 业委与物业同级审批
    public static final int AUTH_APPROVAL_BUSINESS_CANCER_PRIORITY = 103;// 可视对讲与刷卡同级由少数服从多数决策

    public static final int AUTH_APPROVAL_BUSINESS_VIDEOPHONE_PRIORITY = 102;// 多数服从可视对讲决策
    public static final int AUTH_APPROVAL_BUSINESS_UNDO = 40;// 认证中的撤销

    /**
     * OWNER 1, MANAGER 3 and OK 5 hold the same numbers as HOUSE_STATUS_WAIT_OWNER, WAIT_MANAGER
     * and APPLY_SUCCESSED further down.
     */
    public static final int AUTH_APPROVAL_OK = 5;// 审核通过
    public static final int AUTH_APPROVAL_OWNER = 1;// 业主审核
    public static final int AUTH_APPROVAL_MANAGER = 3;// 物业审核
    public static final int AUTH_APPROVAL_BUSINESS_DELETE = 0;// 删除
    public static final int AUTH_APPROVAL_BUSINESS_ALLOW = 1;// 审核通过
    public static final int AUTH_APPROVAL_BUSINESS_REFUSE = 2;// 拒绝通过

    public static final String THIRD_BAOYU_ACCOUNT = "account";
    public static final String THIRD_BAOYU_PASSWORD = "password";

    public static final int MillisecondsMultiFactor = 1000;
    public static final int DurationToClose = 800;
    public static final int DurationToCloseHeader = 800;
    public static final float Resistance = 1.7f;
    public static final float RatioOfHeaderHeightToRefresh = 1.2f;

    /**
     * Host strings have a module.page shape with a dot between the two parts. They match only as
     * exact, case-sensitive strings, so shopGoodsList differs from shopgoodslist.
     */
    public static final String HOST_LIFE_ACTIVITYLIST = "life.activitylist";
    public static final String HOST_HOME_SHOPGOODSLIST = "home.shopGoodsList";
    public static final String HOST_HOME_NEARBYSHOPSDETAIL = "home.nearbyShopsDetail";
    public static final String HOST_HOME_NEARBYGOODSDETAIL = "home.nearbyGoodsDetail";
    public static final String HOST_HOME_HOTNEWSPAGE = "home.hotNewsPage";
    public static final String HOST_HOME_SINGLEPAGE = "home.singlePage";
    public static final String HOST_HOME_SHOPGOODSDEATIL = "home.shopGoodsDeatil";
    public static final String HOST_YIHAOSHEQU_AUTOLOGIN = "yihaoshequ.autoLogin";

    public static final String SORT_NEARBY = "nearby"; //附近
    public static final String SORT_ENDTIME = "endTime"; //即将结束
    public static final String SORT_NEW = "new";//最新
    public static final String SORT_MAXREAD = "maxRead";//最火

    /**
     * 推送消息码
     */
    public static final String ALL_MSG = "0";//全部消息
    public static final String UNIT_MSG = "1";//物业
    public static final String SYSTEM_MSG = "2";//系统公告
    public static final String ACTIVITY_MSG = "3";//社区活动
    public static final String ORDER_MSG = "4";//订单消息
    public static final String ANSWER_MSG = "5";//您有新的答复  后续 用户相关
    /**
     * Codes are strings, so "11" is its own value and not "1" with a suffix, and string order
     * places it before "2".
     */
    public static final String FEEDBACK_MSG = "11";//您有新的答复  （12-17）
    public static final String SHARE_HI_HTML_KEY= "type";//跳转hihtml
    public static final String SHARE_HI_HTML_VALUE= "activitylist";//跳转hihtml


    /**
     * Integer result codes, separate from the string API_CODE values further down; compare these
     * only with int fields.
     */
    public static final int OKCODE = 22000;
    public static final int wait_audit_RentCode = 24120;
    public static final int NO_DATA_CODE = 24041;
    public static final int NO_DATA_CODE_CAR = 24127;

    /**
     * The string value is what gets looked up, so changing a value loses access to anything keyed
     * by the old string, while renaming the constant does not.
     */
    public static final String SignField = "sign";
    public static final String KEY_LOGIN_TEL = "login_tel";
    public static final String KEY_START_PAGE = "start_page";
    public static final String KEY_ELEVATOR_TEMP = "elevator_temp";
    public static final String KEY_ELEVATOR_USER = "elevator_user";
    public static final String KEY_ELEVATOR_UNIT = "elevator_unit";
    public static final String LOGIN_ACTION = "talleno.login.update";
    public static final String LOADING_CLOSE_ACTION = "talleno.loading.close";
    public static final String GETHOUSE_SUCCESS_ACTION = "talleno.gethouse.success";
    public static final String LOGIN_SUCCESS = "talleno.login.success";
    public static final String PERMISSION_CHANGE_ACTION = "talleno.permission.change";// 家庭成员类型改变action
    public static final String REPICK_DELAY_TIME_MILIIS = "repick_delay_time_millis";// 重新请求最近车辆定时，单位毫秒

    public static final String FIELD_VERSION = "v";
    public static final String FIELD_TID = "ttid";

    public static final String TID_ANDROID = "1";// 终端来源  1安卓端 2IOS 3WEb

    // 上传凭证业务类型
    public static final String UPLOAD_TOKEN_BIZ_COMMON = "common";
    public static final String UPLOAD_TOKEN_BIZ_COMMONIMAYJ = "commonImgyj";
    public static final String UPLOAD_TOKEN_BIZ_EVALUATE = "evaluate";
    public static final String UPLOAD_TOKEN_BIZ_PARKIMG = "parkImg";
    public static final String UPLOAD_TOKEN_BIZ_VIDEO = "video";

    public static final String ID_CARD = "id_card";
    public static final String NET_IP = "net_ip";
    public static final String FEATURE_COUNT = "feature_count";
    public static final String VOICE_ICON_STATUS = "voice_icon_status";
    public static final String SHOW_ID_CARD_TIPS = "show_id_card_tips";

    public static final int UserHeaderSize = 200;

    public static final int FAMILY_PAGE_SIZE = 6;

    /**
     * Sale types 1 to 4 and the sort codes 1 to 3 below share numbers, so SALE_SPECIAL and
     * SORT_TOGE are both 1.
     */
    public static final int SALE_SPECIAL = 1;
    public static final int SALE_MINUS = 2;
    public static final int SALE_GIFT = 3;
    public static final int SALE_PLAY = 4;
    public static final int SORT_TOGE = 1;
    public static final int SORT_SALE = 2;
    public static final int SORT_PRICE = 3;

    /**
     * Application requirement codes run from 1 to 5 plus 7; no constant in this group holds 6.
     */
    public static final int APP_APPLY_NAME_OR_POLICE = 5;

    public static final int APP_REQUIRED_CARDID_CARDIDPIC = 1;// 需要身份证号和身份证照
    public static final int APP_APPLY_ONLY_NAME = 2;// 仅需要姓名
    public static final int APP_APPLY_NAME_OR_SMS = 3;// 姓名和短信
    public static final int APP_APPLY_NAME_OR_PHOTO = 4;// 姓名和照片
    public static final int APP_APPLY_NAME_OR_SMS_OR_REAL_NAME = 7;



    /**
     * 业主认证相关
     */
    public static final int PROGRESS_STATUS_STEP2 = 1;//正在审核
    /**
     * The step names run one ahead of their values: STEP2 is 1, STEP3 is 2 and STEP4 is 3.
     */
    public static final int PROGRESS_STATUS_STEP3 = 2;//审核通过
    public static final int PROGRESS_STATUS_STEP4 = 3;//审核不通过



    /**
     * Payment states are the strings "2" and "0"; no constant here holds "1".
     */
    public static final String PAY_COMPLETE = "2";//支付完成状态
    public static final String PAY_UNCOMPLETE = "0";//创建订单状态


    // 用户类型
    public enum HouseStatus {
        OWN, NOTHING, WATTING// 业主 未认证 审核中
    }

    ;

    public static final int SHOP_SIGN = 1;//商城标识
    public static final int PROPERTY_SIGN = 0;//物业标识

    //跳转webview界面
    public static final String SEND_PACKET = "sendPacket.html?xid=";
    /**
     * Page paths end with ?xid= so the caller appends the id directly; for example, INTO_DETAIL
     * plus 42 gives intoDetail.html?xid=42.
     */
    public static final String SEND_PACKETDETAIL = "sendPacketDetail.html?xid=";
    public static final String INTO_DETAIL = "intoDetail.html?xid=";
    public static final String SCAN_CODE = "scanCodeList.html?xid=";
    //积分化，余额
    public static final String INDEX_MYWALLET = "index_mywallet.html?xid=";
    /**
     * Date pattern in which HH means a 24-hour clock; a formatted value is 19 characters long for
     * four-digit years.
     */
    public static final String NORMAL_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final int INPUT_TYPE = 2;
    public static final int SCANER_TYPE = 1;
    //商城订单状态参数
    public static final String ORDER_STATUS_COMPLETE = "7";

    /**
     * ORDER_STATUS_COMPLETE, FOUNT_ORDER_STATUS_COMPLETE and SURE_RECEVICE_STATUS all hold "7", so
     * equals cannot tell them apart.
     */
    public static final String FOUNT_ORDER_STATUS_COMPLETE = "7";
    public static final String CANCEL_ORDER_STATUS = "2";
    public static final String SURE_RECEVICE_STATUS = "7";

    /**
     * PAY_STATUS runs from 1 to 4 and FOUND_PAY from 1 to 3, and the same number means a different
     * stage in each set: 2 is SHIP in one and FINISH in the other.
     */
    public static final int PAY_STATUS_PAYMENT = 1;
    public static final int PAY_STATUS_SHIP = 2;
    public static final int PAY_STATUS_RECEIVE = 3;
    public static final int PAY_STATUS_HISTORY = 4;


    //商城查询订单查询状态
    public static final int FOUND_PAY_PAYMENT = 1;
    public static final int FOUND_PAY_FINISH = 2;
    public static final int FOUND_PAY_HISTORY = 3;


    /**
     * These hold the same numbers as the AUTH_APPROVAL owner, manager and OK codes, leaving 2 and
     * 4 unused between them.
     */
    public static final int HOUSE_STATUS_WAIT_OWNER = 1;
    public static final int HOUSE_STATUS_WAIT_MANAGER = 3;
    public static final int HOUSE_STATUS_APPLY_SUCCESSED = 5;

    public static final String SCHEME_OUT = "com.yihaoshequ";//自定义scheme

    // -- 订单状态 --
    /** 未完成订单 */
    public static final String ORDER_TYPE_TAIL = "1";
    /** 定金订单 */
    public static final String ORDER_TYPE_DEPOSIT = "2";

    //服务基本用语
    public static final String SERVICE_BASE = "base";
    //服务商圈
    public static final String SERVICE_SHOP = "shop";
    //服务生活信息
    public static final String SERVICE_LIFE = "life";
    //物业服务
    public static final String SERVICE_PROPERTY = "property";

    //微信AppId
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * String codes compared with equals, unlike the int OKCODE family above; "200" and 200 never
     * match each other.
     */
    public static final String API_CODE_SUCCESS = "200";//接口调用成功
    public static final String API_CODE_UNAUTH = "403";//token失效


    /**
     * The host has no trailing slash, and each path begins with a slash and ends in ?, so
     * HOME_SQ_HOST plus HOME_SQ_SOCIAL_SERVICE ends in /Community/sqfw.aspx? and is ready for
     * query parameters.
     */
    public static final String HOME_SQ_HOST = "http://community.example/weixin/Community";
    public static final String HOME_SQ_SMART_GCD = "/sqdj.aspx?";
    public static final String HOME_SQ_SOCIAL_SERVICE = "/sqfw.aspx?";

    public static final int CASH_CARD = 1;
    public static final int SALE_CARD = 2;
    public static final int FEEL_CARD = 4;


    public static final int GET_ZENLAVEX_ACOUNT_TYPE = 1;
    public static final int GET_XM_ACOUNT_TYPE = 2;
    public static final int GET_GW_ACOUNT_TYPE = 3;

    public static final int SHOW_CODE = 1;
    public static final int HIDE_CODE = 0;

    // 物业缴费
    /**
     * 未缴费 状态码
     */
    public static final int PROPERTY_FEE_TYPE_NOPAY = 0;
    /**
     * 欠费状态码
     */
    public static final int PROPERTY_FEE_TYPE_EXPIRE = 2;

    public static final int SUBJECT_SHOOT = 1;
    public static final int SUBJECT_REPAIR = 2;
    public static final int SUBJECT_COMPLAINT = 3;
    public static final int SUBJECT_NEWS = 5;
    public static final int SUBJECT_HOT_LINE = 6;

    // 场景类型
    public static final int SCENETYPE_DEFAULT = 0;
    public static final int SCENETYPE_LIGHT_ON = 1;
    public static final int SCENETYPE_LIGHT_OFF = 2;
    public static final int SCENETYPE_MEAL = 3;
    public static final int SCENETYPE_METTING = 4;
    public static final int SCENETYPE_LEFT_HOME = 5;
    public static final int SCENETYPE_GET_UP = 6;
    public static final int SCENETYPE_SLEEPING = 7;
    public static final int SCENETYPE_RELEX = 8;
    public static final int SCENETYPE_VIDEO = 9;
    public static final int SCENETYPE_GAME = 10;
    public static final int SCENETYPE_BACK_HOME = 11;

    // 电梯状态
    public static final int STATE_LIFT_NONE = 0;//无电梯
    public static final int STATE_LIFT_WAIT = 1;//等待中
    public static final int STATE_LIFT_DOING = 2;//到达中


}
