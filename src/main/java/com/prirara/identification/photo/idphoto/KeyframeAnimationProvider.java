/*
 * Declares one factory that builds animation content for a drawable and key-path argument, and may
 * return null.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

public interface KeyframeAnimationProvider {
    @Nullable
    AnimationContent createAnimation(AnimatedDrawable drawable, com.airbnb.lottie.model.layer.u8001u5b50u5403u706bu9505u4f60u5403u706bu9505u5e95u6599 keyPaths);
}
