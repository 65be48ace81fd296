/*
 * Shows favorite recipes as rows with image, name, ingredients, time and calories, and lets each
 * row be removed. onBindViewHolder wires three helpers to the holder: RecipeClickListener opens
 * the recipe, FavoriteRemoveListener unmarks it and drops the row, and MaxLinesRunnable sizes the
 * ingredient text after layout. The helpers reach the list and the callback through the holder's
 * adapter field, and the callback reports whether the list has become empty.
 */
package app.recipe.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.data.model.Recipe;
import app.recipe.core.util.RecipeFormat;

import by.pelnovia.recipes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteAdapter extends RecyclerView.Adapter {

    public final class FavoriteHolder extends RecyclerView.ViewHolder {

        // Adapter that owns this holder
        final FavoriteAdapter adapter = FavoriteAdapter.this;

        public final View rootView;
        public final TextView nameView, ingredientsView, timeView, caloriesView;
        public final View removeButton;
        public final ImageView imageView;

        public FavoriteHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.item_image);
            imageView = (ImageView) view;
            View view2 = itemView.findViewById(R.id.item_name);
            nameView = (TextView) view2;
            View view3 = itemView.findViewById(R.id.item_ingredients);
            ingredientsView = (TextView) view3;
            View view4 = itemView.findViewById(R.id.item_time);
            timeView = (TextView) view4;
            View view5 = itemView.findViewById(R.id.item_calories);
            caloriesView = (TextView) view5;
            View button = itemView.findViewById(R.id.remove_favourite_recipe);
            removeButton = button;
            rootView = itemView;
        }
    }

    /**
     * Package-private so FavoriteRemoveListener can remove rows from it directly; it is an
     * ArrayList owned by this adapter from construction on.
     */
    List<Recipe> favorites;

    public List<Recipe> getFavorites() {
        return favorites;
    }

    /**
     * Copies the list, so rows can be removed from it, and refreshes the rows.
     */
    public void setFavorites(List<Recipe> favorites) {
        this.favorites = new ArrayList<>(favorites);
        notifyDataSetChanged();
    }
    /**
     * Gets true when the removal leaves no favorites and false otherwise; it is set once, in the
     * constructor.
     */
    public final Function1<Boolean, Unit> callback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteHolder viewHolder = (FavoriteHolder) holder;

        Recipe recipe = favorites.get(position);

        RequestManager with = Glide.with(viewHolder.imageView.getContext());
        Context context = viewHolder.imageView.getContext();
        Resources resources = context.getResources();
        // The image is named after the recipe id, so id 42 gives "@mipmap/42".
        String sb2 = "@mipmap/" + recipe.id;

        Context context2 = viewHolder.imageView.getContext();
        int resId = resources.getIdentifier(sb2, "mipmap", context2.getPackageName());
        RequestBuilder<Drawable> requestBuilder = with.load(resId);

        // Glide decodes at 200 by 200 pixels rather than the view's measured size, and it loads
        // asynchronously, so the image can appear after the text.
        RequestBuilder<Drawable> override = requestBuilder.override(200, 200);

        override.into(viewHolder.imageView);

        viewHolder.nameView.setText(recipe.name);
        viewHolder.ingredientsView.setText(RecipeFormat.formatIngredients(recipe));
        viewHolder.timeView.setText(RecipeFormat.formatTime(recipe) + " ");

        // Removes every "/serving" (case-sensitive), so "250 kcal/serving" becomes "250 kcal"
        // before the trailing space is added.
        viewHolder.caloriesView.setText(StringsKt.replace(recipe.calories, "/serving", "", false) + " ");
        viewHolder.rootView.setOnClickListener(new RecipeClickListener(viewHolder, recipe));
        // The listener removes the row at the holder's position when tapped.
        viewHolder.removeButton.setOnClickListener(new FavoriteRemoveListener(viewHolder, recipe, position));
        // Posting defers the check until the name has been laid out, when getLineCount reports the
        // real wrapped count; read during binding, it could still be 0.
        viewHolder.nameView.post(new MaxLinesRunnable(viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_favorite_recipe, viewGroup, false);
        return new FavoriteHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a row is removed.
        return (long)position;
    }

    /**
     * A raw cast widens the callback's wildcard type to fit the field; the list starts empty so
     * getItemCount works before setFavorites runs.
     */
    public FavoriteAdapter(Function1<? super Boolean, Unit> callback) {
        super();
        this.callback = (Function1)callback;
        this.favorites = (List)(new ArrayList());
    }

}
