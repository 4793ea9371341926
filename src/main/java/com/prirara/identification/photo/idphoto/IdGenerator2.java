/*
 * Extends BaseIdGenerator with one public AtomicLong counter starting at zero.
 */
package com.prirara.identification.photo.idphoto;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator2 extends BaseIdGenerator {
    public final AtomicLong counter = new AtomicLong();
}
