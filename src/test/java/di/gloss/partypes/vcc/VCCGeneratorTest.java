/*
 * Expressions printed in VCC syntax.
 */
package di.gloss.partypes.vcc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import di.gloss.partypes.Protocols;
import di.gloss.partypes.utils.Setup;

import org.junit.jupiter.api.Test;

public class VCCGeneratorTest {

	@Test
	public void printsExpressionsInVCCSyntax() throws Exception {
		VCCGenerator generator = new VCCGenerator();
		Setup.setup(generator);
		String header = generator.generate(Protocols.parse("protocol P { allgather {a: integer[] | "
				+ "forall k. not (k: 0..size) or (if a[k] = 0 then true else false)} }")).toString();
		// The range k: 0..size becomes the inclusive test 0 <= k && k <= size, the if becomes a
		// ternary, and the refinement becomes a \lambda over int*; the header is passed as the
		// failure message so a mismatch shows the full output.
		assertTrue(header.contains("return allgather(refine(arrayType(intType()), \\lambda int* a; "
				+ "(\\forall int k; (!((0 <= k) && (k <= size)) || ((a[k] == 0) ? \\true : \\false)))));"), header);
	}
}
