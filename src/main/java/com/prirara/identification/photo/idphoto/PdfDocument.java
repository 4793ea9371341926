package com.prirara.identification.photo.idphoto;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the in-memory representation of the PDF document.  You need to call close() on this object when you are
 * done using it!!
 * 
 *
 */
public class PdfDocument extends CosBase implements Closeable
{
    public static final Log LOG = LogFactory.getLog(PdfDocument.class);

    

    public CosDictionary trailer;
    public float pdfVersion = 1.4f;
    public long startXRef;
    /**
     * Maps each object key to its reference; close, the type lookups and findKey all read this
     * map.
     */
    public final Map<ObjectKey, ObjectReference> objects = new HashMap<ObjectKey, ObjectReference>();
    public final Map<ObjectKey, Long> offsets = new HashMap<ObjectKey, Long>();
    /**
     * Streams made by createStream; close releases them together with any stream reachable through
     * objects.
     */
    public final List<CosDirectObject> streams = new ArrayList<CosDirectObject>();
   
    public ScratchFile scratchFile;
    public boolean warnIfNotClosed = true;

    /**
     * Whether the document was parsed leniently.
     */
    public boolean lenient;

    /**
     * The initial size of the file in bytes.
     */
    public long fileLength;

    /**
     * This file was repaired.
     */
    public boolean repaired = false;
    
    public boolean closed = false;

    /**
     * This will create a new PDF document.
     *
     * @see #PdfDocument(ScratchFile)
     */
    public PdfDocument()
    {
        this(ScratchFile.createDefault());
    }

    /**
     * This will create a new PDF document.
     *
     * @param scratchFile A location to store temporary bytes.
     */
    public PdfDocument( ScratchFile scratchFile )
    {
        this.scratchFile = scratchFile;
        
    }

		@Override
		public void close() throws IOException
		{
			// close runs only once. Every stream and the scratch file are still closed if an
			// earlier one fails, and only the first failure is rethrown.
			if (!closed) {
				// Make sure that:
				// - all instances are cleaned up (even if a close method causes an exception)
				// - only the first exception that occurs is reported
				// - all instances are closed
				IOException firstException = null;
				// close streams
				for (ObjectReference objectReference : getObjectList()) {
					final CosBase object = objectReference.getObject();
					if (object instanceof CosDirectObject) {
						firstException = CloseUtils.closeAndLog((CosDirectObject) object, LOG, "COSStream", firstException);
					}
				}
				for (CosDirectObject cosStream : streams) {
					firstException = CloseUtils.closeAndLog(cosStream, LOG, "COSStream", firstException);
				}
	
				if (scratchFile != null) {
					firstException = CloseUtils.closeAndLog(scratchFile, LOG, "ScratchFile", firstException);
				}
				// Set before rethrowing, so a later close or finalize does nothing again.
				closed = true;
	
				if (firstException != null) {
					throw firstException;
				}
			}
		}

    /**
     * This will close the underlying document object.
     *
     * @throws IOException If there is an error releasing resources.
     */
    @Override
    public void finalize() throws IOException
    {
        // Runs close only if the caller never did. An exception thrown here is ignored by the
        // finalizer, so the only visible trace is the warning.
        if (!closed)
        {
            if (warnIfNotClosed)
            {
                LOG.warn("Warning: You did not close a PDF Document");
            }
            close();
        }
    }
    
    public boolean isClosed()
    {
        return this.closed;
    }

    /** {@inheritDoc} */
    @Override
	public Object accept( CosVisitor visitor ) throws IOException 
    {
        return visitor.visitPdfDocument( this );
    }


		public void putOffsets(Map<ObjectKey, Long> offsets) {
			// Merges the given offsets; an existing key is overwritten by the new offset.
			this.offsets.putAll(offsets);
		};

    /**
     * This will create a new stream object that is managed by this document.
     *
     * @return A new empty stream object.
     */
    public CosDirectObject createStream() {
			CosDirectObject stream = new CosDirectObject(scratchFile);
			// Registered so that close also releases this stream.
			streams.add( stream );
			return stream;
		}

