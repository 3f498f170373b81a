/*
 * Exercises the review list and the review screen. setUp signs in and launches the list, and
 * tab(position) finds each EvaluationCenterFragment's view. openReview checks the intent the list
 * started for result and launches the review screen with it. submit taps post, waits for the
 * screen to finish and hands its result code and intent back to the list. One test writes a review
 * for a pending order (function 2 on the intent, 0 in the request body) and another edits a
 * written one (function 1 both ways), checking the JSON sent to appUserComment/submitComment and
 * how the list changes after the result.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static com.solberen.carlifeuser.mvp.ui.fragment.ConsumptionCodesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.Comment;
import com.solberen.carlifeuser.mvp.ui.fragment.EvaluationCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The orders to review and the reviews written, writing a review and editing one. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluationTest {

    private OrderEvaluationListActivity list;
    /** What the list asked for when it opened the review screen. */
    private Intent asked;

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        Screens.signIn();
        list = Screens.launch(OrderEvaluationListActivity.class);
    }

    /**
     * Matches the fragment by its "position" argument; a missing tab throws instead of returning
     * null.
     */
    private View tab(int position) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluationCenterFragment && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private static boolean shows(View view, String text) {
        return Screens.texts(view).contains(text);
    }

    /** Opens the review screen the list asked for, and hands its result back to the list. */
    private OrderEvaluationActivity openReview(Comment expected, int function) {
        // Robolectric removes the intent it returns from the queue of started activities, so each
        // call needs a fresh tap on a review button before it.
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        asked = forResult.intent;
        assertEquals(OrderEvaluationActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals(function, asked.getIntExtra("function", 0));
        // Only the product name is compared because the expected Comment is built with just that
        // field.
        Comment comment = asked.getParcelableExtra("comment");
        assertEquals(expected.getProductName(), comment.getProductName());
        OrderEvaluationActivity review = Screens.launch(OrderEvaluationActivity.class, asked);
        // The label list is asked for when the screen opens; the wait plus settle lets its answer
        // bind before the test picks stars or labels, and the request's form carries type 5.
        Screens.waitUntil("the labels", () -> StandInServer.lastRequest("commentTag/getCommentTag") != null);
        Screens.settle();
        assertEquals("5", StandInServer.lastRequest("commentTag/getCommentTag").form.get("type"));
        return review;
    }

    private void submit(OrderEvaluationActivity review) {
        tap(Screens.find(review, R.id.tv_post_evaluation));
        // Posting sends the review and the screen finishes once the save succeeds, so isFinishing
        // is polled as the sign the request completed.
        Screens.waitUntil("the review to be saved", review::isFinishing);
        // Separately launched activities do not pass results to each other here, so the review's
        // result code and intent are delivered to the list by hand with the intent the list
        // started.
        shadowOf(list).receiveResult(asked, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        Screens.settle();
    }

    @Test
    public void writeAReviewForAnOrderThatWaitsForOne() {
        Screens.waitUntil("orders to review", () -> shows(tab(0), "小保养套餐(机油+机滤+工时)"));
        assertTrue(Screens.texts(list).containsAll(List.of("待评价", "已评价")));
        // This local shadows the field of the same name; here it is the JSON body of the
        // pending-orders request.
        JsonObject asked = StandInServer.lastRequest("appUserComment/queryUserNoCommunityList").jsonObject();
        assertEquals(1, asked.get("pageNo").getAsInt());
        assertEquals(20, asked.get("pageSize").getAsInt());
        assertTrue(Screens.texts(tab(0)).containsAll(List.of("壳牌喜力保养中心(三峡广场店)", "2024-06-14 16:20")));

        tap(tab(0).findViewById(R.id.tv_option_com));
        Comment pending = new Comment();
        pending.setProductName("小保养套餐(机油+机滤+工时)");
        OrderEvaluationActivity review = openReview(pending, 2);
        List<String> texts = Screens.texts(review);
        assertTrue(texts.toString(), texts.containsAll(List.of("壳牌喜力保养中心(三峡广场店)", "小保养套餐(机油+机滤+工时)")));

        // Four stars offer the level-4 labels; the user picks one and writes a few words.
        ((RatingBar) Screens.find(review, R.id.radio_bar)).setRating(4f);
        // Setting four stars swaps the label set; settle lets it redraw, after which the level-4
        // labels show and a label outside that set does not.
        Screens.settle();
        assertTrue(Screens.texts(review).containsAll(List.of("洗得干净", "态度好", "速度快")));
        assertFalse(Screens.texts(review).contains("非常专业"));
        tap(Screens.visibleText(review.getWindow().getDecorView(), "态度好"));
        ((EditText) Screens.find(review, R.id.et_content)).setText("师傅很耐心");
        // The counter reads typed length over 200: "师傅很耐心" is 5 characters, so it shows 5/200.
        assertTrue(Screens.texts(review).contains("5/200"));

        submit(review);
        JsonObject sent = StandInServer.lastRequest("appUserComment/submitComment").jsonObject();
        assertEquals("师傅很耐心", sent.get("content").getAsString());
        // The score is the star count set above, 4, and the labels go out as a JSON array holding
        // only the tapped one.
        assertEquals(4, sent.get("score").getAsInt());
        assertEquals("202406140005", sent.get("commentId").getAsString());
        assertEquals("5501", sent.get("userProductId").getAsString());
        assertEquals("1004", sent.get("storeId").getAsString());
        // For a new review the intent's function 2 becomes 0 in the body, and the body also
        // carries the order's product and store ids.
        assertEquals(0, sent.get("function").getAsInt());
        assertEquals("[\"态度好\"]", sent.get("labels").toString());

        // Back on the list the reviewed order has left the first tab, and the second one shows.
        assertFalse(shows(tab(0), "小保养套餐(机油+机滤+工时)"));
        // After the result the pager moves to index 1, the written-reviews tab, which then loads
        // through appUserComment/userComment.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) Screens.find(list, R.id.viewPager)).getCurrentItem());
        Screens.waitUntil("the reviews", () -> StandInServer.lastRequest("appUserComment/userComment") != null);
    }

    @Test
    public void editAWrittenReview() {
        // Tapping the second tab's title is what triggers that tab's first load.
        tap(Screens.visibleText(list.getWindow().getDecorView(), "已评价"));
        Screens.waitUntil("the reviews", () -> shows(tab(1), "洗得很干净，师傅很细心，轮毂也刷了。"));
        assertEquals(1, StandInServer.lastRequest("appUserComment/userComment").jsonObject().get("pageNo").getAsInt());
        // A written review's labels are shown joined by two spaces.
        assertTrue(Screens.texts(tab(1)).contains("洗得干净  态度好"));

        tap(tab(1).findViewById(R.id.tv_edit_com));
        Comment written = new Comment();
        written.setProductName("精致洗车(五座轿车)");
        // Function 1 opens the screen in edit mode, filled from the Comment the list passed.
        OrderEvaluationActivity review = openReview(written, 1);
        // The review as written: its text, its stars and its labels, chosen.
        assertEquals("洗得很干净，师傅很细心，轮毂也刷了。", ((EditText) Screens.find(review, R.id.et_content)).getText().toString());
        assertEquals(5f, ((RatingBar) Screens.find(review, R.id.radio_bar)).getRating(), 0f);
        assertTrue(Screens.texts(review).containsAll(List.of("洗得干净", "态度好")));

        ((EditText) Screens.find(review, R.id.et_content)).setText("洗得很干净，下次还来。");
        // Tapping a label that is already chosen unselects it: of the two chosen, this one drops
        // and labels becomes ["洗得干净"].
        tap(Screens.visibleText(review.getWindow().getDecorView(), "态度好"));
        submit(review);
        JsonObject sent = StandInServer.lastRequest("appUserComment/submitComment").jsonObject();
        assertEquals(1, sent.get("function").getAsInt());
        assertEquals("5601", sent.get("commentId").getAsString());
        assertEquals("202405310012", sent.get("orderId").getAsString());
        assertEquals(5, sent.get("score").getAsInt());
        assertEquals("[\"洗得干净\"]", sent.get("labels").toString());
        // An edit sends commentId and orderId but no userProductId.
        assertFalse(sent.has("userProductId"));

        // The list shows the new text and the labels sent without asking the server again.
        assertTrue(shows(tab(1), "洗得很干净，下次还来。"));
        // These run with no wait, so the list must update while handling the result inside submit.
        assertTrue(Screens.texts(tab(1)).toString(), Screens.texts(tab(1)).contains("洗得干净"));
    }
}
