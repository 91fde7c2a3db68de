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
import di.gloss.partypes.utils.ErrorSeverity;
import di.gloss.partypes.utils.Logger;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.utils.ValidationError;

import java.util.List;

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
    String _xblockexpression = null;
    {
      String result = null;
      Debugger.debug("===== Beginning Verification =====");
      Setup.setup(this);
      long start = System.currentTimeMillis();
      this.tv.verify(p);
      long end = System.currentTimeMillis();
      long _timeInVerification = Logger.timeInVerification;
      long _minus = (end - start);
      Logger.timeInVerification = (_timeInVerification + _minus);
      result = Debugger.debug("===== Verification Ended =====");
      _xblockexpression = result;
    }
    return _xblockexpression;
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
    List<ValidationError> _errors = this.em.getErrors();
    for (final ValidationError e : _errors) {
      if (((e.source == o) && (e.kind != null))) {
        final ErrorSeverity _switchValue = e.kind;
        if (_switchValue != null) {
          switch (_switchValue) {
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
}
