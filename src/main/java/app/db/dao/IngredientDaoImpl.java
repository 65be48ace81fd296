/*
 * Reads and writes ingredient names in the ingr table through Room. Each query acquires a pooled
 * RoomSQLiteQuery, binds its arguments and reads the name column from a cursor into IngredientName
 * objects, then closes the cursor and releases the query in finally. Batch inserts go through the
 * nested insertion adapter, which the constructor builds over the same database, inside a single
 * transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attrs.data.model.IngredientName;

import java.util.ArrayList;
import java.util.List;

public final class IngredientDaoImpl implements IngredientDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertAll call.
     */
    public final EntityInsertionAdapter<IngredientName> insertionAdapter;

    // Binds an ingredient's name to the insert statement.
    class IngredientInsertionAdapter extends EntityInsertionAdapter<IngredientName> {

        IngredientInsertionAdapter(RoomDatabase db) {
            super(db);
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint conflict abort the statement with an exception, which
            // then reaches insertAll's transaction handling.
            return "INSERT OR ABORT INTO `Ingr` (`name`) VALUES (?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, IngredientName ingredientName) {
            String str = ingredientName.name;
            if (str == null) {
                // Index 1 is the single ? placeholder, and a null name is stored as SQL NULL.
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
        }
    }

    public IngredientDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new IngredientInsertionAdapter(db);
    }

    @Override
    public IngredientName findFirst() {
        IngredientName ingredientName;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ingr limit 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, query, false, null);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "name");
            // moveToFirst returns false on an empty table, so the result is null rather than an
            // exception.
            if (c.moveToFirst()) {
                ingredientName = new IngredientName(c.isNull(nameIndex) ? null : c.getString(nameIndex));
            } else {
                ingredientName = null;
            }
            return ingredientName;
        } finally {
            c.close();
            // Releasing returns the query object to Room's pool, so it must not be used after this
            // line.
            query.release();
        }
    }

    @Override
    public List<IngredientName> searchByName(String str) {
        // The argument is bound as a LIKE pattern exactly as given, with no wildcards added, and
        // at most 50 rows come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ingr WHERE name LIKE ? LIMIT 50", 1);
        if (str == null) {
            // Binding NULL makes name LIKE NULL evaluate to NULL, so no rows match and the list is
            // empty.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, query, false, null);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "name");
            ArrayList<IngredientName> arrayList = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                arrayList.add(new IngredientName(c.isNull(nameIndex) ? null : c.getString(nameIndex)));
            }
            return arrayList;
        } finally {
            c.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List<IngredientName> list) {
        this.database.assertNotSuspendingTransaction();
        // Room throws here if this runs on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        // setTransactionSuccessful() is inside the try and comes after insert(list), so it is skipped if
        // the insert throws, while endTransaction() in finally always runs.
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
