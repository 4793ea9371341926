package com.prirara.identification.photo.idphoto;

/**
 * Checks whether a value put into the Log4j MDC is visible through the SLF4J MDC,
 * i.e. whether Log4j MDC calls are bridged to SLF4J.
 */
public class MdcBridgeProbe {

    public static final String testerClassName;
    public static Class testerClass;

    static {
        // testerClass is still null during class initialisation, so the class is always loaded
        // here; if it is absent, MdcBridgeProbe itself fails to initialise.
        Class<?> cached = testerClass;
        if (cached == null) {
            testerClass = loadClass("freemarker.log._Log4jOverSLF4JTester");
        }
        testerClassName = testerClass.getName();
    }

    public static final boolean isSlf4jMdcBridged() {
        // get returns non-null only if the put reached the SLF4J MDC. The key is removed on both
        // the normal and the exception path, so the probe leaves nothing behind in the MDC.
        org.apache.log4j.MDC.put(testerClassName, "");
        boolean bridged;
        try {
            bridged = org.slf4j.MDC.get(testerClassName) != null;
        } catch (Throwable th) {
            org.apache.log4j.MDC.remove(testerClassName);
            throw th;
        }
        org.apache.log4j.MDC.remove(testerClassName);
        return bridged;
    }

    public static Class loadClass(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error so callers need not handle a checked exception; the original
            // exception is kept as the cause.
            throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(e));
        }
    }

}
