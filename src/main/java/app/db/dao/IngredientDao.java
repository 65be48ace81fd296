/*
 * Declares storage access for ingredient names: fetch one, insert a batch, and search by name.
 */
package app.db.dao;

import app.attrs.data.model.IngredientName;

import java.util.List;

public interface IngredientDao {
    IngredientName findFirst();

    void insertAll(List<IngredientName> ingredients);

    List<IngredientName> searchByName(String name);
}
