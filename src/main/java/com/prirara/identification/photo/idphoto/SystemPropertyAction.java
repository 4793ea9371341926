/*
 * PrivilegedAction that reads one named system property when run, returning null when the property
 * is unset.
 */
package com.prirara.identification.photo.idphoto;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction
{
    public final String propertyName;

    public SystemPropertyAction(String propertyName)
    {
        this.propertyName = propertyName;
    }

    @Override
    public Object run()
    {
        return System.getProperty(propertyName, null);
    }
}
