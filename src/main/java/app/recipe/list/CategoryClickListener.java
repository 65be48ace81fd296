/*
 * Opens ListActivity when a category row is tapped and passes the category's id as the
 * "extra_category" extra. The row's own context starts the activity, so no separate context is
 * held.
 */
package app.recipe.list;

import android.content.Intent;
import android.view.View;

import app.attrs.data.model.Category;

import by.pelnovia.recipes.ui.activities.ListActivity;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter.CategoryHolder holder;
    public final Category category;

    public CategoryClickListener(CategoryAdapter.CategoryHolder holder, Category c) {
        this.holder = holder;
        category = c;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(holder.rootView.getContext(), ListActivity.class);
        intent.putExtra("extra_category", category.id);
        holder.rootView.getContext().startActivity(intent);
    }
}
