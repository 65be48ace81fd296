/*
 * Holds a full recipe as read from JSON through Gson: text fields, timing strings, and lists of
 * instruction steps and of Ingredient, Claim and Nutrition entries. Each annotated field binds to
 * the key named in its SerializedName; category and isLiked carry no annotation, so Gson uses
 * their field names. equals and hashCode cover all eighteen fields, including the nested lists.
 * Equality therefore depends on element order and on the element classes' own equals and hashCode.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Recipe implements Serializable {

    /**
     * The identifier is a string, not a number; the default constructor sets "-1".
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("descriptionAnecdote")
    public String descriptionAnecdote;

    /**
     * preparation through standing are the only fields the default constructor leaves null, so
     * code that reads them has to handle null.
     */
    @SerializedName("preparation")
    public String preparation;

    @SerializedName("cooking")
    public String cooking;

    @SerializedName("soaking")
    public String soaking;

    @SerializedName("marinade")
    public String marinade;

    @SerializedName("standing")
    public String standing;

    @SerializedName("calories")
    public String calories;

    @SerializedName("servings")
    public String servings;

    /**
     * Each list element is one instruction string, and list equality is order-sensitive.
     */
    @SerializedName("instruction")
    public List<String> instruction;

    @SerializedName("ingredients")
    public List<Ingredient> ingredients;

    @SerializedName("claims")
    public List<Claim> claims;

    @SerializedName("nutrition")
    public List<Nutrition> nutrition;

    @SerializedName("nutrition_legend")
    public String nutritionLegend;

    /**
     * Without a SerializedName annotation this field still maps through Gson under its own name;
     * the default is -1.
     */
    public int category;
    /**
     * Part of equals and hashCode, so flipping it makes the recipe unequal to an earlier copy and
     * changes its hash.
     */
    public boolean isLiked;

    /**
     * Gson calls this constructor, so absent keys keep these defaults: id "-1", empty strings for
     * text, null for the five timing fields, fresh empty lists, isLiked false and category -1.
     * Each instance gets its own ArrayList objects, so appending to one recipe's list does not
     * affect another.
     */
    public Recipe() {
        this("-1", "", "", "", null, null, null, null, null, "", "", new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), "", false, -1);
    }

    /**
     * Takes isLiked before category, the reverse of the field declaration order, so positional
     * arguments must follow this signature. The lists are stored by reference, so the caller and
     * the recipe share them.
     */
    public Recipe(String id, String name, String description, String descriptionAnecdote, String preparation, String cooking, String soaking, String marinade, String standing, String calories, String servings, List<String> instruction, List<Ingredient> ingredients, List<Claim> claims, List<Nutrition> nutrition, String nutritionLegend, boolean isLiked, int category) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionAnecdote = descriptionAnecdote;
        this.preparation = preparation;
        this.cooking = cooking;
        this.soaking = soaking;
        this.marinade = marinade;
        this.standing = standing;
        this.calories = calories;
        this.servings = servings;
        this.instruction = instruction;
        this.ingredients = ingredients;
        this.claims = claims;
        this.nutrition = nutrition;
        this.nutritionLegend = nutritionLegend;
        this.isLiked = isLiked;
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Recipe) {
                Recipe recipe = (Recipe) o;
                // Compares each reference field with null-safe Intrinsics.areEqual, and lists
                // through List.equals, which checks the size and each element pair in order; the
                // primitives isLiked and category use ==.
                if (Intrinsics.areEqual(this.id, recipe.id) && Intrinsics.areEqual(this.name, recipe.name) && Intrinsics.areEqual(this.description, recipe.description) && Intrinsics.areEqual(this.descriptionAnecdote, recipe.descriptionAnecdote) && Intrinsics.areEqual(this.preparation, recipe.preparation) && Intrinsics.areEqual(this.cooking, recipe.cooking) && Intrinsics.areEqual(this.soaking, recipe.soaking) && Intrinsics.areEqual(this.marinade, recipe.marinade) && Intrinsics.areEqual(this.standing, recipe.standing) && Intrinsics.areEqual(this.calories, recipe.calories) && Intrinsics.areEqual(this.servings, recipe.servings) && Intrinsics.areEqual(this.instruction, recipe.instruction) && Intrinsics.areEqual(this.ingredients, recipe.ingredients) && Intrinsics.areEqual(this.claims, recipe.claims) && Intrinsics.areEqual(this.nutrition, recipe.nutrition) && Intrinsics.areEqual(this.nutritionLegend, recipe.nutritionLegend) && this.isLiked == recipe.isLiked && this.category == recipe.category) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int legendHash = 0;
        // Folds the sixteen reference fields with factor 31, each null as 0, in the same order
        // equals checks them; int overflow wraps, which does no harm to a hash.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        int descriptionHash = (nameHash + (description != null ? description.hashCode() : 0)) * 31;
        String descriptionAnecdote = this.descriptionAnecdote;
        int anecdoteHash = (descriptionHash + (descriptionAnecdote != null ? descriptionAnecdote.hashCode() : 0)) * 31;
        String preparation = this.preparation;
        int preparationHash = (anecdoteHash + (preparation != null ? preparation.hashCode() : 0)) * 31;
        String cooking = this.cooking;
        int cookingHash = (preparationHash + (cooking != null ? cooking.hashCode() : 0)) * 31;
        String soaking = this.soaking;
        int soakingHash = (cookingHash + (soaking != null ? soaking.hashCode() : 0)) * 31;
        String marinade = this.marinade;
        int marinadeHash = (soakingHash + (marinade != null ? marinade.hashCode() : 0)) * 31;
        String standing = this.standing;
        int standingHash = (marinadeHash + (standing != null ? standing.hashCode() : 0)) * 31;
        String calories = this.calories;
        int caloriesHash = (standingHash + (calories != null ? calories.hashCode() : 0)) * 31;
        String servings = this.servings;
        int servingsHash = (caloriesHash + (servings != null ? servings.hashCode() : 0)) * 31;
        List<String> instruction = this.instruction;
        // List.hashCode mixes the element hashes in order, so reordering ingredients or steps
        // changes the result.
        int instructionHash = (servingsHash + (instruction != null ? instruction.hashCode() : 0)) * 31;
        List<Ingredient> ingredients = this.ingredients;
        int ingredientsHash = (instructionHash + (ingredients != null ? ingredients.hashCode() : 0)) * 31;
        List<Claim> claims = this.claims;
        int claimsHash = (ingredientsHash + (claims != null ? claims.hashCode() : 0)) * 31;
        List<Nutrition> nutrition = this.nutrition;
        int nutritionHash = (claimsHash + (nutrition != null ? nutrition.hashCode() : 0)) * 31;
        String nutritionLegend = this.nutritionLegend;
        if (nutritionLegend != null) {
            legendHash = nutritionLegend.hashCode();
        }
        // The last two steps add isLiked as 1 or 0 and then add category unweighted. Recipes that
        // differ only in category 3 versus 4 hash exactly 1 apart, and recipes that differ only in
        // isLiked hash exactly 31 apart.
        int legendPart = (nutritionHash + legendHash) * 31;
        return ((legendPart + (this.isLiked ? 1 : 0)) * 31) + this.category;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, except that isLiked comes before category;
        // nested lists appear through their elements' own toString.
        StringBuilder builder = new StringBuilder("Recipe(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", descriptionAnecdote=");
        builder.append(this.descriptionAnecdote);
        builder.append(", preparation=");
        builder.append(this.preparation);
        builder.append(", cooking=");
        builder.append(this.cooking);
        builder.append(", soaking=");
        builder.append(this.soaking);
        builder.append(", marinade=");
        builder.append(this.marinade);
        builder.append(", standing=");
        builder.append(this.standing);
        builder.append(", calories=");
        builder.append(this.calories);
        builder.append(", servings=");
        builder.append(this.servings);
        builder.append(", instruction=");
        builder.append(this.instruction);
        builder.append(", ingredients=");
        builder.append(this.ingredients);
        builder.append(", claims=");
        builder.append(this.claims);
        builder.append(", nutrition=");
        builder.append(this.nutrition);
        builder.append(", nutritionLegend=");
        builder.append(this.nutritionLegend);
        builder.append(", isLiked=");
        builder.append(this.isLiked);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(")");
        return builder.toString();
    }
}
