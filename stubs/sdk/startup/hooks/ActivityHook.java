// Stand-in for an outside startup SDK's activity hook: only prints that it was attached.
package sdk.startup.hooks;

import android.app.Activity;

public final class ActivityHook {
	public static void attach(Activity activity) {
		System.out.println("[hook] ActivityHook.attach " + activity.getClass().getSimpleName());
	}
}
