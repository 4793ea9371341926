/*
 * A Tween over Integer whose interpolate step hands the start, end and fraction t to
 * Interpolation.lerpInt. The constructors only pass their arguments, with or without an
 * Interpolator, to Tween.
 */
package com.prirara.identification.photo.idphoto;

import android.view.animation.Interpolator;

public class IntegerTween extends Tween<Integer> {
	public IntegerTween(Integer start, Integer end) {
		super(start, end);
	}

	public IntegerTween(Integer start, Integer end, Interpolator interpolator) {
		super(start, end, interpolator);
	}

	@Override
	public Integer interpolate(Integer start, Integer end, float t) {
		return Interpolation.lerpInt(start, end, t);
	}
}
