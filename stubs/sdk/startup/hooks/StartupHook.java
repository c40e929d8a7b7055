// Stand-in for an outside startup SDK's startup hook: only prints that it ran.
package sdk.startup.hooks;

public final class StartupHook {
	public static void run() {
		System.out.println("[hook] StartupHook.run");
	}
}
