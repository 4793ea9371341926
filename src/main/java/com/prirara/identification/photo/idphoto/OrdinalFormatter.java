/*
 * Formats a Number as its long value plus an English ordinal suffix, and any other argument as its
 * string form.
 */
package com.prirara.identification.photo.idphoto;

public class OrdinalFormatter extends BaseFormatter
{
	
	public OrdinalFormatter(Object arg)
	{
		super(arg);
	}

	@Override
	public String format(Object arg)
	{
		StringBuffer ret = new StringBuffer();
		
		if (arg instanceof Number)
		{
			final long l = ((Number) arg).longValue();
			final long ones = l % 10;
			// The l % 100 tests send 11, 12, 13, 111 and similar to "th", while 21 gives "21st". A
			// negative such as -1 has ones of -1 and gets "th".
			if (ones == 1 && l % 100 != 11)
			{
				ret.append(l).append("st");
			}
			else if (ones == 2 && l % 100 != 12)
			{
				ret.append(l).append("nd");
			}
			else if (ones == 3 && l % 100 != 13)
			{
				ret.append(l).append("rd");
			}
			else
			{
				ret.append(l).append("th");
			}
		}
		else
		{
			ret.append("").append(arg);
		}
		
		return ret.toString();
	}
}
