/*
 * An activity that sets its layout and then runs ConstantProvider3's runAllChecks followed by its
 * own, which calls every helper declared here once. The helpers take no input and read no fields,
 * so their results are fixed: the build helpers return "1212", the parseSample helpers 1233.33,
 * the parseSafe helpers 133.33, the rounded helpers 12.33, and the find helpers 16. The hasNo
 * checks and the two Throwable-based checks return TRUE, and the patchFlag checks return false.
 */
package com.prirara.identification.photo.idphoto.sample;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.identification.photo.idphoto.ConstantProvider3;
import com.prirara.identification.photo.idphoto.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Demo conditional branch checker
class B1Activity extends Activity {
    public B1Activity() {
    }

    @Override
    public void onCreate(Bundle _e) {
        super.onCreate(_e);
        setContentView(R.layout.zld_com_prirara_identification_photo_idphoto_b1_activity_b1);

        // ConstantProvider3's checks run first, on a new instance each time onCreate runs.
        new ConstantProvider3().runAllChecks();

        runAllChecks();
    }

    public String buildHeaderText() {
        new DecimalFormat("###.0");
        int value = 1212;
        // The int 1212 becomes the string "1212" through concatenation with "".
        return value + "";
    }

    public String buildCaptionText() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public String buildHintText() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public Float parseSampleHeightB() {
        // The trailing f is read as a float type suffix, so the result is 1233.33 and no exception
        // occurs.
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public Float parseSampleDepth() {
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public Float parseSafeWidth() {
        try {
            // Parses to 133.33. If Float.parseFloat ever threw, the empty catch would fall through
            // to the default of 1.
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float parseSafeHeight() {
        try {
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float parseSafeLength() {
        try {
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float parseSafeAngle() {
        try {
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float roundedHeight() {
        // The float literal is converted exactly, not as the decimal text 12.3333. Half-even
        // rounding to two places still gives 12.33, which is returned as a float.
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedScale() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedWidth() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedOffset() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedMargin() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedGain() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public int findSampleRate() {
        int i;
        // Powers of two are tried from 1. The second test, 2112/i < 244, fails until i=16, where
        // 2112/16=132. By then 2133/16=133 also passes the first test, so the method returns 16.
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findGridStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findTileStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public Boolean hasNoItems() {
        // The list is created empty on the spot, so size() is 0, the test passes, and TRUE is
        // returned.
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoRecords() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoGroups() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean isClosed() {
        // patchFlag is a local constant false, so the true branch is never taken.
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isPending() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isDisabledFlag() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isHiddenFlag() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isFlagged() {
        // Always answers TRUE, independent of any state.
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isTracedB() {
        new Throwable();
        return Boolean.TRUE;
    }

    public void runAllChecks() {
        // Every helper is called once in this order, including parseSampleAngle and buildTagText,
        // which are declared below. No result is used afterwards.
        roundedWidth();
        roundedHeight();
        roundedScale();
        parseSampleHeightB();
        parseSampleDepth();
        buildHeaderText();
        buildCaptionText();
        buildHintText();
        parseSafeHeight();
        parseSafeLength();
        findSampleRate();
        hasNoItems();
        hasNoRecords();
        roundedOffset();
        roundedMargin();
        parseSampleAngle();
        parseSafeAngle();
        isPending();
        buildTagText();
        roundedGain();
        isFlagged();
        isClosed();
        hasNoGroups();
        findTileStep();
        isHiddenFlag();
        isDisabledFlag();
        findGridStep();
        parseSafeWidth();
        isTracedB();
    }

    public Float parseSampleAngle() {
        // Same parse as parseSampleHeightB, giving 1233.33 through the accepted f suffix.
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public String buildTagText() {
        new DecimalFormat("###.0");
        int value = 1212;
        // Returns "1212", like the other build helpers.
        return value + "";
    }

}
