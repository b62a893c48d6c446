package com.telvovan.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovan.component.city.CityPickerActivity;
import com.telvovan.component.city.adapter.ProvinceListAdapter;
import com.telvovan.component.city.adapter.SecondCityListAdapter;
import com.telvovan.http.City;
import com.telvovan.http.Client;
import com.telvovan.stub.CarApiServer;
import com.telvovan.view.SideLetterBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * A fresh stub for each test. Both API base URLs in the preferences point at it.
     */
    private CarApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new CarApiServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Client.KEY_CAR_API_URL, server.url())
                .putString(Client.KEY_CAR_BIGDATA_URL, server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CityPickerActivity start(Intent intent) {
        ActivityController<CityPickerActivity> c = Robolectric.buildActivity(CityPickerActivity.class, intent).setup();
        CityPickerActivity activity = c.get();
        // The adapter is set only once the province list has arrived, so a non-null adapter means
        // the data is in.
        Waits.until(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listview_all_city);
    }

    private static int rowOf(ProvinceListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getCity(i).getName())) return i;
        }
        // A missing name fails with the name as the message.
        throw new AssertionError(name);
    }

    private static void tapRow(ProvinceListAdapter adapter, ListView list, String name) {
        adapter.getView(rowOf(adapter, name), null, list).findViewById(R.id.ll_item).performClick();
    }

    /** Taps the named city in the dialog shown last. */
    private static void tapInDialog(String name) {
        // Each level opens its own dialog, so the newest one is the level being chosen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView lv = dialog.findViewById(R.id.listview_all_city);
        SecondCityListAdapter adapter = (SecondCityListAdapter) lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getCity(i).getName())) {
                adapter.getView(i, null, lv).findViewById(R.id.tv_item_city_listview_name).performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void singleChoiceGoesDownToDistrictAndReturnsThePath() {
        // With district as the minimum level, picking goes on past province and city.
        Intent intent = new Intent().putExtra("minLevel", City.Companion.getLEVEL_DISTRICT());
        CityPickerActivity activity = start(intent);
        ProvinceListAdapter adapter = (ProvinceListAdapter) list(activity).getAdapter();

        tapRow(adapter, list(activity), "浙江省");
        // The city dialog's header names the province that was tapped.
        assertEquals("浙江省", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.letter_province)).getText());
        tapInDialog("杭州市");
        tapInDialog("西湖区");

        // Choosing the district ends the picker at once, with no OK button.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<City> path = (List<City>) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        List<String> names = new ArrayList<>();
        for (City c : path) names.add(c.getName());
        assertEquals("[浙江省, 杭州市, 西湖区]", names.toString());
        // Tap records arrive from another thread after finish. The province record is checked
        // without waiting once the district one is in.
        Waits.until(() -> server.taps.containsKey("city_WDDCSDK:西湖区"));
        assertTrue(server.taps.containsKey("province_WDDCSDK:浙江省"));
    }

    @Test
    public void multipleChoiceOfProvincesStopsAtTheLimitAndReturnsTheList() {
        Intent intent = new Intent().putExtra("isMultiple", true).putExtra("multipleNum", 2)
                .putExtra("minLevel", City.Companion.getLEVEL_PROVINCE());
        CityPickerActivity activity = start(intent);
        ListView lv = list(activity);
        ProvinceListAdapter adapter = (ProvinceListAdapter) lv.getAdapter();

        // the hot grid heads the list in this mode; its first entry is 北京市
        AdapterView<?> grid = adapter.getView(0, null, lv).findViewById(R.id.gridview_hot_city);
        // Position 0 of the hot grid is its first city.
        grid.performItemClick(null, 0, 0);
        tapRow(adapter, lv, "浙江省");
        // Chosen names are joined with 、 in the order they were picked.
        assertEquals("已选择：北京市、浙江省", ((TextView) activity.findViewById(R.id.tv_choose)).getText().toString());
        tapRow(adapter, lv, "安徽省");
        // A third province with a limit of 2 is refused with a toast and not added.
        assertEquals("省份数量达到上限", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_ok).performClick();
        List<City> chosen = (List<City>) shadowOf(activity).getResultIntent().getSerializableExtra("cityList");
        assertEquals(2, chosen.size());
        // The hot-grid pick stays first, so 浙江省 is second.
        assertEquals("浙江省", chosen.get(1).getName());
    }

    @Test
    public void letterBarJumpsToTheFirstProvinceOfTheLetter() {
        CityPickerActivity activity = start(new Intent());
        ProvinceListAdapter adapter = (ProvinceListAdapter) list(activity).getAdapter();
        // sections: locate row, hot grid, then provinces by pinyin
        assertEquals("定位", com.telvovan.util.PinyinUtils.getFirstLetter(adapter.getCity(0).getPinyin()));
        // A letter maps to its first province in pinyin order.
        assertEquals("安徽省", adapter.getCity(adapter.getPositionByLetter("A")).getName());
        assertEquals(rowOf(adapter, "上海市"), adapter.getPositionByLetter("S"));
        // A letter with no province gives -1.
        assertEquals(-1, adapter.getPositionByLetter("Q"));

        SideLetterBar bar = activity.findViewById(R.id.side_letter_bar);
        // Aims at the middle of the last letter's band: height * (n - 0.5) / n. For example, 20
        // letters on a 400 px bar give y = 390.
        float y = bar.getHeight() * (SideLetterBar.Companion.getLETTERS().length - 0.5f) / SideLetterBar.Companion.getLETTERS().length;
        // x = 5 lies inside the bar; the down and event times do not matter here.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = activity.findViewById(R.id.tv_letter_overlay);
        assertEquals("Z", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void letterBarTouchedBeforeTheListHasComeDoesNotCrash() {
        // Stopped before the activity is built, so its request gets no answer.
        server.stop(); // no answer, so the list never comes
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        SideLetterBar bar = activity.findViewById(R.id.side_letter_bar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
        // The touch must leave the still-missing list untouched.
        assertEquals(null, list(activity).getAdapter());
    }
}
