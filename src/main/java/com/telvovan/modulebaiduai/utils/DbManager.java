/*
 * Reads and writes the chat history tables defined by DbHelper, as a process-wide singleton built
 * when the class is first loaded. Each synchronous method is synchronized on that instance, opens
 * the database, does one insert, delete or query, and closes it again before returning. The
 * observe methods wrap the queries in RxJava Observables that run them on the io scheduler when
 * subscribed, so main-thread callers can load history without blocking. Saving and loading map
 * bean getters and setters onto columns whose names differ from the bean's fields, and both
 * directions must stay in step.
 */
package com.telvovan.modulebaiduai.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvovan.modulebaiduai.model.MessageBean;
import com.tortevex.corelib.utils.CUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DbManager {
    private static DbManager instance = new DbManager();
    /**
     * Created together with the singleton, so CUtils.getContext() must already return a usable
     * context the first time DbManager is touched.
     */
    private DbHelper dbHelper = new DbHelper(CUtils.getContext());
    public static DbManager getInstance() {
        return instance;
    }

    /**
     * 清空所有AI聊天及人工客服历史数据
     */
    public synchronized void clearAll() {
        // Deleting with a null where clause removes every row of both tables for all users, not
        // only one uid.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.delete(DbHelper.TABLE_NAME,null,null);
        database.delete(DbHelper.TABLE_ARTIFICIAL,null,null);
        // Closing after each call pairs with synchronized: no method can close the shared
        // connection while another is still using it, and the next call reopens it.
        database.close();
    }

    /**
     * 保存Ai聊天消息
     */
    public synchronized void saveMessage(MessageBean messageBean) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Column names do not match the bean fields: uid holds getName, name holds getStatus, sex
        // holds getText, type holds getUrl, itemType holds getAvatar and sessionId holds getTitle;
        // queryMessages reads them back by the same column names.
        values.put(DbHelper.uid,messageBean.getName());
        values.put(DbHelper.message,messageBean.getContent());
        values.put(DbHelper.time,messageBean.getTime());
        values.put(DbHelper.name,messageBean.getStatus());
        values.put(DbHelper.sex,messageBean.getText());
        values.put(DbHelper.type,messageBean.getUrl());
        values.put(DbHelper.itemType,messageBean.getAvatar());
        values.put(DbHelper.sessionId,messageBean.getTitle());
        // With no constraint on the table, saving the same bean twice stores two identical rows.
        database.insert(DbHelper.TABLE_NAME,null,values);
        database.close();
    }

    /**
     * 保存人工聊天消息
     */
    public synchronized void saveArtificialMessage(MessageBean messageBean) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DbHelper.uid,messageBean.getName());
        values.put(DbHelper.message,messageBean.getContent());
        values.put(DbHelper.time,messageBean.getTime());
        values.put(DbHelper.name,messageBean.getStatus());
        values.put(DbHelper.sex,messageBean.getText());
        values.put(DbHelper.type,messageBean.getUrl());
        values.put(DbHelper.itemType,messageBean.getAvatar());
        // Beyond the shared columns, getExtra goes to imagePath and getId to msgId, the column
        // deleteArtificialMessage matches on.
        values.put(DbHelper.imagePath,messageBean.getExtra());
        values.put(DbHelper.msgId,messageBean.getId());
        database.insert(DbHelper.TABLE_ARTIFICIAL,null,values);
        database.close();
    }

    /**
     * 查询AI的历史数据
     * @param uid 用户id
     * @return 数据
     */
    public synchronized List<MessageBean> queryMessages(String uid) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Selects all columns for rows whose uid column equals the argument, bound as a parameter;
        // with no orderBy the rows come back in whatever order SQLite returns.
        Cursor cursor = database.query(DbHelper.TABLE_NAME, null,
                DbHelper.uid + "= ? ", new String[]{uid}, null, null, null);
        List<MessageBean> messageBeans = new ArrayList<>();
        MessageBean messageBean;
        // An unknown uid gives no rows and so an empty list, never null.
        while (cursor.moveToNext()) {
            String userId = cursor.getString(cursor.getColumnIndex(DbHelper.uid));
            String messageStr = cursor.getString(cursor.getColumnIndex(DbHelper.message));
            String timeStr = cursor.getString(cursor.getColumnIndex(DbHelper.time));
            String nameStr = cursor.getString(cursor.getColumnIndex(DbHelper.name));
            String sexStr = cursor.getString(cursor.getColumnIndex(DbHelper.sex));
            String typeStr = cursor.getString(cursor.getColumnIndex(DbHelper.type));
            String itemTypeStr = cursor.getString(cursor.getColumnIndex(DbHelper.itemType));
            String sessionIdStr = cursor.getString(cursor.getColumnIndex(DbHelper.sessionId));
            // Arguments go in this order, with sessionIdStr ahead of itemTypeStr; keep it aligned
            // with the MessageBean constructor's parameters.
            messageBean = new MessageBean(userId, messageStr, timeStr,
                    nameStr, sexStr, typeStr, sessionIdStr, itemTypeStr);
            messageBeans.add(messageBean);
        }
        cursor.close();
        database.close();

        return messageBeans;
    }

    /**
     * 查询人工聊天的历史消息
     * @param uid 用户id
     * @return 数据
     */
    public synchronized List<MessageBean> queryArtificialMessages(String uid) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(DbHelper.TABLE_ARTIFICIAL, null,
                DbHelper.uid + "= ? ", new String[]{uid}, null, null, null);
        List<MessageBean> messageBeans = new ArrayList<>();
        MessageBean messageBean;
        while (cursor.moveToNext()) {
            String userId = cursor.getString(cursor.getColumnIndex(DbHelper.uid));
            String messageStr = cursor.getString(cursor.getColumnIndex(DbHelper.message));
            String timeStr = cursor.getString(cursor.getColumnIndex(DbHelper.time));
            String nameStr = cursor.getString(cursor.getColumnIndex(DbHelper.name));
            String sexStr = cursor.getString(cursor.getColumnIndex(DbHelper.sex));
            String typeStr = cursor.getString(cursor.getColumnIndex(DbHelper.type));
            String itemTypeStr = cursor.getString(cursor.getColumnIndex(DbHelper.itemType));
            String iamgePathStr = cursor.getString(cursor.getColumnIndex(DbHelper.imagePath));
            String msgIdStr = cursor.getString(cursor.getColumnIndex(DbHelper.msgId));
            // Filled through setters that undo saveArtificialMessage's mapping column by column,
            // so a stored row comes back into the same bean fields.
            messageBean = new MessageBean();
            messageBean.setName(userId);
            messageBean.setContent(messageStr);
            messageBean.setTime(timeStr);
            messageBean.setStatus(nameStr);
            messageBean.setText(sexStr);
            messageBean.setUrl(typeStr);
            messageBean.setAvatar(itemTypeStr);
            messageBean.setExtra(iamgePathStr);
            messageBean.setId(msgIdStr);
            messageBeans.add(messageBean);
        }
        cursor.close();
        database.close();

        return messageBeans;
    }

    /**
     * 查询AI历史聊天记录
     */
    public Observable<List<MessageBean>> observeMessages(final String uid) {
        // The query runs only when subscribed, on the io scheduler, not on the
        // caller's thread.
        return toObservable(new Callable<List<MessageBean>>() {

            @Override
            public List<MessageBean> call() throws Exception {
                List<MessageBean> mTaskBeans = queryMessages(uid);

                return mTaskBeans;
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * 查询人工的历史聊天记录
     */
    public Observable<List<MessageBean>> observeArtificialMessages(final String uid) {
        // Like observeMessages, but reading the human-agent table; the query waits for a
        // subscriber and then runs on an io thread.
        return toObservable(new Callable<List<MessageBean>>() {

            @Override
            public List<MessageBean> call() throws Exception {
                List<MessageBean> mTaskBeans = queryArtificialMessages(uid);

                return mTaskBeans;
            }

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Defers the callable until subscription, then calls onNext with its result or onError with
     * any exception it throws, so a failed query reaches the subscriber's error handler instead of
     * escaping the subscription.
     */
    private <T> Observable<T> toObservable(final Callable<T> callable) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    T t = callable.call();
                    subscriber.onNext(t);
                } catch (Exception e) {
                    // 查询异常时通知订阅者
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 根据msgId删除人工聊天消息
     */
    public synchronized void deleteArtificialMessage(String msgId) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Removes every row with this msgId, so duplicates of one message all go at once; no
        // matching row means nothing is deleted.
        database.delete(DbHelper.TABLE_ARTIFICIAL, "msgId=?", new String[]{msgId});
        database.close();
    }
}
