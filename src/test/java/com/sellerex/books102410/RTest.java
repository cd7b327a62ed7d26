/*
 * Checks each nested class of R: every field needs 0x7f as its top byte and one shared byte at
 * bits 16 to 23, and that byte may not repeat across classes.
 */
package com.sellerex.books102410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInAppPackageWithOneTypeByteEachKind() throws Exception {
        Map<Integer, String> kindOfType = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // For an id of 0x7f030001 this gives 0x03, which every later field of the
                    // class must match.
                    type = (id >> 16) & 0xff;
                }
                assertEquals(name, (int) type, (id >> 16) & 0xff);
            }
            // Type stays null only when the class declares no fields, which fails here.
            assertTrue(kind.getSimpleName(), type != null);
            // Put returns the class that already claimed this type byte, or null if none has.
            String other = kindOfType.put(type, kind.getSimpleName());
            assertTrue(kind.getSimpleName() + " shares its type with " + other, other == null);
        }
    }
}
