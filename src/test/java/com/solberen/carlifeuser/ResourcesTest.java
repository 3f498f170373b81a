/*
 * Checks that the app's resources match the code that uses them. It covers the theme the manifest
 * gives a screen, and it checks that the views an activity, the tab fragments, the service-spec
 * popup and a store row bind or look up exist with the expected types. Each test launches its
 * screen with the intent extras that screen reads, against StandInServer. It waits for the
 * server's answers before looking.
 */
package com.solberen.carlifeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solberen.carlifeuser.mvp.model.entity.OrderParameter;
import com.solberen.carlifeuser.mvp.ui.activity.AddressActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MServicesDetailsActivity;
import com.solberen.carlifeuser.mvp.ui.activity.MainActivity;
import com.solberen.carlifeuser.mvp.ui.activity.OrderConfirmActivity;
import com.solberen.carlifeuser.mvp.ui.activity.StoreListActivity;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardPriceView;

import butterknife.BindView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The manifest's theme and one layout of each kind (activity, fragment, popup, list item), each
 * inflated by the code that inflates it in the app, holding the views that code binds or looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Before
    public void setUp() {
        // Each test begins from reset static state and with no recorded requests.
        Screens.freshProcess();
        Screens.server();
    }

    /** Every @BindView field of the object holds the view with its id, found under root. */
    private static int assertBound(Object target, View root) throws IllegalAccessException {
        int bound = 0;
        // Walks up from the object's class while the class name starts with com.solberen. Bindings
        // in the app's own base classes therefore count, and framework superclasses stop the walk.
        for (Class<?> c = target.getClass(); c.getName().startsWith("com.solberen"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    field.setAccessible(true);
                    Object view = field.get(target);
                    String name = c.getSimpleName() + "." + field.getName();
                    assertNotNull(name + " is bound", view);
                    // The id check and the same-instance check together show the field holds the
                    // very view the layout has under that id, not another view or one from
                    // elsewhere.
                    assertEquals(name + "'s id", bind.value(), ((View) view).getId());
                    assertSame(name + " is in the layout", view, root.findViewById(bind.value()));
                    bound++;
                }
            }
        }
        // The count lets a caller pin how many bindings it expects, and tells the fragment test
        // which fragments had any.
        return bound;
    }

    @Test
    public void theAppThemeAppliesToTheScreens() throws PackageManager.NameNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("type", 1);
        AppCompatActivity screen = Screens.launch(AddressActivity.class, intent);
        // The manifest entry for this activity must give AppTheme. resolveAttribute with true
        // follows references down to the colour value, so colorPrimary must come out as c_3072E9.
        assertEquals(R.style.AppTheme, screen.getPackageManager()
                .getActivityInfo(screen.getComponentName(), 0).getThemeResource());
        TypedValue primary = new TypedValue();
        assertTrue(screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true));
        assertEquals(screen.getColor(R.color.c_3072E9), primary.data);
        assertNull("the screens draw their own title bar", screen.getSupportActionBar());
    }

    @Test
    public void anActivityLayoutHoldsEveryViewItsBindingFinds() throws Exception {
        OrderParameter order;
        // The order screen needs an OrderParameter extra; it is parsed from the confirmOrder JSON
        // under stubs/server/data, so the screen opens on realistic data.
        try (FileReader data = new FileReader("stubs/server/data/eatbeancar-ebcm-order/app/appOrderInfo/confirmOrder.json")) {
            order = new Gson().fromJson(data, OrderParameter.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("parameter", order);
        Activity confirm = Screens.launch(OrderConfirmActivity.class, intent);
        // 23 is the number of @BindView fields in OrderConfirmActivity and its com.solberen
        // superclasses; adding or removing a binding means changing it.
        assertEquals(23, assertBound(confirm, confirm.getWindow().getDecorView()));
    }

    @Test
    public void theTabFragmentLayoutsHoldEveryViewTheirBindingsFind() throws Exception {
        // Location is granted as the user would, before MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Screens.launch(MainActivity.class);
        List<String> checked = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Fragments with no view or no bindings are left out of the list; containsAll lets
            // other fragments appear as well.
            if (tab.getView() != null && assertBound(tab, tab.getView()) > 0) {
                checked.add(tab.getClass().getSimpleName());
            }
        }
        assertTrue(checked.toString(), checked.containsAll(List.of("HomeFragment", "DFragment", "EFragment")));
    }

    @Test
    public void theSpecPopupHoldsTheViewsItLooksUpWithARowPerSpec() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MServicesDetailsActivity.class)
                .putExtra("storeProductId", "2002");
        Activity service = Screens.launch(MServicesDetailsActivity.class, intent);
        // Waits for ll_sel to exist and to have a click listener, which the tap below needs.
        Screens.waitUntil("the service", () -> Screens.find(service, R.id.ll_sel) != null
                && Screens.find(service, R.id.ll_sel).hasOnClickListeners());
        Screens.click(Screens.find(service, R.id.ll_sel));

        // The popup's views are searched from the root of ll_services' hierarchy, which holds the
        // whole popup.
        View popup = Screens.find(service, R.id.ll_services).getRootView();
        assertTrue(popup.findViewById(R.id.equity_commodity_card) instanceof EquityCardPriceView);
        // All four of these ids, iv_close included, must be TextViews.
        for (int id : new int[]{R.id.tv_chosen, R.id.tv_go_pay, R.id.tv_contact_merchant, R.id.iv_close}) {
            assertTrue(popup.findViewById(id) instanceof TextView);
        }
        ViewGroup specs = (ViewGroup) Screens.find(service, R.id.ll_services);
        // Service 2002's answer gives two spec rows, each titled by tv_list_title and holding its
        // own recyclerView, checked on the first row.
        assertEquals(2, specs.getChildCount());
        assertEquals("机油品牌", ((TextView) specs.getChildAt(0).findViewById(R.id.tv_list_title)).getText().toString());
        assertEquals("机油粘度", ((TextView) specs.getChildAt(1).findViewById(R.id.tv_list_title)).getText().toString());
        assertTrue(specs.getChildAt(0).findViewById(R.id.recyclerView) instanceof RecyclerView);
    }

    @Test
    public void aStoreRowHoldsTheViewsItsAdapterFills() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class)
                .putExtra("id", "1").putExtra("title", "洗车美容");
        Activity stores = Screens.launch(StoreListActivity.class, intent);
        RecyclerView list = (RecyclerView) Screens.find(stores, R.id.recyclerView);
        // The list is empty until the stores' answer arrives, so the wait is for its first row.
        Screens.waitUntil("the stores", () -> list.getChildCount() > 0);

        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.tv_store_name) instanceof BenefitCardTitleStyle);
        assertTrue(row.findViewById(R.id.iv_store_icon) instanceof ImageView);
        // Only the km suffix is checked, so the distance value may change with the data.
        assertTrue(((TextView) row.findViewById(R.id.tv_store_distance)).getText().toString().endsWith("km"));
        for (int id : new int[]{R.id.tv_store_score, R.id.tv_store_number, R.id.tv_store_address, R.id.tv_move_pro, R.id.tv_pay}) {
            assertTrue(row.findViewById(id) instanceof TextView);
        }
        RecyclerView products = row.findViewById(R.id.linear_commodity);
        // Each store row holds a nested list, linear_commodity, whose adapter must have at least
        // one product.
        assertTrue("the store's products are rows of their own", products.getAdapter().getItemCount() > 0);
    }
}
