/*
 * Holds two ECPoint values as an ordered pair whose equality compares each point with equalTo.
 */
package com.prirara.identification.photo.idphoto;

public class RangePair
{
    public final ECPoint first;
    public final ECPoint second;
    
    public RangePair(ECPoint first, ECPoint second)
    {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Order matters, so (A, B) does not equal (B, A).
        return (o instanceof RangePair) ? matchesPair((RangePair)o) : false;
    }
    
    @Override
    public int hashCode()
    {
        // Weighting the second hash by 37 makes swapped pairs usually hash differently.
        return first.hashCode() + second.hashCode() * 37;
    }
    
    public ECPoint getFirst()
    {
        return first;
    }
    
    public boolean matchesPair(RangePair rangePair)
    {
        return rangePair.getFirst().equalTo(getFirst())
        &&  rangePair.getSecond().equalTo(getSecond());
    }
    
    public ECPoint getSecond()
    {
        return second;
    }
}
