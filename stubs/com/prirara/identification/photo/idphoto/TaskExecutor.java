// Stand-in for the SandPay SDK's task executor (SandPay is not served): runs its gateway requests
// off the main thread.
package com.prirara.identification.photo.idphoto;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
