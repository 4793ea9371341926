/*
 * An activity that sets its layout and then, in onCreate, runs SampleDataA's runAllChecks followed
 * by its own runAllChecks, which calls each helper of this class once in a fixed order. Every
 * helper works only on literals and new objects, so it returns the same value on every call: the
 * text helpers return "1212", the parse helpers 1233.33 or 133.33, the rounding helper 12.33, the
 * loop helpers 16, the list checks TRUE, and the flag checks false, except isTraced. No state is
 * kept between calls.
 */
package com.prirara.identification.photo.idphoto.sample;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SampleDataA;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Demo conditional branch checker
class A0Activity extends Activity {
    public A0Activity() {
    }

    @Override
    public void onCreate(Bundle _e) {
        super.onCreate(_e);
        setContentView(R.layout.zld_com_prirara_identification_photo_idphoto_b1_activity_a0);

        // SampleDataA's checks run before this activity's own, on a new instance each time the
        // activity is created.
        new SampleDataA().runAllChecks();

        runAllChecks();
    }

    public String buildTitleText() {
        new DecimalFormat("###.0");
        int value = 1212;
        // Concatenating the int with an empty string produces the text "1212".
        return value + "";
    }

    public String buildSubtitleText() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public String buildFooterText() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public String buildCountLabel() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public Float parseSampleWidth() {
        // Float.parseFloat accepts a trailing f type suffix, so this parses to 1233.33 rather than
        // throwing NumberFormatException.
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public Float parseSampleHeight() {
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public Float parseSampleScale() {
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public int findSampleStep() {
        int i;
        // The loop doubles i until both integer quotients fall below their limits. i=1 gives 2133
        // and 2112; i=2 gives 1066 and 1056; i=4 gives 533 and 528; i=8 gives 266 and 264; i=16
        // gives 133 and 132, both below, so the result is 16.
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findFrameSize() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public Boolean hasNoSlots() {
        // A newly created list has size 0, so this branch is always taken and the result is TRUE.
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoEntries() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoRows() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoPages() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean isListEmpty() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean listIsBlank() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoChildren() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean isDisabled() {
        // The local flag starts false and is never changed, so the method returns false.
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isUnsupported() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isLocked() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isSkipped() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isHidden() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isTraced() {
        new Throwable();
        // Returns TRUE on every call. It is the only flag-style check in this class that does.
        return Boolean.TRUE;
    }

    public Boolean hasNoBadges() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public void runAllChecks() {
        // Each helper is called once in this order; the returned values are not stored.
        findFrameSize();
        hasNoSlots();
        findScaleFactor();
        buildCountLabel();
        parseSampleWidth();
        findSampleStep();
        findBlockSize();
        isSkipped();
        buildTitleText();
        parseSampleHeight();
        hasNoEntries();
        isUnsupported();
        isLocked();
        parseSafeRatio();
        parseSafeOffset();
        listIsBlank();
        buildSubtitleText();
        findTileSize();
        isHidden();
        isTraced();
        hasNoChildren();
        hasNoBadges();
        roundedRatio();
        parseSampleScale();
        buildFooterText();
        hasNoRows();
        hasNoPages();
        isListEmpty();
        isDisabled();
    }

    public int findScaleFactor() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findBlockSize() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findTileSize() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public Float parseSafeRatio() {
        try {
            // The f suffix is accepted, so this returns 133.33. The catch and the fallback of 1
            // are reached only if parsing throws.
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float parseSafeOffset() {
        try {
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float roundedRatio() {
        // new BigDecimal(float) takes the exact binary value of 12.3333f, which is close to but
        // not exactly 12.3333. setScale(2, HALF_EVEN) rounds that to 12.33, and floatValue gives
        // the nearest float to 12.33.
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

}
