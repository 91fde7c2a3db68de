/*
 * Makes names that no protocol can use: they start with '$', which an identifier cannot hold.
 */
package di.gloss.partypes.utils;

@PluginUtil
public class FreshVariableGenerator {

	private int counter = 0;

	public String fresh() {
		counter++;
		return "$" + counter;
	}
}
