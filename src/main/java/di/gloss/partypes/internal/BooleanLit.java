/*
 * A boolean literal.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

/**
 * TypeVerifier gives it the boolean type; VCCGenerator prints it as \true or \false.
 */
public class BooleanLit extends InternalExpression {

	public final Boolean value;

	public BooleanLit(EObject source, Boolean value) {
		super(source);
		this.value = value;
	}
}
