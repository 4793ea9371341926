/*
 * Recognizes RAR archives by the signature at the start of the buffer and offers the single frame
 * registered in the constructor. Metadata reports only the file size. Rendering stores the archive
 * length as the frame count; scanSize finds that length by walking block headers from the decode
 * offset.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Bundle;

public class RarHandler extends AbstractImageDecoder {
    public RarHandler() {
        this.frames.add(new ImageFrame(this, 4, true, false, 0, true, R.drawable.ic_launcher_background, "RAR", "RAR archives.", "application/x-rar-compressed"));
    }

    @Override
    public Bundle readMetadata(SeekableReader data, DecodeOptions options) {
        Bundle bundle = new Bundle();
        String text = "File size: " + Long.toString(options.getSize()) + " bytes";
        try {
            // The preview note is appended only if this call returns normally; any exception
            // leaves just the size line.
            AbstractImageDecoder.getImageSizeFromStream(null);
            text = text + "\n(Preview unavailable)";
        } catch (Exception e) {
        }
        bundle.putString("info", text);
        return bundle;
    }

    // Matches the "Rar!\x1A\x07\x00" signature.
    @Override
    public ImageFrame decodeFrame(byte[] buffer, SeekableReader data, long offset) {
        if (buffer[0] != 82 || buffer[1] != 97 || buffer[2] != 114 || buffer[3] != 33 || buffer[4] != 26 || buffer[5] != 7 || buffer[6] != 0) {
            return null;
        }
        // The buffer must hold at least seven bytes, or the signature check above throws.
        return this.frames.get(0);
    }

    @Override
    public void render(SeekableReader data, DecodeOptions options) {
        options.setFrameCount(scanSize(data, options.getOffset()));
    }

    // Walks the RAR block headers from startPos and returns the archive length in bytes.
    public int scanSize(SeekableReader data, long startPos) {
        try {
            data.seek(startPos);
            int pos = 0;
            try {
                while (true) {
                    // pos is the offset of the next block relative to startPos, so each pass
                    // begins where the previous header said its block ends.
                    int blockPos = pos;
                    byte[] buffer = AbstractImageDecoder.spareBuffer;
                    // Each block opens with a 7-byte header: a little-endian CRC16, a type byte,
                    // 16-bit flags and a 16-bit header size.
                    data.read(buffer, 0, 7);
                    int crc16 = AbstractImageDecoder.readUnsignedShortLE(buffer, 0);
                    byte type = buffer[2];
                    int flags = AbstractImageDecoder.readUnsignedShortLE(buffer, 3);
                    long headerSize = AbstractImageDecoder.readUnsignedShortLE(buffer, 5) + 0L;
                    int size = 7;
                    // This type and CRC pair ends the scan, and its 7 header bytes are counted in
                    // the length.
                    if (type == 123 && crc16 == 15812) {
                        return blockPos + 7;
                    }
                    // A type outside 114..120 is not treated as a block, so the length stops just
                    // before it.
                    if (type < 114 || type > 120) {
                        return blockPos;
                    }
                    // When the high flag bit is set, a 4-byte little-endian size follows and is
                    // added, and the bytes already read become 11.
                    if ((flags & 32768) != 0) {
                        data.read(buffer, 0, 4);
                        size = 11;
                        headerSize += AbstractImageDecoder.readUnsignedIntLE(buffer, 0);
                    }
                    // For example, a block at 20 with header size 13 and no added size puts the
                    // next block at 33, leaving 6 bytes to skip.
                    pos = (int) (((long) blockPos) + headerSize);
                    headerSize -= size;
                    // A declared size smaller than the bytes already read would leave a negative
                    // count to skip, so the scan ends at pos.
                    if (headerSize < 0) {
                        return pos;
                    }
                    data.skip(headerSize);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure mid-scan, such as running out of data, returns the length reached so
                // far.
                return pos;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception from the initial seek reaches here, so the reported length is
            // zero.
            return 0;
        }
    }
}
