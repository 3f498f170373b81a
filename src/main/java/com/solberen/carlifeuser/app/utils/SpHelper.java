/*
 * Persists token, login, location, member and user data in one Tray AppPreferences store, with
 * getters that return fixed defaults when a key is unset. getInstance keeps one SpHelper per app
 * component in the component's extras cache, under a keep key built from prefsName, so later calls
 * reuse the same store. The user is stored as Gson JSON and also held in the static currentUser,
 * which saveUser clears and getUser refills.
 */
package com.solberen.carlifeuser.app.utils;

import android.content.Context;

import com.solberen.carlifeuser.mvp.model.entity.User;

public class SpHelper {

    /**
     * Kept to reach the app component's Gson in saveUser and getUser.
     */
    private Context context;
    /**
     * Static, so every SpHelper instance shares the cached user.
     */
    public static User currentUser;
    /**
     * Also feeds the extras cache key in getInstance, so changing it changes where the instance is
     * cached.
     */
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

    /**
     * Private keys for two stored indices, each read with a default of 0.
     */
    private String httpUrlKey = "HTTP_URL";
    private String httpUrlHomeKey = "HTTP_URL_HOME";

    public net.grandcentrix.tray.AppPreferences tray;

    public SpHelper(Context context) {
        this.context = context;
        initTray(context);
    }

    public static SpHelper getInstance(Context context) {
        // Looks up the cached instance first; only on a miss is a new one built and stored, so the
        // first caller's context is the one kept.
        SpHelper spUtils = (SpHelper) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).extras().get(com.jess.arms.integration.cache.IntelligentCache.getKeyOfKeep(prefsName));
        if (spUtils == null) {
            spUtils = new SpHelper(context);
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).extras().put(com.jess.arms.integration.cache.IntelligentCache.getKeyOfKeep(prefsName), spUtils);
        }
        return spUtils;
    }

    private void initTray(Context context) {
        // The null check keeps an existing store if this runs again.
        if (tray == null) {
            tray = new net.grandcentrix.tray.AppPreferences(context);
        }
    }

    public void saveToken(String token) {
        tray.put(tokenKey, token);
    }

    public String getToken() {
        return tray.getString(tokenKey, "");
    }

    public int getHttpUrlIndex() {
        return tray.getInt(httpUrlKey, 0);
    }

    public void saveHttpUrlIndex(int index) {
        tray.put(httpUrlKey, index);
    }

    public int getHttpUrlHomeIndex() {
        return tray.getInt(httpUrlHomeKey, 0);
    }

    public void saveHttpUrlHomeIndex(int index) {
        tray.put(httpUrlHomeKey, index);
    }
    public void saveLoginStatus(boolean isLogin) {
        tray.put(loginStatusKey, isLogin);
    }

    public boolean isLoggedIn() {
        return tray.getBoolean(loginStatusKey, false);
    }

    /**
     * Removes any key by name; afterwards its getter returns the default.
     */
    public void removeKey(String key) {
        tray.remove(key);
    }

    public void saveLocation(String code) {
        tray.put(locationKey, code);
    }

    public void saveHomePromotionDay(int day) {
        tray.put(homePromotionDayKey, day);
    }

    public int getHomePromotionDay() {
        return tray.getInt(homePromotionDayKey, 0);
    }

    public void markPrivacyPopUpsShown() {
        tray.put(privacyPopUpsKey, true);
    }

    public boolean isPrivacyPopUpsShown() {
        return tray.getBoolean(privacyPopUpsKey, false);
    }

    public void saveUserMember(String userMember) {
        tray.put(userMemberKey, userMember);
    }

    /**
     * Unset member status and member id read as the string "0", not as empty.
     */
    public String getUserMember() {
        return tray.getString(userMemberKey, "0");
    }

    public String getUserMemberId() {
        return tray.getString(userMemberIdKey, "0");
    }

    public void saveUserMemberId(String userMemberId) {
        tray.put(userMemberIdKey, userMemberId);
    }

    /**
     * Location, latitude and longitude getters return fixed default strings when their keys are
     * unset.
     */
    public String getLocation() {
        return tray.getString(locationKey, "500100");
    }

    public void saveUser(User user) {
        // Writes storage and clears currentUser, so the next getUser reloads the stored user.
        tray.put(userInfoKey, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).gson().toJson(user));
        currentUser = null;
    }

    public User getUser() {
        // Reloads when nothing is cached or the cached user has no mobile; with nothing stored,
        // Gson parses the empty string to null, so getUser returns null and tries again on the
        // next call.
        if (currentUser==null||AppUtils.isNullOrEmpty(currentUser.getMobile())) {
            String value = tray.getString(userInfoKey, "");
            currentUser = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(value, User.class);
        }

        return currentUser;
    }

    public void saveLatitude(String lat) {
        tray.put(latitudeKey, lat);
    }
    public void saveLongitude(String lon) {
        tray.put(longitudeKey, lon);
    }

    public String getLatitude() {
        return tray.getString(latitudeKey, "30.153454");
    }

    public String getLongitude() {
        return tray.getString(longitudeKey, "106.234532");
    }
}
