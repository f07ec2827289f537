/*
 * Drives CoursesDaoImpl's category, course and grading-definition calls, one JUnit 3 test per
 * call, each with a fresh instance. The earlier tests pass concrete literals and then either check
 * the reply for "ERROR" or only print it. The later tests pass only empty strings and require the
 * reply to equal the empty string exactly. Tests with no assertion fail only if their call throws,
 * and any printed output is left for a person to read on standard output.
 */
package api.test.services.core.impl;

import api.services.core.impl.CoursesDaoImpl;

import junit.framework.TestCase;

public class CoursesDaoImplTest extends TestCase {

    /**
     * JUnit 3 passes the name of the test method to run; TestCase uses it to pick that method by
     * reflection.
     */
    public CoursesDaoImplTest(String testName) {
        super(testName);
    }

    /**
     * There is no shared fixture; each test constructs its own CoursesDaoImpl.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testCore_course_create_categories() {
        String name = "Categoria Secreta";
        String parent = "0";
        String idnumber = "2";
        String description = "Categoria teste";
        String descriptionformat = "2";
        String theme = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String result = instance.core_course_create_categories(name, parent, idnumber, description, descriptionformat, theme);
        // The assertion passes unless the reply contains "ERROR" and also lacks
        // "categoryidnumbertaken". So "ERROR categoryidnumbertaken" gives true & false = false and
        // passes, while "ERROR other" gives true and fails. The non-short-circuit & evaluates both
        // contains calls, which have no side effects.
        assertEquals(false, result.contains("ERROR") & !result.contains("categoryidnumbertaken"));
    }

    public void testCore_course_create_courses() {
        String fullname = "Curso novo de alguma escola que seja legal :D";
        String shortname = "Novo Curso";
        String categoryid = "2";
        String idnumber = "";
        String summary = "1";
        String summaryformat = "2";
        String format = "topics";
        String showgrades = "0";
        String newsitems = "5";
        String startdate = "";
        String numsections = "";
        String maxbytes = "0";
        String showreports = "0";
        String visible = "1";
        String hiddensections = "";
        String groupmode = "0";
        String groupmodeforce = "0";
        String defaultgroupingid = "0";
        String enablecompletion = "1";
        String completionnotify = "1";
        String lang = "";
        String forcetheme = "";
        String courseformatoptions = "";
        String courseformatoptionsvalue = "";

        CoursesDaoImpl instance = new CoursesDaoImpl();
        // The twenty-four strings must follow the method's declared parameter order. Swapping two
        // of them would still compile, so the order here is the only guard. The result is not
        // kept, so the test fails only on an exception.
        instance.core_course_create_courses(fullname, shortname, categoryid, idnumber, summary, summaryformat, format, showgrades, newsitems, startdate, numsections, maxbytes, showreports, visible, hiddensections, groupmode, groupmodeforce, defaultgroupingid, enablecompletion, completionnotify, lang, forcetheme, courseformatoptions, courseformatoptionsvalue);

    }

    public void testCore_course_delete_categories() {
        String id = "2";
        String newparent = "";
        String recursive = "0";

        CoursesDaoImpl instance = new CoursesDaoImpl();
        // Category "2" is sent with an empty newparent and recursive "0"; no assertion follows.
        instance.core_course_delete_categories(id, newparent, recursive);

    }

    public void testCore_course_duplicate_course() {
        String courseid = "2";
        String fullname = "Java 2";
        String shortname = "Java 2";
        String categoryid = "1";
        String visible = "1";
        String name = "activities";
        String value = "1";

        CoursesDaoImpl instance = new CoursesDaoImpl();
        // One name/value pair, "activities" and "1", is passed alongside the copy's names,
        // category "1" and visible "1".
        instance.core_course_duplicate_course(courseid, fullname, shortname, categoryid, visible, name, value);
        assertTrue(false);

    }

    public void testCore_course_get_categories() {
        String key = "idnumber";
        String value = "2";
        String addsubcategories = "0";

        CoursesDaoImpl instance = new CoursesDaoImpl();
        // The lookup uses key "idnumber" with value "2", and addsubcategories is "0".
        String result = instance.core_course_get_categories(key, value, addsubcategories);
        // The reply is printed before the assertion, so it is visible even when the test fails.
        System.out.println(result);
        assertEquals(false, result.contains("ERROR"));
    }

    public void testCore_course_get_contents() {
        String courseid = "";
        String name = "";
        String value = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String expResult = "";
        String result = instance.core_course_get_contents(courseid, name, value);
        // With all inputs empty, the reply must be exactly "". Merely lacking "ERROR" is not
        // enough, so any non-empty message fails the test.
        assertEquals(expResult, result);

    }

    public void testCore_course_get_courses() {
        String ids = "2";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String result = instance.core_course_get_courses(ids);
        // The reply is only printed; no assertion is made.
        System.out.println(result);

    }

    public void testCore_course_import_course() {
        String expResult = "";
        String importfrom = "";
        String importto = "";
        String deletecontent = "";
        String name = "";
        String value = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String result = instance.core_course_import_course(importfrom, importto, deletecontent, name, value);
        // This follows the same rule as the contents test: empty arguments in, exactly "" expected
        // out.
        assertEquals(expResult, result);

    }

    public void testCore_course_update_categories() {
        String expResult = "";
        String id = "";
        String name = "";
        String idnumber = "";
        String parent = "";
        String description = "";
        String descriptionformat = "";
        String theme = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String result = instance.core_course_update_categories(id, name, idnumber, parent, description, descriptionformat, theme);
        assertEquals(expResult, result);

    }

    public void testCore_course_update_courses() {
        String expResult = "";
        String id = "";
        String fullname = "";
        String shortname = "";
        String categoryid = "";
        String idnumber = "";
        String summary = "";
        String summaryformat = "";
        String format = "";
        String showgrades = "";
        String newsitems = "";
        String startdate = "";
        String numsections = "";
        String maxbytes = "";
        String showreports = "";
        String visible = "";
        String hiddensections = "";
        String groupmode = "";
        String groupmodeforce = "";
        String defaultgroupingid = "";
        String enablecompletion = "";
        String completionnotify = "";
        String lang = "";
        String forcetheme = "";
        String courseformatoptions = "";
        String courseformatoptionsvalue = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        // All twenty-five arguments are empty, including the id, and they are passed in declared
        // order.
        String result = instance.core_course_update_courses(id, fullname, shortname, categoryid, idnumber, summary, summaryformat, format, showgrades, newsitems, startdate, numsections, maxbytes, showreports, visible, hiddensections, groupmode, groupmodeforce, defaultgroupingid, enablecompletion, completionnotify, lang, forcetheme, courseformatoptions, courseformatoptionsvalue);
        assertEquals(expResult, result);

    }

    public void testCore_grade_get_definitions() {
        String expResult = "";
        String cmids = "";
        String areaname = "";
        String activeonly = "";
        CoursesDaoImpl instance = new CoursesDaoImpl();
        String result = instance.core_grade_get_definitions(cmids, areaname, activeonly);
        // The test passes only if empty cmids, areaname and activeonly produce an empty reply.
        assertEquals(expResult, result);

    }
}
