package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public abstract class ReleasableGuard {

    /**
     * Compile-time switch: with DEBUG false, create always returns a FlagGuard.
     */
    public static final boolean DEBUG = false;

    /**
     * Create a new instance.
     */
    @NonNull
    public static ReleasableGuard create() {
        if (DEBUG) {
            return new TracingGuard();
        } else {
            return new FlagGuard();
        }
    }

    public ReleasableGuard() {
    }

    /**
     * Set the released flag.
     *
     * @param value The value of the flag.
     */
    public abstract void setReleased(boolean value);

    /**
     * Assert whether the resource has been released or not.
     *
     * @throws IllegalStateException if the resource has already been released.
     */
    public abstract void assertNotReleased();

    /**
     * The flag-only state guard implementation.
     */
    public static class FlagGuard
            extends ReleasableGuard {

        /**
         * Volatile, so a release on one thread is seen by assertNotReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean value) {
            this.released = value;
        }

        @Override
        public void assertNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

    }

    /**
     * The tracing state guard implementation.
     */
    public static class TracingGuard
            extends ReleasableGuard {

        /**
         * Holds the trace captured at release, so a later assertNotReleased failure carries as its
         * cause the point where the release happened.
         */
        public volatile RuntimeException releaseTrace;

        @Override
        public void setReleased(boolean value) {
            // Passing false clears the trace, so the resource counts as live again.
            if (value) {
                this.releaseTrace = new RuntimeException("Released");
            } else {
                this.releaseTrace = null;
            }
        }

        @Override
        public void assertNotReleased() {
            if (this.releaseTrace != null) {
                throw new IllegalStateException("Already released", this.releaseTrace);
            }
        }

    }

}
