package app.pool;

import android.util.Log;

import java.util.List;

public final class Pools {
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

    public interface Poolable {
        StateVerifier getState();
    }

    private static final class FactoryPool<T> implements F.c_2<T> {
        private final F.c_2<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(F.c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Hands out a pooled instance, creating a new one when the pool is empty.
        @Override
        public T b() {
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((Poolable) result).getState().setInUse(false);
            }
            return result;
        }

        // Resets the instance and gives it back to the pool.
        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().setInUse(true);
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public static <T extends Poolable> F.c_2<T> create(int poolSize, Factory<T> factory) {
        return new FactoryPool<>(new F.e_2<T>(poolSize), factory, (Resetter<T>) noopResetter);
    }

    public static <T> F.c_2<List<T>> createList() {
        return new FactoryPool<>(new F.e_2<List<T>>(20), new ArrayListFactory(), new ListResetter());
    }
}
