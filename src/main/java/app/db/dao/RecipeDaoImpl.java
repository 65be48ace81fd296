/*
 * Stores and loads Recipe rows in one SQLite table through Room's database, statement and cursor
 * helpers. Writes go through two adapters built in the constructor: an 18-placeholder insert, and
 * a 19-placeholder update whose last slot is the id in its WHERE clause. Both turn the four list
 * fields into JSON with Gson and run inside a transaction. Each read takes a pooled query, maps
 * every row's 18 columns by name into a Recipe (parsing the JSON columns with the parser fields
 * held here), then frees the cursor and query in a finally block. Column names, bind indexes and
 * constructor argument order must stay in step across all these paths.
 */
package app.db.dao;

import android.database.Cursor;

import com.google.gson.Gson;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attrs.data.model.Claim;
import app.attrs.data.model.ClaimParser;
import app.attrs.data.model.Ingredient;
import app.attrs.data.model.IngredientParser;
import app.attrs.data.model.Nutrition;
import app.attrs.data.model.NutritionParser;
import app.attrs.data.model.Recipe;
import app.attrs.data.model.StringListParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Every read method below repeats the same row-to-Recipe mapping, and both write adapters repeat
 * the same field-to-index binding. A column added to the table therefore has to go into several
 * places at once, each in the same position: the insert column list, the update SET list, both
 * `bind` methods, the index lookups and field reads in each of the seven queries, and the
 * 18-argument Recipe constructor call.
 */
public final class RecipeDaoImpl implements RecipeDao {
    /**
     * The database every statement in this class runs against. The two write methods use it to
     * begin, mark and end their transactions. The read methods use it to run queries and to check
     * that the calling thread holds no suspending transaction.
     */
    public final RoomDatabase __db;
    /**
     * Owns the INSERT statement built from the first `createQuery` below. Only `insertAll` uses
     * it, and it binds one Recipe at a time through this adapter's `bind` before each execution.
     */
    public final EntityInsertionAdapter<Recipe> __insertionAdapterOfRecipe;
    /**
     * Owns the UPDATE statement built from the second `createQuery` below. Only `update` uses it,
     * through `handle`, which binds one Recipe, executes the statement and computes the number of
     * changed rows.
     */
    public final EntityDeletionOrUpdateAdapter<Recipe> __updateAdapterOfRecipe;

    /**
     * Turns the stored `instruction` text back into a list of strings on every read path. One
     * instance lives as long as the DAO and is shared by all seven queries. The write side does
     * not use it: `bind` serializes with Gson, so whatever text Gson produces for the list must be
     * text this parser can read back.
     */
    public final StringListParser __converterStringListParser = new StringListParser();
    /**
     * Reads the `ingredients` column back into Ingredient objects for each row.
     * `findByIngredients` runs its LIKE clauses against that same column text, so the JSON form
     * decides both what this parser receives and what those searches can match.
     */
    public final IngredientParser __converterIngredientParser = new IngredientParser();
    /**
     * Rebuilds the `claims` list from its stored JSON text. Like the other three parser fields, it
     * is called once per row on every read path, and it receives a Java null when the cell is SQL
     * NULL.
     */
    public final ClaimParser __converterClaimParser = new ClaimParser();
    /**
     * Rebuilds the `nutrition` list from its stored JSON text. The neighbouring `nutrition_legend`
     * column is plain text and never passes through this parser, on either the read or the write
     * side.
     */
    public final NutritionParser __converterNutritionParser = new NutritionParser();

