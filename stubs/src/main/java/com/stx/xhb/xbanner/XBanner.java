// Stand-in for the XBanner carousel (not served): shows the first page of the data through the
// adapter, in an ImageView, and reports taps on it.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private final ImageView page;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && !models.isEmpty()) {
                    itemClickListener.onItemClick(XBanner.this, 0);
                }
            }
        });
    }

    /**
     * Tips are ignored here; XBanner can show them as page titles.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        showFirst();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        showFirst();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void showFirst() {
        if (adapter != null && !models.isEmpty()) {
            adapter.loadBanner(this, models.get(0), page, 0);
        }
    }
}
