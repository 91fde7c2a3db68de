/*
 * Wires helpers together: every public @Extension field of the given object gets an instance of
 * the field's type, and the @Extension fields of each new @PluginUtil instance are filled the same
 * way. Within one call each type is created once and shared, so every helper that asks for an
 * ErrorManager gets the same one; a new call starts with new instances.
 */
package di.gloss.partypes.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.Extension;

public class Setup {

	public static void setup(Object o) {
		fill(o, new HashMap<Class<?>, Object>());
	}

	private static void fill(Object o, Map<Class<?>, Object> instances) {
		for (Field f : o.getClass().getFields()) {
			if (!f.isAnnotationPresent(Extension.class)) {
				continue;
			}
			Class<?> type = f.getType();
			Object instance = instances.get(type);
			try {
				if (instance == null) {
					instance = type.getConstructor().newInstance();
					instances.put(type, instance);
					if (type.isAnnotationPresent(PluginUtil.class)) {
						fill(instance, instances);
					}
				}
				f.set(o, instance);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot set up " + f, e);
			}
		}
	}
}
