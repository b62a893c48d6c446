/*
 * Sends the chat screen's network requests through IServerApi and reports each outcome to
 * IChatView. Every request applies RxUtils.rxSchedulerHelper and the view's bindToLifecycle, so it
 * stops with the screen's lifecycle. Answers go to showAnswer, hot questions go to showQuestions
 * with loadHistory as the failure fallback, and a session check closes the chat however it ends.
 * endSession sends the sessionId field, which sendQuestion writes.
 */
package com.telvovan.modulebaiduai.activity;

import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.Answer;
import com.tortevex.resourcelib.model.QuestionBean;

public class ChatViewModel extends BaseViewModel<IChatView> {

    /**
     * Read by endSession when it notifies the server.
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The request carries the session id passed in by the activity. A success is cast to Answer
     * and shown; a failure shows the server message as a toast and marks the last message as
     * failed.
     */
    public void sendQuestion(String question, String sessionId) {
        setSessionId(question);
        ClientManager.getClient().create(IServerApi.class)
                .askFaq(question, sessionId)
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber(getView()) {
                    @Override
                    public void onSuccess(Object context) {
                        onAnswer((Answer) context);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        getView().showToast(msg);
                        getView().markLastMessageFailed();
                    }

                    public void onAnswer(Answer answer) {
                        getView().showAnswer(answer);
                    }
                });
    }

    /**
     * closeChat runs on both success and failure; the returned status string is not inspected.
     */
    public void fetchSessionStatus(String sessionId) {
        ClientManager.getClient().create(IServerApi.class)
                .updateQuestionBySession(sessionId)
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String context) {
                        handleStatus(context);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        getView().closeChat();
                    }

                    public void handleStatus(String status) {
                        getView().closeChat();
                    }
                });
    }

    /**
     * Both the result and any failure are ignored; the screen is not updated.
     */
    public void endSession() {
        ClientManager.getClient().create(IServerApi.class)
                .updateQuestion(sessionId)
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber<String>() {
                    @Override
                    public void onSuccess(String context) {
                        handleResult(context);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    public void handleResult(String status) {
                    }
                });
    }

    /**
     * A failure falls back to loadHistory, so stored messages and the welcome still appear without
     * the hot-question list.
     */
    public void loadQuestions() {
        ClientManager.getClient().create(IServerApi.class)
                .getHotQuestions()
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onSuccess(Object context) {
                        handleQuestions((QuestionBean) context);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        getView().loadHistory();
                    }

                    public void handleQuestions(QuestionBean questions) {
                        getView().showQuestions(questions);
                    }
                });
    }
}
