package com.telvovan.component.city.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telvovan.component.city.CityManager
import com.telvovan.http.City

/**
 * 本地地区库：省市区县一张表，由网络取得的地区列表（CityManager.allCities）导入
 */
class DBManager(context: Context) : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // id is the primary key. level orders searches and queryCity, and pinyin orders child
        // lists.
        db.execSQL("CREATE TABLE $TABLE (id TEXT PRIMARY KEY, name TEXT, parent_id TEXT, pinyin TEXT, py TEXT, level INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun getCityCount(): Int {
        readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE", null).use {
            // COUNT always yields one row; the 0 covers a cursor that cannot move.
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /**
     * Replaces the stored areas with CityManager.allCities (empty before the first fetch).
     */
    fun importCities() {
        val db = writableDatabase
        // One transaction: a failure part way rolls back the delete too, so the old rows stay.
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            for (city in CityManager.allCities) {
                val values = ContentValues()
                values.put("id", city.id)
                values.put("name", city.name)
                values.put("parent_id", city.parentId)
                values.put("pinyin", city.pinyin)
                values.put("py", city.py)
                values.put("level", city.level)
                // Duplicate ids keep the last row instead of failing the import.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Without this mark, endTransaction rolls everything back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The deepest area whose name starts with the given name ("杭州" finds "杭州市").
     */
    fun queryCity(name: String): City? {
        // Among prefix matches, the row with the highest level comes first.
        return first("SELECT * FROM $TABLE WHERE name LIKE ? ORDER BY level DESC", arrayOf("$name%"))
    }

    fun getCityByName(name: String?): City? {
        // A null name returns null without querying.
        if (name == null) return null
        return first("SELECT * FROM $TABLE WHERE name = ?", arrayOf(name))
    }

    fun getCityById(id: String): City? {
        return first("SELECT * FROM $TABLE WHERE id = ?", arrayOf(id))
    }

    fun getChildCities(id: String): List<City> {
        // An unknown id gives an empty list.
        return list("SELECT * FROM $TABLE WHERE parent_id = ? ORDER BY pinyin", arrayOf(id))
    }

    /**
     * Areas whose name or pinyin contains the keyword, provinces first.
     */
    fun searchCities(keyword: String): List<City> {
        // SQLite LIKE ignores case for ASCII only, so pinyin matches ignore case and names match
        // as written.
        val like = "%$keyword%"
        return list("SELECT * FROM $TABLE WHERE name LIKE ? OR pinyin LIKE ? ORDER BY level, pinyin", arrayOf(like, like))
    }

    private fun first(sql: String, args: Array<String>): City? = list(sql, args).firstOrNull()

    private fun list(sql: String, args: Array<String>): List<City> {
        val result = ArrayList<City>()
        // use closes the cursor even if toCity throws.
        readableDatabase.rawQuery(sql, args).use {
            while (it.moveToNext()) result.add(toCity(it))
        }
        return result
    }

    private fun toCity(c: Cursor): City {
        val city = City()
        // getColumnIndexOrThrow fails at once if a column is missing from the result.
        city.id = c.getString(c.getColumnIndexOrThrow("id"))
        city.name = c.getString(c.getColumnIndexOrThrow("name"))
        city.parentId = c.getString(c.getColumnIndexOrThrow("parent_id"))
        city.pinyin = c.getString(c.getColumnIndexOrThrow("pinyin"))
        city.py = c.getString(c.getColumnIndexOrThrow("py"))
        city.level = c.getInt(c.getColumnIndexOrThrow("level"))
        // For stored areas type mirrors level; search headers use TYPE_NULL instead.
        city.type = city.level
        return city
    }

    companion object {
        private const val DB_NAME = "cp_city.db"
        private const val TABLE = "city"
    }
}
