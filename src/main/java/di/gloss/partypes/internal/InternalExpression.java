/*
 * Base of the internal expression tree that the verifier types and the generator prints. Each node
 * keeps the parsed EObject it came from, or null when ExpressionMaker built it.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public abstract class InternalExpression {

	public final EObject source;

	protected InternalExpression(EObject source) {
		this.source = source;
	}
}
