package app.platform;

import app.provider.BaseProvider;

/** Makes the provider for this platform; CompatAnimatorProvider chooses by SDK version. */
public abstract class ProviderFactory {
    public abstract BaseProvider createProvider();
}
