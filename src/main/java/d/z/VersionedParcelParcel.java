/*
 * Lays versioned fields into an android Parcel as self-sized records and finds them again by id.
 * To write, p(id) closes the open field through a(), records the header position in d, and writes
 * a zero size and the id. The typed writers then append content, and a() patches the size, so a()
 * must run once after the last field or that field's size stays 0. To read, i(id) jumps from
 * header to header by their sizes until it reaches the id. The typed readers must then consume the
 * content in the order it was written. b() opens a nested view on the same Parcel and caches.
 */
package d.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * {@link VersionedParcel} backed by an {@link android.os.Parcel}.
 *
 * Each field starts with two integers, its total size and its id, followed by the content.
 * Byte arrays are prefixed by their length, or -1 for null.
 */
public class VersionedParcelParcel extends VersionedParcel {

    // Start position of each written field, by field id
    public final SparseIntArray d = new SparseIntArray();
    /**
     * Shared with every sub parcel made by b(), so all of them move through one buffer and one
     * data position.
     */
    public final Parcel e;
    // Start and end position of the region that is read
    public final int f_3;
    /**
     * End of the readable region; i() stops scanning headers once j reaches it.
     */
    public final int g;
    // Prefix, extended for each sub parcel
    public final String h;
    // Id of the field currently being written
    public int i = -1;
    // Position of the next field header to read
    public int j = 0;
    // Id of the field last reached while reading
    public int k = -1;

    /**
     * Process given Parcel as if it was just read from parcel.
     */
    public VersionedParcelParcel(Parcel parcel) {
        // Reads from the current position up to the end of the data, with fresh method and class
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    /**
     * Process given Parcel as if it was just read from parcel.
     */
    public VersionedParcelParcel(Parcel p, int start, int end, String prefix,
                                 ArrayMap<String, Method> readCache,
                                 ArrayMap<String, Method> writeCache,
                                 ArrayMap<String, Class> inParcelCache) {
        // The region bounds and prefix are fixed per instance; only the scan state (j, k) and the
        // write state (i, d) change.
        super(readCache, writeCache, inParcelCache);
        e = p;
        f_3 = start;
        g = end;
        // Reading starts at the first field header of the region.
        j = f_3;
        h = prefix;
    }

    @Override
    public void a() {
        // Closes the field opened by p(). The stored position is that of the size placeholder, so
        // the size covers the 8-byte header as well. For example, a field opened at 100 with 12
        // content bytes ends at 120 and gets size 20.
        if (i >= 0) {
            // Where p() wrote the size placeholder for field i.
            int position = d.get(i);
            int currentPosition = e.dataPosition();

            // Move back to where we prefix the data size, and write in the actual length.
            e.setDataPosition(position);
            e.writeInt(currentPosition - position);

            // And back to where we were.
            e.setDataPosition(currentPosition);
        }
    }

    @Override
    public void p(int fieldId) {
        // Closes the previous field first, so its size is patched before the next header is
        // written.
        a();

        // remember the position of the field
        i = fieldId;
        // The stored position is that of the size int, which a() later overwrites.
        d.put(i, e.dataPosition());

        // write a placeholder to be replaced with the real size
        e.writeInt(0);
        // The header is the size, then the id, the order in which i() reads them back.
        e.writeInt(i);
    }

    /**
     * The new region starts at the current data position. For example, in a region 0..200 with no
     * header read yet, the end is 200. After reaching a header at 40 with size 30, j is 70 and the
     * sub parcel ends at 70.
     */
    @Override
    public VersionedParcel b() {
        // The sub parcel ends at the end of the field last reached (j), or at this region's end if
        // no header has been read yet. The indent grows by two spaces and the caches are shared.
        return new VersionedParcelParcel(e, e.dataPosition(),
                j == f_3 ? g : j, h + "  ",
                a_3, b, c);
    }

    @Override
    public boolean f() {
        // Booleans are stored as ints, and any non-zero value reads as true.
        return e.readInt() != 0;
    }

    @Override
    @SuppressWarnings("deprecation")
    public CharSequence h() {
        // Reads the form that s() writes with TextUtils.writeToParcel, so the two must be used as
        // a pair.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public byte[] g() {
        // r() writes -1 for null, and any negative length is treated as null.
        int len = e.readInt();
        // Check if we have a "read" null object
        if (len < 0) return null;
        // len is at least 0 here, so the allocation never gets a negative size.
        byte[] arr = new byte[len];
        // writeByteArray adds its own length, so the content is length-prefixed twice.
        // readByteArray expects that inner length to equal arr.length.
        e.readByteArray(arr);
        return arr;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> T l() {
        // Parcelables are unparcelled with this class's loader.
        return e.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public String n() {
        // Matches v(), which uses writeString; a null string reads back as null.
        return e.readString();
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public void q(boolean val) {
        // Matches f(): 1 or 0.
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void s(CharSequence text) {
        TextUtils.writeToParcel(text, e, 0);
    }

    @Override
    public void r(byte[] b) {
        // Writes the outer length first, then writeByteArray adds its own length, giving the
        // doubled prefix that g() expects.
        if (b != null) {
            e.writeInt(b.length);
            e.writeByteArray(b);
        } else {
            // Only the -1 marker is written; no array content follows.
            e.writeInt(-1);
        }
    }

    @Override
    public void v(String s) {
        e.writeString(s);
    }

    @Override
    public void t(int val) {
        e.writeInt(val);
    }

    @Override
    public void u(Parcelable p) {
        // Flags 0 means no PARCELABLE_WRITE_RETURN_VALUE; l() reads it back with this class's
        // loader.
        e.writeParcelable(p, 0);
    }

    @Override
    public boolean i(int fieldId) {
        // On a match, the parcel is positioned just after that field's header, ready to read its
        // content.
        for (; ; ) {
            // Check if we've read to the end
            if (j >= g) {
                // At the end, only the field last reached can match
                return k != fieldId ? false : true;
            }

            // If the pending id is the field id, we found our delimiter and we can return.
            if (k == fieldId) {
                return true;
            } else {
                // Ids are compared as decimal strings, not as numbers: with pending 5 and wanted
                // 3, "5" is greater than "3" and the search stops. The initial k of -1 becomes
                // "-1", which sorts before any id written in digits, so a fresh scan goes on to
                // read the first header.
                String pendingString = String.valueOf(k);
                String currentString = String.valueOf(fieldId);
                if (pendingString.compareTo(currentString) > 0) {
                    // Field ids are sorted, so a larger pending id means
                    // the field isn't there.
                    return false;
                }
                // Keep parsing
                e.setDataPosition(j);
                // Reading the two ints moves the data position past the 8-byte header, so a match
                // leaves the parcel at the content.
                int size = e.readInt();
                k = e.readInt();
                // The size includes the 8-byte header, so j lands on the next header.
                j += size;
            }
        }
    }
}
