/*
 * An integer literal.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class IntLit extends InternalExpression {

	/**
	 * TypeVerifier gives every IntLit the integer type, and both printers write it in decimal.
	 */
	public final Integer value;

	public IntLit(EObject source, Integer value) {
		super(source);
		this.value = value;
	}
}
