/*
 * Makes a new empty ArrayList for the list pool when the pool has none to hand out.
 */
package app.pool;

import java.util.ArrayList;

class ArrayListFactory implements Pools.Factory {

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
