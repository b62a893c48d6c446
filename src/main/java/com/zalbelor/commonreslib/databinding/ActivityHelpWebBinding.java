/*
 * Binds the help web layout, exposing its title bar views and WebView as fields and holding an
 * optional HelpWebActivity reference. Creation runs through inflate or bind, which checks the
 * root's layout tag before the constructor maps the seven slots into fields and marks the binding
 * dirty. setVariable accepts only the activity variable id and stores the value through
 * setActivity. Setting it does not change the dirty flag or request a rebind, and executeBindings
 * just clears the flag, so no view is updated from the activity.
 */
package com.zalbelor.commonreslib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.HelpWebActivity;

public class ActivityHelpWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 6 follow the values given here; with the root at slot 0 the constructor asks
        // mapBindings for 7.
        viewIds.put(R.id.rl_web_title, 1);
        viewIds.put(com.telvovan.fastloan.R.id.iv_web_back, 2);
        viewIds.put(com.telvovan.fastloan.R.id.tv_web_close, 3);
        viewIds.put(R.id.tv_web_title, 4);
        viewIds.put(R.id.tv_web_operation, 5);
        viewIds.put(com.telvovan.fastloan.R.id.webview, 6);
    }
    /**
     * -1 reads as pending until invalidateAll replaces it; in this binding the invalidate value is
     * 0x2 rather than 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView backView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView operationView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WebView webView;
    @Nullable
    private HelpWebActivity activity;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityHelpWebBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7,
                includes, viewIds);
        // backView is cast to TextView from slot 2, the iv_web_back id, so that view must be a
        // TextView or subclass in the layout or the cast fails.
        this.backView = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.closeView = (TextView) bindings[3];
        this.operationView = (TextView) bindings[5];
        this.titleView = (TextView) bindings[4];
        this.webView = (WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // 139 is the generated binding id of the activity variable
        if (139 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id; null passes and clears the reference.
            setActivity((HelpWebActivity) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable HelpWebActivity activity) {
        // Only stores the reference; nothing is marked dirty, so views are not refreshed by this
        // call.
        this.activity = activity;
    }
    @Nullable
    public HelpWebActivity getActivity() {
        return activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags under the lock; nothing reads the local copy, so a pass
            // only marks the binding clean.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHelpWebBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_help_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_help_web, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHelpWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the marker tag before constructing, so the casts in the constructor run only on a
        // root of this layout.
        if (!"layout/activity_help_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpWebBinding(bindingComponent, view);
    }
}
