package app.db.dao;

import android.database.Cursor;

import d.u.f_2;
import d.u.k;
import d.u.m;

import app.attrs.data.model.IngredientName;

import java.util.ArrayList;
import java.util.List;

public final class IngredientDaoImpl implements IngredientDao {
    public final k database;
    public final f_2<IngredientName> insertionAdapter;

    // Binds an ingredient's name to the insert statement.
    class IngredientInsertionAdapter extends f_2 {

        IngredientInsertionAdapter(k db) {
            super(db);
        }

        @Override
        public String c() {
            // OR ABORT makes a constraint conflict fail the statement rather than replace or skip
            // the row.
            return "INSERT OR ABORT INTO `Ingr` (`name`) VALUES (?)";
        }

        @Override
        public void e(d.w.a.f_2 statement, Object obj) {
            IngredientName ingredientName = (IngredientName) obj;
            String str = ingredientName.name;
            // A null name takes a separate branch from a string value, so null names can be
            // stored.
            if (str == null) {
                statement.l(1);
            } else {
                statement.h(1, str);
            }
        }
    }

    public IngredientDaoImpl(k db) {
        this.database = db;
        this.insertionAdapter = new IngredientInsertionAdapter(db);
    }

    @Override
    public IngredientName findFirst() {
        IngredientName ingredientName;
        // LIMIT 1 with no ORDER BY, so which row comes back is not fixed; an empty table gives
        // null.
        m query = m.f("SELECT * FROM ingr limit 1", 0);
        this.database.b();
        Cursor c = d.u.q.b_2.c(this.database, query, false, null);
        try {
            int nameIndex = d.i.b.f_2.z(c, "name");
            if (c.moveToFirst()) {
                ingredientName = new IngredientName(c.isNull(nameIndex) ? null : c.getString(nameIndex));
            } else {
                ingredientName = null;
            }
            return ingredientName;
        } finally {
            c.close();
            query.m();
        }
    }

    @Override
    public List<IngredientName> searchByName(String str) {
        // The argument is used as the LIKE pattern exactly as given, so callers add any wildcards;
        // rows come back in no fixed order.
        m query = m.f("SELECT * FROM ingr WHERE name LIKE ? LIMIT 50", 1);
        if (str == null) {
            query.l(1);
        } else {
            query.h(1, str);
        }
        this.database.b();
        Cursor c = d.u.q.b_2.c(this.database, query, false, null);
        try {
            int nameIndex = d.i.b.f_2.z(c, "name");
            // Sized from the row count so the list need not grow while filling.
            ArrayList<IngredientName> arrayList = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                arrayList.add(new IngredientName(c.isNull(nameIndex) ? null : c.getString(nameIndex)));
            }
            return arrayList;
        } finally {
            c.close();
            query.m();
        }
    }

    @Override
    public void insertAll(List<IngredientName> list) {
        this.database.b();
        this.database.a();
        this.database.g();
        // l() is inside the try and comes after f(list), so it is skipped if the insert throws,
        // while h() in finally always runs.
        try {
            this.insertionAdapter.f(list);
            this.database.l();
        } finally {
            this.database.h();
        }
    }
}
