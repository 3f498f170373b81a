/*
 * Covers the order screens against a local server that records each request. The screens are the
 * status-tabbed order list and the Me page entries into it. Order details come with pay, use,
 * review, call, cancel, receipt and delete actions. Then the refund and return form with gallery
 * upload, and the refund lists with their search. open checks a started intent's target before
 * launching it; details opens one order by id and waits for it to bind. currentTab finds the
 * visible OrderFragment, and listRequest picks the newest recorded list request for one
 * orderStatus. Most checks poll with waitUntil, settle so responses bind, then read recorded form
 * or JSON bodies.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.activity.BuyServiceTest.text;
import static com.solberen.carlifeuser.mvp.ui.fragment.ConsumptionCodesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.model.entity.OrderPay;
import com.solberen.carlifeuser.mvp.ui.fragment.DFragment;
import com.solberen.carlifeuser.mvp.ui.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * My orders by status, one order's details and its actions, a refund or return request,
 * and the refund lists with their search.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        Screens.signIn();
    }

    /**
     * Fails clearly when nothing was started and checks the target class before launching with
     * that same intent, so the new screen gets exactly the extras the caller put.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Screens.launch(screen, intent);
    }

    /**
     * The order id goes in as extra "id"; the wait on tv_title_option is the sign the details have
     * been loaded and bound before the caller reads texts or taps buttons.
     */
    private static OrderDetailsActivity details(String orderId) {
        OrderDetailsActivity details = Screens.launch(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", orderId));
        Screens.waitUntil("the order", () -> Screens.find(details, R.id.tv_title_option) != null);
        return details;
    }

    /** The list of the tab the user sees. */
    private static View currentTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static boolean shows(View view, String text) {
        return Screens.texts(view).contains(text);
    }

    /** The request a list sent for one tab (orderStatus). */
    private static RecordedRequest listRequest(String path, int status) {
        List<RecordedRequest> all = StandInServer.requests(path);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (String.valueOf(status).equals(all.get(i).form.get("orderStatus"))) {
                return all.get(i);
            }
        }
        throw new AssertionError("no " + path + " for tab " + status);
    }

    /** The cancel sheet the details show. */
    private static android.app.Dialog sheet(FragmentActivity activity) {
        // The cancel sheet is a DialogFragment looked up by the tag "showSexDialog" as it stands.
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("showSexDialog")).getDialog();
    }

    private static void scrollTo(View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Scrolling then settling lays out the row at that position, so visibleText can find a
        // button further down.
        list.scrollToPosition(position);
        Screens.settle();
    }

    @Test
    public void listMyOrdersByStatusAndActOnThem() {
        OrderActivity orders = Screens.launch(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 0));
        Screens.waitUntil("all orders", () -> shows(currentTab(orders), "精致洗车(五座轿车)"));
        assertTrue(Screens.texts(orders).containsAll(List.of("全部", "待付款", "待收货", "已完成")));
        // The all tab sends orderStatus 0 with page 1 of 20, an empty codeOrName and the signed-in
        // token.
        RecordedRequest all = listRequest("appOrderInfo/orderList", 0);
        assertEquals("1", all.form.get("pageNo"));
        assertEquals("20", all.form.get("pageSize"));
        assertEquals("", all.form.get("codeOrName"));
        assertEquals("test-token", all.token);
        List<String> row = Screens.texts(currentTab(orders));
        assertTrue(row.toString(), row.containsAll(List.of("车享洗车(观音桥店)", "待付款", "x1", "去支付")));

        tap(Screens.visibleText(currentTab(orders), "去支付"));
        // The row's pay button starts PayActivity carrying the order as an OrderPay parcel; the
        // amount and countdown shown come from that order.
        PayActivity pay = (PayActivity) Screens.next();
        assertEquals("202406180001", pay.getIntent().<OrderPay>getParcelableExtra("orderPay").getOrderId());
        assertEquals("39.90", text(pay, R.id.tv_money));
        // The countdown here reads 14 minutes 59 seconds; the closing test below advances the
        // clock 901 seconds, past that remaining time.
        assertEquals("支付剩余时间0天0小时14分钟59秒", text(pay, R.id.tv_countdown));

        tap(Screens.visibleText(currentTab(orders), "精致洗车(五座轿车)"));
        assertEquals("202406180001", Screens.nextIntent().getStringExtra("id"));

        // The cancelled order, further down, can be deleted from the list.
        scrollTo(currentTab(orders), 4);
        // At position 4 the cancelled order's delete button is the one visible; the request
        // carries that order's id and the row then leaves the list, followed by a success toast.
        tap(Screens.visibleText(currentTab(orders), "删除"));
        Screens.waitUntil("the delete", () -> StandInServer.lastRequest("appOrderInfo/delOrder") != null);
        assertEquals("202406120006", StandInServer.lastRequest("appOrderInfo/delOrder").form.get("orderId"));
        Screens.waitUntil("the row to go", () -> !shows(currentTab(orders), "四轮定位"));
        assertEquals("操作成功", Screens.toast());

        // The tab "待收货" lists what is on its way; receiving confirms it.
        tap(Screens.visibleText(orders.getWindow().getDecorView(), "待收货"));
        // The 待收货 tab lists with orderStatus 2.
        Screens.waitUntil("the tab", () -> shows(currentTab(orders), "全包围丝圈汽车脚垫"));
        assertNotNull(listRequest("appOrderInfo/orderList", 2));
        tap(Screens.visibleText(currentTab(orders), "确认收货"));
        Screens.waitUntil("the receipt", () -> StandInServer.lastRequest("appOrderInfo/orderReceipt") != null);
        assertEquals("202406150004", StandInServer.lastRequest("appOrderInfo/orderReceipt").form.get("orderId"));
        // Confirming receipt sends the order id and removes that row from the tab.
        Screens.waitUntil("the row to go", () -> !shows(currentTab(orders), "全包围丝圈汽车脚垫"));
    }

    @Test
    public void theMePageEntriesOpenTheOrderScreens() {
        MainActivity main = Screens.launch(MainActivity.class);
        tap(Screens.visibleText(main.getWindow().getDecorView(), "我的"));
        // The Me page loads the user first; waiting and settling lets it bind before its order
        // entries are tapped.
        Screens.waitUntil("the user", () -> StandInServer.lastRequest("userInfo/userDetailApp") != null);
        Screens.settle();
        tap(Screens.find(main, R.id.tv_all_order));
        Intent all = Screens.nextIntent();
        assertEquals(OrderActivity.class.getName(), all.getComponent().getClassName());
        // The all-orders entry opens OrderActivity with type 0, the first tab.
        assertEquals(0, all.getIntExtra("type", -1));

        View me = null;
        // Fragments are scanned for the Me page's EFragment; the last match is kept and me stays
        // null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.solberen.carlifeuser.mvp.ui.fragment.EFragment) {
                me = f.getView();
            }
        }
        tap(Screens.visibleText(me, "待付款"));
        // The unpaid entry opens the order list on its unpaid tab, which shows the unpaid order
        // and not the cancelled one.
        OrderActivity toPay = open(OrderActivity.class, Screens.nextIntent());
        Screens.waitUntil("the unpaid orders", () -> shows(currentTab(toPay), "精致洗车(五座轿车)"));
        assertFalse(shows(currentTab(toPay), "四轮定位"));

        // The last two entries open the reviews and the refunds.
        tap(Screens.visibleText(me, "待评价"));
        assertEquals(OrderEvaluationListActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tap(Screens.visibleText(me, "退款/售后"));
        Intent refunds = Screens.nextIntent();
        assertEquals(OrderRefundActivity.class.getName(), refunds.getComponent().getClassName());
        // Refunds open on type 0, the in-progress tab.
        assertEquals(0, refunds.getIntExtra("type", -1));
    }

    @Test
    public void aListLoadsMorePagesAndRefreshesFromTheFirst() {
        // Type 3 opens on the done tab, which lists with orderStatus 3.
        OrderActivity orders = Screens.launch(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 3));
        View tab = currentTab(orders);
        Screens.waitUntil("done orders", () -> shows(tab, "洗车月卡(30天不限次)"));
        SmartRefreshLayout refresh = tab.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        // Waiting until loading stops means page 2's answer arrived; the newest status-3 request
        // then asks for page 2.
        Screens.waitUntil("page 2", () -> !refresh.isLoading());
        assertEquals("2", listRequest("appOrderInfo/orderList", 3).form.get("pageNo"));
        refresh.autoRefresh();
        // Refresh resets paging, so the newest status-3 request goes back to page 1.
        Screens.waitUntil("page 1", () -> "1".equals(listRequest("appOrderInfo/orderList", 3).form.get("pageNo")));
        Screens.settle();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Two items after the refresh shows the first page replaced the list instead of adding to
        // what load-more left.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void viewADoneOrderAndUseOrReviewIt() {
        OrderDetailsActivity details = details("202406140005");
        assertEquals("202406140005", StandInServer.lastRequest("appOrderInfo/orderDetails").form.get("orderId"));
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("已完成", "订单已完成，可前往门店使用",
                "小保养套餐(机油+机滤+工时)", "申请退款", "联系门店", "去使用", "去评价")));
        // A done order shows use, review, refund and call actions but no pay button.
        assertFalse(texts.contains("去支付"));

        tap(Screens.visibleText(details.getWindow().getDecorView(), "去使用"));
        Intent use = Screens.nextIntent();
        assertEquals(SaleDetailsActivity.class.getName(), use.getComponent().getClassName());
        // Use opens SaleDetailsActivity with its own id, not the order id.
        assertEquals("5508", use.getStringExtra("id"));

        tap(Screens.visibleText(details.getWindow().getDecorView(), "去评价"));
        // The review screen is started for result with function 2 and a Comment carrying this
        // order's id and product name.
        Intent review = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(OrderEvaluationActivity.class.getName(), review.getComponent().getClassName());
        Comment comment = review.getParcelableExtra("comment");
        assertEquals("202406140005", comment.getOrderId());
        assertEquals("小保养套餐(机油+机滤+工时)", comment.getProductName());
        assertEquals(2, review.getIntExtra("function", 0));
    }

    @Test
    public void callTheStoreOfADoneOrder() {
        // Granted before the details open, so tapping the number can start ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        OrderDetailsActivity details = details("202406140005");
        tap(Screens.visibleText(details.getWindow().getDecorView(), "联系门店"));
        // The store sheet is a DialogFragment found by the tag "showCancelialog" as it stands.
        View sheet = ((androidx.fragment.app.DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag("showCancelialog")).getDialog().getWindow().getDecorView();
        // Settle so the sheet's hours and phone are bound before reading its texts.
        Screens.settle();
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).containsAll(List.of("08:00-20:30", "023-65317788")));
        tap(Screens.visibleText(sheet, "023-65317788"));
        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent's data is the shown number prefixed with tel:.
        assertEquals("tel:023-65317788", call.getDataString());
    }

    @Test
    public void cancelAnUnpaidOrderFromTheListAndTheRowGoes() {
        // Type 1 opens on the unpaid tab.
        OrderActivity orders = Screens.launch(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 1));
        Screens.waitUntil("unpaid orders", () -> shows(currentTab(orders), "精致洗车(五座轿车)"));
        tap(Screens.visibleText(currentTab(orders), "精致洗车(五座轿车)"));
        OrderDetailsActivity details = open(OrderDetailsActivity.class, Screens.nextIntent());
        Screens.waitUntil("the order", () -> Screens.texts(details).contains("取消订单"));
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("待付款", "去支付")));
        // An unpaid order's details show a countdown line ending in 后订单自动关闭.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("后订单自动关闭")));

        tap(Screens.visibleText(details.getWindow().getDecorView(), "取消订单"));
        // The sheet offers to cancel or to pay after all.
        tap(sheet(details).findViewById(R.id.tv_cancel));
        Screens.waitUntil("the cancel", () -> StandInServer.lastRequest("appOrderInfo/cancelOrder") != null);
        assertEquals("202406180001", StandInServer.lastRequest("appOrderInfo/cancelOrder").form.get("orderId"));
        // On success the details finish and show a toast, and the list behind drops the row with
        // no further action from the test.
        Screens.waitUntil("the details to close", details::isFinishing);
        assertEquals("操作成功", Screens.toast());
        assertFalse(shows(currentTab(orders), "精致洗车(五座轿车)"));
    }

    @Test
    public void payAnUnpaidOrderFromItsDetails() {
        OrderDetailsActivity details = details("202406180001");
        tap(Screens.visibleText(details.getWindow().getDecorView(), "去支付"));
        PayActivity pay = (PayActivity) Screens.next();
        assertEquals("202406180001", pay.getIntent().<OrderPay>getParcelableExtra("orderPay").getOrderId());
        assertEquals("支付剩余时间0天0小时14分钟59秒", text(pay, R.id.tv_countdown));

        // The cancel sheet's second button pays too.
        tap(Screens.visibleText(details.getWindow().getDecorView(), "取消订单"));
        // The sheet's tv_pay also starts PayActivity, and no cancel request is recorded.
        tap(sheet(details).findViewById(R.id.tv_pay));
        assertEquals(PayActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertNull(StandInServer.lastRequest("appOrderInfo/cancelOrder"));
    }

    @Test
    public void confirmReceiptOrDeleteFromTheDetails() {
        OrderDetailsActivity shipped = details("202406150004");
        List<String> texts = Screens.texts(shipped);
        assertTrue(texts.toString(), texts.containsAll(List.of("待收货", "顺丰速运", "联系客服", "确认收货")));
        // The tracking number can be copied.
        tap(Screens.find(shipped, R.id.tv_copy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("SF1402286931574", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Screens.toast());
        tap(Screens.visibleText(shipped.getWindow().getDecorView(), "确认收货"));
        // Confirming receipt from the details sends the order id and finishes the screen.
        Screens.waitUntil("the details to close", shipped::isFinishing);
        assertEquals("202406150004", StandInServer.lastRequest("appOrderInfo/orderReceipt").form.get("orderId"));

        OrderDetailsActivity cancelled = details("202406120006");
        // A cancelled order's delete button sends delOrder and also closes the details.
        tap(Screens.visibleText(cancelled.getWindow().getDecorView(), "删除订单"));
        Screens.waitUntil("the details to close", cancelled::isFinishing);
        assertEquals("202406120006", StandInServer.lastRequest("appOrderInfo/delOrder").form.get("orderId"));
    }

    @Test
    public void aCardOrderShowsWhatItsPackageHolds() {
        OrderDetailsActivity details = details("202406100007");
        tap(Screens.visibleText(details.getWindow().getDecorView(), "查看商品详情"));
        PackageDetailsActivity contents = open(PackageDetailsActivity.class, Screens.nextIntent());
        // The package's item list arrives in a separate request, so the wait is on one of its
        // items.
        Screens.waitUntil("the package", () -> Screens.texts(contents).contains("玻璃水(-25℃ 2L)"));
        assertTrue(Screens.texts(contents).containsAll(List.of("车载香薰(古龙香型)", "×1", "×2")));
        RecordedRequest asked = StandInServer.lastRequest("proprietary/giftProductList");
        assertEquals("2004", asked.form.get("giftId"));
        // The item list is asked for by giftId with sourceType 12.
        assertEquals("12", asked.form.get("sourceType"));
    }

    @Test
    public void anUnpaidOrderClosesOnScreenWhenItsTimeRunsOut() {
        OrderDetailsActivity details = details("202406180001");
        // Advancing the main looper's clock by 901 seconds runs the details countdown past zero,
        // and the screen switches to the closed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        List<String> texts = Screens.texts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("超时未支付，系统自动关闭", "已取消")));
        assertFalse(texts.toString(), texts.contains("去支付"));
    }

    @Test
    public void applyForARefund() {
        OrderDetailsActivity details = details("202406140005");
        // A refund for a done service order; the form loads its reasons before anything is shown.
        tap(Screens.visibleText(details.getWindow().getDecorView(), "申请退款"));
        OrderReturnActivity refund = open(OrderReturnActivity.class, Screens.nextIntent());
        Screens.waitUntil("the reasons", () -> Screens.texts(refund).contains("商品质量问题"));
        List<String> texts = Screens.texts(refund);
        assertTrue(texts.toString(), texts.containsAll(List.of("小保养套餐(机油+机滤+工时)", "壳牌喜力保养中心(三峡广场店)",
                "退款原因", "不想要了", "门店无法提供服务")));
        // A service order's form has no return-address section.
        assertFalse("a service needs no return address", texts.contains("退货地址"));

        // Picking a reason replaces the default first one, so the body holds only this reason.
        tap(Screens.visibleText(refund.getWindow().getDecorView(), "门店无法提供服务"));
        ((EditText) Screens.find(refund, R.id.et_content)).setText("门店装修暂停营业");
        tap(Screens.find(refund, R.id.tv_post));
        Screens.waitUntil("the request", () -> StandInServer.lastRequest("orderApplyRefundment") != null);
        JsonObject sent = StandInServer.lastRequest("orderApplyRefundment").jsonObject();
        assertEquals("202406140005", sent.get("orderId").getAsString());
        assertEquals("[\"门店无法提供服务\"]", sent.get("sysReasonList").toString());
        assertEquals("门店装修暂停营业", sent.get("userReason").getAsString());
        // No shipping fields are sent for a service.
        assertFalse(sent.has("shipCompany"));

        // Then the refunds, on the tab of the answered status; the codes tab will reload.
        Screens.waitUntil("the refunds", () -> DFragment.needRefresh);
        // After the request the screen opens the refund list on tab 0 and finishes both itself and
        // the details behind it.
        Intent next = Screens.nextIntent();
        assertEquals(OrderRefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(refund.isFinishing());
        assertTrue(details.isFinishing());
    }

    @Test
    public void returningGoodsNeedsTheShipmentBeforeItIsSent() {
        OrderDetailsActivity details = details("202406150004");
        tap(Screens.visibleText(details.getWindow().getDecorView(), "申请退款"));
        OrderReturnActivity refund = open(OrderReturnActivity.class, Screens.nextIntent());
        // A goods order's form shows the return address, and with it the shipping fields are
        // required.
        Screens.waitUntil("the return address", () -> Screens.texts(refund).contains("重庆市渝北区新南路168号平台售后仓"));
        assertTrue(Screens.texts(refund).contains("退货地址"));

        tap(Screens.find(refund, R.id.tv_post));
        // Posting without shipping shows a toast and sends nothing.
        assertEquals("请填写物流信息", Screens.toast());
        assertNull(StandInServer.lastRequest("orderApplyRefundment"));

        ((EditText) Screens.find(refund, R.id.tv_wl_tile)).setText("顺丰速运");
        ((EditText) Screens.find(refund, R.id.tv_wl_value)).setText("SF1234567890");
        tap(Screens.find(refund, R.id.tv_post));
        Screens.waitUntil("the request", () -> StandInServer.lastRequest("orderApplyRefundment") != null);
        JsonObject sent = StandInServer.lastRequest("orderApplyRefundment").jsonObject();
        assertEquals("顺丰速运", sent.get("shipCompany").getAsString());
        assertEquals("SF1234567890", sent.get("shipCode").getAsString());
        // The first reason is chosen unless the user picks another.
        assertEquals("[\"不想要了\"]", sent.get("sysReasonList").toString());
    }

    @Test
    public void proofImagesFromTheGalleryAreUploadedBeforeTheReturnIsSent() throws Exception {
        OrderDetailsActivity details = details("202406150004");
        tap(Screens.visibleText(details.getWindow().getDecorView(), "申请退款"));
        OrderReturnActivity refund = open(OrderReturnActivity.class, Screens.nextIntent());
        Screens.waitUntil("the return address", () -> Screens.texts(refund).contains("退货地址"));

        // The add button opens the gallery for at most three images.
        RecyclerView images = (RecyclerView) Screens.find(refund, R.id.recyclerView2);
        // With no images the only child, at index 0, is the add button.
        tap(images.getChildAt(0).findViewById(R.id.iv_image));
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(refund).getNextStartedActivityForResult();
        // The gallery is started for result with request code 188.
        assertEquals(188, gallery.requestCode);
        // The gallery's answer: two picked photos; the user then drops the first again.
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        // Each photo is written as a real three-byte file in the cache dir so its path exists when
        // the image is uploaded.
        for (String name : new String[]{"mat.jpg", "box.jpg"}) {
            java.io.File photo = new java.io.File(refund.getCacheDir(), name);
            java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(photo.getPath());
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        // putIntentResult builds the gallery's answer from the picked list, and receiveResult
        // hands it to the refund screen as an OK result.
        shadowOf(refund).receiveResult(gallery.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        Screens.settle();
        // The adapter holds the photos plus one add button: two photos give three items.
        assertEquals("two photos and the add button", 3, images.getAdapter().getItemCount());
        // Index 0 is now the first photo; its delete button removes it, leaving one photo and the
        // add button.
        tap(images.getChildAt(0).findViewById(R.id.iv_del));
        assertEquals("one photo and the add button", 2, images.getAdapter().getItemCount());

        ((EditText) Screens.find(refund, R.id.tv_wl_tile)).setText("顺丰速运");
        ((EditText) Screens.find(refund, R.id.tv_wl_value)).setText("SF1234567890");
        tap(Screens.find(refund, R.id.tv_post));
        Screens.waitUntil("the request", () -> StandInServer.lastRequest("orderApplyRefundment") != null);
        // Images are uploaded before the refund request, with type 5 as a form field.
        RecordedRequest upload = StandInServer.lastRequest("sendImg/upload");
        assertEquals("5", upload.form.get("type"));
        // Exactly one "file" part shows the deleted photo is not sent.
        assertEquals(upload.partNames.toString(), 1, upload.partNames.stream().filter("file"::equals).count());
        // The URL the upload answered with goes into certificateImg as a one-item array.
        assertEquals("[\"http://127.0.0.1:18080/img/upload_1.png\"]",
                StandInServer.lastRequest("orderApplyRefundment").jsonObject().get("certificateImg").toString());
    }

    @Test
    public void trackRefundsAndSearchThem() {
        OrderRefundActivity refunds = Screens.launch(OrderRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class).putExtra("type", 0));
        Screens.waitUntil("refunds in progress", () -> shows(currentTab(refunds), "内饰深度清洁消毒"));
        assertTrue(Screens.texts(refunds).containsAll(List.of("退款中", "退款成功", "退款失败")));
        assertTrue(shows(currentTab(refunds), "查看详情"));
        // The in-progress tab sends orderStatus 0, page 1 of 20.
        RecordedRequest asked = listRequest("appOrderInfo/refundmentOrderList", 0);
        assertEquals("1", asked.form.get("pageNo"));
        assertEquals("20", asked.form.get("pageSize"));

        tap(Screens.visibleText(refunds.getWindow().getDecorView(), "退款失败"));
        Screens.waitUntil("refused refunds", () -> shows(currentTab(refunds), "全车打蜡养护"));
        tap(Screens.visibleText(currentTab(refunds), "查看详情"));
        // 查看详情 opens the refund's details with its order id as "id".
        assertEquals("202406030010", Screens.nextIntent().getStringExtra("id"));

        tap(Screens.find(refunds, R.id.tv_bar_right));
        Intent searchIntent = Screens.nextIntent();
        // The search button carries type 2 and the current tab's status, here 2 for 退款失败.
        assertEquals(2, searchIntent.getIntExtra("type", 0));
        assertEquals(2, searchIntent.getIntExtra("status", 0));
        OrderSearchActivity search = open(OrderSearchActivity.class, searchIntent);
        // Clearing here makes the lastRequest read below the search's own request.
        StandInServer.clearRequests();
        EditText keyword = (EditText) Screens.find(search, R.id.et_search);
        keyword.setText("打蜡");
        // Firing IME_ACTION_SEARCH runs the search as the keyboard's search key does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil("the found refund", () -> shows(Screens.find(search, R.id.recyclerView), "全车打蜡养护"));
        RecordedRequest sent = StandInServer.lastRequest("appOrderInfo/refundmentOrderList");
        assertEquals("打蜡", sent.form.get("codeOrName"));
        // The search sends the keyword as codeOrName and the status taken from the intent, from
        // page 1 of 20.
        assertEquals("2", sent.form.get("orderStatus"));
        assertEquals("1", sent.form.get("pageNo"));
        assertEquals("20", sent.form.get("pageSize"));

        tap(Screens.visibleText(search.getWindow().getDecorView(), "全车打蜡养护"));
        assertEquals("202406030010", Screens.nextIntent().getStringExtra("id"));
    }

    @Test
    public void aSearchRefreshStartsAgainFromPageOne() {
        OrderSearchActivity search = Screens.launch(OrderSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class).putExtra("type", 2).putExtra("status", 0));
        EditText keyword = (EditText) Screens.find(search, R.id.et_search);
        keyword.setText("清洁");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = (RecyclerView) Screens.find(search, R.id.recyclerView);
        Screens.waitUntil("the found refund", () -> shows(list, "内饰深度清洁消毒"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) Screens.find(search, R.id.smart_refresh_layout);

        refresh.autoLoadMore();
        Screens.waitUntil("page 2", () -> !refresh.isLoading());
        // After load-more the newest refund request asks for page 2.
        assertEquals("2", StandInServer.lastRequest("refundmentOrderList").form.get("pageNo"));
        refresh.autoRefresh();
        Screens.waitUntil("page 1", () -> "1".equals(StandInServer.lastRequest("refundmentOrderList").form.get("pageNo")));
        Screens.settle();
        // The keyword is still sent when the refresh restarts from page 1.
        assertEquals("清洁", StandInServer.lastRequest("refundmentOrderList").form.get("codeOrName"));
        // The first page replaces the list rather than adding to it.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
