/*
 * Provides the two steps of a parameter signature: sortMap orders entries by key so the result
 * does not depend on the map's iteration order, and md5 hashes the string the caller builds from
 * those entries.
 */
package com.prirara.identification.photo.idphoto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Signing of the SandPay order parameters: the parameters sorted by name, and the MD5 of the
 * joined string.
 */
public class SignUtils {

    public static List<Map.Entry<String, String>> sortMap(Map<String, String> map) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(map.entrySet());
        // Keys compare as Strings, by UTF-16 code unit, so upper case sorts before lower case,
        // e.g. "B" before "a"; a null key would throw.
        entries.sort(Map.Entry.comparingByKey());
        return entries;
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints ff, and %02x keeps the
                // leading zero, so 10 prints 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
