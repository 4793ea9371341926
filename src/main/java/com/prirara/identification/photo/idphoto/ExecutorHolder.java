package com.prirara.identification.photo.idphoto;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    /**
     * A cached pool creates threads as needed and reuses idle ones. It is shared by every caller.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
}
