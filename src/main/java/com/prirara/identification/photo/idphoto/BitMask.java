package com.prirara.identification.photo.idphoto;

/**
 * Represents the mask of the flags.
 *
 */
public class BitMask 
{

	/**
	 * ALL is a shared instance and n is public, so writing ALL.n changes what isAll reports
	 * everywhere.
	 */
	public static final BitMask ALL = new BitMask( 0x80FF);

	public int n;
	/**
	 * Default constructor that represents the mask with no flags set.
	 * 
	 */
	public BitMask()
	{
		n = 0x00;
	}
	/**
	 * Creates BitMask from flags.field.
	 * 
	 * @param flags the given flags field.
	 * 
	 */
	public BitMask(FlagsReader flags)
	{
		n = flags.getFlags();
	}
	/**
	 * Constructor from the flags.field.
	 * 
	 * @param bits The given flags.field.
	 * 
	 */
	public BitMask(int bits)
	{
		this.n = bits;
	}
	/**
	 * 
	 * @param m The other mask.
	 * 
	 * @return Whether {@code (m ^ this) | this} is non-zero.
	 * 
	 */
	public boolean differs(BitMask m)
	{
		return ((m.getBits() ^ n) | n) != 0;
	}
	/**
	 * Combines two masks (bit-wise OR).
	 * 
	 * @param m The other mask.
	 * 
	 */
	public void or(BitMask m)
	{
		n |= m.getBits();
	}
	/**
	 * Performs a bit-wise AND operation for this and the given flags.
	 * 
	 * @param flags The flags represented as a mask.
	 * @return The resulting BitMask.
	 * 
	 */
	public BitMask and(BitMask flags)
	{
		// Returns a new mask; neither this nor flags is modified.
		BitMask result = new BitMask();
		result.or(new BitMask(n & flags.getBits()));
		return result;
	}
	/**
	 * Compares the mask with all flags set.
	 * 
	 * @return True if all the flags are set, false otherwise.
	 * 
	 */
	public boolean isAll()
	{
		// Exact match only: any bit outside ALL makes this false, e.g. 0x81FF gives false.
		return n == ALL.n;
	}
	/**
	 * 
	 * @return flags.field.
	 * 
	 */
	public int getBits()
	{
		return n;
	}
}
