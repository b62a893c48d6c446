/*
 * Data-binding class for the chat screen. It finds the screen's views once, exposes them as fields
 * and tracks whether bindings are pending. The constructor calls mapBindings to fill a 17-slot
 * array. Slot 0 is the root frame, slot 1 the content layout and slot 2 the included
 * useful-question binding; slots 3 to 16 come from viewIdMap. The screen binds no variables, so
 * executeBindings only clears the dirty flags and runs the included binding. In dirtyFlags, bit
 * 0x1 marks a change reported for the included binding and bit 0x2 marks a full invalidate. Both
 * bits are read and reset under the object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.view.AudioRecorderButton;

public class ActivityChatBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final ViewUsefulQuestionBinding usefulQuestion;
    @NonNull
    public final EditText msgEdit;
    @NonNull
    public final GifView gifView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView loadIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ListView messageList;
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView feedbackView;
    @NonNull
    public final TextView questionView;
    @NonNull
    public final TextView sendView;
    @NonNull
    public final AudioRecorderButton speakButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView veilView;
    
    static {
        // 17 is the number of view slots. setIncludes says the view at index 1 includes
        // view_useful_question, whose binding goes into slot 2.
        includedLayouts = new IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[] { "view_useful_question" }, new int[] { 2 }, new int[] { R.layout.view_useful_question });
        // Maps each view id to its slot in the mapBindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_title, 3);
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.iv_right, 6);
        viewIdMap.put(R.id.lv, 7);
        viewIdMap.put(R.id.tv_question, 8);
        viewIdMap.put(R.id.tv_feedback, 9);
        viewIdMap.put(R.id.iv_left, 10);
        viewIdMap.put(R.id.tv_speak, 11);
        viewIdMap.put(R.id.et_msg, 12);
        viewIdMap.put(R.id.tv_send, 13);
        viewIdMap.put(R.id.tv_veil, 14);
        viewIdMap.put(R.id.gifview, 15);
        viewIdMap.put(R.id.iv_load, 16);
    }
    
    public ActivityChatBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument reserves one observed field, slot 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below narrows the flags to the full-refresh bit.
        this.dirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, root, 17, ActivityChatBinding.includedLayouts, ActivityChatBinding.viewIdMap);
        this.usefulQuestion = (ViewUsefulQuestionBinding)mapBindings[2];
        // Registers the included binding as a child so that its changes reach this binding.
        this.setContainedBinding(this.usefulQuestion);
        this.msgEdit = (EditText)mapBindings[12];
        this.gifView = (GifView)mapBindings[15];
        this.backView = (TextView)mapBindings[4];
        this.leftIcon = (ImageView)mapBindings[10];
        this.loadIcon = (ImageView)mapBindings[16];
        this.rightIcon = (ImageView)mapBindings[6];
        this.messageList = (ListView)mapBindings[7];
        this.rootFrame = (FrameLayout)mapBindings[0];
        // Clears the tags on these views after mapBindings has found them.
        this.rootFrame.setTag((Object)null);
        this.contentLayout = (LinearLayout)mapBindings[1];
        this.contentLayout.setTag((Object)null);
        this.titleLayout = (RelativeLayout)mapBindings[3];
        this.feedbackView = (TextView)mapBindings[9];
        this.questionView = (TextView)mapBindings[8];
        this.sendView = (TextView)mapBindings[13];
        this.speakButton = (AudioRecorderButton)mapBindings[11];
        this.titleView = (TextView)mapBindings[5];
        this.veilView = (TextView)mapBindings[14];
        // Attaches this binding to the root view so that DataBindingUtil can find it again.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 change is folded into the full refresh.
            this.dirtyFlags = 2L;
        }
        // Invalidates the included binding as well before scheduling the rebind.
        this.usefulQuestion.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first; only when they are clear does the included
            // binding decide.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.usefulQuestion.hasPendingBindings();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            case 0:
                b = this.onUsefulQuestionChanged((ViewUsefulQuestionBinding)o, n2);
                break;
            default:
                break;
        }
        return b;
    }
    
    private boolean onUsefulQuestionChanged(final ViewUsefulQuestionBinding viewUsefulQuestionBinding, final int n) {
        // Only field id 0 marks this binding dirty; any other id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long n;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during the bind
            // sets fresh flags for the next pass.
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the pending bindings of the included layout, the only binding work this screen has.
        this.executeBindingsOn(this.usefulQuestion);
    }
    
    @NonNull
    public static ActivityChatBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChatBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Attaches the inflated layout to viewGroup only when b is true.
        return (ActivityChatBinding)DataBindingUtil.inflate(layoutInflater, com.telvovan.fastloan.R.layout.activity_chat, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChatBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChatBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(layoutInflater.inflate(com.telvovan.fastloan.R.layout.activity_chat, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChatBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChatBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry the tag "layout/activity_chat_0"; any other view throws
        // RuntimeException.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(dataBindingComponent, view);
    }
}
