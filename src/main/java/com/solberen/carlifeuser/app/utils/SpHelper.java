package com.solberen.carlifeuser.app.utils;

import android.content.Context;

import com.solberen.carlifeuser.mvp.model.entity.User;

public class SpHelper {

    private Context context;
    /**
     * Shared by all instances as an in-memory copy of the stored user.
     */
    public static User currentUser;
    public static String prefsName = "SpUtils";
    public static String tokenKey = "key_token";
    public static String loginStatusKey = "SAVE_LOGIN_STATUS";
    public static String locationKey = "location_value";
    public static String homePromotionDayKey = "home_promotion_day";
    public static String privacyPopUpsKey = "privacy_pop_ups";

    public static String userMemberKey = "user_member";
    public static String userMemberIdKey = "user_member_id";
    public static String userInfoKey = "user_info";
    public static String latitudeKey = "setLatitude";
    public static String longitudeKey = "setLongitude";

    private String httpUrlKey = "HTTP_URL";
    private String httpUrlHomeKey = "HTTP_URL_HOME";

    public net.grandcentrix.tray.a_2 tray;

    public SpHelper(Context context) {
        this.context = context;
        initTray(context);
    }

    /**
     * One instance per cache, keyed from prefsName; the first call creates and stores it, and
     * later calls reuse it.
     */
    public static SpHelper getInstance(Context context) {
        SpHelper spUtils = (SpHelper) com.jess.arms.c.a_2.c(context).i().a(com.jess.arms.b.a.c.d(prefsName));
        if (spUtils == null) {
            spUtils = new SpHelper(context);
            com.jess.arms.c.a_2.c(context).i().a(com.jess.arms.b.a.c.d(prefsName), spUtils);
        }
        return spUtils;
    }

    private void initTray(Context context) {
        // Guarded so the storage object is created at most once per instance.
        if (tray == null) {
            tray = new net.grandcentrix.tray.a_2(context);
        }
    }

    public void saveToken(String token) {
        tray.b(tokenKey, token);
    }

    public String getToken() {
        // A missing token reads as an empty string.
        return tray.a(tokenKey, "");
    }

    public int getHttpUrlIndex() {
        return tray.a(httpUrlKey, 0);
    }

    public void saveHttpUrlIndex(int index) {
        tray.b(httpUrlKey, index);
    }

    public int getHttpUrlHomeIndex() {
        return tray.a(httpUrlHomeKey, 0);
    }

    public void saveHttpUrlHomeIndex(int index) {
        tray.b(httpUrlHomeKey, index);
    }
    public void saveLoginStatus(boolean isLogin) {
        tray.b(loginStatusKey, isLogin);
    }

    public boolean isLoggedIn() {
        return tray.a(loginStatusKey, false);
    }

    public void removeKey(String key) {
        tray.e(key);
    }

    public void saveLocation(String code) {
        tray.b(locationKey, code);
    }

    public void saveHomePromotionDay(int day) {
        tray.b(homePromotionDayKey, day);
    }

    public int getHomePromotionDay() {
        return tray.a(homePromotionDayKey, 0);
    }

    public void markPrivacyPopUpsShown() {
        tray.b(privacyPopUpsKey, true);
    }

    public boolean isPrivacyPopUpsShown() {
        return tray.a(privacyPopUpsKey, false);
    }

    public void saveUserMember(String userMember) {
        tray.b(userMemberKey, userMember);
    }

    public String getUserMember() {
        // Missing member values read as "0", not empty.
        return tray.a(userMemberKey, "0");
    }

    public String getUserMemberId() {
        return tray.a(userMemberIdKey, "0");
    }

    public void saveUserMemberId(String userMemberId) {
        tray.b(userMemberIdKey, userMemberId);
    }

    public String getLocation() {
        return tray.a(locationKey, "500100");
    }

    public void saveUser(User user) {
        // Writes storage only; currentUser is left as is, so getUser keeps returning the cached
        // user while its mobile is non-empty.
        tray.b(userInfoKey, com.jess.arms.c.a_2.c(context).g().a(user));
    }

    public User getUser() {
        // Reloads from storage only when no user is cached or AppUtils.isNullOrEmpty holds for its
        // mobile.
        if (currentUser==null||AppUtils.isNullOrEmpty(currentUser.getMobile())) {
            String value = tray.a(userInfoKey, "");
            currentUser = com.jess.arms.c.a_2.c(context).g().a(value, User.class);
        }

        return currentUser;
    }

    public void saveLatitude(String lat) {
        tray.b(latitudeKey, lat);
    }
    public void saveLongitude(String lon) {
        tray.b(longitudeKey, lon);
    }

    public String getLatitude() {
        return tray.a(latitudeKey, "106.234532");
    }

    public String getLongitude() {
        return tray.a(longitudeKey, "30.153454");
    }
}
