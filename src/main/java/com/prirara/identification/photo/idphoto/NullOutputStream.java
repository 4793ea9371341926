package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes all data to a void.
 */
public abstract class NullOutputStream extends OutputStream {

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final int b) throws IOException {
    // to /dev/null
  }
}
