/*
 * Builds primary and secondary holders around one shared Android Context. Each create call returns
 * a new holder and nothing is cached, so repeated calls give distinct instances wrapping the same
 * context.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

public final class ContextFactory
        implements ContextPairFactory<PrimaryContextHolder, SecondaryContextHolder> {
    public Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SecondaryContextHolder createSecondary() {
        return new SecondaryContextHolder(this.context);
    }

    @Override
    public final PrimaryContextHolder createPrimary() {
        return new PrimaryContextHolder(this.context);
    }

}
