/*
 * Static helpers for views and resources: setting a tooltip on any API level, filling an editor's
 * missing hint from an enclosing WithHint, and clearing the unthemed entries of a
 * ThemedResourceCache through reflection. The reflective lookups run once and are remembered in
 * static fields, so later calls reuse the found Class and Field or return early when a lookup
 * failed.
 */
package d.b;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.TooltipCompat;
import androidx.appcompat.widget.WithHint;

import java.lang.reflect.Field;

public final class a {

    public static Class<?> c;
    public static Field e;
    public static Field a;
    public static Field g;
    public static boolean d_4;
    public static boolean f;
    public static boolean b;
    public static boolean h;

    public static void c(View view, CharSequence tooltipText) {
        // API 26 and later set the tooltip natively; older versions go through TooltipCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipCompat.setTooltipText(view, tooltipText);
        }

    }

    public static InputConnection b(InputConnection inputConnection, EditorInfo editorInfo, View currentView) {
        // Fills hintText only when it is unset, taking it from the nearest WithHint ancestor. The walk
        // ends at the first parent that is not a View.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Starts at currentView's parent, so currentView itself is never checked as a hint
            // provider.
            for(View view = currentView; view.getParent() instanceof View; view = (View)view.getParent()) {
                if (view.getParent() instanceof WithHint) {
                    WithHint provider = (WithHint)view.getParent();
                    editorInfo.hintText = provider.getHint();
                    break;
                }
            }
        }

        // Returned unchanged, so callers can pass their own connection straight through this call.
        return inputConnection;
    }

    public static void a(Object themedResourceCache) {
        // d_4 marks that the class lookup was tried, so a missing class is looked up and logged
        // only once and c stays null afterwards.
        if (!d_4) {
            try {
                c = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException ex) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", ex);
            }

            d_4 = true;
        }

        Class<?> cacheClass = c;
        if (cacheClass == null) {
            return;
        }

        // f plays the same role for the field lookup; setAccessible lets get read the field even
        // when it is not public.
        if (!f) {
            try {
                e = cacheClass.getDeclaredField("mUnthemedEntries");
                e.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", ex);
            }

            f = true;
        }

        Field unthemedEntriesField = e;
        if (unthemedEntriesField == null) {
            return;
        }

        LongSparseArray unthemedEntries = null;

        try {
            unthemedEntries = (LongSparseArray) unthemedEntriesField.get(themedResourceCache);
        } catch (IllegalAccessException ex) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", ex);
        }

        // Clearing empties the cached unthemed entries in place; a failed read leaves the local
        // null and nothing is cleared.
        if (unthemedEntries != null) {
            unthemedEntries.clear();
        }
    }
}
