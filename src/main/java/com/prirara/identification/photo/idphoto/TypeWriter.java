/*
 * Handles the operator named b* by writing the same operands to the layer twice, first under h and
 * then under B*.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.List;

public final class TypeWriter extends BaseLayerHandler {
    @Override
    public void write(Operator operator, List<CosBase> operands) throws IOException {
        layer.write("h", operands);
        layer.write("B*", operands);
    }

    @Override
    public String getName() {
        return "b*";
    }
}
