/*
 * Hex-encodes the SHA-1 digest of a string's UTF-8 bytes, returning null for empty input or on any
 * exception.
 */
package com.prirara.identification.photo.idphoto;

import java.security.MessageDigest;

public final class Sha1Util {

  /**
   * 计算字符串的 SHA-1 摘要
   *
   * @return 摘要的十六进制字符串，输入为空或出错时返回 null
   */
  public static String sha1(String data) {
    try {
      if (Util.isEmpty(data)) {
        return null;
      }
      MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
      sha1.update(data.getBytes("UTF-8"));
      //Byte[] to hexString
      byte[] result = sha1.digest();
      StringBuilder sb = new StringBuilder();
      for (byte b : result) {
        // %02x keeps leading zeros and prints negative bytes as two lowercase digits, so the
        // 20-byte digest always gives 40 characters.
        String temp = String.format("%02x", b);
        sb.append(temp);
      }
      return sb.toString();
    } catch (Exception e) {
      return null;
    }
  }
}
