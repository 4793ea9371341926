/*
 * Resolves every input to no holder: resolve is final and returns null, so subclasses cannot
 * change it.
 */
package com.prirara.identification.photo.idphoto;

public abstract class AbstractNullResolver implements CertificateHolderResolver {
    @Override
    public final CertificateHolder resolve(CompressionMethods compressionmethods) {
        return null;
    }
}
