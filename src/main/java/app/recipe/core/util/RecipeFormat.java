/*
 * Builds two display strings from a recipe: its ingredient names on one line, and the summed
 * minutes of its stages.
 */
package app.recipe.core.util;

import app.attrs.data.model.Ingredient;
import app.attrs.data.model.Recipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts shown for a recipe in the lists and on the recipe screen.
 */
public final class RecipeFormat {

    /**
     * The ingredient names joined by ", ", e.g. "onion, salt to taste, pepper/chili".
     */
    public static String formatIngredients(Recipe recipe) {
        List<String> names = new ArrayList<>();
        // Keeps list order; an empty ingredient list gives "".
        for (Ingredient ingredient : recipe.ingredients) {
            names.add(ingredient.name);
        }
        return String.join(", ", names);
    }

    /**
     * The total time: the minutes of the stages that are set, added up, e.g. "45 min" for a
     * preparation of "15 min" and a cooking of "30 min".
     */
    public static String formatTime(Recipe recipe) {
        int minutes = 0;
        for (String time : new String[] {recipe.preparation, recipe.cooking, recipe.soaking, recipe.marinade, recipe.standing}) {
            // Drops every non-digit, so "15 min" gives 15; a null, empty or digit-free stage adds
            // nothing.
            String digits = time == null ? "" : time.replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                // Digits beyond the int range make parseInt throw NumberFormatException.
                minutes += Integer.parseInt(digits);
            }
        }
        return minutes + " min";
    }
}
