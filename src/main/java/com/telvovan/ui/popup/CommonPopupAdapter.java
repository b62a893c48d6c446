/*
 * Binds a list of menu entries to popup rows, each with a label and an optional icon. The label
 * color depends on dark mode and on the entry's enabled flag. The icon comes from a resource id
 * first, otherwise from a network URL or base64 text loaded through Glide, and the icon view is
 * hidden when neither is set. Clicks on the row or on its label reach the registered listener only
 * for enabled entries, and the listener receives the holder's current adapter position.
 */
package com.telvovan.ui.popup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovan.library.R;

import java.util.List;

public class CommonPopupAdapter extends RecyclerView.Adapter {
    private CommonPopupItemClickListener listener;
    private boolean darkMode=false;
    private List<CommonPopupContent> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonPopupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPopupViewHolder(parent, viewType);
    }

    /**
     * The list is kept by reference; a null list shows no rows, as getItemCount returns 0 for it.
     */
    public CommonPopupAdapter(List<CommonPopupContent> items) {
        this.items = items;
    }

    public CommonPopupViewHolder createPopupViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.wd_ui_item_popup,parent,false);
        return new  CommonPopupViewHolder(view);
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void bindViewHolder(final CommonPopupViewHolder holder, int position) {
        final CommonPopupContent content=items.get(position);
        holder.label.setText(content.getText());
        // Enabled entries use white text in dark mode and the dark label color in light mode;
        // disabled entries use the same gray in both modes.
        if (darkMode) {
            holder.label.setTextColor(content.enabled?Color.parseColor("#ffffff"):Color.parseColor("#cccccc"));
        } else{
            holder.label.setTextColor(content.enabled ? Color.parseColor("#17233D") : Color.parseColor("#cccccc"));
        }
        // A nonzero resource id takes priority over any icon URL.
        if (content.getIconRes() != 0) {
            holder.icon.setImageResource(content.getIconRes());
        } else if (!TextUtils.isEmpty(content.getIconUrl())) {
            String iconUrl = content.getIconUrl();
            // A string that is neither a network URL nor base64 falls through both checks and
            // leaves the icon view untouched.
            if (URLUtil.isNetworkUrl(iconUrl)) {
                Glide.with(holder.itemView.getContext()).load(content.getIconUrl()).into(holder.icon);
            } else if (isBase64(iconUrl)) {
                Bitmap bitmap = decodeBase64Bitmap(iconUrl);
                Glide.with(holder.itemView.getContext()).load(bitmap).into(holder.icon);
            }
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        holder.itemView.setEnabled(content.enabled);
        // The row and the label both get the same handler, so a tap on either one reports the
        // item. The enabled check runs at click time against the entry that was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if (listener != null && content.enabled) {
                      listener.onItemClick(holder.getAdapterPosition());
                  }
            }
        });
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && content.enabled) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    public void setItemClickListener(CommonPopupItemClickListener listener){
        this.listener=listener;
    }

    /**
     * 判断是否为base64字符串
     */
    public static boolean isBase64(String base64Str) {
       // A string counts as base64 only if decoding it without line wrapping and re-encoding the
       // bytes gives back the exact same text. Missing padding, whitespace or illegal characters
       // therefore return false, and any decoding exception also returns false.
       boolean result=false;
        try {
            byte [] decoded = Base64.decode(base64Str, Base64.NO_WRAP);
            if (Base64.encodeToString(decoded, Base64.NO_WRAP).equals(base64Str)) {
                result=true;
            } else {
                result=false;
            }
        } catch (Exception e) {
            result=false;
        }
        return result;
    }

    /**
     * 解码base64图片
     */
    public static Bitmap decodeBase64Bitmap(String base64String){
        // Decodes with the default flags and returns whatever BitmapFactory makes of the bytes,
        // which is null if they are not a supported image.
        byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes. length);
    }


    /**
     * Looks up the icon and label views once per inflated row, so binding does not search the
     * layout again.
     */
    static class CommonPopupViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public CommonPopupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_popup);
            label = itemView.findViewById(R.id.tv_popup);
        }
    }
}
