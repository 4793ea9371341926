/*
 * Gives the app's Rx chains two kinds of transformer for compose: ioToMain moves subscription to
 * the io scheduler and delivery to the main thread, and the handle*Result methods turn each
 * server's response envelope into either its data or an error. The three unwrappers differ only in
 * the envelope type, the success code (1, 200 or 0) and the exception type, so a caller must pick
 * the one that matches the endpoint.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiduBaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.BaiduServerException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.ServerException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Thread switching and response unwrapping for the app's Rx chains.
 */
public class RxSchedulers {

    /**
     * Work on the io scheduler, results on the main thread; fits Observable, Flowable, Single,
     * Maybe and Completable.
     */
    public static <T> IoMainTransformer<T> ioToMain() {
        // A fresh transformer per call; it holds no state, and being typed by T lets one call fit
        // any of the five stream kinds.
        return new IoMainTransformer<>();
    }

    /**
     * Unwraps the server's BaseResponse: status 1 passes data on, any other status fails with a
     * ServerException carrying the server's msg and status.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        // flatMap keeps the stream open for more responses; each response becomes zero or one
        // value or ends the stream with an error. E.g. status 1 with data "x" emits "x", while
        // status 0 with msg "bad" fails with a ServerException holding "bad" and 0.
        return upstream -> upstream.flatMap(response -> {
            if (response.getStatus() == 1) {
                // RxJava does not carry null, so a success without data completes without a value.
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            return Observable.error(new ServerException(response.getMsg(), response.getStatus()));
        });
    }

    /**
     * Unwraps the ID-photo maker's IdPhotoBaseResponse: code 200 passes data on, any other code
     * fails with a ServerException carrying the server's msg and code.
     */
    public static <T> ObservableTransformer<IdPhotoBaseResponse<T>, T> handleIdPhotoResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 200) {
                // As in handleResult, a 200 without data completes with no value, so a subscriber
                // waiting for onNext sees nothing and must rely on onComplete.
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            return Observable.error(new ServerException(response.getMsg(), response.getCode()));
        });
    }

    /**
     * Unwraps a Baidu call's BaiduBaseResponse: code 0 passes data on, any other code fails with a
     * BaiduServerException carrying the msg and code.
     */
    public static <T> ObservableTransformer<BaiduBaseResponse<T>, T> handleBaiduResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() == 0) {
                return response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData());
            }
            // Baidu failures get their own exception type, so error handlers can tell them from
            // the app server's ServerException.
            return Observable.error(new BaiduServerException(response.getMsg(), response.getCode()));
        });
    }

    /**
     * One class implements all five transformer interfaces, so compose on Observable, Flowable,
     * Single, Maybe or Completable resolves to the matching apply overload.
     */
    public static class IoMainTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T>,
            SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn puts the upstream work, such as a blocking network call, on the io pool;
            // observeOn then hands every signal, errors included, to the main thread, so
            // subscribers may touch views.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
