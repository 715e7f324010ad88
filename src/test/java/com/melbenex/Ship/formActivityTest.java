/*
 * Checks the name-and-phone form: a save with a field missing stores nothing, and a complete save
 * writes both values and locks the form. A second launch is expected to read the values back and
 * show them greyed out and locked.
 */
package com.melbenex.Ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class formActivityTest {
    @Test
    public void savesOnceAndLocks() {
        formActivity form = Launch.launch(formActivity.class);
        EditText name = form.findViewById(R.id.name_edit);
        EditText phone = form.findViewById(R.id.phone_edit);
        Button save = form.findViewById(R.id.save_inf);

        name.setText("Sara");
        save.performClick();
        // Only the name is filled in, so the save is refused with a toast and no key is written.
        assertEquals("اطلاعات ناقص است", ShadowToast.getTextOfLatestToast());
        assertFalse(Launch.prefs().contains(formActivity.TEXT1));

        phone.setText("09120000000");
        save.performClick();
        assertEquals("اطلاعات ذخیره شد", ShadowToast.getTextOfLatestToast());
        assertEquals("Sara", Launch.prefs().getString(formActivity.TEXT1, null));
        assertEquals("09120000000", Launch.prefs().getString(formActivity.TEXT2, null));
        // After a successful save the button stops taking clicks and the fields stop taking focus.
        assertFalse(save.isClickable());
        assertFalse(name.isFocusable());

        // A new launch of the same form has to restore the saved values from preferences.
        formActivity later = Launch.launch(formActivity.class);
        EditText laterName = later.findViewById(R.id.name_edit);
        EditText laterPhone = later.findViewById(R.id.phone_edit);
        assertEquals("Sara", laterName.getText().toString());
        assertEquals("09120000000", laterPhone.getText().toString());
        assertEquals(later.getColor(R.color.gray), laterName.getCurrentTextColor());
        assertFalse(laterName.isFocusable());
        assertFalse(laterPhone.isFocusable());
        assertFalse(later.findViewById(R.id.save_inf).isClickable());
    }
}
