/*
 * Object pools built on androidx SynchronizedPool. FactoryPool creates an instance with its
 * Factory when the pool is empty and runs a Resetter before storing a returned instance. For
 * Poolable objects it also flips the StateVerifier flag, so use after release can be detected.
 * create builds such a pool for Poolable types with a reset that does nothing, and createList
 * builds a pool of up to 20 lists that are cleared on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.List;

public final class Pools {
    /**
     * A shared do-nothing resetter, cast to any element type in create.
     */
    private static final Resetter<Object> noopResetter = new Resetter<Object>() {
        public void reset(Object object) {
        }
    };

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Factory<T> {
        T create();
    }

    /**
     * Objects whose StateVerifier the pool marks on acquire and on release.
     */
    public interface Poolable {
        StateVerifier getState();
    }

    private static final class FactoryPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Hands out a pooled instance, creating a new one when the pool is empty.
        @Override
        public T acquire() {
            // SynchronizedPool returns null when it is empty, which triggers creation.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Clears the released flag, so throwIfReleased passes while the caller holds the
            // object.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().setInUse(false);
            }
            return result;
        }

        // Resets the instance and gives it back to the pool.
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().setInUse(true);
            }
            // Reset runs before storing, so a later acquire never sees old contents.
            resetter.reset(instance);
            // SynchronizedPool returns false when it is full and the instance is not kept; it
            // throws IllegalStateException if the same instance is already in the pool.
            return pool.release(instance);
        }
    }

    public static <T extends Poolable> Pool<T> create(int poolSize, Factory<T> factory) {
        // The double cast lets the one untyped resetter serve any T.
        return new FactoryPool<>(new SynchronizedPool<T>(poolSize), factory, (Resetter<T>) (Resetter<?>) noopResetter);
    }

    public static <T> Pool<List<T>> createList() {
        // Holds at most 20 lists; a release beyond that returns false and the list is dropped.
        return new FactoryPool<>(new SynchronizedPool<List<T>>(20), new ArrayListFactory(), new ListResetter());
    }
}
