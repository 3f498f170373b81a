/*
 * Drives AddressActivity and AddAddressActivity under Robolectric against StandInServer, and
 * checks both what the screens show and what requests they send. Each test starts from a fresh
 * process with the server running and a user signed in. It then opens the list through addresses,
 * which waits until the rows from receiverAddress/addressTabulate are drawn. Rows are found by
 * their texts through rowWith, so the tests depend on the addresses that server returns.
 * Assertions read requests back from the server's record, which clearRequests empties so that
 * later checks see only new calls.
 */
package com.solberen.carlifeuser.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.RecordedRequest;
import backend.StandInServer;

import com.google.gson.JsonObject;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.Screens;
import com.solberen.carlifeuser.mvp.model.entity.AddressCar;
import com.solberen.carlifeuser.mvp.ui.fragment.CommunityMenuListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The delivery addresses (list, add with the region picker, edit, default, delete, pick). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * The process is reset before the server starts and the user signs in, so the server and the
     * session apply to that fresh process.
     */
    @Before
    public void setUp() {
        Screens.freshProcess();
        Screens.server();
        Screens.signIn();
    }

    /** The address list as EditUserActivity (type 1) or OrderConfirmActivity (type 2) opens it. */
    static AddressActivity addresses(int type) {
        // The type extra selects the mode. With 2, tapping a row finishes with that address as the
        // result, as anOrderPicksAnAddressByTappingItsRow checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("type", type);
        AddressActivity activity = Screens.launch(AddressActivity.class, intent);
        // The list loads asynchronously, so returning right after launch would give an empty list.
        // The wait ends when the row holding this address appears.
        Screens.waitUntil("the addresses", () -> rowWith(activity, "龙湖新壹城") != null);
        return activity;
    }

    /** The list row whose texts contain the given text, or null. */
    static View rowWith(Activity activity, String text) {
        return rowWith((RecyclerView) Screens.find(activity, R.id.recyclerView), text);
    }

    /**
     * Only rows the RecyclerView has attached are searched, so an address that is not laid out
     * reads as absent. The first row with the text anywhere in its texts wins; for example, "观音桥"
     * matches through the street detail.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Takes the activity the last click started and fails at once if it is of another class, so a
     * wrong navigation stops the test at this step.
     */
    private static Activity nextScreen(Class<?> expected) {
        Activity next = Screens.next();
        assertEquals(expected, next.getClass());
        return next;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) Screens.find(activity, id)).setText(text);
    }

    @Test
    public void theListShowsEachAddressWithItsRegion() {
        AddressActivity list = addresses(1);
        // The list screen must have asked for the addresses; the row checks below show that the
        // reply was drawn.
        assertNotNull(StandInServer.lastRequest("receiverAddress/addressTabulate"));
        List<String> row = Screens.texts(rowWith(list, "龙湖新壹城"));
        // The region names and the street detail are shown joined as one text. The row's texts are
        // passed as the failure message.
        assertTrue(row.toString(), row.containsAll(List.of("张晓明", "重庆市重庆市渝北区龙湖新壹城3栋2单元1801")));
        assertNotNull(rowWith(list, "重庆市重庆市南岸区南坪西路6号协信星光时代广场"));
    }

    @Test
    public void addingAnAddressPicksItsRegionSendsTheFormAndReloadsTheList() {
        AddressActivity list = addresses(1);
        Screens.click(Screens.find(list, R.id.tv_post));
        Activity form = nextScreen(AddAddressActivity.class);
        type(form, R.id.et_name, "王伟");
        type(form, R.id.tv_mobile, "13912345678");
        type(form, R.id.et_detailed_address, "金开大道88号");

        // Tapping the city field opens the region picker as its own screen. Each level's list
        // loads only after the previous pick.
        Screens.click(Screens.find(form, R.id.tv_city));
        TestActivity picker = (TestActivity) nextScreen(TestActivity.class);
        // Province and city are both named 重庆市, so the level index, not the name, tells the two
        // taps apart.
        pick(picker, 0, "重庆市");
        pick(picker, 1, "重庆市");
        pick(picker, 2, "渝北区");
        assertTrue(picker.isFinishing());
        // The last area request asked for type 3 under id 500100, the chosen city. Both fields are
        // joined so that one assertion reports both.
        assertEquals("type=3 id=500100",
                "type=" + StandInServer.lastRequest("sysRegion/web/gainArea").formField("type")
                        + " id=" + StandInServer.lastRequest("sysRegion/web/gainArea").formField("id"));
        assertEquals("重庆市重庆市渝北区", ((TextView) Screens.find(form, R.id.tv_city)).getText().toString());

        // Ticks the default box, which the isDefault 1 below checks.
        Screens.click(Screens.find(form, R.id.tv_def_address));
        // Clearing here means the reload check at the end can only find a list request made after
        // submitting, not the first load.
        StandInServer.clearRequests();
        Screens.click(Screens.find(form, R.id.tv_ok));
        Screens.waitUntil("the form to close", form::isFinishing);

        JsonObject sent = StandInServer.lastRequest("receiverAddress/addAddress").jsonObject();
        assertEquals("王伟", sent.get("userName").getAsString());
        assertEquals("13912345678", sent.get("userMobile").getAsString());
        assertEquals("金开大道88号", sent.get("address").getAsString());
        // The form sends the district's id, not the city id 500100 that was used to list the
        // districts.
        assertEquals("500112", sent.get("sysRegionId").getAsString());
        assertEquals(1, sent.get("isDefault").getAsInt());
        // function 1 marks an add; an edit sends 2 together with receiverAddressId, which is
        // absent here.
        assertEquals(1, sent.get("function").getAsInt());
        assertFalse(sent.has("receiverAddressId"));
        Screens.waitUntil("the list to reload", () -> StandInServer.lastRequest("receiverAddress/addressTabulate") != null);
    }

    /** Taps the row with the given name on the picker's level (0 province, 1 city, 2 district). */
    private static void pick(TestActivity picker, int level, String name) {
        // A level's fragment and its rows appear asynchronously after the previous pick, so the
        // wait needs both the list and the named row in it.
        Screens.waitUntil("level " + level + " of the region picker", () -> {
            RecyclerView list = levelList(picker, level);
            return list != null && rowWith(list, name) != null;
        });
        // The list is looked up again because the one found inside the lambda is not kept.
        Screens.click(rowWith(levelList(picker, level), name));
    }

    private static RecyclerView levelList(TestActivity picker, int level) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            // Level fragments are told apart by their pos argument. One without a view yet is
            // skipped, so findViewById is never called on a missing view.
            if (f instanceof CommunityMenuListFragment && f.getArguments().getInt("pos") == level && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Null while no fragment of that level is laid out; pick keeps waiting in that case.
        return null;
    }

    @Test
    public void editingAnAddressSendsItsIdAsAnUpdate() {
        AddressActivity list = addresses(1);
        Screens.click(rowWith(list, "观音桥").findViewById(R.id.tv_edit));
        Activity form = nextScreen(AddAddressActivity.class);
        assertEquals("张晓明", ((EditText) Screens.find(form, R.id.et_name)).getText().toString());
        // An edit shows a different submit text than an add.
        assertEquals("更换", ((TextView) Screens.find(form, R.id.tv_ok)).getText().toString());
        type(form, R.id.et_name, "张晓");
        Screens.click(Screens.find(form, R.id.tv_ok));
        Screens.waitUntil("the form to close", form::isFinishing);

        JsonObject sent = StandInServer.lastRequest("receiverAddress/addAddress").jsonObject();
        // An edit goes to the same addAddress endpoint as an add, and is told apart by function 2
        // and the address id 5102.
        assertEquals(2, sent.get("function").getAsInt());
        assertEquals("5102", sent.get("receiverAddressId").getAsString());
        assertEquals("张晓", sent.get("userName").getAsString());
        // Fields left untouched in the form, the region id and the detail, are sent as they were
        // loaded.
        assertEquals("500105", sent.get("sysRegionId").getAsString());
        assertEquals("观音桥步行街28号鎏嘉码头写字楼12楼", sent.get("address").getAsString());
    }

    @Test
    public void editingTheDefaultAddressKeepsItTheDefault() {
        AddressActivity list = addresses(1);
        Screens.click(rowWith(list, "龙湖新壹城").findViewById(R.id.tv_edit));
        Activity form = nextScreen(AddAddressActivity.class);
        // Submitting unchanged must keep isDefault at 1, so the form must not reset the flag of
        // the current default address.
        Screens.click(Screens.find(form, R.id.tv_ok));
        Screens.waitUntil("the form to close", form::isFinishing);
        assertEquals(1, StandInServer.lastRequest("receiverAddress/addAddress").jsonObject().get("isDefault").getAsInt());
    }

    @Test
    public void makingAnAddressTheDefaultSendsItsIdAndReloads() {
        AddressActivity list = addresses(1);
        // Clearing drops the first list request, so the later wait can only be met by the reload.
        StandInServer.clearRequests();
        Screens.click(rowWith(list, "观音桥").findViewById(R.id.tv_def));
        Screens.waitUntil("the default to be sent", () -> StandInServer.lastRequest("receiverAddress/tolerant") != null);
        assertEquals("5102", StandInServer.lastRequest("receiverAddress/tolerant").formField("receiverAddressId"));
        Screens.waitUntil("the list to reload", () -> StandInServer.lastRequest("receiverAddress/addressTabulate") != null);
    }

    @Test
    public void deletingAnAddressAsksFirstThenRemovesItsRow() {
        AddressActivity list = addresses(1);
        Screens.click(rowWith(list, "南坪西路").findViewById(R.id.tv_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the dialog that tv_del just showed. Its title and question must
        // be among its texts.
        assertTrue(Screens.texts(confirm.getWindow().getDecorView()).containsAll(List.of("删除收货地址", "确定要删除该收货地址吗？")));
        assertNull("nothing is deleted before the answer", StandInServer.lastRequest("receiverAddress/remove"));

        Screens.click(confirm.findViewById(R.id.btn_confirm));
        // After confirming, the row goes away. The remove request carrying id 5103, and the other
        // row still present, show that only this address was removed.
        Screens.waitUntil("the row to go", () -> rowWith(list, "南坪西路") == null);
        assertEquals("5103", StandInServer.lastRequest("receiverAddress/remove").formField("receiverAddressId"));
        assertNotNull(rowWith(list, "观音桥"));
    }

    @Test
    public void anOrderPicksAnAddressByTappingItsRow() {
        AddressActivity picker = addresses(2);
        Screens.click(rowWith(picker, "观音桥"));
        assertTrue(picker.isFinishing());
        // Result code 10 and the parcelable value extra carry the chosen address, with its id
        // 5102, back to the caller.
        assertEquals(10, shadowOf(picker).getResultCode());
        AddressCar chosen = shadowOf(picker).getResultIntent().getParcelableExtra("value");
        assertEquals("5102", chosen.getReceiverAddressId());
    }

    // Rules the job rests on.

    @Test
    public void theDefaultAddressCannotBeMadeDefaultAgain() {
        AddressActivity list = addresses(1);
        // The row that already is the default refuses with a toast and sends nothing.
        Screens.click(rowWith(list, "龙湖新壹城").findViewById(R.id.tv_def));
        assertEquals("当前已经默认，不能设置", Screens.toast());
        assertNull(StandInServer.lastRequest("receiverAddress/tolerant"));
    }

    @Test
    public void theFormNeedsAReceiverAndAPhone() {
        Activity form = Screens.launch(AddAddressActivity.class);
        // The receiver is checked before the phone, so after a name is typed the second tap
        // reports the missing phone.
        Screens.click(Screens.find(form, R.id.tv_ok));
        assertEquals("收货人不能为空", Screens.toast());
        type(form, R.id.et_name, "王伟");
        Screens.click(Screens.find(form, R.id.tv_ok));
        assertEquals("联系电话不能为空", Screens.toast());
        // A failed check leaves the form open and sends no request.
        assertFalse(form.isFinishing());
        RecordedRequest sent = StandInServer.lastRequest("receiverAddress/addAddress");
        assertNull(sent);
    }
}
