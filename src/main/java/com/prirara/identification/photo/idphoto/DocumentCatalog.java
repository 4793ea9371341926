package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PageLayout;
import org.apache.pdfbox.pdmodel.PageMode;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;

/**
 * Most getters read the catalog dictionary on every call. Only the outline is cached, in
 * cachedOutline.
 */
public class DocumentCatalog implements Mappable
{
    public final DictionarySource document;
    public final CosDictionary catalog;
    public DocumentOutline cachedOutline;

    /**
     * Creates a new DocumentCatalog which wraps the given dictionary.
     *
     * @param doc the DictionarySource this catalog is part of
     * @param dict the dictionary storing the catalog's values.
     */
    public DocumentCatalog(DictionarySource doc, CosDictionary dict)
    {
        document = doc;
        catalog = dict;
    }

    /**
     * Create a new DocumentCatalog. This constructor should be called
     * when the document and catalog are first created.
     *
     * @param doc The DictionarySource that this catalog belongs to.
     */
    public DocumentCatalog(DictionarySource doc)
    {
        // The type entry is set before the dictionary is registered, so the catalog is complete
        // once it is reachable from the trailer.
        document = doc;
        catalog = new CosDictionary();
        catalog.setItem(CosName.TYPE, CosName.CATALOG);
        doc.getTrailer().setItem(CosName.ROOT, catalog);
    }

    /**
     * Returns the underlying dictionary of this catalog.
     */
    @Override
    public CosDictionary asMap()
    {
        return catalog;
    }

    /**
     * This will get the document outline.
     * @return The document outline.
     */
    public DocumentOutline getOutline()
    {
        // A missing outline leaves the cache null, so the lookup repeats on every call until an
        // entry exists.
        if (cachedOutline == null)
        {
            // Throws ClassCastException if the outline entry is not a dictionary. The other
            // unchecked casts in this class behave the same way.
            CosDictionary outlineDic = (CosDictionary)
                    catalog.getItem(CosName.OUTLINE);
            cachedOutline = outlineDic == null ? null : 
                new DocumentOutline(document, outlineDic);
        }
        return cachedOutline;
    }

    /**
     * This will set the document outline.
     * @param outlines The document outline.
     */
    public void setOutline(DocumentOutline outlines)
    {
        catalog.setDirect(CosName.OUTLINE, outlines);
        // Clears the cache so the next getOutline rebuilds from the stored entry instead of
        // returning a stale wrapper.
        cachedOutline = null;
    }

    /**
     * This will get the names dictionary, creating it if it does not exist.
     * @return The names dictionary.
     */
    public NamesDictionary getNamesDict()
    {
        // The getter has a side effect: on first call it stores a new empty names dictionary in
        // the catalog.
        CosDictionary nd = (CosDictionary) catalog.getItem(CosName.NAMES);
        if(nd == null)
        {
            nd = new CosDictionary();
            catalog.setItem(CosName.NAMES, nd);
        }
        return new NamesDictionary( nd );
    }

    /**
     * This will set the names dictionary.
     * @param namesDictionary The names dictionary.
     */
    public void setNamesDict(NamesDictionary namesDictionary )
    {
        catalog.setDirect( CosName.NAMES, namesDictionary );
    }

    /**
     * This will get the acroform.
     * This will return null if no acroform exists.
     *
     * @return The document's acroform.
     */
    public AcroForm getAcroForm()
    {
        CosDictionary acroform = (CosDictionary)catalog.getItem( CosName.ACRO_FORM );
        return acroform == null ? null : new AcroForm( this, acroform);
    }

    /**
     * This will set the acroform.
     *
     * @param acroForm The document acroform.
     */
    public void setAcroForm(AcroForm acroForm)
    {
        catalog.setDirect( CosName.ACRO_FORM, acroForm );
    }


    /**
     * This will get the MarkInfo dictionary.
     *
     * @return the MarkInfo dictionary.
     */
    public MarkInfo getMarkInfo()
    {
        // Any entry that is not a direct object gives null rather than an exception.
        CosBase dic = catalog.getItem(CosName.MARK_INFO);
        if (dic instanceof CosDirectObject)
        {
            return new MarkInfo((CosDirectObject) dic);
        }
        return null;
    }

