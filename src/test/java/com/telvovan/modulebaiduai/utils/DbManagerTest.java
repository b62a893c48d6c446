package com.telvovan.modulebaiduai.utils;

import com.telvovan.modulebaiduai.model.MessageBean;
import com.tortevex.corelib.utils.CUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat history in SQLite, as both chat screens and the IM service keep it through DbManager. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Before
    public void setUp() {
        // Runs before DbManager is first used; clearAll keeps tests independent of the shared
        // singleton.
        CUtils.init(RuntimeEnvironment.getApplication());
        DbManager.getInstance().clearAll();
    }

    /**
     * The name field holds the user id that the history queries filter on.
     */
    private static MessageBean message(String uid, String content, String avatar, String url) {
        MessageBean bean = new MessageBean();
        bean.setName(uid);
        bean.setContent(content);
        bean.setAvatar(avatar);
        bean.setUrl(url);
        return bean;
    }

    @Test
    public void aiChatHistoryComesBackForItsUserOnly() {
        MessageBean question = message("u1", "怎么还款", "2", null);
        question.setText("1");
        // The time is stored as a string and must come back unchanged.
        question.setTime("1500000000000");
        MessageBean answer = message("u1", "在还款页操作", "1", "3");
        answer.setTitle("session-9");
        DbManager.getInstance().saveMessage(question);
        DbManager.getInstance().saveMessage(answer);
        DbManager.getInstance().saveMessage(message("u2", "别人的", "2", null));

        // History is returned in the order it was saved, question before answer.
        List<MessageBean> history = DbManager.getInstance().observeMessages("u1").toBlocking().first();

        assertEquals(2, history.size());
        assertEquals("怎么还款", history.get(0).getContent());
        assertEquals("1", history.get(0).getText());
        assertEquals("1500000000000", history.get(0).getTime());
        assertEquals("2", history.get(0).getAvatar());
        assertEquals("3", history.get(1).getUrl());
        assertEquals("session-9", history.get(1).getTitle());
    }

    @Test
    public void agentChatKeepsIdAndPictureAndDeletesById() {
        MessageBean picture = message("u1", "", "1", "sendPicMsg");
        picture.setId("msg-1");
        picture.setExtra("/sdcard/a.jpg");
        DbManager.getInstance().saveArtificialMessage(picture);
        MessageBean text = message("u1", "您好", "1", "0");
        text.setId("msg-2");
        DbManager.getInstance().saveArtificialMessage(text);

        // Deletion is by message id, so the picture saved under msg-1 stays.
        DbManager.getInstance().deleteArtificialMessage("msg-2");
        List<MessageBean> history = DbManager.getInstance().observeArtificialMessages("u1").toBlocking().first();

        assertEquals(1, history.size());
        assertEquals("msg-1", history.get(0).getId());
        assertEquals("/sdcard/a.jpg", history.get(0).getExtra());
        assertEquals("sendPicMsg", history.get(0).getUrl());
        // Agent messages are kept apart from the robot chat, so this user's robot history stays
        // empty.
        assertTrue(DbManager.getInstance().queryMessages("u1").isEmpty());
    }

    @Test
    public void clearAllEmptiesBothChats() {
        DbManager.getInstance().saveMessage(message("u1", "问", "2", null));
        DbManager.getInstance().saveArtificialMessage(message("u1", "答", "1", "0"));

        DbManager.getInstance().clearAll();

        assertTrue(DbManager.getInstance().queryMessages("u1").isEmpty());
        assertTrue(DbManager.getInstance().queryArtificialMessages("u1").isEmpty());
    }
}
