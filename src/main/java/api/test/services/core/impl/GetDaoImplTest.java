/*
 * Calls GetDaoImpl's string-lookup methods from JUnit 3 tests that print each reply without
 * asserting anything, so a test fails only if a call throws. The last test also round-trips a
 * fixed message through Commons Codec Base64 and prints both forms. That round trip is independent
 * of the lookup result.
 */
package api.test.services.core.impl;

import api.services.core.impl.GetDaoImpl;

import junit.framework.TestCase;

import org.apache.commons.codec.binary.Base64;

public class GetDaoImplTest extends TestCase {

    public GetDaoImplTest(String testName) {
        super(testName);
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testCore_get_component_strings() {
        System.out.println("core_get_component_strings");
        String component = "course";
        String lang = "";
        GetDaoImpl instance = new GetDaoImpl();
        String result = instance.core_get_component_strings(component, lang);
        System.out.println(result);
    }

    public void testCore_get_string() {
        System.out.println("core_get_string");
        String stringid = "language";
        String component = "moodle";
        String lang = "";
        String stringparams = "";
        String stringparamsvalue = "Language";

        GetDaoImpl instance = new GetDaoImpl();
        // stringparams is empty while stringparamsvalue carries "Language"; both are passed
        // through unchanged.
        String result = instance.core_get_string(stringid, component, lang, stringparams, stringparamsvalue);
        System.out.println(result);
    }

    public void testCore_get_strings() {
        System.out.println("core_get_strings");
        String stringid = "";
        String component = "";
        String lang = "";
        String stringparams = "";
        String stringparamsvalue = "";
        
        GetDaoImpl instance = new GetDaoImpl();
        // Every argument is empty here, and the reply is printed only after the Base64 lines.
        String result = instance.core_get_strings(stringid, component, lang, stringparams, stringparamsvalue);
        String message="kkkkkk aee,vamos conversar assim agora xD";
        // getBytes() and new String(byte[]) both use the platform default charset, so the decoded
        // text matches the message when encoded and decoded in the same JVM.
        String encoded = Base64.encodeBase64String(message.getBytes());
        System.out.println(encoded);
        System.out.println(new String (Base64.decodeBase64(encoded)));
        System.out.println(result);
        
    }
    
}
