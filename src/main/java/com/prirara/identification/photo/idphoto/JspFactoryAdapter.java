/*
 * Builds a key string once at class load from the name of a FreeMarker JSP factory class plus
 * "#jspAppContext", and reports JSP version 2.1. The class is resolved by name through loadClass
 * and cached in cachedClass.
 */
package com.prirara.identification.photo.idphoto;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspApplicationContext;

public class JspFactoryAdapter extends JspFactoryBase {

    public static final String jspAppContextKey;
    public static Class cachedClass;

    /**
     * Rethrows ClassNotFoundException as a NoClassDefFoundError carrying it as the cause, so a
     * missing class makes the static initializer fail.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(e));
        }
    }

    static {
        StringBuffer sb = new StringBuffer();
        Class cachedClassLocal = cachedClass;
        if (cachedClassLocal == null) {
            cachedClass = loadClass("freemarker.ext.jsp.FreeMarkerJspFactory21");
            cachedClassLocal = cachedClass;
        }
        // For example, this yields "freemarker.ext.jsp.FreeMarkerJspFactory21#jspAppContext".
        jspAppContextKey = sb.append(cachedClassLocal.getName()).append("#jspAppContext").toString();
    }

    @Override
    public String getVersion() {
        return "2.1";
    }

    public JspApplicationContext getApplicationContext(final ServletContext ctx) {
        throw null;
    }
}
