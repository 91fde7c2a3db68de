/*
 * Setup's wiring, and a parsed expression converted through the wired ExpressionConverter.
 */
package di.gloss.partypes.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import di.gloss.partypes.Protocols;
import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.parTypes.Val;
import di.gloss.partypes.validation.ParTypesValidator;

import org.junit.jupiter.api.Test;

public class SetupTest {

	@Test
	public void oneInstancePerTypeInEachCall() {
		ParTypesValidator validator = new ParTypesValidator();
		Setup.setup(validator);
		// The same ErrorManager reaches the validator, the TypeVerifier and the SymbolTable, at
		// three levels of nesting.
		ErrorManager first = validator.em;
		assertSame(first, validator.tv.em);
		assertSame(first, validator.tv.st.em);
		assertSame(validator.tv.ec, validator.tv.tm.ec);
		// TypeMaker and TypeVerifier share one ExpressionConverter, and through it one
		// ExpressionMaker.
		assertSame(validator.tv.ec.em, validator.tv.tm.em);
		// A second call starts with an empty map, so every helper is created again.
		Setup.setup(validator);
		assertNotSame(first, validator.em);
	}

	@Test
	public void convertsBetweenCallsAndArrayIndexes() throws Exception {
		// The condition mixes a forall, a range test, length and an index expression.
		Val v = (Val) Protocols.parse("protocol P { val n: {a: integer[] | forall k. (k: 1..length(a)) => a[k - 1] >= 0} }")
				.getTypes().get(0);
		ExpressionConverter converter = new ExpressionConverter();
		Setup.setup(converter);
		// The range k: 1..length(a) becomes two comparisons joined by and. The index k - 1 keeps
		// its own parentheses, because every binary operation is parenthesised.
		assertEquals("(forall k. (((1 <= k) and (k <= length(a))) => (a[(k - 1)] >= 0)))",
				new PrettyPrint().print(converter.convert(((RefinementType) v.getDatatype()).getCondition())));
	}
}
