/*
 * Reads a PDF cross-reference stream and registers each entry with the XrefTrailerResolver. The
 * constructor wraps the stream data in the parser's input, and parse then takes field widths from
 * /W and object-number ranges from /Index, or from 0 to /Size when /Index is absent. parse reads
 * fixed-size rows in order and hands them to the resolver by type: type 1 gives a byte offset and
 * generation, type 2 gives a negated object-stream number. Types 0 and unknown types are skipped.
 * parse must be called once after construction.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.pdfbox.pdfparser.XrefTrailerResolver;

/**
 * This class will parse a XRefStream and register its entries with the trailer resolver.
 *
 */
public class XrefStreamParser extends BaseParser
{
    public final CosDirectObject streamDictionary;
    public final XrefTrailerResolver xrefResolver;

    /**
     * Constructor.
     *
     * @param dictionary The xref stream.
     * @param document The document.
     * @param resolver the XRef trailer resolver
     *
     * @throws IOException If an IO error occurs while reading the stream.
     */
    public XrefStreamParser(CosDirectObject dictionary, PdfDocument document, XrefTrailerResolver resolver)
            throws IOException
    {
        super(new InputBuffer(dictionary.getStreamData()));
        this.streamDictionary = dictionary;
        this.document = document;
        this.xrefResolver = resolver;
    }

    /**
     * This will parse the stream.
     *
     * @throws IOException If an error occurs while parsing the stream.
     */
    public void parse() throws IOException
    {
        CosBase base = streamDictionary.getDictionaryObject(CosName.W_ARRAY);
        if (!(base instanceof CosArray))
        {
            throw new IOException("/W array is missing in Xref stream");
        }
        CosArray xrefFormat = (CosArray) base;
        base = streamDictionary.getDictionaryObject(CosName.INDEX);
        CosArray indexArray;
        if (base instanceof CosArray)
        {
            indexArray = (CosArray) base;
        }
        else
        {
            // Without /Index the stream covers objects 0 up to Size-1; for example, Size 5 gives
            // the single range (0, 5). A missing /Size gives a count of 0, which is dropped below,
            // so no rows are read.
            indexArray = new CosArray();
            indexArray.add(CosInteger.ZERO);
            indexArray.add(CosInteger.valueOf(streamDictionary.getLong(CosName.SIZE, 0)));
        }
        List<long[]> objRanges = new ArrayList<long[]>();
        // the /Index array holds pairs of first object number and entry count
        Iterator<CosBase> indexIter = indexArray.iterator();
        while (indexIter.hasNext())
        {
            base = indexIter.next();
            if (!(base instanceof CosInteger))
            {
                throw new IOException("Xref stream must have integer in /Index array");
            }
            long objID = ((CosInteger) base).longValue();
            // An odd-length /Index leaves its last number unpaired, and that number is ignored.
            if (!indexIter.hasNext())
            {
                break;
            }
            base = indexIter.next();
            if (!(base instanceof CosInteger))
            {
                throw new IOException("Xref stream must have integer in /Index array");
            }
            int size = ((CosInteger) base).intValue();
            // Ranges with a zero or negative count are dropped, so the row loop never lands on an
            // empty range.
            if (size > 0)
            {
                objRanges.add(new long[] { objID, size });
            }
        }

        Iterator<long[]> rangeIter = objRanges.iterator();
        long[] currRange = rangeIter.hasNext() ? rangeIter.next() : null;
        long rangeOffset = 0;
        int w0 = xrefFormat.getInt(0, 0);
        int w1 = xrefFormat.getInt(1, 0);
        int w2 = xrefFormat.getInt(2, 0);
        // The widths are summed in long arithmetic so that large values cannot wrap into a small
        // or negative row size.
        if (w0 < 0 || w1 < 0 || w2 < 0 || (long) w0 + w1 + w2 > Integer.MAX_VALUE)
        {
            throw new IOException("Incorrect /W array in Xref stream");
        }
        int lineSize = w0 + w1 + w2;

        // Reading stops at end of data or once every range is used up, whichever comes first; rows
        // beyond the last range are not read.
        while (!source.isEOF() && currRange != null)
        {
            byte[] currLine = new byte[lineSize];
            source.read(currLine);
            int type;
            if (w0 == 0)
            {
                // A zero-width type field means every row is treated as type 1.
                type = 1;
            }
            else
            {
                type = 0;
                for (int i = 0; i < w0; i++)
                {
                    // Fields are big-endian. With w0 = 2 and bytes 0x01 0x02 the type is 0x0102 =
                    // 258, which falls to the default case.
                    type += (currLine[i] & 0x00ff) << ((w0 - i - 1) * 8);
                }
            }

            // The object number is the current range start plus the row's position in it; /Index
            // [10 2 50 1] yields 10, 11 and then 50. The range advances after its last row.
            Long objID = currRange[0] + rangeOffset;
            rangeOffset++;
            if (rangeOffset >= currRange[1])
            {
                currRange = rangeIter.hasNext() ? rangeIter.next() : null;
                rangeOffset = 0;
            }
            int offset;
            switch (type)
            {
                case 0:
                    // free object, ignored
                    break;
                case 1:
                    offset = 0;
                    for (int i = 0; i < w1; i++)
                    {
                        // The second field is the object's byte offset and the third its
                        // generation number, both read big-endian like the type.
                        offset += (currLine[i + w0] & 0x00ff) << ((w1 - i - 1) * 8);
                    }
                    int genNum = 0;
                    for (int i = 0; i < w2; i++)
                    {
                        genNum += (currLine[i + w0 + w1] & 0x00ff) << ((w2 - i - 1) * 8);
                    }
                    ObjectKey objKey = new ObjectKey(objID, genNum);
                    xrefResolver.setXRef(objKey, offset);
                    break;
                case 2:
                    // in use object compressed within an object stream
                    int objstmObjNr = 0;
                    for (int i = 0; i < w1; i++)
                    {
                        objstmObjNr += (currLine[i + w0] & 0x00ff) << ((w1 - i - 1) * 8);
                    }
                    // negative to indicate a ref for a compressed object
                    objKey = new ObjectKey(objID, 0);
                    // The resolver gets the object-stream number negated, always with generation
                    // 0, to mark the entry as lying inside an object stream rather than at a file
                    // offset.
                    xrefResolver.setXRef(objKey, -objstmObjNr);
                    break;
                // Unknown types are skipped, but the row has already consumed an object number
                // above.
                default:
                    break;
            }
        }
    }

}
