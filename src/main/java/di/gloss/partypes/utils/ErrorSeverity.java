/*
 * How serious a recorded validation entry is.
 */
package di.gloss.partypes.utils;

public enum ErrorSeverity {
	ERROR, WARNING
}
