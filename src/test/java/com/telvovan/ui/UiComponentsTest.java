package com.telvovan.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovan.library.R;
import com.telvovan.ui.actionsheet.ActionSheetBuilder;
import com.telvovan.ui.actionsheet.ActionSheetCallback;
import com.telvovan.ui.dialog.WDDialog;
import com.telvovan.ui.expandable.BaseContentViewHolder;
import com.telvovan.ui.expandable.BaseExpandableAdapter;
import com.telvovan.ui.expandable.BaseTitleViewHolder;
import com.telvovan.ui.expandable.bean.BaseContentBean;
import com.telvovan.ui.expandable.bean.BaseTitleBean;
import com.telvovan.ui.popup.CommonPopupContent;
import com.telvovan.ui.popup.CommonPopupItemClickListener;
import com.telvovan.ui.popup.CommonPopupMenu;

import org.apache.cordova.view.SpfUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiComponentsTest {

    /**
     * The AppCompat theme must be set before super.onCreate; AppCompatActivity refuses a
     * non-AppCompat theme.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    private Host host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * A width of exactly 480 and a height of at most 800. RecyclerView only creates view holders
     * during layout, so findViewHolderForAdapterPosition is null until this runs.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    @Test
    public void actionSheetDeliversTheChosenRow() {
        final Object[] chosen = new Object[2];
        new ActionSheetBuilder().setTitle("Pay with").setCancelText("Cancel")
                .setItems(Arrays.asList("Card", "Wallet"))
                .setCallback(new ActionSheetCallback() {
                    @Override
                    public void onItemSelected(CharSequence item, int index) {
                        chosen[0] = item;
                        chosen[1] = index;
                    }
                }).show(host);
        // Idle so the sheet's dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Wallet", chosen[0].toString());
        assertEquals(1, chosen[1]);
    }

    @Test
    public void popupMenuDeliversEnabledItemsOnly() {
        CommonPopupContent off = new CommonPopupContent("Off", 0, "");
        off.enabled = false;
        final List<Integer> clicks = new ArrayList<>();
        View anchor = new View(host);
        // The anchor must be attached to a window before the popup can show against it.
        host.setContentView(anchor);
        CommonPopupMenu menu = new CommonPopupMenu.Builder(host)
                .setItems(Arrays.asList(new CommonPopupContent("Share", 0, ""), off))
                .setListener(new CommonPopupItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        clicks.add(index);
                    }
                }).show(anchor);
        assertTrue(menu.isShowing());
        RecyclerView rv = menu.getContentView().findViewById(R.id.recycler_view);
        layout(rv);
        // The disabled row is clicked first, while the menu is still open; only the enabled row's
        // index 0 is delivered, and that click closes the menu.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Collections.singletonList(0), clicks);
        assertFalse(menu.isShowing());
    }

    @Test
    public void messageDialogShowsOnlyTheButtonsGiven() {
        final int[] which = {0};
        // An empty negative label leaves that button GONE; only the positive one is usable.
        AlertDialog dialog = WDDialog.buildDialog(host, "", "Sure?", "OK", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                which[0] = w;
            }
        }, null);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle in case the click listener is delivered through a posted message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
    }

    /**
     * Empty subclasses just fill the adapter's generic parameters.
     */
    static class Title extends BaseTitleBean {
    }

    static class Row extends BaseContentBean {
    }

    static class Adapter extends BaseExpandableAdapter<Title, Row, BaseTitleViewHolder, BaseContentViewHolder> {
        Adapter(List<Pair<Title, List<Row>>> groups) {
            super(groups);
        }

        public BaseContentViewHolder createContentViewHolder(ViewGroup parent) {
            return new BaseContentViewHolder(new TextView(parent.getContext()));
        }

        public void bindContentViewHolder(BaseContentViewHolder holder, Row bean) {
        }

        public BaseTitleViewHolder createTitleViewHolder(ViewGroup parent) {
            return new BaseTitleViewHolder(new TextView(parent.getContext()));
        }

        public void bindTitleViewHolder(BaseTitleViewHolder holder, Title bean) {
        }
    }

    @Test
    public void expandableTitleTapShowsAndHidesItsRows() {
        List<Pair<Title, List<Row>>> groups = new ArrayList<>();
        groups.add(new Pair<Title, List<Row>>(new Title(), Arrays.asList(new Row(), new Row())));
        groups.add(new Pair<Title, List<Row>>(new Title(), Collections.singletonList(new Row())));
        Adapter adapter = new Adapter(groups);
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        layout(rv);
        // Collapsed, only the two titles count. Opening the first group adds its two rows, so 2 +
        // 2 = 4, with index 1 as content.
        assertEquals(2, adapter.getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, adapter.getItemCount());
        assertEquals(BaseExpandableAdapter.TYPE_CONTENT, adapter.getItemViewType(1));
        // Laid out again so holders exist for the new positions before the second tap.
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void clearableEditTextShowsClearIconOnlyWithText() {
        ClearableEditText edit = new ClearableEditText(host, null);
        edit.setText("6222");
        // Index 2 is the end (right) drawable in the [left, top, right, bottom] array.
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.setText("");
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void listBoxItemShowsItsTexts() {
        ListBoxItem item = new ListBoxItem(host, new ListBoxItem.Option().setTitle("Bank card").setInfo("Bound"));
        assertEquals("Bank card", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Bound", ((TextView) item.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void securePreferencesKeepValuesAcrossInstancesAndEncryptThem() {
        SpfUtils.init(host);
        SpfUtils.getInstance().put("count", 3);
        SpfUtils.getInstance().put("name", "telvovan-user");
        assertEquals(3, SpfUtils.getInstance().getInt("count", 0));
        assertEquals("telvovan-user", SpfUtils.getInstance().getString("name", ""));
        // The raw store is the preferences file named after the package; the plain value must not
        // appear in it.
        String raw = host.getSharedPreferences(host.getPackageName(), 0).getAll().toString();
        assertFalse(raw, raw.contains("telvovan-user"));
    }
}
