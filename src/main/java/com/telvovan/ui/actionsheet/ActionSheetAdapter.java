/*
 * RecyclerView adapter that shows each ActionSheetData as one text row and reports taps. The list
 * passed in is held as is, not copied. Each holder sets a new click listener on its text view at
 * bind time. That listener reads the adapter's clickListener field when clicked, so a listener set
 * after binding still receives taps.
 */
package com.telvovan.ui.actionsheet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovan.library.R;

import java.util.List;

public class ActionSheetAdapter extends RecyclerView.Adapter<ActionSheetAdapter.ActionSheetHolder> {

    private LayoutInflater inflater;
    private List<ActionSheetData> items;
    private OnClickItemListener clickListener;

    public ActionSheetAdapter(Activity context, List<ActionSheetData> items) {
        this.inflater = context.getLayoutInflater();
        this.items = items;
    }

    public void setOnClickItemListener(OnClickItemListener itemListener) {
        this.clickListener = itemListener;
    }

    @Override
    public ActionSheetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ActionSheetHolder createHolder(ViewGroup parent, int viewType) {
        ActionSheetHolder holder = new ActionSheetHolder(
                (inflater.inflate(R.layout.wd_ui_item_action_sheet, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(ActionSheetHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ActionSheetHolder holder, int position) {
        // Uses the holder's current adapter position instead of the position argument.
        holder.bind(items.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnClickItemListener {
        void onItemClick(ActionSheetData data, int position);
    }

    /**
     * Inner rather than static, so its click handler can read the adapter's clickListener.
     */
    class ActionSheetHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        ActionSheetHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        void bind(final ActionSheetData data) {
            this.contentView.setText(data.getText());
            this.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at click time, so it reflects moves made after
                        // binding; with no listener set, the tap is ignored.
                        clickListener.onItemClick(data, getAdapterPosition());
                    }
                }
            });
        }

    }

}
