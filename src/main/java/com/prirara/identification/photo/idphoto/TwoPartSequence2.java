/*
 * Holds an algorithm identifier and a bit string and converts them to and from a two-element
 * sequence. Constructors take the parts directly, take an object id paired with the default
 * algorithm, or parse an ItemList. getInstance returns an existing instance unchanged, returns
 * null for null, and parses anything else. toPrimitive writes the two parts back in the same order
 * the parser reads them.
 */
package com.prirara.identification.photo.idphoto;

public class TwoPartSequence2 extends AbstractEncodable {
   public AlgorithmId firstComponent;
   public DerBitString secondComponent;

   public TwoPartSequence2(ObjectId oid, DerBitString bits) {
      this(new AlgorithmId(AlgorithmOids.defaultAlgorithm, oid), bits);
   }

   /**
    * Reads elements 0 and 1 only; any later elements are ignored.
    */
   public TwoPartSequence2(ItemList seq) {
      this.firstComponent = AlgorithmId.getInstance(seq.getObjectAt(0));
      this.secondComponent = DerBitString.getInstance(seq.getObjectAt(1));
   }

   public TwoPartSequence2(AlgorithmId firstComponent, DerBitString secondComponent) {
      this.firstComponent = firstComponent;
      this.secondComponent = secondComponent;
   }

   public static TwoPartSequence2 getInstance(TagObject obj, boolean explicit) {
      return getInstance(ItemList.getInstance(obj, explicit));
   }

   /**
    * Parsing goes through ItemList.getInstance, so any input that class accepts can be used here.
    */
   public static TwoPartSequence2 getInstance(Object obj) {
      if (obj instanceof TwoPartSequence2) {
         return (TwoPartSequence2)obj;
      } else {
         return obj != null ? new TwoPartSequence2(ItemList.getInstance(obj)) : null;
      }
   }

   @Override
   public Primitive toPrimitive() {
      AsnVector v = new AsnVector();
      v.add(this.firstComponent);
      v.add(this.secondComponent);
      return new AsnSequence(v);
   }

   public AlgorithmId getFirstComponent() {
      return this.firstComponent;
   }

   public DerBitString getSecondComponent() {
      return this.secondComponent;
   }
}
