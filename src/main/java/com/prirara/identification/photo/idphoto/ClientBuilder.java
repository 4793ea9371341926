/*
 * Holds an immutable set of upload client settings. Callers set values on the nested Builder
 * through chained calls, and build copies every field into a new ClientBuilder whose fields are
 * final, so later Builder changes never reach one that is already built.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * 上传客户端（{@link ApiClient}）的配置，由 {@link Builder} 生成
 */
public class ClientBuilder {
    public final Context context;
    public final Logger logger;
    public final int maxRunningTasks;
    public final int maxRetryCount;
    public final int progressIntervalMillis;
    public final int timeoutSeconds;
    public final UploadListener listener;
    /**
     * 回调是否切到主线程
     */
    public final boolean callbackOnMainThread;

    /**
     * Private, so Builder.build is the only way to create one.
     */
    private ClientBuilder(Builder builder) {
        context = builder.context;
        logger = builder.logger;
        maxRunningTasks = builder.maxRunningTasks;
        maxRetryCount = builder.maxRetryCount;
        progressIntervalMillis = builder.progressIntervalMillis;
        timeoutSeconds = builder.timeoutSeconds;
        listener = builder.listener;
        callbackOnMainThread = builder.callbackOnMainThread;
    }

    public static class Builder {
        private final Context context;
        private Logger logger;
        /**
         * One running task unless raised; the other numeric settings default to 0 when not set.
         */
        private int maxRunningTasks = 1;
        private int maxRetryCount;
        private int progressIntervalMillis;
        private int timeoutSeconds;
        private UploadListener listener;
        private boolean callbackOnMainThread;

        public Builder(Context context) {
            // Keeps the application context instead of the one passed in, so a builder made from
            // an activity does not hold that activity; a null context throws here.
            this.context = context.getApplicationContext();
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder maxRunningTasks(int maxRunningTasks) {
            this.maxRunningTasks = maxRunningTasks;
            return this;
        }

        public Builder maxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder progressInterval(int millis) {
            this.progressIntervalMillis = millis;
            return this;
        }

        public Builder timeoutSeconds(int seconds) {
            this.timeoutSeconds = seconds;
            return this;
        }

        /**
         * The listener and its main-thread choice are set in one call, so a listener is never
         * registered without also choosing where its callbacks run.
         */
        public Builder listener(UploadListener listener, boolean callbackOnMainThread) {
            this.listener = listener;
            this.callbackOnMainThread = callbackOnMainThread;
            return this;
        }

        public ClientBuilder build() {
            return new ClientBuilder(this);
        }
    }
}
