package app.provider.modern;

import app.provider.BaseProvider;

/** The provider for SDK 24 and later, or when the version cannot be read. */
public class ModernProvider extends BaseProvider {
}
