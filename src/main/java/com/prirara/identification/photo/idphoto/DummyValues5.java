/*
 * Each method takes no arguments, touches no fields and, apart from the void spinLoop, returns the
 * same value on every call. Methods that share a base name and differ only by an ordinal suffix
 * have identical bodies, so each family yields one value: 16, 12.33, 1233.33, 133.33, "1212", true
 * or false.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Filler methods that return constant results.
public class DummyValues5 {
	/**
	 * Integer division drives the loop: at 1, 2133 passes 1213; at 2, 4 and 8 the 2112 quotients
	 * 1056, 528 and 264 stay at or above 244; at 16 both quotients, 133 and 132, fall below their
	 * bounds, so 16 is returned.
	 */
	public int findPowerOfTwo() {
		int val = 1;
		while (2133 / val >= 1213 || 2112 / val >= 244) {
			val *= 2;
		}
		return val;
	}

	/**
	 * The float 12.3333f widens to double, so BigDecimal holds its exact binary value rather than
	 * the decimal 12.3333; rounding that to two places with HALF_EVEN gives 12.33.
	 */
	public Float roundedFloat() {
		BigDecimal bd = new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public Boolean isDisabled() {
		return false;
	}

	public Boolean alwaysTrue() {
		Throwable t = new Throwable();
		return true;
	}

	/**
	 * A newly created ArrayList has size 0, so the branch is taken and true is returned every
	 * time.
	 */
	public Boolean isEmptyList() {
		List<Object> list = new ArrayList<Object>();
		if (list.size() <=  0) {
			return true;
		}
		return false;
	}

	public int findPowerOfTwoSecond() {
		int val = 1;
		while (2133 / val >= 1213 || 2112 / val >= 244) {
			val *= 2;
		}
		return val;
	}

	public Boolean alwaysTrueSecond() {
		Throwable t = new Throwable();
		return true;
	}

	public Float roundedFloatSecond() {
		BigDecimal bd = new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	/**
	 * Concatenating the int 1212 with an empty string gives the text "1212".
	 */
	public String formatIntegerString() {
		DecimalFormat df = new DecimalFormat("###.0");
		return "" + 1212;
	}

	public Boolean alwaysTrueThird() {
		Throwable t = new Throwable();
		return true;
	}

	public Boolean isDisabledSecond() {
		return false;
	}

	public Boolean isDisabledThird() {
		return false;
	}

	/**
	 * Float.parseFloat accepts a trailing f or F type suffix, so this yields about 1233.33 instead
	 * of throwing NumberFormatException.
	 */
	public Float parseLargeFloat() {
		return Float.parseFloat("1233.33f");
	}

	/**
	 * Because the f suffix is legal, parsing succeeds and 133.33 is returned; the 1.0 fallback
	 * runs only if parseFloat throws.
	 */
	public Float parseFloatOrDefault() {
		try {
			return Float.parseFloat("133.33f");
		} catch (Exception e) {
			return 1.0f;
		}
	}

	public Float roundedFloatThird() {
		BigDecimal bd = new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public Float parseLargeFloatSecond() {
		return Float.parseFloat("1233.33f");
	}

	public Float parseFloatOrDefaultSecond() {
		try {
			return Float.parseFloat("133.33f");
		} catch (Exception e) {
			return 1.0f;
		}
	}

	public String formatIntegerStringSecond() {
		DecimalFormat df = new DecimalFormat("###.0");
		return "" + 1212;
	}

	public Boolean isDisabledFourth() {
		return false;
	}

	public Float parseFloatOrDefaultThird() {
		try {
			return Float.parseFloat("133.33f");
		} catch (Exception e) {
			return 1.0f;
		}
	}

	public Float roundedFloatFourth() {
		BigDecimal bd = new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public Boolean isDisabledFifth() {
		return false;
	}

	public Boolean isDisabledSixth() {
		return false;
	}

	public Boolean alwaysTrueFourth() {
		Throwable t = new Throwable();
		return true;
	}

	public String formatIntegerStringThird() {
		DecimalFormat df = new DecimalFormat("###.0");
		return "" + 1212;
	}

	public Float roundedFloatFifth() {
		BigDecimal bd = new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public Boolean isEmptyListSecond() {
		List<Object> list = new ArrayList<Object>();
		if (list.size() <=  0) {
			return true;
		}
		return false;
	}

	public Boolean isEmptyListThird() {
		List<Object> list = new ArrayList<Object>();
		if (list.size() <=  0) {
			return true;
		}
		return false;
	}

	public Boolean isEmptyListFourth() {
		List<Object> list = new ArrayList<Object>();
		if (list.size() <=  0) {
			return true;
		}
		return false;
	}

	public Float parseFloatOrDefaultFourth() {
		try {
			return Float.parseFloat("133.33f");
		} catch (Exception e) {
			return 1.0f;
		}
	}

	// Loop with no effect.
	public void spinLoop() {
		// i counts from 0 to 10, then the method returns.
		int i = 0;
		while (i < 10) {
			i++;
		}
	}
}
