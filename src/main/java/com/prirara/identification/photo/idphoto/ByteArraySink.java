/*
 * Acts as a digest that does no hashing: every byte passed to update or writeByte is appended to a
 * memory buffer, and length reports how many are held. drainTo hands those bytes back unchanged
 * and empties the buffer.
 */
package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayOutputStream;

public class ByteArraySink implements Digest2 {
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	@Override
	public void reset() {
		buffer.reset();
	}

	@Override
	public void update(byte[] bytes, int offset, int length) {
		buffer.write(bytes, offset, length);
	}

	@Override
	public void writeByte(byte b) {
		buffer.write(b);
	}

	@Override
	public int length() {
		return buffer.size();
	}

	@Override
	public String getName() {
		return "NULL";
	}

	// Copies the buffered bytes into the target array and clears the buffer.
	@Override
	public int drainTo(byte[] bytes, int offset) {
		byte[] data = buffer.toByteArray();
		// The target needs room for length() bytes from offset, or arraycopy throws before reset
		// runs and the buffer keeps its data.
		System.arraycopy(data, 0, bytes, offset, data.length);
		reset();
		return data.length;
	}
}
