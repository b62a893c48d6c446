package org.apache.cordova;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker job as the page's cordova.exec sends it: wheels of {value, label}, the chosen items back.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerPluginTest {

    @Test
    public void pickerShowsWheelsAndConfirmRepliesTheChosenItems() {
        TestWebActivity activity = Robolectric.buildActivity(TestWebActivity.class,
                new Intent().putExtra("url", "https://example.com/page.html")).setup().get();
        // Two wheels whose values are numbers in one and strings in the other; they come back with
        // their types kept.
        activity.cordovaWebView.getPluginManager().exec("PickerPlugin", "picker", "p1",
                "[[{\"value\":1,\"label\":\"一月\"},{\"value\":2,\"label\":\"二月\"}],"
                        + "[{\"value\":\"a\",\"label\":\"甲\"},{\"value\":\"b\",\"label\":\"乙\"},{\"value\":\"c\",\"label\":\"丙\"}]]");
        shadowOf(Looper.getMainLooper()).idle();

        // One NumberPicker per wheel, in the order sent.
        LinearLayout wheels = ShadowDialog.getLatestDialog().findViewById(R.id.ll_wheels);
        assertEquals(2, wheels.getChildCount());
        NumberPicker second = (NumberPicker) wheels.getChildAt(1);
        // The wheel shows the labels; index 2 is the third item.
        assertEquals("丙", second.getDisplayedValues()[2]);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        // Picker values are item indexes, so the first wheel (set just above) chose its second
        // item and this one its third.
        second.setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reply lists the chosen {value, label} objects in wheel order.
        String js = shadowOf(activity.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"p1\"") && js.contains(",true,")
                && js.contains("[{\"value\":2,\"label\":\"二月\"},{\"value\":\"c\",\"label\":\"丙\"}]"));
        // Confirming also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
