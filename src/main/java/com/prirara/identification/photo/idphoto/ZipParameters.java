package com.prirara.identification.photo.idphoto;

import java.util.TimeZone;

/**
 * Settings for adding entries to a zip. Defaults: compression level 8, recursive, verify on,
 * hidden files excluded, offset and mode -1, default time zone.
 */
public class ZipParameters implements Cloneable {
    public int compressionLevel = 8;
    public boolean includeHidden = false;
    public boolean recursive = true;
    public boolean verify = true;
    public boolean encrypted;
    public int blockSize;
    public int mode;
    public int level;
    public int offset = -1;
    public String rootPath;
    public TimeZone timeZone;
    public String fileName;
    public String comment;
    public char[] password;

    /**
     * Creates a {@code ZipParameters} object with default parameters.
     */
    public ZipParameters() {
        mode = -1;
        timeZone = TimeZone.getDefault();
        verify = true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly. The copy shares the same password array and
        // TimeZone, so wiping one password array wipes the other.
        return super.clone();
    }

    /**
     * Gets the file name.
     *
     * @return the file name.
     */
    public String getFileName() {
        return fileName;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Getter for zip comment.
     *
     * @return the comment or {@code null}.
     */
    public String getComment() {
        return comment;
    }

    /**
     * Gets the password.
     *
     * @return the password.
     */
    public char[] getPassword() {
        return password;
    }

    /**
     * Gets the root path.
     *
     * @return the root path.
     */
    public String getRootPath() {
        return rootPath;
    }

    public int getBlockSize() {
        return blockSize;
    }

    /**
     * Gets the {@code TimeZone} set in this parameters.
     *
     * @return the time zone.
     */
    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Gets the include hidden condition.
     *
     * @return {@code true} if hidden files are included.
     */
    public boolean isIncludeHidden() {
        return includeHidden;
    }

    /**
     * @return {@code true} by default.
     */
    public boolean isVerify() {
        return verify;
    }

    /**
     * @return {@code true} for recursion. (Default)
     */
    public boolean isRecursive() {
        return recursive;
    }

    /**
     * Gets the encryption condition.
     *
     * @return {@code true} if encrypting.
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Sets the level of compression.
     *
     * @param level the level of compression.
     */
    public void setCompressionLevel(int level) {
        this.compressionLevel = level;
    }

    /**
     * Sets the file name.
     *
     * @param fileName the desired file name.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Sets if to include or not the hidden files.
     *
     * @param include {@code true} if to include hidden files, {@code false} if not.
     */
    public void setIncludeHidden(boolean include) {
        includeHidden = include;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Sets the {@code TimeZone} to use.
     *
     * @param timeZone a time zone.
     */
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Setter for zip comment.
     *
     * @param comment the string zip comment or {@code null} if not set.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    /**
     * Setter for {@link #password}.
     */
    public void setPassword(String password) {
        // A null string leaves the previous password in place. Call setPassword((char[]) null) to
        // clear it.
        if (password == null) {
            return;
        }
        setPassword(password.toCharArray());
    }

    /**
     * Setter for {@link #password}.
     */
    public void setPassword(char[] password) {
        // Stored by reference; a caller wiping the array afterwards wipes the stored password too.
        this.password = password;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Gets the level of compression.
     */
    public int getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * Sets if the files have to be added with or without recursion.
     *
     * @param recursive {@code true} if with recursion, {@code false} if not.
     */
    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    /**
     * Sets the root path; a non-empty path gets a trailing separator and forward slashes.
     *
     * @param path the file path.
     */
    public void setRootPath(String path) {
        // A null or empty path is stored unchanged.
        if (StringUtil.isNotEmpty(path)) {
            if (!path.endsWith("\\") && !path.endsWith("/")) {
                // Appended before the replace below, so a backslash separator also becomes '/'.
                path += PathConstants.SEPARATOR;
            }

            // The pattern is a regex matching one backslash. For example, "dir\\sub\\" becomes
            // "dir/sub/".
            path = path.replaceAll("\\\\", "/");
        }
        rootPath = path;
    }

    /**
     * Sets if to encrypt the data or not.
     *
     * @param encrypted {@code true} if to encrypt, {@code false} if not.
     */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }
}
