/*
 * Wraps the activity_concession_detail layout, exposing its scroll view, description and question
 * texts, list and empty-state view as typed fields. Inflate or bind creates the instance. The
 * constructor maps the views once through viewIdMap and then marks the binding dirty. As with the
 * other layouts here, no variables are bound, so a rebind only clears the single flag set by
 * invalidateAll.
 */
package com.telvovan.fastloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvovan.fastloan.R;
import com.tortevex.corelib.view.MyListView;

public class ActivityConcessionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Five ids map to slots 1 to 5 and the root RelativeLayout sits in slot 0, which gives the 6
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.sv_con, 1);
        viewIdMap.put(R.id.tv_desc, 2);
        viewIdMap.put(R.id.lv_ticker_detail, 3);
        viewIdMap.put(R.id.tv_question, 4);
        viewIdMap.put(R.id.l_nodata, 5);
    }
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final MyListView listView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvQuestion;
    public ActivityConcessionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves every view in one pass of the tree rather than one findViewById per field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        // Fields are assigned out of slot order; each cast must match the view type at that slot
        // in the layout, or construction throws ClassCastException.
        this.emptyView = (RelativeLayout)bindings[5];
        this.listView = (MyListView)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView)bindings[1];
        this.tvDescription = (TextView)bindings[2];
        this.tvQuestion = (TextView)bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set at start, so the binding reports pending until invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true for any id without storing the value, as this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no outside change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConcessionDetailBinding>inflate(inflater, R.layout.activity_concession_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConcessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.activity_concession_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConcessionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, e.g. a root inflated from
        // activity_concession.
        if (!"layout/activity_concession_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConcessionDetailBinding(bindingComponent, view);
    }
}
