/*
 * Stores offline play history in a local SQLite table with one row per video id. AppDatabaseHolder
 * opens the database on first use with the application context. AppDatabase creates the table and
 * owns a single HistoryDao. The DAO maps HistoryEntity to and from rows through the helper's
 * readable and writable connections.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.blankj.utilcode.util.Utils
import com.tellara.vip.model.history.HistoryEntity

/**
 * 本地数据库（离线播放记录），主键 vod_id
 */
object AppDatabaseHolder {
    /**
     * The lazy delegate is synchronized, so concurrent first calls still create one helper.
     */
    val db: AppDatabase by lazy { AppDatabase(Utils.getApp()) }
}

class AppDatabase(context: Context) : SQLiteOpenHelper(context, "app_database.db", null, 1) {
    private val historyDao = HistoryDao(this)

    fun historyDao(): HistoryDao = historyDao

    override fun onCreate(db: SQLiteDatabase) {
        // Every column is NOT NULL, so writing an entity with a null text field fails the
        // constraint.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ${HistoryDao.TABLE} (" +
                "vod_id INTEGER PRIMARY KEY NOT NULL, vod_name TEXT NOT NULL, last_play_time INTEGER NOT NULL, " +
                "watch_time INTEGER NOT NULL, total_time INTEGER NOT NULL, vod_pic TEXT NOT NULL, " +
                "video_section_name TEXT NOT NULL, video_section_index INTEGER NOT NULL, " +
                "player_code TEXT NOT NULL, create_time INTEGER NOT NULL)"
        )
    }

    /**
     * Empty, so raising the version alone leaves an existing table's columns unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/**
 * 播放记录表的读写
 */
class HistoryDao(private val helper: SQLiteOpenHelper) {

    /** 全部记录，最新的在前 */
    fun getAll(): List<HistoryEntity> = query(null)

    /**
     * The limit becomes the LIMIT clause of the newest-first query; for example, 5 returns at most
     * the five latest rows.
     */
    fun getAllWithLimit(limit: Int): List<HistoryEntity> = query(limit.toString())

    /**
     * Returns the first matching row or null; use closes the cursor either way.
     */
    fun findById(vodId: Int): HistoryEntity? =
        helper.readableDatabase.query(TABLE, null, "vod_id = ?", arrayOf(vodId.toString()), null, null, null)
            .use { if (it.moveToFirst()) read(it) else null }

    fun deleteById(vodId: Int) {
        helper.writableDatabase.delete(TABLE, "vod_id = ?", arrayOf(vodId.toString()))
    }

    fun insert(entity: HistoryEntity) {
        // CONFLICT_REPLACE removes any row with the same vod_id before inserting, so saving a
        // video again overwrites its entry.
        helper.writableDatabase.insertWithOnConflict(TABLE, null, values(entity), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(entity: HistoryEntity) {
        // Matches by vod_id and changes nothing when no such row exists; it never adds one.
        helper.writableDatabase.update(TABLE, values(entity), "vod_id = ?", arrayOf(entity.vod_id.toString()))
    }

    /**
     * A null limit omits the LIMIT clause. Rows with equal create_time come back in no fixed
     * order.
     */
    private fun query(limit: String?): List<HistoryEntity> =
        helper.readableDatabase.query(TABLE, null, null, null, null, null, "create_time DESC", limit).use { c ->
            val list = ArrayList<HistoryEntity>()
            while (c.moveToNext()) list.add(read(c))
            list
        }

    private fun values(e: HistoryEntity) = ContentValues().apply {
        put("vod_id", e.vod_id)
        put("vod_name", e.vod_name)
        put("last_play_time", e.last_play_time)
        put("watch_time", e.watch_time)
        put("total_time", e.total_time)
        put("vod_pic", e.vod_pic)
        put("video_section_name", e.video_section_name)
        put("video_section_index", e.video_section_index)
        put("player_code", e.player_code)
        put("create_time", e.create_time)
    }

    /**
     * Columns are found by name, so a table missing one of them makes getColumnIndexOrThrow throw.
     */
    private fun read(c: Cursor) = HistoryEntity(
        vod_id = c.getInt(c.getColumnIndexOrThrow("vod_id")),
        vod_name = c.getString(c.getColumnIndexOrThrow("vod_name")),
        last_play_time = c.getLong(c.getColumnIndexOrThrow("last_play_time")),
        watch_time = c.getLong(c.getColumnIndexOrThrow("watch_time")),
        total_time = c.getLong(c.getColumnIndexOrThrow("total_time")),
        vod_pic = c.getString(c.getColumnIndexOrThrow("vod_pic")),
        video_section_name = c.getString(c.getColumnIndexOrThrow("video_section_name")),
        video_section_index = c.getInt(c.getColumnIndexOrThrow("video_section_index")),
        player_code = c.getString(c.getColumnIndexOrThrow("player_code")),
        create_time = c.getLong(c.getColumnIndexOrThrow("create_time")),
    )

    companion object {
        const val TABLE = "history"
    }
}
