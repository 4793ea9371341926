/*
 * Supplies one lazily created, shared movement method for TextViews. Its touch handling overrides
 * LinkMovementMethod's, using a static TouchInterceptor and then Touch.
 */
package com.prirara.identification.photo.idphoto;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod，触摸事件先交给TouchInterceptor处理，未处理时交给Touch
 */
public class SafeLinkMovementMethod extends LinkMovementMethod {
    public static TouchInterceptor touchInterceptor = new TouchInterceptor();

    public static SafeLinkMovementMethod instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new SafeLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {


        // With ||, Touch.onTouchEvent runs only when the interceptor returns false; the result
        // tells the TextView whether the event was consumed.
        return touchInterceptor.onTouchEvent(widget, buffer, event)
                || Touch.onTouchEvent(widget, buffer, event);
    }
}
