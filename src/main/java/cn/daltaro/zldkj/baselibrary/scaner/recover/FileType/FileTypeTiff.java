/*
 * Walks a TIFF structure to gather tag values and to measure how far its data extends, and matches
 * a file header to one of several image-type frames. parseTiff reads the header's byte order and
 * first IFD offset, then calls readIfd once per chained IFD. readIfd decodes 12-byte entries,
 * follows sub-IFD and maker-note pointers recursively, and turns the other entries into TagRecords
 * through the static read helpers. A shared TiffState carries the next IFD position and the
 * furthest end seen so far, and its maxEnd becomes the returned length. The read helpers position
 * the stream with reset() then skip(), so offsets count from the point reset() returns to.
 */
package cn.daltaro.zldkj.baselibrary.scaner.recover.FileType;

import android.os.Bundle;

import com.prirara.identification.photo.idphoto.AbstractImageDecoder;
import com.prirara.identification.photo.idphoto.DecodeOptions;
import com.prirara.identification.photo.idphoto.ImageFrame;
import com.prirara.identification.photo.idphoto.RangeReader;
import com.prirara.identification.photo.idphoto.Resources2;
import com.prirara.identification.photo.idphoto.SeekableReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileTypeTiff extends AbstractImageDecoder {

    /**
     * Marks which kind of IFD produced a record: None for the main chain and sub-IFDs; readIfd
     * assigns only two of the other values, and only for maker-note IFDs.
     */
    public enum MakerNoteType {
        None,
        Fujifilm,
        NikonType1,
        NikonType2,
        NikonType3
    }

    // Bytes per value of each TIFF field type (1 BYTE ... 12 DOUBLE); type 0 is unused.
    public static int[] bytesPerFormat = new int[] {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    /**
     * Returns 0 for type codes outside the table, so unknown types never match the inline-value
     * cases and add nothing in the per-value loops.
     */
    private static int formatSize(int type) {
        return (type >= 0 && type < bytesPerFormat.length) ? bytesPerFormat[type] : 0;
    }

    /**
     * The entry count includes the terminating byte, so count-1 characters are kept; for example,
     * count 3 stored inline yields the first two bytes of the value field. A count of 0 or above
     * 4096 returns "".
     */
    public static String readAsciiString(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        String ret = "";
        if ((entry.count > 0) && (entry.count <= 4096)) {
            byte[] array;
            if (entry.count <= 4) {
                // Up to 4 bytes sit in the entry's value field itself; putInt writes big-endian,
                // so for little-endian files reverseBytes is applied to get the bytes back in file
                // order.
                array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();

                if (!bigEndian) {
                    reverseBytes(array, 4);
                }
            } else {
                // Longer strings lie at valueOffset, reached by rewinding and skipping.
                inputStream.reset();
                inputStream.skip(entry.valueOffset);

                array = new byte[entry.count];
                inputStream.read(array, 0, entry.count);
            }

            ret = new String(array, 0, entry.count - 1, "ASCII");
        }

        return ret;
    }

    /**
     * Returns values as non-negative longs, each masked to its width. Values that fit in 4 bytes
     * (up to four 1-byte, two 2-byte or one 4-byte value) come from the value field; otherwise
     * each is read in turn from valueOffset. A count above 10000 gives an empty list.
     */
    public static List<Long> readUnsignedLongs(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Long> ret = new ArrayList<Long>();
        if (entry.count > 10000) return ret;

        byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
        if (!bigEndian) reverseBytes(array, 4);

        int size = formatSize(entry.type);
        // For example, SHORT with count 2 in a big-endian file and field bytes 00 05 00 07 gives
        // [5, 7].
        if ((size == 1) && (entry.count <= 4)) {
            for (int i = 0; i < entry.count; i++) {
                ret.add(Long.valueOf(0xffL & array[i]));
            }
        } else if ((size == 2) && (entry.count <= 2)) {
            for (int i = 0; i < entry.count; i++) {
                ret.add(0xffffL & (bigEndian ? readUnsignedShortBE(array, i * 2) : readUnsignedShortLE(array, i * 2)));
            }
        } else if ((size == 4) && (entry.count == 1)) {
            // A single 4-byte value is the field itself; the mask turns a negative int back into
            // its unsigned value, so -1 becomes 4294967295.
            ret.add(0xffffffffL & ((long)entry.valueOffset));
        } else {
            inputStream.reset();
            inputStream.skip(entry.valueOffset);

            // A size other than 1, 2 or 4 (such as 8 for type 5) reads nothing and adds nothing,
            // leaving the list empty.
            for (int i = 0; i < entry.count; i++) {
                if (size == 1) {
                    // spareBuffer is used by all the static helpers, so its contents are only
                    // valid until the next read.
                    inputStream.read(spareBuffer, 0, 1);
                    ret.add(Long.valueOf(0xffL & spareBuffer[0]));
                } else if (size == 2) {
                    inputStream.read(spareBuffer, 0, 2);
                    ret.add(0xffffL & (bigEndian ? readUnsignedShortBE(spareBuffer, 0) : readUnsignedShortLE(spareBuffer, 0)));
                } else if (size == 4) {
                    inputStream.read(spareBuffer, 0, 4);
                    ret.add(0xffffffffL & (bigEndian ? readUnsignedIntBE(spareBuffer, 0) : readUnsignedIntLE(spareBuffer, 0)));
                }
            }
        }

        return ret;
    }

    /**
     * Same layout rules as readUnsignedLongs, but 1-byte values and the single inline 4-byte value
     * keep their sign when widened from byte or int; for example, byte 0xFF gives -1. A count
     * above 10000 gives an empty list.
     */
    public static List<Long> readSignedLongs(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Long> ret = new ArrayList<Long>();
        if (entry.count > 10000) return ret;

        byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
        if (!bigEndian) reverseBytes(array, 4);

        int size = formatSize(entry.type);
        if ((size == 1) && (entry.count <= 4)) {
            for (int i = 0; i < entry.count; i++) {
                ret.add(Long.valueOf(array[i]));
            }
        } else if ((size == 2) && (entry.count <= 2)) {
            for (int i = 0; i < entry.count; i++) {
                ret.add(Long.valueOf(bigEndian ? readUnsignedShortBE(array, i * 2) : readUnsignedShortLE(array, i * 2)));
            }
        } else if ((size == 4) && (entry.count == 1)) {
            ret.add(Long.valueOf(entry.valueOffset));
        } else {
            inputStream.reset();
            inputStream.skip(entry.valueOffset);

            for (int i = 0; i < entry.count; i++) {
                if (size == 1) {
                    inputStream.read(spareBuffer, 0, 1);
                    ret.add(Long.valueOf(spareBuffer[0]));
                } else if (size == 2) {
                    inputStream.read(spareBuffer, 0, 2);
                    ret.add(Long.valueOf(bigEndian ? readUnsignedShortBE(spareBuffer, 0) : readUnsignedShortLE(spareBuffer, 0)));
                } else if (size == 4) {
                    inputStream.read(spareBuffer, 0, 4);
                    ret.add(Long.valueOf(bigEndian ? readUnsignedIntBE(spareBuffer, 0) : readUnsignedIntLE(spareBuffer, 0)));
                }
            }
        }

        return ret;
    }

    /**
     * DOUBLE values are 8 bytes, larger than the 4-byte field, so they are always read from
     * valueOffset. Each 8-byte group is reordered for little-endian files before ByteBuffer
     * decodes it big-endian. A count above 1024 gives an empty list.
     */
    public static List<Double> readDoubles(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Double> ret = new ArrayList<Double>();
        if (entry.count > 1024) return ret;

        inputStream.reset();
        inputStream.skip(entry.valueOffset);

        for (int i = 0; i < entry.count; i++) {
            inputStream.read(spareBuffer, 0, 8);

            if (!bigEndian) reverseBytes(spareBuffer, 8);

            ret.add(Double.valueOf(ByteBuffer.wrap(spareBuffer, 0, 8).getDouble()));
        }

        return ret;
    }

    /**
     * A single FLOAT fits the value field and is decoded from it. Two or more are read from
     * valueOffset, 4 bytes each, and widened to Double. A count above 1024 gives an empty list.
     */
    public static List<Double> readFloats(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Double> ret = new ArrayList<Double>();
        if (entry.count > 1024) return ret;

        byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
        if (!bigEndian) reverseBytes(array, 4);

        if (entry.count == 1) {
            ret.add(Double.valueOf(ByteBuffer.wrap(array).getFloat()));
        } else {
            inputStream.reset();
            inputStream.skip(entry.valueOffset);

            for (int i = 0; i < entry.count; i++) {
                inputStream.read(spareBuffer, 0, 4);

                if (!bigEndian) reverseBytes(spareBuffer, 4);

                ret.add(Double.valueOf(ByteBuffer.wrap(spareBuffer, 0, 4).getFloat()));
            }
        }

        return ret;
    }

    /**
     * Each RATIONAL is 8 bytes, an unsigned 32-bit numerator followed by an unsigned 32-bit
     * denominator, so the values always lie at valueOffset. A count above 1024 gives an empty
     * list.
     */
    public static List<Double> readUnsignedRationals(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Double> ret = new ArrayList<Double>();
        if (entry.count > 1024) return ret;

        byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
        if (!bigEndian) reverseBytes(array, 4);

        inputStream.reset();
        inputStream.skip(entry.valueOffset);

        for (int i = 0; i < entry.count; i++) {
            inputStream.read(spareBuffer, 0, 8);

            long numerator = 0xffffffffL & (bigEndian ? readUnsignedIntBE(spareBuffer, 0) : readUnsignedIntLE(spareBuffer, 0));
            long denominator = 0xffffffffL & (bigEndian ? readUnsignedIntBE(spareBuffer, 4) : readUnsignedIntLE(spareBuffer, 4));
            // A zero denominator is treated as 1 so the result stays finite: 72/1 gives 72.0 and
            // 3/0 gives 3.0.
            if (denominator == 0) denominator = 1;
            ret.add(Double.valueOf((double) numerator / (double) denominator));
        }

        return ret;
    }

    /**
     * Reads the 8-byte numerator/denominator pairs for type 10 with the same count limit and
     * zero-denominator rule, returning each quotient as a Double.
     */
    public static List<Double> readSignedRationals(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        List<Double> ret = new ArrayList<Double>();
        if (entry.count > 1024) return ret;

        byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
        if (!bigEndian) reverseBytes(array, 4);

        inputStream.reset();
        inputStream.skip(entry.valueOffset);

        for (int i = 0; i < entry.count; i++) {
            inputStream.read(spareBuffer, 0, 8);

            long numerator = bigEndian ? readUnsignedIntBE(spareBuffer, 0) : readUnsignedIntLE(spareBuffer, 0);
            long denominator = bigEndian ? readUnsignedIntBE(spareBuffer, 4) : readUnsignedIntLE(spareBuffer, 4);
            if (denominator == 0) denominator = 1;
            ret.add(Double.valueOf((double) numerator / (double) denominator));
        }

        return ret;
    }

    /**
     * Returns the entry's bytes in one of three forms. Counts of 0 or above 64000 give a 1-byte
     * array. Counts up to 4 give the 4-byte value field in file order. Larger counts give count
     * times the type size, read from valueOffset. The 4-byte form keeps all four field bytes even
     * when count is smaller; readIfd only inspects maker notes longer than 16 bytes, so that form
     * never reaches its checks.
     */
    public static byte[] readRawBytes(IfdEntry entry, InputStream inputStream, boolean bigEndian) throws IOException {
        byte[] ret = new byte[1];
        if ((entry.count <= 0) || (entry.count > 64000)) return ret;

        if (entry.count <= 4) {
            byte[] array = ByteBuffer.allocate(4).putInt(entry.valueOffset).array();
            if (bigEndian) return array;
            reverseBytes(array, 4);
            return array;
        }

        inputStream.reset();
        inputStream.skip(entry.valueOffset);

        int size = formatSize(entry.type);
        // For a type with no size in the table the product is 0 and an empty array comes back.
        ret = new byte[entry.count * size];
        inputStream.read(ret, 0, entry.count * size);

        return ret;
    }

    /**
     * Holds one 12-byte IFD entry. valueOffset holds either the value bytes themselves, when they
     * fit in 4 bytes, or the position of the values once readIfd has added any delta.
     */
    public static class IfdEntry {

        public int tag;
        public int type;
        public int count;
        public int valueOffset;

        public IfdEntry() {
            tag = 0;
            type = 0;
            count = 0;
            valueOffset = 0;
        }

    }

    /**
     * Holds one decoded entry. value is a space-joined text form of up to 128 values. parentTag is
     * the tag of the pointer entry that led to this IFD, or 0 for the top-level chain.
     */
    public static class TagRecord {

        public int tag;

        public String value;

        public int parentTag;

        public MakerNoteType makerNoteType;

    }

    /**
     * Shared by all readIfd calls of one parse. offset is the IFD to read next, and 0 means stop.
     * maxEnd is the largest end position seen so far, measured from the reset point.
     */
    public static class TiffState {

        public long offset;
        public long maxEnd;

        public TiffState() {
            offset = 0;
            maxEnd = 0;
        }

    }

    /**
     * Reads the IFD at state.offset and adds a TagRecord for each ordinary entry. It recurses into
     * sub-IFDs and recognised maker notes, raises state.maxEnd to cover the IFD and the data it
     * points to, and leaves state.offset at the next IFD in the chain. offsetDelata is added to
     * out-of-line value positions, for maker notes whose offsets count from the note. nestedCount
     * limits the recursion depth.
     */
    public static void readIfd(InputStream inputStream, TiffState state, int parentTag, long offsetDelata,
                                MakerNoteType makerNoteType, boolean bigEndian, List<TagRecord> tagRecords, int nestedCount)
                                                                                                  throws IOException {
        // Nesting deeper than 8 levels ends this branch; setting offset to 0 also ends the
        // caller's chain loop.
        if (nestedCount > 8) {
            state.offset = 0;
            return;
        }

        inputStream.reset();
        inputStream.skip(state.offset);

        inputStream.read(spareBuffer, 0, 2);
        int entriesLen = bigEndian ? readUnsignedShortBE(spareBuffer, 0) : readUnsignedShortLE(spareBuffer, 0);

        // More than 1024 entries is treated as bad data and handled the same way.
        if (entriesLen > 1024) {
            state.offset = 0;
            return;
        }

        // The IFD takes 2 bytes for its count, 12 per entry and 4 for the next offset. At offset 8
        // with 10 entries it ends at 8 + 2 + 120 + 4 = 134.
        if (state.offset + 2 + entriesLen * 12 + 4 > state.maxEnd) {
            state.maxEnd = state.offset + 2 + entriesLen * 12 + 4;
        }

        List<IfdEntry> entries = new ArrayList<IfdEntry>();
        for (int i = 0; i < entriesLen; i++) {
            inputStream.read(spareBuffer, 0, 12);

            IfdEntry entry = new IfdEntry();
            entries.add(entry);

            entry.tag = bigEndian ? readUnsignedShortBE(spareBuffer, 0) : readUnsignedShortLE(spareBuffer, 0);
            entry.type = bigEndian ? readUnsignedShortBE(spareBuffer, 2) : readUnsignedShortLE(spareBuffer, 2);
            entry.count = (int) (bigEndian ? readUnsignedIntBE(spareBuffer, 4) : readUnsignedIntLE(spareBuffer, 4));
            entry.valueOffset = (int) (bigEndian ? readUnsignedIntBE(spareBuffer, 8) : readUnsignedIntLE(spareBuffer, 8));

            int size = formatSize(entry.type);
            // These are the same three inline cases the read helpers use. Only entries whose
            // values lie elsewhere are shifted by the delta and counted toward maxEnd; a LONG
            // entry with count 3 at 200 extends maxEnd to 212.
            if (((size != 1) || (entry.count > 4)) &&
                ((size != 2) || (entry.count > 2)) &&
                ((size != 4) || (entry.count != 1))) {

                entry.valueOffset += offsetDelata;

                if (entry.valueOffset + size * entry.count > state.maxEnd) {
                    state.maxEnd = entry.valueOffset + size * entry.count;
                }
            }
        }

        // The next-IFD offset is read now, before helper or recursive calls move the stream and
        // overwrite state.offset; it is put back into state.offset at the end.
        inputStream.read(spareBuffer, 0, 4);
        long nextIfdOffset = bigEndian ? readUnsignedIntBE(spareBuffer, 0) : readUnsignedIntLE(spareBuffer, 0);

        List<Long> offsets = null, lengths = null, stripOffsets = null, stripLengths = null, tileOffsets = null, tileLengths = null;
        // Offset and length tags are only collected here and applied after the loop, since either
        // tag of a pair may come first.
        for (IfdEntry entry : entries) {
            if (entry.tag == 0x0111) {
                offsets = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if (entry.tag == 0x0117) {
                lengths = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if (entry.tag == 0x0144) {
                tileOffsets = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if (entry.tag == 0x0145) {
                tileLengths = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if (entry.tag == 0x0120) {
                stripOffsets = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if (entry.tag == 0x0121) {
                stripLengths = readUnsignedLongs(entry, inputStream, bigEndian);
                continue;
            } else if ((entry.tag == 0x014a) || // SubIFDs
                (entry.tag == 0x8825) || // GPS SubIFD
                (entry.tag == 0xa005) || // Interoperability SubIFD
                (entry.tag == 0x8769)) { // EXIF SubIFD
                // Each pointer value starts an IFD chain. At most 32 pointers, and at most 32 IFDs
                // per chain, are followed. No delta is passed because these offsets use the same
                // base as the main IFDs.
                List<Long> subOffsets = readUnsignedLongs(entry, inputStream, bigEndian);
                int maxArrayLen = subOffsets.size();
                if (maxArrayLen > 32) maxArrayLen = 32;
                for (int k = 0; k < maxArrayLen; k++) {
                    state.offset = subOffsets.get(k);
                    for (int j = 0; j < 32; j++) {
                        readIfd(inputStream, state, (int) entry.tag, 0, MakerNoteType.None, bigEndian, tagRecords, nestedCount + 1);
                        // A child that sets offset to 0, at the end of its chain or on a rejected
                        // IFD, ends only this chain.
                        if (state.offset == 0) break;
                    }
                }
                continue;
            } else if (entry.tag == 0x927c) {
                byte[] makernoteData = readRawBytes(entry, inputStream, bigEndian);
                if (makernoteData.length > 16) {
                    // For this prefix the IFD offset is stored at byte 8 of the note, in the
                    // file's byte order, and counts from the note's start; so the note's position
                    // is added to the start and also passed as the delta.
                    if ((makernoteData[0] == 70) && (makernoteData[1] == 85) && (makernoteData[2] == 74) && (makernoteData[3] == 73)) {
                        long subOffset = bigEndian ? readUnsignedIntBE(makernoteData, 8) : readUnsignedIntLE(makernoteData, 8);
                        state.offset = subOffset + entry.valueOffset;
                        readIfd(inputStream, state, (int) entry.tag, entry.valueOffset, MakerNoteType.Fujifilm,
                            bigEndian, tagRecords, nestedCount + 1);
                    }
                    // For this prefix the note carries its own header at byte 10, whose byte order
                    // may differ from the file's. Its IFD offset at byte 14 counts from that
                    // header, hence the +10 on the start and the nested parse with nikonBigEndian.
                    if ((makernoteData[0] == 78) && (makernoteData[1] == 105) && (makernoteData[2] == 107) && (makernoteData[3] == 111) && (makernoteData[4] == 110) &&
                        !((makernoteData[5] == 0) && (makernoteData[6] == 1)) && (makernoteData[5] == 0) && (makernoteData[6] == 2)) {
                        // byte order of the embedded TIFF header
                        boolean nikonBigEndian = (makernoteData[10] == 77) && (makernoteData[11] == 77) && (makernoteData[12] == 0) && (makernoteData[13] == 42);
                        long subOffset = nikonBigEndian ? readUnsignedIntBE(makernoteData, 14) : readUnsignedIntLE(makernoteData, 14);
                        state.offset = subOffset + entry.valueOffset + 10;
                        readIfd(inputStream, state, (int) entry.tag, entry.valueOffset + 2 + subOffset, MakerNoteType.NikonType3,
                            nikonBigEndian, tagRecords, nestedCount + 1);
                    }
                }

            } else if (true) {
                List<Object> values = new ArrayList<Object>();
                if (entry.type == 2) {
                    values.add(readAsciiString(entry, inputStream, bigEndian));
                } else if (entry.type == 5) {
                    values.addAll(readUnsignedRationals(entry, inputStream, bigEndian));
                } else if ((entry.type == 1) || (entry.type == 3) || (entry.type == 4)) {
                    values.addAll(readUnsignedLongs(entry, inputStream, bigEndian));
                } else if ((entry.type == 6) || (entry.type == 7) || (entry.type == 8) || (entry.type == 9)) {
                    values.addAll(readSignedLongs(entry, inputStream, bigEndian));
                } else if (entry.type == 10) {
                    values.addAll(readSignedRationals(entry, inputStream, bigEndian));
                } else if (entry.type == 11) {
                    values.addAll(readFloats(entry, inputStream, bigEndian));
                } else if (entry.type == 12) {
                    values.addAll(readDoubles(entry, inputStream, bigEndian));
                }

                // At most 128 values are kept. A single value is stored as is, and several are
                // joined by single spaces, so [8, 8, 8] becomes "8 8 8".
                int maxValues = values.size();
                if (maxValues > 128) maxValues = 128;
                String value = "";
                if (maxValues == 1) {
                    value = values.get(0).toString();
                } else if (maxValues > 1) {
                    for (int j = 0; j < maxValues; j++){
                        if (j > 0) {
                            try {
                                value += " ";
                            } catch (Exception e) {
                            }
                        }
                        value += values.get(j).toString();
                    }
                }

                // Records are appended as entries are met, so a sub-IFD's records land between the
                // parent entries before and after its pointer.
                TagRecord tagRecord = new TagRecord();
                tagRecord.tag = entry.tag;
                tagRecord.value = value;
                tagRecord.parentTag = parentTag;
                tagRecord.makerNoteType = makerNoteType;
                tagRecords.add(tagRecord);
            }
        }

        // Each offset is paired with the length at the same index, and the furthest block end
        // raises maxEnd; offsets [1000, 5000] with lengths [4000, 2000] give 7000.
        if (((offsets != null) && (lengths != null))) {
            for (int i = 0; i < offsets.size(); i++) {
                long end = offsets.get(i).longValue() + lengths.get(i).longValue();
                if (end > state.maxEnd) {
                    state.maxEnd = end;
                }
            }
        }
        if (((stripOffsets != null) && (stripLengths != null))) {
            for (int i = 0; i < stripOffsets.size(); i++) {
                long end = stripOffsets.get(i).longValue() + stripLengths.get(i).longValue();
                if (end > state.maxEnd) {
                    state.maxEnd = end;
                }
            }
        }
        if (((tileOffsets != null) && (tileLengths != null))) {
            for (int i = 0; i < tileOffsets.size(); i++) {
                long end = tileOffsets.get(i).longValue() + tileLengths.get(i).longValue();
                if (end > state.maxEnd) {
                    state.maxEnd = end;
                }
            }
        }

        // Restores the chain position so the caller's loop moves on to the next IFD, or stops when
        // the value is 0.
        state.offset = nextIfdOffset;
    }

    /**
     * Returns an estimate of the TIFF's total length: the furthest end reached by IFDs,
     * out-of-line values and listed data blocks, rounded up to even. It returns 0 when the
     * byte-order mark is not recognised. tagRecords receives the records from every visited IFD.
     */
    public static long parseTiff(InputStream inputStream, List<TagRecord> tagRecords) throws IOException {
        TiffState tiffState = new TiffState();

        inputStream.reset();

        byte[] array = spareBuffer;
        // The 8-byte header holds the byte-order mark in bytes 0-1 and the first IFD offset in
        // bytes 4-7.
        inputStream.read(array, 0, 8);

        boolean bigEndian;
        if ((array[0] == 73) && (array[1] == 73)) { //little
            bigEndian = false;
        } else if ((array[0] == 77) && (array[1] == 77)) { //big
            bigEndian = true;
        } else {
            return tiffState.maxEnd;
        }

        long filePos = bigEndian ? readUnsignedIntBE(array, 4) : readUnsignedIntLE(array, 4);
        tiffState.offset = filePos;

        // Follows at most 32 IFDs in the top-level chain.
        for (int i = 0; i < 32; i++) {
            readIfd(inputStream, tiffState, 0, 0, MakerNoteType.None, bigEndian, tagRecords, 0);
            if (tiffState.offset == 0) break;
        }

        // The values of tags 0x0201 and 0x0202 are summed as offset plus length to extend maxEnd,
        // and the last record of each tag wins. If a value is not a single integer, such as an
        // empty string or several space-separated numbers, parseInt throws and this step is
        // skipped.
        try {
            int offset = 0, tailLength = 0;

            for (TagRecord tagRecord : tagRecords) {
                if (tagRecord.tag == 0x0201){
                    offset = Integer.parseInt(tagRecord.value);
                } else if (tagRecord.tag == 0x0202) {
                    tailLength = Integer.parseInt(tagRecord.value);
                }
            }
            offset += tailLength;

            if (offset > tiffState.maxEnd) {
                tiffState.maxEnd = offset;
            }
        } catch (Exception e) {
        }

        // Keeps the length even; 133 becomes 134.
        if (tiffState.maxEnd % 2 != 0) {
            tiffState.maxEnd++;
        }

        return tiffState.maxEnd;
    }

    /**
     * Registers eight frames whose list positions decodeFrame relies on. Position 0 is the generic
     * TIFF frame, 1 to 6 are the variants picked by header markers, and 7 is the frame for the
     * separate magic. Reordering these calls changes what decodeFrame returns.
     */
    public FileTypeTiff() {
        int ic_launcher_background = Resources2.drawable.ic_launcher_background;
        String empty = "";

        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "TIFF images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Canon raw images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Sony raw images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Nikon raw images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Kodak raw images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Pentax raw images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Adobe Digital Negative images.", "image/tiff"));
        frames.add(new ImageFrame(this, 0, true, false, 100000, true, ic_launcher_background, empty, "Olympus raw images.", "image/tiff"));
    }

    /**
     * Returns a Bundle whose only entry is "info", holding the byte length from decodeOptions. The
     * parse results are not put into it, and any exception during parsing leads to
     * clearCachedBitmap.
     */
    @Override
    public Bundle readMetadata(SeekableReader fileRandomReader, DecodeOptions decodeOptions) {
        Bundle bundle = new Bundle();

        String info = "File size: " + Long.toString(decodeOptions.getLength()) + " bytes";

        try {
            getImageSizeFromStream(null);

            // Locks the reader while parseTiff seeks through it, so other code synchronizing on
            // the same reader cannot move it mid-parse.
            synchronized (fileRandomReader){
                try {
                    List<TagRecord> tagRecords = new ArrayList<TagRecord>();
                    // The RangeReader limits the parse to the span given by decodeOptions' offset
                    // and length.
                    parseTiff(new RangeReader(fileRandomReader, decodeOptions.getOffset(), decodeOptions.getLength()), tagRecords);

                    // any tag record ends in the error path
                    Iterator<TagRecord> iterator = tagRecords.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw new NullPointerException();
                    }
                } catch (Exception e) {
                    clearCachedBitmap();
                }
            }
        } catch (Exception e) {

        }

        bundle.putString("info", info);
        return bundle;
    }

    /**
     * Chooses a frame from the first bytes of a candidate file, or returns null when nothing
     * matches. fileHeader needs at least 4 bytes, and the marker searches look only within the
     * first 512.
     */
    @Override
    public ImageFrame decodeFrame(byte[] fileHeader, SeekableReader fileRandomReader, long offset) {

        // Accepts either byte-order mark, each followed by 42 written in that order's byte layout.
        if ((((fileHeader[0] == 73) && (fileHeader[1] == 73) && (fileHeader[2] == 42) && (fileHeader[3] == 0)) ||
            ((fileHeader[0] == 77) && (fileHeader[1] == 77) && (fileHeader[2] == 0) && (fileHeader[3] == 42))))
        {
            ImageFrame frame;

            try {
                // Frame 0 is the result when no later check matches.
                frame = frames.get(0);
            } catch (Exception e) {
                return null;
            }

            try {
                // The checks run in order and the first hit wins, so a header with several markers
                // gets the earliest frame. An exception here keeps the frame chosen so far.
                if ((fileHeader[8] == 67) && (fileHeader[9] == 82) && (fileHeader[10] == 2)) { //Canon raw
                    frame = frames.get(1);
                } else if ((indexOfBytes(fileHeader, new byte[] {}, 0, 512) >= 0) ||
                           (indexOfBytes(fileHeader, new byte[] {}, 0, 512) >= 0)) {
                    frame = frames.get(6);
                } else if (indexOfAscii(fileHeader, "SONY", 0, 512)  >= 0) {
                    frame = frames.get(2);
                } else if (indexOfAscii(fileHeader, "NIKON", 0, 512) >= 0) {
                    frame = frames.get(3);
                } else if (indexOfAscii(fileHeader, "", 0, 512) >= 0) {
                    frame = frames.get(4);
                } else if (indexOfAscii(fileHeader, "PENTAX", 0, 512) >= 0) {
                    frame = frames.get(5);
                }
            } catch (Exception e) {
            }

            return frame;
        }

        // This magic starts with the little-endian mark but has different third and fourth bytes;
        // it maps to frame 7.
        if ((fileHeader[0] == 73) && (fileHeader[1] == 73) && (fileHeader[2] == 82) && (fileHeader[3] == 79)) {
            return frames.get(7);
        }

        return null;
    }


    /**
     * Parses from decodeOptions' offset and stores the returned length as the end position.
     * Exceptions are printed, and if one occurs before setEndPosition, no end position is set.
     */
    @Override
    public void render(SeekableReader fileRandomReader, DecodeOptions decodeOptions) {
        try {
            List<TagRecord> tagRecords = new ArrayList<TagRecord>();
            // The range runs to the end of the reader rather than to a known length, since the
            // TIFF's length is what is being measured.
            long endPosition = parseTiff(new RangeReader(fileRandomReader, decodeOptions.getOffset(), fileRandomReader.getSize() - decodeOptions.getOffset()), tagRecords);
            // This is set before the tag-record check below, so the length is kept even when that
            // check throws.
            decodeOptions.setEndPosition(endPosition);

            // any tag record ends in the error path
            Iterator<TagRecord> iterator = tagRecords.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
