/*
 * Runs a question-and-answer chat screen: typed text, recognized speech and tapped hot questions
 * each become a user MessageBean that is sent through ChatViewModel.sendQuestion, added to the
 * in-memory list and saved through DbManager. The view model reports back through IChatView:
 * showQuestions or loadHistory start the stored-history query that builds the ChatAdapter,
 * showAnswer appends the reply and records the session id, and markLastMessageFailed flags the
 * last message. sessionId is the shared state that decides whether leaving shows the exit popup or
 * finishes at once. initEvent uses the popups and bindings created in initView, so initView must
 * have run first.
 */
package com.telvovan.modulebaiduai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.activity.onlinechart.OnlineChatActivity;
import com.telvovan.modulebaiduai.adapter.ChatAdapter;
import com.telvovan.modulebaiduai.adapter.QuestionAdapter;
import com.telvovan.modulebaiduai.databinding.ActivityChatBinding;
import com.telvovan.modulebaiduai.databinding.ViewChatExitBinding;
import com.telvovan.modulebaiduai.databinding.ViewFeedbackBinding;
import com.telvovan.modulebaiduai.databinding.ViewFilterBinding;
import com.telvovan.modulebaiduai.databinding.ViewServicePhoneBinding;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.telvovan.modulebaiduai.model.RecorderListener;
import com.telvovan.modulebaiduai.recognization.OnlineRecogParams;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;
import com.zalbelor.commonreslib.utils.Constants;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.Answer;
import com.tortevex.resourcelib.model.QuestionBean;
import com.tortevex.resourcelib.model.event.HomeTabChangeEvent;
import com.tortevex.resourcelib.model.event.SetChatPermissionEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChatActivity extends BaseActivity<ChatViewModel, ActivityChatBinding>
        implements IChatView, MsgClickListener {

    /**
     * Requested as one batch in initView, where RxPermissions emits a single Boolean for the whole
     * set.
     */
    public final static String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Backing list shared with ChatAdapter. It is created in initData, filled from the database in
     * loadMessages and appended to by addMessage. showAnswer and markLastMessageFailed read its
     * last element, so they need it to be non-empty.
     */
    private List<MessageBean> messages;
    private ChatAdapter chatAdapter;
    private ViewFilterBinding filterBinding;
    private PopupWindow filterPopup;
    private AlphaAnimation fadeAnimation;
    private ViewFeedbackBinding feedbackBinding;
    private PopupWindow feedbackPopup;
    private ViewChatExitBinding chatExitBinding;
    private PopupWindow exitPopup;
    private ViewServicePhoneBinding servicePhoneBinding;
    private PopupWindow servicePhonePopup;
    /**
     * Set only from the server reply in showAnswer. While it is null or empty, the back icon and
     * the back key finish the activity directly instead of showing exitPopup.
     */
    private String sessionId;
    /**
     * Matched in onActivityResult to recognize the return from the write-settings screen opened by
     * checkWriteSettings.
     */
    private final int requestCode = 10001;
    /**
     * False means keyboard input. leftIcon flips it, swapping its own icon and the visibility of
     * speakButton.
     */
    private boolean voiceMode = false;

    /**
     * Shared by the feedback, exit and service-phone popups, which dim the window through
     * backAlpha when shown; dismissing any of them restores full opacity.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> backAlpha(1f);

    @Override
    protected BaseViewModel createViewModel() {
        return newChatViewModel();
    }

    @Override
    protected void initEvent() {

        // init popup listener
        feedbackPopup.setOnDismissListener(dismissListener);
        exitPopup.setOnDismissListener(dismissListener);
        servicePhonePopup.setOnDismissListener(dismissListener);
        // The filter popup dims with veilView instead of backAlpha. Its fade runs with fill-after,
        // so the animation is cleared before the veil is hidden.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.veilView.clearAnimation();
                binding.veilView.setVisibility(View.GONE);
            }
        });

        chatExitBinding.btnDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitAndFinish();
            }
        });

        // Asks the server about the current session; the view model calls closeChat on both
        // success and failure, so the screen closes either way.
        chatExitBinding.btnUndeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.fetchSessionStatus(sessionId);
            }
        });

        chatExitBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitAndFinish();
            }
        });

        servicePhoneBinding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePhonePopup.dismiss();
                callServicePhone();
            }
        });

        servicePhoneBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePhonePopup.dismiss();
            }
        });

        binding.messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.usefulQuestion.getRoot().setVisibility(View.GONE);
            }
        });

        // Each scroll state change hides the hot-question panel and the soft keyboard.
        binding.messageList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (binding.usefulQuestion.getRoot().getVisibility() == View.VISIBLE) {
                    binding.usefulQuestion.getRoot().setVisibility(View.GONE);
                }
                hideKeyboard(binding.getRoot());

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        binding.msgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.usefulQuestion.getRoot().setVisibility(View.GONE);
            }
        });

        // Toggles the filter popup under the title bar, pushed right by the screen width minus the
        // popup's measured width. For a 1080-pixel screen and a 300-pixel popup the x offset is
        // 780.
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.usefulQuestion.getRoot().setVisibility(View.GONE);
                if (filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    filterPopup.showAsDropDown(binding.titleLayout,
                            CUtils.getScreenSize().x - filterBinding.getRoot().getMeasuredWidth(), 0);
                    fadeAnimation = new AlphaAnimation(0, 1);
                    fadeAnimation.setDuration(300);
                    fadeAnimation.setFillAfter(true);
                    binding.veilView.setVisibility(View.VISIBLE);
                    binding.veilView.startAnimation(fadeAnimation);
                }
            }
        });

        filterBinding.tvZaixiankefu.setOnClickListener(v -> {
            checkWriteSettingsSafely();
            filterPopup.dismiss();
        });

        // Dims the window to half opacity before showing the phone dialog; the shared dismiss
        // listener restores it.
        filterBinding.tvCallService.setOnClickListener(v -> {
            backAlpha(0.5f);
            servicePhonePopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            filterPopup.dismiss();
        });

        // Recognized speech follows the same path as the send button.
        binding.speakButton.setRecorderListener(new RecorderListener() {
            @Override
            public void complete(String text) {
                // The request goes out before the local message is added. showAnswer later marks
                // the last list item, so it relies on this user message still being last when the
                // reply arrives.
                mViewModel.sendQuestion(text, sessionId);
                MessageBean message = new MessageBean();
                message.setContent(text);
                message.setName(StaticParams.tempString);
                message.setAvatar("2");
                message.setType("0");
                message.setText(StaticParams.cachedUserInfo.getSex());
                addMessage(message);
                refreshMessages();
            }

            @Override
            public void startRecorder() {
                binding.gifView.setVisibility(View.VISIBLE);
                binding.gifView.play();
            }

            @Override
            public void endRecorder() {
                binding.gifView.stop();
                binding.gifView.setVisibility(View.GONE);
            }
        });

        feedbackBinding.ivClose.setOnClickListener(v -> feedbackPopup.dismiss());

        feedbackBinding.tvFeedback.setOnClickListener(v -> {
            startActivity(new Intent(mContext, FeedbackActivity.class));
            feedbackPopup.dismiss();
        });

        binding.usefulQuestion.packUpLayout.setOnClickListener(view -> binding
                .usefulQuestion.getRoot().setVisibility(View.GONE));

        binding.questionView.setOnClickListener(v -> {
            hideKeyboard(binding.getRoot());
            if (binding.usefulQuestion.getRoot().getVisibility() == View.GONE) {
                binding.usefulQuestion.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.usefulQuestion.getRoot().setVisibility(View.GONE);
            }
        });
        binding.feedbackView.setOnClickListener(v -> this.startActivity(new Intent(mContext, FeedbackActivity.class)));

        // Same rule as onKeyDown: with a session the exit popup is shown, without one the activity
        // finishes.
        binding.backView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(sessionId)) {
                hideKeyboard(binding.getRoot());
                exitPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backAlpha(0.6f);
            } else {
                finish();
            }
        });


        binding.usefulQuestion.packUpLayout.setOnClickListener(view -> binding
                .usefulQuestion.getRoot().setVisibility(View.GONE));

        // The icon shown is the one for the mode a tap would switch to. Entering voice mode also
        // hides the keyboard.
        binding.leftIcon.setOnClickListener(v -> {
            if (voiceMode) {
                binding.leftIcon.setImageResource(R.drawable.help_ic_yuyin);
                binding.speakButton.setVisibility(View.GONE);
            } else {
                binding.leftIcon.setImageResource(R.drawable.help_ic_jianpan);
                binding.speakButton.setVisibility(View.VISIBLE);
                hideKeyboard(binding.getRoot());
            }
            voiceMode = !voiceMode;
        });


        // Empty input only shows a toast. Otherwise the text is sent, shown as a user message and
        // the field is cleared; clearing must come last because the text is read from the field
        // three times before that.
        binding.sendView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.msgEdit.getText().toString())) {
                mViewModel.sendQuestion(binding.msgEdit.getText().toString(), sessionId);
                MessageBean message = new MessageBean();
                message.setContent(binding.msgEdit.getText().toString());
                message.setName(StaticParams.tempString);
                message.setText(StaticParams.cachedUserInfo.getSex());
                message.setAvatar("2");
                message.setType("0");
                addMessage(message);
                refreshMessages();
                binding.msgEdit.setText("");
            } else {
                Toast.makeText(this, "请输入您的问题", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Catches any exception from checkWriteSettings and prints its stack trace, so a failure while
     * opening the settings screen or the online chat stays inside the filter item's click handler
     * and the popup is still dismissed.
     */
    private void checkWriteSettingsSafely() {
        try {
            checkWriteSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests CALL_PHONE at runtime. A grant places a direct call to the service hotline; a
     * denial shows the permission tip.
     */
    private void callServicePhone() {
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.serviceHotline));
                        // ACTION_CALL needs the permission, so this explicit check returns
                        // silently if it is not actually granted.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    } else {
                        ToolUtils.showPermissionTip(mContext, "拨打电话");
                    }
                });
    }


    private void showFeedbackPopup() {
        hideKeyboard(binding.getRoot());
        backAlpha(0.6f);
        feedbackPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    private void dismissExitAndFinish() {
        exitPopup.dismiss();
        finish();
    }

    /**
     * Hides the soft keyboard only while the input method is active, using the root view's
     * application window token.
     */
    @Override
    protected void hideKeyboard(View rootLayout) {
        InputMethodManager imm = (InputMethodManager) rootLayout.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(rootLayout.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContentView();
        // Registered here and unregistered in onDestroy; it receives HomeTabChangeEvent, which
        // closes this screen.
        EventBus.getDefault().register(this);
        // Popup content is inflated with no parent because each binding root becomes the content
        // view of a PopupWindow.
        filterBinding = DataBindingUtil.inflate(inflater, R.layout.view_filter, null, false);
        feedbackBinding = DataBindingUtil.inflate(inflater, R.layout.view_feedback, null, false);
        chatExitBinding = DataBindingUtil.inflate(inflater, R.layout.view_chat_exit, null, false);
        servicePhoneBinding = DataBindingUtil.inflate(inflater, R.layout.view_service_phone, null, false);
        servicePhoneBinding.tvServicePhone.setText(Constants.serviceHotline);
        setTitleVisible(false);
        // Focusable and outside-touchable with a background drawable, so a tap outside dismisses
        // the filter popup.
        filterPopup = new PopupWindow(filterBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);

        feedbackPopup = new PopupWindow(feedbackBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable but not outside-touchable, so the exit popup stays open until one of its
        // buttons or the back key closes it.
        exitPopup = new PopupWindow(chatExitBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        exitPopup.setBackgroundDrawable(new ColorDrawable());

        exitPopup.setOutsideTouchable(false);
        exitPopup.setAnimationStyle(R.style.popupwindow_translate);

        servicePhonePopup = new PopupWindow(servicePhoneBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RxPermissions.getInstance(mContext)
                .request(requiredPermissions)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    public void onPermissionResult(Boolean isSuccess) {

                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_chat;
    }

    protected ChatViewModel newChatViewModel() {
        return new ChatViewModel();
    }

    /**
     * messages must exist before loadQuestions, because either of its callbacks leads to
     * loadMessages, which fills this list.
     */
    @Override
    protected void initData() {
        messages = new ArrayList<>();
        binding.speakButton.setApi(new OnlineRecogParams(this));
        mViewModel.loadQuestions();
    }

    /**
     * Builds the assistant greeting. time comes from QuestionBean in the showQuestions path, or is
     * the current time in milliseconds when null, as in the loadHistory path. The adapter is not
     * notified here; loadMessages creates the adapter right after calling this.
     */
    private void sendWelcomeMessage(String time) {
        MessageBean data3 = new MessageBean();
        data3.setName(StaticParams.tempString);
        data3.setAvatar("1");
        data3.setTime(time == null ? String.valueOf(System.currentTimeMillis()) : time);
        data3.setUrl("0");
        data3.setContent("您好，小微在此等候主人很久了，有什么需求快和小微说说吧~");
        addMessage(data3);
    }

    /**
     * Each message is persisted as soon as it is added, so it is part of the next history load.
     */
    private void addMessage(MessageBean data3) {
        messages.add(data3);
        DbManager.getInstance().saveMessage(data3);
    }

    /**
     * Before the history query has built the adapter, only the list selection moves to the last
     * item.
     */
    private void refreshMessages() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        binding.messageList.setSelection(messages.size() - 1);
    }

    /**
     * Joins the reply's say strings and records the reply's session id for later back handling and
     * follow-up questions. The last message, the user's question, is set to type "1", and a reply
     * is appended carrying the answer's type as its url and the session id as its title.
     * loadMessages later checks that title.
     */
    @Override
    public void showAnswer(Answer context) {
        StringBuilder stringBuilder = new StringBuilder();
        if (context != null) {
            for (String str : context.getSay()) {
                stringBuilder.append(str + ",");
            }
        }
        sessionId = context.getSessionId();
        messages.get(messages.size() - 1).setType("1");
        MessageBean returnMessage1 = new MessageBean();
        returnMessage1.setName(StaticParams.tempString);
        returnMessage1.setAvatar("1");
        returnMessage1.setUrl(context.getType());
        returnMessage1.setTitle(context.getSessionId());
        // This drops the trailing comma. For say ["a","b"], the text "a,b," becomes "a,b". An
        // empty say gives lastIndexOf of -1, which is raised to 0 and gives empty text.
        returnMessage1.setContent(stringBuilder.toString().substring(0, Math.max(0, stringBuilder.toString().lastIndexOf(","))));
        addMessage(returnMessage1);
        refreshMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabChangeEvent(HomeTabChangeEvent event) {
        finish();
    }

    @Override
    public void closeChat() {
        dismissExitAndFinish();
    }

    /**
     * The question bean's time is used for the welcome message, and its say list feeds
     * QuestionAdapter with this activity as listener, so a tapped question arrives in onTextClick.
     */
    @Override
    public void showQuestions(QuestionBean questionBean) {

        loadMessages(questionBean.getTime());
        binding.usefulQuestion.questionView.setAdapter(new QuestionAdapter(mContext, R.layout.item_question,
                questionBean.getSay(), this));
    }

    /**
     * Fallback when the hot-question request fails: history still loads, and any welcome message
     * uses the current time.
     */
    @Override
    public void loadHistory() {
        loadMessages(null);
    }

    /**
     * Loads this user's stored messages on the main thread, bound to the activity lifecycle. A
     * welcome is added when the history is empty or when its last message has a non-empty title,
     * as replies built in showAnswer do. For example, history ending in a reply for session "abc"
     * gains a greeting, while history ending in a user question does not.
     */
    private void loadMessages(String time){
        binding.titleView.setVisibility(View.GONE);
        DbManager.getInstance().observeMessages(StaticParams.tempString).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Subscriber<List<MessageBean>>() {
            @Override
            public void onNext(List<MessageBean> list) {
                messages.addAll(list);
                if (messages != null && messages.size() > 0) {
                    if (!TextUtils.isEmpty(messages.get(messages.size() - 1).getTitle())) {
                        sendWelcomeMessage(time);
                    }
                } else {
                    sendWelcomeMessage(time);
                }

                // The adapter is created only here, so refreshMessages and markLastMessageFailed
                // depend on this query having completed. Both skip the adapter refresh while it is
                // null.
                chatAdapter = new ChatAdapter(mContext, messages, ChatActivity.this);
                binding.messageList.setAdapter(chatAdapter);
                binding.messageList.setSelection(messages.size() - 1);
            }

            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Called by the view model when sending fails; sets the last message, the user's question just
     * added, to type "2" and redraws the list.
     */
    @Override
    public void markLastMessageFailed() {
        messages.get(messages.size() - 1).setType("2");
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hot-question taps take the same path as typed text.
     */
    @Override
    public void onTextClick(String text) {
        mViewModel.sendQuestion(text, sessionId);
        MessageBean message = new MessageBean();
        message.setContent(text);
        message.setName(StaticParams.tempString);
        message.setText(StaticParams.cachedUserInfo.getSex());
        message.setAvatar("2");
        message.setType("0");
        addMessage(message);
        refreshMessages();
    }

    /**
     * Opens the feedback popup and asks the server to end the session tracked by the view model.
     */
    @Override
    public void onRetry() {
        showFeedbackPopup();
        mViewModel.endSession();
    }

    @Override
    public void onMessageClick(MessageBean messageBean) {

    }

    /**
     * The back key is consumed only while a session exists, showing the exit popup instead;
     * otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(sessionId)) {
                exitPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backAlpha(0.6f);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On Android M and later, a missing WRITE_SETTINGS grant shows a toast, resets chatStarted and
     * opens the system settings page for this package, with the result handled in
     * onActivityResult. With the grant, the permission event is posted if needed and the online
     * chat opens. Before M, the event is posted when chatStarted is false and the chat opens only
     * when it is true, never both.
     */
    private void checkWriteSettings() throws Exception {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!android.provider.Settings.System.canWrite(this)) {
                showToast("请在该设置页面为应用添加信任");
                StaticParams.chatStarted = false;
                Uri selfPackageUri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, selfPackageUri);
                Log.v("verf", "system. activity");
                startActivityForResult(intent, requestCode);
            } else {
                // chatStarted false means the chat permission event has not been sent yet, so it is
                // posted before the online chat is opened.
                if (!StaticParams.chatStarted) {
                    EventBus.getDefault().post(new SetChatPermissionEvent());
                }
                openOnlineChat();
            }
        } else {
            if (!StaticParams.chatStarted) {
                EventBus.getDefault().post(new SetChatPermissionEvent());
            } else {
                openOnlineChat();
            }
        }
    }

    private void openOnlineChat() {
        this.startActivity(new Intent(mContext, OnlineChatActivity.class));
    }


    /**
     * After returning from the settings page, the grant is checked again. A grant posts
     * SetChatPermissionEvent if chatStarted is false but does not open the online chat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (!android.provider.Settings.System.canWrite(this)) {
                    StaticParams.chatStarted = false;
                } else {
                    if (!StaticParams.chatStarted) {
                        EventBus.getDefault().post(new SetChatPermissionEvent());
                    }
                }
            }
        }
    }

}
