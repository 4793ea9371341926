package com.prirara.identification.photo.idphoto;

/**
 * Computes a CBC-MAC over the underlying block cipher. Input is buffered a block at a time, and a
 * full block is held back until more data arrives, so doFinal always has a block to pad.
 */
public class CbcMacGenerator implements Digest
{
    public byte[]                  mac;
    public byte[]                  buf;
    public int                     bufOff;
    public CbcCipher   cipher;
    public Padding                 cipherParams;
    public int                     macSize;

    /**
     * create a standard MAC based on a block cipher. This will produce an
     * authentication code half the length of the block size of the cipher.
     *
     * @param cipher  the cipher to be used as the basis of the MAC generation.
     */
    public CbcMacGenerator(
        BlockCipher     cipher)
    {
        // Default MAC is half the block: an 8-byte block gives 32 bits, so 4 bytes.
        this(cipher, 8, (cipher.getBlockSize() * 8) / 2, null);
    }

    /**
     * create a standard MAC based on a block cipher with the size of the
     * MAC been given in bits.
     *
     * @param cipher  the cipher to be used as the basis of the MAC generation.
     * @param cbcBlockSize   block size passed to the underlying cipher mode.
     * @param macSizeInBits   the size of the MAC in bits, must be a multiple of 8.
     */
    public CbcMacGenerator(
        BlockCipher     cipher,
                int cbcBlockSize,
        int             macSizeInBits)
    {
        this(cipher, cbcBlockSize, macSizeInBits, null);
    }

    /**
     * create a standard MAC based on a block cipher with the size of the
     * MAC been given in bits.
     *
     * @param cipher  the cipher to be used as the basis of the MAC generation.
     * @param cbcBlockSize   block size passed to the underlying cipher mode.
     * @param macSizeInBits   the size of the MAC in bits, must be a multiple of 8.
     * @param cipherParams    padding mode, or null to pad with zeroes.
     */
    public CbcMacGenerator(
        BlockCipher     cipher,
                int cbcBlockSize,
        int             macSizeInBits,
        Padding         cipherParams)
    {
        // Sizes like 20 bits are rejected here because the MAC is copied out in whole bytes.
        if ((macSizeInBits % 8) != 0)
        {
            throw new IllegalArgumentException("MAC size must be multiple of 8");
        }

        mac = new byte[cipher.getBlockSize()];

        this.cipher = new CbcCipher(cipher, cbcBlockSize);
        this.cipherParams = cipherParams;
        // This must not exceed the block size, or the copy in doFinal runs past the end of mac.
        macSize = macSizeInBits / 8;
        buf = new byte[this.cipher.getBlockSize()];
        bufOff = 0;
    }

    /**
     * create a standard MAC based on a block cipher with the given padding. This
     * will produce an authentication code half the length of the block size of the cipher.
     *
     * @param cipher  the cipher to be used as the basis of the MAC generation.
     * @param cipherParams    padding mode.
     */
    public CbcMacGenerator(
        BlockCipher     cipher,
        Padding         cipherParams)
    {
        this(cipher, 8, (cipher.getBlockSize() * 8) / 2, cipherParams);
    }

    @Override
    public void reset()
    {
        // Clear the buffer.
        for (int i = 0; i < buf.length; i++)
        {
            buf[i] = 0;
        }
        bufOff = 0;

        // Reset the underlying cipher.
        cipher.reset();
    }

    @Override
    public void update(byte[] in, int inOff, int len)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = cipher.getBlockSize();
        int gapLen = blockSize - bufOff;

        // Strict comparison: if the input only fills the gap exactly, it stays buffered. With
        // blockSize 8, bufOff 3 and len 20, one block fills the gap, one more goes straight
        // through, and 7 bytes stay buffered.
        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);

            cipher.processBlock(buf, 0, mac, 0);

            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;

            // A trailing full block is left for the buffer, not encrypted here.
            while (len > blockSize)
            {
                cipher.processBlock(in, inOff, mac, 0);

                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buf, bufOff, len);

        bufOff += len;
    }

    @Override
    public void updateByte(byte in)
    {
        // Flushes only when a further byte arrives, matching update.
        if (bufOff == buf.length)
        {
            cipher.processBlock(buf, 0, mac, 0);
            bufOff = 0;
        }

        buf[bufOff++] = in;
    }

    @Override
    public int getMacSize()
    {
        return macSize;
    }

    @Override
    public String getAlgorithmName()
    {
        return cipher.getAlgorithmName();
    }

    @Override
    public void init(Payload params)
    {
        reset();

        cipher.init(params);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        int blockSize = cipher.getBlockSize();

        // A full buffer gets no zero padding and is processed as is.
        if (cipherParams == null)
        {
            // pad with zeroes
            while (bufOff < blockSize)
            {
                buf[bufOff] = 0;

                bufOff++;
            }
        }
        else
        {
            if (bufOff == blockSize)
            {
                cipher.processBlock(buf, 0, mac, 0);
                bufOff = 0;
            }

            cipherParams.addPadding(buf, bufOff);
        }

        cipher.processBlock(buf, 0, mac, 0);

        cipher.processFinal(mac);

        System.arraycopy(mac, 0, out, outOff, macSize);

        // The state is cleared so the next message can reuse the same key without calling init.
        reset();

        return macSize;
    }
}
