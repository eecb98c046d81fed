package app.provider;

/** The provider for SDK versions below 24. */
public class FallbackProvider extends BaseProvider {
}
