/*
 * Computes the SM3 hash over 32-bit words. updateWord packs four bytes into block, and a full
 * 16-word block triggers processBlock, which expands the block, runs 64 rounds and folds the
 * result into state. addLength pads the last block with zeros and the bit count. doFinal calls
 * finish, writes state out as 32 bytes and resets. copy and copyState clone the running state so a
 * partial hash can be forked.
 */
package com.prirara.identification.photo.idphoto;

/** SM3 message digest producing a 32-byte hash from 16-word blocks. */
public class Sm3Digest extends Digest3 {
    public static final int BLOCK_SIZE_WORDS = 16;
    public static final int DIGEST_LENGTH = 32;
    /**
     * For j below 16, entry j is the first constant rotated left by j. For j of 16 and above, it
     * is the second constant rotated left by j mod 32. Each round adds its entry.
     */
    public static final int[] ROTATED_T;
    /**
     * Holds the current block of 16 words. wordIndex is the next free slot and goes back to 0
     * after each processBlock.
     */
    public int[] block;
    /**
     * Scratch arrays that processBlock fully rebuilds from block before reading them, which is why
     * copyInternal skips them.
     */
    public int[] expanded;
    public int[] expandedPrime;
    public int[] state;
    public int wordIndex;

    static {
        ROTATED_T = new int[64];
        for (int i = 0; i < 16; i++) {
            // For i = 0 the shift count 32 is masked to 0 by Java's shift rule, so entry 0 is the
            // constant itself.
            ROTATED_T[i] = 2043430169 >>> (32 - i) | 2043430169 << i;
        }
        for (int i = 16; i < 64; i++) {
            // The mod keeps rotations within 0..31: i = 33 rotates by 1 and i = 32 by 0.
            int shift = i % 32;
            ROTATED_T[i] = 2055708042 >>> (32 - shift) | 2055708042 << shift;
        }
    }

    public Sm3Digest() {
        this.state = new int[8];
        this.block = new int[16];
        this.expanded = new int[68];
        this.expandedPrime = new int[64];
        reset();
    }

    /**
     * parity and xor3 compute the same thing. Rounds 0 to 15 use them, and rounds 16 to 63 use
     * majority and choose instead.
     */
    public final int parity(int x, int y, int z) {
        return x ^ y ^ z;
    }

    public final int majority(int x, int y, int z) {
        return x & z | x & y | y & z;
    }

    public final int xor3(int x, int y, int z) {
        return x ^ y ^ z;
    }

    /**
     * Takes each bit from y where x is 1 and from z where x is 0.
     */
    public final int choose(int x, int y, int z) {
        return ~x & z | y & x;
    }

    public final int permuteP0(int x) {
        return x ^ (x << 9 | x >>> 23) ^ (x << 17 | x >>> 15);
    }

    public final int permuteP1(int x) {
        return x ^ (x << 15 | x >>> 17) ^ (x << 23 | x >>> 9);
    }

    @Override
    public void addLength(long bitLength) {
        int index = this.wordIndex;
        if (index > 14) {
            this.block[index] = 0;
            this.wordIndex = index + 1;
            processBlock();
        }
        while (true) {
            int current = this.wordIndex;
            if (current < 14) {
                this.block[current] = 0;
                this.wordIndex = current + 1;
            } else {
                int[] words = this.block;
                int high = this.wordIndex;
                this.wordIndex = high + 1;
                words[high] = (int) (bitLength >>> 32);
                int low = this.wordIndex;
                this.wordIndex = low + 1;
                this.block[low] = (int) bitLength;
                return;
            }
        }
    }

    @Override
    public Restorable copy() {
        return new Sm3Digest(this);
    }

    @Override
    public void copyState(Restorable other) {
        // other must be an Sm3Digest, or the cast throws ClassCastException.
        Sm3Digest sm3Digest = (Sm3Digest) other;
        super.copyFrom(sm3Digest);
        copyInternal(sm3Digest);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // out needs 32 bytes starting at outOff. The reset afterwards leaves the instance ready
        // for a new message.
        finish();
        BytePacker.intToBigEndian(this.state[0], out, outOff + 0);
        BytePacker.intToBigEndian(this.state[1], out, outOff + 4);
        BytePacker.intToBigEndian(this.state[2], out, outOff + 8);
        BytePacker.intToBigEndian(this.state[3], out, outOff + 12);
        BytePacker.intToBigEndian(this.state[4], out, outOff + 16);
        BytePacker.intToBigEndian(this.state[5], out, outOff + 20);
        BytePacker.intToBigEndian(this.state[6], out, outOff + 24);
        BytePacker.intToBigEndian(this.state[7], out, outOff + 28);
        reset();
        return 32;
    }

    @Override
    public int getDigestLength() {
        return 32;
    }

