/*
 * Checks the shape of GallavoRandom's outputs and how GallavoCollections.split builds its
 * collection.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Random data and splitting into a set.
 */
public class TextHelpersTest {

    @Test
    public void randomDataHasTheAskedShape() {
        assertTrue(GallavoRandom.newNumericRandom(12).matches("[0-9]{12}"));
        assertTrue(GallavoRandom.newRandom(16).matches("[0-9a-f]{16}"));
        // Only the first four groups have fixed lengths, and the last one may be any length.
        assertTrue(GallavoRandom.newGuide().matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]+"));
        assertEquals(64, GallavoRandom.newData(64).length);
    }

    @Test
    public void splitTrimsWrapsAndKeepsEachItemOnce() {
        // Items are trimmed, the repeated "a" is dropped, and first-seen order is kept.
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(GallavoCollections.split(" a, b ,a ,c", ",").toArray()));
        // The third argument wraps each item on both sides.
        assertEquals(Arrays.asList("'x'", "'y'"), Arrays.asList(GallavoCollections.split("x;y", ";", "'").toArray()));
        // A null input gives an empty collection, not an exception.
        assertEquals(Collections.emptyList(), Arrays.asList(GallavoCollections.split(null, ",").toArray()));
    }
}
