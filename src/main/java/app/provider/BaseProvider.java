package app.provider;

/** What ProviderFactory.createProvider() makes. */
public class BaseProvider {
}
