/*
 * Holds the resumable state of a layered hash computation and runs it to a root. Each level
 * restarts from prf.compute(seed) and hashes that node leafCount - 1 more times. Each level's
 * final node fills one digestLength-sized slot of authPath, and once authPathLength slots are
 * filled, hashing all of authPath gives root. treeLevel and leafIndex record where advance()
 * stands. getState() and getStateArrays() export the counters and arrays in the order the third
 * constructor reads them back.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Tree hash state. State in this class is held in byte arrays.
 */

public class BDSState {
    public Digest digest;
    public byte[] root;


    public int height;


    public int digestLength;
    /**
     * Current level: 0 before advance() starts, and authPathLength once every level is filled.
     */
    public int treeLevel;
    /**
     * Position within the current level, from 0 up to leafCount - 1; reaching leafCount - 1 closes
     * the level.
     */
    public int leafIndex;
    /**
     * Not the constructor's steps argument but the total iteration count divided by that argument,
     * rounded up.
     */
    public int steps;

    public Prf prf;

    public int authPathLength;
    public int leafCount;
    /**
     * authPathLength slots of digestLength bytes laid end to end; level L's final node lands at
     * offset (L - 1) * digestLength.
     */
    public byte[] authPath;
    public byte[] currentNode;
    public byte[] seed;

    /**
     * Shares the same digest and prf objects with the source instead of creating new ones;
     * counters are taken over as plain values.
     */
    public BDSState(BDSState state)
    {
        this.digest = state.digest;


        this.digestLength = state.digestLength;
        this.authPathLength = state.authPathLength;
        this.prf = state.prf;
        this.root = ByteArrays.clone(state.root);
        this.authPath = ByteArrays.clone(state.authPath);

        this.treeLevel = state.treeLevel;
        this.leafIndex = state.leafIndex;
        this.leafCount = state.leafCount;
        this.height = state.height;
        this.steps = state.steps;

        this.seed = ByteArrays.clone(state.seed);
        this.currentNode = ByteArrays.clone(state.currentNode);
    }

    public BDSState(Digest digest, int height, int steps)
    {
        this.height = height;
        this.digest = digest;
        this.prf = new Prf(digest);
        this.digestLength = this.digest.getDigestSize();

        // With a 32-byte digest and height 4: lastDataLength = ceil(256 / 4) = 64, ceilLog2((64 <<
        // 4) + 1) = ceilLog2(1025) = 11, so authPathLength = 64 + ceil(11 / 4) = 67.
        int lastDataLength = (int)Math.ceil((digestLength << 3) / (double)height);
        this.authPathLength = lastDataLength + (int)Math.ceil(ceilLog2((lastDataLength << height) + 1) / (double)height);

        this.leafCount = 1 << height;

        // The numerator equals authPathLength * leafCount + 1, the iterations advance() needs;
        // with 67 levels, 16 leaves and a steps argument of 100 that is 1073, stored as ceil(1073
        // / 100) = 11.
        this.steps = (int)Math.ceil((authPathLength * (this.leafCount - 1) + 1 + authPathLength) / (double)steps);

        this.seed = new byte[digestLength];
        this.root = new byte[digestLength];
        this.currentNode = new byte[digestLength];
        this.authPath = new byte[authPathLength *digestLength];
    }

    public BDSState(Digest digest, int height, int steps, byte[] inputseed)
    {
        this.height = height;
        this.digest = digest;
        this.prf = new Prf(digest);
        this.digestLength = this.digest.getDigestSize();

        int lastDataLength = (int)Math.ceil((digestLength << 3) / (double)height);
        this.authPathLength = lastDataLength + (int)Math.ceil(ceilLog2((lastDataLength << height) + 1) / (double)height);

        this.leafCount = 1 << height;


        this.steps = (int)Math.ceil((authPathLength * (this.leafCount - 1) + 1 + authPathLength)/ (double)steps);

        this.seed = new byte[digestLength];
        this.root = new byte[digestLength];
        this.currentNode = new byte[digestLength];
        this.authPath = new byte[this.authPathLength * digestLength];
        // Unlike the three-argument form, this seeds at once and resets treeLevel and leafIndex to
        // zero.
        this.initSeed(inputseed);
    }


    /**
     * Rebuilds from getState() and getStateArrays() output: stateInts is treeLevel, leafIndex,
     * steps, height, and stateArrays is currentNode, seed, authPath, root. The arrays are kept by
     * reference, steps is taken as stored, and authPathLength and leafCount are recomputed from
     * height.
     */
    public BDSState(
            Digest digest, byte[][] stateArrays, int[] stateInts)
    {
        this.treeLevel = stateInts[0];
        this.leafIndex = stateInts[1];
        this.steps = stateInts[2];
        this.height = stateInts[3];
        this.digest = digest;
        this.prf = new Prf(digest);
        this.digestLength = this.digest.getDigestSize();
        int lastDataLength = (int)Math.ceil((digestLength << 3) / (double)height);
        this.authPathLength = lastDataLength + (int)Math.ceil(ceilLog2((lastDataLength << height) + 1) / (double)height);
        this.leafCount = 1 << height;
        this.currentNode = stateArrays[0];
        this.seed = stateArrays[1];

        this.authPath = stateArrays[2];
        this.root = stateArrays[3];

    }

