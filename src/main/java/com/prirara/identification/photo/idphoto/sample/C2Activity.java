/*
 * An activity that sets its layout, runs SampleDataC's runAllChecks, and then runs its own
 * runAllChecks, which invokes each helper here exactly once. Every helper computes its answer from
 * literals or a new empty list, so results never vary: the is-flag checks return false, the
 * isTraced checks TRUE, the hasNo checks TRUE, the build helpers "1212", parseSampleRatio 1233.33,
 * parseSafeScale 133.33, the rounded helpers 12.33, and the find helpers 16. Nothing is stored in
 * fields.
 */
package com.prirara.identification.photo.idphoto.sample;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SampleDataC;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

// Demo conditional branch checker
class C2Activity extends Activity {
    public C2Activity() {
    }

    @Override
    public void onCreate(Bundle _e) {
        super.onCreate(_e);
        setContentView(R.layout.zld_com_prirara_identification_photo_idphoto_b1_activity_c2);

        // SampleDataC's checks run before this class's own on every onCreate, using a new
        // instance.
        new SampleDataC().runAllChecks();

        runAllChecks();
    }

    public Boolean isOff() {
        // The flag is initialised false and never reassigned, so the result is false.
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isUnavailable() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isTurnedOff() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isMuted() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isBlocked() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isRestrictedFlag() {
        boolean patchFlag = false;
        if (patchFlag) {
            return true;
        }
        return false;
    }

    public Boolean isTracedFlag() {
        // Returns TRUE unconditionally.
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isTracedState() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isTracedToken() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isTracedMarker() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean hasNoSegments() {
        // size() of a new ArrayList is 0, which satisfies <= 0, so TRUE comes back.
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoCells() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoBlocks() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Boolean hasNoRegions() {
        if (new ArrayList().size()<=0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public String buildNoteText() {
        new DecimalFormat("###.0");
        int value = 1212;
        // String concatenation turns 1212 into "1212".
        return value + "";
    }

    public String buildTipText() {
        new DecimalFormat("###.0");
        int value = 1212;
        return value + "";
    }

    public Float parseSampleRatio() {
        // The trailing f is allowed by Float.parseFloat, so this yields 1233.33.
        Float fVal1 = Float.parseFloat("1233.33f");
        return fVal1;
    }

    public Float parseSafeScale() {
        try {
            // Parsing succeeds with 133.33. The value 1 is only the fallback if an exception is
            // caught.
            Float fVal2 = Float.parseFloat("133.33f");
            return fVal2;
        } catch(Exception e) { }
        return 1f;
    }

    public Float roundedDepth() {
        // 12.3333f is converted exactly from its binary value and rounded half-even to two
        // decimals, giving 12.33 before the conversion back to float.
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedBias() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedLimit() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedThreshold() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public Float roundedPadding() {
        BigDecimal bdRound = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bdRound.floatValue();
    }

    public int findCellSize() {
        int i;
        // Each doubling divides both constants by i with truncation: 2133/8=266 is under 1213, but
        // 2112/8=264 is not under 244. At i=16 the quotients are 133 and 132, so 16 is returned.
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findBlockStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findRowStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findColumnStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findPixelStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public int findBinStep() {
        int i;
        for (i = 1; !(2133/i < 1213 && 2112/i < 244); i *= 2)
            ;
        return i;
    }

    public void runAllChecks() {
        // The helpers run one after another in this fixed sequence, each once, and their returned
        // values are dropped.
        parseSafeScale();
        findBinStep();
        findBlockStep();
        roundedBias();
        isTracedState();
        roundedLimit();
        roundedThreshold();
        roundedPadding();
        findCellSize();
        isTurnedOff();
        findPixelStep();
        isUnavailable();
        findRowStep();
        findColumnStep();
        isTracedMarker();
        isOff();
        isTracedToken();
        hasNoCells();
        hasNoRegions();
        buildNoteText();
        buildTipText();
        isMuted();
        isBlocked();
        isRestrictedFlag();
        hasNoBlocks();
        parseSampleRatio();
        hasNoSegments();
        roundedDepth();
        isTracedFlag();
    }

}
