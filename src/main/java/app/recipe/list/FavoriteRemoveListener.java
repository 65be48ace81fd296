/*
 * Removes a favorite when its row's remove button is tapped. It clears the recipe's liked flag,
 * saves the recipe through the DAO, drops the row from the adapter's list and reports whether any
 * favorites remain.
 */
package app.recipe.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.data.model.Recipe;

import by.pelnovia.recipes.App;

public final class FavoriteRemoveListener implements View.OnClickListener {

    public final FavoriteAdapter.FavoriteHolder holder;
    public final Recipe recipe;
    public final int position;

    public FavoriteRemoveListener(FavoriteAdapter.FavoriteHolder h, Recipe r, int pos) {
        this.holder = h;
        this.recipe = r;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        // The row's index now: a row already removed has none.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Unmark the recipe and store the change
        recipe.isLiked = false;
        App.getDatabase().recipeDao().update(recipe);
        holder.adapter.favorites.remove(position);
        // The removal notice animates the row out; the change notice then rebinds the rows that
        // moved up, so their listeners are rebuilt for their new rows.
        holder.adapter.notifyItemRangeRemoved(position, 1);
        holder.adapter.notifyItemRangeChanged(position, holder.adapter.getItemCount());
        // Passes true to the owner only when the list is now empty.
        holder.adapter.callback.invoke(holder.adapter.favorites.isEmpty());
    }
}
