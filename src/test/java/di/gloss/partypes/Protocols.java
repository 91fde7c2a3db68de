/*
 * Test helper: parses protocol text and validates it the way Main does.
 */
package di.gloss.partypes;

import di.gloss.partypes.parTypes.Protocol;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;

import com.google.inject.Injector;

public class Protocols {

	/**
	 * The injector is built once when the class loads, and EMF registration is done with it, so
	 * every test shares one language setup.
	 */
	private static final Injector injector = new ParTypesStandaloneSetup().createInjectorAndDoEMFRegistration();

	public static Protocol parse(String text) throws IOException {
		// The first root object of the loaded resource is assumed to be the Protocol.
		return (Protocol) load(text).getContents().get(0);
	}

	/**
	 * Each issue as "SEVERITY line: message".
	 */
	public static List<String> issues(String text) throws IOException {
		Resource resource = load(text);
		// CheckMode.ALL runs every check, and CancelIndicator.NullImpl never cancels the run. The
		// result holds syntax and validation issues alike, each turned into one line of text.
		return injector.getInstance(IResourceValidator.class)
				.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl).stream()
				.map(i -> i.getSeverity() + " " + i.getLineNumber() + ": " + i.getMessage())
				.collect(Collectors.toList());
	}

	private static Resource load(String text) throws IOException {
		XtextResourceSet set = injector.getInstance(XtextResourceSet.class);
		// The .prot extension picks the language's resource; nothing is read from this URI,
		// because the content comes from the stream.
		Resource resource = set.createResource(URI.createURI("dummy:/test.prot"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), set.getLoadOptions());
		return resource;
	}
}
