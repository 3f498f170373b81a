/*
 * Drives the message screen through Robolectric against a local server that records each request.
 * setUp signs in, builds the activity through its full lifecycle and waits until both tabs have
 * bound rows. tab() finds each tab's list by the "type" argument of its MessageFragment. The tests
 * check the paging body sent to messagePlatform/getUserPlatformMessage, and that opening a message
 * starts the web page and hides its read dot. They also check that load-more keeps existing rows.
 * Around destroy they register a subscriber on the default EventBus to see what the screen posts
 * under the tag edit_user_info.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.ui.fragment.MessageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/** My messages, system and order tabs, opened in the web page; the Me page is told to reload. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private ActivityController<MessageActivity> controller;
    private MessageActivity messages;

    @Before
    public void setUp() {
        // Order matters here: the process state is reset, then the server is up and the user
        // signed in, all before the activity is built, because setup() runs create, start and
        // resume and the tabs request their lists from there.
        Screens.freshProcess();
        Screens.server();
        Screens.signIn();
        // The controller is kept, not just the activity, so tests can drive pause, stop and
        // destroy themselves and catch what the screen posts on the way out.
        controller = Robolectric.buildActivity(MessageActivity.class).setup();
        messages = controller.get();
        // Waits on bound rows rather than on requests, because a tab's list exists only once its
        // fragment has a view and the response has been bound; until then tab() or rowWith gives
        // null and the wait keeps polling.
        Screens.waitUntil("both tabs' messages", () -> rowWith(tab(2), "夏日洗车节") != null && rowWith(tab(1), "订单支付提醒") != null);
    }

    /** The list of the tab showing messages of the given type (2 system, 1 order). */
    private RecyclerView tab(int type) {
        // Every fragment is scanned and matched by its "type" argument, not by pager position; a
        // fragment without a view yet is skipped, so null means "not ready" and callers poll.
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static View rowWith(RecyclerView list, String text) {
        // Passes a missing list through as null, so the waits in setUp can call this before a tab
        // exists without throwing.
        return list == null ? null : AddressTest.rowWith(list, text);
    }

    /** Stands for the Me page, which reloads the user on edit_user_info what 5. */
    public static class MePage {
        /**
         * Keeps each delivered Message's what in arrival order, so comparing with List.of(5)
         * checks both the value and that it came exactly once.
         */
        final List<Integer> received = new ArrayList<>();

        /**
         * Only posts on the tag edit_user_info whose argument is a Message reach this method.
         */
        @Subscriber(tag = "edit_user_info")
        public void onReceive(Message message) {
            received.add(message.what);
        }
    }

    @Test
    public void theTabsShowSystemAndOrderMessagesAndARowOpensItsPage() {
        assertTrue(Screens.texts(messages).containsAll(List.of("系统消息", "订单消息")));
        List<String> row = Screens.texts(rowWith(tab(2), "夏日洗车节"));
        assertTrue(row.toString(), row.containsAll(List.of("6月洗车低至9.9元，会员再享立减。", "2024-06-18 08:00")));
        assertNotNull(rowWith(tab(1), "核销成功"));
        RecordedRequest sent = StandInServer.lastRequest("messagePlatform/getUserPlatformMessage");
        // The first request asks for page 1 of 20 in its JSON body and carries the signed-in
        // user's token.
        assertEquals(20, sent.jsonObject().get("pageSize").getAsInt());
        assertEquals(1, sent.jsonObject().get("pageNo").getAsInt());
        assertEquals("test-token", sent.getToken());

        View unread = rowWith(tab(2), "夏日洗车节");
        // The dot is visible before the click and GONE after it, so the click itself marks the row
        // read on screen without a reload.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tv_msg_point).getVisibility());
        Screens.click(unread);
        Intent page = Screens.nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/msg_1.html", page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("isBack", 0));
        assertEquals("the read dot goes", View.GONE, unread.findViewById(R.id.tv_msg_point).getVisibility());

        // Registered only after the message was opened and removed in finally, so a throwing
        // teardown cannot leave this subscriber on the shared default bus for later tests.
        MePage me = new MePage();
        EventBus.getDefault().register(me);
        try {
            // The post to the Me page happens during teardown; with one message opened it arrives
            // exactly once with what 5.
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(me);
        }
        assertEquals(List.of(5), me.received);
    }

    // Rule the job rests on: a later page that comes back empty keeps the rows shown.

    @Test
    public void loadingMoreAsksForTheNextPageAndKeepsTheRows() {
        // Clearing first means lastRequest below turns non-null only once the load-more request
        // has gone out, not for the first page from setUp.
        StandInServer.clearRequests();
        RecyclerView system = tab(2);
        ((SmartRefreshLayout) system.getParent()).autoLoadMore();
        Screens.waitUntil("page 2", () -> StandInServer.lastRequest("messagePlatform/getUserPlatformMessage") != null);
        // The request is recorded before its response is bound, so settle lets the answer reach
        // the adapter before the count is read.
        Screens.settle();
        assertEquals(2, StandInServer.lastRequest("messagePlatform/getUserPlatformMessage").jsonObject().get("pageNo").getAsInt());
        // Three items, with page 1's row still found, shows page 2 was added to the list rather
        // than replacing it.
        assertEquals(3, system.getAdapter().getItemCount());
        assertNotNull(rowWith(system, "夏日洗车节"));
    }

    @Test
    public void closingWithoutOpeningAMessageTellsNobody() {
        // Same register, destroy and unregister steps as above, but nothing is opened; an empty
        // list shows the screen only posts on close after a message was opened.
        MePage me = new MePage();
        EventBus.getDefault().register(me);
        try {
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(me);
        }
        assertTrue(me.received.isEmpty());
    }
}
