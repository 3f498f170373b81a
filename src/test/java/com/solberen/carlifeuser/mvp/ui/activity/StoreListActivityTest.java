/*
 * Tests the category store list opened from the home grid's 洗车美容 entry. setUp clears the recorded
 * requests just before the tap, so the first getHomeKKCategoryStore request is the one the list
 * sends on opening. choose() opens a filter tab's popup, clears requests again and taps entries in
 * order, then returns the body of the reload they cause. Filters accumulate across tabs: a later
 * request keeps values chosen earlier, and loading more keeps them while advancing pageNo.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The stores of a service category from the home grid, with the three filter popups. */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    private StoreListActivity list;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.launch(MainActivity.class);
        // The grid comes from the home data; waiting for its label makes the tap below land on a
        // drawn entry.
        Screens.waitUntil("the service grid", () -> Screens.shownText(main.getWindow().getDecorView(), "洗车美容") != null);
        // Drops the home page's own requests, so lastRequest then sees only what the list sends.
        StandInServer.clearRequests();
        Screens.tapText(main.getWindow().getDecorView(), "洗车美容");
        list = (StoreListActivity) Screens.next();
        // Waits for a store row, so the first request is recorded and rows exist before a test
        // starts.
        Screens.waitUntil("the stores", () -> Screens.texts(Screens.find(list, R.id.recyclerView)).contains("车享洗车(观音桥店)"));
    }

    /** Picks entries in turn in the popup that a filter tab opens, and waits for the reload they cause. */
    private JsonObject choose(int tab, String... entries) {
        Screens.click(Screens.find(list, tab));
        // Cleared after the tab opens and before any entry is tapped, so only requests caused by
        // the entries count.
        StandInServer.clearRequests();
        for (String entry : entries) {
            Screens.tapText(list.getWindow().getDecorView(), entry);
        }
        // Returns whichever reload was recorded last when the wait ends; with several entries this
        // may come before the last entry's reload.
        Screens.waitUntil("the reload", () -> StandInServer.lastRequest("getHomeKKCategoryStore") != null);
        return StandInServer.lastRequest("getHomeKKCategoryStore").jsonObject();
    }

    @Test
    public void j11_theCategorysStoresNearTheUserAreFilteredSortedAndOpenTheMerchant() {
        assertEquals("洗车美容", ((TextView) Screens.find(list, R.id.tv_bar_title)).getText().toString());
        JsonObject first = StandInServer.lastRequest("getHomeKKCategoryStore").jsonObject();
        // The grid entry sends category 11 with storeType 0, pageNo as a number and pageSize as
        // the string "20".
        assertEquals("11", first.get("categoryId").getAsString());
        assertEquals("0", first.get("storeType").getAsString());
        assertEquals(1, first.get("pageNo").getAsInt());
        assertEquals("20", first.get("pageSize").getAsString());
        assertEquals("29.605258", first.get("lat").getAsString());
        assertEquals("106.529503", first.get("lng").getAsString());
        assertTrue(Screens.texts(list).containsAll(List.of("精致洗车(五座轿车)", "1.2km")));

        JsonObject cardStores = choose(R.id.ll_1, "权益卡");
        // The 权益卡 filter sets storeType to 2.
        assertEquals("2", cardStores.get("storeType").getAsString());

        JsonObject byScore = choose(R.id.ll_3, "评分最高");
        // Sorting by score sends sort 2 and keeps the storeType 2 chosen in the previous popup.
        assertEquals("2", byScore.get("sort").getAsString());
        assertEquals("2", byScore.get("storeType").getAsString());

        JsonObject fine = choose(R.id.ll_2, "精致洗车");
        // A subcategory replaces categoryId with 112 and restarts at page 1.
        assertEquals("112", fine.get("categoryId").getAsString());
        assertEquals(1, fine.get("pageNo").getAsInt());

        Screens.settle();
        Screens.tapText(Screens.find(list, R.id.recyclerView), "车享洗车(观音桥店)");
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1001", store.getStringExtra("storeId"));
    }

    @Test
    public void j11_allCategoriesDropsTheCategoryAndLoadingMoreKeepsTheFilters() {
        JsonObject all = choose(R.id.ll_2, "全部分类");
        // 全部分类 sends an empty categoryId and becomes the bar title.
        assertEquals("", all.get("categoryId").getAsString());
        assertEquals("全部分类", ((TextView) Screens.find(list, R.id.tv_bar_title)).getText().toString());

        StandInServer.clearRequests();
        ((SmartRefreshLayout) Screens.find(list, R.id.smart_refresh_layout)).autoLoadMore();
        Screens.waitUntil("page 2", () -> StandInServer.lastRequest("getHomeKKCategoryStore") != null);
        JsonObject next = StandInServer.lastRequest("getHomeKKCategoryStore").jsonObject();
        // Loading more asks for page 2 with the same empty categoryId, so filters survive paging.
        assertEquals(2, next.get("pageNo").getAsInt());
        assertEquals("", next.get("categoryId").getAsString());
        Screens.settle();
        // The stand-in has one page: the empty second page keeps the first one's stores.
        assertTrue(Screens.texts(Screens.find(list, R.id.recyclerView)).contains("车享洗车(观音桥店)"));

        // After all categories, another one can still be picked.
        assertEquals("112", choose(R.id.ll_2, "洗车美容", "精致洗车").get("categoryId").getAsString());
        // The title leaves 全部分类 once a real category is picked.
        assertNotEquals("全部分类", ((TextView) Screens.find(list, R.id.tv_bar_title)).getText().toString());
    }
}
