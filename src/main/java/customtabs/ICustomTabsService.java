/*
 * Binder interface to the custom tabs service, with newSession and warmup, each returning a
 * boolean. Proxy writes a call into a Parcel under the interface token and sends it with code 3
 * for newSession or code 2 for warmup. Stub.onTransact checks the token, reads the fields in the
 * same order, runs the implementation and writes a no-exception marker plus the result as an int.
 * Both sides must agree on the codes, the token and the field order.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {
    public boolean newSession(ICustomTabsCallback callback) throws RemoteException;
    public boolean warmup() throws RemoteException;

    public abstract class Stub extends Binder implements ICustomTabsService {
        public static final int INTERFACE_CODE;

        static {
            INTERFACE_CODE = 0;
        }

        public Stub() {

        }

        /** Dispatches the calls that Proxy sends to this implementation and writes back its answer. */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than 2 or 3 falls back to Binder's own handling.
            if (code != 2 && code != 3)
                return super.onTransact(code, data, reply, flags);
            // enforceInterface throws SecurityException when the token written by the caller does
            // not match this string.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            boolean result;
            if (code == 3) {
                result = newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
            } else {
                // The long that Proxy writes for warmup is read and discarded, which keeps the
                // read position in step with what was written.
                data.readLong();
                result = warmup();
            }
            reply.writeNoException();
            // The result is encoded as 1 or 0, and Proxy treats any non-zero value as true.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static final class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel dataPacket = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean status = false;

                try {
                    dataPacket.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires callback to be an ICustomTabsCallback.Stub; any other
                    // implementation throws ClassCastException.
                    dataPacket.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    if (!remote.transact(3, dataPacket, reply, 0)) {
                        int defaultImpl = Stub.INTERFACE_CODE;
                    }
                    // readException rethrows an exception written by the remote side; otherwise it
                    // skips the no-exception marker so the result int comes next.
                    reply.readException();
                    if (reply.readInt() != 0)
                        status = true;
                } finally {
                    // Both pooled parcels are returned in finally, even when the transaction or
                    // the reads throw.
                    reply.recycle();
                    dataPacket.recycle();
                }
                return status;
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel dataPacket = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean status = false;
                try {
                    dataPacket.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    dataPacket.writeLong(0);
                    if (!remote.transact(2, dataPacket, reply, 0)) {
                        int defaultImpl = Stub.INTERFACE_CODE;
                    }
                    reply.readException();
                    if (reply.readInt() != 0)
                        status = true;
                } finally {
                    reply.recycle();
                    dataPacket.recycle();
                }
                return status;
            }
        }
    }
}
