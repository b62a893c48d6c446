/*
 * Renders an iOS-style alert in a fragment from an IosStyleConfig. createView inflates the layout
 * and keeps the content column, buttons and divider; onActivityCreated styles the window and, when
 * a config is present, bindContent fills the column and bindButtons applies texts, colors and
 * click handling. setConfig may come before or after the fragment is added, and content is bound
 * once views exist. A click dismisses first and then calls the matching listener.
 */
package com.telvovan.ui.dialog.ios;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.library.R;
import com.telvovan.ui.dialog.BaseDialogFragment;
import com.telvovan.ui.utils.SizeUtils;

/**
 *ios风格的dialog弹框
 *
 */
public class IosStyleFragmentDialog extends BaseDialogFragment{

    private IosStyleConfig config; // dialog配置属性
    private TextView confirmButton;
    private TextView cancelButton;
    private LinearLayout contentLayout;
    private View buttonDivider;

    public static IosStyleFragmentDialog newInstance(){
        Bundle args = new Bundle();
        IosStyleFragmentDialog fragment = new IosStyleFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.wd_ui_layout_ios_dialog, container, false);
        // Kept in fields because bindContent and bindButtons fill them later, possibly from
        // setConfig.
        confirmButton = view.findViewById(R.id.btn_commit);
        cancelButton = view.findViewById(R.id.btn_cancel);
        contentLayout = view.findViewById(R.id.layout_content);
        buttonDivider = view.findViewById(R.id.line_button);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if(window!=null){
            // 46dp of padding on each side of the decor view keeps the dialog clear of the screen
            // edges.
            window.getDecorView()
                    .setPadding(SizeUtils.dp2px(getContext(),46.0f), 0, SizeUtils.dp2px(getContext(),46.0f), 0);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.wd_ui_DialogFade);
        }
       // A config set before the view exists is bound here. setConfig binds it right away when the
       // fragment is already added. A dialog rebuilt after its activity was recreated has no
       // config (it is not saved), so it closes instead of showing empty.
       if(this.config != null) bindContent();
       else dismissAllowingStateLoss();
    }

    /**
     * 设置提示内容的布局
     */
    private void bindContent() {
        // A context is needed to build every row view below.
        if(getContext() == null) throw new  RuntimeException("activity is null");
        // bindContent can run from both setConfig and onActivityCreated, so clearing first keeps
        // rows from doubling.
        contentLayout.removeAllViews();
        // Row order is a 20dp gap, title, a 10dp gap plus message, custom view, then a 20dp gap; a
        // title-only dialog gets gap, title, gap.
        contentLayout.addView(createSpacer(20));
        if(!TextUtils.isEmpty(this.config.title))
            contentLayout.addView(createTitleView());
        if(!TextUtils.isEmpty(this.config.message)) {
            contentLayout.addView(createSpacer(10));
            contentLayout.addView(createMessageView());
        }
        if(this.config.customView != null){
            // addView rejects a view that already has another parent, so the custom view must not
            // be attached elsewhere.
            contentLayout.addView(this.config.customView);
        }
        contentLayout.addView(createSpacer(20));
        bindButtons();
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Not when its activity is being destroyed: the fragment has left it by now.
                if (isAdded()) dismissAllowingStateLoss();
                config = null;
            }
        });
    }

    /**
     * 构造间距视图view
     * @param top
     * @return
     */
    private View createSpacer(int top) {
        // Full-width blank view whose height is top converted from dp to pixels; createSpacer(20)
        // gives a 20dp gap.
        ViewGroup.LayoutParams params
                = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(getContext(),(float)top));
        View spacer = new View(getContext());
        spacer.setLayoutParams(params);
        return spacer;
    }

    /**
     * 创建标题视图
     * @return
     */
    private View createTitleView(){
        TextView titleView = new TextView(getContext());
        titleView.setText(config.title);
        titleView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes sp, so the title is 18sp.
        titleView.setTextSize(18f);
        titleView.setTextColor(config.titleColor);
        return titleView;
    }

    /**
     * 创建提示内容视图
     * @return
     */
    private View createMessageView(){
        TextView messageView = new TextView(getContext());
        messageView.setText(config.message);
        // Makes links in a Spanned message clickable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setTextSize(15f);
        messageView.setGravity(config.gravity);
        messageView.setPadding(SizeUtils.dp2px(getContext(),16.0f), 0,
                SizeUtils.dp2px(getContext(),16.0f), 0);
        // 0 means no color was set; the fallback is one of two fixed colors, chosen by whether the
        // dialog has a title.
        if(config.messageColor != 0)
            messageView.setTextColor(config.messageColor);
        else {
            if(TextUtils.isEmpty(this.config.title))
                messageView.setTextColor(Color.parseColor("#333333"));
            else
                messageView.setTextColor(Color.parseColor("#999999"));
        }
        return messageView;
    }

    /**
     * 设置按钮
     */
    private void bindButtons() {
        confirmButton.setText(config.confirmText);
        cancelButton.setText(config.cancelText);
        // Cancel button and divider are hidden together, leaving the confirm button alone in the
        // row.
        if(!config.showCancel){
            cancelButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        // 0 keeps the layout's color, so fully transparent (value 0) cannot be picked here.
        if(config.confirmColor != 0){
            confirmButton.setTextColor(config.confirmColor);
        }
        if(config.cancelColor != 0){
            cancelButton.setTextColor(config.cancelColor);
        }
        if(config.textSize != 0){
            // One size in sp for both buttons, e.g. 16 gives 16sp.
            confirmButton.setTextSize(config.textSize);
            cancelButton.setTextSize(config.textSize);
        }
        // The fragment itself handles both buttons in onClick.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // The listener gets getDialog() and BUTTON_POSITIVE or BUTTON_NEGATIVE, the same arguments
        // an AlertDialog button gives, so listeners written for WDDialog.buildDialog work here
        // too.
        if (i == R.id.btn_commit) {
            dismiss();
            if (config.confirmListener != null) {
                config.confirmListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        }
        if (i == R.id.btn_cancel) {
            dismiss();
            if (config.cancelListener != null) {
                config.cancelListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
            }

        }
    }

    /**
     * IosDialogBuilder.show calls this before the fragment is added, so binding waits for
     * onActivityCreated; a later call on an added fragment rebinds right away.
     */
    public void setConfig(IosStyleConfig config) {
        this.config = config;
        if(isAdded())  bindContent();
    }
}
