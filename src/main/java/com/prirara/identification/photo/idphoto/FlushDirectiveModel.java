/*
 * Template node for a flush directive: a leaf with no children that, when processed, flushes the
 * environment's output writer so text produced so far is pushed out.
 */
package com.prirara.identification.photo.idphoto;

import freemarker.core.Environment;

import java.io.IOException;

public final class FlushDirectiveModel extends TemplateElementBase
{

    public FlushDirectiveModel()
    {
    }

    /**
     * With the flag set this gives the tag form "<#flush/>"; otherwise it gives just "#flush".
     */
    @Override
    public String getCanonicalForm(boolean flag)
    {
        return flag ? (new StringBuffer()).append("<").append(getNodeName()).append("/>").toString() : getNodeName();
    }

    /**
     * There are no children, so every index is out of range.
     */
    @Override
    public TemplateParameterRole getChildNode(int i)
    {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getChildCount()
    {
        return 0;
    }

    @Override
    public Object getChildValue(int i)
    {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public String getNodeName()
    {
        return "#flush";
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public void process(Environment environment)
        throws IOException
    {
        environment.getOut().flush();
    }
}