    /**
     * This will create a new stream object from an existing dictionary.
     *
     * @param dictionary The dictionary that is part of the stream.
     *
     * @return A new stream object.
     */
    public CosDirectObject createStreamFrom(CosDictionary dictionary)  {

      // Unlike createStream, this stream is not added to streams, so close reaches it only through
      // objects. The entries are copied across and the dictionary itself is left unchanged.
      CosDirectObject  stream = new CosDirectObject(scratchFile);
        //now we have to move all of the key/value pairs from the dictionary to the
        //stream object
        Iterator<Entry<CosName, CosBase>> entries = dictionary.getEntries().iterator();
        while( entries.hasNext() )
        {
            Entry<CosName, CosBase> entry = entries.next();
            stream.setItem( entry.getKey(), entry.getValue() );
        }

        return stream;
    }

    /** Parse all objects in all object streams and add them to the document.
     * @throws IOException if an error occurs while parsing.
     */
    public void parseObjectStreams() throws IOException
    {
        // This local list hides the streams field, which this method does not use. Because it is a
        // separate list, getOrCreate may add to objects during the loop.
        List<ObjectReference> streams = getObjectsByType( CosName.OBJ_STM );
        
        for( ObjectReference object : streams )
        {
           
            CosDirectObject objectStream = (CosDirectObject)object.getObject();

            ObjectStreamParser parser = new ObjectStreamParser( objectStream, this );
            
            parser.parse();

            List<ObjectReference> referencedObjectReferences = parser.getObjects();
            
            for ( ObjectReference iteratorObject : referencedObjectReferences)
            {
                /* Replace an entry only if it is missing, holds no object yet,
                 * or its offset is the negated number of this object stream.
                 */
                
                ObjectKey objectReferenceKey = new ObjectKey(iteratorObject);
                
                boolean isReferenceMissing = objects.get( objectReferenceKey ) == null;
                boolean isObjectMissing = false;
                
                if ( objects.get( objectReferenceKey ) != null)
                {
                    isObjectMissing =  objects.get( objectReferenceKey ).getObject() == null;
                }
                
                boolean hasNegativeOffset = false;
               
                if ( offsets.containsKey(objectReferenceKey))
                {
                    // An offset equal to the negated number of this object stream marks the object
                    // as stored in it. E.g. object stream 12 is recorded as -12.
                    hasNegativeOffset = offsets.get( objectReferenceKey ) == -object.getObjectNumber();
                }
                
               
                // Any other entry that already holds an object is kept, so a parsed object does
                // not replace it.
                if (isReferenceMissing || isObjectMissing || hasNegativeOffset)
                {
                    // Reuses an existing reference, so code already holding it sees the new
                    // object.
                    ObjectReference reference = getOrCreate( objectReferenceKey );
                    reference.setObject( iteratorObject.getObject() );
                }
            }
        }
    }

  

    /**
     * This will get the catalog associated with this document.
     *
     * @return The first object whose /Type is /Catalog.
     *
     * @throws IOException If no catalog exists.
     */
    public ObjectReference getRequiredCatalog() throws IOException
    {
      // With several catalogs, which one is found depends on HashMap order.
      ObjectReference obj = getObjectByType(CosName.CATALOG);
        if( obj == null )
        {
            throw new IOException("Catalog cannot be found");
        }
        return obj;
    }

    /**
     * This will get the document info dictionary.
     *
     * @return The document /Info dictionary.
     */
    public ConfigStore2 getDocumentInformation()
    {
        // Requires a trailer; with none set this throws NullPointerException.
        return getTrailer().getTypedItem( CosName.INFO );
    }

    /**
     * This will get the encryption dictionary of the trailer.
     *
     * @return the encryption dictionary
     */
    public CosDictionary getEncryption()
    {
        // Same as above: needs a trailer. Use hasEncryption to test safely.
        return trailer.getDictionary( CosName.ENCRYPT );
    }

   

    /**
     * This will get the length of the initial loaded file in bytes.
     *
     * @return The initial loaded file in bytes.
     */
    public long getFileLength()
    {
        return fileLength;
    }

   

