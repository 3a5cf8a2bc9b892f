/*
 * Static facade that caches at init whether the helper reports support; isSupported and getOuid
 * throw RuntimeException until init has run.
 */
package openid;

import android.content.Context;

public final class OpenIdSdk {
	private static boolean initialized;
	private static boolean supported;

	public static void init(Context ctx) {
		supported = OpenIdHelper.Holder.INSTANCE.checkSupport(ctx.getApplicationContext());
		initialized = true;
	}

	public static boolean isSupported() {
		if(!initialized) {
			throw new RuntimeException("SDK Need Init First!");
		}
		return supported;
	}

	public static String getOuid(Context ctx) {
		if(!initialized) {
			throw new RuntimeException("SDK Need Init First!");
		}
		// Only the support flag is cached; each call queries the helper again with key OUID.
		return OpenIdHelper.Holder.INSTANCE.getString(ctx.getApplicationContext(), "OUID");
	}
}
