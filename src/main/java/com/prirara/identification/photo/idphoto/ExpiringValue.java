/*
 * Keeps a string value for a key with a level and an absolute expiry time in epoch milliseconds,
 * which isValid compares with the current clock.
 */
package com.prirara.identification.photo.idphoto;

public class ExpiringValue {
    public String key;
    public String value;

    public long expireTime;

    public int level;

    public ExpiringValue(String key) {
        this.key = key;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    /**
     * 作废
     */
    public void invalidate() {
        // Zero lies before any current clock reading, so isValid then returns false.
        expireTime = 0;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
