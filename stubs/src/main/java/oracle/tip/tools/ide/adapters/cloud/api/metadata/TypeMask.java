/* Stand-in for the Oracle Integration Cloud adapter SDK: the fields left out of a type mapping. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.ArrayList;
import java.util.Collection;

import oracle.tip.tools.ide.adapters.cloud.api.model.Field;

public class TypeMask {
    private final Collection<Field> excludedFields = new ArrayList<>();

    public Collection<Field> getExcludedFields() {
        return excludedFields;
    }
}
