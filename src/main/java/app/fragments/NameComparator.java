package app.fragments;

import app.attrs.data.model.IngredientName;

import f.c.b.a.e.a.z22;

import g.o.e_2;

import java.util.Comparator;

// Orders ingredient names by where the query occurs in them.
public final class NameComparator<T> implements Comparator<T> {
    public final String query;

    public NameComparator(String str) {
        this.query = str;
    }

    @Override
    public final int compare(T t, T t2) {
        // A null query is searched as an empty string, and both names use the same arguments.
        Integer firstIndex = e_2.e(((IngredientName) t).name, this.query == null ? "" : this.query, 0, false, 6);
        return z22.k(firstIndex, Integer.valueOf(e_2.e(((IngredientName) t2).name, this.query == null ? "" : this.query, 0, false, 6)));
    }
}
