/*
 * Sends feedback from the feedback screen and reads the feedback records. feedbackFromSettings
 * signs in, opens settings, taps its entry and waits for the complaint options the server lists.
 * tick taps an option row by its text, found through AddressTest.rowWith. Sending posts the ticked
 * option ids, the text, the type and, if a picture was picked, the uploaded picture's URL, then
 * finishes the screen and opens a thank-you screen. A guest who taps send is sent to log in, and
 * nothing is posted.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Send feedback from the settings page, with or without a picture, and see my feedback records. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
    }

    /** Settings (signed in) → 意见反馈, with the server's complaint options shown. */
    private static Activity feedbackFromSettings() {
        Screens.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetActivity.class).putExtra("log", 1);
        // Settings is opened with the extra log set to 1, as the test supplies it.
        Activity settings = Screens.launch(SetActivity.class, intent);
        // On the settings screen the view with id tv_back is the entry that opens feedback.
        Screens.click(Screens.find(settings, R.id.tv_back));
        Activity feedback = Screens.next();
        assertEquals(FeedbackActivity.class, feedback.getClass());
        Screens.waitUntil("the complaint options", () -> AddressTest.rowWith(options(feedback), "支付遇到问题") != null);
        // The options are fetched with form type 0, the same type the feedback itself is sent
        // with.
        assertEquals("0", StandInServer.lastRequest("suggestion/suggestion_app").formField("type"));
        return feedback;
    }

    private static RecyclerView options(Activity feedback) {
        return (RecyclerView) Screens.find(feedback, R.id.recyclerView1);
    }

    private static void tick(Activity feedback, String option) {
        // rowWith finds the row in the options list that shows the given text.
        Screens.click(AddressTest.rowWith(options(feedback), option));
    }

    @Test
    public void feedbackWithTickedOptionsAndTextIsSentAndThanked() {
        Activity feedback = feedbackFromSettings();
        assertTrue(Screens.texts(options(feedback)).containsAll(List.of("页面闪退或卡顿", "优惠活动建议", "其他问题")));
        tick(feedback, "支付遇到问题");
        tick(feedback, "其他问题");
        ((EditText) Screens.find(feedback, R.id.et_content)).setText("付款后页面没有跳转");
        Screens.click(Screens.find(feedback, R.id.tv_post_back));
        Screens.waitUntil("the feedback to be sent", feedback::isFinishing);

        RecordedRequest sent = StandInServer.lastRequest("suggestionFeedback/collect_app");
        JsonObject body = sent.jsonObject();
        assertEquals("付款后页面没有跳转", body.get("content").getAsString());
        JsonArray ids = body.getAsJsonArray("suggestionIds");
        // The two ticked options go out as their server ids, as a JSON array of strings, 2 and 5.
        assertEquals("[\"2\",\"5\"]", ids.toString());
        assertEquals("0", body.get("type").getAsString());
        // With no picture picked, the body has no img key at all.
        assertFalse(body.has("img"));
        assertEquals("test-token", sent.getToken());

        // After a send the next screen is the thank-you screen, whose home button closes it.
        Activity thanks = Screens.next();
        assertEquals(FeedBackSuccessActivity.class, thanks.getClass());
        Screens.click(Screens.find(thanks, R.id.tv_back_home));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndSentWithTheFeedback() throws Exception {
        Activity feedback = feedbackFromSettings();
        tick(feedback, "页面闪退或卡顿");
        RecyclerView pictures = (RecyclerView) Screens.find(feedback, R.id.recyclerView2);
        // The first cell of the picture grid opens the gallery, which is started for a result.
        Screens.click(pictures.getChildAt(0).findViewById(R.id.iv_image));
        Intent gallery = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertNotNull(gallery);

        // The gallery's answer: one picked picture, compressed.
        File picture = File.createTempFile("shot", ".jpg");
        // A real temp file with three bytes, so the upload has a file to send.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // The result is handed back as PictureSelector would hand it, with the compressed path
        // set, so the screen takes the compressed picture.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Settling lets the screen take in the picked picture before send is tapped.
        Screens.settle();

        Screens.click(Screens.find(feedback, R.id.tv_post_back));
        Screens.waitUntil("the feedback to be sent", feedback::isFinishing);
        RecordedRequest upload = StandInServer.lastRequest("sendImg/upload");
        assertEquals(List.of("file", "type"), upload.getPartNames());
        // The picture is uploaded first, as a multipart request with the parts file and type, with
        // type 5.
        assertEquals("5", upload.formField("type"));
        JsonObject body = StandInServer.lastRequest("suggestionFeedback/collect_app").jsonObject();
        // img holds each uploaded URL followed by a comma, so one picture gives its URL with one
        // trailing comma.
        assertEquals("http://127.0.0.1:18080/img/upload_1.png,", body.get("img").getAsString());
        // The single ticked option goes out as id 1.
        assertEquals("[\"1\"]", body.getAsJsonArray("suggestionIds").toString());
    }

    @Test
    public void theRecordsShowEachFeedbackWithItsAnswers() {
        Activity feedback = feedbackFromSettings();
        // The title bar's right-hand view opens the feedback records.
        Screens.click(Screens.find(feedback, R.id.tv_bar_right));
        Activity records = Screens.next();
        assertEquals(MyFeedBackActivity.class, records.getClass());
        Screens.waitUntil("the records", () -> Screens.texts(records).contains("反馈类型：洗车预约时间能否再灵活一些"));
        List<String> shown = Screens.texts(records);
        assertTrue(shown.toString(), shown.containsAll(List.of("反馈记录", "已收到，我们会尽快优化、", "2024-06-10 14:22",
                "反馈类型：希望增加新能源车专属保养")));
        RecordedRequest sent = StandInServer.lastRequest("suggestionFeedback/record_app");
        assertEquals("0", sent.formField("type"));
        assertEquals("1", sent.formField("pageNo"));
        // Records are asked for with type 0, page 1 and 20 rows per page, all as form fields.
        assertEquals("20", sent.formField("pageSize"));
    }

    // Rule the job rests on: sending needs a signed-in user.

    @Test
    public void aGuestIsSentToLoginAndNothingIsSent() {
        // Launched directly with no sign-in, so the user is a guest.
        Activity feedback = Screens.launch(FeedbackActivity.class);
        Screens.waitUntil("the complaint options", () -> AddressTest.rowWith(options(feedback), "支付遇到问题") != null);
        tick(feedback, "支付遇到问题");
        Screens.click(Screens.find(feedback, R.id.tv_post_back));
        assertEquals(Login1Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertFalse(feedback.isFinishing());
        // The guest is sent to log in, the screen stays open and no feedback request is made.
        assertNull(StandInServer.lastRequest("suggestionFeedback/collect_app"));
    }
}
