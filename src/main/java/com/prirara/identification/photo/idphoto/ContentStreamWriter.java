/*
 * Writes content-stream tokens to the given stream. Operands are each followed by a space, and
 * operators by a newline. Arrays and dictionaries are written recursively through writeObject. The
 * inline-image operator "BI" is expanded into its parameter dictionary, the "ID" marker, the raw
 * image bytes and "EI". Every public method funnels into writeObject, which throws IOException for
 * any unsupported type.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class ContentStreamWriter {

    public final OutputStream out;

    /**
     * These hold the ASCII space and line-feed bytes used as token separators.
     */
    public static final byte[] SPACE = {32};
    public static final byte[] NEWLINE = {10};

    public ContentStreamWriter(OutputStream out) {
        this.out = out;
    }

    public void writeList(List<?> list) throws IOException {
        for (Object next : list) {
            writeObject(next);
        }
    }

    // Writes the given tokens followed by a line break
    public void writeLine(Object... objects) throws IOException {
        for (Object next : objects) {
            writeObject(next);
        }
        // This line break comes in addition to the separator each token already writes.
        out.write("\n".getBytes(CosCharsets.LINE_CHARSET));
    }

    public void writeOperand(CosBase name) throws IOException {
        writeObject(name);
    }

    public final void writeObject(Object next) throws IOException {
        // The checks run in order and the first match wins, so CosInteger is tested before
        // CosNumber.
        if (next instanceof TextValue) {
            CosWriter.writeValue((TextValue) next, out);
            out.write(SPACE);
        } else if (next instanceof CosString) {
            ((CosString) next).writeTo(out);
            out.write(SPACE);
        } else if (next instanceof CosInteger) {
            ((CosInteger) next).writeTo(out);
            out.write(SPACE);
        } else if (next instanceof CosNumber) {
            ((CosNumber) next).writeTo(out);
            out.write(SPACE);
        } else if (next instanceof CosName) {
            ((CosName) next).writeTo(out);
            out.write(SPACE);
        }else if (next instanceof ConfigStore2) {
            ConfigStore2 cosArray = (ConfigStore2) next;
            out.write(CosWriter.ARRAY_START);
            // Each element writes its own trailing space and then gets another one here. For
            // example, an array of the integers 1 and 2 comes out as "[1  2  ]".
            for (int j = 0; j < cosArray.size(); j++) {
                CosBase cosItem = cosArray.get(j);
                writeObject(cosItem);
                out.write(SPACE);
            }
            out.write(CosWriter.ARRAY_END);
        } else if (next instanceof CosDictionary) {
            CosDictionary cosDict = (CosDictionary) next;
            out.write(CosWriter.DICT_START);
            for (Map.Entry<CosName, CosBase> entry : cosDict.entrySet()) {
                // An entry with a null value is skipped together with its key.
                if (entry.getValue() != null) {
                    writeObject(entry.getKey());
                    out.write(SPACE);
                    writeObject(entry.getValue());
                    out.write(SPACE);
                }
            }
            out.write(CosWriter.DICT_END);
            out.write(SPACE);
        } else if (next instanceof Operator) {
            Operator op = (Operator) next;
            // Inline image: each parameter key and value goes on its own line, then "ID", the raw
            // image bytes, and "EI", each followed by a newline.
            if (op.getName().equals("BI")) {
                out.write("BI".getBytes(CosCharsets.ASCII));
                CosDictionary dictionary = op.getImageParams();
                for (CosName key : dictionary.keySet()) {
                    CosBase value = dictionary.get(key);
                    key.writeTo(out);
                    out.write(SPACE);
                    writeObject(value);
                    out.write(NEWLINE);
                }
                out.write("ID".getBytes(CosCharsets.ASCII));
                out.write(NEWLINE);
                out.write(op.getImageData()); // write the image data
                out.write(NEWLINE);
                out.write("EI".getBytes(CosCharsets.ASCII));
                out.write(NEWLINE);
            } else {
                out.write(op.getName().getBytes(CosCharsets.ASCII));
                out.write(NEWLINE);
            }
        } else {
            // The message includes the object's string form, to identify the rejected token.
            throw new IOException("Error:Unknown type in content stream:" + next);
        }
    }

    public void writeInlineImage(Operator operator) throws IOException {
        writeObject(operator);
    }
}
