/*
 * Tests a merchant's page and the actions it offers. open launches MerchantDetailsActivity for
 * store 1001 and waits for its first product. Tests then tap texts or views and check the requests
 * StandInServer recorded, the toast, the latest dialog or the next started screen. Signed-in tests
 * call Screens.signIn before open, so favourite and correction requests carry the token; a guest
 * is sent to Login1Activity instead. Permissions and installed packages are set on Robolectric's
 * shadows before open, so the page finds them when it acts.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A merchant's page, and favouriting, sharing, calling, navigating to and correcting it. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDetailsTest {

    /**
     * Robolectric's application, used to build intents, grant permissions, install packages and
     * reach the clipboard.
     */
    private Application app;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        app = RuntimeEnvironment.getApplication();
    }

    private MerchantDetailsActivity open() {
        // storeId is passed as a string extra, the same form the map screen's card sends.
        Intent intent = new Intent(app, MerchantDetailsActivity.class);
        intent.putExtra("storeId", "1001");
        MerchantDetailsActivity page = Screens.launch(MerchantDetailsActivity.class, intent);
        // Waiting for a product name makes sure both the details and the first category's list
        // have arrived before any test taps.
        Screens.waitUntil("the merchant's products", () -> Screens.texts(page).contains("精致洗车(五座轿车)"));
        return page;
    }

    // ---- small helpers: the latest dialog and toast, the screen started next

    public static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shows", dialog);
        // The decor view is returned so text lookups reach every view inside the dialog; with no
        // dialog the assert above fails at once.
        return dialog.getWindow().getDecorView();
    }

    static String startedScreen() {
        Intent next = Screens.nextIntent();
        // A null intent yields null here instead of throwing on getComponent.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theMerchantShowsItsDetailsAndItsServicesByCategory() {
        MerchantDetailsActivity page = open();
        // The details are asked for by the form field storeId; the first product request uses
        // category 11 with a page size of 500.
        assertEquals("1001", StandInServer.lastRequest("getAppStoreDetails").formField("storeId"));
        RecordedRequest products = StandInServer.lastRequest("getAppStoreProductList");
        assertEquals("11", products.formField("categoryId"));
        assertEquals("500", products.formField("pageSize"));
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("车享洗车(观音桥店)", "1/3", "4.8", "1268",
                "营业时间：08:00-21:00", "重庆市江北区观音桥步行街28号", "1.2km", "洗车美容", "保养维修", "轮胎服务")));
        // Four services come back: three are listed, the fourth behind "more".
        assertTrue(texts.containsAll(List.of("精致洗车(五座轿车)", "全车打蜡养护", "洗车月卡(30天不限次)")));
        // The fourth service stays off the page until the more link opens the full category list.
        assertFalse(texts.contains("内饰深度清洁消毒"));

        // The more link leads to CommodityListActivity with the same store and the current
        // category, 11.
        Screens.tapVisibleText(page.getWindow().getDecorView(), "查看更多");
        Intent more = Screens.nextIntent();
        assertEquals(CommodityListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1001", more.getStringExtra("storeId"));
        assertEquals("11", more.getStringExtra("categoryId"));

        // Switching category requests category 12 and replaces the listed services instead of
        // adding to them.
        Screens.tapVisibleText(page.getWindow().getDecorView(), "保养维修");
        Screens.waitUntil("the second category", () -> Screens.texts(page).contains("小保养套餐(机油+机滤+工时)"));
        assertEquals("12", StandInServer.lastRequest("getAppStoreProductList").formField("categoryId"));
        assertFalse(Screens.texts(page).contains("精致洗车(五座轿车)"));

        // A listed service opens MServicesDetailsActivity with its storeProductId, here 2002.
        Screens.tapVisibleText(page.getWindow().getDecorView(), "小保养套餐(机油+机滤+工时)");
        Intent service = Screens.nextIntent();
        assertEquals(MServicesDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("2002", service.getStringExtra("storeProductId"));
    }

    @Test
    public void moreListsTheCategoryPageByPage() {
        Intent intent = new Intent(app, CommodityListActivity.class);
        intent.putExtra("storeId", "1001");
        intent.putExtra("categoryId", "11");
        CommodityListActivity list = Screens.launch(CommodityListActivity.class, intent);
        Screens.waitUntil("the list", () -> Screens.texts(list).contains("内饰深度清洁消毒"));
        // The full list starts at page 1 with 20 items per page, so every service of category 11
        // fits on it, including the one the page hid.
        RecordedRequest r = StandInServer.lastRequest("getAppStoreProductList");
        assertEquals("1", r.formField("pageNo"));
        assertEquals("20", r.formField("pageSize"));
        assertEquals("11", r.formField("categoryId"));
        assertTrue(Screens.texts(list).contains("精致洗车(五座轿车)"));
    }

    @Test
    public void favouritingTogglesAndSendsTheStateAndTheServersCollectId() {
        // Signing in first lets the tap send a request instead of opening the login screen, as the
        // guest test shows.
        Screens.signIn();
        MerchantDetailsActivity page = open();
        View root = page.getWindow().getDecorView();

        // The page opens favourited, so the first tap un-favourites: status 1 with collectId 6000,
        // sent with the session token.
        Screens.tapVisibleText(root, "已收藏");
        Screens.waitUntil("the un-favourite request", () -> StandInServer.lastRequest("collect/append") != null);
        RecordedRequest off = StandInServer.lastRequest("collect/append");
        assertEquals("test-token", off.token);
        JsonObject body = off.jsonObject();
        assertEquals("1", body.get("status").getAsString());
        assertEquals("6000", body.get("collectId").getAsString());
        assertEquals("111", body.get("isDelete").getAsString());
        assertEquals("1001", body.get("sourceId").getAsString());
        assertEquals("1", body.get("type").getAsString());
        // By this point the label has already turned to the un-favourited text, before settle
        // runs.
        assertNotNull(Screens.visibleText(root, "收藏"));
        Screens.settle();

        // Clearing lets the next wait see only the new request, not the one just checked.
        StandInServer.clearRequests();
        Screens.tapVisibleText(root, "收藏");
        Screens.waitUntil("the favourite request", () -> StandInServer.lastRequest("collect/append") != null);
        JsonObject on = StandInServer.lastRequest("collect/append").jsonObject();
        assertEquals("0", on.get("status").getAsString());
        // The id the server answered last time goes back.
        assertEquals("6001", on.get("collectId").getAsString());
        assertNotNull(Screens.visibleText(root, "已收藏"));
    }

    @Test
    public void aGuestWhoFavouritesOrCorrectsIsSentToLogIn() {
        MerchantDetailsActivity page = open();
        // A guest's tap on the favourite label or the correction icon starts Login1Activity; no
        // collect request goes out and the label stays the same.
        Screens.tapVisibleText(page.getWindow().getDecorView(), "已收藏");
        assertEquals(Login1Activity.class.getName(), startedScreen());
        Screens.click(Screens.find(page, R.id.iv_baocuo));
        assertEquals(Login1Activity.class.getName(), startedScreen());
        Screens.settle();
        assertNull(StandInServer.lastRequest("collect/append"));
        assertNotNull(Screens.visibleText(page.getWindow().getDecorView(), "已收藏"));
    }

    @Test
    public void sharingOffersWeChatWhichIsMissingHereAndCopiesTheLink() {
        MerchantDetailsActivity page = open();
        // The share sheet is a dialog with three choices; the first needs an app that isn't
        // installed here, so it shows a toast and closes the sheet.
        Screens.click(Screens.find(page, R.id.iv_share));
        View sheet = latestDialog();
        assertTrue(Screens.texts(sheet).containsAll(List.of("微信好友", "朋友圈", "复制链接")));
        Screens.tapVisibleText(sheet, "微信好友");
        assertEquals("请安装微信", Screens.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second sheet is opened because the first was dismissed; copying puts the share page
        // URL on the primary clip and shows a toast.
        Screens.click(Screens.find(page, R.id.iv_share));
        Screens.tapVisibleText(latestDialog(), "复制链接");
        assertEquals("复制成功", Screens.toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://apph5.shop.example/app/share/index.html",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void callingDialsTheChosenNumber() {
        // Granted before open, so tapping a number dials at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MerchantDetailsActivity page = open();
        View root = page.getWindow().getDecorView();
        // The contact action lists the store's numbers on the page; a tapped number becomes an
        // ACTION_CALL with a tel: URI.
        Screens.tapVisibleText(root, "联系商家");
        assertTrue(Screens.texts(root).containsAll(List.of("023-67881234", "13983100000")));
        Screens.tapVisibleText(root, "13983100000");
        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13983100000", call.getDataString());
    }

    @Test
    public void refusingThePhonePermissionDialsNothing() {
        MerchantDetailsActivity page = open();
        View root = page.getWindow().getDecorView();
        Screens.tapVisibleText(root, "联系商家");
        Screens.tapVisibleText(root, "023-67881234");
        // With no grant, tapping a number makes the page request CALL_PHONE; the test answers that
        // request itself, using the code the page passed.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        Screens.nextIntent(); // the system's permission prompt
        // A denial fed through the page's own callback takes the refusal path: no call intent, and
        // a toast that begins with the failure text.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertNull(Screens.nextIntent());
        assertTrue(Screens.toast().startsWith("权限请求失败"));
    }

    @Test
    public void navigationWithoutAMapAppSaysItIsNotInstalled() {
        // Location is granted so the chooser is reached; no map package is installed, so each
        // choice must show a toast and start nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MerchantDetailsActivity page = open();
        View root = page.getWindow().getDecorView();

        // No map app here: the user is told.
        Screens.tapVisibleText(root, "1.2km");
        // Tapping the distance opens a dialog that offers two map apps.
        assertTrue(Screens.texts(latestDialog()).containsAll(List.of("高德地图", "百度地图")));
        Screens.tapVisibleText(latestDialog(), "高德地图");
        assertEquals("未安装高德地图", Screens.toast());
        assertNull(Screens.nextIntent());

        // No map app is installed here.
        Screens.tapVisibleText(root, "1.2km");
        Screens.tapVisibleText(latestDialog(), "百度地图");
        assertEquals("没有安装百度地图客户端", Screens.toast());
        assertNull(Screens.nextIntent());
    }

    @Test
    public void navigationOpensAnInstalledMapApp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with this name into the shadow package manager lets the page find
        // the app and send a route intent to it.
        shadowOf(app.getPackageManager()).installPackage(amap);
        MerchantDetailsActivity page = open();
        Screens.tapVisibleText(page.getWindow().getDecorView(), "1.2km");
        Screens.tapVisibleText(latestDialog(), "高德地图");
        Intent route = Screens.nextIntent();
        assertNotNull("the map app is opened", route);
        assertEquals("com.autonavi.minimap", route.getPackage());
        // Only the scheme and route prefix are checked; the query's coordinates are not.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?"));
    }

    @Test
    public void aCorrectionSendsTheTickedProblemsAndTheText() {
        Screens.signIn();
        MerchantDetailsActivity page = open();
        // The correction icon opens FeedbackActivity with the problem choices and a submit button.
        Screens.click(Screens.find(page, R.id.iv_baocuo));
        Activity form = Screens.next();
        assertTrue(form instanceof FeedbackActivity);
        View root = form.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(List.of("商家纠错", "商家位置错误", "商家名称错误", "营业时间错误", "电话错误", "提交")));

        // Submitting with no problem ticked only shows a toast and sends no storeCorrect request.
        Screens.tapVisibleText(root, "提交");
        assertEquals("请选择反馈问题", Screens.toast());
        assertNull(StandInServer.lastRequest("storeCorrect"));

        Screens.tapVisibleText(root, "商家位置错误");
        Screens.tapVisibleText(root, "电话错误");
        EditText text = root.findViewById(R.id.et_content);
        text.setText("门牌号写错了");
        // The counter shows the text's length against a limit of 100: six characters give 6/100.
        assertNotNull(Screens.visibleText(root, "6/100"));
        Screens.tapVisibleText(root, "提交");
        Screens.waitUntil("the correction", () -> StandInServer.lastRequest("storeCorrect") != null);
        JsonObject body = StandInServer.lastRequest("storeCorrect").jsonObject();
        assertEquals("门牌号写错了", body.get("correctContent").getAsString());
        // correctList holds the two ticked labels as a JSON array of strings, alongside the text
        // and the store id.
        assertEquals("[\"商家位置错误\",\"电话错误\"]", body.get("correctList").toString());
        assertEquals("1001", body.get("storeId").getAsString());
        // The form closes only after the correction is sent, and then the success toast shows.
        Screens.waitUntil("the form to close", form::isFinishing);
        assertEquals("操作成功", Screens.toast());
    }
}
