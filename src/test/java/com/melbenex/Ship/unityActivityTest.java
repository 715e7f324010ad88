package com.melbenex.Ship;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class unityActivityTest {
    // The stand-in keeps its listeners statically, so the whole job stays in this one method.
    @Test
    public void countsRequestedVideosOnly() {
        // Seeded before launch, so the count carries on from 3.
        Launch.prefs().edit().putInt(unityActivity.UNITYCOUNTER, 3).commit();
        ActivityController<unityActivity> controller = Launch.controller(unityActivity.class);
        unityActivity a = controller.get();
        TextView text = a.findViewById(R.id.UnityTXT);
        assertEquals("The Ads You have seen before: 3", text.getText().toString());

        // a video that no press asked for adds nothing
        UnityAds.show(a, a.getString(R.string.adUnitID));
        // The stub calls every registered listener, so this reaches the activity too.
        assertEquals(3, Launch.prefs().getInt(unityActivity.UNITYCOUNTER, -1));

        a.findViewById(R.id.unityAds).performClick();
        // The stub reports completion before show() returns, so the text is already updated.
        assertEquals("The Ads have been seen: 4", text.getText().toString());
        assertEquals(4, Launch.prefs().getInt(unityActivity.UNITYCOUNTER, -1));
        a.findViewById(R.id.unityAds).performClick();
        assertEquals("The Ads have been seen: 5", text.getText().toString());
        assertEquals(5, Launch.prefs().getInt(unityActivity.UNITYCOUNTER, -1));

        // after a rotation only the new screen counts, and the old one writes nothing
        a = controller.recreate().get();
        a.findViewById(R.id.unityAds).performClick();
        a.findViewById(R.id.unityAds).performClick();
        // 5 plus two new presses; an old screen still registered would push it past 7.
        assertEquals(7, Launch.prefs().getInt(unityActivity.UNITYCOUNTER, -1));
    }
}
