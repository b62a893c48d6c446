/*
 * Callbacks through which ChatViewModel pushes network results back to the chat screen that
 * ChatActivity implements.
 */
package com.telvovan.modulebaiduai.activity;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.Answer;
import com.tortevex.resourcelib.model.QuestionBean;

public interface IChatView extends IBaseView {
    void showAnswer(Answer answer);

    void showQuestions(QuestionBean question);

    void closeChat();

    void loadHistory();

    void markLastMessageFailed();
}
