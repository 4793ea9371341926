package com.prirara.identification.photo.idphoto;

import android.view.MotionEvent;

public  class RotationGestureDetector {

    public static final int MAX_ANGLE = 120;

    /**
     * Store the corresponding slope of the previous offset
     */
    public float previousAngle;
    /**
     * Store the corresponding slope of the current offset
     */
    public float currentAngle;
    /**
     * Object used for callback
     */
    public RotationListener listener;
    /**
     * The coordinates of the first touch point of the double finger operation
     */
    public float x0;
    public float y0;
    /**
     * Coordinates of the second touch point of the double finger operation
     */
    public float x1;
    public float y1;
    /**
     * @param listener Pass in the callback object
     */
    public RotationGestureDetector(RotationListener listener){
        this.listener = listener;
    }
    /**
     * @param event Pass in the two-finger touch event of the view
     */
    public void onTouchEvent( MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baseline. Further fingers leave it alone.
                if (event.getPointerCount() == 2)
                {
                    //Fix the slope at which the two fingers start to rotate
                    previousAngle = getSlope(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2){

                    previousAngle = getSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With more than two fingers, only pointers 0 and 1 are measured.
                if (event.getPointerCount() > 1) {
                    //Get the current slope of rotation
                    currentAngle = getSlope(event);
                    //Angle between the current and the previous slope, in degrees
                    double rotate = Math.toDegrees(Math.atan(currentAngle))
                            - Math.toDegrees(Math.atan(previousAngle));
                    //Changes larger than the maximum angle are ignored
                    if (Math.abs(rotate) <= MAX_ANGLE){
                        // The pivot is the midpoint of the two points just read by getSlope.
                        listener.onRotation((float) rotate,(x0 + x1) / 2,(y0 + y1) / 2);
                    }
                    // Updated even when the change was dropped, so a skipped jump does not carry
                    // into the next move.
                    previousAngle = currentAngle;
                }
                break;
        }
    }
    /**
     * @param event Pass in touch events
     * @return the slope of the line through the first two touch points
     */
    public final float getSlope(MotionEvent event) {
        //Get two-point coordinates
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        //Slope formula
        return (y1 - y0) / (x1 - x0);
    }
}
