/*
 * Encodes bytes to standard Base64 text and decodes Base64 from byte arrays or strings, writing to
 * an OutputStream and returning the number of bytes written. The constructor fills DECODE_TABLE
 * from ALPHABET, and both decode paths rely on that table. Each decoder trims trailing whitespace,
 * decodes full quartets while skipping whitespace between characters, then hands the last four
 * characters to writeFinalGroup, which handles padding. Encoding needs no table and writes PAD to
 * fill a short final quartet.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec implements Encoder {
    /**
     * Index i holds the character for 6-bit value i: 0–25 upper-case letters, 26–51 lower-case,
     * 52–61 digits, then '+' and '/'.
     */
    public final byte[] ALPHABET = {(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'};
    /**
     * Indexed by character code; entries stay -1 except for alphabet characters, so a negative
     * lookup marks an invalid character. Only codes 0–127 have slots.
     */
    public final byte[] DECODE_TABLE = new byte[128];
    /**
     * Padding byte: encodeBytes writes it to fill a short final quartet, and writeFinalGroup
     * compares the third and fourth characters against it.
     */
    public byte PAD = 61;

    public Base64Codec() {
        // Must run before any decode, since a new byte array holds only zeros and every lookup
        // would otherwise yield 0.
        initDecodeTable();
    }

    // Decodes the last quartet, which may end with one or two padding characters.
    public final int writeFinalGroup(OutputStream out, char c0, char c1, char c2, char c3) throws IOException {
        // Two pad characters mean the group carries one byte: 6 bits from c0 plus the top 2 bits
        // of c1.
        if (c2 == this.PAD) {
            byte b0 = this.DECODE_TABLE[c0];
            byte b1 = this.DECODE_TABLE[c1];
            // OR-ing the lookups gives a negative value exactly when one of them is -1, so a
            // single test rejects any invalid character.
            if ((b0 | b1) >= 0) {
                // OutputStream.write keeps only the low 8 bits, so bits shifted past bit 7 drop
                // out without a mask; e.g. c0 'T' (19) and c1 'W' (22) give 76 | 1 = 77.
                out.write((b0 << 2) | (b1 >> 4));
                return 1;
            }
            throw new IOException("invalid characters encountered at end of base64 data");
        } else if (c3 == this.PAD) {
            byte b0 = this.DECODE_TABLE[c0];
            byte b1 = this.DECODE_TABLE[c1];
            byte b2 = this.DECODE_TABLE[c2];
            if ((b0 | b1 | b2) >= 0) {
                out.write((b0 << 2) | (b1 >> 4));
                out.write((b1 << 4) | (b2 >> 2));
                return 2;
            }
            throw new IOException("invalid characters encountered at end of base64 data");
        } else {
            // No padding: four characters carry 24 bits, written as three bytes.
            byte b0 = this.DECODE_TABLE[c0];
            byte b1 = this.DECODE_TABLE[c1];
            byte b2 = this.DECODE_TABLE[c2];
            byte b3 = this.DECODE_TABLE[c3];
            if ((b0 | b1 | b2 | b3) >= 0) {
                out.write((b0 << 2) | (b1 >> 4));
                out.write((b1 << 4) | (b2 >> 2));
                out.write((b2 << 6) | b3);
                return 3;
            }
            throw new IOException("invalid characters encountered at end of base64 data");
        }
    }

    public final boolean isWhitespace(char c) {
        // Only these four characters are skipped; anything else goes through the decode table.
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    /**
     * First sets every slot to -1, then writes each alphabet character's index into its slot; the
     * order matters because the second pass must overwrite the first.
     */
    public void initDecodeTable() {
        int i = 0;
        while (true) {
            byte[] table = this.DECODE_TABLE;
            if (i < table.length) {
                table[i] = -1;
                i++;
            } else {
                int i2 = 0;
                while (true) {
                    byte[] alphabet = this.ALPHABET;
                    if (i2 < alphabet.length) {
                        this.DECODE_TABLE[alphabet[i2]] = (byte) i2;
                        i2++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the first non-whitespace index before finish, or finish itself; a start already at
     * or past finish is returned unchanged.
     */
    public final int skipWhitespaceString(String data, int index, int finish) {
        int pos = index;
        while (pos < finish && isWhitespace(data.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    /**
     * Byte-array counterpart of skipWhitespaceString; each byte is widened to char before the
     * test.
     */
    public final int skipWhitespaceBytes(byte[] data, int index, int finish) {
        int pos = index;
        while (pos < finish && isWhitespace((char) data[pos])) {
            pos++;
        }
        return pos;
    }

    @Override
    public int decodeBytes(byte[] data, int off, int length, OutputStream out) throws IOException {
        int end = off + length;
        // Trailing whitespace is trimmed first so the last four characters handed to
        // writeFinalGroup are data or padding.
        while (end > off && isWhitespace((char) data[end - 1])) {
            end--;
        }
        // Everything before finish is decoded as full quartets; the last four characters are kept
        // aside because only they may hold padding. Skips stop at finish, so whitespace between
        // characters is dropped only before that point.
        int finish = end - 4;
        int index = skipWhitespaceBytes(data, off, finish);
        int outLen = 0;
        while (index < finish) {
            byte b0 = this.DECODE_TABLE[data[index]];
            int pos1 = skipWhitespaceBytes(data, index + 1, finish);
            byte b1 = this.DECODE_TABLE[data[pos1]];
            int pos2 = skipWhitespaceBytes(data, pos1 + 1, finish);
            byte b2 = this.DECODE_TABLE[data[pos2]];
            int pos3 = skipWhitespaceBytes(data, pos2 + 1, finish);
            byte b3 = this.DECODE_TABLE[data[pos3]];
            // Any -1 lookup makes the OR negative and aborts the whole decode with an IOException.
            if ((b0 | b1 | b2 | b3) >= 0) {
                out.write((b0 << 2) | (b1 >> 4));
                out.write((b1 << 4) | (b2 >> 2));
                out.write((b2 << 6) | b3);
                outLen += 3;
                index = skipWhitespaceBytes(data, pos3 + 1, finish);
            } else {
                throw new IOException("invalid characters encountered in base64 data");
            }
        }
        // The final four characters are passed as they stand, with no whitespace skipping among
        // them.
        return outLen + writeFinalGroup(out, (char) data[finish], (char) data[end - 3], (char) data[end - 2], (char) data[end - 1]);
    }

    @Override
    public int encodeBytes(byte[] data, int off, int length, OutputStream out) throws IOException {
        int byteOff;
        // modulus is the count of leftover bytes (0, 1 or 2) after whole 3-byte groups; e.g.
        // length 5 gives one group plus 2 leftovers.
        int modulus = length % 3;
        int dataLength = length - modulus;
        for (int i = off; i < off + dataLength; i += 3) {
            // Masking with 255 turns signed bytes into 0–255 so the unsigned shifts see the real
            // bits. Example: "Man" (77, 97, 110) gives indices 19, 22, 5, 46, i.e. "TWFu".
            int b0 = data[i] & 255;
            int b1 = data[i + 1] & 255;
            int b2 = data[i + 2] & 255;
            out.write(this.ALPHABET[(b0 >>> 2) & 63]);
            out.write(this.ALPHABET[((b0 << 4) | (b1 >>> 4)) & 63]);
            out.write(this.ALPHABET[((b1 << 2) | (b2 >>> 6)) & 63]);
            out.write(this.ALPHABET[b2 & 63]);
        }
        // One leftover byte: its 8 bits fill one character plus 2 bits of the next, the rest zero,
        // followed by two pads.
        if (modulus == 1) {
            int b0 = data[off + dataLength] & 255;
            out.write(this.ALPHABET[(b0 >>> 2) & 63]);
            out.write(this.ALPHABET[(b0 << 4) & 63]);
            out.write(this.PAD);
            out.write(this.PAD);
        } else if (modulus == 2) {
            int b0 = data[off + dataLength] & 255;
            int b1 = data[dataLength + off + 1] & 255;
            out.write(this.ALPHABET[(b0 >>> 2) & 63]);
            out.write(this.ALPHABET[((b0 << 4) | (b1 >>> 4)) & 63]);
            out.write(this.ALPHABET[(b1 << 2) & 63]);
            out.write(this.PAD);
        }
        // Any leftover adds one padded quartet of 4 characters.
        switch (modulus) {
            case 1:
                byteOff = 4;
                break;
            case 2:
                byteOff = 4;
                break;
            default:
                byteOff = 0;
                break;
        }
        // Returns characters written; e.g. length 5 gives 1 × 4 for the full group plus 4 for the
        // padded group, 8 in all.
        return (dataLength / 3 * 4) + byteOff;
    }

    @Override
    public int decodeString(String data, OutputStream out) throws IOException {
        // Same steps as decodeBytes over a whole string; each char indexes DECODE_TABLE directly.
        int end = data.length();
        while (end > 0 && isWhitespace(data.charAt(end - 1))) {
            end--;
        }
        int finish = end - 4;
        int index = skipWhitespaceString(data, 0, finish);
        int outLen = 0;
        while (index < finish) {
            byte b0 = this.DECODE_TABLE[data.charAt(index)];
            int pos1 = skipWhitespaceString(data, index + 1, finish);
            byte b1 = this.DECODE_TABLE[data.charAt(pos1)];
            int pos2 = skipWhitespaceString(data, pos1 + 1, finish);
            byte b2 = this.DECODE_TABLE[data.charAt(pos2)];
            int pos3 = skipWhitespaceString(data, pos2 + 1, finish);
            byte b3 = this.DECODE_TABLE[data.charAt(pos3)];
            if ((b0 | b1 | b2 | b3) >= 0) {
                out.write((b0 << 2) | (b1 >> 4));
                out.write((b1 << 4) | (b2 >> 2));
                out.write((b2 << 6) | b3);
                outLen += 3;
                index = skipWhitespaceString(data, pos3 + 1, finish);
            } else {
                throw new IOException("invalid characters encountered in base64 data");
            }
        }
        return outLen + writeFinalGroup(out, data.charAt(finish), data.charAt(end - 3), data.charAt(end - 2), data.charAt(end - 1));
    }
}
