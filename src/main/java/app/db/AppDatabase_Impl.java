/*
 * Creates the two tables on first open, tracks changes to them, wipes both in one transaction and
 * hands out one DAO of each kind per database. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. The helper's callback then creates the
 * schema when the file is new. On every open it gives the connection to the base class and starts
 * the tracker. Each DAO is built on first request and shared by all later callers.
 */
package app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.IngredientDao;
import app.db.dao.IngredientDaoImpl;
import app.db.dao.RecipeDao;
import app.db.dao.RecipeDaoImpl;

import java.util.HashMap;

/**
 * Written by hand in the shape Room generates for {@link AppDatabase}: the schema and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO written inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile RecipeDao _recipeDao;
    private volatile IngredientDao _ingredientDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the delegate below defines creation, dropping and validation for that
        // version.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the text primary key, so each id names one row; isLiked and category are
                // NOT NULL integers, and list-like values such as ingredients sit in TEXT columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Recipe` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `descriptionAnecdote` TEXT, `preparation` TEXT, `cooking` TEXT, `soaking` TEXT, `marinade` TEXT, `standing` TEXT, `calories` TEXT, `servings` TEXT, `instruction` TEXT, `ingredients` TEXT, `claims` TEXT, `nutrition` TEXT, `nutrition_legend` TEXT, `isLiked` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Ingr holds only unique ingredient names, which form its primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Ingr` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Recipe`");
                _db.execSQL("DROP TABLE IF EXISTS `Ingr`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the base class before the tracker is set up on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Accepts the stored schema without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Passes no shadow tables or views, so change notifications cover exactly Recipe and Ingr.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "Recipe", "Ingr");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction: if either throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls both back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Recipe`");
            _db.execSQL("DELETE FROM `Ingr`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public RecipeDao recipeDao() {
        // Double-checked locking: the unlocked check keeps later calls lock-free, and the second
        // check inside the lock stops two racing threads from each building a DAO.
        if (_recipeDao == null) {
            synchronized (this) {
                if (_recipeDao == null) {
                    _recipeDao = new RecipeDaoImpl(this);
                }
            }
        }
        return _recipeDao;
    }

    @Override
    public IngredientDao ingredientDao() {
        // Uses the same double-checked pattern as recipeDao, locking on the same instance.
        if (_ingredientDao == null) {
            synchronized (this) {
                if (_ingredientDao == null) {
                    _ingredientDao = new IngredientDaoImpl(this);
                }
            }
        }
        return _ingredientDao;
    }
}
