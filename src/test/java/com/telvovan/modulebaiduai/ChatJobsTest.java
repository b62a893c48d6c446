/*
 * Drives the customer-service chat screens under Robolectric the way a user would: typing or
 * speaking questions, tapping hot questions, candidate links and queue tags, and picking a photo
 * for the agent. Before each test, signIn registers and logs in a new mobile number through
 * IServerApi and stores the uid and auth in StaticParams, which the screens read from then on. The
 * helpers waitUntil, rows, row, rowText and link inspect the chat ListView by asking its adapter
 * to draw rows. Each result is checked on screen and also against the FAQ server's recorded
 * sessions, the local DbManager store or the chat client's conversation.
 */
package com.telvovan.modulebaiduai;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.speech.EventManagerFactory;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.telvovan.fastloan.R;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.telvovan.modulebaiduai.activity.PicDetail.PicDetailActivity;
import com.telvovan.modulebaiduai.activity.choosepics.ChoosePicActivity;
import com.telvovan.modulebaiduai.activity.onlinechart.OnlineChatActivity;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.telvovan.modulebaiduai.utils.MsgUtils;
import com.telvovan.stub.AppApiServer;
import com.telvovan.stub.FaqServer;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.service.IMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service chat: the FAQ robot, voice input, the human agent and pictures. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Incremented by signIn and padded into the last four digits of the mobile number, so the
     * first call uses 13700000001 and the next 13700000002.
     */
    private static int mobiles = 0;
    private Application app;
    private FaqServer faq;

    /** A signed-in user, as after the login screen. */
    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants ChatActivity.requiredPermissions before any screen is built, so the chat starts
        // with them already held.
        shadowOf(app).grantPermissions(ChatActivity.requiredPermissions);
        // Kept so tests can read what the FAQ side recorded: sessions by id, unanswered questions
        // and chat accounts.
        faq = AppApiServer.current().faq;
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        String mobile = String.format("1370000%04d", ++mobiles);
        // Blocks until the request has completed, so the code is on record when smsCode looks it
        // up by number on the next line.
        api.getSmsCode(mobile, StaticParams.REG_ACTION, "").toBlocking().first();
        String code = AppApiServer.current().smsCode(mobile);
        // Registration encrypts the password with a temporary key; login on the next lines fetches
        // a second key with getKeys once the account exists.
        String key = ok(api.getKeysWithTemp("temp", mobile)).getCryptKey();
        ok(api.registerUser(mobile, CUtils.encrypt("secret1", key), code, "8", ""));
        LoginBean.Res res = ok(api.login(mobile, CUtils.encrypt("secret1", ok(api.getKeys(mobile)).getCryptKey()), ""));
        // These three statics act as the logged-in user for the screens, and tempString is also
        // the key for the DbManager queries in the tests.
        StaticParams.tempString = res.getUid();
        StaticParams.auth = res.getAuth();
        StaticParams.isLogin = true;
    }

    /**
     * Blocks on the call and fails the test with the server's message unless r is "1", then
     * unwraps the payload.
     */
    private static <T> T ok(Observable<CommonResponse<T>> call) {
        CommonResponse<T> r = call.toBlocking().first();
        assertEquals(r.getMsg(), "1", r.getR());
        return r.getData();
    }

    /**
     * Up to 500 rounds of running queued main-looper work, checking, then sleeping 20 ms, which is
     * about 10 s before it fails naming what was awaited. Idling before each check lets callbacks
     * posted by background responses reach the views first.
     */
    private static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Returns -1 while the list has no adapter, which no wait condition here accepts, so waiting
     * continues until data is bound.
     */
    private static int rows(Activity a) {
        ListView list = a.findViewById(R.id.lv);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * The adapter's item, not the drawn view; type, url, title, extra and id are read from it.
     */
    private static MessageBean row(Activity a, int i) {
        return (MessageBean) ((ListView) a.findViewById(R.id.lv)).getAdapter().getItem(i);
    }

    /** The row as drawn: its texts joined by "|". */
    private static String rowText(Activity a, int i) {
        // A null convertView makes the adapter inflate a new row, so the text reflects the current
        // item even when the list has not been laid out.
        ListView list = a.findViewById(R.id.lv);
        StringBuilder out = new StringBuilder();
        texts(list.getAdapter().getView(i, null, list), out);
        return out.toString();
    }

    /**
     * Walks depth-first over visible views; a hidden view skips its whole subtree and empty
     * TextViews add nothing. A row showing A and B gives "A|B|".
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The link of this text in a row, as drawn (candidate questions, business tags). */
    private static TextView link(Activity a, int i, String text) {
        // Draws the row afresh and scans only the direct children of ll_content, casting each to
        // TextView. The returned view belongs to that fresh row, so clicking it runs the listener
        // the adapter set.
        ListView list = a.findViewById(R.id.lv);
        ViewGroup links = list.getAdapter().getView(i, null, list).findViewById(R.id.ll_content);
        for (int k = 0; k < links.getChildCount(); k++) {
            if (text.equals(((TextView) links.getChildAt(k)).getText().toString())) return (TextView) links.getChildAt(k);
        }
        throw new AssertionError("no link " + text + " in row " + i);
    }

    private ChatActivity openChat() throws InterruptedException {
        // setup runs the activity through create, start and resume; the method returns only once
        // the welcome is the single row.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        waitUntil("the welcome message", () -> rows(chat) == 1);
        return chat;
    }

    private void typeAndSend(Activity a, String text) {
        ((TextView) a.findViewById(R.id.et_msg)).setText(text);
        a.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void typedAndHotQuestionsAreAnsweredInOneSessionAndUnsolvedExitReportsIt() throws Exception {
        // The list starts with only the welcome row, and the hot-question list loads on its own.
        ChatActivity chat = openChat();
        assertTrue(rowText(chat, 0).contains("小微在此等候主人很久了"));
        ListView hot = chat.findViewById(R.id.lv_question);
        waitUntil("the hot questions", () -> hot.getAdapter() != null);
        assertEquals(5, hot.getAdapter().getCount());

        typeAndSend(chat, "借款多久到账");
        // The input is cleared when send is clicked, before any answer arrives.
        assertEquals("", ((TextView) chat.findViewById(R.id.et_msg)).getText().toString());
        // Three rows: the welcome, the user's bubble and the robot's answer.
        waitUntil("the answer", () -> rows(chat) == 3);
        // A type of "1" marks the user's bubble as sent; the blank-question test expects "2" once
        // sending fails.
        assertEquals("1", row(chat, 1).getType());
        assertTrue(rowText(chat, 2), rowText(chat, 2).contains("审核通过后一般5分钟内放款到您绑定的银行卡,高峰期可能延迟"));
        // The answer's title carries the FAQ session id; the second answer must carry the same
        // one.
        String session = row(chat, 2).getTitle();

        chat.findViewById(R.id.tv_question).performClick();
        // The hot row is drawn fresh and clicked, running the listener the adapter set, and it is
        // asked like a typed question.
        hot.getAdapter().getView(0, null, hot).performClick();
        waitUntil("the second answer", () -> rows(chat) == 5);
        // The url field picks how the answer row is drawn: "2" here shows the action text, and "3"
        // in the candidates test shows links.
        assertEquals("2", row(chat, 4).getUrl());
        assertTrue(rowText(chat, 4).contains("去借款"));
        assertEquals(session, row(chat, 4).getTitle());
        // Both questions are recorded in order under one session, the typed one first.
        assertEquals(List.of("借款多久到账", "如何申请借款？"), faq.session(session).questions);
        // Five rows are stored for this uid, the same as the list: the welcome, two questions and
        // two answers.
        assertEquals(5, DbManager.getInstance().queryMessages(StaticParams.tempString).size());

        // Back opens the exit popup rather than closing the chat; btn_undeal then finishes it and
        // marks the session unsolved.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PopupWindow exit = shadowOf(app).getLatestPopupWindow();
        assertTrue(exit.isShowing());
        exit.getContentView().findViewById(R.id.btn_undeal).performClick();
        waitUntil("the chat to close", chat::isFinishing);
        assertTrue(faq.session(session).unsolved);
    }

    @Test
    public void spokenQuestionIsAskedLikeATypedOne() throws Exception {
        ChatActivity chat = openChat();
        View speak = chat.findViewById(R.id.tv_speak);
        // iv_left switches the input to voice, showing tv_speak.
        chat.findViewById(R.id.iv_left).performClick();
        assertEquals(View.VISIBLE, speak.getVisibility());

        // Sets the text the speech recognizer returns when the press ends.
        EventManagerFactory.setRecognisedText("忘记密码怎么办");
        long t = SystemClock.uptimeMillis();
        // Pressing starts recording and shows gifview; releasing 800 ms later ends it, and the
        // recognised text is sent as a question.
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.gifview).getVisibility());
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil("the answer", () -> rows(chat) == 3);
        assertTrue(rowText(chat, 1).contains("忘记密码怎么办"));
        assertTrue(rowText(chat, 2).contains("在登录页点击忘记密码"));
    }

    @Test
    public void unclearQuestionsGetCandidatesOrNotFoundAndNoneOfTheseReportsTheQuestion() throws Exception {
        ChatActivity chat = openChat();
        // A short, unclear question gets a row of candidates with url "3", ending in the
        // none-of-these link.
        typeAndSend(chat, "还款");
        waitUntil("the candidates", () -> rows(chat) == 3);
        assertEquals("3", row(chat, 2).getUrl());
        assertTrue(rowText(chat, 2), rowText(chat, 2).contains("如何还款？|可以提前还款吗？|以上问题都不是"));

        // Choosing a candidate asks it, adding a question and an answer row.
        link(chat, 2, "可以提前还款吗？").performClick();
        waitUntil("the chosen answer", () -> rows(chat) == 5);
        assertTrue(rowText(chat, 4).contains("提前还款"));

        // A question with no match gets a not-found answer instead of candidates.
        typeAndSend(chat, "你们公司在哪里");
        waitUntil("the not-found answer", () -> rows(chat) == 7);
        assertTrue(rowText(chat, 6).contains("没有找到相关答案"));

        typeAndSend(chat, "还款");
        waitUntil("the candidates", () -> rows(chat) == 9);
        // The none-of-these link reports the original question as unanswered and shows a popup.
        link(chat, 8, "以上问题都不是").performClick();
        waitUntil("the report", () -> faq.unanswered().contains("还款"));
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void blankQuestionShowsTheServerMessageAndMarksTheBubbleFailed() throws Exception {
        ChatActivity chat = openChat();
        // An empty input is stopped on the device: a toast and no new row.
        typeAndSend(chat, "");
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chat));

        // Spaces pass that check and get a bubble; the server's refusal shows the same toast and
        // marks the bubble "2".
        typeAndSend(chat, "   ");
        waitUntil("the failure", () -> "2".equals(row(chat, 1).getType()));
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(chat));
    }

    /** The app logs the chat in at start; from the robot to the agent's welcome, a queue, the agent's reply. */
    @Test
    public void agentChatLogsInSendsToTheChosenQueueAndShowsTheAgentsReply() throws Exception {
        // Starting MainActivity logs the chat client in for the signed-in user and starts
        // IMService.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the chat login", () -> MsgUtils.chatLoggedIn);
        // The username in use is the first item of the chat account the FAQ side holds for this
        // uid.
        assertEquals(faq.chatAccount(StaticParams.tempString)[0], MsgUtils.registerChatBean.getUsername());
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(IMService.class.getName(), service.getComponent().getClassName());
        // The started service is run by hand, since Robolectric does not run the started Intent
        // itself.
        Robolectric.buildIntentService(IMService.class, service).create().handleIntent();

        ChatActivity chat = openChat();
        // The iv_right menu item tv_zaixiankefu opens OnlineChatActivity, which is then built from
        // that Intent.
        chat.findViewById(R.id.iv_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_zaixiankefu).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(OnlineChatActivity.class.getName(), next.getComponent().getClassName());
        OnlineChatActivity online = Robolectric.buildActivity(OnlineChatActivity.class, next).setup().get();
        // Two rows: the agent welcome and a row of queue tags.
        waitUntil("the welcome and the queues", () -> rows(online) == 2);
        assertTrue(rowText(online, 0).contains("您好，欢迎咨询人工客服，请选择您要咨询的问题类型"));
        assertTrue(rowText(online, 1).contains("借款咨询|还款咨询|账户问题"));

        // The size before sending marks where this test's two messages begin in the conversation.
        int before = ChatClient.getInstance().chatManager().getConversation().size();
        // A tag click sends the tag's text as a message and sets MsgUtils.queueName to it.
        link(online, 1, "还款咨询").performClick();
        typeAndSend(online, "我想改还款日");
        // Four rows, the last being the typed bubble marked sent.
        waitUntil("both sent", () -> rows(online) == 4 && "1".equals(row(online, 3).getType()));
        List<String> sent = new ArrayList<>();
        for (Message m : ChatClient.getInstance().chatManager().getConversation().subList(before, before + 2)) sent.add(((EMTextMessageBody) m.body()).getMessage());
        assertEquals(List.of("还款咨询", "我想改还款日"), sent);
        assertEquals("还款咨询", MsgUtils.queueName);

        // An incoming text from the agent is pushed into the chat manager as a received message.
        ChatClient.getInstance().chatManager().receive(Message.createReceiveMessage(Message.Type.TXT, new EMTextMessageBody("您好，请问您的借款单号是？")));
        waitUntil("the reply", () -> rows(online) == 5);
        assertTrue(rowText(online, 4).contains("您好，请问您的借款单号是？"));
        // the welcome, the two sends and the reply are kept; the tag row is not
        assertEquals(4, DbManager.getInstance().queryArtificialMessages(StaticParams.tempString).size());
    }

    /** The phone's gallery: two photos. */
    public static class Photos extends ContentProvider {
        /**
         * Ignores its arguments and returns the same two paths in the DATA column, a.jpg first and
         * b.jpg second.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor photos = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            photos.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            photos.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return photos;
        }

        /**
         * No setup needed; the rest are required by ContentProvider and not used by the picker.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pictureChosenInThePickerIsSentToTheAgent() throws Exception {
        // Sets directly the state the agent test reaches through MainActivity: chat started,
        // client logged in and a queue chosen.
        StaticParams.chatStarted = true;
        MsgUtils.chatLoggedIn = true;
        MsgUtils.queueName = "账户问题";
        ChatClient.getInstance().init(app, new ChatClient.Options());
        ChatClient.getInstance().login("im1", "pw", new com.hyphenate.helpdesk.callback.Callback() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        // Registered under MediaStore.AUTHORITY so the picker's gallery query reaches Photos.
        Robolectric.buildContentProvider(Photos.class).create(MediaStore.AUTHORITY);
        OnlineChatActivity online = Robolectric.buildActivity(OnlineChatActivity.class).setup().get();

        // iv_add shows the attach panel; image_layout starts the picker for a result.
        online.findViewById(R.id.iv_add).performClick();
        online.findViewById(R.id.image_layout).performClick();
        Intent pick = shadowOf(online).getNextStartedActivityForResult().intent;
        ChoosePicActivity picker = Robolectric.buildActivity(ChoosePicActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.gv);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is b.jpg, the second row of the Photos cursor.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.image).performClick();
        Intent detail = shadowOf(picker).getNextStartedActivityForResult().intent;
        PicDetailActivity viewer = Robolectric.buildActivity(PicDetailActivity.class, detail).setup().get();
        // btn_choose toggles the choice: after one click send leaves the viewer open and after a
        // second it finishes, so the picture counts as chosen when the viewer opens.
        viewer.findViewById(R.id.btn_choose).performClick();
        viewer.findViewById(R.id.btn_send).performClick();
        assertFalse("send needs the picture chosen", viewer.isFinishing());
        viewer.findViewById(R.id.btn_choose).performClick();
        viewer.findViewById(R.id.btn_send).performClick();
        assertTrue(viewer.isFinishing());

        // Results are passed back by hand, viewer to picker and then picker to chat, since these
        // activities were built separately.
        shadowOf(picker).receiveResult(detail, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(online).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil("the picture sent", () -> rows(online) > 0 && "1".equals(row(online, rows(online) - 1).getType()));
        MessageBean bubble = row(online, rows(online) - 1);
        // The bubble records the send kind in url and the file path in extra.
        assertEquals("sendPicMsg", bubble.getUrl());
        assertEquals("/sdcard/DCIM/b.jpg", bubble.getExtra());
        List<Message> conversation = ChatClient.getInstance().chatManager().getConversation();
        Message last = conversation.get(conversation.size() - 1);
        assertEquals(Message.Type.IMAGE, last.getType());
        assertNotNull(last.getMsgId());
        // The bubble's id is the sent message's id, linking the row to the conversation entry.
        assertEquals(last.getMsgId(), bubble.getId());

        // sent again from its bubble: a second bubble, the first kept as it was
        int shown = rows(online);
        ListView list = online.findViewById(R.id.lv);
        // Tapping the bubble's iv_send_error sends the picture again as a new bubble; the first
        // keeps its object and id.
        list.getAdapter().getView(shown - 1, null, list).findViewById(R.id.iv_send_error).performClick();
        waitUntil("the picture sent again", () -> rows(online) == shown + 1 && "1".equals(row(online, shown).getType()));
        assertNotSame(bubble, row(online, shown));
        assertSame(bubble, row(online, shown - 1));
        assertEquals(last.getMsgId(), bubble.getId());
    }
}
