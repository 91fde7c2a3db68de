/*
 * Running totals of the milliseconds spent verifying and generating protocols.
 */
package di.gloss.partypes.utils;

public class Logger {

	public static long timeInVerification = 0;

	public static long timeInGeneration = 0;

	public static String output() {
		return "Time in verification: " + timeInVerification + " ms\n"
				+ "Time in generation: " + timeInGeneration + " ms";
	}
}
