/*
 * Handles the PDF content-stream operator "ri". It reads the first operand as a rendering intent
 * name and stores the matching intent in the current graphics state.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.contentstream.operator.MissingOperandException;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingIntent;

/**
 * ri Set color rendering intent
 *
 */
public class SetRenderingIntentOperator extends OperatorProcessor
{
    @Override
    public void process(Operator operator, List<COSBase> operands) throws IOException
    {
        if (operands.isEmpty())
        {
            throw new MissingOperandException(operator, operands);
        }
        COSBase base = operands.get(0);
        // An operand that is not a name is silently ignored; only an empty operand list raises an
        // error.
        if (!(base instanceof COSName))
        {
            return;
        }
        COSName intent = (COSName)base;
        context.getGraphicsState().setRenderingIntent(RenderingIntent.fromString(intent.getName()));
    }

    @Override
    public String getName()
    {
        return "ri";
    }
}
