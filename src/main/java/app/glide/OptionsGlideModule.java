/*
 * Adds a no-op applyOptions hook for GlideBuilder settings and reports manifest parsing as enabled
 * unless overridden.
 */
package app.glide;

import android.content.Context;

public abstract class OptionsGlideModule extends BaseGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
    }
}
