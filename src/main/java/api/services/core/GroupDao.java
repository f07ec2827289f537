/*
 * Declares group and grouping operations (creation, update, deletion, membership, grouping
 * assignment and lookups by course or id), each with string arguments and a string result;
 * GroupDaoImpl posts each one as a single call.
 */
package api.services.core;

public interface GroupDao {

	public String core_group_add_group_members(String groupid, String userid);

	public String core_group_assign_grouping(String groupingid, String groupid);

	public String core_group_create_groupings(String courseid, String name, String description, String descriptionformat);

	public String core_group_create_groups(String courseid, String name, String description, String descriptionformat, String enrolmentkey);

	public String core_group_delete_groupings(String groupingids);

	public String core_group_delete_groups(String groupids);

	public String core_group_delete_group_members(String groupid, String userid);

	public String core_group_get_course_groupings(String courseid);

	public String core_group_get_course_groups(String courseid);

	/**
	 * returngroups travels as its own value beside the single grouping id, and GroupDaoImpl sends
	 * a null as empty.
	 */
	public String core_group_get_groupings(String groupingids, String returngroups);

	public String core_group_get_groups(String groupids);

	public String core_group_get_group_members(String groupids);

	public String core_group_unassign_grouping(String groupingid, String groupid);

	public String core_group_update_groupings(String id, String name, String description, String descriptionformat);
}
