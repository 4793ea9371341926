/*
 * Runs three checks on constants and drops each result, so runAllChecks only takes time, changes
 * no state and throws nothing for these inputs.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Sample data checks that C2Activity runs before its own. Like the activity's checks, each one works on
 * constants and its result is dropped.
 */
public class SampleDataC {

    public void runAllChecks() {
        // "1233.33f" parses (the f suffix is accepted) to about 1233.33.
        Float.parseFloat("1233.33f");
        // 12.3333f rounded half-even to two places is 12.33.
        new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        // A new list is always empty.
        new ArrayList<String>().isEmpty();
    }
}
