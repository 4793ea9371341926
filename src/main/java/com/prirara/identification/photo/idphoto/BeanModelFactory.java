package com.prirara.identification.photo.idphoto;

/**
 * A template model factory implementation using {@link BeanModel}.
 */
public final class BeanModelFactory implements TemplateModelFactory
{
    @Override
    public TemplateValue create(Object object, TemplateContext context)
    {
        // The context must be a freemarker.ext.beans.u2bd, or the cast throws ClassCastException.
        return new BeanModel(object, (freemarker.ext.beans.u2bd) context);
    }
}
