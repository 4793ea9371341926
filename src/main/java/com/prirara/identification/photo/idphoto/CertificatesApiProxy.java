/*
 * Client-side binder proxy that forwards certificate queries to a remote service registered under
 * a fixed interface descriptor. Each method obtains a request parcel from the base class, writes
 * its arguments, sends it with its own transaction code, reads one typed value from the reply and
 * then recycles the reply parcel. The codes and argument order must match what the remote side
 * expects for that descriptor.
 */
package com.prirara.identification.photo.idphoto;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public final class CertificatesApiProxy extends RemoteBinderProxy implements CertificatesApi {
    public CertificatesApiProxy(IBinder binder) {
        // The descriptor string names the remote interface these calls are addressed to.
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final zzq getCertificateDetails(zzn cert) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelHelper.writeParcelable(_data, cert);
        // The reply parcel is read before recycling, because recycling returns it to the pool and
        // its contents can no longer be used.
        Parcel _reply = transactAndReadException(6, _data);
        zzq result = ParcelHelper.readParcelable(_reply, zzq.CREATOR);
        _reply.recycle();
        return result;
    }

    @Override
    public final boolean verifyCertificate(zzs identity, ObjectWrapper cert) throws RemoteException {
        Parcel _data = obtainParcel();
        ParcelHelper.writeParcelable(_data, identity);
        // The wrapper is written as a binder interface reference rather than flattened into the
        // parcel.
        ParcelHelper.writeStrongInterface(_data, cert);
        Parcel _reply = transactAndReadException(5, _data);
        boolean _result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return _result;
    }

    @Override
    public final boolean isSignatureValid() throws RemoteException {
        Parcel _data = obtainParcel();
        Parcel _reply = transactAndReadException(7, _data);
        boolean result = ParcelHelper.readBoolean(_reply);
        _reply.recycle();
        return result;
    }
}
