/*
 * Checks that Debug.getDetail lists a class's public method names, one per line, including toMoeda
 * and getClass from Object.
 */
package br.com.gallavo.erro;

import static org.junit.Assert.assertTrue;

import br.com.gallavo.box.EmailBox;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DebugTest {

    @Test
    public void detailListsPublicMethodNames() {
        List<String> names = Arrays.asList(Debug.getDetail(EmailBox.class).split("\n"));

        assertTrue(names.containsAll(Arrays.asList("getEmail", "setEmail", "toMoeda", "getClass")));
    }
}
