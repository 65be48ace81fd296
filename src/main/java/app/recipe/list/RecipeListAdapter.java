/*
 * Binds recipes to list rows with a thumbnail, name, ingredients, cooking time and calories, and
 * opens the recipe screen when a row is tapped. It matches the highlighting adapter row for row,
 * minus the query colouring. The recipes list is a public field with no refresh call, so callers
 * must notify the adapter after changing it. Each bind clears any pending image load, starts a new
 * 200 by 200 load, fills the text, then posts a task that sets the ingredients line limit after
 * the name is laid out.
 */
package app.recipe.list;

import android.content.Intent;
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

public final class RecipeListAdapter extends RecyclerView.Adapter {

    public List<Recipe> recipes = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecipeViewHolder h = (RecipeViewHolder) viewHolder;
        final Recipe item = recipes.get(i);

        // Read by the click listener at tap time, so the listener, set once in the holder, sends
        // the recipe currently bound to the row.
        h.recipe = item;
        // Cancel any image load still pending on this recycled view
        Glide.with(h.image.getContext()).clear(h.image);

        Glide.with(h.image.getContext())
                .load(h.image.getContext().getResources().getIdentifier("@mipmap/" + item.id, "mipmap", h.image.getContext().getPackageName()))
                .override(200, 200)
                .into(h.image);

        h.nameView.setText(item.name);
        h.ingredientsView.setText(RecipeFormat.formatIngredients(item));
        h.timeView.setText(RecipeFormat.formatTime(item)+" ");
        // Case-sensitive removal, so "250 kcal/serving" shows as "250 kcal ".
        h.caloriesView.setText(StringsKt.replace(item.calories, "/serving", "", false)+" ");

        // Must run after layout, because getLineCount reflects the new name only once it has been
        // measured.
        h.nameView.post(new RecipeItemMaxLinesTask(h));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_recipe, viewGroup, false);

        return new RecipeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public long getItemId(int i) {
        // Position-based id that follows the slot, not the recipe in it.
        return (long) i;
    }

    public final class RecipeViewHolder extends RecyclerView.ViewHolder {

        public Recipe recipe;

        public final ImageView image;
        public final TextView nameView;
        public final TextView ingredientsView;
        public final TextView timeView;
        public final TextView caloriesView;

        public final View root;

        public RecipeViewHolder(View v) {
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
