/*
 * Caches PDF resources such as fonts, color spaces, XObjects, graphics states, shadings, patterns
 * and property lists, with one map per kind, keyed by the object reference that identifies each
 * resource. Each value is held through a SoftReference, so the garbage collector may drop it when
 * memory runs short. Every getter then returns null exactly as it would for a key never stored, so
 * callers must be ready to rebuild the resource and put it again.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Resource cache that keeps its entries through soft references.
 */
public class SoftCacheRegistry implements ResourceCache
{
    /**
     * The maps are public and final: the map objects cannot be replaced, but their contents can be
     * changed from outside this class.
     */
    public final Map<ObjectReference, SoftReference<PdfFont>> fontCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfColorSpace>> colorSpaceCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfXObject>> xObjectCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfExtGState>> extGStateCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfShading>> shadingCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfPattern>> patternCache = new HashMap<>();
    public final Map<ObjectReference, SoftReference<PdfPropertyList>> propertyListCache = new HashMap<>();

    @Override
    public void putFont(ObjectReference dictKey, PdfFont font) throws IOException
    {
        // Putting under a key that is already present replaces the previous reference, and a null
        // font stores a reference whose get returns null.
        fontCache.put(dictKey, new SoftReference<>(font));
    }

    @Override
    public PdfColorSpace getColorSpace(ObjectReference dictKey) throws IOException
    {
        // A missing key gives a null ref, and a collected value gives a ref whose get is null;
        // both reach the caller as null, and this class never removes the stale entry.
        SoftReference<PdfColorSpace> ref = colorSpaceCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public void putXObject(ObjectReference dictKey, PdfXObject xobject) throws IOException
    {
        xObjectCache.put(dictKey, new SoftReference<>(xobject));
    }

    @Override
    public void putColorSpace(ObjectReference dictKey, PdfColorSpace colorSpace) throws IOException
    {
        colorSpaceCache.put(dictKey, new SoftReference<>(colorSpace));
    }

    @Override
    public void putExtGState(ObjectReference dictKey, PdfExtGState extGState)
    {
        // Unlike most putters, this one and putPropertyList declare no IOException.
        extGStateCache.put(dictKey, new SoftReference<>(extGState));
    }

    @Override
    public void putShading(ObjectReference dictKey, PdfShading shading) throws IOException
    {
        shadingCache.put(dictKey, new SoftReference<>(shading));
    }

    @Override
    public PdfPropertyList getPropertyList(ObjectReference dictKey)
    {
        // Uses the same two-step lookup as getColorSpace.
        SoftReference<PdfPropertyList> ref = propertyListCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public void putPattern(ObjectReference dictKey, PdfPattern pattern) throws IOException
    {
        patternCache.put(dictKey, new SoftReference<>(pattern));
    }

    @Override
    public PdfXObject getXObject(ObjectReference dictKey) throws IOException
    {
        SoftReference<PdfXObject> ref = xObjectCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public void putPropertyList(ObjectReference dictKey, PdfPropertyList propertyList)
    {
        propertyListCache.put(dictKey, new SoftReference<>(propertyList));
    }

    @Override
    public PdfFont getFont(ObjectReference dictKey) throws IOException
    {
        // HashMap accepts a null key, so a font stored under null can be fetched with null.
        SoftReference<PdfFont> ref = fontCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public PdfPattern getPattern(ObjectReference dictKey) throws IOException
    {
        SoftReference<PdfPattern> ref = patternCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public PdfShading getShading(ObjectReference dictKey) throws IOException
    {
        SoftReference<PdfShading> ref = shadingCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }

    @Override
    public PdfExtGState getExtGState(ObjectReference dictKey)
    {
        SoftReference<PdfExtGState> ref = extGStateCache.get(dictKey);
        if (ref != null)
        {
            return ref.get();
        }
        return null;
    }
}
