/*
 * Chooses a Leanback Presenter for an item by the item's exact runtime class. A presenter
 * registered for the item class through addInstancePresenter wins first. Otherwise the class's map
 * from presenter class to presenter is used: a single entry is returned directly, and for a
 * ListRow the map is searched by the row adapter's own presenter class or its nearest superclass.
 * Each registered presenter is also kept once in a list.
 */
package app.base;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ListRow;

import java.util.ArrayList;
import java.util.Objects;

public class PresenterSelector extends androidx.leanback.widget.PresenterSelector {


    /**
     * Each distinct presenter added by either method, in order of first registration.
     */
    private final ArrayList<Presenter> presenters = new ArrayList();

    /**
     * Maps an item class to a map from presenter class to presenter.
     */
    private final androidx.collection.ArrayMap classPresenters = new androidx.collection.ArrayMap();

    /**
     * Maps an item class to one presenter; checked before classPresenters.
     */
    private final androidx.collection.ArrayMap instancePresenters = new androidx.collection.ArrayMap();

    public Presenter getPresenter(Object item) {
        // Lookup uses the exact class only, so a subclass of a registered item class finds nothing
        // and fails below.
        Class objClass = item.getClass();
        Presenter presenter = (Presenter) instancePresenters.getOrDefault(objClass, null);
        if (presenter != null) {
            return presenter;
        }

        androidx.collection.ArrayMap presenterMap = (androidx.collection.ArrayMap) classPresenters.getOrDefault(objClass, null);
        if (presenterMap != null) {
            if (presenterMap.size() == 1) {
                return (Presenter) presenterMap.valueAt(0);
            }
            if (presenterMap.size() > 1) {
                if (item instanceof ListRow) {
                    ListRow bitem = (ListRow) item;
                    // Example: the adapter's presenter has class C extending B, and the map holds
                    // B and D. The loop tries C, then B, and returns B's entry. If the superclass
                    // chain runs out to null with no match, presenter stays null and
                    // requireNonNull throws.
                    Class<?> newPresenterClass = bitem.getAdapter().getPresenter(bitem).getClass();
                    do {
                        presenter = (Presenter) presenterMap.getOrDefault(newPresenterClass, null);
                        newPresenterClass = newPresenterClass.getSuperclass();
                    } while (presenter == null && newPresenterClass != null);
                } else {
                    throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
                }
            }
        }
        // Also reached when no map is registered for the item class, which throws
        // NullPointerException.
        return Objects.requireNonNull(presenter,"presenter == null, please add presenter to PresenterSelector");
    }

    public void addClassPresenter(Class<?> itemClass, Presenter presenter, Class<?> presenterClass) {
        androidx.collection.ArrayMap presenterMap = (androidx.collection.ArrayMap) classPresenters.getOrDefault(itemClass, null);
        if (presenterMap == null) {
            presenterMap = new androidx.collection.ArrayMap();
        }
        // A second call with the same presenterClass replaces the earlier presenter for that item
        // class.
        presenterMap.put(presenterClass, presenter);
        classPresenters.put(itemClass, presenterMap);

        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public void addInstancePresenter(Class<?> itemClass, Presenter presenter) {
        // Replaces any earlier instance presenter for the class; the old one stays in presenters.
        instancePresenters.put(itemClass, presenter);
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }
}
