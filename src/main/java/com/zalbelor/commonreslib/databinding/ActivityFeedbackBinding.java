/*
 * Binds the feedback layout and exposes six of its views as public fields: two text inputs, two
 * text views, an image container and a button. A binding is created through inflate or bind.
 * inflate either uses DataBindingUtil with a parent or inflates detached and passes the root to
 * bind, which checks the layout tag before the constructor runs. Construction maps the views by id
 * into an array, copies them into fields and marks the binding dirty; executeBindings only
 * consumes that flag because no variables are bound.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelor.commonreslib.R;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Each value is the array slot for that view id; the six entries plus the root at slot 0
        // give the size 7 used in the constructor.
        viewIds.put(R.id.et_feed_content, 1);
        viewIds.put(R.id.tv_inputnum, 2);
        viewIds.put(R.id.ll_images, 3);
        viewIds.put(R.id.tv_addpic, 4);
        viewIds.put(R.id.et_phone, 5);
        viewIds.put(R.id.btn_begin, 6);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button beginButton;
    @NonNull
    public final EditText feedContent;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final LinearLayout imagesLayout;
    @NonNull
    public final TextView addPicView;
    @NonNull
    public final TextView inputNumView;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityFeedbackBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7,
                includes, viewIds);
        // Fields are read by the slot numbers given in viewIds, not in layout order; for example
        // beginButton is slot 6 because btn_begin was put with value 6.
        this.beginButton = (Button) bindings[6];
        this.feedContent = (EditText) bindings[1];
        this.phoneEdit = (EditText) bindings[5];
        this.imagesLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root, which held the layout marker that bind checked.
        this.rootLayout.setTag(null);
        this.addPicView = (TextView) bindings[4];
        this.inputNumView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the object lock because executeBindings reads and resets the same field
        // inside the same lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as parent and false for attach yields a detached root, which bind then
        // validates like any other view.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
