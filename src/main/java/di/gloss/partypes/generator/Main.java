/*
 * Command-line entry that loads one protocol from a URI argument, or from standard input when no
 * argument is given. It reports parse errors and then validator issues, and for a well-formed
 * input it prints the generated VCC text for each Protocol found in the resource to standard
 * output. Any failure that stops the run returns early from runGenerator, after which main still
 * prints "<Terminated>". The injector supplies the resource set provider and the validator, so
 * instances must be obtained through it.
 */
package di.gloss.partypes.generator;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provider;

import di.gloss.partypes.ParTypesStandaloneSetup;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.vcc.VCCGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.Resource.Diagnostic;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

public class Main {

	/**
	 * A provider is used so that each run gets its own resource set.
	 */
	@Inject
	private Provider<ResourceSet> resourceSetProvider;

	@Inject
	private IResourceValidator validator;

	private VCCGenerator generator;

    public static void main(String[] args) {
        try {
        	Injector injector = new ParTypesStandaloneSetup().createInjectorAndDoEMFRegistration();
        	// Obtained from the injector so that resourceSetProvider and validator are filled in.
        	Main main = injector.getInstance(Main.class);
        	if(args.length > 0) {
        		main.runGenerator(args[0]);
        	} else {
        		main.runGenerator(null);
        	}
        	
        	// Printed after every completed call, including runs that stopped early on errors.
        	System.out.println("<Terminated>");
        } catch (Exception e) {
        	// Exceptions escaping from setup or generation are reduced to this single message.
        	System.out.println("Failed to compile protocol: Internal error");
        }
    }

	protected void runGenerator(String string) {
		// Load the resource
		ResourceSet set = resourceSetProvider.get();
		generator = new VCCGenerator();
		// The generator must be configured by Setup.setup before generate is called.
		Setup.setup(generator);
		try {
			Resource resource = null;
			if (string == null) {
				// Only the ".prot" extension matters here, because it selects the language's
				// resource factory; the text is read from standard input.
				resource = set.createResource(URI.createURI("dummy:/inmemory.prot"));
				InputStream in = System.in;
				resource.load(in, set.getLoadOptions());
			} else {
				URI uri = URI.createURI(string);
				resource = set.getResource(uri, true);
			}
        	
			// Validate the resource
        	EList<Diagnostic> errors = resource.getErrors();
        	// Syntax errors end the run before semantic validation.
        	if(!errors.isEmpty()) {
        		for(Diagnostic issue : errors) {
        			System.out.println("Error at line " + issue.getLine() + ": " + issue.getMessage());
        		}
        		return;
        	}
        	EList<Diagnostic> warnings = resource.getWarnings();
        	if(!warnings.isEmpty()) {
        		for(Diagnostic issue : warnings) {
        			System.out.println("Warning at line " + issue.getLine() + ": " + issue.getMessage());
        		}
        		return;
        	}
        	// CheckMode.ALL runs every check; any issue returned, of any severity, is reported as
        	// an error and no output is produced.
        	List<Issue> issues = validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
        	if (!issues.isEmpty()) {
        		for(Issue issue : issues) {
        			System.out.println("Error at line " + issue.getLineNumber() + ": " + issue.getMessage());
        		}
				return;
			}
        	// Now run the generator and output the result
        	System.out.println("The protocol is well formed.");
        	System.out.println();
        	System.out.println("The output in VCC format:");

        	// The resource contains the model
        	for(EObject content : resource.getContents()) {
        		// Content objects that are not a Protocol are reported and skipped, and generation
        		// still runs for the others.
        		if(content instanceof Protocol) {
        			// The content is the protocol (hopefully)
        			System.out.println(generator.generate((Protocol)content));
        		} else {
        			System.out.println("Strange, could not read the protocol...");
        		}
        	}
        	
        } catch (IOException e) {
        	// Reached when the input cannot be read or parsed as a resource.
        	System.out.println("Could not process input: " + e.getMessage());
		}
	}

}
