/*
 * Represents a #transform directive in a template tree: a target expression plus a map of named
 * parameter expressions, with nested content held by the parent class. accept resolves the target
 * through the Environment, builds a context map from parameter names to computed values, and hands
 * it with the nested content back to the Environment. dump rebuilds source text. The positional
 * getters expose index 0 as the target, followed by alternating name and value slots, using the
 * same cached entry list as dump.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.core.Environment;
import freemarker.core.UnexpectedTypeException;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TransformElement extends TemplateItem {

    public freemarker.core.u2071u2071 expression;
    public Map parameters;
    /**
     * Softly cached list form of parameters. It may be reclaimed under memory pressure and is then
     * rebuilt by getEntries; volatile publishes the new reference to other threads, and transient
     * keeps it out of serialization.
     */
    public transient volatile SoftReference entriesCache;


    public static Class class$freemarker$template$TemplateTransformModel;


    public TransformElement(freemarker.core.u2071u2071 expression, Map parameters, TemplateItem parent) {
        this.expression = expression;
        this.parameters = parameters;
       setParent(parent);
    }

    public final List getEntries() {
        if (entriesCache != null) {
            // The referent is read once into a local, so a collection between the check and the
            // return cannot turn the result into null.
            List entries = (List) entriesCache.get();
            if (entries != null) {
                return entries;
            }
        }
        List entries = MapEntries.toList(parameters);
        entriesCache = new SoftReference(entries);
        return entries;
    }

    @Override
    public String dump(boolean canonical) {
        StringBuffer sb = new StringBuffer();
        // The canonical form wraps the tag in angle brackets and adds the nested text and a
        // closing tag, as in <#transform t x=y>...</#transform>. Otherwise only the header text,
        // without brackets, is produced.
        if (canonical) {
            sb.append('<');
        }
        sb.append(getSymbol());
        sb.append(' ');
        sb.append(expression);
        if (parameters != null) {
            Iterator it = getEntries().iterator();
            while (it.hasNext()) {
                Map.Entry ent = (Map.Entry) it.next();
               sb.append(' ');
                sb.append(ent.getKey());
                sb.append('=');
                freemarker.core.u2bbu2d1.老子吃火锅你吃火锅底料(sb, (freemarker.core.u2071u2071) ent.getValue());
            }
        }
        if (canonical) {
            sb.append(">");
            if(getNested() != null) {
              sb.append(getNested().getCanonical());
            }
            sb.append("</");
            sb.append(getSymbol());
            sb.append('>');
        }
        return sb.toString();
    }

    @Override
    public String getSymbol() {
        return "#transform";
    }

    @Override
    public boolean isRepeating() {
        return false;
    }

    @Override
    public void accept(Environment env) throws TemplateException, IOException {
        TransformModel model = env.ʾˑ(expression);
        // model is already typed TransformModel, so this test fails only for null, which leads to
        // the UnexpectedTypeException in the else branch.
        if (model instanceof TransformModel) {
            // With no parameters, the shared empty map is passed instead of a new HashMap.
            Map context = Constants.EMPTY_MAP;
            if (parameters != null && !parameters.isEmpty()) {
                context = new HashMap();
                Iterator it = parameters.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry ent = (Map.Entry) it.next();
                    // Keys are cast to String, and each value expression is replaced by the result
                    // of its ˊˊ(env) call.
                    context.put((String) ent.getKey(), ((freemarker.core.u2071u2071) ent.getValue()).ˊˊ(env));
                }
            }
            env.ˆˉ(getNested(), (TransformModel) model, context);
        } else {
            // The class literal is loaded once through class$ and cached in the static field for
            // later errors.
            throw new UnexpectedTypeException(expression, expression.ˊˊ(env), "transform", new Class[] { class$freemarker$template$TemplateTransformModel == null ? (class$freemarker$template$TemplateTransformModel = class$("freemarker.template.TemplateTransformModel")) : class$freemarker$template$TemplateTransformModel }, env);
        }
    }

    @Override
    public int getParameterCount() {
        // One slot for the target, plus a name slot and a value slot for each parameter; three
        // parameters give 7.
        return 1 + (parameters != null ? (2 * parameters.size()) : 0);
    }

    @Override
    public ParamRole getParameterRole(int idx) {
        if (idx == 0) {
            return ParamRole.TARGET;
        } else {
            // After the target slot is removed, even offsets are names and odd ones are values.
            // With three parameters, idx 6 gives offset 5, a value, while idx 7 gives offset 6,
            // which is out of range and throws.
            idx--;
            if (idx < 2 * parameters.size()) {
                return (idx % 2 == 0) ? ParamRole.PARAM_NAME : ParamRole.PARAM_VALUE;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }

    @Override
    public Object getParameterValue(int idx) {
        if (idx == 0) {
            return expression;
        } else {
            if (parameters != null) {
                idx--;
                if (idx < 2 * parameters.size()) {
                    // Dividing the offset by 2 picks the entry and its parity picks the key or the
                    // value; idx 4 gives offset 3, which is the value of entry 1. Using getEntries
                    // keeps the order the same as in dump.
                    Map.Entry entry = (Map.Entry) getEntries().get(idx / 2);
                    return idx % 2 == 0 ? entry.getKey() : entry.getValue();
                }
            }
            throw new IndexOutOfBoundsException();
        }
    }


    public static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The lookup failure is rethrown as a NoClassDefFoundError with the original exception
            // as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
