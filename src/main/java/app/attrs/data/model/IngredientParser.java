/*
 * Parses a JSON array string into Ingredient objects with Gson and returns them as a mutable list
 * in array order.
 */
package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class IngredientParser {
    public final List<Ingredient> ingredientListFromString(String json) {
        Object parsed = new Gson().fromJson(json, Ingredient[].class);
        return ArraysKt.toMutableList((Ingredient[]) parsed);
    }
}
