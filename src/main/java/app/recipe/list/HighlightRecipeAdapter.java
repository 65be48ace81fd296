/*
 * Binds a list of recipes to list rows and colours each match of a search query inside the recipe
 * name. setRecipes swaps the list and refreshes every row, but query is a plain field, so a new
 * query shows only on rows bound after it is set. Each bind clears and reloads the thumbnail,
 * fills the text fields, then posts a task that picks the ingredients line limit once the name has
 * been laid out. Tapping a row opens the recipe screen with that row's recipe as an extra.
 */
package app.recipe.list;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.data.model.Recipe;
import app.recipe.core.util.RecipeFormat;

import by.pelnovia.recipes.R;
import by.pelnovia.recipes.ui.activities.RecipeActivity;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class HighlightRecipeAdapter extends RecyclerView.Adapter {

    public String query;
    List<Recipe> recipes = new ArrayList<>();

    public List<Recipe> getRecipes() {
        return recipes;
    }

    // Refreshes the rows, which then show the current query's highlighting.
    public void setRecipes(List<Recipe> recipes) {
        this.recipes = recipes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HighlightRecipeViewHolder h = (HighlightRecipeViewHolder) viewHolder;
        final Recipe item = recipes.get(i);

        // Stored so the click listener, which is fixed once per holder, sends whichever recipe was
        // bound last.
        h.recipe = item;
        // Cancel any image load still pending on this recycled view
        Glide.with(h.image.getContext()).clear(h.image);

        // The image resource is looked up by name from the recipe id in the mipmap folder and
        // loaded at 200 by 200 pixels.
        Glide.with(h.image.getContext())
                .load(h.image.getContext().getResources().getIdentifier("@mipmap/" + item.id, "mipmap", h.image.getContext().getPackageName()))
                .override(200, 200)
                .into(h.image);


        h.nameView.setText(highlight(item.name));
        h.ingredientsView.setText(RecipeFormat.formatIngredients(item));
        h.timeView.setText(RecipeFormat.formatTime(item)+" ");
        // Drops a literal, case-sensitive "/serving", so "250 kcal/serving" shows as "250 kcal ";
        // time and calories both get a trailing space.
        h.caloriesView.setText(StringsKt.replace(item.calories, "/serving", "", false)+" ");

        // Posted rather than run now, because getLineCount reflects the new name only after the
        // view lays it out.
        h.nameView.post(new HighlightItemMaxLinesTask(h));
    }

    /**
     * Colours every case-insensitive occurrence of the current query in the text.
     */
    private final CharSequence highlight(String text) {
        SpannableString spannableString = new SpannableString(text);

        // A null or empty query returns the text with no spans.
        if (query != null && query.length() > 0) {
            String needle = query;
            int idx = StringsKt.indexOf(text, needle, 0, true);
            while (idx != -1) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#00C705")),
                        idx, idx + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Searching again from idx + 1, not idx + length, also colours overlapping
                // matches: query "aa" in "aaa" colours 0 to 2 and 1 to 3. For "to" in "Tomato
                // toast" the loop hits 0, 4 and 7, then ends on -1.
                idx = StringsKt.indexOf(text, query, idx + 1, true);
            }
        }

        return spannableString;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_recipe, viewGroup, false);

        return new HighlightRecipeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it names a slot rather than a recipe.
        return (long) i;
    }

    public final class HighlightRecipeViewHolder extends RecyclerView.ViewHolder {

        public Recipe recipe;

        public final ImageView image;
        public final TextView nameView;
        public final TextView ingredientsView;
        public final TextView timeView;
        public final TextView caloriesView;

        public final View root;

        public HighlightRecipeViewHolder(View v) {
            super(v);

            this.image = (ImageView) v.findViewById(R.id.item_image);
            this.nameView = (TextView) v.findViewById(R.id.item_name);
            this.ingredientsView = (TextView) v.findViewById(R.id.item_ingredients);
            this.timeView = (TextView) v.findViewById(R.id.item_time);
            this.caloriesView = (TextView) v.findViewById(R.id.item_calories);

            root = v;

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(root.getContext(), RecipeActivity.class);
                    intent.putExtra("recipe", recipe);
                    root.getContext().startActivity(intent);
                }
            });
        }


    }

}
