/*
 * Returns the scan spec for a take-menu mode; mode is ignored, and a clone is returned so a caller
 * changing its copy cannot alter ID_CARD for later calls.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 证件扫描规格
 */
public class PhotoSpecs {

    /**
     * Second-generation ID card, 85.6 x 54 mm: [0] width and [1] height in pixels at 300 dpi,
     * [2] corner radius as a share of the width, [3] A4 sheet width over card width, [4] card
     * height over width, [5] share of the view width the card frame takes, [6] 1 = landscape.
     */
    private static final float[] ID_CARD = {1011f, 638f, 0.037f, 2.453f, 0.631f, 0.8f, 1f};

    /**
     * The spec of a take-menu mode; every mode scans an ID-card-sized card.
     */
    public static float[] getSpecs(int mode) {
        return ID_CARD.clone();
    }
}
