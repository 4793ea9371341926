/*
 * Holds the inputs of a counter-mode key derivation: the key, optional fixed input data and IV,
 * and a counter length with a flag that says whether a counter is used. The two factory methods
 * set the flag and the length together. Only createWithCounter checks the length. A null optional
 * array is stored as an empty array rather than as null.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Counter mode KDF parameters; byte arrays are copied on construction.
 */
public final class KdfCounterParameters
        implements DerivationParameters
{
    /**
     * Counter length that createWithoutCounter stores, paired there with useCounter false.
     */
    public static final int NO_COUNTER = -1;

    public final byte[] key; // Key Derivation Key
    public final byte[] fixedInputData; // FixedInputData [optional] - empty if not specified
    public final byte[] iv; // IV [optional] - empty if not specified
    public final int counterLength; // Length of Counter: 8 | 16 | 24 | 32, or NO_COUNTER
    /**
     * The constructor takes this flag separately from counterLength, so only the factory methods
     * keep the two consistent.
     */
    public final boolean useCounter;


    public KdfCounterParameters(byte[] ki, byte[] fixedInputData, byte[] iv, int counterLength, boolean useCounter)
    {
        // The key is the one required input; the fixed input data and the IV may be null.
        if (ki == null)
        {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }

        this.key = ByteArrays.clone(ki);

        if (iv == null)
        {
            this.iv = new byte[0];
        }
        else
        {
            this.iv = ByteArrays.clone(iv);
        }

        // Stored without validation, so the constructor accepts any int here.
        this.counterLength = counterLength;

        if (fixedInputData == null)
        {
            this.fixedInputData = new byte[0];
        }
        else
        {
            this.fixedInputData = ByteArrays.clone(fixedInputData);
        }
        this.useCounter = useCounter;
    }

    /**
     * Creates parameters without a counter.
     */
    public static KdfCounterParameters createWithoutCounter(byte[] ki, byte[] fixedInputData, byte[] iv)
    {
        return new KdfCounterParameters(ki, fixedInputData, iv, KdfCounterParameters.NO_COUNTER, false);
    }

    /**
     * Example: a length of 16 passes and sets useCounter to true. A length of 12, or NO_COUNTER,
     * throws IllegalArgumentException before any array is touched.
     */
    public static KdfCounterParameters createWithCounter(byte[] ki, byte[] fixedInputData, byte[] iv, int counterLength)
    {
        // Sanity check on the counterLen
        if (counterLength != 8 && counterLength != 16 && counterLength != 24 && counterLength != 32)
        {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }
        return new KdfCounterParameters(ki, fixedInputData, iv, counterLength, true);
    }

    public byte[] getFixedInputData() {
        return fixedInputData;
    }

    public byte[] getKey() {
        return key;
    }

    public int getCounterLength() {
        return counterLength;
    }

    public boolean isUseCounter() {
        return useCounter;
    }

    /**
     * getKey and getFixedInputData return the stored field itself, while the IV is returned
     * through ByteArrays.clone.
     */
    public byte[] getIv() {
        return ByteArrays.clone(iv);
    }
}
