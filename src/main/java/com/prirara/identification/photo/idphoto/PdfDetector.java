/*
 * Recognizes PDF input by its leading bytes and estimates a document's length and title from its
 * opening bytes. decodeFrame matches the signature against the single frame registered by the
 * constructor. render calls parseDocument, which reads a header block into the inherited
 * spareBuffer and looks for a length after a linearization marker. It also picks up a title and
 * falls back to scanning for an end marker, reporting results through the DecodeOptions setters.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Bundle;

import java.util.Arrays;

public class PdfDetector extends AbstractImageDecoder {
    public int headerSize;

    public PdfDetector() {
        super();

        // Sets the header block size and the sliding scan window size; spareBuffer must hold at
        // least this many bytes.
        headerSize = 2048;

        frames.add(new ImageFrame(this, 4, true, false, 0, true,
                Resources2.drawable.ic_launcher_background, "PDF", "Adobe PDF document.",
                "application/pdf"));
    }

    @Override
    public Bundle readMetadata(SeekableReader istream, DecodeOptions sizeOptions) {
        String size = "File size: " + Long.toString(sizeOptions.getFileSize()) + " bytes";
        Bundle res = new Bundle();

        try {
            // Exceptions from extractFonts are discarded, so the size string is still returned.
            AbstractImageDecoder.extractFonts(null);
        } catch (Exception e) {
        }

        res.putString("info", size);

        return res;
    }

    @Override
    public ImageFrame decodeFrame(byte[] signature, SeekableReader istream, long size) {
        // Compares five fixed bytes at the start, so signature needs at least five entries; any
        // mismatch yields null.
        if (signature[0] == 0x25 && signature[1] == 0x50 &&
                signature[2] == 0x44 && signature[3] == 0x46 &&
                signature[4] == 0x2D) {
            return frames.get(0);
        }

        return null;
    }

    @Override
    public void render(SeekableReader istream, DecodeOptions sizeOptions) {
        parseDocument(istream, sizeOptions);
    }

    public void parseDocument(SeekableReader src, DecodeOptions options) {
        int ofs;
        int captureSize = 0;

        try {
            ofs = 0;

            src.seek(options.getStartOffset());

            Arrays.fill(spareBuffer, (byte) 0);
            src.read(spareBuffer, ofs, headerSize);

            // Look for the linearization marker and read the length that follows "/L".
            int LinPos = AbstractImageDecoder.indexOfAscii(spareBuffer, "Linearized", 10, headerSize - 32);

            // Tries the second marker only when the first is absent, searching the same range.
            if (LinPos == -1) {
                LinPos = AbstractImageDecoder.indexOfAscii(spareBuffer, "Illustrator", 10, headerSize - 32);
            }

            if (LinPos != -1) {
                // Starts the /L search 10 bytes past the marker start.
                LinPos += 10;

                if ((ofs = AbstractImageDecoder.indexOfAscii(spareBuffer, "/L", LinPos, headerSize - 32)) != -1) {
                    LinPos = ofs + 2;
                    if ((ofs = AbstractImageDecoder.indexOfAscii(spareBuffer, "/", LinPos, headerSize - 32)) != -1) {
                        // Reads the length text between /L and the next slash; for example, "/L
                        // 12345/" gives 12345. Non-numbers and values outside 1 to 49,999,999
                        // become 0, which triggers the scan below.
                        captureSize = ofs - LinPos;

                        if (captureSize > 0) {
                            String intVal = new String(spareBuffer, LinPos, captureSize);
                            intVal = intVal.trim();
                            try {
                                captureSize = Integer.parseInt(intVal);

                                if ((captureSize <= 0) || (captureSize >= 50000000))
                                    captureSize = 0;

                            } catch (Exception e) {
                                captureSize = 0;
                            }
                        }

                        if ((ofs = AbstractImageDecoder.indexOfAscii(spareBuffer, "/Title(", 0, spareBuffer.length - 100)) >= 0) {
                            int lpar = ofs + 7;
                            int rpar = lpar;

                            // Stops looking for ')' about 120 bytes past /Title(, so a title with
                            // no closing parenthesis in that range stays unset.
                            while (spareBuffer[rpar] != ')' && (rpar - ofs <= 120)) {
                                rpar++;
                            }

                            if (spareBuffer[rpar] == ')') {
                                // rpar − ofs − 7 equals rpar − lpar, which is the text between the
                                // parentheses.
                                String title = new String(spareBuffer, lpar, rpar - ofs - 7);
                                options.setTitle(title);
                            }

                        }

                        if (captureSize == 0) {
                            src.seek(options.getStartOffset());

                            // Scan for an "%EOF" marker from the start of the document.
                            Arrays.fill(spareBuffer, (byte) 0);

                            // Scans up to 8192 chunks of headerSize / 2 bytes, 8,388,608 bytes
                            // with the 2048 default. If no marker is found, captureSize ends at
                            // that total.
                            int maxChunks = 8192;
                            int scanOfs = 0;
                            int inc = headerSize / 2;

                            byte[] eof = new byte[]{0x25, 0x45, 0x4F, 0x46};

                            for (int i = 0; i < maxChunks; i++) {
                                // Slides the window: the previous chunk moves to the lower half
                                // and a new chunk fills the upper half. The search starts 5 bytes
                                // before the half, so a marker split across two chunks is still
                                // found.
                                System.arraycopy(spareBuffer, inc, spareBuffer, 0, inc);
                                src.read(spareBuffer, inc, inc);

                                if ((ofs = AbstractImageDecoder.indexOfBytes(spareBuffer, eof, inc - 5, headerSize)) >= 0) {
                                    // Turns the window offset into a document offset just past the
                                    // marker, plus 2. For example, a marker at buffer index 1124
                                    // in the first chunk gives scanOfs 104 and captureSize 106.
                                    scanOfs += ofs - inc + 4;
                                    captureSize = scanOfs + 2;
                                    break;
                                }

                                scanOfs += inc;
                                captureSize = scanOfs;
                            }


                        }

                        // Reached only when /L and a following slash were both found; otherwise
                        // the content length is not set here.
                        options.setContentLength(captureSize);
                    }
                }
            }

            try {
                AbstractImageDecoder.indexOfAscii(spareBuffer, "/Title(", 0, spareBuffer.length - 100);
            } catch (Exception e) {
                e.printStackTrace();
                options.setContentLength(0);
            }
        } catch (Exception e) {
            // Any failure while seeking, reading or parsing reports a content length of 0.
            e.printStackTrace();
            options.setContentLength(0);
        }
    }

}
