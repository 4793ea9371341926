/*
 * Makes a Java object's overloaded method callable from a template. exec asks the MethodSelector
 * to pick a method for the argument list and the wrapper, then calls it on the stored object.
 * Indexed access goes through exec as well, with the index as the single argument, and size always
 * throws.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.template.SimpleNumber;
import freemarker.template.TemplateModelException;

import java.util.Collections;
import java.util.List;

public class BeanMethodModel implements ExecutableModel, IndexedModel
{
    public final Object object;
    public final MethodSelector methodSelector;
    public final freemarker.ext.beans.u2bd wrapper;

    public BeanMethodModel(Object object, MethodSelector methodSelector, freemarker.ext.beans.u2bd objectWrapper)
    {
        this.object = object;
        this.methodSelector = methodSelector;
        this.wrapper = objectWrapper;
    }

    @Override
    public Object exec(List arguments) throws TemplateModelException
    {
        SelectedMethod selected = methodSelector.select(arguments, wrapper);
        try {
            return selected.invoke(wrapper, object);
        } catch(Exception e) {
            // A TemplateModelException is rethrown as it is. Any other exception is wrapped
            // together with the target object and the selected member, so the message names the
            // method that failed.
            if (e instanceof TemplateModelException)
            {
                throw (TemplateModelException) e;
            }
            throw MethodExceptions.newInvocationException(object, selected.getMember(), e);
        }
    }

    @Override
    public TemplateValue get(int i) throws TemplateModelException
    {
        // For example, get(3) calls the method with one SimpleNumber 3 and casts the result to
        // TemplateValue; a result of any other type throws ClassCastException.
        return (TemplateValue) exec(Collections.singletonList(new SimpleNumber(new Integer(i))));
    }

    @Override
    public int size() throws TemplateModelException
    {
        throw new TemplateModelException("?size is unsupported for " + getClass().getName());
    }
}
