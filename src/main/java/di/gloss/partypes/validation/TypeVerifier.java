/*
 * Checks a protocol: walks its types in order, keeping the bound names in the symbol table, and
 * types every expression after converting it. Unbound names and mistyped expressions are errors on
 * the expression; a name bound again under an outer binding is a warning where it is bound again.
 * Everything found goes to the shared ErrorManager, which ParTypesValidator reports.
 */
package di.gloss.partypes.validation;

import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.makers.TypeMaker;
import di.gloss.partypes.parTypes.AllGather;
import di.gloss.partypes.parTypes.AllReduce;
import di.gloss.partypes.parTypes.ArrayType;
import di.gloss.partypes.parTypes.Broadcast;
import di.gloss.partypes.parTypes.Choice;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.ParTypesPackage;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.utils.ErrorManager;
import di.gloss.partypes.utils.PluginUtil;
import di.gloss.partypes.utils.PrettyPrint;
import di.gloss.partypes.utils.SymbolTable;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

@PluginUtil
public class TypeVerifier {

	@Extension
	public SymbolTable st;

	@Extension
	public ExpressionConverter ec;

	@Extension
	public TypeMaker tm;

	@Extension
	public PrettyPrint pp;

	@Extension
	public ErrorManager em;

	/**
	 * size, the number of processes, is bound around the whole protocol.
	 */
	public boolean verify(Protocol p) {
		return st.scoped("size", tm.INT, () -> verify(p.getTypes(), 0));
	}

	/**
	 * Checks the types from index i on; a val binds its name for the types after it.
	 */
	private boolean verify(List<Type> types, int i) {
		if (i == types.size()) {
			return true;
		}
		Type t = types.get(i);
		if (t instanceof Val) {
			Val v = (Val) t;
			boolean ok = verify(v.getDatatype());
			return bind(v, ParTypesPackage.Literals.VAL__NAME, v.getName(), tm.type(v.getDatatype()),
					() -> ok & verify(types, i + 1));
		}
		return verify(t) & verify(types, i + 1);
	}

	private boolean verify(Type t) {
		if (t instanceof Message) {
			Message m = (Message) t;
			return integer(m.getSender()) & integer(m.getReceiver()) & verify(m.getDatatype());
		}
		if (t instanceof Broadcast) {
			return integer(((Broadcast) t).getRoot()) & verify(((Broadcast) t).getDatatype());
		}
		if (t instanceof Scatter) {
			return integer(((Scatter) t).getRoot()) & verify(((Scatter) t).getDatatype());
		}
		if (t instanceof Gather) {
			return integer(((Gather) t).getRoot()) & verify(((Gather) t).getDatatype());
		}
		if (t instanceof Reduce) {
			return integer(((Reduce) t).getRoot()) & verify(((Reduce) t).getDatatype());
		}
		if (t instanceof AllReduce) {
			return verify(((AllReduce) t).getDatatype());
		}
		if (t instanceof AllGather) {
			return verify(((AllGather) t).getDatatype());
		}
		if (t instanceof ForEach) {
			ForEach f = (ForEach) t;
			boolean ok = integer(f.getRange().getLeft()) & integer(f.getRange().getRight());
			return bind(f.getRange(), ParTypesPackage.Literals.BETWEEN__NAME, f.getRange().getName(), tm.INT,
					() -> st.scoped(ec.convert(f.getRange()), () -> ok & verify(Collections.singletonList(f.getBody()), 0)));
		}
		if (t instanceof Choice) {
			Choice c = (Choice) t;
			return st.scoped(() -> verify(Collections.singletonList(c.getFirst()), 0))
					& st.scoped(() -> verify(Collections.singletonList(c.getSecond()), 0));
		}
		if (t instanceof Sequence) {
			return st.scoped(() -> verify(((Sequence) t).getTypes(), 0));
		}
		return true;
	}

