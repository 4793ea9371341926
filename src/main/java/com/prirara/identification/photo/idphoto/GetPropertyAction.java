/*
 * Reads one system property inside a PrivilegedAction, so it can be passed to
 * AccessController.doPrivileged. run returns null when the property is unset.
 */
package com.prirara.identification.photo.idphoto;

import java.security.PrivilegedAction;

public final class GetPropertyAction implements PrivilegedAction {
    public final String propertyName;

    public GetPropertyAction(String str) {
        this.propertyName = str;
    }

    @Override
    public Object run() {
        return System.getProperty(this.propertyName);
    }
}
