package com.melbeto.findmyphone.whistle.clapeverywhere.databases

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel

/** Theme table access; values always go in as SQL parameters. Called off the main thread. */
class ThemeDao(private val helper: AppDatabase) {

    fun getThemeById(id: Long): ThemeModel? =
        query("id = ?", arrayOf(id.toString())).firstOrNull()

    fun getThemesByIds(ids: List<Long>): List<ThemeModel> =
        query("id IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray())

    /** Inserts the themes, replacing rows with the same id. */
    fun insertThemes(vararg themes: ThemeModel) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            themes.forEach { theme ->
                val values = ContentValues().apply {
                    put("id", theme.id)
                    put("name", theme.name)
                    put("number_phone", theme.numberPhone)
                    put("is_vip", theme.isVip)
                    put("is_selected", theme.isSelected)
                    put("path_theme", theme.pathTheme)
                    put("path_thumb", theme.pathThumb)
                    put("res_theme", theme.resTheme)
                    put("is_default", theme.isDefault)
                    put("is_download", theme.isDownload)
                }
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun setListSelected(isSelected: Boolean, ids: List<Long>) {
        update(ContentValues().apply { put("is_selected", isSelected) }, ids)
    }

    fun setSelected(isSelected: Boolean, id: Long) {
        update(ContentValues().apply { put("is_selected", isSelected) }, listOf(id))
    }

    fun setDownloaded(isDownload: Boolean, id: Long) {
        update(ContentValues().apply { put("is_download", isDownload) }, listOf(id))
    }

    fun setVip(isVip: Boolean, id: Long) {
        update(ContentValues().apply { put("is_vip", isVip) }, listOf(id))
    }

    fun updateThemeInfo(name: String, numberPhone: String, id: Long) {
        update(ContentValues().apply {
            put("name", name)
            put("number_phone", numberPhone)
        }, listOf(id))
    }

    private fun update(values: ContentValues, ids: List<Long>) {
        helper.writableDatabase.update(
            TABLE, values,
            "id IN (${ids.joinToString(",") { "?" }})",
            ids.map { it.toString() }.toTypedArray()
        )
    }

    private fun query(selection: String, args: Array<String>): List<ThemeModel> =
        helper.readableDatabase.query(TABLE, null, selection, args, null, null, "id")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toTheme() else null }.toList() }

    private fun Cursor.toTheme() = ThemeModel(
        idTheme = getLong(getColumnIndexOrThrow("id")),
        name = getString(getColumnIndexOrThrow("name")),
        numberPhone = getString(getColumnIndexOrThrow("number_phone")),
        isProVersion = getInt(getColumnIndexOrThrow("is_vip")) != 0,
        isSelected = getInt(getColumnIndexOrThrow("is_selected")) != 0,
        linkTheme = getString(getColumnIndexOrThrow("path_theme")),
        linkThumb = getString(getColumnIndexOrThrow("path_thumb")),
        imageName = getString(getColumnIndexOrThrow("res_theme")),
        isResource = getInt(getColumnIndexOrThrow("is_default")) != 0,
        isDownloaded = getInt(getColumnIndexOrThrow("is_download")) != 0
    )

    companion object {
        const val TABLE = "themes"
    }
}
