/*
 * Exercises fourteen GroupDaoImpl calls for group members, groups and groupings, one JUnit 3 test
 * each, with a fresh instance per test. Every test prints the call name, passes empty strings for
 * all arguments, prints the reply and then asserts that it equals "". A test therefore passes only
 * when the implementation answers empty input with an empty reply. An error message or any
 * returned data makes it fail.
 */
package api.test.services.core.impl;

import api.services.core.impl.GroupDaoImpl;

import junit.framework.TestCase;

public class GroupDaoImplTest extends TestCase {

    /**
     * JUnit 3 passes the test method's name, and TestCase runs that method by reflection.
     */
    public GroupDaoImplTest(String testName) {
        super(testName);
    }

    /**
     * There is no shared fixture, since each test makes its own GroupDaoImpl.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testCore_group_add_group_members() {
        System.out.println("core_group_add_group_members");
        String groupid = "";
        String userid = "";
        
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // Both groupid and userid are empty, and the reply must be exactly "".
        String result = instance.core_group_add_group_members(groupid, userid);
        // The reply is printed before the assertion, so a failing reply still shows in the
        // console.
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_assign_grouping() {
        System.out.println("core_group_assign_grouping");
        String groupingid = "";
        String groupid = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // groupingid comes before groupid, the same order the unassign test uses.
        String result = instance.core_group_assign_grouping(groupingid, groupid);
         System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_create_groupings() {
        System.out.println("core_group_create_groupings");
        String courseid = "";
        String name = "";
        String description = "";
        String descriptionformat = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // All four fields are empty, including courseid.
        String result = instance.core_group_create_groupings(courseid, name, description, descriptionformat);
         System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_create_groups() {
        System.out.println("core_group_create_groups");
        String courseid = "";
        String name = "";
        String description = "";
        String descriptionformat = "";
        String enrolmentkey = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // enrolmentkey is the one argument the groupings call lacks; all five are empty.
        String result = instance.core_group_create_groups(courseid, name, description, descriptionformat, enrolmentkey);
         System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_delete_groupings() {
        System.out.println("core_group_delete_groupings");
        String groupingids = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // groupingids is sent as an empty string, not as any list of ids.
        String result = instance.core_group_delete_groupings(groupingids);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_delete_groups() {
         System.out.println("core_group_delete_groups");
        String groupids = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // Like the groupings deletion, an empty groupids must produce an empty reply.
        String result = instance.core_group_delete_groups(groupids);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_delete_group_members() {
         System.out.println("core_group_delete_group_members");
        String groupid = "";
        String userid = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // The member removal takes the same two empty ids as the add-members test.
        String result = instance.core_group_delete_group_members(groupid, userid);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_get_course_groupings() {
         System.out.println("core_group_get_course_groupings");
        String courseid = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // The per-course lookups take only a courseid, which is empty here.
        String result = instance.core_group_get_course_groupings(courseid);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_get_course_groups() {
        System.out.println("core_group_get_course_groups");
        String courseid = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // This is the same check as the course-groupings test, for groups instead of groupings.
        String result = instance.core_group_get_course_groups(courseid);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_get_groupings() {
         System.out.println("core_group_get_groupings");
        String groupingids = "";
        String returngroups = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // returngroups is sent empty as well, alongside the empty groupingids.
        String result = instance.core_group_get_groupings(groupingids, returngroups);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_get_groups() {
        System.out.println("core_group_get_groups");
        String groupids = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // Lookup by group ids: empty input, and exactly "" expected.
        String result = instance.core_group_get_groups(groupids);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_get_group_members() {
        System.out.println("core_group_get_group_members");
        String groupids = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // The members lookup is keyed only by groupids, which is empty.
        String result = instance.core_group_get_group_members(groupids);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_unassign_grouping() {
        System.out.println("core_group_unassign_grouping");
        String groupingid = "";
        String groupid = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // This mirrors the assign test, with the same two empty ids in the same order.
        String result = instance.core_group_unassign_grouping(groupingid, groupid);
        System.out.println(result);
        assertEquals(expResult, result);

    }

    public void testCore_group_update_groupings() {
         System.out.println("core_group_update_groupings");
        String id = "";
        String name = "";
        String description = "";
        String descriptionformat = "";
        GroupDaoImpl instance = new GroupDaoImpl();
        String expResult = "";
        // The update is keyed by id, which, like name and description, is empty; the reply must
        // still be "".
        String result = instance.core_group_update_groupings(id, name, description, descriptionformat);
        System.out.println(result);
        assertEquals(expResult, result);

    }

   
}
