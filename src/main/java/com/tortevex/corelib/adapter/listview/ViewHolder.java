package com.tortevex.corelib.adapter.listview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Holder of one ListView row. It stores itself as the row view's tag and caches the views looked
 * up by id, so a recycled row is filled without searching the tree again.
 */
public class ViewHolder {
    private final SparseArray<View> views;
    private final View convertView;
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        this.context = context;
        this.convertView = itemView;
        this.views = new SparseArray<>();
        // The tag is how the adapter gets this holder back from a recycled row.
        this.convertView.setTag(this);
    }

    /**
     * Looks the view up once and caches it. The result is typed by the caller, e.g.
     * {@code LinearLayout layout = holder.getView(R.id.ll_content);}
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A null result is stored, but it reads back as missing, so an id absent from the row
            // is searched for again on every call.
            views.put(viewId, view);
        }
        // The cast is unchecked; a wrong target type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Loads the image at url into the ImageView with Glide.
     */
    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide replaces an earlier request on the same ImageView, so a recycled row does not show
        // the previous item's image.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Takes a colour resource id, not a colour value, and resolves it through the context.
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE, so a hidden view also gives up its space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, or the cast throws.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }
}
