package com.telvovan.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.telvovan.component.vehicle.BrandActivity;
import com.telvovan.component.vehicle.CarSearchActivity;
import com.telvovan.component.vehicle.adapter.BrandListAdapter;
import com.telvovan.http.BrandCheckBean;
import com.telvovan.http.CarInfo;
import com.telvovan.http.Client;
import com.telvovan.stub.CarApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandPickerTest {

    /**
     * A fresh stub for each test. Both API base URLs in the preferences point at it.
     */
    private CarApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new CarApiServer();
        // commit() writes synchronously, so the URLs are in place before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Client.KEY_CAR_API_URL, server.url())
                .putString(Client.KEY_CAR_BIGDATA_URL, server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Binds row `text` of the RecyclerView in the dialog shown last and taps its view `id`. */
    private static void tapInDialog(String text, int id) {
        // Only the newest dialog is searched, so each step must already have opened its own
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The rows come from the network; wait until the list has any.
        Waits.until(() -> adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound directly instead of read from the laid-out view, so
            // the lookup does not depend on layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            android.widget.TextView tv = holder.itemView.findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) {
                tv.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    private static void tapBrand(BrandActivity activity, String name) {
        ListView lv = activity.findViewById(R.id.listView);
        BrandListAdapter adapter = (BrandListAdapter) lv.getAdapter();
        // Row 0 is skipped. With IS_SHOW_ALL it holds the unlimited entry, not a brand.
        for (int i = 1; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, lv);
            android.widget.TextView tv = row.findViewById(R.id.nameTV);
            if (name.equals(tv.getText().toString())) {
                tv.performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void brandThenModelThenStyleReturnsTheCar() {
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // More than one row, because row 0 is not a brand.
        Waits.until(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount() > 1);

        tapBrand(activity, "奥迪");
        // The model dialog for the chosen brand. The style dialog that follows reuses modelTV.
        tapInDialog("奥迪A4L", R.id.modelTV);
        // styles are listed newest first
        tapInDialog("2020款 40 TFSI 时尚型", R.id.modelTV);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CarInfo info = (CarInfo) shadowOf(activity).getResultIntent().getSerializableExtra("carInfo");
        // Brand, model, model type and year are joined with spaces so one assert covers all four.
        assertEquals("奥迪 奥迪A4L 轿车 2020", info.getBrandName() + " " + info.getModelName() + " " + info.getModelType() + " " + info.getOutYear());
        // The tap record reaches the stub on another thread, after the result is set, so it is
        // awaited.
        Waits.until(() -> server.taps.containsKey("carBrand_WDDCSDK:奥迪"));
    }

    @Test
    public void searchFindsAModelAndItsStyleComesBackThroughTheBrandScreen() {
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class).setup().get();
        // the search icon of the title bar
        ViewGroup nav = brand.findViewById(R.id.navigationView);
        // This relies on the search icon being the title bar's last child.
        nav.getChildAt(nav.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(brand).getNextStartedActivityForResult();
        assertEquals(CarSearchActivity.class.getName(), started.intent.getComponent().getClassName());

        CarSearchActivity search = Robolectric.buildActivity(CarSearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.searchAET)).setText("帕萨特");
        search.findViewById(R.id.searchTV).performClick();
        // Exactly one model must match the query.
        Waits.until(() -> search.modelAdapter.getModels().size() == 1);
        RecyclerView rv = search.findViewById(R.id.modelRV);
        RecyclerView.Adapter models = search.modelAdapter;
        // View type 0 is assumed for the search result rows.
        RecyclerView.ViewHolder holder = models.createViewHolder(rv, 0);
        models.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.textView).performClick();
        tapInDialog("2019款 330TSI 精英版", R.id.modelTV);

        Intent found = shadowOf(search).getResultIntent();
        // Hands the search screen's result back to the brand screen, which must pass the car on as
        // its own result.
        shadowOf(brand).receiveResult(started.intent, Activity.RESULT_OK, found);
        CarInfo info = (CarInfo) shadowOf(brand).getResultIntent().getSerializableExtra("carInfo");
        assertEquals("大众 帕萨特", info.getBrandName() + " " + info.getModelName());
    }

    @Test
    public void multipleBrandsRespectTheUnlimitedEntryAndTheLimit() {
        Intent intent = new Intent().putExtra("minLevel", 1).putExtra("isMultiple", true)
                .putExtra("IS_SHOW_ALL", true).putExtra("multipleNum", 2);
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        Waits.until(() -> ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount() > 1);
        BrandListAdapter adapter = (BrandListAdapter) ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        // brands are in pinyin order, a letter leads to its first brand
        assertEquals(4, adapter.getLetterPosition("D"));

        // Row 0 carries the unlimited entry. Tapping it must show the unlimited choice.
        adapter.getView(0, null, (ListView) activity.findViewById(R.id.listView)).findViewById(R.id.unlimitedTV).performClick();
        assertEquals("已选择：不限品牌", ((android.widget.TextView) activity.findViewById(R.id.tv_choose)).getText().toString());
        tapBrand(activity, "宝马");
        tapBrand(activity, "本田");
        tapBrand(activity, "丰田");  // over the limit: refused
        activity.findViewById(R.id.btn_ok).performClick();
        java.util.List<CarInfo> list = (java.util.List<CarInfo>) shadowOf(activity).getResultIntent().getSerializableExtra("carInfoList");
        // Selection order is kept: the first brand tapped comes first.
        assertEquals(Arrays.asList("宝马", "本田"), Arrays.asList(list.get(0).getBrandName(), list.get(1).getBrandName()));
        // BrandCheckBean equality rests on the name alone: the other three fields differ here.
        assertEquals(new BrandCheckBean("宝马", "", null, false), new BrandCheckBean("宝马", "B", "x", true));
    }
}
