/*
 * A message of type SCHEDULER that carries an int state and an optional Task. update sets both
 * together, while onReset clears only the payload and leaves the last state in place.
 */
package com.prirara.identification.photo.idphoto;

import com.birbit.android.jobqueue.messaging.Type;

public class SchedulerJob extends TypedMessage {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DONE = 2;

    @MaybeNull
    public Task payload;
    public int state;

    public SchedulerJob() {
        super(Type.SCHEDULER);
    }

    @MaybeNull
    public Task getPayload() {
        return payload;
    }

    public int getState() {
        return state;
    }

    public void update(int state, @MaybeNull Task payload){
        this.state = state;
        this.payload = payload;
    }

    @Override
    public void onReset() {
        payload = null;
    }
}
