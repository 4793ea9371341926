/*
 * A layer handler tagged "B*" whose apply ignores operator and operands and writes one zero byte
 * to layer.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.List;

public final class BlankLayerHandler extends BaseLayerHandler
{
    @Override
    public String getTag()
    {
        return "B*";
    }

    @Override
    public void apply(Operator operator, List<CosBase> cosBases) throws IOException
    {
        layer.writeByte(0);
    }
}
