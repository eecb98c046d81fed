/*
 * Tracks whether a pooled object has been released, so code can call throwIfReleased and fail with
 * IllegalStateException after release. Instances come only from create, since the constructor is
 * private, and setInUse is package-private, so only code in app.pool can flip the flag.
 */
package app.pool;

public abstract class StateVerifier {

    public static StateVerifier create() {
        return new StateVerifier.DefaultStateVerifier();
    }

    public abstract void throwIfReleased();

    abstract void setInUse(boolean isInUse);

    private static class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile so a flag set on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean isReleased;

        DefaultStateVerifier() {
        }

        public void setInUse(boolean isInUse) {
            // true here means released: the pool passes true on release and false on acquire.
            this.isReleased = isInUse;
        }

        public void throwIfReleased() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    private StateVerifier() {
    }
}
