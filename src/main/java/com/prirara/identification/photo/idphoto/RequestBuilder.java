/*
 * Each factory creates a new builder, applies one inherited with-method and casts the result to a
 * RequestBuilder of the caller's TranscodeType. The cast is unchecked, which is why the warning is
 * suppressed.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

/**
 * Static factories that create a new instance and apply a single option to it.
 *
 * @param <TranscodeType> the resource type the options apply to
 */
public final class RequestBuilder<TranscodeType> extends BaseTransitionOptions<RequestBuilder<TranscodeType>, TranscodeType> {
    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> forResourceId(int resourceId) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().withResourceId(resourceId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> forTransition(
            @NonNull TransitionProvider<? super TranscodeType> transitionOptions) {
        // The provider may target any supertype of TranscodeType, so one provider can serve
        // several resource types.
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().withFactory(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> forOptions(@NonNull ViewAnimation.Animator options) {
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().withAnimator(options);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <TranscodeType> RequestBuilder<TranscodeType> forDefaults() {
        // Unlike the other factories, this one takes no argument and applies withDefaults.
        return (RequestBuilder<TranscodeType>) new RequestBuilder<TranscodeType>().withDefaults();
    }
}
