/*
 * A datatype as the verifier sees it. Without a base it is the primitive type called name
 * (integer, float or boolean). With a base and a refinement it is the base restricted to the
 * values of the variable name that satisfy the refinement. With a base and no refinement it is an
 * array of the base.
 */
package di.gloss.partypes.internal;

import org.eclipse.emf.ecore.EObject;

public class InternalType {

	public final EObject source;

	public final String name;

	public final InternalType base;

	public final InternalExpression refinement;

	public InternalType(EObject source, String name, InternalType base, InternalExpression refinement) {
		this.source = source;
		this.name = name;
		this.base = base;
		this.refinement = refinement;
	}

	public boolean isArray() {
		return base != null && refinement == null;
	}

	/**
	 * The primitive or array type left once every refinement is taken away.
	 */
	public InternalType unrefined() {
		return refinement == null ? this : base.unrefined();
	}
}
