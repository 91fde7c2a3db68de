/*
 * Marks a helper class whose @Extension fields Setup fills in when it creates one.
 */
package di.gloss.partypes.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginUtil {
}
