/*
 * The element of an array at an index.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class ArrayRef extends InternalExpression {

	public final InternalExpression array;

	public final InternalExpression index;

	public ArrayRef(EObject source, InternalExpression array, InternalExpression index) {
		super(source);
		this.array = array;
		this.index = index;
	}
}
