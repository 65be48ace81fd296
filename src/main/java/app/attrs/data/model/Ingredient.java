/*
 * Holds one ingredient entry, a name and two string values, read from JSON through Gson. Its
 * equals, hashCode and toString work by value and walk the fields in the order value1, name,
 * value2.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Ingredient implements Serializable {

    @SerializedName("value1")
    public String value1;

    @SerializedName("name")
    public String name;

    @SerializedName("value2")
    public String value2;

    /**
     * Gson builds instances through this constructor, so keys missing from the JSON leave empty
     * strings rather than null.
     */
    public Ingredient() {
        this.value1 = "";
        this.name = "";
        this.value2 = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Ingredient) {
                Ingredient ingredient = (Ingredient) o;
                // Null-safe comparison through Intrinsics.areEqual, so two null fields count as
                // equal instead of throwing.
                if (Intrinsics.areEqual(this.value1, ingredient.value1) && Intrinsics.areEqual(this.name, ingredient.name) && Intrinsics.areEqual(this.value2, ingredient.value2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value1 = this.value1;
        int value2Hash = 0;
        // A 31-based fold with null as 0, in the same order as equals so equal objects get equal
        // hashes; fields "a", "", "" give 3007, then 93217, then 93217.
        int value1Hash = (value1 != null ? value1.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (value1Hash + (name != null ? name.hashCode() : 0)) * 31;
        String value2 = this.value2;
        if (value2 != null) {
            value2Hash = value2.hashCode();
        }
        return nameHash + value2Hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Ingredient(value1=");
        builder.append(this.value1);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", value2=");
        return builder.append(this.value2).append(")").toString();
    }
}
