package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNullable;

import java.util.regex.Pattern;
import androidx.annotation.Nullable;

/**
 * 一个用于处理字符串的工具类，提供静态方法来检查字符串是否为空，或根据条件返回空值或原字符串。
 *
 */
@Keep
@ClassAnnotation
public class StringHelper {

    // 正则表达式模式，用于匹配字符串中的占位符模式 ${...}
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    /**
     * 检查字符串是否为空，定义为 null 或去除空格后为空字符串。
     * 与 {@link TextUtils#isEmpty} 的区别在于，后者对只包含空白字符的字符串返回 false，而此方法会返回 true。
     *
     * @param value 要检查的字符串
     * @return 如果字符串为 null 或去除空格后为空字符串，则返回 true，否则返回 false
     */
    @Keep
    public static boolean isBlank(@Nullable String value) {
        // 如果字符串为 null 或者去掉空格后为空字符串，返回 true，表示字符串为空
        return value == null || value.trim().isEmpty() ;
    }

    /**
     * 如果给定的字符串为 null 或空，则返回 null；否则返回原字符串。
     *
     * @param value 要检查的字符串
     * @return 如果字符串为 null 或空字符串，则返回 null；否则返回原字符串
     */
    @RecentlyNullable // 用于表明返回值可能为 null
    @Keep
    public static String nullIfEmpty(@Nullable String value) {
        // 如果字符串为 null 或空字符串，返回 null，否则返回原字符串
        return TextUtils.isEmpty(value) ? null : value ;
    }
}
