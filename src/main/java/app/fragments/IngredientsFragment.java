/*
 * Lists a recipe's ingredients from the "ingredients" argument: onViewCreated inflates one
 * three-column row per Ingredient, striped grey and white, into itemContainer. Views are found
 * through findCachedView, whose id-to-view map is filled on demand and cleared in onDestroyView.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.attrs.data.model.Ingredient;

import by.pelnovia.recipes.R;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

public final class IngredientsFragment extends Fragment {
    /**
     * Maps view ids to the views found by findCachedView; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same fragment_list layout as InstructionsFragment, and both fill its
        // itemContainer.
        return layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle bundle) {

        Bundle arguments = getArguments();
        Iterable iterable = arguments != null ? (List) arguments.getSerializable("ingredients") : null;

        if (iterable != null) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.itemContainer);
            // Only an empty container gets rows, so existing rows are not duplicated.
            if (linearLayout.getChildCount() == 0) {

                int i = 0;
                for (Object obj : iterable) {
                    int i2 = i + 1;
                    // i goes negative only after int overflow past Integer.MAX_VALUE items;
                    // throwIndexOverflow throws, so the following line is unreachable.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    View row = getLayoutInflater().inflate(R.layout.item_list_ingredient, (LinearLayout) findCachedView(R.id.itemContainer), false);
                    TextView value1 = (TextView) row.findViewById(R.id.item_value1);
                    TextView name = (TextView) row.findViewById(R.id.item_name);
                    TextView value2 = (TextView) row.findViewById(R.id.item_value2);
                    // Each value gets a trailing space as a separator, and string concatenation
                    // turns a null field into the text "null ".
                    value1.setText(((Ingredient) obj).value1 + " ");
                    name.setText(((Ingredient) obj).name + " ");
                    value2.setText(((Ingredient) obj).value2 + " ");
                    // Even rows are #EEEEEE and odd rows white. Rows 0 and 2
                    // are grey, row 1 white.
                    row.setBackgroundColor(i % 2 == 0 ? Color.parseColor("#EEEEEE") : Color.WHITE);


                    ((LinearLayout) findCachedView(R.id.itemContainer)).addView(row);

                    i = i2;
                }
            }
        }
    }

    // Looks up views by id and caches them until the view is destroyed.
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Returns null without caching while getView() is null, so a later call tries
                // again.
                return null;
            }
            view = view2.findViewById(i);

            // A null lookup result is cached but reads back as a miss, so it is searched again.
            this._$_findViewCache.put(Integer.valueOf(i), view);

        }
        return view;
    }

}
