/*
 * Adapts a support-library Fragment to the IFragmentWrapper stub so that code holding only the
 * interface can query and drive the fragment. Each method forwards to the wrapped fragment. The
 * activity, resources and view are returned boxed by ObjectWrapper.wrap, and views passed in are
 * unboxed with ObjectWrapper.unwrap. Parent and target fragments are wrapped again through wrap.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.fragment.app.Fragment;

/**
 * Exposes a support Fragment through the IFragmentWrapper interface.
 */
@Keep
public final class FragmentWrapper extends IFragmentWrapper.Stub {
   /**
    * Every forwarding method dereferences this, so it must be non-null before any of them runs;
    * the constructor does not check it.
    */
   public Fragment fragment;

   public FragmentWrapper(Fragment fragment) {
      this.fragment = fragment;
   }

   @RecentlyNullable
   @Keep
   public static FragmentWrapper wrap(@Nullable Fragment fragment) {
      // Null-preserving factory: a null fragment yields null rather than a wrapper around null.
      return fragment != null ? new FragmentWrapper(fragment) : null;
   }

   @Override
   public final void setHasOptionsMenu(boolean z) {
      this.fragment.setHasOptionsMenu(z);
   }

   @Override
   public final void registerForContextMenu(@RecentlyNonNull IObjectWrapper iObjectWrapper) {
      // The view arrives boxed in the interface; unwrap recovers it, and the cast assumes the
      // boxed object is a View. It is null-checked before the fragment sees it.
      View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
      Fragment fragment = this.fragment;
      Preconditions.checkNotNull(view);
      fragment.registerForContextMenu(view);
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getActivity() {
      // The host activity is boxed so it can leave through the IObjectWrapper return type.
      return ObjectWrapper.wrap(this.fragment.getActivity());
   }

   @Override
   public final void setMenuVisibility(boolean z) {
      this.fragment.setMenuVisibility(z);
   }

   @Override
   public final void startActivity(@RecentlyNonNull Intent intent) {
      this.fragment.startActivity(intent);
   }

   @Override
   public final void setRetainInstance(boolean z) {
      this.fragment.setRetainInstance(z);
   }

   @Override
   public final void startActivityForResult(@RecentlyNonNull Intent intent, int i) {
      this.fragment.startActivityForResult(intent, i);
   }

   @Override
   public final @RecentlyNullable
   IFragmentWrapper getParentFragment() {
      // Goes through wrap, so a fragment with no parent gives null instead of a wrapper.
      return wrap(this.fragment.getParentFragment());
   }

   @Override
   public final @RecentlyNullable
   IFragmentWrapper getTargetFragment() {
      // Like getParentFragment, a fragment with no target yields null.
      return wrap(this.fragment.getTargetFragment());
   }

   @Override
   public final boolean isAdded() {
      return this.fragment.isAdded();
   }

   @Override
   public final boolean isDetached() {
      return this.fragment.isDetached();
   }

   @Override
   public final boolean isHidden() {
      return this.fragment.isHidden();
   }

   @Override
   public final boolean isInLayout() {
      return this.fragment.isInLayout();
   }

   @Override
   public final boolean isRemoving() {
      return this.fragment.isRemoving();
   }

   @Override
   public final boolean isResumed() {
      return this.fragment.isResumed();
   }

   @Override
   public final boolean getUserVisibleHint() {
      return this.fragment.getUserVisibleHint();
   }

   @Override
   public final boolean getRetainInstance() {
      return this.fragment.getRetainInstance();
   }

   @Override
   public final boolean isVisible() {
      return this.fragment.isVisible();
   }

   @Override
   public final int getId() {
      return this.fragment.getId();
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getResources() {
      // Resources are boxed in the same way as the activity.
      return ObjectWrapper.wrap(this.fragment.getResources());
   }

   @Override
   public final int getTargetRequestCode() {
      return this.fragment.getTargetRequestCode();
   }

   @Override
   public final @RecentlyNonNull
   Bundle getArguments() {
      return this.fragment.getArguments();
   }

   @Override
   public final @RecentlyNullable
   String getTag() {
      return this.fragment.getTag();
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getView() {
      // The view is boxed like the activity and resources.
      return ObjectWrapper.wrap(this.fragment.getView());
   }

   @Override
   public final void setUserVisibleHint(boolean z) {
      this.fragment.setUserVisibleHint(z);
   }

   @Override
   public final void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper iObjectWrapper) {
      // Mirrors registerForContextMenu: the boxed view is unwrapped, cast, null-checked and then
      // unregistered from the fragment.
      View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
      Fragment fragment = this.fragment;
      Preconditions.checkNotNull(view);
      fragment.unregisterForContextMenu(view);
   }
}
