/*
 * Runs Main and LoggerMain as from the command line and checks what they print and write.
 */
package di.gloss.partypes.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

public class MainTest {

	/**
	 * Replaces stdin with input and captures stdout while main runs. Both streams are restored in
	 * finally even if main throws, and the captured bytes are returned as UTF-8.
	 */
	private static String run(Consumer<String[]> main, String input, String... args) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			// Autoflush makes sure every println reaches the buffer before it is read.
			System.setOut(new PrintStream(buffer, true));
			main.accept(args);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void mainPrintsTheSampleInVCCFormat() throws Exception {
		// sample.prot is read relative to the working directory.
		String output = run(Main::main, Files.readString(Paths.get("sample.prot")));
		assertTrue(output.startsWith("The protocol is well formed.\n\nThe output in VCC format:\n#ifndef SAMPLE_H\n"), output);
		assertTrue(output.contains("return sequence(broadcast(0, refine(intType(), \\lambda int v; (v >= 0))),"), output);
		assertTrue(output.endsWith("#endif\n\n<Terminated>\n"), output);
	}

	@Test
	public void syntaxErrorsAndEmptyInputStopBeforeValidation() {
		// A parse error stops Main before validation. It prints only the first syntax message with
		// its line, then <Terminated>.
		assertEquals("Error at line 3: missing ']' at '}'\n<Terminated>\n",
				run(Main::main, "protocol Bad {\n\tbroadcast 0 float [\n}\n"));
		assertEquals("Error at line 1: mismatched input '<EOF>' expecting 'protocol'\n<Terminated>\n",
				run(Main::main, ""));
	}

	@Test
	public void validationErrorsAreReportedOnTheirLineWithoutOutput() {
		assertEquals("Error at line 3: Unknown name k\n<Terminated>\n",
				run(Main::main, "protocol U {\n\tskip\n\tmessage 0 k float\n}\n"));
		// x + 1 types as integer, but a refinement condition must be boolean.
		assertEquals("Error at line 2: Expected boolean, found integer\n<Terminated>\n",
				run(Main::main, "protocol B {\n\tval n: {x: integer | x + 1}\n}\n"));
	}

	@Test
	public void loggerMainWritesTheHeaderAndPrintsTimings() throws Exception {
		// LoggerMain writes its header beside the working directory, named after the protocol.
		Path header = Paths.get("Sample.h");
		// A longer header left from an earlier run is replaced, not overwritten in part.
		Files.writeString(header, "x".repeat(100000));
		try {
			// The protocol is passed as a file argument with empty stdin, and only the two timing
			// lines may be printed.
			String output = run(LoggerMain::main, "", "sample.prot");
			assertTrue(output.matches("Time in verification: \\d+ ms\nTime in generation: \\d+ ms\n"), output);
			String printed = run(Main::main, Files.readString(Paths.get("sample.prot")));
			String written = Files.readString(header);
			assertTrue(written.startsWith("#ifndef SAMPLE_H"), written);
			// The file's contents must equal exactly the header that Main prints.
			assertTrue(printed.contains("The output in VCC format:\n" + written + "\n<Terminated>"), printed);
		} finally {
			// The header is deleted even when an assertion fails.
			Files.deleteIfExists(header);
		}
	}
}