    /**
     * This will set the mark info dictionary.
     *
     * @param markInfo The MarkInfo dictionary.
     */
    public void setMarkInfo(MarkInfo markInfo)
    {
        catalog.setDirect( CosName.MARK_INFO, markInfo );
    }

    /**
     * This will get the viewer preferences dictionary.  This will return null
     * if there is not one.
     *
     * @return The document's viewer preferences dictionary.
     */
    public PDViewerPreferences getViewerPreferences()
    {
        // A non-dictionary entry yields null, so no cast failure is possible here.
        CosBase vp = catalog.getItem( CosName.VIEWER_PREFERENCES );
        return vp instanceof CosDictionary ? new PDViewerPreferences( (CosDictionary)vp ) : null;
    }

    /**
     * This will set the ViewerPreferences dictionary.
     *
     * @param prefs The ViewerPreferences.
     */
    public void setViewerPreferences( PDViewerPreferences prefs)
    {
        catalog.setDirect( CosName.VIEWER_PREFERENCES, prefs );
    }

    /**
     * This will get the documentInformation for this document.
     * @return The documents /Info dictionary
     * @throws IOException if something went wrong
     */
    public DocumentInfo getDocumentInformation() throws IOException
    {
        // Accepts either a dictionary or an array entry. Anything else, including a missing entry,
        // gives null.
        CosBase dictionary = catalog.getItem(CosName.DOC_INFO);
        if (dictionary instanceof CosDictionary)
        {
            return ValueUtils.createDocumentInfo((CosDictionary)dictionary);
        }
        else if (dictionary instanceof ConfigStore2)
        {
            return DocumentInfoFactory.createDocumentInfo(dictionary);
        }
        else
        {
            return null;
        }
    }

    /**
     * This will set the document information for this document.
     *
     * @param info The updated document information.
     */
    public void setDocumentInformation(DocumentInfo info)
    {
        catalog.setDirect(CosName.DOC_INFO, info);
    }

    /**
     * This will get the metadata for this document.
     * @return The document's metadata, or null if there is none
     */
    public IntellectualData getMetadata()
    {
        CosDictionary stream = (CosDictionary) catalog.getItem(CosName.METADATA);
        return stream == null ? null : new IntellectualData(stream);
    }

    /**
     * This will set the metadata for this document.
     *
     * @param metadata The new metadata.
     */
    public void setMetadata(IntellectualData metadata)
    {
        catalog.setDirect(CosName.METADATA, metadata);
    }

    /**
     * This will get the language for this document.
     *
     * @return The document's language, or null if not set
     */
    public String getLanguage()
    {
        return catalog.getString(CosName.LANGUAGE);
    }

    /**
     * This will set the language.
     *
     * @param language The language.
     */
    public void setLanguage(String language)
    {
        catalog.setString(CosName.LANGUAGE, language);
    }

    /**
     * This will get the document catalog's names tree.
     *
     * @return The name tree.
     */
    public NameTree getNamesTree()
    {
        return new NameTree((CosDictionary) catalog.getItem(CosName.NAMES_TREE), document);
    }

    /**
     * This will get the Optional Content Groups that are in this document.
     * 
     * @return A list of optional content groups.
     * 
     */
    public List<IccProfileEmbedder> getOCGs()
    {
        // Returns a fresh list, so adding to it leaves the catalog unchanged. Use addOCG or
        // setOCGs to change the catalog.
        List<IccProfileEmbedder> retval = new ArrayList<>();
        ConfigStore2 ocgs = (ConfigStore2) catalog.getItem(CosName.OCGS);
        if (ocgs != null)
        {
            for (CosBase base : ocgs)
            {
                // Indirect entries are resolved before wrapping. Each resolved entry must be a
                // dictionary or the cast throws.
                if (base instanceof ObjectReference)
                {
                    base = ((ObjectReference)base).getObject();
                }
                retval.add(new IccProfileEmbedder((CosDictionary) base));
            }
        }
        return retval;
    }