    /**
     * Runs no SQL itself. It keeps the database and creates both adapters against it. Each adapter
     * compiles its statement from `createQuery` when it is first acquired, so an error in either
     * SQL text surfaces at the first insert or update rather than when the DAO is constructed.
     */
    public RecipeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs one SQL text with one binder. Room asks `createQuery` for
        // the text, compiles it, then calls `bind` for each Recipe before executing the statement.
        // Together the two methods define the whole insert, so their column order and their bind
        // indexes have to be changed together.
        this.__insertionAdapterOfRecipe = new EntityInsertionAdapter<Recipe>(__db) {
            @Override
            public String createQuery() {
                // The 18 placeholders bind by position in this column list. `bind` below must bind
                // index N to the Nth column named here. OR ABORT makes a row that breaks a table
                // constraint fail the statement instead of replacing the existing row.
                return "INSERT OR ABORT INTO `Recipe` (`id`,`name`,`description`,`descriptionAnecdote`,`preparation`,`cooking`,`soaking`,`marinade`,`standing`,`calories`,`servings`,`instruction`,`ingredients`,`claims`,`nutrition`,`nutrition_legend`,`isLiked`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final Recipe value) {
                // Index 1 is `id` because it is first in the column list from `createQuery()`. A null field
                // goes through `bindNull` and a present one through `bindString`, always at the same index, so
                // every placeholder gets exactly one binding.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                if (value.descriptionAnecdote == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.descriptionAnecdote);
                }
                if (value.preparation == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.preparation);
                }
                if (value.cooking == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.cooking);
                }
                if (value.soaking == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.soaking);
                }
                if (value.marinade == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.marinade);
                }
                if (value.standing == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.standing);
                }
                // `calories` and `servings` are strings on Recipe, so they go in through
                // `bindString` like the descriptive text fields. The read paths hand them back
                // through `getString` with no number conversion, so a value comes back exactly as
                // it was stored.
                if (value.calories == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.calories);
                }
                if (value.servings == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.servings);
                }
                // List columns are stored as JSON
                final String _tmp;
                // `Gson.toJson(null)` returns the text "null", so these four columns always get a
                // string here and never take the `bindNull` branch. When a column holds "null", the read
                // path passes that text to the parser, not a SQL NULL. The JSON written here must
                // stay in a shape that the matching parser field on the read side accepts.
                _tmp = new Gson().toJson(value.instruction);
                // Index 12 is `instruction`, the twelfth column in the insert list. The four JSON
                // columns sit at indexes 12 through 15, in the same order as the four parser
                // fields are applied on the read side.
                stmt.bindString(12, _tmp);
                final String _tmp_1;
                // `findByIngredients` looks for each name anywhere inside the text produced here.
                // The JSON Gson writes for the ingredient list is therefore exactly what those
                // searches see, punctuation and all.
                _tmp_1 = new Gson().toJson(value.ingredients);
                stmt.bindString(13, _tmp_1);
                final String _tmp_2;
                _tmp_2 = new Gson().toJson(value.claims);
                stmt.bindString(14, _tmp_2);
                final String _tmp_3;
                _tmp_3 = new Gson().toJson(value.nutrition);
                stmt.bindString(15, _tmp_3);
                // `nutritionLegend` goes back to the null-checked text pattern. A null field
                // becomes SQL NULL at index 16, and the read paths turn that back into a Java null
                // through `isNull` instead of calling a parser.
                if (value.nutritionLegend == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.nutritionLegend);
                }
                final int _tmp_4;
                // Stored as 1 or 0. `getFavorites` selects on `isLiked = 1`, so only this exact
                // value counts as liked in that query.
                _tmp_4 = value.isLiked ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                // Unlike the text columns, `category` has no null branch and is bound with `bindLong`
                // directly.
                stmt.bindLong(18, value.category);
            }
        };
        // The update adapter binds the same 18 fields as the insert adapter, then binds the id a
        // second time for the WHERE clause. Room calls `createQuery` to compile the statement, and
        // then `bind` for each Recipe passed to `handle` before executing it.
        this.__updateAdapterOfRecipe = new EntityDeletionOrUpdateAdapter<Recipe>(__db) {
            @Override
            public String createQuery() {
                // The SET list also assigns `id`, and the WHERE clause matches on `id`. For a
                // Recipe with id r1 the statement sets id to r1 where id is r1, so the row keeps
                // its key and every other column is overwritten from the object. Under OR ABORT a
                // constraint failure throws, and the transaction in `update` then rolls back.
                return "UPDATE OR ABORT `Recipe` SET `id` = ?,`name` = ?,`description` = ?,`descriptionAnecdote` = ?,`preparation` = ?,`cooking` = ?,`soaking` = ?,`marinade` = ?,`standing` = ?,`calories` = ?,`servings` = ?,`instruction` = ?,`ingredients` = ?,`claims` = ?,`nutrition` = ?,`nutrition_legend` = ?,`isLiked` = ?,`category` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final Recipe value) {
                // Indexes 1 to 18 mirror the insert adapter's `bind` one for one. A change to either
                // binder must be copied to the other.
                if (value.id == null) {
                    // Index 1 sets the id column to the object's own id. Index 19 further down
                    // binds the same value for the WHERE clause, so both slots must read from the
                    // same field.
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                if (value.descriptionAnecdote == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.descriptionAnecdote);
                }
                if (value.preparation == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.preparation);
                }
                if (value.cooking == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.cooking);
                }
                if (value.soaking == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.soaking);
                }
                if (value.marinade == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.marinade);
                }
                if (value.standing == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.standing);
                }
                if (value.calories == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.calories);
                }
                if (value.servings == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.servings);
                }
                // List columns are stored as JSON
                final String _tmp;
                // The whole JSON text of a list column is replaced on update. For example,
                // removing one step from `instruction` in the object and updating removes it from
                // storage, because the new text is built from the object's current list only.
                _tmp = new Gson().toJson(value.instruction);
                stmt.bindString(12, _tmp);
                final String _tmp_1;
                _tmp_1 = new Gson().toJson(value.ingredients);
                stmt.bindString(13, _tmp_1);
                final String _tmp_2;
                _tmp_2 = new Gson().toJson(value.claims);
                stmt.bindString(14, _tmp_2);
                final String _tmp_3;
                _tmp_3 = new Gson().toJson(value.nutrition);
                // Index 15 mirrors the insert binder. Whatever the object's `nutrition` holds at
                // the time of the call replaces the stored list in full.
                stmt.bindString(15, _tmp_3);
                if (value.nutritionLegend == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.nutritionLegend);
                }
                final int _tmp_4;
                // Converted the same way as on insert, so an update stores `isLiked` as 1 or 0 and
                // nothing else. After an update, the row appears in `getFavorites` results exactly
                // when the field was true.
                _tmp_4 = value.isLiked ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
                // Index 18 is the last SET slot. Any change to the SET list shifts the WHERE slot
                // below, which must stay one past the last SET index.
                stmt.bindLong(18, value.category);
                // Index 19 fills the placeholder in WHERE `id` = ?, the only one outside the SET
                // list. With a null id it is bound as NULL, and `id = NULL` is never true in SQL,
                // so the statement changes no row and raises no error.
                if (value.id == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.id);
                }
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either every Recipe is stored or, if any insert
     * throws, none of them are. An empty list runs no INSERT and commits an empty transaction.
     */
    @Override
    public void insertAll(final List<Recipe> recipes) {
        // The order matters here. `setTransactionSuccessful` is reached only if `insert` returned without throwing for the
        // whole list. `endTransaction` runs on every path, including when `insert` throws.
        __db.assertNotSuspendingTransaction();
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries. Callers must therefore run this write on a background thread. The read methods
        // below do not call this check themselves.
        __db.assertNotMainThread();
        // If the caller already holds a transaction, this one nests inside it. On Android's
        // SQLite, a nested transaction that ends without being marked successful makes the outer
        // transaction roll back as well.
        __db.beginTransaction();
        try {
            // For a list of three recipes, this binds and executes the shared insert statement
            // three times, in list order. If the second one breaks a constraint under OR ABORT,
            // the exception skips `setTransactionSuccessful`, and `endTransaction` undoes the
            // first row too.
            __insertionAdapterOfRecipe.insert(recipes);
            __db.setTransactionSuccessful();
        } finally {
            // Because the transaction was not marked successful on the failure path, ending it
            // here rolls back every row inserted so far, then lets the exception continue to the
            // caller.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites one existing row, found by `recipe.id`, with every field of the given object. The
     * count of changed rows that `handle` computes is discarded. An id that matches no row
     * completes without error and leaves the table unchanged.
     */
    @Override
    public void update(final Recipe recipe) {
        // Same order as `insertAll`: `setTransactionSuccessful` is reached only if binding and execution succeed, and `endTransaction`
        // runs no matter what.
        __db.assertNotSuspendingTransaction();
        // Same thread rule as `insertAll`: a call on the main thread throws here, before any
        // transaction begins or any statement is bound.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Acquire the shared update statement, bind the recipe, run it and release it
            __updateAdapterOfRecipe.handle(recipe);
            // Also reached when the WHERE clause matched no row, since that is not an error. The
            // transaction then commits with nothing changed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns one Recipe, or null when the table is empty. The query has no ORDER BY, so when the
     * table holds several rows, the one returned is whichever SQLite yields first, not a choice
     * the code controls.
     */
    @Override
    public Recipe getFirst() {
        // LIMIT 1 means the cursor holds at most one row, so the mapping below runs at most once
        // per call.
        final String _sql = "SELECT * FROM recipe limit 1";
        // Takes a query object from Room's shared pool, sized for 0 bound arguments. It has to go
        // back through `release()` after the cursor is closed. It must not be used after that,
        // because the pool can hand it to another caller.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if the current thread holds a transaction that was begun by a suspending call.
        // Every read method in this class starts with the same check before running its query.
        __db.assertNotSuspendingTransaction();
        // Runs the query and returns a live cursor. The false flag asks DBUtil not to copy the
        // cursor, and the null runs the query without a cancellation signal. Everything after this
        // point sits inside try, so the cursor is closed on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name rather than assumed from the order of SELECT *. A
            // column missing from the table makes `getColumnIndexOrThrow` throw before any row is
            // read, so a renamed column fails every read method at this step.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");

            // Assigned exactly once in either branch below. That lets the single return after the
            // if serve both the empty and the non-empty case.
            final Recipe _result;
            // On an empty table `moveToFirst` returns false, and the method returns null instead
            // of throwing. When a row exists, the cursor is positioned on it and the mapping below
            // reads from it.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                // Each nullable text column is read in two steps: `isNull` first, so that a SQL
                // NULL becomes a Java null, and `getString` only for a present value. The same
                // pattern repeats for the eleven text columns from `id` through `servings`.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                // The four JSON columns are first read as raw text with the same null check, and
                // only then converted. Each parser therefore gets either the stored text or a Java
                // null for a SQL NULL cell.
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                // The parser result goes straight into the constructor call below. The Recipe
                // holds whatever list object `stringListFromString` returns for this row's text.
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                // Claims are converted in the same step-by-step way: raw text or null first, then
                // the shared parser field, once per row.
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                // Last of the four parsed columns. The order of the four parse calls does not
                // matter for the result, but each must use its own cursor index.
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    // Read like the other text columns and never parsed. A NULL legend becomes a
                    // null field, matching the null branch used for index 16 in both binders.
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                // Read without a NULL check. Any nonzero value maps to true here, although
                // `getFavorites` matches only 1.
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                // `category` is read as an int with no null branch. That matches the int that
                // `getByCategory` takes and binds when it filters on this column.
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                // The 18 arguments follow the table's column order, and Recipe's constructor takes
                // them by position. Swapping two string arguments would still compile, but it
                // would put the values into the wrong fields.
                _result = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
            } else {
                // Only reached when the table has no rows. Callers of `getFirst` have to handle
                // null.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including a throw from a parser. The cursor is closed before the
            // statement's `release()` is called.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every row, with no WHERE, ORDER BY or LIMIT. The whole table is mapped into memory in
     * one list, in whatever order SQLite returns the rows.
     */
    @Override
    public List<Recipe> getAll() {
        final String _sql = "SELECT * FROM recipe";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Same call as in `getFirst`. The cursor now covers the whole table, and it stays open
        // until the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // The list is sized to the cursor's row count up front. An empty table yields an empty
            // list, never null, unlike `getFirst`.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            // A fresh cursor sits before the first row, so `moveToNext` both advances it and ends
            // the loop once it returns false. Each pass builds exactly one Recipe from the current
            // row.
            while (_cursor.moveToNext()) {
                final Recipe _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                // Rows are appended in cursor order, so a Recipe's index in the list is its
                // position in the query result.
                _result.add(_item);
            }
            // The returned list is built in full before the cursor closes, so the objects in it no
            // longer depend on the cursor.
            return _result;
        } finally {
            // Closed in the same order as in `getFirst`, on a normal return and on any exception
            // thrown from the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows whose `category` equals the argument, in no set order. For category 3, the
     * statement WHERE category = ? runs with 3 bound at index 1. A value that no row holds gives
     * an empty list.
     */
    @Override
    public List<Recipe> getByCategory(int category) {
        final String _sql = "SELECT * FROM recipe WHERE category = ?";
        // The pooled query is acquired for exactly one argument, matching the single ? in the SQL.
        // The count and the placeholders must change together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to long for `bindLong`. SQLite compares it with the value that the
        // insert adapter wrote through `bindLong` at index 18.
        _statement.bindLong(_argIndex, category);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Sized from the cursor's count, which here is the number of rows in the requested
            // category.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recipe _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                // The category read back here equals the argument for every row, since the WHERE
                // clause filtered on that column.
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the liked recipes, in no set order and without a LIMIT. The result is an empty list
     * when no row is liked.
     */
    @Override
    public List<Recipe> getFavorites() {
        final String _sql = "SELECT * FROM recipe WHERE isLiked = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Each Recipe built from this cursor comes back with `isLiked` true, because every row
            // passed the filter with the value 1.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recipe _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds its SQL at call time, because the number of category placeholders depends on the
     * array. With categories {1, 3}, the text becomes SELECT * FROM recipe WHERE name LIKE ? AND
     * category IN (?,?) LIMIT 50, with the name at index 1, 1 at index 2 and 3 at index 3.
     */
    @Override
    public List<Recipe> findByName(final String name, final Integer[] categories) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM recipe WHERE name LIKE ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND category IN (");
        // The array is read here, so a null array throws NullPointerException before any SQL runs.
        // A zero-length array appends no placeholders and gives IN (). SQLite evaluates an empty
        // IN list as false, so the result is empty.
        final int _categoriesSize = categories.length;
        // Appends as many comma-separated ? marks as the count, for example ?,?,? for three
        // categories and nothing for zero.
        StringUtil.appendPlaceholders(_stringBuilder, _categoriesSize);
        // At most 50 rows come back. Without an ORDER BY, which 50 are returned is up to SQLite
        // when more rows match.
        _stringBuilder.append(") LIMIT 50");
        final String _sql = _stringBuilder.toString();
        // The argument count is one for the name plus one per category. It has to equal the number
        // of ? marks in the text just built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _categoriesSize);
        int _argIndex = 1;
        // The name is used as the whole LIKE pattern, so the caller supplies any % or _ wildcards.
        // Soup matches only names equal to it (SQLite's LIKE ignores ASCII case by default), while
        // %soup% matches soup anywhere in a name. A null name is bound as NULL, and name LIKE NULL
        // is never true, giving an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Category slots start at 2 because index 1 holds the name. The loop below then counts up
        // to 1 + categories.length.
        _argIndex = 2;
        // The array is bound in order, one index per entry. A null entry goes through `bindNull` instead
        // of `bindLong`, and under SQL rules it never equals any row's category.
        for (Integer _item : categories) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The SQL is fully built and bound before this point. Only the database check and the
        // query itself remain before rows are read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Rows are mapped exactly as in `getAll`, so a change to that mapping has to be made
            // here as well.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recipe _item_1;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item_1 = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                _result.add(_item_1);
            }
            // Returns an empty list, not null, when nothing matches, including the case of an
            // empty category array.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the recipes whose category is in the given array and whose ingredients hold every
     * given name.
     */
    @Override
    public List<Recipe> findByIngredients(final List<String> names, final Integer[] categories) {
        // Here the categories come first and the names after, the reverse of `findByName`. With
        // categories {2} and names [egg, milk], the text becomes WHERE category IN (?) AND
        // ingredients LIKE '%' || ? || '%' AND ingredients LIKE '%' || ? || '%', with 2 at index
        // 1, egg at 2 and milk at 3.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM recipe WHERE category IN (");
        // A null array throws here. An empty array yields IN (), so no row matches, whatever the
        // names are. Unlike `findByName`, this query has no LIMIT.
        final int _categoriesSize = categories.length;
        StringUtil.appendPlaceholders(_stringBuilder, _categoriesSize);
        _stringBuilder.append(")");
        // One LIKE per name, so a recipe must hold all of them.
        for (int _i = 0; _i < names.size(); _i++) {
            // Each clause wraps the bound name in % on both sides with SQL concatenation, so egg
            // matches any ingredients text that contains egg anywhere, eggplant included. A % or _
            // inside a name still acts as a wildcard. An empty names list adds no clause, and the
            // query then filters by category alone.
            _stringBuilder.append(" AND ingredients LIKE '%' || ? || '%'");
        }
        final String _sql = _stringBuilder.toString();
        // The count is the number of categories plus the number of names, 3 in the example above.
        // It must match the ? marks appended so far.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _categoriesSize + names.size());
        int _argIndex = 1;
        // Entries must be non-null. Each one is unboxed for `bindLong`, and a null entry throws
        // NullPointerException before the query runs.
        for (Integer _item : categories) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Names are bound after all categories, starting at index categories.length + 1 and
        // following list order. That matches the order in which the LIKE clauses were appended.
        for (String _name : names) {
            _statement.bindString(_argIndex, _name);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Rows found by the LIKE clauses are mapped with the same column-by-column code as
            // every other read. The ingredient parse below therefore receives the same text that
            // the search matched.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recipe _item_1;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item_1 = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                _result.add(_item_1);
            }
            // The result is not limited in size, so a broad category set with no names returns
            // every recipe in those categories.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to 10 rows in random order, chosen afresh on each call by SQLite's random(). A
     * table with fewer than 10 rows comes back whole but shuffled, and two calls may return
     * overlapping rows.
     */
    @Override
    public List<Recipe> getRandomRecipes() {
        // ORDER BY random() gives every row a random sort key and sorts on it before LIMIT cuts
        // the result to 10. Every row of the table is visited on each call.
        final String _sql = "SELECT * FROM recipe order by random() LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDescriptionAnecdote = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionAnecdote");
            final int _cursorIndexOfPreparation = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation");
            final int _cursorIndexOfCooking = CursorUtil.getColumnIndexOrThrow(_cursor, "cooking");
            final int _cursorIndexOfSoaking = CursorUtil.getColumnIndexOrThrow(_cursor, "soaking");
            final int _cursorIndexOfMarinade = CursorUtil.getColumnIndexOrThrow(_cursor, "marinade");
            final int _cursorIndexOfStanding = CursorUtil.getColumnIndexOrThrow(_cursor, "standing");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "servings");
            final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfClaims = CursorUtil.getColumnIndexOrThrow(_cursor, "claims");
            final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
            final int _cursorIndexOfNutritionLegend = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition_legend");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // The list holds at most 10 entries because of the LIMIT. It is empty only when the
            // table is.
            final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recipe _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpDescriptionAnecdote;
                if (_cursor.isNull(_cursorIndexOfDescriptionAnecdote)) {
                    _tmpDescriptionAnecdote = null;
                } else {
                    _tmpDescriptionAnecdote = _cursor.getString(_cursorIndexOfDescriptionAnecdote);
                }
                final String _tmpPreparation;
                if (_cursor.isNull(_cursorIndexOfPreparation)) {
                    _tmpPreparation = null;
                } else {
                    _tmpPreparation = _cursor.getString(_cursorIndexOfPreparation);
                }
                final String _tmpCooking;
                if (_cursor.isNull(_cursorIndexOfCooking)) {
                    _tmpCooking = null;
                } else {
                    _tmpCooking = _cursor.getString(_cursorIndexOfCooking);
                }
                final String _tmpSoaking;
                if (_cursor.isNull(_cursorIndexOfSoaking)) {
                    _tmpSoaking = null;
                } else {
                    _tmpSoaking = _cursor.getString(_cursorIndexOfSoaking);
                }
                final String _tmpMarinade;
                if (_cursor.isNull(_cursorIndexOfMarinade)) {
                    _tmpMarinade = null;
                } else {
                    _tmpMarinade = _cursor.getString(_cursorIndexOfMarinade);
                }
                final String _tmpStanding;
                if (_cursor.isNull(_cursorIndexOfStanding)) {
                    _tmpStanding = null;
                } else {
                    _tmpStanding = _cursor.getString(_cursorIndexOfStanding);
                }
                final String _tmpCalories;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmpCalories = null;
                } else {
                    _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                }
                final String _tmpServings;
                if (_cursor.isNull(_cursorIndexOfServings)) {
                    _tmpServings = null;
                } else {
                    _tmpServings = _cursor.getString(_cursorIndexOfServings);
                }
                final List<String> _tmpInstruction;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInstruction)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInstruction);
                }
                _tmpInstruction = __converterStringListParser.stringListFromString(_tmp);
                final List<Ingredient> _tmpIngredients;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIngredients)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIngredients);
                }
                _tmpIngredients = __converterIngredientParser.ingredientListFromString(_tmp_1);
                final List<Claim> _tmpClaims;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfClaims)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfClaims);
                }
                _tmpClaims = __converterClaimParser.claimListFromString(_tmp_2);
                final List<Nutrition> _tmpNutrition;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNutrition)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfNutrition);
                }
                _tmpNutrition = __converterNutritionParser.nutritionListFromString(_tmp_3);
                final String _tmpNutritionLegend;
                if (_cursor.isNull(_cursorIndexOfNutritionLegend)) {
                    _tmpNutritionLegend = null;
                } else {
                    _tmpNutritionLegend = _cursor.getString(_cursorIndexOfNutritionLegend);
                }
                final boolean _tmpIsLiked;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiked);
                _tmpIsLiked = _tmp_4 != 0;
                final int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                _item = new Recipe(_tmpId,_tmpName,_tmpDescription,_tmpDescriptionAnecdote,_tmpPreparation,_tmpCooking,_tmpSoaking,_tmpMarinade,_tmpStanding,_tmpCalories,_tmpServings,_tmpInstruction,_tmpIngredients,_tmpClaims,_tmpNutrition,_tmpNutritionLegend,_tmpIsLiked,_tmpCategory);
                _result.add(_item);
            }
            // Returned after the last row has been mapped. The finally block below still closes
            // the cursor and releases the pooled query before the caller receives the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