    @Override
    public String getAlgorithmName() {
        return "SM3";
    }

    @Override
    public void processBlock() {
        for (int i = 0; i < 16; i++) {
            this.expanded[i] = this.block[i];
        }
        // Each new word mixes w[i-16], w[i-9] and w[i-3] rotated by 15 through permuteP1, then
        // xors in w[i-13] rotated by 7 and w[i-6].
        for (int i = 16; i < 68; i++) {
            int[] w = this.expanded;
            int w3 = w[i - 3];
            int w13 = w[i - 13];
            w[i] = permuteP1((w3 >>> 17 | w3 << 15) ^ (w[i - 16] ^ w[i - 9])) ^ (w13 >>> 25 | w13 << 7) ^ this.expanded[i - 6];
        }
        for (int i = 0; i < 64; i++) {
            this.expandedPrime[i] = this.expanded[i + 4] ^ this.expanded[i];
        }
        int[] v = this.state;
        int a = v[0];
        int b = v[1];
        int c = v[2];
        int d = v[3];
        int e = v[4];
        int f = v[5];
        int g = v[6];
        int h = v[7];
        int j = 0;
        while (j < 16) {
            int rotatedA = a << 12 | a >>> 20;
            int sum = rotatedA + e + ROTATED_T[j];
            int ss1 = sum << 7 | sum >>> 25;
            int tt1 = parity(a, b, c) + d + (ss1 ^ rotatedA) + this.expandedPrime[j];
            int newE = permuteP0(xor3(e, f, g) + h + ss1 + this.expanded[j]);
            j++;
            // e is saved because f must take its old value after e has been overwritten. The
            // second loop avoids this by assigning f before e.
            int oldE = e;
            e = newE;
            h = g;
            g = f << 19 | f >>> 13;
            f = oldE;
            int rotatedB = b << 9 | b >>> 23;
            b = a;
            a = tt1;
            d = c;
            c = rotatedB;
        }
        int k = 16;
        while (k < 64) {
            int rotatedA = a << 12 | a >>> 20;
            int sum = rotatedA + e + ROTATED_T[k];
            int ss1 = sum << 7 | sum >>> 25;
            int tt1 = majority(a, b, c) + d + (ss1 ^ rotatedA) + this.expandedPrime[k];
            int tt2 = choose(e, f, g) + h + ss1 + this.expanded[k];
            int rotatedF = f << 19 | f >>> 13;
            int newE = permuteP0(tt2);
            k++;
            f = e;
            e = newE;
            h = g;
            g = rotatedF;
            int rotatedB = b >>> 23 | b << 9;
            b = a;
            a = tt1;
            d = c;
            c = rotatedB;
        }
        // The round output is xored into the previous state, and resetting wordIndex to 0 makes
        // the next word start a new block.
        int[] result = this.state;
        result[0] ^= a;
        result[1] ^= b;
        result[2] ^= c;
        result[3] ^= d;
        result[4] ^= e;
        result[5] ^= f;
        result[6] = g ^ result[6];
        result[7] ^= h;
        this.wordIndex = 0;
    }

    @Override
    public void reset() {
        super.reset();
        this.state[0] = 1937774191;
        this.state[1] = 1226093241;
        this.state[2] = 388252375;
        this.state[3] = -628488704;
        this.state[4] = -1452330820;
        this.state[5] = 372324522;
        this.state[6] = -477237683;
        this.state[7] = -1325724082;
        this.wordIndex = 0;
    }

    public final void copyInternal(Sm3Digest sm3Digest) {
        System.arraycopy(sm3Digest.state, 0, this.state, 0, this.state.length);
        System.arraycopy(sm3Digest.block, 0, this.block, 0, this.block.length);
        this.wordIndex = sm3Digest.wordIndex;
    }

    @Override
    public void updateWord(byte[] in, int inOff) {
        int second = inOff + 1;
        int third = second + 1;
        // Masking with 255 stops sign extension: the bytes 0x80, 0, 0, 1 give 0x80000001.
        int word = ((in[inOff] & 255) << 24) | ((in[second] & 255) << 16);
        word = word | ((in[third] & 255) << 8);
        word = (in[third + 1] & 255) | word;
        int[] words = this.block;
        int index = this.wordIndex;
        words[index] = word;
        // The sixteenth word completes the block, which is processed at once.
        if ((this.wordIndex = index + 1) >= 16) {
            processBlock();
        }
    }

    /**
     * Fresh arrays keep the copy from sharing any array with the source.
     */
    public Sm3Digest(Sm3Digest sm3Digest) {
        super(sm3Digest);
        this.state = new int[8];
        this.block = new int[16];
        this.expanded = new int[68];
        this.expandedPrime = new int[64];
        copyInternal(sm3Digest);
    }
}