    /**
     * This will find the key of the given object.
     *
     * @param base The object to find the key for.
     *
     * @return The key for this object of null if there is no such key.
     */
  	public ObjectKey findKey(CosBase base) {
        for( Entry<ObjectKey, ObjectReference> entry : objects.entrySet() )
        {
            // Compares by identity, not equals. It returns the first match in HashMap order, or
            // null.
            if( entry.getValue().getObject() == base )
            {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * This will find the first object that has the Type value set to the value passed in.
     *
     * @param typeName The name of the type object in the dictionary.
     *
     * @return The first dictionary that matches this criteria.
     *
     * @throws IOException If there is an error getting the type.
     */
    public ObjectReference getObjectByType( CosName typeName ) throws IOException 
    {
        // Only dictionaries are checked. A /Type that is not a name is logged and skipped, and
        // iteration order is unspecified.
        Iterator<ObjectReference> objectReferences = objects.values().iterator();
        
        while( objectReferences.hasNext() )
        {
            ObjectReference objectReference = objectReferences.next() ;
           
            CosBase cosBase = objectReference.getObject();
            if( cosBase instanceof CosDictionary )
            {
                try
                {
                    CosDictionary dic = (CosDictionary)cosBase;
                    CosBase type = dic.getItem( CosName.TYPE );
                    if( type instanceof CosName )
                    {
                        CosName name = (CosName)type;
                        if( name.equals( typeName ) )
                        {
                            return objectReference;
                        }
                    }
                    else if (type != null)
                    {
                        LOG.debug("Expected a /Name object after /Type, got '" + type + "' instead");
                    }
                }
                catch (ClassCastException e)
                {
                    LOG.warn(e,e);
                }
            }
        }
        return null;
    }
    
	public ObjectReference getOrCreate(ObjectKey key) throws IOException {
		// A null key gives a new reference each call that is never stored in objects.
		ObjectReference ref = key != null
			? this.objects.get(key)
			: null;

		if (ref == null) {
			ref = new ObjectReference(null);
			if (key != null) {
				ref.setObjectNumber(key.getObjectNumber());
				ref.setGeneration(key.getGeneration());
				// The reference is stored under the key, so later calls with an equal key return
				// this same instance.
				objects.put(key, ref);
			}
		}
		return ref;
	}

    /**
     * This will get a list of all available objects.
     *
     * @return A list of all known objects.
     */
  public List<ObjectReference>getObjectList()
    {
        return new ArrayList<ObjectReference>( objects.values() );
    }

    /**
     * This will get a list of objects by type.
     *
     * @param typeName The name of the type to find.
     *
     * @return A list of objects of the requested type.
     *
     * @throws IOException If there is an error accessing the object types.
     */
    public List<ObjectReference> getObjectsByType( CosName typeName ) throws IOException
    {
        List<ObjectReference> retval = new ArrayList<ObjectReference>();
        for( ObjectReference o : objects.values() )
        {
            CosBase object = o.getObject();
            if( object instanceof CosDictionary )
            {
                try
                {
                    CosDictionary dic = (CosDictionary)object;
                    CosBase type = dic.getItem( CosName.TYPE );
                    if( type instanceof CosName )
                    {
                        CosName name = (CosName)type;
                        if( name.equals( typeName ) )
                        {
                            retval.add(  o );
                        }
                    }
                    else if (type != null)
                    {
                        LOG.debug("Expected a /Name object after /Type, got '" + type + "' instead");
                    }
                }
                catch (ClassCastException e)
                {
                    LOG.warn(e, e);
                }
            }
        }
        
        return retval;
    }
    

    /**
     * Get the list of objects by type.
     *
     * @param type The type of objects to get.
     *
     * @return A list of Cos objects.
     *
     * @throws IOException If there is an error accessing the object types.
     */
    public List<ObjectReference> getObjectsByTypeName(String type) throws IOException
    {

        CosName name = CosName.of( type );
        
        return getObjectsByType( name );
    }

    /**
     * The byte position of the startxref section.
     *
     * @return File offset of startxref section.
     */
    public long getStartXRef()
    {
        return startXRef;
    }

    /**
     * This will get the document trailer.
     * 
     *
     * @return the documents trailer dictionary.
     */
    public CosDictionary getTrailer()
    {
        return trailer;
    }   

    /**
     * Get the PDF header version, for example 1.4.
     * 
     * @see #setPdfVersion(float)
     * 
     * @return The version as a float, e.g. 1.4.
     */
    public float getPdfVersion()
    {
        return pdfVersion;
    }

    /**
     *
     * @return map of offsets
     */
    public Map<ObjectKey, Long> getOffsets()
    {
        // Returns the live map, not a copy; changes to it affect this document.
        return offsets;
    }

    /**
     * returns true if the PDF has been repaired
     * 
     * @return true if the doc was rebuilt
     */
    public boolean isRepaired()
    {
        return repaired;
    }

    /**
     * This will tell if this document is encrypted or not.
     *
     * @return true if this document is encrypted.
     */
    public boolean hasEncryption()
    {
        if (trailer != null)
        {
            CosBase base = trailer.getDirectItem(CosName.ENCRYPT);
            return base instanceof CosDictionary;
        }
        return false;
    }

    /**
     * This will tell if this document was lenient when parsing.
     * 
     * @return true if this document uses lenient parsing
     */
    public boolean isLenient()
    {
        return lenient;
    }
    

    /**
     * This will print out internal structure.
     * 
     */
    public void printObjects()
    {
    	for (ObjectReference objectReference : objects.values()) {
			System.out.println(objectReference);
		}
    }
    /**
     * 
     * @param ref to remove
     * 
     * @return the removed object, or null
     */
    public ObjectReference removeObject(ObjectKey ref)
    {
        // Only the object entry is removed; any entry in offsets stays.
        return objects.remove(ref);
    }
    /**
     * mark the file as repaired
     */
    public void markRepaired()
    {
    	this.repaired = true;
    }
    /**
     * This will set the document information dictionary.
     *
     * @param info The updated document information.
     *
     */
    public void setDocumentInfo( ConfigStore2 info )
    {
        // Throws NullPointerException if no trailer is set.
        getTrailer().setItem( CosName.INFO, info );
    }

    /**
     * 
     * 
     * @param encDictionary The encryption dictionary.
     */
    public void setEncryption(CosDictionary encDictionary)
    {
        // Throws NullPointerException if no trailer is set.
        this.trailer.setItem(CosName.ENCRYPT, encDictionary);
    }

    

    /**
     * This will set the length of the initial loaded file in bytes
     *
     * @param fileLen The length of the initial loaded file in bytes
     */
    public void setFileLength(long fileLen)
    {
        this.fileLength = fileLen;
    }

  

    /**
     * This will set whether or not the parsing will be lenient.
     *
     * @param lenientValue This sets whether or not the parsing will be lenient.
     */
    public void setLenient(boolean lenientValue)
    {
        this.lenient = lenientValue;
    }

   

    /**
     * This will set the byte offset of startxref section.
     *
     * @param startXRefOffset The byte offset of startxref section.
     */
    public void setStartXRef(long startXRefOffset)
    {
        this.startXRef = startXRefOffset;
    }

    /**
     * This will set the document trailer.
     *
     *
     * @param trailer The new document trailer.
     */
    public void setTrailer(CosDictionary trailer)
    {
        this.trailer = trailer;
    }

    /**
     * Sets the PDF header version, for example "1.4".
     * 
     * @see #getPdfVersion()
     * 
     * @param headerVersion The version as a float, e.g. 1.4.
     */
    public void setPdfVersion(float headerVersion)
    {
        this.pdfVersion = headerVersion;
    }

    /**
     * Sets whether we should warn if the document hasn't been closed.
     * 
     * @param warnIfNotClosed
     */
 
	public void setWarnIfNotClosed(boolean warnIfNotClosed) {
		this.warnIfNotClosed = warnIfNotClosed;
	}

}
