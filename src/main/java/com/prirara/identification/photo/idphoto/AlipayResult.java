/*
 * Parses the Alipay payment result by splitting on semicolons and matching each part's key prefix.
 * Fields start as empty strings, so null or empty input, missing keys and malformed parts leave ""
 * rather than null. A semicolon inside a value splits that value apart. Only resultStatus has a
 * getter; toString rebuilds the key={value} layout.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

/**
 * The string PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", split into its
 * fields. "9000" is a success, "4000" means Alipay is missing, "6001" a cancel.
 */
public class AlipayResult {
    private String resultStatus = "";
    private String memo = "";
    private String result = "";

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * "key={value}" gives value.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // lastIndexOf keeps inner braces, so "memo={a}b}" gives "a}b".
        int end = part.lastIndexOf("}");
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
