/*
 * Keeps search history in a SQLite table with one row per keyword and type. insertSearch deletes
 * any earlier row with the same content and type and then inserts, so a repeated search moves to
 * the top. findType reads one type back, newest first by id, and deleteHistory clears every type
 * at once. Each call gets the database from the helper, and closeDB closes it.
 */
package com.seldenia.jameic.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldenia.jameic.bean.Search;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：type 0 商品，1 红包，2 医生
 */
public class DatabaseService {
    private static final String DB_NAME = "jameic.db";
    private static final String TABLE = "search";

    private final SQLiteOpenHelper helper;

    public DatabaseService(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Every column except id is TEXT, so the type codes are stored and compared as
                // strings.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, opTime TEXT, type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 记下一次搜索，同一类型里同样的关键词只留最新一条
     */
    public void insertSearch(Search search) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Delete-then-insert gives a repeated keyword a new, higher id. For example, searching
        // "a", then "b", then "a" again lists a before b.
        db.delete(TABLE, "content = ? AND type = ?", new String[]{search.getContent(), search.getType()});
        ContentValues values = new ContentValues();
        values.put("content", search.getContent());
        values.put("opTime", search.getOpTime());
        values.put("type", search.getType());
        db.insert(TABLE, null, values);
    }

    /**
     * 某一类型的搜索历史，最新的在前
     */
    public List<Search> findType(String type) {
        List<Search> list = new ArrayList<>();
        // The order comes from the autoincrement id, not from opTime.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, "type = ?", new String[]{type}, null, null, "id DESC");
        while (cursor.moveToNext()) {
            Search search = new Search();
            search.setId(cursor.getString(cursor.getColumnIndex("id")));
            search.setContent(cursor.getString(cursor.getColumnIndex("content")));
            search.setOpTime(cursor.getString(cursor.getColumnIndex("opTime")));
            search.setType(cursor.getString(cursor.getColumnIndex("type")));
            list.add(search);
        }
        cursor.close();
        return list;
    }

    /**
     * 清空搜索历史
     */
    public void deleteHistory() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void closeDB() {
        helper.close();
    }
}
