// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the left and right
// edge of one tab inside the CommonNavigator, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Only the left and right edges are kept here; MagicIndicator's PositionData also carries top,
 * bottom and content edges.
 */
public class PositionData {
    public int mLeft;
    public int mRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
