// Replacement for the PermissionsDispatcher library's annotation (kept in the class file only): marks
// a method that the *PermissionsDispatcher class calls; those classes are in the sources already, so
// no annotation processor runs.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
