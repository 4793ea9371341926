/*
 * Holds two optional arrays of distribution points, read from and written to a sequence of tagged
 * items. Tag 0 fills the primary array and tag 1 fills the secondary one. Any other tag makes
 * parsing fail. Arrays are copied on construction and in the getters, so the caller's array and
 * the stored one do not share slots, though the point objects inside are shared.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Enumeration;

public class CertificateDistributionPoints extends AbstractEncodable {

    public DistributionPoint[] secondaryPoints;
    public DistributionPoint[] primaryPoints;

    public CertificateDistributionPoints(ItemList itemList) {
        Enumeration elements = itemList.getObjects();
        while (elements.hasMoreElements()) {
            TagObject tag = TagObject.getInstance(elements.nextElement());
            switch (tag.getTagNo()) {
                // If a tag repeats, the later item overwrites the earlier one.
                case 0:
                    primaryPoints = parsePoints(ItemList.getTaggedList(tag, false));
                    break;
                case 1:
                    secondaryPoints = parsePoints(ItemList.getTaggedList(tag, false));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag encountered: " + tag.getTagNo());
            }
        }
    }

    public CertificateDistributionPoints(DistributionPoint[] dps1, DistributionPoint[] dps2) {
        this.primaryPoints = copyPoints(dps1);
        this.secondaryPoints = copyPoints(dps2);
    }

    /**
     * A null array stays null rather than becoming empty.
     */
    public static DistributionPoint[] copyPoints(DistributionPoint[] dps) {
        if (dps != null) {
            DistributionPoint[] dps1 = new DistributionPoint[dps.length];
            System.arraycopy(dps, 0, dps1, 0, dps1.length);
            return dps1;
        }
        return null;
    }

    /**
     * An existing instance is returned as is, null gives null, and anything else is parsed as a
     * list.
     */
    public static CertificateDistributionPoints getInstance(Object obj) {
        if (obj instanceof CertificateDistributionPoints) {
            return (CertificateDistributionPoints) obj;
        }
        if (obj != null) {
            return new CertificateDistributionPoints(ItemList.getInstance(obj));
        }
        return null;
    }

    @Override
    public Primitive toASN1Primitive() {
        ItemBuilder buf = new ItemBuilder();
        // A null array is left out of the output entirely, and tag 0 is always written before tag
        // 1, whatever order the input had.
        if (primaryPoints != null) {
            TaggedObject p = new TaggedObject(false, 0, new SequenceImpl(primaryPoints));
            buf.add(p);
        }
        if (secondaryPoints != null) {
            TaggedObject s = new TaggedObject(false, 1, new SequenceImpl(secondaryPoints));
            buf.add(s);
        }
        return new SequenceImpl(buf);
    }

    public final DistributionPoint[] parsePoints(ItemList seq) {
        // The result has exactly one slot per list element, so an empty list gives an empty,
        // non-null array.
        DistributionPoint[] dps = new DistributionPoint[seq.size()];
        for (int i = 0; i != dps.length; i++) {
            dps[i] = DistributionPoint.getInstance(seq.getObjectAt(i));
        }
        return dps;
    }

    public DistributionPoint[] getSecondaryPoints() {
        return copyPoints(secondaryPoints);
    }

    public DistributionPoint[] getPrimaryPoints() {
        return copyPoints(primaryPoints);
    }
}
