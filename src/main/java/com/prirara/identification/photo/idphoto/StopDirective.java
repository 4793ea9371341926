/*
 * Template element for #stop. Processing it always throws StopException, carrying the expression's
 * result when an expression is present. It reports one parameter, the expression in role MESSAGE,
 * and has no nested content. canonical rebuilds the tag text.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.core.Environment;
import freemarker.core.StopException;
import freemarker.template.TemplateException;

/**
 * A <code>#stop</code> directive
 */
public final class StopDirective extends DirectiveElement {
    /**
     * May be null for a bare #stop, which then throws StopException without a message.
     */
    public freemarker.core.u2071u2071 expression;
    
    public StopDirective(freemarker.core.u2071u2071 expression) {
        this.expression = expression;        
    }
    
    @Override
    public String canonical(boolean closingTag) {
        // With closingTag true the output is wrapped as <#stop .../>. With false it is just #stop
        // followed by the expression's ᐧ() result.
        StringBuffer buf = new StringBuffer();
        if (closingTag)
            buf.append('<');
        buf.append(getNodeName());
        if (expression != null) {
            buf.append(' ');
            buf.append(expression.ᐧ());
        }
        if (closingTag) buf.append("/>");
        return buf.toString();            
    }
    
    
    public void process(Environment env) 
        throws TemplateException 
    {
        if (expression == null) throw new StopException(env);
        throw new StopException(env, expression.ˏˏ(env));
    }

   @Override
    public String getNodeName() {
        return "#stop";
    }

    @Override
    public int getParameterCount() {
        // Always 1, even when expression is null; getParameterValue(0) then returns null.
        return 1;
    }

    @Override
    public Object getParameterValue(int idx) {
        switch (idx) {
        case 0: return expression;
        default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public ParameterRole getParameterRole(int idx) {
        switch (idx) {
        case 0: return ParameterRole.MESSAGE;
        default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean hasNestedContent() {
        return false;
    }
}
