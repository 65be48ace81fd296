/*
 * Parses a JSON array string into Claim objects with Gson and returns them as a mutable list in
 * array order.
 */
package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class ClaimParser {
    public final List<Claim> claimListFromString(String json) {
        Object parsed = new Gson().fromJson(json, Claim[].class);
        return ArraysKt.toMutableList((Claim[]) parsed);
    }
}
