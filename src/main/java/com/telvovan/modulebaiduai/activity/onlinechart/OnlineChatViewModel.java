/*
 * Drives the online customer-service chat screen for an IOnineChatView: it loads past messages,
 * opens a session and sends messages. Start-up runs as a chain. loadServicerTime fixes serverTime,
 * then loadHistoryMessages prunes and shows the stored messages and calls loginWithPassword, whose
 * token goes to fetchChatSession for the welcome text; every branch of that chain ends in
 * loadQueueNames. sendTextMessage and sendImageMessage reach the chat SDK only once
 * MsgUtils.queueName is set; until then they show the collected queue names. loadQuestions runs on
 * its own.
 */
package com.telvovan.modulebaiduai.activity.onlinechart;

import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.telvovan.modulebaiduai.utils.MsgUtils;
import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.GreetBean;
import com.tortevex.resourcelib.model.GreetingBean;
import com.tortevex.resourcelib.model.QuestionBean;
import com.tortevex.resourcelib.model.ServicerTimeBean;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineChatViewModel extends BaseViewModel<IOnineChatView> {
    /**
     * Settings (in SpfUtils' file) that point the token and welcome requests elsewhere, e.g. at a
     * test server; without them the given addresses are used.
     */
    public static final String KEY_EASEMOB_URL = "key_easemob_url";
    public static final String KEY_KEFU_URL = "key_kefu_url";
    /**
     * Business tag names gathered by loadQueueNames. Each successful load appends and nothing
     * clears the list, so repeated loads can leave duplicates. It is empty until the first
     * successful load.
     */
    private List<String> queueNames = new ArrayList<>();
    /**
     * Reference clock in milliseconds, 0 until loadServicerTime sets it from the server or from
     * the device. The 24-hour history cutoff and the welcome message both read it, so it must be
     * set before loadHistoryMessages runs.
     */
    private long serverTime;

    /**
     * Reports back to the view by the same index: replyMessage with the message id on success,
     * rejectMessage on error. When sent, the message carries the saved phone (empty string if
     * absent) and the cached user's name as both name and nickname, so StaticParams.cachedUserInfo
     * must be non-null.
     */
    public void sendTextMessage(final int index, String content) {
        // With no queue chosen, nothing goes to the SDK. The user is offered the business tags,
        // and entry index is confirmed at once with a random UUID instead of a server id.
        if (TextUtils.isEmpty(MsgUtils.queueName)) {
            //没有队列时展示业务标签，并以本地生成的id回应
            getView().showBusinessTags(queueNames);
            getView().replyMessage(index, UUID.randomUUID().toString());
        } else {
            //创建一条文本消息，content为消息文字内容
            final Message message = Message.createTxtSendMessage(content, "YOUR_IM_SERVICE_ID");
            //附带访客信息
            message.addContent(ContentFactory.createVisitorInfo(null).
                    phone(SpfUtils.getInstance(getView().getContext()).getString(SpfKey.PHONE, "")).
                    name(StaticParams.cachedUserInfo.getUname()).
                    nickName(StaticParams.cachedUserInfo.getUname()));
            // Tags the message with the chosen queue so the SDK routes it there.
            QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
            queueIdentityInfo.queueName(MsgUtils.queueName);
            message.addContent(queueIdentityInfo);
            //发送消息
            ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
                @Override
                public void onSuccess() {
                    // The final local lets the callback report the id of the message object that
                    // was sent.
                    getView().replyMessage(index, message.getMsgId());
                }

                @Override
                public void onError(int i, String s) {
                    getView().rejectMessage(index, message.getMsgId());
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * Same flow as sendTextMessage, except that content is the path of the image file; visitor
     * info and queue routing are attached identically.
     */
    public void sendImageMessage(final int index, String content) {
        if (TextUtils.isEmpty(MsgUtils.queueName)) {
            //没有队列时展示业务标签，并以本地生成的id回应
            getView().showBusinessTags(queueNames);
            getView().replyMessage(index, UUID.randomUUID().toString());
        } else {
            //创建一条图片消息，content为要发送图片文件的路径
            final Message message = Message.createImageSendMessage(content, false, "YOUR_IM_SERVICE_ID");
            //附带访客信息

            message.addContent(ContentFactory.createVisitorInfo(null).
                    phone(SpfUtils.getInstance(getView().getContext()).getString(SpfKey.PHONE, "")).
                    name(StaticParams.cachedUserInfo.getUname()).
                    nickName(StaticParams.cachedUserInfo.getUname()));
            QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
            queueIdentityInfo.queueName(MsgUtils.queueName);
            message.addContent(queueIdentityInfo);

            //发送消息
            ChatClient.getInstance().chatManager().sendMessage(message, new Callback() {
                @Override
                public void onSuccess() {
                    getView().replyMessage(index, message.getMsgId());
                }

                @Override
                public void onError(int i, String s) {
                    getView().rejectMessage(index, message.getMsgId());
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * Requests an access token with a password grant built from MsgUtils.registerChatBean. A token
     * leads on to fetchChatSession. An error skips the welcome text and goes straight to
     * loadQueueNames, so the business tags are requested on either path.
     */
    public void loginWithPassword() {
        GreetBean greetBean = new GreetBean();
        greetBean.setGrant_type("password");
        greetBean.setPassword(MsgUtils.registerChatBean.getPassword());
        greetBean.setUsername(MsgUtils.registerChatBean.getUsername());
        // The base address comes from the KEY_EASEMOB_URL setting, falling back to the built-in
        // default.
        ClientManager.getClient(SpfUtils.getInstance(getView().getContext()).getString(KEY_EASEMOB_URL, "https://a1-vip5.easemob.com/")).create(IServerApi.class).requestToken("YOUR_ORG_NAME", "YOUR_APP_NAME", greetBean).
                compose(RxUtils.rxSchedulerHelper(getView())).
                compose(getView().bindToLifecycle()).
                subscribe(new Subscriber<GreetingBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadQueueNames();
                    }

                    @Override
                    public void onNext(GreetingBean greetingBean) {
                        handleGreeting(greetingBean);
                    }

                    public void handleGreeting(GreetingBean greetingBean) {
                        fetchChatSession(greetingBean.getAccess_token());
                    }
                });
    }

    /**
     * On success the welcome text is shown and the queue names are then loaded. On error the
     * welcome text is skipped, but the queue names are still loaded.
     */
    public void fetchChatSession(String token) {
        // Same override pattern with KEY_KEFU_URL; the registered username and the token from
        // loginWithPassword identify the visitor.
        ClientManager.getClient(SpfUtils.getInstance(getView().getContext()).getString(KEY_KEFU_URL, "https://kefu.easemob.com/")).create(IServerApi.class)
                .getTenantWelcome("YOUR_TENANT_ID",
                        "YOUR_ORG_NAME",
                        "YOUR_APP_NAME",
                        MsgUtils.registerChatBean.getUsername(),
                        token).compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadQueueNames();
                    }

                    @Override
                    public void onNext(String message) {
                        handleSession(message);
                    }

                    public void handleSession(String message) {
                        // The welcome text is paired with serverTime, the same clock used for the
                        // history cutoff.
                        getView().receiveTimedMessage(message, serverTime);
                        loadQueueNames();
                    }
                });
    }

    /**
     * Entry point of the start-up chain. On failure the device clock stands in for the server
     * clock, so loadHistoryMessages runs either way.
     */
    public void loadServicerTime() {
        ClientManager.getClient().create(IServerApi.class)
                .getServerTime()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber<ServicerTimeBean>() {
                    @Override
                    public void onSuccess(ServicerTimeBean t) {
                        handleServerTime(t);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        serverTime = System.currentTimeMillis();
                        loadHistoryMessages();
                    }

                    public void handleServerTime(ServicerTimeBean servicerTimeBean) {
                        // getTime must hold a decimal number string, or Long.valueOf throws
                        // NumberFormatException.
                        serverTime = Long.valueOf(servicerTimeBean.getTime());
                        loadHistoryMessages();
                    }

                });

    }

    /**
     * Assumes the stored history comes oldest first. Leading messages older than 24 hours
     * (86,400,000 ms) before serverTime are deleted from the database; from the first newer one
     * on, every message is kept.
     */
    public void loadHistoryMessages() {
        // Reads the stored messages for the key in StaticParams.tempString and handles them on the
        // main thread, since the result goes straight to the view.
        DbManager.getInstance().observeArtificialMessages(StaticParams.tempString).observeOn(AndroidSchedulers.mainThread()).compose(getView().bindToLifecycle())
                .subscribe(new Subscriber<List<MessageBean>>() {
                    // Reset in onStart so each new subscription starts pruning from the first
                    // message again.
                    boolean foundStart = false;//是否已找到24小时内的第一条消息

                    @Override
                    public void onStart() {
                        super.onStart();
                        foundStart = false;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageBean> messageBeen) {
                        handleMessages(messageBeen);
                    }

                    public void handleMessages(List<MessageBean> messageBeans) {
                        List<MessageBean> list = new ArrayList<>();
                        // Example with serverTime 1,000,000,000,000: a bean at 913,000,000,000 is
                        // 87,000,000 ms old, over the limit, and is deleted. A later bean at
                        // 950,000,000,000 is 50,000,000 ms old, so it sets foundStart and is kept.
                        // Every bean after it is kept without a check.
                        for (MessageBean bean : messageBeans) {
                            //找到24小时内的那条之后就不再去删除
                            if (!foundStart) {

                                // A message with an empty time cannot end the pruning phase, so it
                                // is deleted like an old one.
                                if (!TextUtils.isEmpty(bean.getTime())) {//检验是否是小于24小时的对话
                                    // A message exactly 86,400,000 ms old still counts as recent
                                    // because the test is <=. The int product fits without
                                    // overflow before it is widened to long.
                                    if (serverTime - Long.valueOf(bean.getTime()) <= 24 * 60 * 60 * 1000) {
                                        foundStart = true;
                                        list.add(bean);
                                    }
                                }
                                //没找到的话则一直在此删除
                                if (!foundStart) {
                                    DbManager.getInstance().deleteArtificialMessage(bean.getId());
                                }


                            } else {
                                list.add(bean);
                            }
                        }
                        // The logged size counts every emitted message, deleted ones included.
                        LogUtil.logInfo("messageSize:" + messageBeans.size());
                        getView().appendMessages(list);
                        // Login starts only after the kept history is handed to the view, so the
                        // welcome text follows it.
                        loginWithPassword();
                    }
                });
    }

    /**
     * Reached from the token error, the welcome error and the welcome success. On success it
     * stores the names for later sends and shows this batch. A failure is silent and leaves
     * queueNames unchanged.
     */
    private void loadQueueNames() {
        ClientManager.getClient().create(IServerApi.class)
                .getFaqTags()
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> t) {
                        handleQueueNames(t);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    public void handleQueueNames(List<String> strings) {
                        queueNames.addAll(strings);
                        getView().showBusinessTags(strings);
                    }
                });
    }

    /**
     * Independent of the start-up chain: it shows the popular questions, or the empty state when
     * the request fails.
     */
    public void loadQuestions() {
        ClientManager.getClient().create(IServerApi.class)
                .getHotQuestions().compose(RxUtils.rxSchedulerHelper(getView()))
                .compose(getView().bindToLifecycle())
                .subscribe(new NetSubscriber<QuestionBean>() {
                    @Override
                    public void onSuccess(QuestionBean t) {
                        handleQuestion(t);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        getView().showEmptyState();
                    }

                    public void handleQuestion(QuestionBean questionBean) {
                        getView().showQuestions(questionBean);
                    }
                });
    }
}
