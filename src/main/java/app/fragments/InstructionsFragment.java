/*
 * Shows numbered cooking steps from the "instructions" argument, a list of strings. onViewCreated
 * inflates one row per step into itemContainer, labels it with its 1-based number and hides the
 * dotted connector on the final row. findCachedView keeps an id-to-view map that onDestroyView
 * clears.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import by.pelnovia.recipes.R;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

public final class InstructionsFragment extends Fragment {
    /**
     * Lookup cache for findCachedView; it is null until first use and emptied in onDestroyView.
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
        return layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        // Declared before the list is read, i is both the 0-based row index and, through i2, the
        // source of the shown number.
        int i = 0;
        Bundle arguments = getArguments();
        List list = arguments != null ? (List) arguments.getSerializable("instructions") : null;

        if (list != null) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.itemContainer);
            // Rows go only into an empty container, so steps are not added twice.
            if (linearLayout.getChildCount() == 0) {

                for (Object obj : list) {
                    int i2 = i + 1;
                    // Reached only after int overflow; throwIndexOverflow throws before the next
                    // line.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    View row = getLayoutInflater().inflate(R.layout.item_list_instruction, (LinearLayout) findCachedView(R.id.itemContainer), false);
                    TextView number = (TextView) row.findViewById(R.id.item_number);
                    TextView step = (TextView) row.findViewById(R.id.item_step);
                    View dottedLine = row.findViewById(R.id.dotted_line);
                    // i2 is i + 1, so the first step is labelled "1".
                    number.setText(String.valueOf(i2));
                    step.setText((String) obj);
                    // The last step has no connecting line below it.
                    if (i == list.size() - 1) {
                        // GONE also removes the line's space from the layout; with three steps,
                        // only row index 2 hides it.
                        dottedLine.setVisibility(View.GONE);
                    }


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
                // getView() is null before the view exists or after it is destroyed, and nothing
                // is cached then.
                return null;
            }
            view = view2.findViewById(i);

            this._$_findViewCache.put(Integer.valueOf(i), view);

        }
        return view;
    }
}
