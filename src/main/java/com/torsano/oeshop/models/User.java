/*
 * Holds the signed-in user's profile and manages one cached copy of it, Ins, backed by the
 * per-user preferences from UserSession.getPrefs. getIns builds Ins from those preferences on its
 * first call and returns the same object after that. saveUser makes the given object the new Ins
 * and writes its fields back. saveIdentityInfo writes only the identity and face fields, and
 * mirrors them into Ins if it is loaded. clearUserMsg nulls the stored fields, drops Ins and keeps
 * the phone number in DataCache. Preferences changed by other code are not seen through getIns
 * until Ins is replaced or cleared.
 */
package com.torsano.oeshop.models;

import android.app.NotificationManager;
import android.content.Context;

import com.lib.funsdk.support.utils.StringUtils;
import com.torsano.cbase.http.BaseModel;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;

public class User extends BaseModel {

    /**
     * Preference key for the int face-recording permission, shared by getIns, saveUser,
     * saveIdentityInfo and clearUserMsg.
     */
    public static final String KEY_RECORD_FACE_AUTH = "recordFaceAuth";
    /**
     * Cached instance. It is null until the first getIns, replaced by saveUser, and set back to
     * null by clearUserMsg so the next getIns reloads from preferences.
     */
    static User Ins;

    public String content;
    private String tel;
    private String image;
    private String realName;
    private String nickName;
    /**
     * content, address, areaId, isVerification, isImeiExist, inviteCode and isAdSponsorUser are
     * never read from or written to preferences here. They exist only on the object they were set
     * on.
     */
    private String address;
    private String userId;
    private String rankPoints; //成长值

    private String xid;
    private String areaId; // 这个居然是小区ID
    /**
     * Filled by getIns from userCache.getDid() rather than from a string key. saveUser does not
     * write it back.
     */
    private String did;
    // 跟用户相关，
    private String sex;
    private String name;
    private String pid;//物业平台ID
    private String userMoney;
    private String faceStatus;//	认证状态 0：未认证，1：已认证，2：认证中，3：认证失败
    private String identityCard;//	身份证号
    /**
     * Boxed Long, so it is null on a new object until set. getIns always gives the cached copy a
     * value.
     */
    private Long faceTime;//	认证时间

    public String faceUrl;     // 人脸照片
    public String nation;      // 民族
    public String nativePlace; // 籍贯
    public String idCardFrontUrl; // 身份证
    public String idCardBackUrl;

    public static final int PERMISSION_UNGRANTED_TO_INPUT_FACE = 0;    //未授权录入人训
    public static final int PERMISSION_GRANTED_TO_INPUT_FACE = 1;      //已授权录入人训
    /**
     * New objects start as granted, and clearUserMsg stores granted again, so a logged-out device
     * reports permission as granted.
     */
    public int recordFaceAuth = PERMISSION_GRANTED_TO_INPUT_FACE;   //录入人脸授权 0：未授权， 1： 授权

    public int isAdSponsorUser;   // 是否是广告员
    public String inviteCode;   // 邀请码

    public int getRecordFaceAuth() {
        return recordFaceAuth;
    }

