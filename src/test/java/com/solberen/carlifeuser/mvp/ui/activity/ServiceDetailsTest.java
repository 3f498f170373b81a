/*
 * Exercises the service page against the StandInServer. open() launches MServicesDetailsActivity
 * with a storeProductId extra and waits until the service's name is drawn, and every test relies
 * on that before tapping. The tests walk the spec picker, where choosing a value in one group
 * disables the values of the other group not sold with it. They also cover favouriting as a
 * signed-in user and as a guest, sharing by link or by a WeChat card, and calling the store.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.MerchantDetailsTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A service and its specs, and favouriting, sharing and calling from a service's page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsTest {

    /**
     * Application of the current run, used by open(), the clipboard lookup and permission grants.
     */
    private Application app;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // Read after freshProcess so it is the application of this test's process.
        app = RuntimeEnvironment.getApplication();
    }

    private MServicesDetailsActivity open(String id, String name) {
        Intent intent = new Intent(app, MServicesDetailsActivity.class);
        intent.putExtra("storeProductId", id);
        MServicesDetailsActivity page = Screens.launch(MServicesDetailsActivity.class, intent);
        // Waits for the rendered name rather than the request, since the page fills in only after
        // the answer is parsed; callers may then tap at once.
        Screens.waitUntil("the service", () -> Screens.texts(page).contains(name));
        return page;
    }

    /**
     * Names the server returns for ids 2002 and 2001; open() waits for them to appear.
     */
    private static final String OIL = "小保养套餐(机油+机滤+工时)";
    private static final String WASH = "精致洗车(五座轿车)";

    @Test
    public void aServiceShowsItsDetailsAndTheChosenSpecSetsThePrice() {
        MServicesDetailsActivity page = open("2002", OIL);
        View root = page.getWindow().getDecorView();
        // The page's storeProductId extra is sent to the detail request unchanged, under the key
        // storeCommodityId.
        assertEquals("2002", StandInServer.lastRequest("appStoreCommodity/detail").jsonObject().get("storeCommodityId").getAsString());
        // With no spec chosen, the page shows the default price 259.00 and store price 398.00.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(List.of("1/3", "259.00", "门市价¥398.00",
                "到店服务 · 免预约 · 随时退", "购买后90天内有效", "壳牌喜力保养中心(三峡广场店)", "6.1km", "重庆市沙坪坝区三峡广场12号")));

        Screens.tapVisibleText(root, "请选择规格");
        assertTrue(Screens.texts(root).containsAll(List.of("机油品牌", "壳牌喜力", "美孚1号", "机油粘度", "5W-30", "5W-40")));
        // After choosing 美孚1号, 5W-40 must be disabled because no spec combines the two.
        Screens.tapVisibleText(root, "美孚1号");
        // Only 5W-30 comes with 美孚1号.
        assertFalse(Screens.visibleText(root, "5W-40").isEnabled());
        assertTrue(Screens.visibleText(root, "5W-30").isEnabled());
        Screens.tapVisibleText(root, "5W-30");
        // Matched exactly, including the quote marks and the runs of spaces the page builds;
        // changing that spacing breaks this lookup.
        assertNotNull(Screens.visibleText(root, "已选   “美孚1号“    “5W-30“  "));
        // The price follows the chosen pair: 美孚1号 with 5W-30 gives 319.00 instead of the default
        // 259.00.
        assertNotNull(Screens.visibleText(root, "319.00"));

        // Closing the picker keeps the choice. The page's own summary drops the 已选 prefix, and the
        // price and store price, 468.00, stay those of the pair.
        Screens.tapVisibleText(root, "关闭");
        assertNull(Screens.visibleText(root, "机油品牌"));
        assertNotNull(Screens.visibleText(root, "  “美孚1号“    “5W-30“  "));
        assertNotNull(Screens.visibleText(root, "319.00"));
        assertNotNull(Screens.visibleText(root, "门市价¥468.00"));
    }

    @Test
    public void aSpecThatIsNotSoldWithTheOtherChoiceIsRefused() {
        MServicesDetailsActivity page = open("2002", OIL);
        View root = page.getWindow().getDecorView();
        Screens.tapVisibleText(root, "请选择规格");
        // Choosing 5W-40 first sets 269.00 and disables 美孚1号, the mirror of the previous test.
        Screens.tapVisibleText(root, "5W-40");
        assertNotNull(Screens.visibleText(root, "269.00"));
        assertFalse(Screens.visibleText(root, "美孚1号").isEnabled());
        // The disabled value still reacts to a tap, answering with a toast while the price stays
        // at 269.00.
        Screens.tapVisibleText(root, "美孚1号");
        assertEquals("该规格已停售!", Screens.toast());
        assertNotNull(Screens.visibleText(root, "269.00"));
    }

    @Test
    public void favouritingAServiceSendsItsSourceIdAsAService() {
        // Signed in before opening, so the favourite request goes out with the session token
        // checked below.
        Screens.signIn();
        MServicesDetailsActivity page = open("2002", OIL);
        View root = page.getWindow().getDecorView();
        Screens.tapVisibleText(root, "收藏");
        Screens.waitUntil("the favourite request", () -> StandInServer.lastRequest("collect/append") != null);
        JsonObject body = StandInServer.lastRequest("collect/append").jsonObject();
        // Every field is sent as a string; sourceId is the service's storeProductId and type 0
        // marks a service.
        assertEquals("0", body.get("status").getAsString());
        assertEquals("2002", body.get("sourceId").getAsString());
        assertEquals("0", body.get("type").getAsString());
        assertEquals("111", body.get("isDelete").getAsString());
        assertEquals("test-token", StandInServer.lastRequest("collect/append").token);
        // The label changes to 已收藏 once the request is answered.
        assertNotNull(Screens.visibleText(root, "已收藏"));
    }

    @Test
    public void aGuestWhoFavouritesAServiceIsSentToLogIn() {
        // No sign-in here, so the tap must route to LoginActivity.
        MServicesDetailsActivity page = open("2002", OIL);
        Screens.tapVisibleText(page.getWindow().getDecorView(), "收藏");
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // Settling before the check catches a favourite request that might leave after the login
        // intent.
        Screens.settle();
        assertNull(StandInServer.lastRequest("collect/append"));
    }

    @Test
    public void aServiceSharesItsLinkAndAHotOneHandsWeChatAMiniProgramCard() {
        MServicesDetailsActivity page = open("2002", OIL);
        Screens.click(Screens.find(page, R.id.iv_share));
        // latestDialog returns the share sheet just opened; 复制链接 puts the share URL on the system
        // clipboard.
        Screens.tapVisibleText(latestDialog(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.mall.example/app/share/index.html",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing 2001 goes straight to WeChat with no sheet to tap, so the test waits for the
        // outgoing intent.
        MServicesDetailsActivity hot = open("2001", WASH);
        Screens.click(Screens.find(hot, R.id.iv_share));
        // The card intent can arrive later than the click, so the condition is polled. The asserts
        // run inside it, so a wrong card fails at once instead of timing out.
        Screens.waitUntil("the card handed to WeChat", () -> {
            Intent next = Screens.nextIntent();
            if (next == null) {
                return false;
            }
            assertEquals("com.tencent.mm", next.getComponent().getPackageName());
            assertEquals("YOUR_MINI_PROGRAM_ID", next.getStringExtra("_wxminiprogram_username"));
            assertEquals("pages/goods/goods?storeProductId=2001", next.getStringExtra("_wxminiprogram_path"));
            assertEquals("【爆款推荐】精致洗车(五座轿车)，限量销售，29.90元抢", next.getStringExtra("_wxobject_title"));
            byte[] thumb = next.getByteArrayExtra("_wxobject_thumbdata");
            // The thumbnail must be present and no larger than 32768 bytes.
            assertTrue(thumb.length > 0 && thumb.length <= 32768);
            return true;
        });
        // The loading popup shown while the card is built must close after the hand-off.
        Screens.waitUntil("the loading popup to close", () -> Screens.visibleText(hot.getWindow().getDecorView(), "正在加载中") == null);
    }

    @Test
    public void contactingTheStoreDialsItsNumber() {
        // CALL_PHONE is granted beforehand, so tapping the number can dial with ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MServicesDetailsActivity page = open("2002", OIL);
        View root = page.getWindow().getDecorView();
        Screens.tapVisibleText(root, "联系客服");
        // 联系客服 opens a 联系商家 dialog listing the store's number, which is tapped next.
        assertNotNull(Screens.visibleText(root, "联系商家"));
        Screens.tapVisibleText(root, "023-65317788");
        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:023-65317788", call.getDataString());
    }
}
