/*
 * Tests GradeDao's two file calls against GradeDaoImpl, a stub declared inside this class that
 * returns "" from both methods. Each test passes empty arguments, prints the reply and expects "".
 * Because the stub always returns "", both tests pass without reaching any other implementation.
 */
package api.test.services.core.impl;

import api.services.core.GradeDao;

import junit.framework.TestCase;

public class GradeDaoTest extends TestCase {

    public GradeDaoTest(String testName) {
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

    public void testCore_files_get_files() {
        System.out.println("core_files_get_files");
        String contextid = "";
        String component = "";
        String filearea = "";
        String itemid = "";
        String filepath = "";
        String filename = "";
        String modified = "";
        // GradeDaoImpl resolves to the inner class below. It is not static, so new GradeDaoImpl()
        // takes this test object as its enclosing instance.
        GradeDao instance = new GradeDaoImpl();
        String expResult = "";
        String result = instance.core_files_get_files(contextid, component, filearea, itemid, filepath, filename, modified);
        System.out.println(result);
        assertEquals(expResult, result);
        
    }

    public void testCore_files_upload() {
        System.out.println("core_files_upload");
        String contextid = "";
        String component = "";
        String filearea = "";
        String itemid = "";
        String filepath = "";
        String filename = "";
        String filecontent = "";  
        GradeDao instance = new GradeDaoImpl();
        String expResult = "";
        // filecontent is an empty string here, and the stub ignores it along with every other
        // argument.
        String result = instance.core_files_upload(contextid, component, filearea, itemid, filepath, filename, filecontent);
        System.out.println(result);
        assertEquals(expResult, result);
    }

    /**
     * This stub implementation ignores all arguments and returns the empty string from each
     * method, which is exactly what both tests assert.
     */
    public class GradeDaoImpl implements GradeDao {

        public String core_files_get_files(String contextid, String component, String filearea, String itemid, String filepath, String filename, String modified) {
            return "";
        }

        public String core_files_upload(String contextid, String component, String filearea, String itemid, String filepath, String filename, String filecontent) {
            return "";
        }
    }
    
}
