/*
 * Declares a logging sink with a loggability check and leveled messages with format arguments;
 * error also takes a throwable.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 上传客户端的日志输出
 */
public interface Logger {
    boolean isLoggable();

    void debug(String message, Object... args);

    void info(String message, Object... args);

    void warn(String message, Object... args);

    void error(Throwable t, String message, Object... args);
}
