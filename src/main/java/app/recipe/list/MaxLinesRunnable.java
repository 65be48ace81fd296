package app.recipe.list;

import android.widget.TextView;

/**
 * Posted to the name view so it runs after layout, when the line count is known.
 */
public final class MaxLinesRunnable implements Runnable {

    public final FavoriteAdapter.FavoriteHolder holder;

    public MaxLinesRunnable(FavoriteAdapter.FavoriteHolder h) {
        holder=h;
    }

    @Override
    public final void run() {
        // A one-line name leaves room for one more line of ingredients
        if (holder.nameView.getLineCount() == 1) {
            holder.ingredientsView.setMaxLines(4);
        } else {
            holder.ingredientsView.setMaxLines(3);
        }
    }
}
