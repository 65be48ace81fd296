/*
 * Holds a title and text pair read from JSON through Gson, compared, hashed and printed by value
 * over both fields.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Claim implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    /**
     * Gson creates instances through this constructor, so a key it does not find leaves an empty
     * string here.
     */
    public Claim() {
        this.title = "";
        this.text = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Claim) {
                Claim claim = (Claim) o;
                if (Intrinsics.areEqual(this.title, claim.title) && Intrinsics.areEqual(this.text, claim.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int textHash = 0;
        // The title hash is weighted by 31 before the text hash is added, and null counts as 0;
        // title "a" (hash 97) with empty text gives 3007.
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String text = this.text;
        if (text != null) {
            textHash = text.hashCode();
        }
        return titleHash + textHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Claim(title=");
        builder.append(this.title);
        builder.append(", text=");
        return builder.append(this.text).append(")").toString();
    }
}
