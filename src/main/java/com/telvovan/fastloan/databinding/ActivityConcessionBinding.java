/*
 * Wraps the activity_concession layout so callers reach its list view and empty-state view as
 * typed fields instead of looking them up by id. A static inflate or bind call produces the
 * instance. The constructor resolves the views once and then marks the binding dirty. The rebind
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears one flag,
 * because no variable feeds any view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvovan.fastloan.R;

public class ActivityConcessionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids take slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.lv_concession, 1);
        viewIdMap.put(R.id.l_nodata, 2);
    }
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ListView listView;
    @NonNull
    private final FrameLayout rootLayout;
    public ActivityConcessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 3 slots: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.emptyView = (LinearLayout)bindings[2];
        this.listView = (ListView)bindings[1];
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag then stores this
        // binding on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only flag this layout uses.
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
     * Accepts every variable id and stores nothing, because this binding holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only resets the flag so that hasPendingBindings turns false; no view values are written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityConcessionBinding>inflate(inflater, R.layout.activity_concession, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_concession, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConcessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcessionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here; for example a view with no tag throws with the
        // message ending in "null".
        if (!"layout/activity_concession_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConcessionBinding(bindingComponent, view);
    }
}
