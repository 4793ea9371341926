/*
 * Implements a stream filter: decode reads the input through a DecodingInputStream and copies it
 * to out, and encode copies the input through an EncodingOutputStream that wraps out.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCodec extends StreamFilter {
  @Override
  public StreamResult decode(InputStream in, OutputStream out, PropertyMap pmap, int certKey) throws IOException {
    DecodingInputStream inS = null;
    try {
      inS = new DecodingInputStream(in);
      IoUtils.copy(inS, out);
      out.flush();
    }
    finally {
      // Only the decoding wrapper is closed here, and any error from closing it is suppressed;
      // decode returns a result built from the same pmap it was given.
      IoUtils.closeQuietly(inS);
    }
    return new StreamResult(pmap);
  }

  @Override
  public void encode(InputStream in, OutputStream out, PropertyMap pmap) throws IOException {
    EncodingOutputStream encosStrm = new EncodingOutputStream(out);
    IoUtils.copy(in, encosStrm);
    // The encoder is closed before out is flushed.
    encosStrm.close();
    out.flush();
  }
}