    /**
     * This will add an Optional Content Group to the document.
     *
     * @param layer The group to add.
     */
    public void addOCG(IccProfileEmbedder layer)
    {
        // Creates the array on first use. Duplicate groups are not checked and get appended again.
        ConfigStore2 ocgs = (ConfigStore2) catalog.getItem(CosName.OCGS);
        if (ocgs == null)
        {
            ocgs = new ConfigStore2();
            catalog.setItem(CosName.OCGS, ocgs);
        }
        ocgs.add(layer.asMap());
    }

    /**
     * This will set the list of Optional Content Groups.
     *
     * @param ocgs A list of optional content groups.
     */
    public void setOCGs(List<IccProfileEmbedder> ocgs)
    {
        // Replaces the whole array. An empty list stores an empty array.
        ConfigStore2 array = new ConfigStore2();
        for (IccProfileEmbedder ocg : ocgs)
        {
            array.add(ocg.asMap());
        }
        catalog.setItem(CosName.OCGS, array);
    }

    /**
     * This will get the PageLabels lookup table.
     *
     * @return the PageLabels lookup table.
     */
    public ValueLookup getPageLabels()
    {
        CosDictionary labels = (CosDictionary) catalog.getItem(CosName.PAGE_LABELS);
        return labels != null ? new ValueLookup(labels) : null;
    }

    /**
     * Returns the optional content properties dictionary.
     * 
     * @return the OCProperties dictionary or null if there is none
     */
    public PDOptionalContentProperties getOCProperties()
    {
        CosDictionary dict = (CosDictionary)catalog.getItem(CosName.OC_PROPERTIES);
        return dict == null ? null : new PDOptionalContentProperties(dict);
    }

    /**
     * This will set the PDOptionalContentProperties object.
     * 
     * @param ocprops A PDOptionalContentProperties object
     */
    public void setOCProperties(PDOptionalContentProperties ocprops)
    {
        catalog.setDirect(CosName.OC_PROPERTIES, ocprops);
        // The version is only ever raised to 1.5, never lowered, and only when properties are
        // given.
        if (ocprops != null)
        {
            if (document.getPdfVersion() < 1.5f)
            {
                document.setPdfVersion(1.5f);
            }
        }
    }

    /**
     * Get the version of this document.
     *
     * @return A string representation of the version.
     */
    public String getVersion()
    {
        return catalog.getNameAsString(CosName.VERSION);
    }

    /**
     * Set the version of the document.
     *
     * @param version The new version string.
     */
    public void setVersion(String version)
    {
        catalog.setName(CosName.VERSION, version);
    }

    /**
     * Get the PageMode attribute of this document. See the PageMode enum for more details of the possible
     * values.
     *
     * @return The PageMode attribute.
     */
    public PageMode getPageMode()
    {
        // An unknown mode name is swallowed, and a missing or unknown mode falls back to USE_NONE.
        String mode = catalog.getNameAsString( CosName.PAGE_MODE );
        if ( mode != null )
        {
            try
            {
                return PageMode.fromString( mode );
            }
            catch (IllegalArgumentException e)
            {
                // Ignore this exception
            }
        }
        return PageMode.USE_NONE;
    }

    /**
     * Set the PageMode attribute.
     *
     * @param mode The new mode for this document.
     */
    public void setPageMode(PageMode mode)
    {
        catalog.setName(CosName.PAGE_MODE, mode.stringValue());
    }

    /**
     * This method is used to get the page layout on the screen.
     * 
     * @return The page layout.
     */
    public PageLayout getPageLayout()
    {
        String layout = catalog.getNameAsString( CosName.PAGE_LAYOUT );
        if ( layout != null )
        {
            // Unlike getPageMode, nothing thrown by fromString for an unknown name is caught here.
            return PageLayout.fromString( layout );
        }

        return PageLayout.SINGLE_PAGE;
    }

    /**
     * This method allows you to change the way the pages are layed out when
     * displaying them on the screen.
     * 
     * @param layout The new page layout.
     */
    public void setPageLayout( PageLayout layout )
    {
        catalog.setName(CosName.PAGE_LAYOUT, layout.stringValue());
    }

