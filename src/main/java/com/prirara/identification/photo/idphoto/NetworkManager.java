/*
 * Keeps one Retrofit set up for the id_photo domain and hands out Apis proxies from it. The OkHttp
 * client is routed through RetrofitUrlManager. Responses are parsed by Retrofit's Gson converter
 * and returned through the RxJava2 call adapter.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.http.api.Apis;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求管理
 * OkHttpClient 经 RetrofitUrlManager 按请求头 Domain-Name 切换域名，
 * Retrofit 以 id_photo 域名为 baseUrl，Gson 解析，RxJava2 返回 Observable
 */
public class NetworkManager {
    public static NetworkManager instance;
    public Retrofit retrofit;

    /**
     * The id_photo domain must have been put before the first call (AppInitializer does it),
     * else Retrofit throws on the null base URL and instance stays null.
     */
    public static NetworkManager getInstance() {
        // The check and the creation share the class lock, so two threads cannot both build an
        // instance; every call takes the lock.
        synchronized (NetworkManager.class) {
            if (instance == null) {
                instance = new NetworkManager();
            }
            return instance;
        }
    }

    public NetworkManager() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitUrlManager.getInstance().fetchDomain("id_photo"))
                .client(client)
                // the served converter; the flat package's GsonConverterFactory is a fragment
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new proxy over the same Retrofit and client.
     */
    public Apis createApis() {
        return retrofit.create(Apis.class);
    }
}
