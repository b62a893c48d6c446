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

import com.telvovan.fastloan.R;

/**
 * Web tab with its own bar (back, news with badge, chat) and pull-to-refresh over the page.
 */
public class FragmentAptitudeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 5. The root is slot 0 and has no id entry.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.iv_chat, 2);
        sViewsWithIds.put(R.id.iv_news, 3);
        sViewsWithIds.put(R.id.ptr_frame, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.ImageView ivChat;
    @NonNull
    public final android.widget.ImageView ivNews;
    /**
     * The layout must declare this exact pull-to-refresh class. A plain frame layout there makes
     * the constructor's cast throw.
     */
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;
    @NonNull
    public final android.webkit.WebView webView;
    private long mDirtyFlags = -1;

    public FragmentAptitudeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root plus back, chat, news, the refresh frame and the web view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapped, and setRootTag then ties this binding to
        // the view.
        this.mboundView0.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[1];
        this.ivChat = (android.widget.ImageView) bindings[2];
        this.ivNews = (android.widget.ImageView) bindings[3];
        this.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[4];
        this.webView = (android.webkit.WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variables, so this one bit only records that the first pass is still
            // due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables are declared, so any id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock, and after that there is nothing left to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAptitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAptitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAptitudeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_aptitude, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAptitudeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAptitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_aptitude, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAptitudeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAptitudeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view from another layout is never cast.
        if (!"layout/fragment_aptitude_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAptitudeBinding(bindingComponent, view);
    }
}
