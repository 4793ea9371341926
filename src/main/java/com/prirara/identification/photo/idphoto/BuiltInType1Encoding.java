/*
 * Builds a table from character codes to glyph names, taken either from an existing fontbox
 * Encoding or from the character metrics of an AFM file. Each code and name pair is added through
 * addCharacter. The encoding reports a fixed name and has no COS object.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.fontbox.afm.CharMetric;
import org.apache.fontbox.afm.FontMetrics;
import org.apache.fontbox.encoding.Encoding;

public class BuiltInType1Encoding extends FontEncodingBase
{
    public BuiltInType1Encoding ()
    {
    }

    public static BuiltInType1Encoding fromEncoding(Encoding fromEncoding)
    {
        // The map is raw, so each entry is cast in the loop; a key that is not an Integer or a
        // value that is not a String throws ClassCastException.
        Map map = fromEncoding.getCodeToNameMap();
        BuiltInType1Encoding resultEncoding = new BuiltInType1Encoding();
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry e = (Map.Entry)it.next();
            resultEncoding.addCharacter((Integer) e.getKey(), (String) e.getValue());
        }
        return resultEncoding;
    }

    public BuiltInType1Encoding (FontMetrics afm)
    {
        List<CharMetric> charCodes = afm.getCharMetrics();
        for (CharMetric metrics : charCodes)
        {
            // Each metric contributes its own character code and glyph name.
            addCharacter(metrics.getCharacterCode(), metrics.getName());
        }
    }

    @Override
    public String getEncodingName()
    {
        return "built-in (Type 1)";
    }

    /**
     * Returns null, so callers get no COS object for this encoding.
     */
    @Override
    public CosBase getCosObject()
    {
        // nothing to do
        return null;
    }
}
