/*
 * One Robolectric test: a user books a project with technician 203 through the BookingTest
 * helpers, and UsedMassagerActivity is then expected to list exactly that technician, without the
 * new badge. Before each test, setUp calls TestSupport.startApi and clears LocalUserData with
 * setInstant(null).
 */
package com.yt.massage.view.more;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yt.massage.R;
import com.yt.massage.TestSupport;
import com.yt.massage.bean.LocalUserData;
import com.yt.massage.request.RequestFactory;
import com.yt.massage.view.homepage.BookingTest;

@RunWith(RobolectricTestRunner.class)
public class UsedMassagerActivityTest {

    @Before
    public void setUp() {
        TestSupport.startApi();
        LocalUserData.setInstant(null);
    }

    @Test
    public void showsTheTechniciansTheUserBookedWithoutTheNewBadge() {
        String addressId = BookingTest.login("13800000006", "116.2980", "39.9590");
        // Books tomorrow at 11:00 with technicianId 203, which gives the used list exactly one
        // technician to show.
        BookingTest.send(cb -> RequestFactory.createPayOrder(RuntimeEnvironment.getApplication(), "1021", "102", 1,
                addressId, LocalDate.now().plusDays(1) + " 11:00", "203", 3, "", "", cb));
        UsedMassagerActivity used = Robolectric.setupActivity(UsedMassagerActivity.class);
        TestSupport.finishRequests();
        ListView list = used.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Builds a row straight from the adapter with no convertView, so no layout pass of the
        // list is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("刘芳", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_new).getVisibility());
    }
}
