/*
 * Opens RecipeActivity for a tapped favorite row and sends the whole Recipe object under the
 * "recipe" key, so Recipe must be a type that putExtra accepts, such as Serializable or
 * Parcelable.
 */
package app.recipe.list;

import android.content.Intent;
import android.view.View;

import app.attrs.data.model.Recipe;

import by.pelnovia.recipes.ui.activities.RecipeActivity;

public final class RecipeClickListener implements View.OnClickListener {

    public final FavoriteAdapter.FavoriteHolder holder;
    public final Recipe recipe;

    public RecipeClickListener(FavoriteAdapter.FavoriteHolder h, Recipe r) {
        this.holder = h;
        this.recipe = r;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.rootView.getContext(), RecipeActivity.class);
        intent.putExtra("recipe", recipe);
        holder.rootView.getContext().startActivity(intent);
    }
}
