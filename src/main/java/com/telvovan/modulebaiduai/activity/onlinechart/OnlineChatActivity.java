/*
 * Runs a customer-service chat screen where the user sends typed text, voice-recognized text or
 * pictures and sees the conversation in a list. Each outgoing message is appended to the shared
 * messages list, saved through DbManager, and handed to OnlineChatViewModel together with its list
 * index. replyMessage and rejectMessage take such an index to mark that same entry. Incoming
 * messages arrive through appendMessages or an EventBus ChatMessageEvent, and every change
 * rebuilds the ChatAdapter on the UI thread. Pictures come back from ChoosePicActivity as paths in
 * the "pics" extra and are sent one at a time.
 */
package com.telvovan.modulebaiduai.activity.onlinechart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.telvovan.modulebaiduai.activity.choosepics.ChoosePicActivity;
import com.telvovan.modulebaiduai.adapter.ChatAdapter;
import com.telvovan.modulebaiduai.adapter.QuestionAdapter;
import com.telvovan.modulebaiduai.databinding.ActivityOnlineChatBinding;
import com.telvovan.modulebaiduai.model.BusinessClickListener;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.MsgClickListener;
import com.telvovan.modulebaiduai.model.RecorderListener;
import com.telvovan.modulebaiduai.model.event.ChatMessageEvent;
import com.telvovan.modulebaiduai.recognization.OnlineRecogParams;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.telvovan.modulebaiduai.utils.MsgUtils;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.QuestionBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class OnlineChatActivity extends
    BaseActivity<OnlineChatViewModel, ActivityOnlineChatBinding> implements TextWatcher,
    IOnineChatView, BusinessClickListener, MsgClickListener {

  /**
   * Entries are only ever added at the end and nothing in this class removes them. An index handed
   * out by lastMessageIndex therefore keeps pointing at the same message.
   */
  private List<MessageBean> messages;
  private ChatAdapter chatAdapter;
  /**
   * True while the tvSpeak voice input is shown; flipped by the ivLeft toggle.
   */
  private boolean voiceMode = false;

  /**
   * Delegates to newViewModel, which a subclass can override to supply its own
   * OnlineChatViewModel.
   */
  @Override
  protected BaseViewModel createViewModel() {
    return newViewModel();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    showContentView();
    // The permissions listed by ChatActivity are requested up front; the result is ignored, so the
    // page opens either way.
    RxPermissions.getInstance(mContext)
        .request(ChatActivity.requiredPermissions)
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean aBoolean) {
          }
        });
    setTitleName("云闪贷客服");
    // Registered here and unregistered in onDestroy, so onChatMessageEvent receives events only
    // while this activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_online_chat;
  }

  protected OnlineChatViewModel newViewModel() {
    return new OnlineChatViewModel();
  }

  @Override
  protected void initData() {
    // Without a started chat session a toast is shown and the page is closed.
    if (!StaticParams.chatStarted) {
      showToast("请在设置页面为应用添加信任");
      finish();
    }
    // The adapter is given this same list, so appending to messages and refreshing is enough to
    // show new entries.
    messages = Collections.synchronizedList(new ArrayList<MessageBean>());
    chatAdapter = new ChatAdapter(this, messages, this, this, true);
    binding.lv.setAdapter(chatAdapter);
    binding.tvSpeak.setApi(new OnlineRecogParams(this));
    // When MsgUtils.chatLoggedIn is false, a dialog appears whose only button closes the page.
    if (!MsgUtils.chatLoggedIn) {
      showBusyDialog();
    }
    mViewModel.loadServicerTime();
    mViewModel.loadQuestions();
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    binding.etMsg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.chooseLayout.setVisibility(View.GONE);
      }
    });
    binding.etMsg.addTextChangedListener(this);
    // Recognized speech is sent like typed text, with type "0" also set. The GIF animation runs
    // only between startRecorder and endRecorder.
    binding.tvSpeak.setRecorderListener(new RecorderListener() {
      @Override
      public void complete(String str) {
        MessageBean message = new MessageBean();
        message.setContent(str);
        message.setName(StaticParams.tempString);
        message.setAvatar("2");
        message.setUrl("0");
        message.setType("0");
        message.setText(StaticParams.cachedUserInfo.getSex());
        addMessage(message);
        refreshChatList();
        // Sent after addMessage so that lastMessageIndex is the new entry's position; with 4
        // messages already present, the new one is at index 4 and 4 goes to the view model.
        mViewModel.sendTextMessage(lastMessageIndex(), str);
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
    binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        binding.usefulQuestion.getRoot().setVisibility(View.GONE);
      }
    });
    // Any change in scroll state closes the common-questions panel and hides the keyboard.
    binding.lv.setOnScrollListener(new AbsListView.OnScrollListener() {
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
    binding.usefulQuestion.packUpLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.usefulQuestion.getRoot().setVisibility(View.GONE);
      }
    });
    //常见问题
    binding.tvQuestion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        hideKeyboard(binding.getRoot());
        // Each tap flips the panel between shown and hidden.
        if (binding.usefulQuestion.getRoot().getVisibility() == View.GONE) {
          binding.usefulQuestion.getRoot().setVisibility(View.VISIBLE);
        } else {
          binding.usefulQuestion.getRoot().setVisibility(View.GONE);
        }
      }
    });
    //意见反馈
    binding.tvFeedback.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        startActivity(intent);
      }
    });
    //语音模式与文字模式的切换
    binding.ivLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.chooseLayout.setVisibility(View.GONE);
        // The icon and input are switched before the flag flips. Leaving text mode (false) shows
        // the voice input, and leaving voice mode hides it again.
        if (voiceMode) {
          binding.ivLeft.setImageResource(R.drawable.ic_yuyin);
          binding.tvSpeak.setVisibility(View.GONE);
        } else {
          binding.ivLeft.setImageResource(R.drawable.ic_jianpan);
          binding.tvSpeak.setVisibility(View.VISIBLE);
        }
        hideKeyboard(binding.getRoot());
        voiceMode = !voiceMode;
      }
    });
    binding.tvSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty input only shows a prompt; nothing is added or sent.
        if (TextUtils.isEmpty(binding.etMsg.getText().toString())) {
          Toast.makeText(OnlineChatActivity.this, "请输入您的问题", Toast.LENGTH_SHORT).show();
        } else {
          MessageBean message = new MessageBean();
          message.setContent(binding.etMsg.getText().toString());
          message.setName(StaticParams.tempString);
          message.setText(StaticParams.cachedUserInfo.getSex());
          message.setAvatar("2");
          message.setUrl("0");
          addMessage(message);
          refreshChatList();
          // The field is read again here, before it is cleared on the next line.
          mViewModel.sendTextMessage(lastMessageIndex(), binding.etMsg.getText().toString());
          binding.etMsg.setText("");
        }
      }
    });
    binding.ivAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles the attachment panel; opening it hides the keyboard first.
        if (binding.chooseLayout.getVisibility() == View.GONE) {
          hideKeyboard(binding.getRoot());
          binding.chooseLayout.setVisibility(View.VISIBLE);
        } else {
          binding.chooseLayout.setVisibility(View.GONE);
        }
      }
    });
    binding.imageLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.chooseLayout.setVisibility(View.GONE);
        Intent intent = new Intent(OnlineChatActivity.this, ChoosePicActivity.class);
        // Request code 0. onActivityResult checks neither the request code nor the result code and
        // sends every path in "pics".
        startActivityForResult(intent, 0);
      }
    });
  }

  /**
   * Every message the user sends, plus each timed notice, passes through here and is both listed
   * and saved via DbManager. Messages added straight to the list elsewhere in this class are not
   * saved here.
   */
  private void addMessage(MessageBean message) {
    messages.add(message);
    DbManager.getInstance().saveArtificialMessage(message);
  }

  /**
   * Delivered on the main thread. Incoming messages are appended as they are and are not saved
   * through addMessage.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatMessageEvent(ChatMessageEvent event) {
    messages.addAll(event.getMessages());
    refreshChatList();
  }

  /**
   * Builds a fresh adapter over the same list on every call, then posts the view work with
   * runOnUiThread. lastMessageIndex is read when the runnable runs, so the list jumps to the
   * newest row even if rows were added in between.
   */
  private void refreshChatList() {
    chatAdapter = new ChatAdapter(OnlineChatActivity.this, messages, this, this, true);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        binding.lv.setAdapter(chatAdapter);
        binding.lv.setSelection(lastMessageIndex());
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Shared flag that is true only between this screen's onResume and onPause.
    MsgUtils.isChatForeground = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    MsgUtils.isChatForeground = false;
  }

  @Override
  public void replyMessage(int lastIndex, String answer) {
    messages.get(lastIndex).setType("1");
    messages.get(lastIndex).setId(answer);
    refreshChatList();
  }

  @Override
  public void rejectMessage(int lastIndex, String answer) {
    // Same marking as replyMessage, but with type "2".
    messages.get(lastIndex).setType("2");
    messages.get(lastIndex).setId(answer);
    refreshChatList();
  }

  public void showBusyDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setMessage("人工客服繁忙，请稍后再试");
    // Back cannot dismiss the dialog; its only button closes the chat.
    builder.setCancelable(false);
    builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void receiveTimedMessage(String content, long time) {
    // A timed notice is added only when the list is empty or the last entry has no time, so two
    // timed notices never sit back to back. For example, if the previous notice is still the last
    // entry, this one is dropped.
    if (messages.size() > 0) {
      int lastIndex = messages.size() - 1;
      if (TextUtils.isEmpty(messages.get(lastIndex).getTime())) {
        addTimedMessage(content, time);
      }
    } else {
      addTimedMessage(content, time);
    }
  }

  private void addTimedMessage(String content, long time) {
    MessageBean message = new MessageBean();
    message.setName(StaticParams.tempString);
    message.setAvatar("1");
    message.setUrl("0");
    message.setTime(String.valueOf(time));
    message.setContent(content);
    addMessage(message);
    refreshChatList();
  }

  @Override
  public void appendMessages(List<MessageBean> messages) {
    this.messages.addAll(messages);
    refreshChatList();
  }

  @Override
  public void showBusinessTags(List<String> tags) {
    // For example, tags [a, b] build "a,b," and the cut at the last comma (index 3) gives "a,b".
    StringBuilder tagTex = new StringBuilder();
    for (String str : tags) {
      tagTex.append(str + ",");
      LogUtil.log("tags:" + str);
    }
    MessageBean message = new MessageBean();
    message.setName(StaticParams.tempString);
    message.setAvatar("1");
    message.setUrl("type_dealBusiness");
    // An empty tags list gives lastIndexOf == -1, which is raised to 0 and gives empty text.
    message.setContent(tagTex.toString().substring(0, Math.max(0, tagTex.toString().lastIndexOf(","))));
    // Added directly, so this tag message is shown but not saved through DbManager.
    messages.add(message);
    refreshChatList();
  }

  @Override
  public void showEmptyState() {

  }

  @Override
  public void showQuestions(QuestionBean bean) {
    // This activity is passed in as the adapter's listener, so clicks from the question list come
    // back to its handlers.
    binding.usefulQuestion.questionView.setAdapter(
        new QuestionAdapter(mContext, R.layout.item_question, bean.getSay(), this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      // Reads the paths ChoosePicActivity returns, whether they come from its send button or from
      // a single picture detail.
      ArrayList<String> picUrls = data.getStringArrayListExtra("pics");
      if (picUrls != null && picUrls.size() > 0) {
        // Each path becomes its own entry and send; three paths give three entries and three
        // sendImageMessage calls with indexes n, n+1 and n+2.
        for (int i = 0; i < picUrls.size(); i++) {
          sendPictureMessage(picUrls.get(i));
        }
      }
    }
  }

  /**
   * Adds a new picture message for this file and sends it under its own index.
   */
  private void sendPictureMessage(String picUrl) {
    MessageBean message = new MessageBean();
    message.setContent(binding.etMsg.getText().toString());
    message.setName(StaticParams.tempString);
    message.setText(StaticParams.cachedUserInfo.getSex());
    message.setAvatar("2");
    message.setUrl("sendPicMsg");
    message.setType("0");
    // The path is kept in extra, which onMessageClick reads to send the picture again.
    message.setExtra(picUrl);
    addMessage(message);
    refreshChatList();
    mViewModel.sendImageMessage(lastMessageIndex(), picUrl);
  }

  @Override
  public void onTextClick(String msg) {
    MessageBean message = new MessageBean();
    message.setContent(msg);
    message.setName(StaticParams.tempString);
    message.setText(StaticParams.cachedUserInfo.getSex());
    message.setAvatar("2");
    message.setUrl("0");
    addMessage(message);
    // Here the send comes before the refresh; the index is the same either way, because
    // refreshChatList adds nothing to the list.
    mViewModel.sendTextMessage(lastMessageIndex(), msg);
    refreshChatList();
  }

  /**
   * Gives -1 when the list is empty.
   */
  private int lastMessageIndex() {
    return messages.size() - 1;
  }

  @Override
  public void onRetry() {

  }

  @Override
  public void onMessageClick(MessageBean bean) {
    // The picture goes again as a new message; the failed one stays as it was.
    sendPictureMessage(bean.getExtra());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Any edit of the input closes the common-questions panel.
    binding.usefulQuestion.getRoot().setVisibility(View.GONE);
  }

  @Override
  public void onBusinessClick(String text) {
    // The queue name is stored before the message is added and sent.
    MsgUtils.queueName = text;
    MessageBean message = new MessageBean();
    message.setContent(text);
    message.setName(StaticParams.tempString);
    message.setText(StaticParams.cachedUserInfo.getSex());
    message.setAvatar("2");
    message.setUrl("0");
    addMessage(message);
    refreshChatList();
    // The tag names the agent queue, which this and later messages go to.
    mViewModel.sendTextMessage(lastMessageIndex(), text);
  }
}
