/*
 * Wraps a single ingredient name with value equality on that name and a short Ingr(...) text form.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientName implements Serializable {

    @SerializedName("name")
    public String name;

    /**
     * Delegates with an empty name; Gson also uses this constructor when it creates instances.
     */
    public IngredientName() {
        this("");
    }

    public IngredientName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof IngredientName) || !Intrinsics.areEqual(this.name, ((IngredientName) o).name)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // The hash is the name's own hash, or 0 for null; an empty name also hashes to 0 but is
        // not equal to a null one.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Ingr(name=");
        return builder.append(this.name).append(")").toString();
    }
}
