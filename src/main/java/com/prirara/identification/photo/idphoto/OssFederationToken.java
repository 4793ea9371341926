/*
 * Holds a set of temporary access credentials together with an expiration counted in seconds since
 * the epoch. The long constructor stores the expiration as given, while the string constructor
 * converts a UTC timestamp to seconds through setExpirationFromString. All fields are public and
 * mutable, and each setter overwrites its field without checks.
 */
package com.prirara.identification.photo.idphoto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class OssFederationToken {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    /**
     * In seconds, matching what setExpirationFromString produces.
     */
    public long expiration;

    public long getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        return "OSSFederationToken [tempAk=" + accessKeyId + ", tempSk="
                + accessKeySecret + ", securityToken=" + securityToken + ", expiration="
                + expiration + "]";
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    /**
     * @param accessKeyId     - federation accessKeyId
     * @param accessKeySecret - federation secretKey
     * @param securityToken   - federation securityToken
     * @param expiration      - federation expiration in second
     */
    public OssFederationToken(String accessKeyId, String accessKeySecret,
                              String securityToken, long expiration) {
        setAccessKeyId(accessKeyId);
        setAccessKeySecret(accessKeySecret);
        setSecurityToken(securityToken);
        setExpiration(expiration);
    }

    /**
     * @param accessKeyId     - federation accessKeyId
     * @param accessKeySecret - federation secretKey
     * @param securityToken   - federation securityToken
     * @param expiration      - federation expiration in UTC formatter
     */
    public OssFederationToken(String accessKeyId, String accessKeySecret,
                              String securityToken, String expiration) {
        setAccessKeyId(accessKeyId);
        setAccessKeySecret(accessKeySecret);
        setSecurityToken(securityToken);
        setExpirationFromString(expiration);
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setExpirationFromString(String expiration) {
        try {
            // The pattern has no zone or fraction part, and parse reads only a leading match, so
            // trailing text such as a zone letter is ignored. The explicit UTC zone makes the
            // clock fields count as UTC rather than device time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            long tt = sdf.parse(expiration).getTime();
            // Integer division drops the remainder, so 1999 milliseconds becomes 1 second.
            this.expiration = tt / 1000l;
        } catch (ParseException e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
            // A string that fails to parse yields an expiration 30 seconds from now. A null string
            // makes parse throw NullPointerException, which this catch does not handle.
            this.expiration = TimeUtil.nowMillis() / 1000l + 30l;
        }
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

}
