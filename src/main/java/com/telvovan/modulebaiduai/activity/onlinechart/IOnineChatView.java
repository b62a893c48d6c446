/*
 * Callbacks a chat screen implements so results can be pushed into it: business tags, timed
 * notices, a reply or rejection for the message at a given index, appended messages and common
 * questions.
 */
package com.telvovan.modulebaiduai.activity.onlinechart;

import com.telvovan.modulebaiduai.model.MessageBean;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.QuestionBean;

import java.util.List;

public interface IOnineChatView extends IBaseView {

  void showBusinessTags(List<String> tags);

  void receiveTimedMessage(String content, long time);

  void showEmptyState();

  void replyMessage(int lastIndex, String answer);

  void rejectMessage(int lastIndex, String answer);

  void appendMessages(List<MessageBean> messageList);

  void showQuestions(QuestionBean bean);
}
