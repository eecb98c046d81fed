/*
 * Chooses the provider from the platform API level. It returns ModernProvider at level 24 or above
 * and also when the level is unknown, and FallbackProvider otherwise.
 */
package app.compat;

import app.platform.ProviderFactory;

import app.provider.BaseProvider;
import app.provider.FallbackProvider;

import app.provider.modern.ModernProvider;

public class CompatAnimatorProvider extends ProviderFactory {

    @Override
    public BaseProvider createProvider() {
        Integer sdkVersion = SdkVersion.value;
        return sdkVersion == null || sdkVersion >= 24
                ? new ModernProvider()
                : new FallbackProvider();
    }

    // Build.VERSION.SDK_INT read by reflection; null when it cannot be read or is not positive
    private static final class SdkVersion {
        public static final Integer value;

        static {
            Integer version;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    version = (Integer) field;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                version = null;
            }
            value = version != null && version > 0 ? version : null;
        }
    }
}
