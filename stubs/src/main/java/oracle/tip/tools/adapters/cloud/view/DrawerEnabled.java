/* Stand-in for the Oracle Integration Cloud adapter SDK: marks how the host shows a wizard. */
package oracle.tip.tools.adapters.cloud.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DrawerEnabled {
}
