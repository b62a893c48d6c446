package com.tortevex.corelib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tortevex.corelib.R;

/**
 * Binds fragment_base, the frame of every BaseFragment: the content container and the loading and
 * no-network views. There are no variables to set.
 */
public class FragmentBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fl_base_content, 1);
        viewIds.put(R.id.ll_base_loading, 2);
        viewIds.put(R.id.ll_base_no_net, 3);
        // Indices 1 to 4 are slots in the bindings array. The constructor casts by these same
        // numbers, so the two must stay in step.
        viewIds.put(R.id.btn_base_retry, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction onwards.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button btnBaseRetry;
    @NonNull
    public final FrameLayout flBaseContent;
    @NonNull
    public final LinearLayout llBaseLoading;
    @NonNull
    public final LinearLayout llBaseNoNet;
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentBaseBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                includes, viewIds);
        this.btnBaseRetry = (Button) bindings[4];
        this.flBaseContent = (FrameLayout) bindings[1];
        this.llBaseLoading = (LinearLayout) bindings[2];
        this.llBaseNoNet = (LinearLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag records this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so executeBindings runs once. With no variables, all it does is
        // clear the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write through.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll arriving during a
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the inflated layout's tag, so this cast
        // holds only for R.layout.fragment_base.
        return (FragmentBaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from a container. bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_base, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one with no tag, throws.
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            // A view with no tag shows up here as "null" in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }
}
