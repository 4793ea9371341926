/*
 * Base for template built-ins whose override passes evaluate a String derived from the environment
 * together with the environment itself; subclasses supply evaluate.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

public abstract class StringBuiltin extends freemarker.core.u2c8 {
    @Override
    public TemplateValue ــ(Environment env)
            throws TemplateException {
        return evaluate(ᵔﹳ.ˏˏ(env), env);
    }

    public abstract TemplateValue evaluate(String value, Environment env)
            throws TemplateException;
}
