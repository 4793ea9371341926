/*
 * Fills in PrintAddressActivity's address form, picks province, city and district from pop-up
 * lists, and checks that saving writes each field to the preferences under the keys the print
 * order reads. The pick helper opens a field's pop-up, forces a layout so the list creates its
 * rows, and taps the row whose text matches. The city is picked twice, with another city in
 * between, to show that the district list follows the current city.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The print screen's address form: province, city and district are picked from the lists in
 * assets/city.json, and saving stores the address where the print order reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintAddressActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void addressPickedFromCityJsonIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintAddressActivity.class);
        // The activity is opened with a plain intent and no extras.
        PrintAddressActivity activity = open(PrintAddressActivity.class, intent);

        activity.etName.setText("张三");
        activity.etPhone.setText("13800138000");
        // The city list only holds the cities of the picked province, so the province must be
        // chosen first.
        pick(activity, activity.tvProvince, "广东省");
        pick(activity, activity.tvCity, "深圳市");
        // Going to another city and back keeps the first city's districts.
        pick(activity, activity.tvCity, "广州市");
        pick(activity, activity.tvCity, "深圳市");
        pick(activity, activity.tvCounty, "南山区");
        activity.etAddress.setText("科技园路 1 号");
        // Saving finishes the screen after writing the fields.
        click(activity.findViewById(com.prirara.identification.photo.idphoto.R.id.tv_save));

        assertTrue(activity.isFinishing());
        // The keys are spelled as the app reads them, and "recive_country" holds the district.
        assertEquals("张三", SpUtil.getPreference("recive_name", ""));
        assertEquals("13800138000", SpUtil.getPreference("recive_phone", ""));
        assertEquals("广东省", SpUtil.getPreference("recive_province", ""));
        assertEquals("深圳市", SpUtil.getPreference("recive_city", ""));
        assertEquals("南山区", SpUtil.getPreference("recive_country", ""));
        assertEquals("科技园路 1 号", SpUtil.getPreference("recive_address", ""));
    }

    /** Opens the field's drop-down and taps the row showing the name. */
    private static void pick(PrintAddressActivity activity, TextView field, String name) {
        // Tapping the field shows its address pop-up, whose list is read from
        // activity.addressPopup.
        click(field);
        RecyclerView list = activity.addressPopup.recyclerView;
        View root = list.getRootView();
        // Measuring and laying out the pop-up's root, at a width of exactly 1080 and a height of
        // at most 1920, makes the list bind its visible rows; without it getChildCount() is 0 and
        // every pick fails.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Only rows laid out within the 1920 height are searched, so a name further down the list
        // is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(com.prirara.identification.photo.idphoto.R.id.tv_address);
            if (name.equals(text.getText().toString())) {
                click(row);
                // The tapped row's name has to appear in the field.
                assertEquals(name, field.getText().toString());
                return;
            }
        }
        // No row showed the name.
        throw new AssertionError(name + " is not in the list");
    }
}
