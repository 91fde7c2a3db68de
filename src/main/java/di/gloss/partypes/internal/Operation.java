/*
 * An operator, named by its symbol ("+", "and", "if", "forall", "length", ...), applied to its
 * operands in order.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class Operation extends InternalExpression {

	public final String op;

	public final InternalExpression[] operands;

	public Operation(EObject source, String op, InternalExpression... operands) {
		super(source);
		this.op = op;
		this.operands = operands;
	}
}
