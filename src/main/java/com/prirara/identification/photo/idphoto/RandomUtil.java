/*
 * Keeps one shared Random so every call draws from the same sequence instead of building a new
 * generator each time.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Random;

/**
 * 随机数（也即 RandomUtils）
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * 0 到 9999 之间的随机数，用于拼出不重复的文件名
     */
    public static int nextNumber() {
        return RANDOM.nextInt(10000);
    }
}
