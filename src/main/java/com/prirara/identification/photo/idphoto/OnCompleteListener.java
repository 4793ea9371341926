/*
 * Callback that receives the completed Task, typed by the task's result.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {

    void onComplete(@RecentlyNonNull Task<TResult> task);
}
