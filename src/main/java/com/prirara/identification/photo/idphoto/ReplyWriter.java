/*
 * Handles the operator with type code K. It looks up the DEVICE_CMYK color space from the context
 * resources, makes it the stroking color space, and then defers to the parent write.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.List;

public class ReplyWriter extends OperatorWriter {

    @Override
    public void write(Operator operator, List<CosBase> text) throws IOException {
        PdfColorSpace colorSpace = context.getResources().getColorSpace(CosName.DEVICE_CMYK);
        context.getGraphicsState().setStrokingColorSpace(colorSpace);
        super.write(operator, text);
    }

    @Override
    public String getTypeCode() {
        return "K";
    }
}
