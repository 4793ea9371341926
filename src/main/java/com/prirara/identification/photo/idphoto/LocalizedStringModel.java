/*
 * Template string model that renders itself for the locale of the FreeMarker environment now
 * processing; subclasses supply the per-locale formatting.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

import java.util.Locale;

public abstract class LocalizedStringModel implements TemplateStringModel {
    @Override
    public String getAsString() throws TemplateModelException {
        // Must run on a thread that is processing a template, where FreeMarker has set a current
        // environment.
        Environment env = Environment.getCurrentEnvironment();
        return formatForLocale(env.getLocale());
    }

    public abstract String formatForLocale(Locale locale) throws TemplateModelException;
}
