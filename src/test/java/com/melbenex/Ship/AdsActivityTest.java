/*
 * Drives the ad screen under Robolectric, started through its launcher entry, and checks its text,
 * toasts, button colours and clickability against the day, month, year and counter it keeps in
 * shared preferences. One test takes a fresh user through five load-and-show rounds and then the
 * send. The other seeds the stored values before each launch so that each start state can be
 * reached directly.
 */
package com.melbenex.Ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    /**
     * Today's date. store writes it, and the assertions compare the stored day against it.
     */
    private final Calendar today = Calendar.getInstance();

    private static String text(AdsActivity a) {
        return ((TextView) a.findViewById(R.id.ShowTXT)).getText().toString();
    }

    private static int color(AdsActivity a, int id) {
        // Casts the background to ColorDrawable, so a view whose background is any other drawable
        // fails here with ClassCastException.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /**
     * Only the day is chosen, and month and year are today's, so a different day alone makes the
     * stored date differ. commit writes synchronously, so the next launch reads these values.
     */
    private void store(int day, int counter) {
        Launch.prefs().edit().putInt(AdsActivity.DAY, day).putInt(AdsActivity.MONTH, today.get(Calendar.MONTH))
                .putInt(AdsActivity.YEAR, today.get(Calendar.YEAR)).putInt(AdsActivity.COUNTER, counter).commit();
    }

    @Test
    public void fiveAdsThenSend() {
        // Robolectric gives each test a fresh application, so the preferences start empty and the
        // new-user greeting shows.
        AdsActivity a = Launch.launch(AdsActivity.class);
        assertEquals("Welcome New User, Let's Go Ads", text(a));

        a.findViewById(R.id.ShowAds).performClick();
        // A show before any load is refused with a toast, and the text points to the load button.
        assertEquals("not Loaded ", ShadowToast.getTextOfLatestToast());
        assertEquals("Click on 'Load Ads'", text(a));

        for (int i = 1; i <= 5; i++) {
            a.findViewById(R.id.loadAds).performClick();
            assertEquals("loading ", ShadowToast.getTextOfLatestToast());
            assertEquals(a.getColor(R.color.showads), color(a, R.id.ShowAds));
            a.findViewById(R.id.ShowAds).performClick();
            assertEquals("Ads have been seen :  " + i, text(a));
        }
        SharedPreferences prefs = Launch.prefs();
        // After the fifth reward the stored counter is expected to be 100, not 5, and the stored
        // day is today.
        assertEquals(100, prefs.getInt(AdsActivity.COUNTER, 0));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getInt(AdsActivity.DAY, 0));
        assertFalse(a.findViewById(R.id.loadAds).isClickable());
        assertFalse(a.findViewById(R.id.ShowAds).isClickable());

        Button send = a.findViewById(R.id.server);
        send.performClick();
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        // A successful send resets the counter to 0 and greys out and locks the button.
        assertEquals(0, prefs.getInt(AdsActivity.COUNTER, -1));
        assertEquals(a.getColor(R.color.gray), color(a, R.id.server));
        assertFalse(send.isClickable());

        // the same day, the quota is done
        AdsActivity later = Launch.launch(AdsActivity.class);
        // A counter of 0 with today's date counts as done, while the same 0 on another day greets
        // a returning user.
        assertEquals("You Have Seen 5 Ads ", text(later));
        assertEquals(View.INVISIBLE, later.findViewById(R.id.server).getVisibility());
    }

    @Test
    public void launchStates() {
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Always a valid day from 1 to 28 that differs from today. For example, day 5 gives 6, day
        // 28 gives 1, and day 31 gives 4.
        int otherDay = day % 28 + 1;

        // A counter of 100 with today's date opens straight into the send state, with both ad
        // buttons hidden.
        store(day, 100);
        AdsActivity a = Launch.launch(AdsActivity.class);
        assertEquals("Click on 'Send to server' to save", text(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.loadAds).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ShowAds).getVisibility());
        a.findViewById(R.id.server).performClick();
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Launch.prefs().getInt(AdsActivity.COUNTER, -1));

        // A partial count of 3 refuses the send and leaves the counter unchanged.
        store(day, 3);
        a = Launch.launch(AdsActivity.class);
        assertEquals("You Have seen 3 Ads yet", text(a));
        a.findViewById(R.id.server).performClick();
        assertEquals("You Should see 5 Ads first", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Launch.prefs().getInt(AdsActivity.COUNTER, -1));
        // the next reward carries on from the stored count
        a.findViewById(R.id.loadAds).performClick();
        a.findViewById(R.id.ShowAds).performClick();
        assertEquals("Ads have been seen :  4", text(a));

        store(otherDay, 0);
        assertEquals("It nice to meet you again, lets go today", text(Launch.launch(AdsActivity.class)));

        // A stored date from another day resets even a partial count to 0.
        store(otherDay, 4);
        assertEquals("It nice to meet you again, lets go today", text(Launch.launch(AdsActivity.class)));
        assertEquals(0, Launch.prefs().getInt(AdsActivity.COUNTER, -1));

        // the same day of another month or year is a new day too
        store(day, 100);
        // Calendar months run from 0 to 11, so December (11) wraps to January (0).
        Launch.prefs().edit().putInt(AdsActivity.MONTH, (today.get(Calendar.MONTH) + 1) % 12).commit();
        assertEquals("It nice to meet you again, lets go today", text(Launch.launch(AdsActivity.class)));
        assertEquals(0, Launch.prefs().getInt(AdsActivity.COUNTER, -1));
        store(day, 0);
        Launch.prefs().edit().putInt(AdsActivity.YEAR, today.get(Calendar.YEAR) - 1).commit();
        assertEquals("It nice to meet you again, lets go today", text(Launch.launch(AdsActivity.class)));
    }
}
