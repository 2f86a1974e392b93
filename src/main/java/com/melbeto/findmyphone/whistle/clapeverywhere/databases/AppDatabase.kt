package com.melbeto.findmyphone.whistle.clapeverywhere.databases

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The theme database (framework SQLite), one instance for the process. */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val themeDao by lazy { ThemeDao(this) }

    fun themeDao(): ThemeDao = themeDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${ThemeDao.TABLE} (" +
                "id INTEGER PRIMARY KEY, name TEXT, number_phone TEXT, is_vip INTEGER NOT NULL, " +
                "is_selected INTEGER NOT NULL, path_theme TEXT, path_thumb TEXT, " +
                "res_theme TEXT NOT NULL, is_default INTEGER NOT NULL, is_download INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val DATABASE_NAME = "theme_database.db"
        private const val DATABASE_VERSION = 1

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext).also { instance = it }
            }
    }
}
