/*
 * Requests Android runtime permissions through RxJava. It attaches a PermissionsFragment, found or
 * added under TAG without a container, to an activity's or fragment's FragmentManager, and reaches
 * it lazily through a cached Provider2. Each request turns an upstream trigger into per-permission
 * PermissionResult streams: granted or revoked permissions emit at once, while the rest get a
 * PublishSubject stored in the fragment and are asked for in one batch. The three transformers
 * then pass results through singly, reduce each batch to one Boolean, or combine it into one
 * PermissionResult. Below API 23 every permission counts as granted.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {

    /*
     * Placeholder item emitted to trigger a permission request
     */
    public static final Object TRIGGER = new Object();
    /**
     * Tag under which the fragment is looked up and added, so requesters built on the same
     * FragmentManager reuse the fragment already there.
     */
    public static final String TAG = "bf4";

    /**
     * The first get() may add the fragment with commitNow, which throws IllegalStateException once
     * the host has saved its state.
     */
    @VisibleForTesting
    public Provider2<PermissionsFragment> holder;

    /**
     * Only records the manager; the fragment is found or added on the first holder.get() call.
     */
    public PermissionRequester( @NonNull FragmentActivity activity) {
        holder = lazyFragment(activity.getSupportFragmentManager());
    }

    public PermissionRequester( @NonNull Fragment fragment) {
        holder = lazyFragment(fragment.getChildFragmentManager());
    }

    /**
     * 所有权限均已授权时发射 true，否则发射 false
     */
    public <T> ObservableTransformer<T, Boolean> ensureTransformer( String... permissions) {
        return new ObservableTransformer<T, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply( Observable<T> o) {
                // buffer(permissions.length) cuts the result stream into groups of the permission
                // count, which relies on one result per permission. For example, two permissions
                // with results granted then denied yield false.
                return triggerRequest(o, permissions)
                        .buffer(permissions.length)
                        .flatMap(new Function<List<PermissionResult>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply( List<PermissionResult> results) {
                                if (results.isEmpty()) {   //未回调权限状态则透传
                                    return Observable.empty();
                                }
                                // One ungranted permission is enough to make the whole group
                                // false; only an all-granted group gives true.
                                for (PermissionResult result : results) {
                                    if (!result.granted) {
                                        return Observable.just(false);
                                    }
                                }
                                return Observable.just(true);
                            }
                        });
            }
        };
    }

    public <T> ObservableTransformer<T, PermissionResult> eachTransformer(String... permissions) {
        return new ObservableTransformer<T, PermissionResult>() {
            @Override
            public ObservableSource<PermissionResult> apply( Observable<T> o) {
                return triggerRequest(o, permissions);
            }
        };
    }

    public <T> ObservableTransformer<T, PermissionResult> combinedTransformer(String... permissions) {
        return new ObservableTransformer<T, PermissionResult>() {
            @Override
            public ObservableSource<PermissionResult> apply( Observable<T> o) {
                return triggerRequest(o, permissions)
                        .buffer(permissions.length)
                        .flatMap(new Function<List<PermissionResult>, ObservableSource<PermissionResult>>() {
                            @Override
                            public ObservableSource<PermissionResult> apply( List<PermissionResult> results) {
                                if (results.isEmpty()) { //未回调权限状态则透传
                                    return Observable.empty();
                                }
                                // The whole group collapses into one PermissionResult through its
                                // list constructor.
                                return Observable.just(new PermissionResult(results));
                            }
                        });
            }
        };
    }

    /**
     * Returns null when nothing is registered under TAG; the cast fails if another fragment type
     * holds that tag.
     */
    public final PermissionsFragment findRxFragment(@NonNull FragmentManager fragmentManager) {
        return (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
    }

    @NonNull
    public final Provider2<PermissionsFragment> lazyFragment(@NonNull final FragmentManager fragmentManager) {
        return new Provider2<PermissionsFragment>() {
            // Set on the first get(); the synchronized get() keeps two threads from both finding
            // no fragment and each adding one through this provider.
            public PermissionsFragment cachedFragment;

            @Override
            public synchronized PermissionsFragment get() {
                if (cachedFragment == null) {
                    cachedFragment = fetchRxFragment(fragmentManager);
                }
                return cachedFragment;
            }
        };
    }

    public final PermissionsFragment fetchRxFragment(@NonNull FragmentManager fragmentManager) {
        PermissionsFragment rxPermissionsFragment = findRxFragment(fragmentManager);
        boolean isNewInstance = rxPermissionsFragment == null;
        if (isNewInstance) {
            rxPermissionsFragment = new PermissionsFragment();
            // commitNow runs the transaction synchronously, so the new fragment is attached and
            // findable by tag before this method returns, and a second lookup does not add a
            // duplicate.
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, TAG)
                    .commitNow();
        }
        return rxPermissionsFragment;
    }

    //判断Android版本是否大于等于23
    public boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    //判断是否单个权限已经授权
    public boolean isGranted( String permission) {
        // Below API 23 permissions are granted at install, so this is true without asking the
        // fragment; the short-circuit also keeps the fragment from being created.
        return !isMarshmallowOrLater() || holder.get().isGranted(permission);
    }

    //判断是否单个权限已经被拒绝
    public boolean isRevoked( String permission) {
        // Below API 23 nothing counts as revoked, and the fragment is not consulted.
        return isMarshmallowOrLater() && holder.get().isRevoked(permission);
    }

    //设置是否开启log
    public void setLogging(boolean logging) {
        holder.get().setLogging(logging);
    }

    public void onRequestPermissionsResult( String permissions[],  int[] grantResults) {
        // The third argument is a new array of false values, one per permission.
        holder.get().onRequestPermissionsResult(permissions, grantResults, new boolean[permissions.length]);
    }

    public Observable<Boolean> shouldShowRequestRationale( Activity activity,  String... permissions) {
        if (!isMarshmallowOrLater()) {
            return Observable.just(false);
        }
        return Observable.just(canShowRationale(activity, permissions));
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean canShowRationale( Activity activity,  String... permissions) {
        // Granted permissions are skipped; the first ungranted one for which the activity shows no
        // rationale makes the result false. With no permissions the loop does not run and the
        // result is true.
        for (String permission : permissions) {
            if (!isGranted(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    public Observable<Boolean> request( String... permissions) {
        // The single TRIGGER item starts one request on subscription, plus one more if
        // checkGrantedTrigger also emits.
        return Observable.just(TRIGGER).compose(ensureTransformer(permissions));
    }

    public Observable<PermissionResult> requestEach( String... permissions) {
        return Observable.just(TRIGGER).compose(eachTransformer(permissions));
    }

    public Observable<PermissionResult> requestEachCombined( String... permissions) {
        return Observable.just(TRIGGER).compose(combinedTransformer(permissions));
    }

    /**
     * 触发权限请求
     *
     * @param trigger 上流操作
     */
    public final Observable<PermissionResult> triggerRequest( Observable<?> trigger,  final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // checkGrantedTrigger runs when this method is called, not on subscription, so
        // holder.get() happens here. Every item from the merged stream then starts a full
        // requestPermissions pass; for example, an upstream TRIGGER plus a check TRIGGER yields
        // two result sets.
        return mergeTrigger(trigger, checkGrantedTrigger(permissions))
                .flatMap(new Function<Object, Observable<PermissionResult>>() {
                    @Override
                    public Observable<PermissionResult> apply(Object o) {
                        return requestPermissions(permissions);
                    }
                });
    }

    public final Observable<?> mergeTrigger( Observable<?> trigger,  Observable<?> checkGrantedTrigger) {
        // With no upstream, the check stream is ignored and one TRIGGER is returned.
        if (trigger == null) { //即时调用权限
            return Observable.just(TRIGGER);
        } else {//分点转换权限
            return Observable.merge(trigger, checkGrantedTrigger);
        }
    }

    /**
     * check点权限转换
     *
     * @param permissions 权限数组
     * @return 所有权限均满足检查时发射 TRIGGER，否则为空
     */
    public final Observable<?> checkGrantedTrigger( String... permissions) {
        // Any permission the fragment does not report via containsByPermission leaves this empty,
        // so merge forwards only upstream items.
        for (String permission : permissions) {
            if (!holder.get().containsByPermission(permission)) {
                return Observable.empty(); //任一权限不满足则透传
            }
        }
        return Observable.just(TRIGGER);
    }

    @TargetApi( Build.VERSION_CODES.M)
    public final Observable<PermissionResult> requestPermissions( String... permissions) {
        // List of observables whose results we want to return back
        List externalOs = new ArrayList<>(permissions.length);
        // List of permissions that aren't already held
        List<String> unrequestedPs = new ArrayList<>();

        // externalOs keeps input order, and concat subscribes to each source only after the
        // previous one completes. Results therefore arrive in permission order, and a permission
        // still awaiting an answer holds back those after it.
        for (String permission : permissions) {
            holder.get().log("Requesting permission " + permission); //输出当前请求权限log
            if (isGranted(permission)) {
                externalOs.add(Observable.just(new PermissionResult(permission, true, false)));//已经授权则直接发射结果
                continue;
            }

            // Reached only when not granted, so a revoked permission is reported as not granted
            // without asking again.
            if (isRevoked(permission)) {
                externalOs.add(Observable.just(new PermissionResult(permission, false, false)));//已经被拒绝则直接发射结果
                continue;
            }

            // A stored subject means the permission is already awaiting an answer, so it is not
            // asked again and this call joins that stream.
            PublishSubject<PermissionResult> o = holder.get().getSubjectByPermission(permission);
            if (o == null) {//该权限尚无Subject，则新建并登记
                unrequestedPs.add(permission);
                o = PublishSubject.create();
                holder.get().setSubjectForPermission(permission, o);
            }
            externalOs.add(o);
        }

        // All missing permissions go to the fragment in one requestPermissions call.
        if (!unrequestedPs.isEmpty()) {//存在未请求的权限则向Fragment发起请求
            String[] unrequestedPsArray = unrequestedPs.toArray(new String[unrequestedPs.size()]);
            requestFromFragment(unrequestedPsArray);
        }
        return Observable.concat(Observable.fromIterable(externalOs));
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestFromFragment( String[] permissions) {
        holder.get().log("requestPermissionsFromFragment " + TextUtils.join(", ", permissions));//输出当前请求权限log
        holder.get().requestPermissions(permissions);
    }

   /**
    * Supplies a value on demand; here it defers the fragment lookup until first use.
    */
   @FunctionalInterface
   public interface Provider2<V> {
       V get();
   }
}