    @Override
    public String toString() {
        String ret = "";
        for (int i = 0; i < 4; i++) {
            // getState() builds a new array on each pass; output is the four counters, then
            // digestLength, authPathLength and leafCount, then each array through ByteUtil.encode
            // or the word null.
            ret += getState()[i]+" ";
        }
        ret +=  " " + digestLength + " " + authPathLength + " " + leafCount + " ";

        byte[][] arrays = getStateArrays();
        for (int i = 0; i < 4; i++) {
            if (arrays[i] != null) {
                ret += new String(ByteUtil.encode(arrays[i])) + " ";
            } else {
                ret += "null ";
            }
        }
        return ret;
    }

    public int[] getState()
    {
        int[] tmp = new int[4];
        tmp[0] = this.treeLevel;
        tmp[1] = this.leafIndex;
        tmp[2] = this.steps;
        tmp[3] = this.height;
        return tmp;
    }

    public void initSeed(byte[] inputseed)
    {
        this.treeLevel = 0;
        this.leafIndex = 0;
        byte[] resultSeed = new byte[this.digestLength];
        // Takes exactly digestLength bytes, so an inputseed shorter than that throws
        // IndexOutOfBoundsException and any extra bytes are ignored.
        System.arraycopy(inputseed, 0, resultSeed, 0, this.seed.length);
        this.seed =  this.prf.compute(resultSeed);
    }

    /**
     * Returns a copy of this state that has been advanced to its root.
     */
    public BDSState copy()
    {
        // Advancing the new instance leaves this one's treeLevel and leafIndex untouched, since
        // those are ints.
        BDSState copy = new BDSState(this);
        copy.advance();
        return copy;
    }


    /**
     * Advance the treehash algorithm until the root is computed.
     */
    public final void advance()
    {
        byte[] node = new byte[digest.getDigestSize()];
        // Each level takes leafCount iterations and the root takes one more. The cap covers a
        // full run, and past it IllegalStateException is thrown.
        for (int i = 0; i < Math.max(steps + 10000, authPathLength * leafCount + 1); i++)
        {
            // Checked first so a finished state returns within one iteration.
            if ((treeLevel == authPathLength) && leafIndex == ((leafCount - 1)))
            {
                // all levels done: the root is the hash of the auth path
                digest.update(authPath, 0, authPath.length);
                root = new byte[digest.getDigestSize()];
                digest.doFinal(root, 0);
                return;
            }

            if ((treeLevel != 0) && (leafIndex != ((leafCount - 1))))
            {
                // hash the current node once more within this level
                digest.update(currentNode, 0, currentNode.length);
                // currentNode now aliases node, so each later hash in the level reads the previous
                // output and overwrites it in place.
                currentNode = node;
                digest.doFinal(node, 0);
                // The copy into authPath is needed because node keeps being overwritten; storing
                // the reference would leave a later value in the slot.
                if (++leafIndex == (leafCount - 1))
                {
                    // last node of the level goes into the auth path
                    System.arraycopy(currentNode, 0, authPath, (treeLevel - 1) * this.digestLength, digestLength);
                }
            } else {
                // start the next level from the seed
                treeLevel++;
                leafIndex = 0;
                // Replacing currentNode with the PRF output breaks its alias to node for the first
                // hash of the level.
                currentNode = prf.compute(seed);
            }
        }
        // Reached only if the loop bound runs out before the root check succeeds.
        throw new IllegalStateException("unable to updateLeaf in steps: " + steps  + " " + treeLevel + " " + leafIndex);
    }

    public final int ceilLog2(int n)
    {
        // Starting at 1 means the result is never below 1: ceilLog2(1) = 1, ceilLog2(1025) = 11.
        int log2 = 1;

        while ((1 << log2) < n)
        {
            log2++;
        }

        return log2;
    }

    public byte[] getRoot()
    {
        return ByteArrays.clone(root);
    }

    public byte[][] getStateArrays()
    {
        byte[][] tmp = new byte[4][];
        tmp[0] = new byte[digestLength];

        tmp[1] = new byte[digestLength];
        tmp[2] = new byte[authPathLength *digestLength];
        tmp[3] = new byte[digestLength];
        // The slots end up holding this object's own arrays, so writing through the result changes
        // this state.
        tmp[0] = this.currentNode;
        tmp[1] = this.seed;
        tmp[2] = this.authPath;
        tmp[3] = this.root;
        return tmp;
    }
}