    /**
     * @return Returns the pages.
     * @throws IOException if something went wrong
     */
    public PageTree getPages() throws IOException
    {
        CosDictionary pages = (CosDictionary)catalog.getItem( CosName.PAGES );
        if ( pages == null )
        {
            return null;
        }
        else
        {
            return new PageTree( document, pages);
        }

    }

    /**
     * @param pages The pages to set.
     */
    public void setPages( PageTree pages )
    {
        catalog.setDirect( CosName.PAGES, pages );
    }

    /**
     * @return the open action of this document, or null if there is none.
     */
    public OpenActionDest getOpenAction()
    {
        CosBase base = catalog.getItem(CosName.OPEN_ACTION);
        if (base instanceof CosDictionary)
        {
            return new OpenActionDest((CosDictionary)base);
        }
        return null;
    }

    /**
     * Set the open action that tells the document how to display itself.
     *
     * @param action The action on how to display the document.
     */
    public void setOpenAction( OpenActionDest action )
    {
        catalog.setDirect( CosName.OPEN_ACTION, action );
    }

    /**
     * This will get the threads of this document.
     *
     * @return The documents /Threads entry, or null if there is none
     */
    public SettingsFlags getThreads()
    {
        CosDictionary threads = (CosDictionary) catalog.getItem(CosName.THREADS);
        return threads == null ? null : new SettingsFlags(threads);
    }

    /**
     * This will set the threads.
     *
     * @param th The new threads.
     */
    public void setThreads(SettingsFlags th)
    {
        catalog.setDirect(CosName.THREADS, th);
    }

    /**
     * This will set the permissions for this document.
     *
     * @param permissions The new set of permissions for the document.
     */
    public void setPermissions(Permissions permissions)
    {
        catalog.setDirect( CosName.PERMISSIONS, permissions );
    }

    /**
     * This will get the permissions for this document. If there are no
     * permissions then null will be returned.
     *
     * @return The set of permissions for this document
     */
    public Permissions getPermissions()
    {
        CosDictionary perms = catalog.getDictionary( CosName.PERMISSIONS );
        return perms == null ? null : new Permissions( perms );
    }

    /**
     * Returns the outline items of this document, creating an empty array
     * in the catalog if there is none.
     * @return the list of outline items.
     */
    public List<OutlineItem> getOutlines()
    {
        // Like getNamesDict, this stores an empty array on first call.
        ConfigStore2 root = (ConfigStore2)catalog.getItem(CosName.OUTLINES);
        if (root == null)
        {
            root = new ConfigStore2();
            catalog.setItem(CosName.OUTLINES, root);
        }
        List<OutlineItem> items = new ArrayList<>();
        // Items keep the array order. Each element must be a dictionary.
        for (int i = 0; i < root.size(); i++)
        {
            items.add(new OutlineItem((CosDictionary) root.get(i)));
        }
        return new ListWrapper<>(items, root);
    }

    /**
     * Sets the outlines the document.
     *
     * @param outlines the list of outlines.
     */
    public void setOutlines(List<OutlineItem> outlines)
    {
        catalog.setItem(CosName.OUTLINES, ListWrapper.wrap(outlines));
    }

    /**
     * Looks up a font by key, first in the AcroForm default resources and then
     * in the page labels lookup table.
     * @param fontKey the key of the font
     * @return the matching font or null if none was found.
     * @throws IOException in case of an I/O error
     */
    public FontResource findFont(FontKey fontKey) throws IOException
    {
        // AcroForm default resources take priority. Page labels are consulted only when that
        // search finds nothing.
        FontResource font = null;

        // Try search AcroForm resources
        AcroForm acroForm = getAcroForm();
        if (acroForm != null)
        {
            ResourceDictionary dr = acroForm.getDefaultResources();
            if (dr != null)
            {
                font = (FontResource) dr.getFont(fontKey.getName());
            }
        }

        // Try page labels if not found
        if (font == null)
        {
            ValueLookup pageLabels = getPageLabels();
            if (pageLabels != null)
            {
                font = (FontResource) pageLabels.lookupValue(fontKey.getName());
            }
        }
        return font;
    }
}
