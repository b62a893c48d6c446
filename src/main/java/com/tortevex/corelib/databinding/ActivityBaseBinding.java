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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortevex.corelib.R;

/**
 * Binds activity_base, the frame of every BaseActivity: the title bar (left, title, right, line),
 * the content container and the loading, empty and no-network views. There are no variables to
 * set.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_base_title, 1);
        viewIds.put(R.id.tv_base_left, 2);
        viewIds.put(R.id.tv_base_title, 3);
        viewIds.put(R.id.tv_right, 4);
        viewIds.put(R.id.v_base_line, 5);
        viewIds.put(R.id.fl_base_content, 6);
        viewIds.put(R.id.ll_base_loading, 7);
        viewIds.put(R.id.ll_base_empty, 8);
        viewIds.put(R.id.tv_base_empty, 9);
        viewIds.put(R.id.ll_base_no_net, 10);
        // Indices 1 to 11 are slots in the bindings array. The constructor casts by these same
        // numbers, so the two must stay in step.
        viewIds.put(R.id.btn_base_retry, 11);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button btnBaseRetry;
    @NonNull
    public final FrameLayout flBaseContent;
    @NonNull
    public final LinearLayout llBaseEmpty;
    @NonNull
    public final LinearLayout llBaseLoading;
    @NonNull
    public final LinearLayout llBaseNoNet;
    @NonNull
    public final RelativeLayout rlBaseTitle;
    @NonNull
    public final TextView tvBaseEmpty;
    @NonNull
    public final TextView tvBaseLeft;
    @NonNull
    public final TextView tvBaseTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final View vBaseLine;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityBaseBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 0 is the count of observed local fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                includes, viewIds);
        this.btnBaseRetry = (Button) bindings[11];
        this.flBaseContent = (FrameLayout) bindings[6];
        this.llBaseEmpty = (LinearLayout) bindings[8];
        this.llBaseLoading = (LinearLayout) bindings[7];
        this.llBaseNoNet = (LinearLayout) bindings[10];
        this.rlBaseTitle = (RelativeLayout) bindings[1];
        // The root is slot 0; it needs no id entry in viewIds.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag records this binding there.
        this.rootLayout.setTag(null);
        this.tvBaseEmpty = (TextView) bindings[9];
        this.tvBaseLeft = (TextView) bindings[2];
        this.tvBaseTitle = (TextView) bindings[3];
        this.tvRight = (TextView) bindings[4];
        this.vBaseLine = (View) bindings[5];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id, and nothing is stored.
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
        synchronized (this) {
            // Read and cleared under the lock, so hasPendingBindings reports false once this runs.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps activity_base back to this class, so the cast holds.
        return (ActivityBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and binds through the tag check in bind.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no layout params from a container. bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.activity_base, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        // Uses the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one with no tag, throws.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            // The message includes the tag that was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A view that passes the check gets a new binding built on it.
        return new ActivityBaseBinding(bindingComponent, view);
    }
}
