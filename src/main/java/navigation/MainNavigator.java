package navigation;

import android.net.Uri;

/**
 * Host of the tab fragments (MainActivity, HistoryCollectionActivity): a fragment tells it to show ("uriShowTitle")
 * or hide ("uriHideTitle") the title bar. The fragments call it under three names.
 */
public interface MainNavigator {
    void onFragmentInteraction(Uri uri);

    default void handleUri(Uri uri) {
        onFragmentInteraction(uri);
    }

    default void onUriChanged(Uri uri) {
        onFragmentInteraction(uri);
    }
}
