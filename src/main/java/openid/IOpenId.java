package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

	String queryOpenId(final String pkgName, String uuid, final String key) throws RemoteException;

	abstract class Stub extends Binder implements IOpenId
	{
		/**
		 * A null binder gives null. An IOpenId from the same process is returned as is; otherwise
		 * a Proxy wraps the binder.
		 */
		public static IOpenId asInterface(final IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface queryLocalInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
			if (queryLocalInterface instanceof IOpenId) {
				return (IOpenId)queryLocalInterface;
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
			public final String queryOpenId(final String s, final String s2, final String s3) {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					// The token goes first, then the three arguments in declared order. The remote
					// side reads them in this order.
					obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
					obtain.writeString(s);
					obtain.writeString(s2);
					obtain.writeString(s3);
					remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
					return obtain2.readString();
				}
				catch (final Throwable t) {
					// Any failure returns an empty string instead of throwing, including one
					// rethrown by readException.
					return "";
				}
				finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
