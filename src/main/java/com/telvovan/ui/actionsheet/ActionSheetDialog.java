/*
 * Dialog fragment that lists the config's items in a RecyclerView under an optional title, with a
 * cancel button. Its views are found in createView. Data is bound either in onActivityCreated or,
 * when the fragment is already added, directly in setConfig, so setConfig works before or after
 * show. Tapping an item dismisses the dialog and then passes the item's text and position to the
 * config's callback.
 */
package com.telvovan.ui.actionsheet;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.library.R;
import com.telvovan.ui.dialog.BaseDialogFragment;
import com.telvovan.ui.utils.SizeUtils;

/**
 * Dialog fragment that represents the action sheet. Should not be instantiated directly, but instead
 * use the {@link ActionSheetBuilder} to configure and show an {@link ActionSheetDialog}.
 */
public class ActionSheetDialog extends BaseDialogFragment {

    private ActionSheetConfig config;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView cancelView;
    private ActionSheetAdapter adapter;

    /**
     * Generates a new {@link ActionSheetDialog} instance.
     *
     * @return The new {@link ActionSheetDialog} instance.
     */
    public static ActionSheetDialog newInstance() {
        Bundle args = new Bundle();

        ActionSheetDialog fragment = new ActionSheetDialog();
        // The arguments are empty; the config lives only in a field, so none of it goes into the
        // Bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView =  inflater.inflate(R.layout.wd_ui_layout_action_sheet, container, false);
        titleView = rootView.findViewById(R.id.tv_title);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancelView.setOnClickListener(this);
        // Skips binding when setConfig was never called, which leaves the inflated layout
        // unfilled.
        if (config != null) {
            bindData();
        }
    }

    private void bindData() {
        titleView.setText(config.title);
        cancelView.setText(config.cancelText);
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(config.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        setupRecycler();
    }

    private void setupRecycler() {
        // The adapter uses config.items directly, the same list the builder filled.
        adapter = new ActionSheetAdapter(getActivity(), config.items);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 1 px below every row; adjustHeight counts these gaps.
                outRect.bottom = 1;
            }
        });
        adapter.setOnClickItemListener(new ActionSheetAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(ActionSheetData data, int position) {
                // The dialog is dismissed before the callback runs.
                dismiss();
                if (config.callback != null) {
                    config.callback.onItemSelected(data.getText(), position);
                }
            }
        });

        adjustHeight();
    }

    /**
     * Makes adjustments to the height of the recycler view.
     */
    private void adjustHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Example: maxVisibleItems 5 gives the px value of 250 dp plus 4 px, that is, five 50 dp
        // rows and four 1 px gaps.
        int maxHeight = SizeUtils.dp2px(getActivity(), config.maxVisibleItems * 50) + (config.maxVisibleItems - 1);
        // With maxVisibleItems or fewer items, the recycler keeps its layout height.
        if (adapter.getItemCount() > config.maxVisibleItems) {
            params.height = maxHeight;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setConfig(ActionSheetConfig config) {
        this.config = config;
        // Once the fragment is added, binding runs at once; before that, onActivityCreated does
        // the binding.
        if (isAdded()) {
            bindData();
        }
    }

}
