/*
 * Connects the protocol verifier to Xtext validation. Checking a Protocol runs the verifier and
 * adds its elapsed time to a static counter. The checks on types, datatypes and expressions report
 * whichever entries of the error manager em name that element as their source.
 */
package di.gloss.partypes.validation;

import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.utils.Debugger;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.Logger;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.utils.ValidationError;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.ValidationMessageAcceptor;
import org.eclipse.xtext.xbase.lib.Extension;

/**
 * This class contains custom validation rules.
 */
@SuppressWarnings("all")
public class ParTypesValidator extends AbstractParTypesValidator {
  @Extension
  public TypeVerifier tv;
  
  @Extension
  public ErrorManager em;
  
  /**
   * Calls Setup.setup with this validator before verify. The elapsed wall-clock milliseconds are
   * added to Logger.timeInVerification, so repeated validations accumulate. The return value is
   * whatever Debugger.debug returns for the closing message.
   */
  @Check
  public String checkProtocol(final Protocol p) {
    Debugger.debug("===== Beginning Verification =====");
    Setup.setup(this);
    long start = System.currentTimeMillis();
    this.tv.verify(p);
    long end = System.currentTimeMillis();
    Logger.timeInVerification = Logger.timeInVerification + (end - start);
    return Debugger.debug("===== Verification Ended =====");
  }
  
  @Check
  public void checkType(final Type t) {
    this.signalErrors(t);
  }
  
  @Check
  public void checkDatatype(final Datatype t) {
    this.signalErrors(t);
  }
  
  @Check
  public void checkExpression(final Expression exp) {
    this.signalErrors(exp);
  }
  
  /**
   * Matches by reference identity, so an error is reported only on the exact object stored as its
   * source. Entries with a null kind, or a kind other than ERROR or WARNING, are skipped.
   * INSIGNIFICANT_INDEX marks the message as not tied to a list position within the feature.
   */
  public void signalErrors(final EObject o) {
    for (final ValidationError e : this.em.getErrors()) {
      if (e.source == o && e.kind != null) {
        switch (e.kind) {
          case ERROR:
            this.error(e.message, e.source, e.feature, ValidationMessageAcceptor.INSIGNIFICANT_INDEX);
            break;
          case WARNING:
            this.warning(e.message, e.source, e.feature, ValidationMessageAcceptor.INSIGNIFICANT_INDEX);
            break;
          default:
            break;
        }
      }
    }
  }
}
