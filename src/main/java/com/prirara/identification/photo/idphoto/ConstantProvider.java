/*
 * Returns fixed values computed from literals: floats parsed from strings, a rounded BigDecimal,
 * the string "1212", Boolean constants and a power of two found by dividing two fixed sizes. No
 * method reads or writes instance state or takes arguments, so results never depend on call order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConstantProvider
{
	
	public Float parseWidth()
	{
		// Float.parseFloat accepts a trailing f suffix, so "133.33f" parses to 133.33f and the
		// 1.0f fallback is not reached for this literal.
		try
		{
			return Float.parseFloat("133.33f");
		}
		catch (Exception ignore)
		{
			return 1.0f;
		}
	}

	public String formatDecimal()
	{
		// The returned text is the int 1212 appended to a StringBuilder, so "1212"; appending the
		// empty string adds nothing.
		DecimalFormat formatter = new DecimalFormat("###.0");
		
		return new StringBuilder().append(1212).append("").toString();
	}

	public Boolean isEmpty()
	{
		// A new list has size 0, so this always returns TRUE.
		ArrayList arr = new ArrayList();
		if (arr.size() > 0)
		{
			return Boolean.FALSE;
		} else
		{
			return Boolean.TRUE;
		}
	}

	public int computeStep()
	{
		// Doubles the divisor until 2133/f < 1213 and 2112/f < 244 under integer division. At f=8
		// the results are 266 and 264, which fails the second test. At f=16 they are 133 and 132,
		// so 16 is returned.
		int factorY = 1;
		for (;;)
		{
			if (2133 / factorY < 1213 && 2112 / factorY < 244)
			{
				return factorY;
			}
			factorY *= 2;
		}
	}

	public Boolean isEnabled()
	{
		return Boolean.FALSE;
	}

	public Boolean hasTrace()
	{
		// Always returns TRUE; creating the Throwable throws nothing.
		Throwable t = new Throwable();
		
		return Boolean.TRUE;
	}

	public Float readDepth()
	{
		// Outside a try, but the f suffix is accepted, so this returns 1233.33f.
		return Float.parseFloat("1233.33f");
	}

	public Float readHeight()
	{
		return Float.parseFloat("1233.33f");
	}

	public Boolean isNotReady()
	{
		return Boolean.FALSE;
	}

	public int findScaleFactor()
	{
		// Same search as computeStep, so it returns 16.
		int scaleFactor = 1;
		for (;;)
		{
			if (2133 / scaleFactor < 1213 && 2112 / scaleFactor < 244)
			{
				return scaleFactor;
			}
			scaleFactor *= 2;
		}
	}

	public Boolean isTraced()
	{
		Throwable t = new Throwable();
		
		return Boolean.TRUE;
	}

	public Float readOffset()
	{
		return Float.parseFloat("1233.33f");
	}

	public Float parseScale()
	{
		try
		{
			return Float.parseFloat("133.33f");
		}
		catch (Exception ex)
		{
			return 1.0f;
		}
	}

	public Float parseSize()
	{
		try
		{
			return Float.parseFloat("133.33f");
		}
		catch (Exception ignore)
		{
			return 1.0f;
		}
	}

	public Boolean hasStackTrace()
	{
		Throwable throwable = new Throwable();
		
		return Boolean.TRUE;
	}

	public void runLoop()
	{
		// Ten iterations with an empty body; the method returns nothing and changes no state.
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public int computeFactor()
	{
		int factorX = 1;
		for (;;)
		{
			if (2133 / factorX < 1213 && 2112 / factorX < 244)
			{
				return factorX;
			}
			factorX *= 2;
		}
	}

	public Boolean isEmptyList()
	{
		ArrayList list = new ArrayList();
		if (list.size() > 0)
		{
			return Boolean.FALSE;
		} else
		{
			return Boolean.TRUE;
		}
	}

	public Float readFloatValue()
	{
		return Float.parseFloat("1233.33f");
	}

	public Float readMargin()
	{
		return Float.parseFloat("1233.33f");
	}

	public Boolean hasError()
	{
		Throwable throwable = new Throwable();
		
		return Boolean.TRUE;
	}

	public Float parseThickness()
	{
		try
		{
			return Float.parseFloat("133.33f");
		}
		catch (Exception e)
		{
			return 1.0f;
		}
	}

	public Float roundedValue()
	{
		// new BigDecimal(float) takes the exact binary value of 12.3333f. Rounding to two places
		// half-even gives 12.33, returned as 12.33f.
		BigDecimal bd = new BigDecimal(12.3333f);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		
		return bd.floatValue();
	}

	public String formatNumber()
	{
		DecimalFormat formatter = new DecimalFormat("###.0");
		
		return new StringBuilder().append(1212).append("").toString();
	}

	public Float roundedSize()
	{
		BigDecimal bd = new BigDecimal(12.3333f);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		
		return bd.floatValue();
	}

	public Boolean isHidden()
	{
		return Boolean.FALSE;
	}

	public Boolean isNoItems()
	{
		ArrayList list = new ArrayList();
		if (list.size() > 0)
		{
			return Boolean.FALSE;
		} else
		{
			return Boolean.TRUE;
		}
	}

	public Boolean isQueueEmpty()
	{
		ArrayList q = new ArrayList();
		if (q.size() > 0)
		{
			return Boolean.FALSE;
		} else
		{
			return Boolean.TRUE;
		}
	}

	public Boolean isEmptyBuffer()
	{
		ArrayList buf = new ArrayList();
		if (buf.size() > 0)
		{
			return Boolean.FALSE;
		} else
		{
			return Boolean.TRUE;
		}
	}

	public Boolean isActive()
	{
		return Boolean.FALSE;
	}

	public int computeSampleSize()
	{
		int sampleSize = 1;
		for (;;)
		{
			// Same doubling search again; sampleSize ends at 16.
			if (2133 / sampleSize < 1213 && 2112 / sampleSize < 244)
			{
				return sampleSize;
			}
			sampleSize *= 2;
		}
	}
}
