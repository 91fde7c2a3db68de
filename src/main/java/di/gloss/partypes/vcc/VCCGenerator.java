/*
 * Prints a checked protocol as a C header for the VCC verifier. The header declares the protocol
 * as a ghost term with one constructor call per construct; a list of types becomes nested
 * sequence calls, and a val takes the rest of its list as a lambda over the bound name.
 * Expressions and datatypes are printed in C/VCC syntax from their internal form.
 */
package di.gloss.partypes.vcc;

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
import di.gloss.partypes.parTypes.Between;
import di.gloss.partypes.parTypes.Broadcast;
import di.gloss.partypes.parTypes.Choice;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.Expression;
import di.gloss.partypes.parTypes.ForEach;
import di.gloss.partypes.parTypes.Gather;
import di.gloss.partypes.parTypes.Message;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.parTypes.Reduce;
import di.gloss.partypes.parTypes.Scatter;
import di.gloss.partypes.parTypes.Sequence;
import di.gloss.partypes.parTypes.Type;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.utils.PluginUtil;

import java.util.List;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class VCCGenerator {

	@Extension
	public ExpressionConverter ec;

	@Extension
	public TypeMaker tm;

	public CharSequence generate(Protocol p) {
		// The include guard is the protocol name in upper case plus _H, so protocol Sample gives
		// SAMPLE_H.
		String guard = p.getName().toUpperCase() + "_H";
		StringConcatenation builder = new StringConcatenation();
		builder.append("#ifndef " + guard);
		builder.newLine();
		builder.append("#define " + guard);
		builder.newLine();
		builder.newLine();
		builder.append("_(def Protocol program_protocol() {");
		builder.newLine();
		builder.append("\treturn ");
		// The indentation argument makes StringConcatenation put a tab after every newline inside
		// the term. The sequence and choice lines therefore line up under the return statement.
		builder.append(term(p.getTypes(), 0), "\t");
		builder.append(";");
		builder.newLine();
		builder.append("})");
		builder.newLine();
		builder.newLine();
		builder.append("#endif");
		builder.newLine();
		return builder;
	}

	/**
	 * The types from index i on: skip() when none is left, otherwise the first one followed by
	 * the rest.
	 */
	private String term(List<Type> types, int i) {
		// An empty list, or the end of a list reached after a val, becomes skip().
		if (i == types.size()) {
			return "skip()";
		}
		Type t = types.get(i);
		// The bound name is a lambda parameter whose scope is the rest of the list. For example,
		// val n: natural followed by nothing gives val(refine(intType(), \lambda int v; (v >= 0)),
		// \lambda int n; skip()).
		if (t instanceof Val) {
			InternalType d = tm.type(((Val) t).getDatatype());
			return "val(" + datatype(d) + ", \\lambda " + ctype(d) + " " + ((Val) t).getName() + "; "
					+ term(types, i + 1) + ")";
		}
		// The last type is printed alone, so a single-type list is not wrapped in sequence.
		if (i == types.size() - 1) {
			return term(t);
		}
		// Sequences nest to the right. For A, B, C this gives sequence(A,\nsequence(B,\nC)).
		return "sequence(" + term(t) + ",\n" + term(types, i + 1) + ")";
	}

	private String term(Type t) {
		if (t instanceof Message) {
			Message m = (Message) t;
			return "message(" + exp(m.getSender()) + ", " + exp(m.getReceiver()) + ", " + datatype(m.getDatatype()) + ")";
		}
		if (t instanceof Broadcast) {
			return "broadcast(" + exp(((Broadcast) t).getRoot()) + ", " + datatype(((Broadcast) t).getDatatype()) + ")";
		}
		if (t instanceof Scatter) {
			return "scatter(" + exp(((Scatter) t).getRoot()) + ", " + datatype(((Scatter) t).getDatatype()) + ")";
		}
		if (t instanceof Gather) {
			return "gather(" + exp(((Gather) t).getRoot()) + ", " + datatype(((Gather) t).getDatatype()) + ")";
		}
		if (t instanceof Reduce) {
			Reduce r = (Reduce) t;
			// The reduction operator is copied as written in the protocol, with no translation.
			return "reduce(" + exp(r.getRoot()) + ", " + r.getOp() + ", " + datatype(r.getDatatype()) + ")";
		}
		if (t instanceof AllReduce) {
			return "allreduce(" + ((AllReduce) t).getOp() + ", " + datatype(((AllReduce) t).getDatatype()) + ")";
		}
		if (t instanceof AllGather) {
			return "allgather(" + datatype(((AllGather) t).getDatatype()) + ")";
		}
		if (t instanceof ForEach) {
			Between range = ((ForEach) t).getRange();
			// The loop variable is always declared int, and the body is printed as a one-element
			// list in the lambda's scope.
			return "foreach(" + exp(range.getLeft()) + ", " + exp(range.getRight()) + ", \\lambda int " + range.getName()
					+ "; " + term(List.of(((ForEach) t).getBody()), 0) + ")";
		}
		if (t instanceof Choice) {
			return "choice(" + term(List.of(((Choice) t).getFirst()), 0) + ",\n"
					+ term(List.of(((Choice) t).getSecond()), 0) + ")";
		}
		if (t instanceof Sequence) {
			// A nested sequence is printed as its own list, with no extra wrapper around it.
			return term(((Sequence) t).getTypes(), 0);
		}
		// Any construct not matched above prints as skip().
		return "skip()";
	}

	private String datatype(Datatype d) {
		return datatype(tm.type(d));
	}

	private String datatype(InternalType t) {
		if (t.base == null) {
			// Any primitive whose name is not float, including boolean, becomes intType().
			return "float".equals(t.name) ? "floatType()" : "intType()";
		}
		if (t.refinement == null) {
			return "arrayType(" + datatype(t.base) + ")";
		}
		// The lambda parameter takes the C type of the base, so a refinement of an integer array
		// binds an int* variable.
		return "refine(" + datatype(t.base) + ", \\lambda " + ctype(t.base) + " " + t.name + "; " + exp(t.refinement) + ")";
	}

	/**
	 * The C type of the values of t: int, float, or a pointer for an array.
	 */
	private String ctype(InternalType t) {
		// Refinements are stripped first, so a refined integer maps to int and a refined array to
		// a pointer.
		t = t.unrefined();
		if (t.isArray()) {
			return ctype(t.base) + "*";
		}
		return "float".equals(t.name) ? "float" : "int";
	}

	private String exp(Expression e) {
		return exp(ec.convert(e));
	}

	public String exp(InternalExpression e) {
		if (e instanceof VarRef) {
			return ((VarRef) e).name;
		}
		if (e instanceof IntLit) {
			return String.valueOf(((IntLit) e).value);
		}
		if (e instanceof BooleanLit) {
			return ((BooleanLit) e).value ? "\\true" : "\\false";
		}
		if (e instanceof ArrayRef) {
			return exp(((ArrayRef) e).array) + "[" + exp(((ArrayRef) e).index) + "]";
		}
		Operation o = (Operation) e;
		InternalExpression[] a = o.operands;
		switch (o.op) {
			case "if":
				return "(" + exp(a[0]) + " ? " + exp(a[1]) + " : " + exp(a[2]) + ")";
			case "forall":
				// The first operand is the bound variable, printed by name and always declared
				// int.
				return "(\\forall int " + exp(a[0]) + "; " + exp(a[1]) + ")";
			case "length":
				return "length(" + exp(a[0]) + ")";
			case "not":
				return "!" + exp(a[0]);
			default:
				if (a.length == 1) {
					return o.op + exp(a[0]);
				}
				// Binary operators go through operator(), so "a and b" becomes (a && b) and x = y
				// becomes (x == y).
				return "(" + exp(a[0]) + " " + operator(o.op) + " " + exp(a[1]) + ")";
		}
	}

	/**
	 * Logical words and the protocol's = become their C/VCC symbols; every other operator, such as
	 * + or <=, is kept unchanged.
	 */
	private String operator(String op) {
		switch (op) {
			case "=":
				return "==";
			case "and":
				return "&&";
			case "or":
				return "||";
			case "=>":
				return "==>";
			case "<=>":
				return "<==>";
			default:
				return op;
		}
	}
}
