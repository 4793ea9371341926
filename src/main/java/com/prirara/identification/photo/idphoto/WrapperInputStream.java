/*
 * Abstract InputStream base that keeps the wrapped stream and an int limit for its subclasses.
 * setEnabled forwards the flag only when the wrapped stream is a FlagStream, and otherwise does
 * nothing.
 */
package com.prirara.identification.photo.idphoto;

import java.io.InputStream;

public abstract class WrapperInputStream extends InputStream {

    public final InputStream wrapped;
    public int limit;

    public WrapperInputStream(InputStream wrapped, int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setEnabled(boolean enabled) {
        if(wrapped instanceof FlagStream) {
            ((FlagStream) wrapped).setEnabled(enabled);
        }
    }
}
