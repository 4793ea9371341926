/*
 * Builds a PyModel by casting the object to PyObject and the context to PyWrapper; arguments of
 * any other type throw ClassCastException.
 */
package com.prirara.identification.photo.idphoto;

import org.python.core.PyObject;

public final class PyWrapperFactory implements TemplateModelFactory {
    @Override
    public TemplateValue create(Object maybePyObject, TemplateContext context) {
        return new PyModel((PyObject) maybePyObject, (PyWrapper) context);
    }
}
