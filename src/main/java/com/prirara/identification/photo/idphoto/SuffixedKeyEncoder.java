/*
 * Replaces the last two inherited Base64Codec alphabet characters with '-' and '_' and the pad
 * with '.', then calls initDecodeTable after these changes.
 */
package com.prirara.identification.photo.idphoto;

public class SuffixedKeyEncoder extends Base64Codec {
    public SuffixedKeyEncoder() {
        ALPHABET[ALPHABET.length - 2] = 45;
        ALPHABET[ALPHABET.length - 1] = 95;
        PAD = 46;
        initDecodeTable();
    }
}
