package app.db.dao;

import app.attrs.data.model.Recipe;

import java.util.List;

public interface ClaimDao {
    List<Recipe> getAll();

    Recipe getFirst();

    List<Recipe> getLimited(int limit);

    List<Recipe> searchByNames(String names, Integer[] num);

    List<Recipe> getAllRecords();

    List<Recipe> getAllSorted();

    void insertAll(List<Recipe> claims);

    void insert(Recipe claim);
}
