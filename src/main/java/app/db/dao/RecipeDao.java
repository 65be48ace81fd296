/*
 * Declares the recipe reads and writes: all recipes, the first one, one category, by name or by
 * ingredient names within given categories, a random set, favourites, a bulk insert and a single
 * update.
 */
package app.db.dao;

import app.attrs.data.model.Recipe;

import java.util.List;

public interface RecipeDao {
    List<Recipe> getAll();

    Recipe getFirst();

    List<Recipe> getByCategory(int category);

    List<Recipe> findByName(String name, Integer[] categories);

    List<Recipe> findByIngredients(List<String> names, Integer[] categories);

    List<Recipe> getRandomRecipes();

    List<Recipe> getFavorites();

    void insertAll(List<Recipe> recipes);

    void update(Recipe recipe);
}
