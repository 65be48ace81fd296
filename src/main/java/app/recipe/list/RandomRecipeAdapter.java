/*
 * Binds recipes to a simpler row layout that shows only a name, an emptied description and an
 * image. The list is a public field with no refresh call here, so code that replaces or changes it
 * must notify the adapter. Unlike the other list adapters, this one sets the image directly rather
 * than loading it through Glide. It also attaches a fresh click listener, built from the holder
 * and the recipe, on every bind.
 */
package app.recipe.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.data.model.Recipe;

import by.pelnovia.recipes.R;

import java.util.ArrayList;
import java.util.List;

public final class RandomRecipeAdapter extends RecyclerView.Adapter {

    public List<Recipe> recipes = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RandomRecipeViewHolder h = (RandomRecipeViewHolder) viewHolder;
        final Recipe item = recipes.get(i);

        h.nameView.setText(item.name);
        // The description is always blanked, so a recycled row never keeps old text.
        h.descriptionView.setText("");

        // getIdentifier resolves the image by name from the recipe id, and no size limit is
        // applied here.
        h.image.setImageResource(h.image.getContext().getResources().getIdentifier(
                "@mipmap/" + item.id, "mipmap", h.image.getContext().getPackageName()));

        h.root.setOnClickListener(new RandomRecipeClickListener(h, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_recipe_random, viewGroup, false);

        return new RandomRecipeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public final class RandomRecipeViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView descriptionView;
        public final ImageView image;

        public final View root;

        public RandomRecipeViewHolder(View v) {
            super(v);

            this.nameView = (TextView) v.findViewById(R.id.item_name);
            this.descriptionView = (TextView) v.findViewById(R.id.item_description);
            this.image = (ImageView) v.findViewById(R.id.item_image);

            root = v;
        }


    }

}
