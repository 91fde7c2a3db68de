/*
 * One entry recorded by the verifier: the parsed object it is about, its severity, its message
 * and, when the entry concerns one feature of the object, that feature.
 */
package di.gloss.partypes.utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ValidationError {

	public EObject source;

	public ErrorSeverity kind;

	public String message;

	public EStructuralFeature feature;

	public ValidationError(EObject source, ErrorSeverity kind, String message, EStructuralFeature feature) {
		this.source = source;
		this.kind = kind;
		this.message = message;
		this.feature = feature;
	}
}
