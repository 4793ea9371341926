/*
 * Pairs an IBinder with a remote fragment interface descriptor through the RemoteBinderProxy
 * constructor and exposes the fragment operations declared by RemoteFragmentWrapper. Every
 * override here throws null, which in Java raises a NullPointerException. None of these methods
 * returns a value or touches the binder, and callers get that unchecked exception rather than the
 * declared RemoteException.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class FragmentWrapperProxy extends RemoteBinderProxy
        implements RemoteFragmentWrapper {
    /**
     * The binder and the descriptor string go to the superclass constructor; this class keeps no
     * fields of its own.
     */
    public FragmentWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final int getId() throws RemoteException {
        // Throwing a null reference raises NullPointerException, so no id is ever produced.
        throw null;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override
    public final RemoteFragmentWrapper getParentFragment() throws RemoteException {
        // Callers receive a NullPointerException here, not a null parent reference.
        throw null;
    }

    @Override
    public final void setRetainInstance(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final void setUserVisibleHint(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getUserVisibleHint() throws RemoteException {
        throw null;
    }

    @Override
    public final int getTargetRequestCode() throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        // The intent is not read or forwarded; the method throws before any use of it.
        throw null;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivityForResult(Intent intent, int i) throws RemoteException {
        // Neither the intent nor the request code i is used before the NullPointerException.
        throw null;
    }

    @Override
    public final void setMenuVisibility(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final void setHasOptionsMenu(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean getRetainInstance() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getActivity() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    /**
     * No tag string is produced; the null throw happens unconditionally.
     */
    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    /**
     * The wrapper argument is ignored and the call ends in a NullPointerException.
     */
    @Override
    public final void registerForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final void unregisterForContextMenu(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final ObjectWrapper getResources() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override
    public final RemoteFragmentWrapper getTargetFragment() throws RemoteException {
        // Like the other overrides, this ends in a NullPointerException instead of returning a
        // target.
        throw null;
    }
}
