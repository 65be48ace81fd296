/*
 * Keeps the one Room database in a static field, set when the application is created and read
 * through getDatabase.
 */
package by.pelnovia.recipes

import android.app.Application
import androidx.room.Room
import app.db.AppDatabase

/**
 * Builds the database once, when the app starts. The like button, the favourite removal and the
 * ingredient insert of the first start run on the main thread, so main-thread queries are allowed.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, AppDatabase::class.java, "recipes.db")
            .allowMainThreadQueries()
            .build()
    }

    companion object {
        /**
         * Calling getDatabase before onCreate has run throws UninitializedPropertyAccessException.
         */
        private lateinit var database: AppDatabase

        /**
         * JvmStatic lets Java callers write App.getDatabase().
         */
        @JvmStatic
        fun getDatabase(): AppDatabase = database
    }
}
