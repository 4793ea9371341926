package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.util.AttributeSet;

public class ConfiguredViewGroup extends ViewGroupBase {

    public ConfiguredViewGroup() {
        // The no-arg path applies the same ordering and effects as the attribute constructor.
        initializeLayout();
    }

    /**
     * Constructor
     *
     * @param context The Context passed to the base class.
     * @param attrs   The attributes passed to the base class.
     */
    public ConfiguredViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout();
    }

    /**
     * Sets the ordering mode and adds the three effects in sequence.
     */
    public final void initializeLayout() {
        // initializeLayout is final because the constructors call it, so a subclass cannot
        // override it. Effects apply in the order added: ScaleEffect(2), FadeEffect,
        // ScaleEffect(1).
        setOrdering(1);
        addEffect(new ScaleEffect(2)).addEffect(new FadeEffect()).addEffect(new ScaleEffect(1));
    }
}
