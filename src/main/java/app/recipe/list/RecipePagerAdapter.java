package app.recipe.list;

import app.attrs.data.model.Recipe;

import app.ui.pager.i;
import app.ui.pager.o;

/**
 * Three fixed tabs for a single recipe.
 */
public final class RecipePagerAdapter extends o {

    public final String[] titles;
    public final int pageCount;

    public final Recipe recipe;


    public RecipePagerAdapter(i fm, Recipe recipe) {
        super(fm);

        this.recipe = recipe;

        // pageCount must equal titles.length. d indexes titles directly, so any position outside 0
        // to 2 throws ArrayIndexOutOfBoundsException.
        pageCount = 3;
        titles = new String[] {"Ingredients", "Cooking", "Info"};
    }


    @Override
    public int c() {
        return pageCount;
    }

    @Override
    public CharSequence d(int position) {
        return titles[position];
    }
}
