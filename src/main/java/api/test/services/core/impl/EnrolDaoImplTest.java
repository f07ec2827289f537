/*
 * Calls each of EnrolDaoImpl's enrolment methods from its own JUnit 3 test, printing the method
 * name and then the reply to standard output. Three tests send empty strings and require the reply
 * to equal "" exactly. The enrolled-users test sends "2", "onlyactive" and "1" and only prints the
 * reply, so it fails only if the call throws.
 */
package api.test.services.core.impl;

import api.services.core.impl.EnrolDaoImpl;

import junit.framework.TestCase;

public class EnrolDaoImplTest extends TestCase {

    public EnrolDaoImplTest(String testName) {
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

    public void testEnrol_manual_enrol_users() {
        // Printing the name first lets each printed reply be matched to its call in the console.
        System.out.println("enrol_manual_enrol_users");
        String roleid = "";
        String userid = "";
        String courseid = "";
        String timestart = "";
        String timeend = "";
        String suspend = "";
        
        EnrolDaoImpl instance = new EnrolDaoImpl();
        String expResult = "";
        // All six arguments are empty; the printed reply must equal "" for the assertion below to
        // pass.
        String result = instance.enrol_manual_enrol_users(roleid, userid, courseid, timestart, timeend, suspend);
        System.out.println(result);
        assertEquals(expResult, result);
        
    }

    public void testCore_enrol_get_enrolled_users() {
        System.out.println("core_enrol_get_enrolled_users");
        String paramSegment0 = "2";
        String paramSegmentN = "onlyactive";
        String paramValue = "1";
         
        EnrolDaoImpl instance = new EnrolDaoImpl();
        String result = instance.core_enrol_get_enrolled_users(paramSegment0, paramSegmentN, paramValue);
      // No assertion follows, so any reply, including an error text, lets this test pass.
      System.out.println(result);
        
    }

    public void testCore_enrol_get_enrolled_users_with_capability() {
        System.out.println("core_enrol_get_enrolled_users_with_capability");
        String paramSegment0 = "";
        String paramSegment1 = "";
        String paramSegmentN = "";
        String paramValue = "";
        EnrolDaoImpl instance = new EnrolDaoImpl();
        String expResult = "";
        // Four empty arguments are sent, and the test passes only if the reply is exactly the
        // empty string.
        String result = instance.core_enrol_get_enrolled_users_with_capability(paramSegment0, paramSegment1, paramSegmentN, paramValue);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_enrol_get_users_courses() {
        System.out.println("core_enrol_get_users_courses");
        String paramSegment0 = "";
        EnrolDaoImpl instance = new EnrolDaoImpl();
        String expResult = "";
        // The single empty argument must yield an empty reply.
        String result = instance.core_enrol_get_users_courses(paramSegment0);
        System.out.println(result);
        assertEquals(expResult, result);

    }
}
