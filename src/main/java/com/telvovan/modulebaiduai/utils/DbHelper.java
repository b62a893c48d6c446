/*
 * Defines the SQLite schema for stored chat history: one table for AI chat messages and one for
 * human-agent chat messages, both with all-text columns named by the constants below. The data
 * layer opens this helper for each read or write. Raising the version constant makes the platform
 * call onUpgrade on existing installs, which drops both tables and recreates them, so stored
 * history does not survive a schema change.
 */
package com.telvovan.modulebaiduai.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Compared with the version stored in the database file; a higher value here triggers
     * onUpgrade the next time the database is opened.
     */
    public static final int version = 2;
    public static final String DB_NAME="db_creditloan.db";
    public static final String TABLE_NAME="message";
    public static final String TABLE_ARTIFICIAL="artificial";
    //对应的MessageBean的字段
    public static final String uid = "uid"; //唯一区分
    public static final String message = "message";
    public static final String time = "time";
    public static final String name = "name";
    public static final String sex = "sex";
    public static final String type = "type";
    public static final String itemType = "itemType";
    public static final String sessionId = "sessionId";
    public static final String imagePath = "imagePath";
    public static final String msgId = "msgId";
    public DbHelper(Context context) {
        super(context,DB_NAME,null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Rows have no primary key or constraints, so identical messages can be inserted more than
        // once; only this table has a sessionId column.
        String sql = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("
                + uid + " TEXT,"
                + message + " TEXT,"
                + time + " TEXT,"
                + name + " TEXT,"
                + sex + " TEXT,"
                + type + " TEXT,"
                + itemType + " TEXT,"
                + sessionId + " TEXT)";
        db.execSQL(sql);

        // Differs from the message table by having msgId and imagePath columns and no sessionId.
        String creatArtificial = "CREATE TABLE IF NOT EXISTS "+TABLE_ARTIFICIAL+" ("
                + uid + " TEXT,"
                + message + " TEXT,"
                + time + " TEXT,"
                + name + " TEXT,"
                + sex + " TEXT,"
                + type + " TEXT,"
                + msgId + " TEXT,"
                + imagePath + " TEXT,"
                + itemType + " TEXT)";
        db.execSQL(creatArtificial);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "drop table if exists "+TABLE_NAME;
        db.execSQL(sql);

        String sqlArtificial = "drop table if exists "+TABLE_ARTIFICIAL;
        db.execSQL(sqlArtificial);

        onCreate(db);
    }
}