    public void setRecordFaceAuth(int recordFaceAuth) {
        this.recordFaceAuth = recordFaceAuth;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    private String isVerification;//	是否是业主	string
    private String isImeiExist;// 是否是管理员

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the preferences on every call but uses them only when Ins is null. The first call
     * copies each stored field into a new User, so later changes to the same keys made outside
     * this class are not picked up.
     */
    public static User getIns(Context c) {
        AppPreferences userCache = UserSession.getPrefs(c);
        if (Ins == null) {
            Ins = new User();
            Ins.setTel(userCache.getStringPref("tel"));
            Ins.setXid(userCache.getStringPref("xid"));
            Ins.setImage(userCache.getStringPref("image"));
            Ins.setRealName(userCache.getStringPref("realName"));
            Ins.setNickName(userCache.getStringPref("nickName"));
            Ins.setUserId(userCache.getStringPref("userId"));
            Ins.setSex(userCache.getStringPref("sex"));
            Ins.setName(userCache.getStringPref("name"));
            Ins.setPid(userCache.getStringPref("pid"));
            String rankPoints = userCache.getStringPref("rankPoints");
            // A missing or empty balance becomes "0". For example, stored "" gives rankPoints "0",
            // while stored "300" stays "300". userMoney below follows the same rule.
            if (rankPoints == null || rankPoints.equals("")) {
                rankPoints = "0";
            }
            Ins.setRankPoints(rankPoints);
            String userMoney = userCache.getStringPref("userMoney");
            if (userMoney == null || userMoney.equals("")) {
                userMoney = "0";
            }
            Ins.setUserMoney(userMoney);
            Ins.setFaceStatus(userCache.getStringPref("faceStatus"));
            // A stored value that StringUtils.isStringNULL flags becomes 0L. Any other value goes
            // to Long.parseLong, which throws NumberFormatException if it is not a whole number,
            // for example "12.5".
            Ins.setFaceTime(StringUtils.isStringNULL(userCache.getStringPref("faceTime")) ? 0L : Long.parseLong(userCache.getStringPref("faceTime")));
            Ins.setIdentityCard(userCache.getStringPref("identityCard"));
            Ins.setFaceUrl(userCache.getStringPref("faceUrl"));
            // getIntPref supplies the value here, so whatever it returns for an unset key replaces
            // the granted default.
            Ins.setRecordFaceAuth(userCache.getIntPref(KEY_RECORD_FACE_AUTH));
            Ins.setNativePlace(userCache.getStringPref("nativePlace"));
            Ins.setNation(userCache.getStringPref("nation"));
            Ins.setIdCardFrontUrl(userCache.getStringPref("idCardFrontUrl"));
            Ins.setIdCardBackUrl(userCache.getStringPref("idCardBackUrl"));
            Ins.setDid(userCache.getDid());
        }
        return Ins;
    }

    /**
     * Sets the values on the instance returned by getIns, then saves that instance, which stays
     * Ins. A double is stored with a decimal point: userMoney 10 becomes "10.0",
     * rankPoints 300 becomes "300".
     */
    public void saveUserBalance(Context c, double userMoney, long rankPoints, long growthPoint) {
        User user = User.getIns(c);
        user.setUserMoney(userMoney + "");
        user.setRankPoints(rankPoints + "");
        // saveUser writes every persisted field of the cached user, not only the two changed here,
        // and keeps that user as Ins.
        user.saveUser(c);
    }

    /**
     * Sets Ins to this before writing, so a freshly parsed User becomes the cached one and getIns
     * returns it from now on. did and the fields that live only on the object are not written.
     */
    public void saveUser(Context c) {
        Ins = this;
        AppPreferences userCache = UserSession.getPrefs(c);
        userCache.setStringPref("tel", tel);
        // The phone number is written under both "tel" and "curTel". clearUserMsg nulls neither
        // key itself.
        userCache.setStringPref("curTel", tel);
        userCache.setStringPref("xid", xid);
        userCache.setStringPref("image", image);
        userCache.setStringPref("realName", realName);
        userCache.setStringPref("nickName", nickName);
        userCache.setStringPref("userId", userId);
        userCache.setStringPref("sex", sex);
        userCache.setStringPref("name", name);//用户真实姓名
        userCache.setStringPref("rankPoints", rankPoints + ""); // 成长值
        userCache.setStringPref("userMoney", userMoney + "");
        userCache.setStringPref("pid", pid);
        userCache.setStringPref("faceStatus", faceStatus);
        userCache.setStringPref("faceTime", String.valueOf(faceTime));
        userCache.setStringPref("identityCard", identityCard);
        userCache.setStringPref("faceUrl", faceUrl);
        userCache.setIntPref(KEY_RECORD_FACE_AUTH, recordFaceAuth);
        userCache.setStringPref("nativePlace", nativePlace);
        userCache.setStringPref("nation", nation);
        userCache.setStringPref("idCardFrontUrl", idCardFrontUrl);
        userCache.setStringPref("idCardBackUrl", idCardBackUrl);
    }

    /**
     * 清除用户信息
     */
    public static void clearUserMsg(Context c, boolean isPush) {
        AccessServiceLauncher.setPushEnabled(isPush);
        // The phone number is read before anything is cleared, because getIns may still have to
        // load Ins from preferences, and once the keys are nulled and Ins is dropped that number
        // would be lost. It is put back into DataCache under "login_tel" at the end, so it
        // outlasts the logout.
        String tel = User.getIns(c).getTel();
        AppPreferences userCache = UserSession.getPrefs(c);
        userCache.clearLoginState();
        userCache.setStringPref("chooseFeebiHouseId", null);
        userCache.setStringPref("xid", null);
        userCache.setStringPref("image", null);
        userCache.setStringPref("realName", null);
        userCache.setStringPref("nickName", null);
        userCache.setStringPref("userId", null);
        userCache.setStringPref("sex", null);
        userCache.setStringPref("name", null);
        userCache.setStringPref("rankPoints", null);
        userCache.setStringPref("userMoney", null);
        userCache.setBooleanPref("eleScreenPro", false);
        userCache.setCountInfo(null);
        userCache.setIconMessageCount(null);
        userCache.setLastSolrinorUid(null);
        userCache.setStringPref("faceStatus", null);
        userCache.setStringPref("identityCard", null);
        userCache.setStringPref("faceTime", null);
        userCache.setStringPref("faceUrl", null);
        userCache.setStringPref("nativePlace", null);
        userCache.setStringPref("nation", null);
        userCache.setStringPref("idCardFrontUrl", null);
        userCache.setStringPref("idCardBackUrl", null);
        userCache.setStringPref("getAccessToken", null);
        userCache.setStringPref("pref_face_url", null);
        // The face-recording permission is reset to granted, not removed, which matches the
        // default of a new User.
        userCache.setIntPref(KEY_RECORD_FACE_AUTH, PERMISSION_GRANTED_TO_INPUT_FACE);
        userCache.setPushConfig(false);
        // Dropped after the preferences are cleared, so the next getIns builds a fresh User from
        // the emptied keys.
        Ins = null;
        DataCache cache = DataCache.getInstance(c);
        cache.remove("elevator_user");
        cache.remove("elevator_unit");
        cache.remove("elevator_temp");
        // The old entry is removed and then replaced with whatever getTel returned at the start of
        // this method.
        cache.remove("login_tel");
        cache.put("login_tel", tel);

        // Any exception while fetching the notification service or cancelling notifications is
        // printed and swallowed. The clearing already done above stands, and the caller sees no
        // error.
        try {
            NotificationManager notifier = (NotificationManager) c.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            notifier.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null user. It writes the identity and face fields to preferences, then
     * copies them into Ins only if Ins is already loaded; if it is not, the next getIns reads them
     * from preferences instead. Other profile fields, such as tel or nickName, are left alone.
     */
    public static void saveIdentityInfo(Context c, User user) {
        if (user != null) {
            AppPreferences userCache = UserSession.getPrefs(c);
            userCache.setStringPref("sex", user.getSex());
            userCache.setStringPref("realName", user.getRealName());
            userCache.setStringPref("nativePlace", user.getNativePlace());
            userCache.setStringPref("identityCard", user.getIdentityCard());
            userCache.setStringPref("idCardFrontUrl", user.getIdCardFrontUrl());
            userCache.setStringPref("idCardBackUrl", user.getIdCardBackUrl());
            userCache.setStringPref("faceUrl", user.getFaceUrl());
            userCache.setStringPref("faceStatus", user.getFaceStatus());
            userCache.setStringPref("faceTime", user.getFaceTime() + "");
            userCache.setIntPref(KEY_RECORD_FACE_AUTH, user.getRecordFaceAuth());

            if (Ins != null) {
                Ins.setSex(user.getSex());
                Ins.setRealName(user.getRealName());
                Ins.setNativePlace(user.getNativePlace());
                Ins.setIdentityCard(user.getIdentityCard());
                Ins.setIdCardFrontUrl(user.getIdCardFrontUrl());
                Ins.setIdCardBackUrl(user.getIdCardBackUrl());
                Ins.setRecordFaceAuth(user.getRecordFaceAuth());
                Ins.setFaceUrl(user.getFaceUrl());
                Ins.setFaceTime(user.getFaceTime());
                Ins.setFaceStatus(user.getFaceStatus());
            }
        }
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsVerification() {
        return isVerification;
    }

    public void setIsVerification(String vcation) {
        this.isVerification = vcation;
    }


    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsImeiExist() {
        return isImeiExist;
    }

    public void setIsImeiExist(String isImeiExist) {
        this.isImeiExist = isImeiExist;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    /**
     * 这个居然是小区Id
     */
    @Deprecated
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRankPoints() {
        return rankPoints;
    }

    public void setRankPoints(String rankPoints) {
        this.rankPoints = rankPoints;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(String faceStatus) {
        this.faceStatus = faceStatus;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    /**
     * May return null on a User whose faceTime was never set, such as one not built by getIns.
     */
    public Long getFaceTime() {
        return faceTime;
    }

    public void setFaceTime(Long faceTime) {
        this.faceTime = faceTime;
    }
}
