/*
 * Opens each of the two example fragments by class name through LaunchApp.open, clicks
 * example_to_activity, and checks that the next activity started from that host is
 * LzyExampleActivity.
 */
package com.beldemex.gangqin.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.beldemex.gangqin.LaunchApp;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.activity.LzyExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleFragmentsTest {

    @Test
    public void eachExampleFragmentOpensAndItsButtonStartsTheExampleActivity() throws Exception {
        for (Class<?> fragment : new Class<?>[]{ExampleFragment.class, ExampleJavaFragment.class}) {
            // Each fragment gets its own host, so getNextStartedActivity sees only the start that
            // this fragment's click made.
            Activity host = LaunchApp.open(fragment.getName());
            host.findViewById(R.id.example_to_activity).performClick();
            assertEquals(LzyExampleActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
