/*
 * Robolectric shadow of Resources.getIdentifier: it strips one leading '@' from the name and hands
 * the rest to the real method.
 */
package by.pelnovia.recipes;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix: on a device, getIdentifier takes "@mipmap/name" as well as "mipmap/name" (it drops a
 * leading '@'); Robolectric's resource table does not, so the app's image lookups would find
 * nothing. This shadow drops the '@' first, as the device does.
 */
@Implements(Resources.class)
public class AtNameResources extends ShadowResources {
    /**
     * Robolectric injects the Resources instance that is being shadowed.
     */
    @RealObject Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // The Direct reflector calls the real getIdentifier rather than this shadow, so the call
        // does not recurse. For example, "@mipmap/icon" is looked up as "mipmap/icon".
        return reflector(ResourcesReflector.class, resources)
                .getIdentifier(name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
