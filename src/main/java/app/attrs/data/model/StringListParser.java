/*
 * Parses a JSON array of strings with Gson and returns the elements as a mutable list in array
 * order.
 */
package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class StringListParser {
    public final List<String> stringListFromString(String json) {
        Object parsed = new Gson().fromJson(json, String[].class);
        return ArraysKt.toMutableList((String[]) parsed);
    }
}
