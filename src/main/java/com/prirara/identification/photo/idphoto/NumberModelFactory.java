/*
 * Wraps each object as a NumberTemplateValue; a non-Number object or a context of another type
 * raises ClassCastException.
 */
package com.prirara.identification.photo.idphoto;

public final class NumberModelFactory implements TemplateModelFactory
{
    @Override
	public TemplateValue create(final Object object, final TemplateContext ctx)
    {
        return new NumberTemplateValue((Number) object, (freemarker.ext.beans.u2bd) ctx);
    }
}
