/*
 * Deprecated interface that makes an implementer supply both Glide hooks: component registration
 * on the Registry and option setup on the GlideBuilder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {

    void registerComponents(
            Context context, com.bumptech.glide.Glide glide, Registry registry);

    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);
}
