/*
 * Robolectric tests for MassageListTab and the screens it opens. After BookingTest.login with a
 * location, the tab is expected to list three technicians with distances and a new badge. An item
 * opens MassageDetilsActivity, which switches between products and comments, and a product click
 * passes the chosen product and technician on. The second test checks that a recycled technician
 * row without a photo falls back to the placeholder head image. Before each test, setUp calls
 * TestSupport.startApi and clears LocalUserData.
 */
package com.yt.massage.view.productlist;

import static org.junit.Assert.assertEquals;
import static com.yt.massage.view.homepage.BookingTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.bean.classity.FreeMesageInfo;
import com.yt.massage.bean.classity.MassageInfo;
import com.yt.massage.bean.classity.ProductInfo;
import com.yt.massage.view.homepage.BookingTest;
import com.yt.massage.view.more.MyAddActivity;
import com.yt.massage.view.productlist.adapter.MassageAdapter;

@RunWith(RobolectricTestRunner.class)
public class MassageListTabTest {

    @Before
    public void setUp() {
        TestSupport.startApi();
        LocalUserData.setInstant(null);
    }

    @Test
    public void techniciansNearTheDefaultAddressOpenTheirDetailsAndProducts() {
        BookingTest.login("13800000005", "116.4074", "39.9042");
        MassageListTab tab = Robolectric.setupActivity(MassageListTab.class);
        // Requests started by the tab are run to completion before any of its views are read.
        TestSupport.finishRequests();
        assertEquals("测试地址1号", text(tab, R.id.tv_address));
        ListView list = tab.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View newcomer = list.getAdapter().getView(2, null, list);
        // Name and distance are joined into one string, so a single assertion checks both for the
        // first row.
        assertEquals("张敏 1.2", text(first, R.id.tv_name) + " " + text(first, R.id.tv_dstanse));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_new).getVisibility());
        assertEquals(View.VISIBLE, newcomer.findViewById(R.id.tv_new).getVisibility());

        // The detail screen is built from the intent the item click started, so it receives the
        // clicked technician.
        shadowOf(list).performItemClick(2);
        MassageDetilsActivity detail = Robolectric.buildActivity(MassageDetilsActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals("刘芳 BJ003", text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_number));
        ListView products = detail.findViewById(R.id.listView_produects);
        assertEquals(3, products.getAdapter().getCount());
        // Tapping tv_comment is expected to show the comments list and hide the products.
        detail.findViewById(R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.listView_comments).getVisibility());
        assertEquals(View.GONE, products.getVisibility());
        // Clicking the second product starts an intent carrying the product as Serializable extra
        // obj and the technician as extra obj2.
        shadowOf(products).performItemClick(1);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals("102", ((ProductInfo) open.getSerializableExtra("obj")).projectId);
        assertEquals("203", ((FreeMesageInfo) open.getSerializableExtra("obj2")).technicianId);

        // tv_set on the tab is expected to open MyAddActivity.
        tab.findViewById(R.id.tv_set).performClick();
        assertEquals(MyAddActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recycledTechnicianRowWithoutPhotoShowsThePlaceholder() {
        BookingTest.login("13800000006", "116.4074", "39.9042");
        MassageListTab tab = Robolectric.setupActivity(MassageListTab.class);
        TestSupport.finishRequests();
        ListView list = tab.findViewById(R.id.listView);
        MassageAdapter adapter = (MassageAdapter) list.getAdapter();
        MassageInfo pictured = (MassageInfo) adapter.getItem(0);
        // Gives the first technician an image built from a drawable resource, so the first bind
        // shows a picture before the row is recycled.
        pictured.img = "drawable://" + R.drawable.tab2_bg;
        adapter.setItems(new ArrayList<MassageInfo>(Arrays.asList(pictured)));
        // The helper receives the list, the head view id, the placeholder drawable, and a step
        // that replaces the items with one MassageInfo that has no image.
        BookingTest.assertRecycledRowShowsPlaceholder(list, R.id.iv_head, R.drawable.messager_head,
                () -> adapter.setItems(new ArrayList<MassageInfo>(Arrays.asList(new MassageInfo()))));
    }
}
