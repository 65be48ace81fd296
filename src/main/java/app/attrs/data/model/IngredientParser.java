package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;

public final class IngredientParser {
    /**
     * Input must be a top-level JSON array of ingredient objects; other shapes make Gson throw.
     */
    public final List<Ingredient> parse(String json) {
        Object parsed = new Gson().fromJson(json, Ingredient[].class);
        return g.g.c_2.f((Object[]) parsed);
    }
}
