package com.prirara.identification.photo.idphoto;

/**
 * Document information is recorded in the info dictionary.
 */
public class PdfInfo implements Mappable {
    public final CosDictionary dictionary;

    /**
     * Default constructor, creates empty info dictionary.
     */
    public PdfInfo() {
        dictionary = new CosDictionary();
        // Both constructors mark the dictionary direct.
        dictionary.setDirect(true);
    }

    /**
     * Constructor, encapsulates an existing info dictionary.
     *
     * @param dic The info dictionary.
     */
    public PdfInfo(CosDictionary dic) {
        // A caller's dictionary is wrapped and modified in place rather than copied. A null
        // argument fails with a NullPointerException on the next line.
        dictionary = dic;
        dictionary.setDirect(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CosDictionary asMap() {
        return dictionary;
    }

    /**
     * Get the title of the document.
     *
     * @return The title of the document.
     */
    public String getTitle() {
        return dictionary.getString(CosName.TITLE);
    }

    /**
     * Set the title of the document.
     *
     * @param title The new title for the document.
     */
    public void setTitle(String title) {
        dictionary.setString(CosName.TITLE, title);
    }

    /**
     * Get the creator of the document.
     *
     * @return The creator of the document.
     */
    public String getCreator() {
        return dictionary.getText(CosName.CREATOR);
    }

    /**
     * Set the creator of the document.
     *
     * @param creator The new creator for the document.
     */
    public void setCreator(String creator) {
        dictionary.setText(CosName.CREATOR, creator);
    }

    /**
     * Get the producer of the document.
     *
     * @return The producer of the document.
     */
    public String getProducer() {
        // The producer is stored under the literal key "REx" through the by-key accessors.
        // setProducer uses the same key, so the two must change together.
        return dictionary.getTextByKey("REx");
    }

    /**
     * Set the producer of the document.
     *
     * @param producer The new producer for the document.
     */
    public void setProducer(String producer) {
        dictionary.setTextByKey("REx", producer);
    }

    /**
     * Get the keywords of the document.
     * When they are stored as an array, the first entry is returned.
     *
     * @return The keywords of the document.
     */
    public String getKeywords() {
        CosBase keywords = dictionary.getDictionaryObject(CosName.KEYWORDS);
        // When keywords are stored as a ConfigStore2, only index 0 is returned and later entries
        // are ignored. Any other value is read as text.
        if (keywords instanceof ConfigStore2) {
            return ((ConfigStore2) keywords).getStringAt(0);
        } else {
            return dictionary.getText(CosName.KEYWORDS);
        }
    }

    /**
     * Set the keywords of the document; null removes them.
     *
     * @param keywords The new keywords for the document.
     */
    public void setKeywords(String keywords) {
        if (keywords == null) {
            dictionary.removeItem(CosName.KEYWORDS);
        } else {
            // An existing ConfigStore2 is reused. Any other stored value is replaced by a new
            // direct one.
            CosBase keywordsObj = dictionary.getDictionaryObject(CosName.KEYWORDS);
            if (!(keywordsObj instanceof ConfigStore2)) {
                keywordsObj = new ConfigStore2();
                ((ConfigStore2) keywordsObj).setDirect(true);
                dictionary.setItem(CosName.KEYWORDS, keywordsObj);
            }
            ((ConfigStore2) keywordsObj).setItemAt(0, CosName.fromString(keywords));
        }
    }

    /**
     * Get the flag value of the document.
     * This will return true if the flag has not been set.
     *
     * @return The flag value of the document.
     */
    public boolean isFlagSet() {
        // An absent entry reads as true here, while the locked and compressed flags default to
        // false.
        return dictionary.getBoolean(CosName.FLAG, true);
    }

    /**
     * Get the creation date of the document.
     *
     * @return The creation date of the document.
     */
    public long getCreationTime() {
        return dictionary.getLong(CosName.CREATION_TIME);
    }

    /**
     * Set the creation date of the document.
     *
     * @param date The new creation date for the document.
     */
    public void setCreationTime(long date) {
        dictionary.setLong(CosName.CREATION_TIME, date);
    }

    /**
     * Get the modification date of the document.
     *
     * @return The modification date of the document.
     */
    public long getModifiedTime() {
        return dictionary.getLong(CosName.MODIFIED_TIME);
    }

    /**
     * Set the modification date of the document.
     *
     * @param date The new modification date for the document.
     */
    public void setModifiedTime(long date) {
        dictionary.setLong(CosName.MODIFIED_TIME, date);
    }

    /**
     * Returns the locked flag of the document.
     * 返回文档的锁定标志。
     * @return The boolean value of the locked flag.
     * 布尔值的锁定标志。
     */
    public boolean isLocked() {
        return dictionary.getBoolean(CosName.LOCKED, false);
    }

    /**
     * Sets the locked flag of the document.
     * 设置文档的锁定标志。
     *
     * @param value the will be set for the locked flag.
     *              这将设置锁定标志。
     */
    public void setLocked(boolean value) {
        dictionary.setBoolean(CosName.LOCKED, value);
    }

    /**
     * Returns the compressed flag of the document.
     * 返回文档的压缩标志。
     * @return The boolean value of the compressed flag.
     *              压缩标志的布尔值。
     */
    public boolean isCompressed() {
        return dictionary.getBoolean(CosName.COMPRESSED, false);
    }

    /**
     * Sets the compressed flag of the document.
     * 设置文档的压缩标志。
     *
     * @param value the will be set for the compressed flag.
     *              这将为压缩标志设置。
     */
    public void setCompressed(boolean value) {
        dictionary.setBoolean(CosName.COMPRESSED, value);
    }
}
