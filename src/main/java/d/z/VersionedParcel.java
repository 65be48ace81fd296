/*
 * Abstract reader and writer of numbered fields. Subclasses implement the typed reads and writes,
 * field selection and sub-parcel creation. This base only holds the three caches it is given.
 */
package d.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of {@link VersionedParcelParcel}: reads and writes the fields of a versioned parcelable.
 * The three caches hold the read and write methods and the parcelizer classes, and are shared
 * with sub parcels.
 */
public abstract class VersionedParcel {

    /**
     * The caches are passed in rather than created, so parcels built from the same maps share
     * their entries.
     */
    public final ArrayMap<String, Method> a_3;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    /**
     * Order of the maps: read cache, write cache, parcelizer cache, stored as given in a_3, b and
     * c.
     */
    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                           ArrayMap<String, Class> parcelizerCache) {
        a_3 = readCache;
        b = writeCache;
        c = parcelizerCache;
    }

    public abstract void a();

    public abstract void p(int fieldId);

    public abstract VersionedParcel b();

    public abstract boolean f();

    public abstract CharSequence h();

    public abstract byte[] g();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    public abstract int j();

    public abstract void q(boolean val);

    public abstract void s(CharSequence text);

    public abstract void r(byte[] b);

    public abstract void v(String s);

    public abstract void t(int val);

    public abstract void u(Parcelable p);

    public abstract boolean i(int fieldId);
}
