/*
 * Builds a popup that lists a fixed set of industry categories and reports the one the user taps.
 * buildPopup fills the shared static list, inflates the popup layout and gives the list view a
 * MyAdapter that renders each entry's name. Tapping an item passes that entry's id and name to the
 * caller's ItemClick and dismisses the popup; the close button only dismisses it. The popup is
 * returned unshown, so the caller must display it.
 */
package com.zalbelor.commonreslib.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ViewListPopwindowBinding;
import com.zalbelor.commonreslib.model.WorkBean;

import java.util.ArrayList;

public class ChooseListPopwindow {
    /**
     * Shared across calls and replaced on every buildPopup call; the item listener reads it when a
     * row is tapped, so each popup sees the list from the latest call, which holds the same
     * entries.
     */
    static ArrayList<WorkBean> workItems;

    public static PopupWindow buildPopup(Context context, String defaultString, ItemClick itemClick) {
        // Nineteen entries, codes A through S in order; list position is the only link between a
        // row and its code, so the adapter and the click handler must index this same list.
        workItems = new ArrayList<>();
        workItems.add(new WorkBean("A", "农、林、牧、渔业"));
        workItems.add(new WorkBean("B", "采矿业"));
        workItems.add(new WorkBean("C", "制造业"));
        workItems.add(new WorkBean("D", "电力、热力、燃气及水生产和供应业"));
        workItems.add(new WorkBean("E", "建筑业"));
        workItems.add(new WorkBean("F", "批发和零售业"));
        workItems.add(new WorkBean("G", "交通运输、仓储和邮政业"));
        workItems.add(new WorkBean("H", "住宿和餐饮业"));
        workItems.add(new WorkBean("I", "信息传输、软件和信息技术服务业"));
        workItems.add(new WorkBean("J", "金融业"));
        workItems.add(new WorkBean("K", "房地产业"));
        workItems.add(new WorkBean("L", "租赁业/商务服务业"));
        workItems.add(new WorkBean("M", "科学研究和技术服务业"));
        workItems.add(new WorkBean("N", "水利、环境和公共设施管理业"));
        workItems.add(new WorkBean("O", "居民服务、修理和其他服务业"));
        workItems.add(new WorkBean("P", "教育"));
        workItems.add(new WorkBean("Q", "卫生和社会工作"));
        workItems.add(new WorkBean("R", "文化、体育和娱乐业"));
        workItems.add(new WorkBean("S", "公共管理、社会保障和社会组织"));

        ViewListPopwindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_list_popwindow, null, false);
        // Full width, height fitted to the content, and focusable so it takes key and touch focus
        // while shown.
        final PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        binding.listView.setAdapter(new MyAdapter(context, workItems));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the position i rather than the row id, because getItemId returns 0 for
                // every row; tapping the third row, for example, reports C and its name.
                itemClick.onItemSelected(workItems.get(i).getId(), workItems.get(i).getContent());
                popup.dismiss();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        // The header shows the text the caller passes in, not the current selection.
        binding.titleText.setText(defaultString);
        popup.setAnimationStyle(R.style.DialogBottom);
        return popup;
    }

    public interface ItemClick {
        void onItemSelected(String id, String name);
    }

    public static class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<WorkBean> items = new ArrayList<WorkBean>();

        public MyAdapter(Context context, ArrayList<WorkBean> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            // A fresh row is inflated on each call, and only the entry's content is shown, never
            // its code.
            convertView = inflater.inflate(R.layout.item_list_popwindow, null);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.nameText.setText(items.get(position).getContent());
            return convertView;
        }

        public final class ViewHolder {
            public TextView nameText;
        }

    }
}
