package com.prirara.identification.photo.idphoto;

/**
 * Hands out one shared NoOpLogger for every class name, ignoring the argument.
 */
public class SharedLoggerFactory implements LoggerFactoryApi {

    public static final LoggerApi logger = new NoOpLogger();

    @Override
    public LoggerApi getLogger(String className) {
        return logger;
    }
}
