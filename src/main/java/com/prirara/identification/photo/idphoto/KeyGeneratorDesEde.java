/*
 * configure must run before generateKey because it sets the random source and key length that
 * generateKey reads. generateKey then draws random bytes, applies odd parity and retries until
 * DesKeyChecker accepts the key.
 */
package com.prirara.identification.photo.idphoto;

/**
 * DESede (Triple DES) 密钥生成器，生成带奇校验位的密钥。
 */
public class KeyGeneratorDesEde extends KeyGeneratorBase {

    /** 最大尝试次数，直到密钥不满足 DesKeyChecker.isWeakKey 条件 */
    public static final int MAX_ATTEMPTS = 20;

    @Override
    public void configure(final RandomWithStrength params) {
        this.random = params.getRandom();

        final int strength = params.getStrength();
        // 位数换算为字节数
        this.keyLength = (strength + 7) / 8;

        // 未指定、168 位或 192 位均生成 24 字节密钥
        if (keyLength == 0 || keyLength == 24 || keyLength == 21) {
            keyLength = 24;
        } else if (keyLength == 14 || keyLength == 16) {
            // 112 位或 128 位生成 16 字节密钥
            keyLength = 16;
        } else {
            throw new IllegalArgumentException("DESede key must be 192 or 128 bits long.");
        }
    }

    @Override
    public byte[] generateKey() {
        byte[] key = new byte[keyLength];

        for (int i = 0; i < MAX_ATTEMPTS; ++i) {
            random.nextBytes(key);
            DesKeyParity.setOddParity(key);
            if (!DesKeyChecker.isWeakKey(key, 0, keyLength) && DesKeyChecker.isOddParity(key, 0)) {
                break;
            }
        }

        // If all MAX_ATTEMPTS draws fail, the loop ends with the last rejected key still in the
        // buffer, so this re-check is needed to throw instead of returning it.
        if (DesKeyChecker.isWeakKey(key, 0, keyLength) || !DesKeyChecker.isOddParity(key, 0)) {
            throw new IllegalStateException("Unable to generate DES-EDE key");
        }
        return key;
    }
}
