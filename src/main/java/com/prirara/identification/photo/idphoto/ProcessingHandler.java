/*
 * Task that converts each incoming request with a Converter2 and passes the result to a Sink.
 */
package com.prirara.identification.photo.idphoto;

public final class ProcessingHandler extends Task2 {
    public final Converter2 converter;
    public final Sink processor;

    public ProcessingHandler(Sink sink, Converter2 converter) {
        this.processor = sink;
        this.converter = converter;
    }

    @Override
    public void handle(Request3 request) {
        try {
            Request3 converted = this.converter.apply(request);
            this.processor.accept(converted);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            RxErrorPlugins.throwIfFatal(th);
            RxErrorHandler.onError(th);
        }
    }
}
