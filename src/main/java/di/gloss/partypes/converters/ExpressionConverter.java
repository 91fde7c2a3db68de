/*
 * Translates a parsed expression tree into the internal expression form by dispatching on each
 * node's runtime type through the generated switch. Every case converts its children through
 * convert, so a whole tree is rebuilt depth first from its leaves up. Compound nodes become an
 * Operation named by an operator string, and variables and literals become VarRef, IntLit and
 * BooleanLit. Between is the only case that uses the maker em, so em must be non-null before a
 * Between node is reached.
 */
package di.gloss.partypes.converters;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.ExpressionMaker;
import di.gloss.partypes.parTypes.ArrayReference;
import di.gloss.partypes.parTypes.Between;
import di.gloss.partypes.parTypes.BooleanLiteral;
import di.gloss.partypes.parTypes.Call;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.Forall;
import di.gloss.partypes.parTypes.If;
import di.gloss.partypes.parTypes.IntegerLiteral;
import di.gloss.partypes.parTypes.Not;
import di.gloss.partypes.parTypes.Proposition;
import di.gloss.partypes.parTypes.Term;
import di.gloss.partypes.parTypes.VariableReference;
import di.gloss.partypes.parTypes.util.ParTypesSwitch;
import di.gloss.partypes.utils.PluginUtil;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class ExpressionConverter extends ParTypesSwitch<InternalExpression> {

	@Extension
	public ExpressionMaker em;

	public InternalExpression convert(Expression e) {
		// doSwitch picks the case method that matches the node's runtime type, and that case calls
		// back into convert for each child, which is how nesting is handled.
		return doSwitch(e);
	}

	@Override
	public InternalExpression caseIf(If e) {
		// Operands keep the order condition, then, otherwise, and later consumers of the "if"
		// operation rely on that order.
		return new Operation(e, "if",
				convert(e.getCondition()),
				convert(e.getThen()), convert(e.getOtherwise()));
	}

	@Override
	public InternalExpression caseTerm(Term e) {
		// The parsed operator text is reused as the operation name unchanged, so "+" in the source
		// becomes an Operation named "+".
		return new Operation(e, e.getOp(),
				convert(e.getLeft()), convert(e.getRight()));
	}

	@Override
	public InternalExpression caseProposition(Proposition e) {
		return new Operation(e, e.getOp(),
				convert(e.getLeft()), convert(e.getRight()));
	}

	@Override
	public InternalExpression caseNot(Not e) {
		return new Operation(e, "not",
				convert(e.getProp()));
	}

	@Override
	public InternalExpression caseArrayReference(ArrayReference e) {
		// The array expression comes first and the index second, and each is converted on its own.
		return new ArrayRef(e, convert(e.getLeft()), convert(e.getIndex()));
	}

	@Override
	public InternalExpression caseVariableReference(VariableReference e) {
		return new VarRef(e, e.getName());
	}

	@Override
	public InternalExpression caseIntegerLiteral(IntegerLiteral e) {
		return new IntLit(e, e.getValue());
	}

	@Override
	public InternalExpression caseBooleanLiteral(BooleanLiteral e) {
		return new BooleanLit(e, e.getValue());
	}

	@Override
	public InternalExpression caseForall(Forall f) {
		// The bound name is wrapped as a VarRef and placed before the body, so the operation has
		// two operands: the variable, then the proposition.
		return new Operation(f, "forall", new VarRef(f, f.getName()), convert(f.getProp()));
	}

	@Override
	public InternalExpression caseBetween(Between b) {
		InternalExpression leftValue = convert(b.getLeft());
		// For a range with left 0, name i and right n this gives (0 <= i) and (i <= n); each check
		// gets its own VarRef for the same name.
		Operation firstCheck = em.operator_lessEqualsThan(leftValue, new VarRef(b, b.getName()));
		Operation secondCheck = em.operator_lessEqualsThan(new VarRef(b, b.getName()), convert(b.getRight()));

		return em.operator_and(firstCheck, secondCheck);
	}

	@Override
	public InternalExpression caseCall(Call e) {
		// Every call becomes a "length" operation on its single converted parameter, whatever the
		// call names.
		return new Operation(e, "length", convert(e.getParameter()));
	}


}
