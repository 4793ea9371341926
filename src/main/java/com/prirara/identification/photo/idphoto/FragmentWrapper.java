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
   public Fragment fragment;

   /**
    * The constructor accepts any value; only wrap filters out null, and every method below
    * dereferences this field.
    */
   public FragmentWrapper(Fragment fragment) {
      this.fragment = fragment;
   }

   @RecentlyNullable
   @Keep
   public static FragmentWrapper wrap(@Nullable Fragment fragment) {
      // Null in gives null out, so the parent and target getters return null when there is no such
      // fragment.
      return fragment != null ? new FragmentWrapper(fragment) : null;
   }

   @Override
   public final void setHasOptionsMenu(boolean z) {
      this.fragment.יٴ(z);
   }

   @Override
   public final void registerForContextMenu(@RecentlyNonNull IObjectWrapper iObjectWrapper) {
      // The wrapped object must be a View; any other type fails this cast.
      View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
      Fragment fragment = this.fragment;
      // The view is checked before being forwarded, so a null unwrap fails here and not inside the
      // fragment.
      Preconditions.checkNotNull(view);
      fragment.ˑᵔ(view);
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getActivity() {
      return ObjectWrapper.wrap(this.fragment.ˈʾ());
   }

   @Override
   public final void setMenuVisibility(boolean z) {
      this.fragment.יᵎ(z);
   }

   @Override
   public final void startActivity(@RecentlyNonNull Intent intent) {
      this.fragment.ـˆ(intent);
   }

   @Override
   public final void setRetainInstance(boolean z) {
      this.fragment.יﹳ(z);
   }

   @Override
   public final void startActivityForResult(@RecentlyNonNull Intent intent, int i) {
      // The request code is forwarded unchanged.
      this.fragment.startActivityForResult(intent, i);
   }

   @Override
   public final @RecentlyNullable
   IFragmentWrapper getParentFragment() {
      return wrap(this.fragment.ˊⁱ());
   }

   @Override
   public final @RecentlyNullable
   IFragmentWrapper getTargetFragment() {
      return wrap(this.fragment.ˋˉ());
   }

   @Override
   public final boolean isAdded() {
      return this.fragment.ˋᵢ();
   }

   @Override
   public final boolean isDetached() {
      return this.fragment.ˋⁱ();
   }

   @Override
   public final boolean isHidden() {
      return this.fragment.ˋﹳ();
   }

   @Override
   public final boolean isInLayout() {
      return this.fragment.ˎʻ();
   }

   @Override
   public final boolean isRemoving() {
      return this.fragment.ˎʾ();
   }

   @Override
   public final boolean isResumed() {
      return this.fragment.ˎʿ();
   }

   @Override
   public final boolean getUserVisibleHint() {
      return this.fragment.ˋˏ();
   }

   @Override
   public final boolean getRetainInstance() {
      return this.fragment.ˊﾞ();
   }

   @Override
   public final boolean isVisible() {
      return this.fragment.ˎˈ();
   }

   @Override
   public final int getId() {
      return this.fragment.ˊـ();
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getResources() {
      return ObjectWrapper.wrap(this.fragment.ˊﹶ());
   }

   @Override
   public final int getTargetRequestCode() {
      return this.fragment.ˋˊ();
   }

   @Override
   public final @RecentlyNonNull
   Bundle getArguments() {
      return this.fragment.ˊʿ();
   }

   @Override
   public final @RecentlyNullable
   String getTag() {
      return this.fragment.ˋˈ();
   }

   @Override
   public final @RecentlyNonNull
   IObjectWrapper getView() {
      return ObjectWrapper.wrap(this.fragment.ˋˑ());
   }

   @Override
   public final void setUserVisibleHint(boolean z) {
      this.fragment.ـʾ(z);
   }

   @Override
   public final void unregisterForContextMenu(@RecentlyNonNull IObjectWrapper iObjectWrapper) {
      // Same unwrap, cast and null check as registerForContextMenu.
      View view = (View) ObjectWrapper.unwrap(iObjectWrapper);
      Fragment fragment = this.fragment;
      Preconditions.checkNotNull(view);
      fragment.ـˎ(view);
   }
}
