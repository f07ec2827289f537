/*
 * Runs CalendarDaoImpl's calendar and cohort calls, with one JUnit 3 test method per call. Each
 * test builds its own instance, so no state passes between tests. A test fills the call's string
 * arguments with fixed literals and invokes the method once. Most tests then count the call a
 * success when the returned text does not contain the marker "ERROR". The create-cohort,
 * delete-event and delete-member tests ignore the result and fail only if the call throws. Ids
 * such as cohort "1" or "2" are hard-coded, so outcomes depend on what the implementation returns
 * for those exact values.
 */
package api.test.services.core.impl;

import api.services.core.impl.CalendarDaoImpl;

import java.util.Date;

import junit.framework.TestCase;

public class CalendarDaoImplTest extends TestCase {

    /**
     * JUnit 3 builds one instance per test method and passes that method's name here; TestCase
     * later invokes the named method by reflection.
     */
    public CalendarDaoImplTest(String testName) {
        super(testName);
    }

    /**
     * setUp and tearDown only defer to TestCase and add no fixture; each test creates its own
     * CalendarDaoImpl instead.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * The three-argument overload of core_calendar_get_calendar_events is chosen by argument
     * count. The test passes whenever the returned text has no "ERROR" anywhere, whatever else it
     * holds.
     */
    public void testCore_calendar_get_calendar_events_3args() {
        String eventids = "1";
        String courseids = "0";
        String groupids = "1";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_calendar_get_calendar_events(eventids, courseids, groupids);
        assertEquals(false, result.contains("ERROR"));

    }

    public void testCore_cohort_add_cohort_members() {
        String cohortType = "id";
        String cohortValue = "2";
        String userType = "username";
        String userValue = "pessoa";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_cohort_add_cohort_members(cohortType, cohortValue, userType, userValue);
        assertEquals(false, result.contains("ERROR"));

    }

    public void testCore_cohort_create_cohorts() {
        String categorytype = "system";
        String categoryvalue = "";
        String name = "Grupo";
        String idnumber = "2";
        String description = "COHORT!COHORT!COHORT!COHORT!";
        String descriptionformat = "2";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        // The returned string is discarded and assertTrue(true) below always holds, so this test
        // fails only if the call throws an exception.
        instance.core_cohort_create_cohorts(categorytype, categoryvalue, name, idnumber, description, descriptionformat);

        assertTrue(true);
    }

    public void testCore_calendar_create_calendar_events() {
        String name = "890890890 uhuuu";
        String description = "Algum evento surpresa,venha e descubra";
        String format = "2";
        String courseid = "0";
        String groupid = "0";
        String repeats = "0";
        String eventtype = "site";
        // Moodle takes seconds since the epoch; Date.getTime() gives milliseconds.
        String timestart = String.valueOf(new Date().getTime() / 1000);
        // timeduration and the other numeric settings are sent as decimal strings, like every
        // argument of these calls.
        String timeduration = "326164090";
        String visible = "1";
        String sequence = "1";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_calendar_create_calendar_events(name, description, format, courseid, groupid, repeats, eventtype, timestart, timeduration, visible, sequence);
        // With the seconds conversion above, a Date at 5,999 ms since the epoch gives timestart
        // "5" by integer division. The check itself only rejects a reply containing "ERROR".
        assertEquals(false, result.contains("ERROR"));

    }

    public void testCore_calendar_delete_calendar_events() {
        String eventid = "2";
        String repeat = "0";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        // Nothing is asserted about the deletion result, so only an exception fails the test.
        instance.core_calendar_delete_calendar_events(eventid, repeat);

        assertTrue(true);
    }

    public void testCore_calendar_get_calendar_events_8args() {
        String eventids = "1";
        String courseids = "1";
        String groupids = "1";
        String userevents = "1";
        String siteevents = "1";
        String timestart = "0";
        // Here getTime() is not divided by 1000, so timeend is a millisecond count less a fixed
        // offset, while timestart is "0".
        String timeend = String.valueOf(new Date().getTime() - 835166492);
        String ignorehidden = "0";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        // This is the eight-argument overload of the same call, selected by arity.
        String result = instance.core_calendar_get_calendar_events(eventids, courseids, groupids, userevents, siteevents, timestart, timeend, ignorehidden);
        assertEquals(false, result.contains("ERROR"));

    }

    public void testCore_cohort_delete_cohorts() {
        String cohortids = "2";
        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_cohort_delete_cohorts(cohortids);

        // The test passes when the reply has no "ERROR", or when the error text also contains
        // "invalidrecord". Any other error reaches assertTrue(false). For example, "ERROR
        // invalidrecord" passes and "ERROR other" fails.
        if (result.contains("ERROR")) {
            if (result.contains("invalidrecord")) {
                assertTrue(true);
            } else {
                assertTrue(false);
            }
        }
    }

    public void testCore_cohort_delete_cohort_members() {
        String cohortid = "1";
        String userid = "15";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        instance.core_cohort_delete_cohort_members(cohortid, userid);
        // This only runs if the call returned without throwing.
        assertTrue(true);

    }

    public void testCore_cohort_get_cohorts() {
        String cohortids = "1";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_cohort_get_cohorts(cohortids);
        assertEquals(false, result.contains("ERROR"));
    }

    public void testCore_cohort_get_cohort_members() {
        String cohortids = "1";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        String result = instance.core_cohort_get_cohort_members(cohortids);
        assertEquals(false, result.contains("ERROR"));
    }

    public void testCore_cohort_update_cohorts() {
        String id = "1";
        String categorytype = "system";
        String categoryvalue = "";
        String name = "Alterado :D";
        String idnumber = "1";
        String description = "Só dizendo,que foi alterado";
        String descriptionformat = "2";

        CalendarDaoImpl instance = new CalendarDaoImpl();
        // Cohort "1" is sent with a new name, idnumber and description under the "system" category
        // type; the test passes when the reply lacks "ERROR".
        String result = instance.core_cohort_update_cohorts(id, categorytype, categoryvalue, name, idnumber, description, descriptionformat);
        assertEquals(false, result.contains("ERROR"));
    }
}
