/*
 * Static helpers shared by screens and session code, covering views, text spans, hashing, device
 * queries, map navigation and the login lifecycle. onLoginSuccess stores the token and login flag
 * through SpHelper, binds the push account, tags crash reports and analytics, and then calls
 * refreshMemberInfo. refreshMemberInfo reads that flag and saves the member fields returned by the
 * server. logoutPush removes those same keys and unbinds push, so a later refreshMemberInfo sends
 * no request. Many helpers resolve their Context from AppManager's current activity, so they rely
 * on an activity being in the foreground.
 */
package com.solberen.carlifeuser.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.api.UserApi;
import com.solberen.carlifeuser.mvp.model.entity.BaseResponse;
import com.solberen.carlifeuser.mvp.model.entity.NoResult;
import com.solberen.carlifeuser.mvp.ui.activity.MembershipCardActivity;
import com.solberen.carlifeuser.mvp.ui.fragment.EFragment;
import com.solberen.carlifeuser.mvp.ui.widget.CustomDecoration;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AppUtils {

    /**
     * Draws the drawable onto a new bitmap of its intrinsic size. It uses ARGB_8888 unless the
     * drawable reports itself fully opaque, in which case it uses the smaller RGB_565. The
     * drawable needs a positive intrinsic width and height, because createBitmap rejects sizes of
     * zero or less.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw; otherwise the drawable paints into whatever bounds
        // it already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shared by every caller in the process, so a tap on one view is measured against the last tap
     * anywhere.
     */
    private static long lastClickTime;
    private static long clickIntervalMillis = 2000;

    /**
     * Returns true when no more than 600 ms of uptime have passed since the previous call. The
     * timestamp is updated on every call, including calls that return true, so taps 500 ms apart
     * keep returning true indefinitely. On the first call lastClickTime is 0, so the result is
     * false once the device has been up for more than 600 ms.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 600) {
            return true;
        }
        return false;
    }

    public static boolean isValidString(String text) {
        // Trims and lowercases before comparing, so "  ", "null" and " NULL " all count as
        // invalid, while "0" is valid.
        return text != null && !"".equals(text.trim()) && !"null".equals(text.trim().toLowerCase());
    }

    public static boolean isNullOrEmpty(String text) {
        // Unlike isValidString this does not trim and is case-sensitive: "null" returns true but "
        // " and "NULL" return false. The null check comes before text.length(), so a null argument
        // returns true instead of throwing.
        return "".equals(text) || null == text || 0 == text.length() || "null".equals(text);
    }

    public static String getSdkVersion() {
        String sdkVersion = Build.VERSION.SDK_INT + "";
        return sdkVersion;
    }

    /**
     * Returns the digest as 32 lowercase hex characters, or null if the MD5 algorithm is
     * unavailable. text must not be null.
     */
    public static String md5(String text) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        char[] chars = text.toCharArray();
        byte[] bytes = new byte[chars.length];

        for (int i = 0; i < chars.length; i++) {
            // Each char is narrowed to its low 8 bits, so ASCII input hashes exactly like its
            // ASCII bytes.
            bytes[i] = (byte) chars[i];
        }

        byte[] md5 = digest.digest(bytes);

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5.length; i++) {
            int val = ((int) md5[i]) & 0xff;
            // Pads single-digit bytes so every byte takes two characters, e.g. 0x0a becomes "0a"
            // and not "a".
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 添加列表分割线
     *
     * @param mContext
     * @param recyclerView
     */
    public static void addLineDecoration(Context mContext, RecyclerView recyclerView) {
        // Adds a new decoration on each call, so calling this twice on one list draws each divider
        // twice.
        recyclerView.addItemDecoration(new CustomDecoration(ContextCompat.getDrawable(mContext,
                R.drawable.rec_line)));
    }

    /**
     * 登录成功后，进行的操作
     * @param mContext
     * @param userToken
     * @param account
     * @param isWeChat
     */
    public static void onLoginSuccess(Context mContext, String userToken, final String account, boolean isWeChat){
        // Both values must be saved before refreshMemberInfo runs at the end, because that method
        // checks the stored login flag and otherwise skips the member request.
        SpHelper.getInstance(mContext).saveLoginStatus(true);
        SpHelper.getInstance(mContext).saveToken(userToken);
        final String mobile = account;
        //绑定阿里云推送
        PushServiceFactory.getCloudPushService().bindAccount(mobile, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                timber.log.Timber.d("阿里云推送= " + s + " mobile= " + mobile);
            }

            @Override
            public void onFailed(String s, String s1) {
                timber.log.Timber.d("阿里云推送= " + s + " s1= " + s1);
            }
        });
        EFragment.needRefresh = true;
        //腾讯Bugly用户设置
        CrashReport.putUserData(mContext, "token", userToken);
        //友盟登录统计
        if(isWeChat){
            MobclickAgent.onProfileSignIn("wx", account);
        }else {
            MobclickAgent.onProfileSignIn(account);
        }

        refreshMemberInfo();
    }


    /**
     * 已登录时刷新会员信息
     */
    public static void refreshMemberInfo(){
        // Skips the request when getCurrentActivity() yields null or the stored login flag is false, which is the
        // case after logoutPush.
        if(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity() != null && SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).isLoggedIn()){
            // The service call and the error handler are both resolved from the current activity's
            // app component, so errors are routed to the shared rxErrorHandler.
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity())
                    .repositoryManager()
                    .obtainRetrofitService(UserApi.class)
                    .getPlatformMember()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager
                            .getAppManager().getCurrentActivity()).rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            // The subscriber is raw, so onNext receives Object and casts it to the
                            // response type.
                            saveMemberInfo((BaseResponse<NoResult>) o);
                        }

                        public void saveMemberInfo(BaseResponse<NoResult> baseResponse) {
                            // Only a successful response overwrites the stored member flag and
                            // member id. The activity is looked up again when the response
                            // arrives, which may be a different activity from the one that started
                            // the request.
                            if (baseResponse.isSuccess()) {
                                SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity())
                                        .saveUserMember(baseResponse.getData().getMember());
                                SpHelper.getInstance(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity())
                                        .saveUserMemberId(baseResponse.getData().getMemberId());
                            }
                        }
                    });
        }
    }


    /**
     * 设置价格
     *
     * @param price
     * @param mTvPrice
     */
    public static void setPriceText(String price, TextView mTvPrice) {
        // Falls back to "¥00.00" for null, "" or "null"; otherwise prefixes the currency sign,
        // e.g. "12.5" becomes "¥12.5".
        if (isNullOrEmpty(price)) {
            mTvPrice.setText("\u00A500.00");
        } else {
            mTvPrice.setText("\u00A5" + price);
        }
    }

    /**
     * 设置已售数量
     *
     * @param sellCount
     * @param mTvSold
     */
    public static void setSoldText(String sellCount, TextView mTvSold) {
        mTvSold.setText("已售 " + sellCount);
    }

    /**
     * 当内容不为空的时候加粗
     */
    public static void boldWhenNotEmpty(final TextView textView) {
        // Each call adds another watcher to the view. The current text is not styled until it next
        // changes.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textView != null) {
                    // Reads the view's own text instead of the Editable argument, then switches
                    // the typeface style to match.
                    if (textView.getText().toString().length() == 0) {
                        textView.setTypeface(null, Typeface.NORMAL);
                    } else {
                        textView.setTypeface(null, Typeface.BOLD);
                    }
                }
            }
        });
    }

    /**
     * 拨打电话
     * @param mobile
     */
    public static void callPhone(String mobile){
        // ACTION_CALL places the call without the dialer's confirmation step, and Android requires
        // the CALL_PHONE permission for it.
        Intent intent =  new Intent();
        //直接拨打电话的action
        intent.setAction(Intent.ACTION_CALL);
        //需要拨打的号码
        intent.setData(Uri.parse("tel:"+mobile));
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * 修改部份字体颜色
     * @param message
     * @param middleText
     * @param color
     * @param textView
     */
    public static void setHighlightText(String message, String middleText, String color, TextView textView) {
        // Colours only the first occurrence of middleText. color must be a string Color.parseColor
        // accepts, such as "#FFD99C", or it throws IllegalArgumentException.
        Spannable word = new SpannableString(message);
        int firstIndex = message.indexOf(middleText);//middleText在整个字符串中的位置
        timber.log.Timber.d("middleText.length()= " + middleText.length());
        if (firstIndex != -1) {
            word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstIndex, firstIndex + middleText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(word, TextView.BufferType.SPANNABLE);
    }

    /**
     * 设置第二个高亮的字段
     * @param message
     * @param firstMiddleText
     * @param secondMiddleText
     * @param color
     * @param textView
     */
    public static void setDoubleHighlightText(String message, String firstMiddleText, String secondMiddleText,String color, TextView textView) {
        // Searches for the second phrase only after the end of the first, so it is never coloured
        // inside or before the first. Example: message "A12B34", first "12", second "34" gives
        // firstIndex 1, remaining text "B34", thirdFirstIndex 1, and a second span from 1+2+1=4 to
        // 6.
        Spannable word = new SpannableString(message);
        int firstIndex = message.indexOf(firstMiddleText);//第一个高亮字段在整个字符串中的位置
        timber.log.Timber.d("middleText.length()= " + firstMiddleText.length());
        if (firstIndex != -1) {
            word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstIndex, firstIndex + firstMiddleText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String thirdText = message.substring(firstIndex + firstMiddleText.length());//第一个高亮字段之后的文本
            int thirdFirstIndex = thirdText.indexOf(secondMiddleText);//第二个高亮字段在剩余文本中的位置
            timber.log.Timber.d("middleText.length()= " + firstMiddleText.length());
            if (thirdFirstIndex != -1) {
                // Adds back the length of the skipped prefix, turning the index in thirdText into
                // an index in message.
                word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstIndex + firstMiddleText.length() + thirdFirstIndex,
                        firstIndex + firstMiddleText.length() + thirdFirstIndex + secondMiddleText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else {
            // When the first phrase is absent, the second one is looked up anywhere in the
            // message.
            int secondIndex = message.indexOf(secondMiddleText);//第二个高亮字段在整个字符串中的位置
            timber.log.Timber.d("middleText.length()= " + firstMiddleText.length());
            if (secondIndex != -1) {
                word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), secondIndex, secondIndex + secondMiddleText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(word, TextView.BufferType.SPANNABLE);
    }

    /**
     * 检查是否打开定位
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Reports true if either the GPS or the network provider is on, so network-only location
        // counts as enabled.
        return gpsEnabled || networkEnabled;
    }

    /**
     * process id to name
     *
     * @param pid process id
     * @return name if exists, otherwise null
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process arguments separated by NUL characters.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim removes every character up to U+0020 at both ends, which includes the
                // trailing NUL padding after the name.
                processName = processName.trim();
            }
            // The finally block still closes the reader after this return.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading failed, for example when no process has this pid.
        return null;
    }
    
    public static void setEmphasisStyle(TextView mTvHint) {
        mTvHint.setTextColor(Color.parseColor("#ff1b1b1b"));
        Typeface fromStyle = Typeface.defaultFromStyle(Typeface.BOLD);
        mTvHint.setTypeface(fromStyle);
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }
    /**
     * 退出登录情况下删除登录信息
     * @param mContext
     */
    public static void logoutPush(Context mContext){
        // Removes the member id, member flag, login flag, token and user info. With the login flag
        // gone, refreshMemberInfo stops sending requests.
        SpHelper.getInstance(mContext).removeKey(SpHelper.userMemberIdKey);
        SpHelper.getInstance(mContext).removeKey(SpHelper.userMemberKey);
        SpHelper.getInstance(mContext).removeKey(SpHelper.loginStatusKey);
        SpHelper.getInstance(mContext).removeKey(SpHelper.tokenKey);
        SpHelper.getInstance(mContext).removeKey(SpHelper.userInfoKey);
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                timber.log.Timber.i("阿里云推送解绑推送成功= "+s, new Object[0]);
            }

            @Override
            public void onFailed(String s, String s1) {
                timber.log.Timber.i("阿里云推送解绑推送失败onFailed= "+s, new Object[0]);
            }
        });
        // Posts a message with what = 101 under the tag "message_push"; subscribers must use that
        // same tag to receive it.
        Message message = new Message();
        message.what = 101;
        EventBus.getDefault().post(message,"message_push");
    }

    /**
     * Returns "" if the package info cannot be found. Needs a current activity, since both the
     * package manager and the package name are taken from it.
     */
    public static String getVersionName(){
        PackageManager packageManager = com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity().getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 显示地图导航选择弹框
     * @param maps
     */
    public static void showNavigationDialog(JSONObject maps) {
        // Offers two map apps. The callback receives the chosen item together with its string
        // resource id, and navigateToStore branches on that id.
        DialogUtils.showStringArrayDialog(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(), new Integer[]{R.string
                .app_map_gao, R.string.app_map_bai}, (item, text) -> {
            navigateToStore(maps, item, text);
        });
    }

    /**
     * 跳转到门店
     *
     * @param map  所有跳转信息map
     * @param item item对象 对应着DialogUtils.showStringArrayDialog所传值
     * @param text 对应着DialogUtils.showStringArrayDialog所传名称
     */
    private static void navigateToStore(JSONObject map, String item, int text) {
        try {
            String name = map.getString("storeName");
            String latitude = map.getString("this_lat");//当前定位百度的lat值
            String longitude = map.getString("this_lng");//当前定位百度的lng值
            if (text == R.string.app_map_gao) {//首先判断跳转高德的，否则跳转百度
                if (MapNavigationUtils.isAmapInstalled()) {
                    String mylongitude = map.getString("gd_lng");//门店高德的lng值
                    String mylatitude = map.getString("gd_lat");//门店高德的lat值
                    // this_lat and this_lng must parse as decimal numbers.
                    double lat = Double.valueOf(latitude);
                    double lng = Double.valueOf(longitude);
                    // Converts the current position from Baidu coordinates to GCJ-02 so it matches
                    // the gd_ store coordinates used in the same route.
                    double[] mylatlng = MapNavigationUtils.bdToGcj02(lat, lng);
                    String amapRouteUri = MapNavigationUtils.amapRouteUri("示例车服", String.valueOf
                            (mylatlng[0]), String.valueOf(mylatlng[1]), "我的位置", mylatitude, mylongitude, name);
                    MapNavigationUtils.openAmap(amapRouteUri);
                } else {
                    ToastUtils.showToast(com.jess.arms.integration.AppManager
                            .getAppManager().getCurrentActivity(), "未安装高德地图");
                }
            } else {
                // The Baidu route keeps the current position unconverted, because the start point
                // and the b_ store coordinates are both Baidu values.
                String lat = map.getString("b_lat");//门店百度的lat值
                String lng = map.getString("b_lng");//门店百度的lng值
                MapNavigationUtils.openBaiduMap(MapNavigationUtils.baiduMapRouteUri(latitude,
                        longitude, "我的位置", lat, lng, name, "", "thirdapp.navi" +
                                ".beiing.openlocalmapdemo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买会员后横幅展示和是否展示
     */
    public static void setMembershipBanner(Context mContext, TextView textView){
        // A stored member value of "0" means no membership. In that case the banner shows with the
        // amount highlighted and opens the membership card page on tap; any other value hides it.
        if(SpHelper.getInstance(mContext).getUserMember().equals("0")){//不是会员
            setHighlightText("开通示例车服权益会员，预计年省2772元", "2772", "#FFD99C", textView);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(v -> openMembershipCard(v));
        }else {//如果是会员不展示
            textView.setVisibility(View.GONE);
        }
    }

    private static void openMembershipCard(View view) {
        // Opens the page from the current activity, not from the tapped view's context.
        MembershipCardActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity());
    }
}
