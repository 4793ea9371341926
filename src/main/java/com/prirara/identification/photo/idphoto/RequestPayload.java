package com.prirara.identification.photo.idphoto;

/**
 * Mutable holder for a request's name, encoding, body bytes, timeout and trailer. Arrays are
 * stored as given, not copied.
 */
public class RequestPayload {

    public String name;
    public String encoding;
    public byte[] bytes;
    public int timeout;
    public byte[] trailer;

    /**
     * Defaults are UTF-8 encoding and timeout 1000; every other field starts null.
     */
    public RequestPayload() {
        name = null;
        encoding = "UTF-8";
        bytes = null;
        timeout = 1000;
        trailer = null;
    }

    /**
     * Gets the time-out.
     *
     * @return the timeout.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Gets the request bytes.
     *
     * @return the request bytes.
     */
    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Sets the trailer array.
     */
    public void setTrailer(byte[] trailer) {
        this.trailer = trailer;
    }

    /**
     * Sets the name of the request.
     *
     * @param name the name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the encoding of the Request.
     *
     * @param encoding the encoding to set.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Sets the time-out.
     *
     * @param timeout the time-out value for this request.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Sets the request bytes.
     *
     * @param array the byte array containing the request.
     */
    public void setBytes(byte[] array) {
        this.bytes = array;
    }

    /**
     * Gets the name of the request.
     *
     * @return the name.
     */
    public String getName() {
        return name;
    }

    public byte[] getTrailer() {
        return trailer;
    }

    /**
     * Get the encoding of the Request.
     *
     * @return the encoding.
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * This form leaves the trailer null.
     */
    public RequestPayload(String name,
                          String encoding,
                          byte[] bytes,
                          int timeout) {
        this.name = name;
        this.encoding = encoding;
        this.bytes = bytes;
        this.timeout = timeout;
        this.trailer = null;
    }

    public RequestPayload(String name,
                          String encoding,
                          byte[] bytes,
                          int timeout,
                          byte[] trailer) {
        this.name = name;
        this.encoding = encoding;
        this.bytes = bytes;
        this.timeout = timeout;
        this.trailer = trailer;
    }
}
