/*
 * Defines a Binder interface with one call that passes an int result across processes. Stub
 * unpacks incoming transactions on the receiving side, and Proxy packs the int on the calling
 * side. asInterface chooses between them: it returns the local object directly when caller and
 * receiver share a process, and otherwise wraps the IBinder in a Proxy.
 */
package com.hihonor.servicerecommend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReportRecommendCallback extends IInterface {

    void reportRecommendResult(int result) throws RemoteException;

    abstract class Stub extends Binder implements IReportRecommendCallback {
        private static final String DESCRIPTOR = "com.hihonor.servicerecommend.IReportRecommendCallback";

        /**
         * FIRST_CALL_TRANSACTION is 1, so this equals the literal 1 that Proxy passes to transact;
         * changing one requires changing the other.
         */
        static final int TRANSACTION_reportRecommendResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_reportRecommendResult:
                    // Throws SecurityException if the caller's interface token differs from
                    // DESCRIPTOR, before the int is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.reportRecommendResult(data.readInt());
                    // Writes the no-exception header that Proxy's readException expects at the
                    // front of the reply.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static IReportRecommendCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy around nothing.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.hihonor.servicerecommend.IReportRecommendCallback");
            // queryLocalInterface only finds an object when this Stub lives in the caller's
            // process; the call then skips Parcel marshalling.
            if (iin != null && iin instanceof IReportRecommendCallback) {
                return (IReportRecommendCallback) iin;
            }

            return new Proxy(obj);
        }

        public static IReportRecommendCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements IReportRecommendCallback {

            public static IReportRecommendCallback defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void reportRecommendResult(int resultCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.hihonor.servicerecommend.IReportRecommendCallback");
                    data.writeInt(resultCode);
                    // Flags 0 make this a blocking call that waits for the reply.
                    boolean flag = this.remote.transact(1, data, reply, 0);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (!flag && getDefaultImpl() != null) {
                        getDefaultImpl().reportRecommendResult(resultCode);

                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
