/*
 * Client side of a binder interface. The Proxy writes each call into a Parcel headed by the
 * service descriptor and sends it to the remote binder synchronously. It then rethrows any remote
 * exception and decodes a boolean reply. S2 sends a long with code 2; V0 sends a callback binder
 * with code 3.
 */
package c.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {

    abstract class Stub extends Binder implements ICustomTabsService {

        public static final int e = 0;

        /**
         * Each call is marshalled into a Parcel and sent through the remote IBinder e.
         */
        public static class Proxy implements ICustomTabsService {
            /**
             * The remote binder that every transaction goes through; set once in the constructor.
             */
            public IBinder e;

            public Proxy(IBinder remote) {
                this.e = remote;
            }

            @Override
            public boolean S2(long flags) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks, or the call
                    // is rejected.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 with flag 0 blocks until the reply arrives. V0 uses code 3.
                    e.transact(2, data, reply, 0);
                    // Rethrows an exception raised on the remote side before the result is read. A
                    // nonzero int means true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean V0(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast throws ClassCastException unless the callback is an
                    // ICustomTabsCallback.Stub, whose binder is what the service receives.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    // Follows the same sequence as S2, with code 3.
                    e.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder lets the proxy be passed on as the interface itself.
                return e;
            }
        }

    }

    abstract boolean S2(long flags) throws RemoteException;

    abstract boolean V0(ICustomTabsCallback callback) throws RemoteException;
}
