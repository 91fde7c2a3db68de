/*
 * Builds expression trees as nodes: literals, variable references, array indexing and operator
 * nodes, each created with null as the first constructor argument. Operators become an Operation
 * that holds a symbol string and its operands in order. The compound helpers (between, betweenInc,
 * forall) are built from the basic operator methods, so changing a symbol string there also
 * changes their output. No fields are kept, and each call builds new nodes around the arguments it
 * is given.
 */
package di.gloss.partypes.makers;

import di.gloss.partypes.internal.ArrayRef;
import di.gloss.partypes.internal.BooleanLit;
import di.gloss.partypes.internal.IntLit;
import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.Operation;
import di.gloss.partypes.internal.VarRef;
import di.gloss.partypes.utils.PluginUtil;

@PluginUtil()
public class ExpressionMaker {
	
	public IntLit exp(Integer e) { return new IntLit(null, e); }
	public BooleanLit exp(Boolean e) { return new BooleanLit(null, e); }
	public VarRef ref(String e) { return new VarRef(null, e); }
	public ArrayRef arr(InternalExpression v, InternalExpression i) { return new ArrayRef(null, v, i); }
	/**
	 * Chains to the expression overload by turning the array name into a reference; the overload
	 * below also wraps the index, so arr("a", "i") yields ArrayRef(ref a, ref i).
	 */
	public ArrayRef arr(String v, InternalExpression i) { return arr(ref(v), i); }
	public ArrayRef arr(String v, String i) { return arr(v, ref(i)); }
	/**
	 * A variable reference to the name "size", built the same way as ref("size").
	 */
	public VarRef size() { return ref("size"); }
	/**
	 * Half-open range: lower bound included, upper excluded, so between(i, 0, n) gives (0 <= i)
	 * and (i < n); betweenInc below differs only in using <= for the upper bound.
	 */
	public Operation between(InternalExpression v, InternalExpression l, InternalExpression h) { return operator_and(operator_lessEqualsThan(l, v), operator_lessThan(v, h)); }
	public Operation betweenInc(InternalExpression v, InternalExpression l, InternalExpression h) { return operator_and(operator_lessEqualsThan(l, v), operator_lessEqualsThan(v, h)); }
	public Operation between(String v, InternalExpression l, InternalExpression h) { return between(ref(v), l, h); }
	public Operation betweenInc(String v, InternalExpression l, InternalExpression h) { return betweenInc(ref(v), l, h); }
	/**
	 * The operands are the bound variable and an implication whose guard has the same half-open
	 * range as between; forall("i", 0, n, p) gives forall(i, ((0 <= i) and (i < n)) => p). Each
	 * ref(v) call makes a separate reference node.
	 */
	public Operation forall(String v, InternalExpression l, InternalExpression h, InternalExpression p) { return new Operation(null, "forall", new InternalExpression[] { ref(v), implies(operator_and(operator_lessEqualsThan(l, ref(v)), operator_lessThan(ref(v), h)), p) }); }
	/**
	 * Operands are kept in the order condition, then-branch, else-branch under the "if" symbol.
	 */
	public Operation ite(InternalExpression c, InternalExpression t, InternalExpression e) { return new Operation(null, "if", new InternalExpression[] { c, t, e }); }
	
	/**
	 * A one-operand "length" node; the overload below takes any expression instead of a name.
	 */
	public Operation len(String v) { return new Operation(null, "length", new InternalExpression[] { ref(v) }); }
	public Operation len(InternalExpression a) { return new Operation(null, "length", new InternalExpression[] { a }); }

	public Operation operator_plus(InternalExpression l, InternalExpression r) { return new Operation(null, "+", new InternalExpression[] { l, r }); }
	public Operation operator_minus(InternalExpression l, InternalExpression r) { return new Operation(null, "-", new InternalExpression[] { l, r }); }
	/**
	 * Unary negation uses the same "-" symbol as subtraction, so only the operand count (one
	 * versus two) tells them apart.
	 */
	public Operation operator_minus(InternalExpression e) { return new Operation(null, "-", new InternalExpression[] { e }); }
	public Operation operator_multiply(InternalExpression l, InternalExpression r) { return new Operation(null, "*", new InternalExpression[] { l, r }); }
	public Operation operator_divide(InternalExpression l, InternalExpression r) { return new Operation(null, "/", new InternalExpression[] { l, r }); }
	public Operation operator_modulo(InternalExpression l, InternalExpression r) { return new Operation(null, "%", new InternalExpression[] { l, r }); }
	public Operation operator_and(InternalExpression l, InternalExpression r) { return new Operation(null, "and", new InternalExpression[] { l, r }); }
	public Operation operator_or(InternalExpression l, InternalExpression r) { return new Operation(null, "or", new InternalExpression[] { l, r }); }
	public Operation operator_not(InternalExpression e) { return new Operation(null, "not", new InternalExpression[] { e }); }
	public Operation operator_equals(InternalExpression l, InternalExpression r) { return new Operation(null, "=", new InternalExpression[] { l, r }); }
	public Operation operator_notEquals(InternalExpression l, InternalExpression r) { return new Operation(null, "!=", new InternalExpression[] { l, r }); }
	public Operation operator_spaceship(InternalExpression l, InternalExpression r) { return new Operation(null, "<=>", new InternalExpression[] { l, r }); }
	public Operation operator_lessThan(InternalExpression l, InternalExpression r) { return new Operation(null, "<", new InternalExpression[] { l, r }); }
	public Operation operator_greaterThan(InternalExpression l, InternalExpression r) { return new Operation(null, ">", new InternalExpression[] { l, r }); }
	public Operation operator_lessEqualsThan(InternalExpression l, InternalExpression r) { return new Operation(null, "<=", new InternalExpression[] { l, r }); }
	public Operation operator_greaterEqualsThan(InternalExpression l, InternalExpression r) { return new Operation(null, ">=", new InternalExpression[] { l, r }); }
	/**
	 * Uses "=>" as its symbol and is the implication that forall builds its guard with.
	 */
	public Operation implies(InternalExpression l, InternalExpression r) { return new Operation(null, "=>", new InternalExpression[] { l, r }); }

}
