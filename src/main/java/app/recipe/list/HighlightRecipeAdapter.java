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

import f.c.b.a.e.a.z22;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same row layout as RecipeListAdapter, but colours matches of query in the recipe name.
 */
public final class HighlightRecipeAdapter extends RecyclerView.Adapter {

    /**
     * Read only during bind. After changing it, rows must be rebound before the new highlighting
     * shows.
     */
    public String query;
    public List<Recipe> recipes = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HighlightRecipeViewHolder h = (HighlightRecipeViewHolder) viewHolder;
        final Recipe item = recipes.get(i);

        // The click listener, set once per holder, reads this field. A recycled row therefore
        // opens its current recipe.
        h.recipe = item;
        // Cancel any image load still pending on this recycled view
        f.b.a.b_2.d(h.image.getContext()).k(new f.b.a.h.b_2(h.image));

        ((f.b.a.g_2) f.b.a.b_2.d(h.image.getContext())
                .l(h.image.getContext().getResources().getIdentifier("@mipmap/" + item.id, "mipmap", h.image.getContext().getPackageName()))
                .g(200, 200))
                .s(h.image);


        h.nameView.setText(highlight(item.name));
        h.ingredientsView.setText(RecipeFormat.formatIngredients(item));
        h.timeView.setText(RecipeFormat.formatTime(item)+" ");
        h.caloriesView.setText(z22.S(item.calories, "/serving", "", false, 4)+" ");

        // Posted so the line count is measured after layout. A count of 0 before layout would
        // always give 3 lines.
        h.nameView.post(new HighlightItemMaxLinesTask(h));
    }

    /**
     * Colours every case-insensitive occurrence of the current query in the text.
     */
    private final CharSequence highlight(String text) {
        SpannableString spannableString = new SpannableString(text);

        // A null or empty query leaves the name uncoloured. This also avoids zero-length spans at
        // every index.
        if (query != null && query.length() > 0) {
            String needle = query;
            // -1 means there are no further matches.
            int idx = g.o.e_2.b(text, needle, 0, true);
            while (idx != -1) {
                // Each match gets its own span instance. A single span object cannot mark several
                // ranges.
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#00C705")),
                        idx, idx + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Restarting at idx + 1 also colours overlapping matches. For example, "aa" in
                // "aaa" marks ranges 0-2 and 1-3.
                idx = g.o.e_2.b(text, query, idx + 1, true);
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
        // The id is the position, so it changes whenever items shift.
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
