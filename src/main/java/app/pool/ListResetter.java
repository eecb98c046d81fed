/*
 * Empties a returned list before it goes back into the pool, so the next acquire gets an empty
 * list.
 */
package app.pool;

import java.util.List;

class ListResetter implements Pools.Resetter {

    @Override
    public void reset(Object object1) {
        ((List) object1).clear();
    }
}
