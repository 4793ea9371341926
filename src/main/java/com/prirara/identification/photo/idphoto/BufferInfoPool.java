/*
 * Pools TrackBufferInfo objects for a single track, and each object it creates carries that
 * track's index and its own MediaCodec.BufferInfo.
 */
package com.prirara.identification.photo.idphoto;

import android.media.MediaCodec;

@ApiLevel(18)
public class BufferInfoPool extends ObjectPool<TrackBufferInfo> {

    public BufferInfoPool(final int trackIndex) {
        // The anonymous factory captures trackIndex, so every object this pool creates belongs to
        // the one track it was built for.
        super(Integer.MAX_VALUE, new ObjectPool.Factory<TrackBufferInfo>() {
            @Override
            public TrackBufferInfo create() {
                TrackBufferInfo info = new TrackBufferInfo();
                info.trackIndex = trackIndex;
                info.bufferInfo = new MediaCodec.BufferInfo();
                return info;
            }
        });
    }

}
