/*
 * Describes a three-page pager for one recipe, giving the page count and the tab title for each
 * position. The recipe is kept in a public final field set at construction.
 */
package app.recipe.list;

import app.attrs.data.model.Recipe;

import androidx.fragment.app.FragmentManager;

import app.ui.pager.StatefulFragmentPagerAdapter;

public final class RecipePagerAdapter extends StatefulFragmentPagerAdapter {

    public final String[] titles;
    public final int pageCount;

    public final Recipe recipe;


    public RecipePagerAdapter(FragmentManager fm, Recipe recipe) {
        super(fm);

        this.recipe = recipe;

        // pageCount must equal titles.length. getPageTitle indexes titles directly, so any position outside 0
        // to 2 throws ArrayIndexOutOfBoundsException.
        pageCount = 3;
        titles = new String[] {"Ingredients", "Cooking", "Info"};
    }


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is Ingredients, 1 is Cooking and 2 is Info.
        return titles[position];
    }
}
