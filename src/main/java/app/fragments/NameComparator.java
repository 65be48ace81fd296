/*
 * Compares IngredientName items by the first case-sensitive index of the query in each name.
 */
package app.fragments;

import app.attrs.data.model.IngredientName;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.Comparator;

// Orders ingredient names by where the query occurs in them.
public final class NameComparator<T> implements Comparator<T> {
    public final String query;

    public NameComparator(String str) {
        this.query = str;
    }

    @Override
    public final int compare(T t, T t2) {
        // A missing query gives -1, so non-matching names sort first: for "egg", the order is
        // "bean" (-1), "eggplant" (0), "red egg" (4). A null query becomes "", which matches at
        // index 0 everywhere, making all names equal.
        Integer firstIndex = StringsKt.indexOf(((IngredientName) t).name, this.query == null ? "" : this.query, 0, false);
        return ComparisonsKt.compareValues(firstIndex, StringsKt.indexOf(((IngredientName) t2).name, this.query == null ? "" : this.query, 0, false));
    }
}
