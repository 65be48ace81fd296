/*
 * Shows categories in a RecyclerView. onCreateViewHolder inflates a row into a CategoryHolder, and
 * onBindViewHolder fills it from the category at that position. Binding looks up the category's
 * image and icon by name at run time and attaches a click listener that opens that category's
 * list.
 */
package app.recipe.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.data.model.Category;

import by.pelnovia.recipes.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Caches the row's name, image and icon views once per inflated row, so binding does no view
     * lookups; the casts fail if the layout holds views of other types.
     */
    public final class CategoryHolder extends RecyclerView.ViewHolder  {

        public final View rootView;
        public final TextView nameView;
        public final ImageView imageView, iconView;

        public CategoryHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.item_name);
            nameView = (TextView) view;
            View view1 = itemView.findViewById(R.id.item_image);
            imageView = (ImageView) view1;
            View view2 = itemView.findViewById(R.id.item_icon);
            iconView = (ImageView) view2;
            rootView = itemView;
        }
    }

    /**
     * Starts empty and is read directly by position. Nothing here notifies the adapter, so callers
     * that change the list must do it themselves.
     */
    public List<Category> categories;

    {
        categories = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryHolder instances.
        CategoryHolder viewHolder = (CategoryHolder) holder;
        Category item = this.categories.get(position);
        viewHolder.nameView.setText(item.name);
        ImageView image = viewHolder.imageView;
        Resources resources = image.getContext().getResources();
        // Builds a name such as "@mipmap/" plus the category's image and resolves it to an id;
        // getIdentifier returns 0 when no resource of that name exists.
        StringBuilder sb = new StringBuilder();
        sb = sb.append("@mipmap/");
        sb = sb.append(item.image);
        image.setImageResource(resources.getIdentifier(sb.toString(), "mipmap", viewHolder.imageView.getContext().getPackageName()));
        ImageView image2 = viewHolder.iconView;
        // Icons are resolved the same way but in the drawable type; the context comes from the
        // same row, so either view's context serves.
        Resources resources2 = viewHolder.imageView.getContext().getResources();
        StringBuilder sb2 = new StringBuilder();
        sb2 = sb2.append("@drawable/");
        sb2 = sb2.append(item.icon);
        image2.setImageResource(resources2.getIdentifier(sb2.toString(), "drawable", viewHolder.imageView.getContext().getPackageName()));
        // A new listener is made on each bind, so a recycled row opens its current category, never
        // the one it showed before.
        viewHolder.rootView.setOnClickListener((View.OnClickListener)(new CategoryClickListener(viewHolder, item)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_category, viewGroup, false);
        return new CategoryHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return (long)position;
    }

}
