package com.prirara.identification.photo.idphoto;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class represents a soft mask dictionary that is part of a PDF document.
 */
public final class SoftMask implements Mappable {
    public static final Log LOG = LogFactory.getLog(SoftMask.class);

    public final CosDictionary dictionary;
    public PdfFunction function = null;
    public PdfColorSpace colorSpace;
    public CosName matte = null;
    public ConfigStore2 decodeArray = null;
    public PdfColor backgroundColor = null;

    /**
     * Constructor.
     *
     * @param dict The COS Dictionary.
     */
    public SoftMask(CosDictionary dict) {
        dictionary = dict;
    }

    /**
     * Creates and returns a new SoftMask for the given object (which should be a Dictionary).
     *
     * @param obj The dictionary in the pdf to use.
     * @return A SoftMask object, or null when the object is not a dictionary.
     */
    public static SoftMask fromObject(CosBase obj) {
        // The name NONE means no mask and returns null without a warning. Any other name, any
        // non-dictionary value and null log a warning and also return null.
        if (obj instanceof CosName) {
            if (CosName.NONE.equals(obj)) {
                return null;
            }
            LOG.warn("Invalid SMask " + obj);
        } else if (obj instanceof CosDictionary) {
            return new SoftMask((CosDictionary) obj);
        } else {
            LOG.warn("Invalid SMask " + obj);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CosDictionary asMap() {
        return dictionary;
    }

    public PdfFunction getFunction() throws IOException {
        // The result is cached only when one is found. A missing entry, or an element that is not
        // a PdfFunction, leaves null, and the lookup repeats on each call.
        if (function == null) {
            CosBase base = asMap().getItem(CosName.FUNCTION);
            if (base != null) {
                PdfElement pdFuntion = PdfElement.fromBase(base, null);
                if (pdFuntion instanceof PdfFunction) {
                    function = (PdfFunction) pdFuntion;
                }
            }
        }
        return function;
    }

    public PdfColorSpace getColorSpace() {
        // This returns only what setColorSpace stored. It is never read from the dictionary.
        return colorSpace;
    }

    public CosName getMatte() {
        if (matte == null) {
            // The cast throws ClassCastException if the Matte entry is not a CosName. An absent
            // entry returns null and is looked up again next time.
            matte = (CosName) asMap().getItem(CosName.MATTE);
        }
        return matte;
    }

    public PdfColor getBackgroundColor() throws IOException {
        if (backgroundColor == null) {
            CosBase base = asMap().getItem(CosName.BACKGROUND_COLOR);
            if (base != null) {
                backgroundColor = PdfColor.create(base);
            }
        }
        return backgroundColor;
    }

    public void setColorSpace(PdfColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    public ConfigStore2 getDecodeArray() {
        if (decodeArray == null) {
            // The cast throws ClassCastException if the Decode entry is not a ConfigStore2. An
            // absent entry is retried on each call.
            decodeArray = (ConfigStore2) asMap().getItem(CosName.DECODE);
        }
        return decodeArray;
    }
}
