/*
 * Parses a JSON array string into Nutrition objects with Gson and returns them as a mutable list
 * in array order.
 */
package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class NutritionParser {
    public final List<Nutrition> nutritionListFromString(String json) {
        Object parsed = new Gson().fromJson(json, Nutrition[].class);
        return ArraysKt.toMutableList((Nutrition[]) parsed);
    }
}
