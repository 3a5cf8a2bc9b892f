/*
 * Binder interface that asks a service, named by the descriptor string, for an id string given a
 * package name, signature and key. Stub.asInterface returns the in-process implementation when the
 * binder has one and otherwise wraps the binder in Proxy, which marshals the call.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

	String queryOpenId(final String pkgName, String signature, final String key) throws RemoteException;

	abstract class Stub extends Binder implements IOpenId
	{
		public static IOpenId asInterface(final IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface local = obj.queryLocalInterface("com.heytap.openid.IOpenID");
			if (local instanceof IOpenId) {
				return (IOpenId)local;
			}
			return new Proxy(obj);
		}

		static final class Proxy implements IOpenId {
			public IBinder remote;

			public Proxy(final IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final String queryOpenId(final String pkgName, final String signature, final String key) {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.heytap.openid.IOpenID");
					data.writeString(pkgName);
					data.writeString(signature);
					data.writeString(key);
					// After the token, arguments go in the order pkgName, signature, key, and the
					// receiver must read them in that order; code 1 with flags 0 is a blocking
					// two-way call.
					remote.transact(1, data, reply, 0);
					reply.readException();
					return reply.readString();
				}
				catch (final Throwable t) {
					return "";
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
