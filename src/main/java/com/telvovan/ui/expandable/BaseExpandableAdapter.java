/*
 * Shows grouped data in a RecyclerView where tapping a group title inserts or removes that group's
 * detail rows. A flat list mirrors what is on screen. It starts with one Pair per group; expanding
 * a title splices that group's content beans in right after it, and collapsing removes them again.
 * The view type depends only on whether a flat item is a content bean. Subclasses supply the
 * create and bind methods for both kinds of row.
 */
package com.telvovan.ui.expandable;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.ui.expandable.bean.BaseContentBean;
import com.telvovan.ui.expandable.bean.BaseTitleBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter<TB extends BaseTitleBean,CB extends BaseContentBean,T extends BaseTitleViewHolder,C extends BaseContentViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Pair<TB, List<CB>>> groups;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;

    //打平后的列表内容(若有展开效果,则此项含有标题和明细项)
    private List<Object> flatItems;

    /**
     * The groups list is kept by reference, and the flat list is built from it at once, so every
     * group starts collapsed.
     */
    public BaseExpandableAdapter(List<Pair<TB, List<CB>>> groups) {
        this.groups = groups;
        flatItems = new ArrayList<>();
        rebuildFlatList();
    }

    public void setData(List<Pair<TB, List<CB>>> groups){
        this.groups = groups;
        rebuildFlatList();
        notifyDataSetChanged();
    }

    /**
     * Restores the collapsed layout. The flat list holds only the group pairs, each title gets its
     * group index and expanded=false, and each content bean gets its index within the group plus
     * the group index. Example: group 1 with three items gives content positions 0, 1 and 2, each
     * with groupPosition 1.
     */
    private void rebuildFlatList() {
        flatItems.clear();
        flatItems.addAll(groups);
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).first.setPosition(i);
            groups.get(i).first.setExpanded(false);
            List<CB> contents = groups.get(i).second;
            for (int j = 0; j < contents.size(); j++) {
                contents.get(j).setPosition(j);
                contents.get(j).setGroupPosition(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType==TYPE_TITLE?createTitleViewHolder(parent):createContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position indexes the flat list directly, since the flat
        // list is exactly what the adapter reports.
        final Object item = flatItems.get(holder.getAdapterPosition());
        if (holder instanceof BaseTitleViewHolder && item instanceof Pair) {
            final Pair<TB, List<CB>> pair= (Pair<TB, List<CB>>) item;
            if (pair.first instanceof BaseTitleBean && pair.second instanceof List) {
                final TB titleBean = pair.first;
                bindTitleViewHolder((T) holder, titleBean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a title at flat index p, expanding inserts its contents at p+1 and
                        // collapsing removes the same number of rows from p+1. Collapsing
                        // therefore relies on those rows still being this group's contents.
                        if (titleBean.isExpanded()) {
                            titleBean.setExpanded(false);
                            collapseItems(holder.getAdapterPosition(),pair.second);
                        } else {
                            titleBean.setExpanded(true);
                            expandItems(holder.getAdapterPosition(), pair.second);
                        }
                        //刷新标题
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof BaseContentViewHolder && item instanceof BaseContentBean) {
            bindContentViewHolder((C) holder, (CB) item);
        }
    }

    private void expandItems(int position, List<CB> contents) {
        flatItems.addAll(position+1,contents);
        notifyItemRangeInserted(position+1,contents.size());
    }

    /**
     * Removing at one fixed index once per content item shifts the next row up each time. Example:
     * a title at 2 with 3 items removes index 3 three times, clearing flat rows 3, 4 and 5.
     */
    private void collapseItems(int position, List<CB> contents) {
        for (Object o : contents) {
            flatItems.remove(position+1);
        }
        notifyItemRangeRemoved(position+1,contents.size());
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a content bean, which means a group pair, is treated as a title
        // row.
        return flatItems.get(position) instanceof BaseContentBean ? TYPE_CONTENT : TYPE_TITLE;
    }

    public abstract C createContentViewHolder(ViewGroup parent);

    public abstract void bindContentViewHolder(C holder, CB bean);

    public abstract T createTitleViewHolder(ViewGroup parent);

    public abstract void bindTitleViewHolder(T holder, TB bean);




}
