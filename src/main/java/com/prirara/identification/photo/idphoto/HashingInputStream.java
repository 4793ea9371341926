package com.prirara.identification.photo.idphoto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FilterInputStream containing a Digest that builds up a hash as everything to pass through the
 * stream is processed.
 */
public class HashingInputStream extends FilterInputStream
{
    public Digest digest;

    public HashingInputStream(InputStream in, Digest dig)
    {
        super(in);

        this.digest = dig;
    }

    @Override
    public int read()
        throws IOException
    {
        int b = in.read();

        // read() returns -1 at end of stream, so only real bytes reach the digest.
        if (b >= 0)
        {
            digest.update((byte)b);
        }

        return b;
    }

    @Override
    public int read(byte[] b, int off, int len)
        throws IOException
    {
        int n = in.read(b, off, len);

        // A count of -1 means end of stream. Only the n bytes actually read are hashed.
        if (n >= 0)
        {
            digest.update(b, off, n);
        }

        return n;
    }

    public Digest getDigest()
    {
        return digest;
    }
}
