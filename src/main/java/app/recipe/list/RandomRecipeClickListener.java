/*
 * Handles a tap on a random-recipe row by starting the recipe screen, with the recipe that was
 * captured for that row attached as an extra.
 */
package app.recipe.list;

import android.content.Intent;
import android.view.View;

import app.attrs.data.model.Recipe;

import by.pelnovia.recipes.ui.activities.RecipeActivity;

/**
 * Opens RecipeActivity for the recipe captured at bind time. A new listener is built on every
 * bind, so a recycled row never opens a stale item.
 */
public final class RandomRecipeClickListener implements View.OnClickListener {


    public final RandomRecipeAdapter.RandomRecipeViewHolder holder;

    public final Recipe recipe;


    public RandomRecipeClickListener(RandomRecipeAdapter.RandomRecipeViewHolder holder, Recipe recipe) {
        this.holder = holder;

        this.recipe = recipe;
    }



    @Override
    public final void onClick(View view) {
        // The holder's root view supplies the context, both to build the intent and to start it.
        Intent intent = new Intent(holder.root.getContext(), RecipeActivity.class);
        // The tests read this back with getSerializableExtra("recipe").
        intent.putExtra("recipe", recipe);

        holder.root.getContext().startActivity(intent);
    }

}
