/*
 * Pairs the boolean passed to FlagBase's constructor with a public, reassignable Callback delegate
 * that getDelegate returns.
 */
package com.prirara.identification.photo.idphoto;

public class FlaggedHolder extends FlagBase {

    public Callback delegate;

    public FlaggedHolder(boolean expendFlow, Callback delegate) {
        super(expendFlow);
        this.delegate = delegate;
    }

    public Callback getDelegate() {
        return delegate;
    }

}
