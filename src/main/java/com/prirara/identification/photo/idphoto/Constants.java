/*
 * Collects int constants for small counts and byte sizes, most written as shifts or sums of other
 * constants, so each value is derived from ONE_MEGABYTE, ONE_THOUSAND_TWENTY_FOUR or the small
 * numbers below.
 */
package com.prirara.identification.photo.idphoto;

/**
 * As interface fields, every constant is implicitly public, static and final, and each initializer
 * is a compile-time constant that the compiler copies into the classes that use it.
 */
public interface Constants {

  /** 0. */
  int ZERO = 0;

  /** 1 MiB. */
  int ONE_MEGABYTE = 1024 * 1024;

  /** 22. */
  int TWENTY_TWO = 22;

  /**
   * Each megabyte size shifts 1 MiB left by n, which multiplies it by 2^n: here 1,048,576 << 2 =
   * 4,194,304 bytes.
   */
  int FOUR_MEGABYTES = ONE_MEGABYTE << 2;
  int EIGHT_MEGABYTES = ONE_MEGABYTE << 3;
  int SIXTEEN_MEGABYTES = ONE_MEGABYTE << 4;
  int THIRTY_TWO_MEGABYTES = ONE_MEGABYTE << 5;
  int SIXTY_FOUR_MEGABYTES = ONE_MEGABYTE << 6;
  int ONE_HUNDRED_TWENTY_EIGHT_MEGABYTES = ONE_MEGABYTE << 7;
  int TWO_HUNDRED_FIFTY_SIX_MEGABYTES = ONE_MEGABYTE << 8;
  /**
   * 1,048,576 << 9 = 536,870,912 is the largest megabyte size here; a shift of 11 would reach 1 <<
   * 31, which wraps to a negative int.
   */
  int FIVE_HUNDRED_TWELVE_MEGABYTES = ONE_MEGABYTE << 9;

  int FLAG_MASK = 151912637;

  /** 2. */
  int TWO = 2;

  /** 1. */
  int ONE = 1;

  /** 3. */
  int THREE = 3;

  /** 4. */
  int FOUR = 4;

  /** 16. */
  int SIXTEEN = 1 << FOUR;

  /** 7. */
  int SEVEN = TWO + THREE + TWO;

  /** 32. */
  int THIRTY_TWO = 1 << 5;

  /** 256. */
  int TWO_HUNDRED_FIFTY_SIX = 1 << (4 + FOUR);

  /** 128. */
  int ONE_HUNDRED_TWENTY_EIGHT = 1 << SEVEN;

  /** 1024. */
  int ONE_THOUSAND_TWENTY_FOUR = 1 << (4 + 3 + 3);

  /** 512. */
  int FIVE_HUNDRED_TWELVE = 1 << (ONE + 4 + 4);

  /** 2048. */
  int TWO_THOUSAND_FORTY_EIGHT = 1 << SEVEN + 4;

  /** 14 */
  int FOURTEEN = SEVEN + SEVEN;

  /** 8. */
  int EIGHT = 1 << THREE;

  /**
   * 262144 bytes, i.e. 256KiB
   */
  int TWO_HUNDRED_FIFTY_SIX_KIB = ONE_THOUSAND_TWENTY_FOUR << 8;

  /* NEGATIVES */

  /** -1. */
  int MINUS_ONE = -Constants.ONE;

  /**
   * -2.
   */
  int MINUS_TWO = -TWO;

  /**
   * 16384 bytes, i.e. 16KiB
   */
  int SIXTEEN_KIB = ONE_THOUSAND_TWENTY_FOUR << FOUR;

  /**
   * 4096 bytes, i.e. 4KiB
   */
  int FOUR_KIB = ONE_THOUSAND_TWENTY_FOUR << Constants.TWO;

  /**
   * 16.
   */
  int SIXTEEN_ALT = SIXTEEN_KIB / ONE_THOUSAND_TWENTY_FOUR;

  /**
   * 65536 bytes, i.e. 64KiB
   */
  int SIXTY_FOUR_KIB = TWO * ONE_THOUSAND_TWENTY_FOUR * 32;

  /**
   * 131072 bytes, i.e. 128KiB
   */
  int ONE_HUNDRED_TWENTY_EIGHT_KIB = 128 * ONE_THOUSAND_TWENTY_FOUR;

  /**
   * 524288 bytes, i.e. 512KiB
   */
  int FIVE_HUNDRED_TWELVE_KIB = 1024 * 512;


}
