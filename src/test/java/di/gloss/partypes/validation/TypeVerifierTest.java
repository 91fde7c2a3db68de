/*
 * The verifier's rules, run through the parser and the validator as Main joins them.
 */
package di.gloss.partypes.validation;

import static di.gloss.partypes.Protocols.issues;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

public class TypeVerifierTest {

	private static List<String> check(String... lines) throws Exception {
		return issues("protocol P { " + String.join("\n", lines) + "\n}\n");
	}

	@Test
	public void namesAreVisibleOnlyInTheirScope() throws Exception {
		// The name size is visible without a declaration, a val such as n can be used by later
		// lines, and i is visible inside its own foreach body.
		assertEquals(List.of(), check(
				"message 0 size - 1 integer",
				"val n: {x: natural | x < size}",
				"foreach i: 0..n message i n {a: float[] | length(a) = i}"));
		assertEquals(List.of(
				"ERROR 2: Unknown name n",
				"ERROR 4: Unknown name i",
				"ERROR 5: Unknown name x",
				"ERROR 6: Unknown name m"), check(
				"val k: integer",
				"message 0 n integer",
				"val n: {x: integer | x > k} foreach i: 0..n skip",
				"message i 0 integer",
				"broadcast x integer",
				"choice val m: integer or broadcast m integer"));
	}

	@Test
	public void arithmeticAndComparisonNeedIntegers() throws Exception {
		assertEquals(List.of(
				"ERROR 1: Expected integer, found boolean",
				"ERROR 2: Expected integer, found float"), check(
				"val a: {x: integer | x + true > 0}",
				"val b: {x: float | x <= 1}"));
	}

	@Test
	public void logicNeedsBooleans() throws Exception {
		// Each case puts an integer where a boolean is needed: an and operand, an implication
		// premise, a forall body, an if condition, and a whole condition.
		assertEquals(List.of(
				"ERROR 1: Expected boolean, found integer",
				"ERROR 2: Expected boolean, found integer",
				"ERROR 3: Expected boolean, found integer",
				"ERROR 4: Expected boolean, found integer",
				"ERROR 5: Expected boolean, found integer"), check(
				"val a: {x: integer | x > 0 and x}",
				"val b: {x: integer | not x => true}",
				"val c: {x: integer | forall k. k + x}",
				"val d: {x: integer | if x then true else false}",
				"val e: {x: integer | x}"));
	}

	@Test
	public void indexingAndLengthNeedArraysAndIntegerIndexes() throws Exception {
		assertEquals(List.of(
				"ERROR 1: Expected integer, found boolean",
				"ERROR 2: Expected an array, found integer",
				"ERROR 3: Expected an array, found float"), check(
				"val a: {x: integer[] | x[true] > 0}",
				"val b: {x: integer | x[0] > 0}",
				"val c: {x: float | length(x) > 0}"));
	}

	@Test
	public void endsRootsAndRangesAreIntegers() throws Exception {
		// Message ends, the reduce root and range bounds are all checked as integers.
		assertEquals(List.of(
				"ERROR 1: Expected integer, found boolean",
				"ERROR 2: Expected integer, found boolean",
				"ERROR 3: Expected integer, found boolean"), check(
				"message 0 true integer",
				"reduce false sum float",
				"foreach i: 0..true skip"));
	}

	@Test
	public void aConditionSeesItsVariableAtTheBaseType() throws Exception {
		// Indexing a[0] yields the element type, so it compares with 0 when a is integer[] and
		// fails when a is float[].
		assertEquals(List.of(), check("allgather {a: integer[] | length(a) = size and a[0] >= 0}"));
		assertEquals(List.of("ERROR 1: Expected integer, found float"),
				check("allgather {a: float[] | a[0] >= 0}"));
	}

	@Test
	public void bindingANameAgainWarns() throws Exception {
		// The predeclared size counts as an outer binding, and one line can raise two warnings,
		// listed in binding order.
		assertEquals(List.of(
				"WARNING 2: The name n hides an outer binding",
				"WARNING 3: The name n hides an outer binding",
				"WARNING 3: The name size hides an outer binding"), check(
				"val n: integer",
				"foreach n: 0..1 skip",
				"val m: {n: integer | forall size. n < size}"));
	}
}
