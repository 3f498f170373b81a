/*
 * Walks from the membership card screen into the common problems screen and checks its
 * customer-service call. Tapping the call entry shows a dialog with the hotline and working hours.
 * Confirming that dialog, once CALL_PHONE is granted, must start an ACTION_CALL intent whose tel:
 * data holds only the digits of the shown number. The test starts from a fresh process and a
 * running server, so no screen or static state is left over from another test.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The common problems page, opened from the equity card page, and its customer-service call. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemTest {

    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
    }

    @Test
    public void theCardPageOpensCommonProblemsWhoseCallButtonDialsTheHotline() {
        Activity card = Screens.launch(MembershipCardActivity.class);
        Screens.click(Screens.find(card, R.id.tv_cjwt));
        Activity problems = Screens.next();
        assertEquals(CommonProblemActivity.class, problems.getClass());

        Screens.click(Screens.find(problems, R.id.tv_call));
        assertTrue(Screens.texts(problems).toString(),
                Screens.texts(problems).contains("客服电话：400-1234-567\n\n（工作日：9:00-18:00)"));
        // Granted after the dialog is shown but before the confirm tap, so the confirm tap is the
        // one that places the call; ACTION_CALL is the intent Android guards with this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(Screens.find(problems, R.id.btn_confirm));

        Intent call = Screens.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The shown number 400-1234-567 is dialled without its dashes, as 4001234567.
        assertEquals("tel:4001234567", call.getDataString());
    }
}
