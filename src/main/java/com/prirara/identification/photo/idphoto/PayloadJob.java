/*
 * Job-queue message tagged JOB_CONSUMER_IDLE that carries a long value and an object value.
 */
package com.prirara.identification.photo.idphoto;

import com.birbit.android.jobqueue.messaging.Type;

public class PayloadJob extends TypedMessage {
    public Object timeout;

    public long payload;

    public PayloadJob() {
        super(Type.JOB_CONSUMER_IDLE);
    }

    /**
     * Returns the long field payload; getPayload and setPayload work on the object field timeout.
     */
    public long getTimeout() {
        return payload;
    }

    public Object getPayload() {
        return timeout;
    }

    public void setTimeout(long payload) {
        this.payload = payload;
    }

    public void setPayload(Object timeout) {
        this.timeout = timeout;
    }

    /**
     * Only the object field is cleared on reset; the long keeps its value.
     */
    @Override
    public void onReset() {
        this.timeout = null;
    }
}
