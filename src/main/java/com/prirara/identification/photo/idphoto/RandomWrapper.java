/*
 * Pairs a Payload delegate with a SecureRandom and exposes both through getters; the one-argument
 * constructor supplies a new SecureRandom. Both fields are public and mutable.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class RandomWrapper implements Payload {
    public Payload delegate;
    public SecureRandom random;

    public RandomWrapper(Payload delegate) {
        this(delegate, new SecureRandom());
    }

    public RandomWrapper(Payload delegate, SecureRandom random) {
        this.random = random;
        this.delegate = delegate;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public Payload getDelegate() {
        return delegate;
    }
}
