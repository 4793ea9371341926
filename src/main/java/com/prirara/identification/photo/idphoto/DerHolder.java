/*
 * Assembles a DER-encodable sequence from an algorithm identifier, two required byte arrays
 * wrapped as octet strings and up to two optional tagged entries. DerBuilder collects the parts,
 * build() fixes their order in an AsnSequence held by DerHolder, and getEncodedBytes serializes
 * that sequence on each call, passing any IOException to the caller.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

import org.bouncycastle.crypto.util.DerUtil;

@SuppressWarnings("ALL")
public class DerHolder {

    public final AsnSequence sequence;

    public DerHolder(AsnSequence sequence) {
        this.sequence = sequence;
    }

    public byte[] getEncodedBytes() throws IOException {
        return sequence.getEncoded();
    }

    public static final class DerBuilder {
        public final AlgorithmId algorithm;
        public final DerValue firstValue;
        public final DerValue secondValue;

        public Asn1Tagged firstOptional;
        public Asn1Tagged secondOptional;

        public DerBuilder(AlgorithmId algorithmId, byte [] first, byte [] second) {
            this.algorithm = algorithmId;
            this.firstValue = DerUtil.getOctetString(first);
            this.secondValue = DerUtil.getOctetString(second);
        }

        /**
         * Replaces any earlier value; it differs from setSecondOptional only in passing 0 instead
         * of 1 to CallbackEntry, and returns the builder for chaining.
         */
        public DerBuilder setFirstOptional(byte[] firstOptional) {
            this.firstOptional = new CallbackEntry(false, 0, DerUtil.getOctetString(firstOptional));
            return this;
        }

        public DerBuilder setSecondOptional(byte[] secondOptional) {
            this.secondOptional = new CallbackEntry(false, 1, DerUtil.getOctetString(secondOptional));
            return this;
        }

        /**
         * Element order is fixed: algorithm, first, second, then whichever optional entries are
         * non-null, first before second. With no optional set the sequence has three elements.
         */
        public DerHolder build() {
            AsnVector vector = new AsnVector();
            vector.add(algorithm);
            vector.add(firstValue);
            vector.add(secondValue);
            if (firstOptional != null)
                vector.add(firstOptional);
            if (secondOptional != null)
                vector.add(secondOptional);
            return new DerHolder(new AsnSequence(vector));
        }
    }
}
