package app.base;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.r_2;

import java.util.ArrayList;
import java.util.Objects;

public class PresenterSelector extends android.support.v4.media.a_2 {


    private final ArrayList<B_2> presenters = new ArrayList();

    private final o.a_2 classPresenters = new o.a_2();

    private final o.a_2 instancePresenters = new o.a_2();

    public B_2 g(Object item) {
        Class objClass = item.getClass();
        B_2 presenter = (B_2) instancePresenters.getOrDefault(objClass, null);
        if (presenter != null) {
            return presenter;
        }

        o.a_2 presenterMap = (o.a_2) classPresenters.getOrDefault(objClass, null);
        if (presenterMap != null) {
            if (presenterMap.size() == 1) {
                return (B_2) presenterMap.l(0);
            }
            if (presenterMap.size() > 1) {
                if (item instanceof r_2) {
                    r_2 bitem = (r_2) item;
                    Class<?> newPresenterClass = bitem.b().b(bitem).getClass();
                    do {
                        presenter = (B_2) presenterMap.getOrDefault(newPresenterClass, null);
                        newPresenterClass = newPresenterClass.getSuperclass();
                    } while (presenter == null && newPresenterClass != null);
                } else {
                    throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
                }
            }
        }
        return Objects.requireNonNull(presenter,"presenter == null, please add presenter to PresenterSelector");
    }

    public void addClassPresenter(Class<?> itemClass, B_2 presenter, Class<?> presenterClass) {
        o.a_2 presenterMap = (o.a_2) classPresenters.getOrDefault(itemClass, null);
        if (presenterMap == null) {
            presenterMap = new o.a_2();
        }
        presenterMap.put(presenterClass, presenter);
        classPresenters.put(itemClass, presenterMap);

        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public void addInstancePresenter(Class<?> itemClass, B_2 presenter) {
        instancePresenters.put(itemClass, presenter);
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }
}
