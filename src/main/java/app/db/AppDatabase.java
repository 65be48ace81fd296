/*
 * Declares the Room database type; callers reach recipe and ingredient queries only through its
 * two abstract DAO accessors.
 */
package app.db;

import androidx.room.RoomDatabase;

import app.db.dao.IngredientDao;
import app.db.dao.RecipeDao;

/**
 * The app's database: the `Recipe` and `Ingr` tables. Room builds {@link AppDatabase_Impl}.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract RecipeDao recipeDao();

    public abstract IngredientDao ingredientDao();
}
