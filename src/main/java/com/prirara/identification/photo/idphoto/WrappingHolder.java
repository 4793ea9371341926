package com.prirara.identification.photo.idphoto;

/**
 * A template value that also hands back the object it wraps.
 */
public interface WrappingHolder
        extends TemplateValue {
    /**
     * 返回被包装对象
     *
     * @return the object being wrapped.
     */
    Object getWrappedObject();
}
