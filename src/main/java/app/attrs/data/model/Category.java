/*
 * Holds one category record read from JSON through Gson, with each field bound to the key named in
 * its SerializedName annotation. The no-argument constructor fills defaults, and equals, hashCode
 * and toString all work by value over the four fields in the same order.
 */
package app.attrs.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Category implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("icon")
    public String icon;

    /**
     * Gson builds instances through this no-argument constructor before filling fields, so a key
     * absent from the JSON keeps id -1 and empty strings.
     */
    public Category() {
        this.id = -1;
        this.name = "";
        this.image = "";
        this.icon = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Category) {
                Category category = (Category) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
                // String.equals, so this check never throws on a null field.
                if (this.id == category.id && Intrinsics.areEqual(this.name, category.name) && Intrinsics.areEqual(this.image, category.image) && Intrinsics.areEqual(this.icon, category.icon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31, null counting as 0; for id 2 and three empty strings
        // the steps give 62, 1922 and 59582.
        int idHash = this.id * 31;
        String name = this.name;
        int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
        String image = this.image;
        int imageHash = (nameHash + (image != null ? image.hashCode() : 0)) * 31;
        String icon = this.icon;
        return imageHash + (icon != null ? icon.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Category(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", icon=");
        return builder.append(this.icon).append(")").toString();
    }
}
