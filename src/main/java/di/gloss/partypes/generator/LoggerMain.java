/*
 * Command-line entry that loads one protocol, checks it, and writes the generated VCC text for
 * each Protocol in the resource to a file named after that protocol with ".h" appended. The source
 * is a URI given as the first argument, or standard input when there is no argument. Parse errors,
 * and then validator issues, stop the run before anything is generated. The time spent in the
 * generation loop is added to Logger.timeInGeneration, and main prints Logger.output() once the
 * run returns. The instance has to come from the Guice injector, because the resource set provider
 * and the validator are injected fields.
 */
package di.gloss.partypes.generator;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provider;

import di.gloss.partypes.ParTypesStandaloneSetup;
import di.gloss.partypes.parTypes.Protocol;
import di.gloss.partypes.utils.Logger;
import di.gloss.partypes.utils.Setup;
import di.gloss.partypes.vcc.VCCGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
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

public class LoggerMain {
	
	public Logger logger;

	@Inject
	private Provider<ResourceSet> resourceSetProvider;

	@Inject
	private IResourceValidator validator;

	/**
	 * A new generator is created and configured by Setup.setup on each run, so no state carries
	 * over between runs.
	 */
	private VCCGenerator generator;

    public static void main(String[] args) {
        try {
        	// Building the injector also registers the language with EMF, and without that a
        	// ".prot" URI would not be matched to this parser.
        	Injector injector = new ParTypesStandaloneSetup().createInjectorAndDoEMFRegistration();
        	// Instances come from the injector rather than from new, so the @Inject fields get
        	// filled in.
        	LoggerMain main = injector.getInstance(LoggerMain.class);
        	if(args.length > 0) {
        		main.runGenerator(args[0]);
        	} else {
        		main.runGenerator(null);
        	}
        	
        	System.out.println(Logger.output());
        } catch (Exception e) {
        	// Any exception is reduced to this one line, and Logger.output() is then not printed.
        	System.out.println("Failed to compile protocol: Internal error");
        }
    }

	protected void runGenerator(String string) {
		// Load the resource
		ResourceSet set = resourceSetProvider.get();
		generator = new VCCGenerator();
		Setup.setup(generator);
		try {
			Resource resource = null;
			if (string == null) {
				// The URI is never read; its ".prot" extension only chooses the language's
				// resource factory, and the text itself comes from standard input.
				resource = set.createResource(URI.createURI("dummy:/inmemory.prot"));
				InputStream in = System.in;
				resource.load(in, set.getLoadOptions());
			} else {
				URI uri = URI.createURI(string);
				// With true the resource is loaded on demand, and a load failure surfaces as an
				// exception rather than a null result.
				resource = set.getResource(uri, true);
			}
        	
			// Validate the resource
        	EList<Diagnostic> errors = resource.getErrors();
        	// Syntax errors end the run before the validator runs, since validating a broken model
        	// would add noise.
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
        	// All checks run, and NullImpl means the run is never cancelled; every issue returned,
        	// whatever its severity, is printed with an "Error" prefix and stops generation.
        	List<Issue> issues = validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
        	if (!issues.isEmpty()) {
        		for(Issue issue : issues) {
        			System.out.println("Error at line " + issue.getLineNumber() + ": " + issue.getMessage());
        		}
				return;
			}
        	// Now run the generator and output the result

        	long start = System.currentTimeMillis();
        	// The resource contains the model
        	for(EObject content : resource.getContents()) {
        		if(content instanceof Protocol) {
        			// The content is the protocol (hopefully)
        			try {
						// The file is written relative to the working directory, and the generated
						// text is turned into bytes in the platform's default charset.
						Files.write(Paths.get(((Protocol)content).getName() + ".h"), generator.generate((Protocol)content).toString().getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
					} catch (IOException e) {
						// A write failure for one protocol is printed and the loop moves on to the
						// next content object.
						e.printStackTrace();
					}

        		} else {
        			System.out.println("Strange, could not read the protocol...");
        		}
        	}
            // The elapsed time covers only the generation loop, not loading or validation.
            long elapsed = System.currentTimeMillis() - start;
            // The time is added to a running total, so several runs in the same JVM add up.
            Logger.timeInGeneration = Logger.timeInGeneration + elapsed;
        } catch (IOException e) {
        	// Reached when loading from standard input or from the URI fails with an I/O error.
        	System.out.println("Could not process input: " + e.getMessage());
		}
	}

}
