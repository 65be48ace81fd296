package app.recipe.list;

/**
 * Gives the ingredients line more room when the recipe name fits on one line.
 */
public final class RecipeItemMaxLinesTask implements Runnable {

    public final RecipeListAdapter.RecipeViewHolder holder;


    public RecipeItemMaxLinesTask(RecipeListAdapter.RecipeViewHolder holder) {
        this.holder = holder;
    }


    /**
     * Must run after nameView is laid out. Before that the line count is 0 and the ingredients
     * view always gets 3 lines.
     */
    @Override
    public final void run() {
        if (holder.nameView.getLineCount() == 1) {
            holder.ingredientsView.setMaxLines(4);
        } else {
            holder.ingredientsView.setMaxLines(3);
        }
    }

}
