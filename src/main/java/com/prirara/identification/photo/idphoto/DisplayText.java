/*
 * Holds one piece of text as one of four string encodings, with the numeric code 0–3 kept in
 * contentType next to the wrapped Asn1Object in contents. The text constructors cut the input to
 * 200 characters and build the holder that matches the code. The Asn1Object constructor and
 * getInstance work the other way, taking the code from the holder's runtime type. getString and
 * toPrimitive both hand off to contents.
 */
package com.prirara.identification.photo.idphoto;

public class DisplayText extends AbstractDer
        implements Encodable
{
    public static final int CONTENT_RESPONSE2 = 0;
    public static final int CONTENT_BMP_STRING = 1;
    public static final int CONTENT_UTF8_STRING = 2;
    public static final int CONTENT_OCTET_STRING = 3;
    /**
     * Equals the 200-character cut that both text constructors apply.
     */
    public static final int MAXIMUM_SIZE = 200;
    public int contentType;
    public Asn1Object contents;
  
    public DisplayText(int paramInt, String paramString)
    {
      // substring counts UTF-16 units. A 250-unit string keeps its first 200, and a string of 200
      // or fewer is left unchanged.
      if (paramString.length() > 200) {
        paramString = paramString.substring(0, 200);
      }
      this.contentType = paramInt;
      switch (paramInt)
      {
      case 0: 
        this.contents = new Response2(paramString);
        break;
      case 1: 
        this.contents = new com.prirara.identification.photo.idphoto.BmpStringHolder(paramString);
        break;
      case 2: 
        this.contents = new Utf8StringHolder(paramString);
        break;
      case 3: 
        this.contents = new com.prirara.identification.photo.idphoto.OctetStringHolder(paramString);
        break;
      // An unknown code such as 7 still gets a UTF-8 holder, but contentType keeps the 7 that was
      // passed in.
      default: 
        this.contents = new Utf8StringHolder(paramString);
      }
    }
  
    /**
     * Sets contentType from the concrete holder class that was passed in. Any other Asn1Object
     * subtype throws IllegalArgumentException, and contents has already been set when it does.
     */
    public DisplayText(Asn1Object paramAsn1Object)
    {
      this.contents = paramAsn1Object;
      if ((paramAsn1Object instanceof Utf8StringHolder)) {
        this.contentType = 2;
      } else if ((paramAsn1Object instanceof com.prirara.identification.photo.idphoto.BmpStringHolder)) {
        this.contentType = 1;
      } else if ((paramAsn1Object instanceof Response2)) {
        this.contentType = 0;
      } else if ((paramAsn1Object instanceof com.prirara.identification.photo.idphoto.OctetStringHolder)) {
        this.contentType = 3;
      } else {
        throw new IllegalArgumentException("unknown STRING type in DisplayText");
      }
    }
  
    public DisplayText(String paramString)
    {
      if (paramString.length() > 200) {
        paramString = paramString.substring(0, 200);
      }
      this.contentType = 2;
      this.contents = new Utf8StringHolder(paramString);
    }
  
    /**
     * Unwraps the tagged object and passes it through getInstance, so the same type rules apply.
     * The boolean is not read.
     */
    public static DisplayText getInstanceTagged(Asn1Tagged paramAsn1Tagged, boolean paramBoolean)
    {
      return getInstance(paramAsn1Tagged.getObject());
    }
  
    /**
     * An Asn1Object is always wrapped in a new DisplayText. null and existing DisplayText
     * instances come back as they are, and anything else throws.
     */
    public static DisplayText getInstance(Object paramObject)
    {
      if ((paramObject instanceof Asn1Object)) {
        return new DisplayText((Asn1Object)paramObject);
      }
      if ((paramObject == null) || ((paramObject instanceof DisplayText))) {
        return (DisplayText)paramObject;
      }
      throw new IllegalArgumentException("illegal object in getInstance: " + paramObject.getClass().getName());
    }
  
    public String getString()
    {
      return this.contents.getString();
    }
  
    /**
     * The cast works only when contents is also a Primitive; otherwise it throws
     * ClassCastException.
     */
    @Override
    public Primitive toPrimitive()
    {
      return (Primitive) this.contents;
    }
}
