package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.contentstream.operator.MissingOperandException;

/**
 * "
 * Sets the word spacing and the character spacing, then shows the text on the next line.
 * The first operand is the word spacing, the second the character spacing, the third the string.
 */
public class ShowTextNextLineOperator extends OperatorProcessor
{   
    @Override
    public void process(Operator operator, List<CosBase> arguments) throws IOException
    {
        // Needs word spacing, character spacing and the string. Any operands after the third are
        // ignored.
        if (arguments.size() < 3)
        {
            throw new MissingOperandException(operator, arguments);
        }
        // The word and character spacing must be set before the ' operator runs, so that this
        // string is drawn with the new spacing.
        context.processOperator("Tw", arguments.subList(0, 1));
        context.processOperator("Tc", arguments.subList(1, 2));

        context.processOperator("'", arguments.subList(2, 3));
    }

    @Override
    public String getName()
    {
        return "\"";
    }
}
