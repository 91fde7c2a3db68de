/*
 * Trace messages, printed only while debugging is switched on; it is off by default.
 */
package di.gloss.partypes.utils;

public class Debugger {

	public static boolean debugging = false;

	public static String debug(String message) {
		if (debugging) {
			System.out.println(message);
		}
		return message;
	}
}
