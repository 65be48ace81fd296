package app.recipe.list;

/**
 * Gives the ingredients line more room when the recipe name fits on one line.
 */
public final class HighlightItemMaxLinesTask implements Runnable {

    public final HighlightRecipeAdapter.HighlightRecipeViewHolder holder;


    public HighlightItemMaxLinesTask(HighlightRecipeAdapter.HighlightRecipeViewHolder holder) {
        this.holder = holder;
    }


    /**
     * Must run after nameView is laid out. An unmeasured view reports 0 lines, which falls through
     * to the 3-line limit.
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
