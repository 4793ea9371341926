/*
 * Block padding whose pad byte is chosen from the low bit of the last data byte. addPadding fills
 * from offset to the end of the block and returns how many bytes it wrote. countPadding measures
 * the run of bytes equal to the final byte. init ignores the random source because no random bytes
 * are used.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class TbcPadding implements PaddingScheme {
    @Override
    public void init(SecureRandom secureRandom) throws IllegalArgumentException {
    }

    @Override
    public String getName() {
        return "TBC";
    }

    // Pads with the inverse of the last data bit: 0x00 if it is set, 0xFF otherwise.
    @Override
    public int addPadding(byte[] block, int offset) {
        int length = block.length - offset;
        byte padByte;
        if (offset > 0) {
            // With block length 8, offset 5 and block[4] = 0x03, the bit is set, so indices 5 to 7
            // become 0x00 and 3 is returned.
            padByte = (byte) ((block[offset - 1] & 1) == 0 ? 255 : 0);
        } else {
            // With offset 0 there is no data byte before the pad, so the block's own last byte
            // picks the value.
            padByte = (byte) ((block[block.length - 1] & 1) == 0 ? 255 : 0);
        }
        while (offset < block.length) {
            block[offset] = padByte;
            offset++;
        }
        return length;
    }

    @Override
    public int countPadding(byte[] block) throws InvalidCipherTextException {
        byte padByte = block[block.length - 1];
        int length = block.length - 1;
        // Walks back while bytes match the last one; a block ending 0xFF, 0xFF, 0xFF after a
        // different byte gives 3, and a uniform block gives its full length.
        while (length > 0 && block[length - 1] == padByte) {
            length--;
        }
        return block.length - length;
    }
}
