/*
 * Tests presenter rules: paging, the empty search keyword, quantity limits, the pay countdown, the
 * once-a-day promotion and the map's first search. Most presenters are built by their factories
 * with their real models, the app component's objects wrapped as providers, and a TestView in
 * place of the screen. Results are read from what the view receives, the adapter rows and the
 * requests StandInServer recorded. Where a rule is split between presenter and screen, the screen
 * is launched and driven instead. setUp resets static state and recorded requests, so request
 * counts start at zero in each test.
 */
package com.solberen.carlifeuser.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.contract.HomeContract;
import com.solberen.carlifeuser.mvp.contract.MapContract;
import com.solberen.carlifeuser.mvp.contract.PaymentContract;
import com.solberen.carlifeuser.mvp.contract.RedeemListContract;
import com.solberen.carlifeuser.mvp.contract.StoreListContract;
import com.solberen.carlifeuser.mvp.model.MainModel_Factory;
import com.solberen.carlifeuser.mvp.model.MapModel_Factory;
import com.solberen.carlifeuser.mvp.model.PayModelFactory;
import com.solberen.carlifeuser.mvp.model.SearchShoppingModelFactory;
import com.solberen.carlifeuser.mvp.model.StoreListModelFactory;
import com.solberen.carlifeuser.mvp.model.entity.BenefitCardMap;
import com.solberen.carlifeuser.mvp.model.entity.Home;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.model.entity.WxPay;
import com.solberen.carlifeuser.mvp.ui.activity.CommodityListActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderConfirmActivity;
import com.solberen.carlifeuser.mvp.ui.adapter.StoreWithProductsAdapter;
import com.solberen.carlifeuser.mvp.ui.widget.CarStatusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The presenter rules the jobs rest on, each presenter built by its own factory with its real
 * model on the backend stand-in; where a screen is not needed its view is implemented here, where
 * the rule lives half in the screen (the page or quantity shown) it is driven through the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRulesTest {

    /**
     * The app's DI component; every presenter here takes its repository manager, gson, error
     * handler, application, image loader and app manager from it.
     */
    private AppComponent app;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
    }

    /** A view standing in for the screen: it lives until the test ends and counts hideLoading. */
    abstract static class TestView implements IView, Lifecycleable {
        /**
         * Count of hideLoading calls. The tests take each call as the end of one request, so each
         * wait passes the count seen before its request.
         */
        int finished;

        @Override public void showLoading() { }
        @Override public void hideLoading() { finished++; }
        @Override public void showMessage(@NonNull String message) { }
        @Override public void launchActivity(@NonNull Intent intent) { }
        @Override public void killMyself() { }
        /**
         * Observable.never() emits nothing, so the view never reports being destroyed.
         */
        @NonNull @Override public Observable<?> provideDestroyEvent() { return Observable.never(); }

        /** Waits until one more request of this view has ended. */
        void awaitNext(int before) {
            // The argument is the count before the request: awaitNext(0) after the first request,
            // awaitNext(1) after the second, and so on.
            Screens.waitUntil("the request to end", () -> finished > before);
        }
    }

    /**
     * Casts a model factory's raw provider to the typed Provider the presenter factory takes. The
     * cast is unchecked, so a wrong model type would only fail where the presenter uses it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Provider<T> p(Provider provider) {
        return provider;
    }

    /**
     * A provider that returns the same instance each time, so the presenter gets the component's
     * objects and this test's view.
     */
    private static <T> Provider<T> of(T value) {
        return () -> value;
    }

    /**
     * Store list and search requests carry a JSON body, while the commodity list sends form
     * fields. When jsonObject() is null, pageNo is read from the form.
     */
    private static int pageAsked(String path) {
        JsonObject json = StandInServer.lastRequest(path).jsonObject();
        return json != null ? json.get("pageNo").getAsInt() : Integer.parseInt(StandInServer.lastRequest(path).formField("pageNo"));
    }

    // StoreListPresenter: page 1 replaces the stores, a later page is appended to them.

    @Test
    public void storeListPageOneReplacesAndALaterPageAppends() {
        // Collects each adapter the presenter hands the view; setupList hands over the one read
        // for the rest of the test.
        List<StoreWithProductsAdapter> shown = new ArrayList<>();
        class View extends TestView implements StoreListContract.View2 {
            @Override public void setAdapterList(StoreWithProductsAdapter adapter) { shown.add(adapter); }
        }
        View view = new View();
        StoreListPresenter presenter = StoreListPresenterFactory.create(
                p(StoreListModelFactory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(view), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();
        CarStatusView status = new CarStatusView(RuntimeEnvironment.getApplication());
        // setupList takes the category id and a status view and must run before refresh or
        // loadNextPage, since the adapter is taken from it.
        presenter.setupList("1", status);
        StoreWithProductsAdapter stores = shown.get(0);

        presenter.refresh();
        view.awaitNext(0);
        // Page 1 brings 5 stores, asked for in pages of 20.
        assertEquals(5, stores.getData().size());
        assertEquals(1, pageAsked("getHomeKKCategoryStore"));
        assertEquals("20", StandInServer.lastRequest("getHomeKKCategoryStore").jsonObject().get("pageSize").getAsString());

        // The answer for page 2 holds no stores; the count staying 5 shows that page 1 was kept
        // and nothing replaced it.
        presenter.loadNextPage();
        view.awaitNext(1);
        assertEquals(2, pageAsked("getHomeKKCategoryStore"));
        assertEquals("the empty page 2 is appended to page 1", 5, stores.getData().size());

        presenter.refresh();
        view.awaitNext(2);
        assertEquals(1, pageAsked("getHomeKKCategoryStore"));
        // A refresh that appended would give 10; 5 shows page 1 replaced the list.
        assertEquals("page 1 replaces what was shown", 5, stores.getData().size());
    }

    // CommodityListPresenter (a store's "more" products): it asks for the page the screen
    // set, and the screen replaces its rows on page 1 and appends later pages.

    @Test
    public void commodityListPageOneReplacesAndALaterPageAppends() {
        // Store 1001 with an empty category id; page 1 of its products fills 4 rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class)
                .putExtra("storeId", "1001").putExtra("categoryId", "").putExtra("userStoreInterest", "0");
        Activity list = Screens.launch(CommodityListActivity.class, intent);
        RecyclerView rows = (RecyclerView) Screens.find(list, R.id.recyclerView);
        Screens.waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 4);
        SmartRefreshLayout refresh = (SmartRefreshLayout) Screens.find(list, R.id.smart_refresh_layout);

        // Requests are cleared so the wait below sees only the request this load starts.
        StandInServer.clearRequests();
        refresh.autoLoadMore();
        Screens.waitUntil("page 2", () -> StandInServer.lastRequest("getAppStoreProductList") != null);
        // The request is recorded before its answer is applied, so settle lets the rows update
        // before they are counted.
        Screens.settle();
        assertEquals(2, pageAsked("getAppStoreProductList"));
        assertEquals("20", StandInServer.lastRequest("getAppStoreProductList").formField("pageSize"));
        // Page 2 adds no rows, so 4 remain.
        assertEquals(4, rows.getAdapter().getItemCount());

        StandInServer.clearRequests();
        refresh.autoRefresh();
        Screens.waitUntil("page 1 again", () -> StandInServer.lastRequest("getAppStoreProductList") != null);
        Screens.settle();
        assertEquals(1, pageAsked("getAppStoreProductList"));
        // 4 rows rather than 8 shows the refresh replaced the rows.
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    // SearchShoppingPresenter (the mall search): an empty keyword is refused; the keyword
    // stays for later pages, page 1 replaces and later pages append.

    @Test
    public void mallSearchRefusesAnEmptyKeywordAndPagesWithTheKeyword() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        class View extends TestView implements RedeemListContract.View2 {
            @Override public RecyclerView getRecycler() { return recycler; }
            @Override public void entryDetail(String id) { }
        }
        View view = new View();
        SearchShoppingPresenter presenter = SearchShoppingPresenterFactory.create(
                p(SearchShoppingModelFactory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(view), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();
        // initAdapter runs before any search; rows are then counted on the view's recycler.
        presenter.initAdapter();

        // A keyword of one space counts as empty: a toast is shown and no request reaches the
        // server.
        presenter.searchProducts(" ");
        // There is no request to wait for, so settle only lets the toast show.
        Screens.settle();
        assertEquals("搜索关键字不能为空", Screens.toast());
        assertNull(StandInServer.lastRequest("proprietary/product/search"));

        presenter.searchProducts("机油");
        view.awaitNext(0);
        // The keyword goes out as productName with pageNo 1, and the answer fills 3 rows.
        JsonObject sent = StandInServer.lastRequest("proprietary/product/search").jsonObject();
        assertEquals("机油", sent.get("productName").getAsString());
        assertEquals(1, sent.get("pageNo").getAsInt());
        assertEquals(3, recycler.getAdapter().getItemCount());

        // loadProducts(false) asks for page 2 with the same keyword; that page adds no rows, so 3
        // remain.
        presenter.loadProducts(false);
        view.awaitNext(1);
        sent = StandInServer.lastRequest("proprietary/product/search").jsonObject();
        assertEquals(2, sent.get("pageNo").getAsInt());
        assertEquals("机油", sent.get("productName").getAsString());
        assertEquals(3, recycler.getAdapter().getItemCount());

        // loadProducts(true) goes back to page 1; 3 rows rather than 6 shows page 1 replaced them.
        presenter.loadProducts(true);
        view.awaitNext(2);
        assertEquals(1, pageAsked("proprietary/product/search"));
        assertEquals(3, recycler.getAdapter().getItemCount());
    }

    // OrderConfirmPresenter: + stops at the order's maximum, - stops at 1.

    @Test
    public void theQuantityStaysBetweenOneAndTheOrdersMaximum() throws Exception {
        OrderParameter order;
        try (FileReader data = new FileReader("stubs/server/data/eatbeancar-ebcm-order/app/appOrderInfo/confirmOrder.json")) {
            order = new Gson().fromJson(data, OrderParameter.class);
        }
        // The maximum quantity of 5 comes from the file, and the tap counts below rest on it.
        assertEquals(5, order.getMaxProductNum());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("parameter", order);
        Activity confirm = Screens.launch(OrderConfirmActivity.class, intent);
        EditText quantity = (EditText) Screens.find(confirm, R.id.et_number);
        assertEquals("1", quantity.getText().toString());

        // From 1, four taps reach 5; the fifth and sixth are refused and leave the
        // maximum-quantity toast.
        for (int i = 0; i < 6; i++) {
            Screens.click(Screens.find(confirm, R.id.iv_add));
        }
        assertEquals("5", quantity.getText().toString());
        assertEquals("已超出单笔订单最大购买量", Screens.toast());

        // Of eight taps, four bring 5 down to 1 and the other four are refused with the minimum
        // toast.
        for (int i = 0; i < 8; i++) {
            Screens.click(Screens.find(confirm, R.id.iv_cut));
        }
        assertEquals("1", quantity.getText().toString());
        assertEquals("亲不能在减了", Screens.toast());
    }

    // PayPresenter: the pay countdown counts the order's seconds down in days, hours,
    // minutes and seconds, and stops at zero with its last text.

    @Test
    public void thePayCountdownShowsTheTimeLeftEachSecondAndStopsAtZero() {
        List<String> shown = new ArrayList<>();
        class View extends TestView implements PaymentContract.View2 {
            @Override public void paySuccess(WxPay wxPay) { }
            @Override public void aliPaymentSuccess(WxPay wxPay) { }
            @Override public void setCountDownTimer(String timer) { shown.add(timer); }
            @Override public void redeemOrderSuccess() { }
        }
        PayPresenter presenter = PayPresenterFactory.create(
                p(PayModelFactory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(new View()), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();

        // Before setCountDown there is nothing to count: even after settle moves the looper's
        // clock on, no text is shown.
        presenter.startCountDown();
        Screens.settle();
        assertTrue("nothing counts before the countdown is set", shown.isEmpty());

        // 90061 seconds = 86400 (1 day) + 3600 (1 hour) + 60 (1 minute) + 1, so the first text
        // reads 1 day, 1 hour, 1 minute, 1 second.
        presenter.setCountDown(90061);
        presenter.startCountDown();
        // idle runs the first tick at once; idleFor one second then brings the next, taking the
        // seconds from 1 to 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付剩余时间1天1小时1分钟1秒", shown.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("支付剩余时间1天1小时1分钟0秒", shown.get(shown.size() - 1));

        // Both views add to the same list, so the first presenter is destroyed and the list
        // cleared before the second countdown's texts are counted.
        presenter.onDestroy();
        presenter = PayPresenterFactory.create(
                p(PayModelFactory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(new View()), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();
        shown.clear();
        presenter.setCountDown(2);
        presenter.startCountDown();
        // Five seconds of looper time is more than a countdown from 2 needs; the last text shown
        // is the 1-second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("支付剩余时间0天0小时0分钟1秒", shown.get(shown.size() - 1));
        int ticks = shown.size();
        // Five more seconds add no texts, so the countdown has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("nothing happens after zero", ticks, shown.size());
    }

    // MainPresenter: the home promotion is asked for once a day, and shown when it has a
    // picture.

    @Test
    public void theHomePromotionIsAskedForOnceADay() {
        List<Home> shown = new ArrayList<>();
        class View extends TestView implements HomeContract.View2 {
            @Override public void homePromotion(Home home) { shown.add(home); }
        }
        MainPresenter presenter = MainPresenterFactory.create(
                p(MainModel_Factory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(new View()), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();

        // The first call asks the server and hands the promotion, which has a picture URL, to the
        // view.
        presenter.checkHomePromotion();
        Screens.waitUntil("the promotion", () -> !shown.isEmpty());
        assertEquals("http://127.0.0.1:18080/img/home_ad.png", shown.get(0).getImgUrl());
        assertEquals(1, StandInServer.requests("appHome/getHomePropaganda").size());

        // A second call on the same presenter the same day sends no request and shows nothing new.
        presenter.checkHomePromotion();
        Screens.settle();
        assertEquals("not again the same day", 1, StandInServer.requests("appHome/getHomePropaganda").size());
        assertEquals(1, shown.size());
    }

    // MapPresenter: before any fix the map searches around the saved position, which
    // defaults to latitude 30.15, longitude 106.23, and puts one marker per store (six here).

    @Test
    public void beforeAFixTheMapSearchesAroundTheSavedPosition() {
        // A MapView backs the view so the markers can be counted on its map.
        MapView map = new MapView(RuntimeEnvironment.getApplication());
        class View extends TestView implements MapContract.View2 {
            @Override public void setToRefuel(BenefitCardMap benefitCardMap) { }
            @Override public MapView getMapView() { return map; }
        }
        MapPresenter presenter = MapPresenterFactory.create(
                p(MapModel_Factory.create(of(app.repositoryManager()), of(app.gson()), of(app.application()))),
                of(new View()), of(app.rxErrorHandler()), of(app.application()), of(app.imageLoader()), of(app.appManager())).get();
        presenter.initMap();

        // With no position loaded yet, searchStores sends no request.
        presenter.searchStores();
        Screens.settle();
        assertTrue("no search without a position", StandInServer.requests("navigation/near").isEmpty());

        // loadLastLocation reads the saved position. With none saved, that position is 30.153454,
        // 106.234532, the SpHelper defaults that CoordinatesTest checks.
        presenter.loadLastLocation();
        presenter.searchStores();
        Screens.waitUntil("the markers", () -> map.getMap().getMarkers().size() == 6);
        JsonObject sent = StandInServer.lastRequest("navigation/near").jsonObject();
        assertEquals(30.153454, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(106.234532, sent.get("lng").getAsDouble(), 1e-9);
        // The search asks for a distance of 500 and category 0, and the six stores in the answer
        // give six markers.
        assertEquals("500", sent.get("distance").getAsString());
        assertEquals(0, sent.get("categoryId").getAsInt());
    }
}
