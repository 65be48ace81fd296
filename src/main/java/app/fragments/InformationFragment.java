/*
 * Shows two lists passed in the fragment's arguments: claims as title and text rows, and nutrition
 * facts as name and value rows with alternating backgrounds. onCreateView inflates the layout,
 * then onViewCreated reads each list, inflates one row per item and appends it to its container.
 * Containers are fetched through findCachedView, whose id-to-view map is filled on demand and
 * cleared in onDestroyView so the next view gets fresh lookups.
 */
package app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.attrs.data.model.Claim;
import app.attrs.data.model.Nutrition;

import by.pelnovia.recipes.R;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

public final class InformationFragment extends Fragment {
    /**
     * Maps a view id to the view found under it. onDestroyView() clears it so a later lookup searches again
     * instead of returning an earlier view.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // The map is cleared rather than set to null, and findCachedView refills it for the
            // next view.
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.fragment_information, viewGroup, false);
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {


        Bundle arguments = getArguments();
        // The cast assumes the "claims" argument, when present, is a serializable List of Claim; a
        // missing bundle or key skips this section.
        Iterable iterable = arguments != null ? (List) arguments.getSerializable("claims") : null;

        if (iterable != null) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.claimsContainer);
            // Rows are added only to an empty container, so items are never appended onto rows
            // already there.
            if (linearLayout.getChildCount() == 0) {

                int i = 0;
                for (Object obj : iterable) {

                    int i2 = i + 1;
                    // i turns negative only if the count passes Integer.MAX_VALUE;
                    // throwIndexOverflow then throws, so the next line is never reached.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Passing the container with attachToRoot false gives the row its layout
                    // params without attaching it; addView below attaches it.
                    View inflate = getLayoutInflater().inflate(R.layout.item_list_claim, (LinearLayout) findCachedView(R.id.claimsContainer), false);
                    TextView findViewById = (TextView) inflate.findViewById(R.id.item_name);
                    TextView findViewById2 = (TextView) inflate.findViewById(R.id.item_value);

                    findViewById.setText(((Claim) obj).title);
                    findViewById2.setText(((Claim) obj).text);


                    ((LinearLayout) findCachedView(R.id.claimsContainer)).addView(inflate);

                    i = i2;
                }
            }
        }

        Bundle arguments2 = getArguments();
        // Follows the same pattern as the claims section, with Nutrition items under the
        // "nutrition" key filling infoContainer.
        Iterable iterable2 = arguments2 != null ? (List) arguments2.getSerializable("nutrition") : null;
        if (iterable2 != null) {
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.infoContainer);
            if (linearLayout2.getChildCount() == 0) {
                int i3 = 0;
                for (Object obj2 : iterable2) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    View inflate2 = getLayoutInflater().inflate(R.layout.item_list_nutrition, (LinearLayout) findCachedView(R.id.claimsContainer), false);
                    TextView findViewById3 = (TextView) inflate2.findViewById(R.id.item_name);
                    TextView findViewById4 = (TextView) inflate2.findViewById(R.id.item_value);
                    findViewById3.setText(((Nutrition) obj2).nameAmount);
                    findViewById4.setText(((Nutrition) obj2).value);
                    // Even rows are #EEEEEE and odd rows white.
                    // Rows 0, 2 and 4 are grey.
                    inflate2.setBackgroundColor(i3 % 2 == 0 ? Color.parseColor("#EEEEEE") : Color.WHITE);


                    ((LinearLayout) findCachedView(R.id.infoContainer)).addView(inflate2);
                    i3 = i4;
                }
            }
        }
    }

    // Looks up views by id and caches them until the view is destroyed.
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // While there is no view yet, or after it is destroyed, this returns null without
            // caching, so a later call retries.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);

            // A null from findViewById is stored too, but get reads it back as a miss, so the next
            // call searches again.
            this._$_findViewCache.put(Integer.valueOf(i), view);

        }
        return view;
    }
}
