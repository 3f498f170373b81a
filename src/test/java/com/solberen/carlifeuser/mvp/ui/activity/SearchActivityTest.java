/*
 * Drives merchant search end to end under Robolectric. Each test starts from a fresh process with
 * the StandInServer running and location granted, then opens the search screen by tapping the home
 * page's search box. The tests type keywords through searchFor and check two things: the request
 * the screen sent, and the rows it shows. searchFor clears the recorded requests before pressing
 * the search key, so lastRequest afterwards can only see this search's request. It also settles
 * the UI before returning, so rows() reads the rendered list.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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

/** Search merchants from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        // Location is granted before any screen starts, so the search can carry the fix's lat and
        // lng that the first test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.launch(MainActivity.class);
        Screens.click(Screens.find(main, R.id.rl_search));
        // Screens.next() yields the activity the tap started; the cast fails at once if the search
        // box opens anything other than SearchActivity.
        search = (SearchActivity) Screens.next();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void searchFor(String keyword) {
        EditText field = (EditText) Screens.find(search, R.id.et_search);
        field.setText(keyword);
        // Cleared just before submitting, so the wait below cannot be satisfied by an earlier
        // search, such as the first keyword in the second test.
        StandInServer.clearRequests();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil("the search answer", () -> StandInServer.lastRequest("appHome/search") != null);
        // The request being recorded does not mean the rows are bound; settling lets the list draw
        // before callers read it.
        Screens.settle();
    }

    /**
     * Texts of all views under the results list; an empty list means no rows were bound.
     */
    private List<String> rows() {
        return Screens.texts(Screens.find(search, R.id.recyclerView));
    }

    @Test
    public void j10_aKeywordSearchNearTheUserListsMerchantsThatOpenTheirPage() {
        searchFor("洗车");
        assertEquals(View.VISIBLE, Screens.find(search, R.id.iv_close_search).getVisibility());
        JsonObject sent = StandInServer.lastRequest("appHome/search").jsonObject();
        assertEquals("洗车", sent.get("search").getAsString());
        // A new keyword asks for page 1 with 20 per page, the numbers sent as JSON integers.
        assertEquals(1, sent.get("pageNo").getAsInt());
        assertEquals(20, sent.get("pageSize").getAsInt());
        assertEquals("29.605258", sent.get("lat").getAsString());
        assertEquals("106.529503", sent.get("lng").getAsString());
        assertTrue(rows().toString(), rows().containsAll(List.of("车享洗车(观音桥店)", "驰加轮胎(渝北新南路店)")));

        // The merchant id in the extra comes from the server's row data; here the second merchant
        // listed maps to 1003.
        Screens.tapAnyText(Screens.find(search, R.id.recyclerView), "驰加轮胎(渝北新南路店)");
        Intent store = Screens.nextIntent();
        assertEquals(MerchantDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1003", store.getStringExtra("storeId"));
    }

    @Test
    public void j10_theLastPageEndsLoadingMoreAndNoMatchShowsTheEmptyPage() {
        searchFor("洗车");
        // One page of four: the server's page count is reached, so pulling up asks for nothing.
        assertFalse(((SmartRefreshLayout) Screens.find(search, R.id.smart_refresh_layout)).autoLoadMore());

        // A second search on the same screen; an empty row list proves the first search's rows
        // were replaced, not appended to.
        searchFor("xyz");
        assertTrue(rows().isEmpty());
        assertEquals(List.of("暂无数据"), Screens.texts(Screens.find(search, R.id.car_status)));

        Screens.click(Screens.find(search, R.id.iv_close_search));
        assertEquals("", ((EditText) Screens.find(search, R.id.et_search)).getText().toString());
    }
}
