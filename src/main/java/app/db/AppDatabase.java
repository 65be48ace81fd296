package app.db;

import androidx.room.RoomDatabase;

import app.db.dao.ClaimDao;
import app.db.dao.IngredientDao;

/**
 * The app's database: the `Recipe` and `Ingr` tables. Room builds {@link AppDatabase_Impl}.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ClaimDao recipeDao();

    public abstract IngredientDao ingredientDao();
}
