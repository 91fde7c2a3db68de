/*
 * Collects the errors and warnings found while verifying a protocol, in the order found.
 */
package di.gloss.partypes.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@PluginUtil
public class ErrorManager {

	private final List<ValidationError> errors = new ArrayList<ValidationError>();

	public List<ValidationError> getErrors() {
		return errors;
	}

	/**
	 * Records an error and returns false, so a check can end with it.
	 */
	public boolean error(EObject source, String message, EStructuralFeature feature) {
		errors.add(new ValidationError(source, ErrorSeverity.ERROR, message, feature));
		return false;
	}

	public void warning(EObject source, String message, EStructuralFeature feature) {
		errors.add(new ValidationError(source, ErrorSeverity.WARNING, message, feature));
	}
}
