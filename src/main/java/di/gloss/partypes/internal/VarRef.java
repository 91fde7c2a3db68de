/*
 * A reference to a bound name.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class VarRef extends InternalExpression {

	public final String name;

	public VarRef(EObject source, String name) {
		super(source);
		this.name = name;
	}
}
