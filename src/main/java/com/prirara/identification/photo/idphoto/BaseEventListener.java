/*
 * Adapts EventListener so subclasses implement only handleEvent, which runs solely when the event
 * code is Integer.MAX_VALUE; every other code is ignored.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

@RequiresApiLevel(21)
public abstract class BaseEventListener implements EventListener {

    @Override
    public final void onEvent(@NonNull ListenerTarget target, int event) {
        if (event == Integer.MAX_VALUE) {
            handleEvent(target);
        }
    }

    public abstract void handleEvent(@NonNull ListenerTarget target);
}
