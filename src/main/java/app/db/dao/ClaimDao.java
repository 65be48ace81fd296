package app.db.dao;

import app.attrs.data.model.Recipe;

import java.util.List;

public interface ClaimDao {
    List<Recipe> getAll();

    Recipe getFirst();

    List<Recipe> getByCategory(int limit);

    List<Recipe> findByName(String names, Integer[] num);

    List<Recipe> findByIngredients(List<String> names, Integer[] categories);

    List<Recipe> getRandomRecipes();

    List<Recipe> getFavorites();

    void insertAll(List<Recipe> claims);

    void update(Recipe claim);
}
