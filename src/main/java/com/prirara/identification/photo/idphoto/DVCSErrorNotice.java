/*
 * Represents a sequence made of a transaction status followed by an optional transaction
 * identifier, and converts between that structure and this object. Instances come from the
 * constructors or from getInstance. getInstance returns an existing DVCSErrorNotice as is, parses
 * any other non-null object as a DerSequence, and returns null for null. toASN1Primitive writes
 * the status first and the identifier only when it is set. That matches the order in which the
 * sequence constructor reads them, so an encoded notice parses back with the same fields.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Sequence of a transaction status and an optional transaction identifier.
 */
public class DVCSErrorNotice
        extends AbstractDer {
    public PkiStatusInfo transactionStatus;
    public ArrayItem transactionIdentifier;

    public DVCSErrorNotice(PkiStatusInfo transactionStatus) {
        this(transactionStatus, null);
    }

    public DVCSErrorNotice(PkiStatusInfo transactionStatus, ArrayItem transactionIdentifier) {
        this.transactionStatus = transactionStatus;
        this.transactionIdentifier = transactionIdentifier;
    }

    /**
     * Element 0 is always read as the status. Element 1 is read only when the sequence has more
     * than one element, and any further elements are ignored.
     */
    public DVCSErrorNotice(DerSequence seq) {
        this.transactionStatus = PkiStatusInfo.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            this.transactionIdentifier = ArrayItem.getInstance(seq.getObjectAt(1));
        }
    }

    /**
     * Unwraps the tagged object into a sequence, explicitly or implicitly depending on isExplicit,
     * and then parses it like any other input.
     */
    public static DVCSErrorNotice getInstance(Asn1Tagged obj, boolean isExplicit) {
        return getInstance(DerSequence.getInstance(obj, isExplicit));
    }

    public static DVCSErrorNotice getInstance(Object obj) {
        if (obj instanceof DVCSErrorNotice) {
            return (DVCSErrorNotice) obj;
        } else if (obj != null) {
            return new DVCSErrorNotice(DerSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("DVCSErrorNotice {\n");
        buf.append("transactionStatus: ").append(transactionStatus).append("\n");
        if (transactionIdentifier != null) {
            buf.append("transactionIdentifier: ").append(transactionIdentifier).append("\n");
        }
        buf.append("}\n");
        return buf.toString();
    }

    @Override
    public Primitive toASN1Primitive() {
        AsnVector v = new AsnVector();

        v.add(transactionStatus);
        // Skipping a null identifier yields a one-element sequence, which the sequence constructor
        // reads back with transactionIdentifier left null.
        if (transactionIdentifier != null) {
            v.add(transactionIdentifier);
        }

        return new AsnSequence(v);
    }

    public ArrayItem getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public PkiStatusInfo getTransactionStatus() {
        return transactionStatus;
    }
}
