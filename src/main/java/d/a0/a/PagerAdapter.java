/*
 * Abstract base that holds one DataSetObservable per instance and leaves every other operation to
 * subclasses; most of them take a container and, for page calls, a position.
 */
package d.a0.a;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each instance owns one DataSetObservable, created in the constructor and never replaced.
 * Registered observers are notified through it.
 */
public abstract class PagerAdapter {

    public final DataSetObservable a_3;

    public PagerAdapter() {
        // Created here and final, so every observer registered through this adapter lands in the
        // same observable.
        this.a_3 = new DataSetObservable();
    }

    public abstract int c();

    public abstract Parcelable h();

    public abstract void g(Parcelable state, ClassLoader loader);

    public abstract CharSequence d(int position);

    public abstract void j(ViewGroup container);

    public abstract Object e(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract void i(ViewGroup container, int position, Object object);

    public abstract void b(ViewGroup container);

    public abstract boolean f(View view, Object object);

}
