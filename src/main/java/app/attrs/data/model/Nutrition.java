/*
 * Holds one nutrition row, a name-with-amount label and its value, mapped from the JSON keys
 * name_amount and value. Its equals, hashCode and toString work by value.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Nutrition implements Serializable {

    @SerializedName("name_amount")
    public String nameAmount;

    @SerializedName("value")
    public String value;

    /**
     * Missing keys keep these empty strings because Gson instantiates the class through this
     * constructor.
     */
    public Nutrition() {
        this.nameAmount = "";
        this.value = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Nutrition) {
                Nutrition nutrition = (Nutrition) o;
                if (Intrinsics.areEqual(this.nameAmount, nutrition.nameAmount) && Intrinsics.areEqual(this.value, nutrition.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nameAmount = this.nameAmount;
        int valueHash = 0;
        // nameAmount is weighted by 31 and value is added unweighted, with nulls as 0, so swapping
        // the two strings normally changes the hash; "a" and "" give 3007.
        int nameAmountHash = (nameAmount != null ? nameAmount.hashCode() : 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return nameAmountHash + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Nutrition(nameAmount=");
        builder.append(this.nameAmount);
        builder.append(", value=");
        return builder.append(this.value).append(")").toString();
    }
}
