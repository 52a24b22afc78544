/*
 * Reads every public field of DimenResIds by reflection and checks that each value lies in the
 * asserted range, that no two fields share a value, and that design_appbar_elevation keeps its
 * pinned value.
 */
package app.ui.dimens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class DimenResIdsTest {

    @Test
    public void everyIdIsDistinctAndInTheDimenRange() throws IllegalAccessException {
        Set<Integer> ids = new HashSet<>();
        Field[] fields = DimenResIds.class.getFields();
        for (Field field : fields) {
            // getInt(null) works only on static fields; an instance field would make this throw.
            int id = field.getInt(null);
            assertTrue(field.getName(), id >= 0x7f070000 && id <= 0x7f07015f);
            ids.add(id);
        }
        // The set drops duplicates, so equal sizes mean every id is distinct.
        assertEquals(fields.length, ids.size());
        assertEquals(0x7f070062, DimenResIds.design_appbar_elevation);
    }
}
