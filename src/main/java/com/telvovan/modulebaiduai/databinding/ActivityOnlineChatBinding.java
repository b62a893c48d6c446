/*
 * Binds the views of an online chat layout to typed fields, including a nested binding for the
 * included question layout, so callers reach each view without looking it up by id. A static
 * inflate or bind call checks the root view's layout tag, and then the constructor fills every
 * field from the slot array that mapBindings builds. Bits in mDirtyFlags record pending work.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the nested binding, so
 * the two rebind together. No variables are bound, so a rebind only clears flags and runs the
 * nested binding.
 */
package com.telvovan.modulebaiduai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.view.AudioRecorderButton;

public class ActivityOnlineChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has fifteen slots. Slot 0 is the root and slot 1 is the bottom layout, which
        // has no id entry below and is found by its tag. Slot 2 holds the included binding, and
        // slots 3 to 14 hold the views with ids. This count must match the 15 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include named view_useful_question sits inside the view in slot 1, and its binding
        // is stored in slot 2. That is why the constructor casts bindings[2] to
        // ViewUsefulQuestionBinding.
        sIncludes.setIncludes(1, new String[]{"view_useful_question"}, new int[]{2}, new int[]{com.telvovan.modulebaiduai.R.layout.view_useful_question});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot number. Changing a number here means changing the
        // index the constructor reads for that field as well.
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.lv, 3);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_question, 4);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_feedback, 5);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.iv_add, 6);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.iv_left, 7);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_speak, 8);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.et_msg, 9);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.tv_send, 10);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.choose_layout, 11);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.image_layout, 12);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.add_image, 13);
        sViewsWithIds.put(com.telvovan.modulebaiduai.R.id.gifview, 14);
    }

    @NonNull
    public final TextView addImage;
    @NonNull
    public final LinearLayout chooseLayout;
    /**
     * The value 1 marks a change reported by the nested binding, and the value 2 marks a full
     * invalidation. Zero means no rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText etMsg;
    @NonNull
    public final GifView gifView;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ListView lv;
    @Nullable
    public final ViewUsefulQuestionBinding usefulQuestion;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final AudioRecorderButton tvSpeak;

    public ActivityOnlineChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // This all-bits value does not last: invalidateAll at the end of the constructor replaces
        // it with 2.
        this.mDirtyFlags = -1;
        this.addImage = (TextView) bindings[13];
        this.chooseLayout = (LinearLayout) bindings[11];
        this.usefulQuestion = (ViewUsefulQuestionBinding) bindings[2];
        // Records this binding as the container of the included binding, tying the nested binding
        // to this one.
        setContainedBinding(this.usefulQuestion);
        this.etMsg = (EditText) bindings[9];
        this.gifView = (GifView) bindings[14];
        this.imageLayout = (LinearLayout) bindings[12];
        this.ivAdd = (ImageView) bindings[6];
        this.ivLeft = (ImageView) bindings[7];
        this.lv = (ListView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker tag on the root, which bind has already matched before construction.
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        // The bottom layout was found through its tag rather than an id, so that tag is cleared
        // once the slot is filled.
        this.bottomLayout.setTag(null);
        this.tvFeedback = (TextView) bindings[5];
        this.tvQuestion = (TextView) bindings[4];
        this.tvSend = (TextView) bindings[10];
        this.tvSpeak = (AudioRecorderButton) bindings[8];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Sets the invalidation bit and schedules the first rebind. Because invalidateAll also
        // calls the nested binding, usefulQuestion must be assigned before this line.
        invalidateAll();
    }

    @NonNull
    public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from the com.telvovan.fastloan R class, while the ids come from
        // the module's R class. Both have to name the same layout.
        return (ActivityOnlineChatBinding) DataBindingUtil.inflate(inflater, com.telvovan.fastloan.R.layout.activity_online_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // check still runs.
        return bind(inflater.inflate(com.telvovan.fastloan.R.layout.activity_online_chat, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOnlineChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag string is accepted. Any other tag, including
        // null, throws, because the slot casts in the constructor assume this exact view tree.
        if ("layout/activity_online_chat_0".equals(view.getTag())) {
            return new ActivityOnlineChatBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with just the invalidation bit. For example, a pending value of
            // 3 becomes 2, because a full rebind also covers the nested change.
            this.mDirtyFlags = 2;
        }
        // Invalidating the included binding too means its views are rebound in the same pass.
        this.usefulQuestion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first. The nested binding is asked only if none
            // of this binding's bits are set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.usefulQuestion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled without storing anything, since this binding has
        // no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id is ignored and reported as
        // unchanged.
        switch (localFieldId) {
            case 0:
                return onUsefulQuestionChanged((ViewUsefulQuestionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onUsefulQuestionChanged(ViewUsefulQuestionBinding ViewUsefulQuestion, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the nested-change bit, so flags of 0 become 1 and flags of 2 become
            // 3. Returning true tells the base class that a rebind is needed.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // None of this layout's own views take bound values, so the pass only runs the included
        // binding's pending work.
        executeBindingsOn(this.usefulQuestion);
    }
}