	/**
	 * A refinement's condition is a boolean with its variable bound to the base type.
	 */
	private boolean verify(Datatype d) {
		if (d instanceof ArrayType) {
			return verify(((ArrayType) d).getBase());
		}
		if (d instanceof RefinementType) {
			RefinementType r = (RefinementType) d;
			boolean ok = verify(r.getBase());
			return bind(r, ParTypesPackage.Literals.REFINEMENT_TYPE__NAME, r.getName(), tm.type(r.getBase()),
					() -> ok & expect(ec.convert(r.getCondition()), tm.BOOL, r.getCondition()));
		}
		return true;
	}

	/**
	 * Runs body with name bound to t, warning on source when an outer binding of name stands.
	 */
	private boolean bind(EObject source, EStructuralFeature feature, String name, InternalType t,
			Function0<Boolean> body) {
		if (st.getCount(name) > 0) {
			em.warning(source, "The name " + name + " hides an outer binding", feature);
		}
		return st.scoped(name, t, body);
	}

	private boolean integer(Expression e) {
		return expect(ec.convert(e), tm.INT, e);
	}

	/**
	 * Types e and reports on it (or on context when e has no source) unless it has type expected.
	 */
	private boolean expect(InternalExpression e, InternalType expected, EObject context) {
		InternalType t = typeOf(e, context);
		if (t == null) {
			return false;
		}
		if (!same(t, expected)) {
			return em.error(at(e, context), "Expected " + pp.print(expected) + ", found " + pp.print(t), null);
		}
		return true;
	}

	/**
	 * The unrefined type of e, or null once an error in e has been reported.
	 */
	private InternalType typeOf(InternalExpression e, EObject context) {
		if (e instanceof IntLit) {
			return tm.INT;
		}
		if (e instanceof BooleanLit) {
			return tm.BOOL;
		}
		if (e instanceof VarRef) {
			InternalType t = st.get(((VarRef) e).name);
			if (t == null) {
				em.error(at(e, context), "Unknown name " + ((VarRef) e).name, null);
				return null;
			}
			return t.unrefined();
		}
		if (e instanceof ArrayRef) {
			ArrayRef a = (ArrayRef) e;
			InternalType t = typeOf(a.array, context);
			boolean index = expect(a.index, tm.INT, context);
			if (t != null && !t.isArray()) {
				em.error(at(a.array, context), "Expected an array, found " + pp.print(t), null);
				return null;
			}
			return t == null || !index ? null : t.base.unrefined();
		}
		Operation o = (Operation) e;
		InternalExpression[] a = o.operands;
		switch (o.op) {
			case "if":
				boolean condition = expect(a[0], tm.BOOL, context);
				InternalType t = typeOf(a[1], context);
				return condition && t != null && expect(a[2], t, context) ? t : null;
			case "forall":
				String name = ((VarRef) a[0]).name;
				return bind(at(a[0], context), ParTypesPackage.Literals.FORALL__NAME, name, tm.INT,
						() -> expect(a[1], tm.BOOL, context)) ? tm.BOOL : null;
			case "length":
				InternalType array = typeOf(a[0], context);
				if (array != null && !array.isArray()) {
					em.error(at(a[0], context), "Expected an array, found " + pp.print(array), null);
					return null;
				}
				return array == null ? null : tm.INT;
			case "and":
			case "or":
			case "not":
			case "=>":
			case "<=>":
				return all(a, tm.BOOL, context) ? tm.BOOL : null;
			case "+":
			case "-":
			case "*":
			case "/":
			case "%":
				return all(a, tm.INT, context) ? tm.INT : null;
			default:
				return all(a, tm.INT, context) ? tm.BOOL : null;
		}
	}

	private boolean all(InternalExpression[] operands, InternalType expected, EObject context) {
		boolean ok = true;
		for (InternalExpression operand : operands) {
			ok = expect(operand, expected, context) & ok;
		}
		return ok;
	}

	private boolean same(InternalType a, InternalType b) {
		a = a.unrefined();
		b = b.unrefined();
		if (a.isArray() || b.isArray()) {
			return a.isArray() && b.isArray() && same(a.base, b.base);
		}
		return a.name.equals(b.name);
	}

	private EObject at(InternalExpression e, EObject context) {
		return e.source != null ? e.source : context;
	}
}
