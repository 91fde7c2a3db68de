/*
 * Prints internal types and expressions as readable text in the syntax of the protocol language.
 * Every operation with two operands is put in parentheses, so the grouping always shows.
 */
package di.gloss.partypes.utils;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;

@PluginUtil
public class PrettyPrint {

	/**
	 * A type with no base prints as its name, and an array prints as its base followed by []. A
	 * refinement prints in set form, so natural prints as {v: integer | (v >= 0)}.
	 */
	public String print(InternalType t) {
		if (t.base == null) {
			return t.name;
		}
		if (t.refinement == null) {
			return print(t.base) + "[]";
		}
		return "{" + t.name + ": " + print(t.base) + " | " + print(t.refinement) + "}";
	}

	public String print(InternalExpression e) {
		if (e instanceof VarRef) {
			return ((VarRef) e).name;
		}
		if (e instanceof IntLit) {
			return String.valueOf(((IntLit) e).value);
		}
		if (e instanceof BooleanLit) {
			return String.valueOf(((BooleanLit) e).value);
		}
		if (e instanceof ArrayRef) {
			return print(((ArrayRef) e).array) + "[" + print(((ArrayRef) e).index) + "]";
		}
		Operation o = (Operation) e;
		InternalExpression[] a = o.operands;
		switch (o.op) {
			case "if":
				return "(if " + print(a[0]) + " then " + print(a[1]) + " else " + print(a[2]) + ")";
			case "forall":
				// The first operand is the bound variable and the second is the body. For example,
				// forall k over b prints as (forall k. b).
				return "(forall " + print(a[0]) + ". " + print(a[1]) + ")";
			case "length":
				return "length(" + print(a[0]) + ")";
			case "not":
				return "not " + print(a[0]);
			default:
				// An operator with one operand is written directly before it, with no space or
				// parentheses, so an op "-" on x gives -x.
				if (a.length == 1) {
					return o.op + print(a[0]);
				}
				// Two operands are always parenthesised, so nesting shows even where precedence
				// would make it clear: a - (b - c) prints as (a - (b - c)).
				return "(" + print(a[0]) + " " + o.op + " " + print(a[1]) + ")";
		}
	}
}
