/*
 * Turns what a SourceReader supplies into an object, possibly failing with IOException.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

public interface Transformer2 {
    Object transform(SourceReader input) throws IOException;
}
