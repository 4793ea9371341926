/*
 * Wraps a PDF resource dictionary whose entries are sub-dictionaries by kind (fonts, XObjects,
 * colour spaces, patterns, shadings, graphics states, property lists) and turns named entries into
 * typed objects. A lookup first checks whether the entry is an indirect reference; when a resource
 * cache is present and the entry is indirect, the cache keyed by that reference is read and then
 * filled. Fonts stored directly in the dictionary use a per-instance soft-reference map instead.
 * Adding a resource reuses the existing key if the same object is already present, otherwise a
 * fresh prefixed name from nextName is stored through putResource. The underlying dictionary is
 * handed out by asMap, so writes made here show up in it.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;

public final class PdfResources implements Mappable {

    /**
     * Backing dictionary that every lookup and write goes through; the constructors reject null.
     */
    public final CosDictionary resourceDictionary;
    /**
     * Shared cache keyed by indirect reference; may be null, in which case only direct fonts are
     * cached, in fontCache.
     */
    public final ResourceCache resourceCache;
    /**
     * Holds fonts whose entry is not an indirect reference; soft references let the garbage
     * collector drop them under memory pressure, after which getFont rebuilds them.
     */
    public final Map<CosName, SoftReference<PdfFont>> fontCache = new HashMap<>();

    /**
     * Starts with an empty resource dictionary and no shared cache.
     */
    public PdfResources() { this.resourceDictionary = new CosDictionary(); this.resourceCache = null; }

    public PdfResources(CosDictionary resourceDictionary) {
        if (resourceDictionary == null) throw new IllegalArgumentException("resourceDictionary is null");
        this.resourceDictionary = resourceDictionary; this.resourceCache = null;
    }

    public PdfResources(CosDictionary resourceDictionary, ResourceCache resourceCache) {
        if (resourceDictionary == null) throw new IllegalArgumentException("resourceDictionary is null");
        this.resourceDictionary = resourceDictionary; this.resourceCache = resourceCache;
    }

    public ResourceCache getResourceCache() { return resourceCache; }

    /**
     * Three cases: indirect entry with a cache uses the shared cache; a direct entry uses
     * fontCache; an indirect entry without a cache is rebuilt on every call.
     */
    public PdfFont getFont(CosName name) throws IOException {
        ObjectReference indirect = getDirectResource(CosName.FONT, name);
        if (resourceCache != null && indirect != null) {
            PdfFont cached = resourceCache.getFont(indirect); if (cached != null) return cached;
        } else if (indirect == null) {
            // A stored reference can hold null, either because the collector cleared it or because
            // the font was missing, so a null here falls through to a fresh lookup.
            SoftReference<PdfFont> ref = fontCache.get(name);
            if (ref != null) { PdfFont cached = ref.get(); if (cached != null) return cached; }
        }
        PdfFont font = null;
        // A font entry that is not a dictionary makes this cast throw ClassCastException.
        CosDictionary fontDict = (CosDictionary) getResourceValue(CosName.FONT, name);
        if (fontDict != null) font = PdfFontFactory.createFont(fontDict, resourceCache);
        // A null result for a missing name is stored as well, so the cache records the miss.
        if (resourceCache != null && indirect != null) resourceCache.putFont(indirect, font);
        else if (indirect == null) fontCache.put(name, new SoftReference<>(font));
        return font;
    }

    public void putFont(CosName name, PdfFont font) { putResource(CosName.FONT, name, font); }
    public CosName addFont(PdfFont font) { return addResource(CosName.FONT, "F", font); }
    public Iterable<CosName> getFontNames() { return getNames(CosName.FONT); }

    public PdfXObject getXObject(CosName name) throws IOException {
        ObjectReference indirect = getDirectResource(CosName.XOBJECT, name);
        if (resourceCache != null && indirect != null) {
            PdfXObject cached = resourceCache.getXObject(indirect); if (cached != null) return cached;
        }
        CosBase value = getResourceValue(CosName.XOBJECT, name);
        // An indirect value is resolved to its target before the XObject is built; a missing name
        // yields null.
        PdfXObject xobject = value == null ? null : value instanceof ObjectReference ? PdfXObject.createXObject(((ObjectReference) value).getObject(), this) : PdfXObject.createXObject(value, this);
        // Images that shouldCache rejects are rebuilt on each call, because their colour depends
        // on these resources rather than on the shared object alone.
        if (resourceCache != null && shouldCache(xobject)) resourceCache.putXObject(indirect, xobject);
        return xobject;
    }

    public void putXObject(CosName name, PdfXObject xobject) { putResource(CosName.XOBJECT, name, xobject); }
    public CosName addImage(PdfImageXObject xobject) { return addResource(CosName.XOBJECT, "Im", xobject); }
    public CosName addForm(ContentWrapperBase xobject) { return addResource(CosName.XOBJECT, "Form", xobject); }
    public Iterable<CosName> getFormNames() { return getNames(CosName.XOBJECT); }
    public CosName addXObject(PdfXObject xobject, String prefix) { return addResource(CosName.XOBJECT, prefix, xobject); }

    public boolean isImageXObject(CosName name) {
        CosBase value = getResourceValue(CosName.XOBJECT, name);
        if (value == null) return false;
        // References are followed so that both direct and indirect XObject entries can be checked.
        if (value instanceof ObjectReference) value = ((ObjectReference) value).getObject();
        if (!(value instanceof CosStream)) return false;
        CosDictionary stream = (CosStream) value;
        // True only for a stream whose Subtype is Image; forms and non-stream values give false.
        return CosName.IMAGE.equals(stream.getCosName(CosName.SUBTYPE));
    }

    public boolean hasColorSpace(CosName colorSpaceName) { return getResourceValue(CosName.COLORSPACE, colorSpaceName) != null; }

    // Images whose colour space is overridden by a colour space of these resources are not cached.
    public final boolean shouldCache(PdfXObject xobject) {
        // Only images are checked; every other XObject type is cacheable.
        if (xobject instanceof PdfImageXObject) {
            CosBase cs = xobject.asMap().getDictionaryObject(CosName.COLORSPACE);
            if (cs instanceof CosName) {
                CosName csName = (CosName) cs;
                // For example, an image with ColorSpace DeviceRGB in resources that also define
                // DefaultRGB takes its colours from that default, so the result is specific to
                // these resources.
                if (csName.equals(CosName.DEVICE_GRAY) && hasColorSpace(CosName.DEFAULT_GRAY)) return false;
                if (csName.equals(CosName.DEVICE_RGB) && hasColorSpace(CosName.DEFAULT_RGB)) return false;
                if (csName.equals(CosName.DEVICE_CMYK) && hasColorSpace(CosName.DEFAULT_CMYK)) return false;
                // A colour space name defined in these resources resolves differently per resource
                // set, so the image is not shared either.
                if (hasColorSpace(csName)) return false;
            }
        }
        return true;
    }

    public PdfExtGState getExtGState(CosName name) {
        ObjectReference indirect = getDirectResource(CosName.EXT_G_STATE, name);
        if (resourceCache != null && indirect != null) {
            PdfExtGState cached = resourceCache.getExtGState(indirect); if (cached != null) return cached;
        }
        PdfExtGState extGState = null;
        CosDictionary extGStateDict = (CosDictionary) getResourceValue(CosName.EXT_G_STATE, name);
        if (extGStateDict != null) extGState = new PdfExtGState(extGStateDict);
        if (resourceCache != null) resourceCache.putExtGState(indirect, extGState);
        return extGState;
    }

    public void putExtGState(CosName name, PdfExtGState extGState) { putResource(CosName.EXT_G_STATE, name, extGState); }
    public CosName addExtGState(PdfExtGState extGState) { return addResource(CosName.EXT_G_STATE, "gs", extGState); }
    public Iterable<CosName> getExtGStateNames() { return getNames(CosName.EXT_G_STATE); }

    /**
     * Shortcut for loadColorSpace with isInitialColorSpace false.
     */
    public PdfColorSpace getColorSpace(CosName name) throws IOException { return loadColorSpace(name, false); }

    public PdfColorSpace loadColorSpace(CosName name, boolean isInitialColorSpace) throws IOException {
        ObjectReference indirect = getDirectResource(CosName.COLORSPACE, name);
        if (resourceCache != null && indirect != null) {
            PdfColorSpace cached = resourceCache.getColorSpace(indirect); if (cached != null) return cached;
        }
        CosBase value = getResourceValue(CosName.COLORSPACE, name);
        // When no entry exists the name itself is passed, so names not listed in the colour space
        // dictionary are still handed to PdfColorSpace.create.
        PdfColorSpace colorSpace = value != null ? PdfColorSpace.create(value, this, isInitialColorSpace) : PdfColorSpace.create(name, this, isInitialColorSpace);
        // Pattern colour spaces are never put into the shared cache.
        if (resourceCache != null && !(colorSpace instanceof PatternFill)) resourceCache.putColorSpace(indirect, colorSpace);
        return colorSpace;
    }

    public void putColorSpace(CosName name, PdfColorSpace colorSpace) { putResource(CosName.COLORSPACE, name, colorSpace); }
    public CosName addColorSpace(PdfColorSpace colorSpace) { return addResource(CosName.COLORSPACE, "cs", colorSpace); }
    public Iterable<CosName> getColorSpaceNames() { return getNames(CosName.COLORSPACE); }

    public PdfPattern getPattern(CosName name) throws IOException {
        ObjectReference indirect = getDirectResource(CosName.PATTERN, name);
        if (resourceCache != null && indirect != null) {
            PdfPattern cached = resourceCache.getPattern(indirect); if (cached != null) return cached;
        }
        PdfPattern pattern = null;
        // A pattern entry that is not a dictionary makes this cast throw ClassCastException.
        CosDictionary patternDict = (CosDictionary) getResourceValue(CosName.PATTERN, name);
        if (patternDict != null) pattern = PdfPattern.create(patternDict);
        if (resourceCache != null) resourceCache.putPattern(indirect, pattern);
        return pattern;
    }

    public void putPattern(CosName name, PdfPattern pattern) { putResource(CosName.PATTERN, name, pattern); }
    public CosName addPattern(PdfPattern pattern) { return addResource(CosName.PATTERN, "p", pattern); }
    public Iterable<CosName> getPatternNames() { return getNames(CosName.PATTERN); }

    public PdfShading getShading(CosName name) throws IOException {
        ObjectReference indirect = getDirectResource(CosName.SHADING, name);
        if (resourceCache != null && indirect != null) {
            PdfShading cached = resourceCache.getShading(indirect); if (cached != null) return cached;
        }
        PdfShading shading = null;
        CosDictionary shadingDict = (CosDictionary) getResourceValue(CosName.SHADING, name);
        // A missing name yields a null shading, which is still passed to the cache.
        if (shadingDict != null) shading = PdfShading.create(shadingDict);
        if (resourceCache != null) resourceCache.putShading(indirect, shading);
        return shading;
    }

    public void putShading(CosName name, PdfShading shading) { putResource(CosName.SHADING, name, shading); }
    public CosName addShading(PdfShading shading) { return addResource(CosName.SHADING, "sh", shading); }
    public Iterable<CosName> getShadingNames() { return getNames(CosName.SHADING); }

    public PdfPropertyList getPropertyList(CosName name) {
        ObjectReference indirect = getDirectResource(CosName.PROPERTIES, name);
        if (resourceCache != null && indirect != null) {
            PdfPropertyList cached = resourceCache.getProperties(indirect); if (cached != null) return cached;
        }
        PdfPropertyList propertyList = null;
        CosDictionary propertyListDict = (CosDictionary) getResourceValue(CosName.PROPERTIES, name);
        // The property dictionary is passed to PdfPropertyList.create, which picks the concrete
        // type.
        if (propertyListDict != null) propertyList = PdfPropertyList.create(propertyListDict);
        if (resourceCache != null) resourceCache.putProperties(indirect, propertyList);
        return propertyList;
    }

    public void putPropertyList(CosName name, PdfPropertyList propertyList) { putResource(CosName.PROPERTIES, name, propertyList); }

    public CosName addPropertyList(PdfPropertyList propertyList) {
        String prefix = "Prop";
        // Optional content groups get names like oc1, other property lists names like Prop1.
        if (propertyList instanceof PDOptionalContentGroup) prefix = "oc";
        return addResource(CosName.PROPERTIES, prefix, propertyList);
    }

    public Iterable<CosName> getPropertyListNames() { return getNames(CosName.PROPERTIES); }

    /**
     * Creates and attaches the sub-dictionary for this kind on first use, then stores the value
     * under the given name, replacing any earlier value.
     */
    public final void putResource(CosName kind, CosName name, Mappable map) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        if (dict == null) { dict = new CosDictionary(); resourceDictionary.setItem(kind, dict); }
        dict.setMappableItem(name, map);
    }

    /**
     * Starts counting after the current entry count and skips taken names; for example with keys
     * F1 and F2 the first candidate is F3, and if F3 were taken the result would be F4.
     */
    public final CosName nextName(CosName kind, String prefix) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        // With no sub-dictionary yet the first name is prefix plus 1, the same result an empty
        // sub-dictionary gives.
        if (dict == null) return CosName.getPdfName(prefix + "1");
        int i = dict.keySet().size();
        String name;
        do { i++; name = prefix + i; } while (dict.containsKey(name));
        return CosName.getPdfName(name);
    }

    /**
     * Returns the raw entry only when it is an indirect reference; direct values and missing names
     * give null, which is what the lookup methods use to choose between caches.
     */
    public final ObjectReference getDirectResource(CosName kind, CosName name) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        if (dict == null) return null; else {
            CosBase obj = dict.getItem(name);
            if (obj instanceof ObjectReference) return (ObjectReference) obj;
            return null;
        }
    }

    /**
     * Returns null when either the sub-dictionary for the kind or the name is missing.
     */
    public final CosBase getResourceValue(CosName kind, CosName name) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        if (dict == null) return null; else return dict.getDictionaryObject(name);
    }

    /**
     * A missing kind gives an empty set rather than null, so callers can iterate without a check.
     */
    public final Iterable<CosName> getNames(CosName kind) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        if (dict == null) return Collections.emptySet(); else return dict.keySet();
    }

    public final CosName addResource(CosName kind, String prefix, Mappable map) {
        CosDictionary dict = (CosDictionary) resourceDictionary.getDictionaryObject(kind);
        // If the same dictionary is already stored, its existing key is returned and nothing is
        // added.
        if (dict != null && dict.containsValue(map.asMap())) return dict.getKeyForValue(map.asMap());
        // For fonts a second pass also matches an indirect entry whose target is the very same
        // object, compared by identity.
        if (dict != null && CosName.FONT.equals(kind))
            for (Map.Entry<CosName, CosBase> entry : dict.entrySet())
                if (entry.getValue() instanceof ObjectReference && map.asMap() == ((ObjectReference) entry.getValue()).getObject()) return entry.getKey();
        // No match was found, so the object is stored under a newly generated name.
        CosName name = nextName(kind, prefix);
        putResource(kind, name, map);
        return name;
    }

    @Override
    public CosDictionary asMap() { return resourceDictionary; }
}
