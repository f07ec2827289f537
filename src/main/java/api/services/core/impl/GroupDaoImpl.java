/*
 * Implements GroupDao by turning each call into one MoodleAction from the inherited client. The
 * method name is the wsfunction, and each argument becomes one form key in a fixed order after
 * wstoken and wsfunction. post returns the reply body, or null when the server can't be reached.
 * The instance holds no state beyond that client, so calls don't depend on each other.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.GroupDao;

/**
 * Each method posts one core_group function; every list field is sent at index 0, so one call
 * carries one item.
 */
public class GroupDaoImpl extends DefaultService implements GroupDao {

	/**
	 * The brackets in the keys are percent-encoded on the wire: with token T, groupid 5 and userid
	 * 9 post
	 * wstoken=T&wsfunction=core_group_add_group_members&members%5B0%5D%5Bgroupid%5D=5&members%5B0%5D%5Buserid%5D=9.
	 */
	@Override
	public String core_group_add_group_members(String groupid, String userid) {
		MoodleAction actionAdd = client.createAction("core_group_add_group_members");
		actionAdd.addParameter("members[0][groupid]", groupid);
		actionAdd.addParameter("members[0][userid]", userid);
		return actionAdd.post();
	}
	/**
	 * Links one group to one grouping; core_group_unassign_grouping sends the same pair under
	 * unassignments.
	 */
	@Override
	public String core_group_assign_grouping(String groupingid, String groupid) {
		MoodleAction actionAdd = client.createAction("core_group_assign_grouping");
		actionAdd.addParameter("assignments[0][groupingid]", groupingid);
		actionAdd.addParameter("assignments[0][groupid]", groupid);
		return actionAdd.post();
	}
	@Override
	public String core_group_create_groupings(String courseid, String name,
			String description, String descriptionformat) {
		MoodleAction actionAdd = client.createAction("core_group_create_groupings");
		actionAdd.addParameter("groupings[0][courseid]", courseid);
		actionAdd.addParameter("groupings[0][name]", name);
		actionAdd.addParameter("groupings[0][description]", description);
		actionAdd.addParameter("groupings[0][descriptionformat]", descriptionformat);
		return actionAdd.post();
	}
	/**
	 * All five keys are always sent: a null description or enrolment key goes as an empty value
	 * rather than being left out, and MoodleServiceTest checks each key's presence.
	 */
	@Override
	public String core_group_create_groups(String courseid, String name,
			String description, String descriptionformat, String enrolmentkey) {
		MoodleAction actionAdd = client.createAction("core_group_create_groups");
		actionAdd.addParameter("groups[0][courseid]", courseid);
		actionAdd.addParameter("groups[0][name]", name);
		actionAdd.addParameter("groups[0][description]", description);
		actionAdd.addParameter("groups[0][descriptionformat]", descriptionformat);
		actionAdd.addParameter("groups[0][enrolmentkey]", enrolmentkey);
		return actionAdd.post();
	}
	/**
	 * The argument is sent whole as groupingids[0], so a string such as 3,4 goes as one value, not
	 * as two ids.
	 */
	@Override
	public String core_group_delete_groupings(String groupingids) {
		MoodleAction actionAdd = client.createAction("core_group_delete_groupings");
		actionAdd.addParameter("groupingids[0]", groupingids);
		return actionAdd.post();
	}
	@Override
	public String core_group_delete_groups(String groupids) {
		MoodleAction actionAdd = client.createAction("core_group_delete_groups");
		actionAdd.addParameter("groupids[0]", groupids);
		return actionAdd.post();
	}
	@Override
	public String core_group_delete_group_members(String groupid, String userid) {
		MoodleAction actionAdd = client.createAction("core_group_delete_group_members");
		actionAdd.addParameter("members[0][groupid]", groupid);
		actionAdd.addParameter("members[0][userid]", userid);
		return actionAdd.post();
	}
	/**
	 * courseid is sent as a plain key, not as an indexed entry; core_group_get_course_groups does
	 * the same.
	 */
	@Override
	public String core_group_get_course_groupings(String courseid) {
		MoodleAction actionAdd = client.createAction("core_group_get_course_groupings");
		actionAdd.addParameter("courseid", courseid);
		return actionAdd.post();
	}
	@Override
	public String core_group_get_course_groups(String courseid) {
		MoodleAction actionAdd = client.createAction("core_group_get_course_groups");
		actionAdd.addParameter("courseid", courseid);
		return actionAdd.post();
	}
	/**
	 * returngroups goes as its own top-level key next to the single indexed grouping id, and a
	 * null becomes an empty value.
	 */
	@Override
	public String core_group_get_groupings(String groupingids, String returngroups) {
		MoodleAction actionAdd = client.createAction("core_group_get_groupings");
		actionAdd.addParameter("groupingids[0]", groupingids);
		actionAdd.addParameter("returngroups", returngroups);
		return actionAdd.post();
	}
	@Override
	public String core_group_get_groups(String groupids) {
		MoodleAction actionAdd = client.createAction("core_group_get_groups");
		actionAdd.addParameter("groupids[0]", groupids);
		return actionAdd.post();
	}
	@Override
	public String core_group_get_group_members(String groupids) {
		MoodleAction actionAdd = client.createAction("core_group_get_group_members");
		actionAdd.addParameter("groupids[0]", groupids);
		return actionAdd.post();
	}
	@Override
	public String core_group_unassign_grouping(String groupingid, String groupid) {
		MoodleAction actionAdd = client.createAction("core_group_unassign_grouping");
		actionAdd.addParameter("unassignments[0][groupingid]", groupingid);
		actionAdd.addParameter("unassignments[0][groupid]", groupid);
		return actionAdd.post();
	}
	/**
	 * Unlike create, the groupings[0] entry is keyed by the grouping's id instead of a course id.
	 */
	@Override
	public String core_group_update_groupings(String id, String name,
			String description, String descriptionformat) {
		MoodleAction actionAdd = client.createAction("core_group_update_groupings");
		actionAdd.addParameter("groupings[0][id]", id);
		actionAdd.addParameter("groupings[0][name]", name);
		actionAdd.addParameter("groupings[0][description]", description);
		actionAdd.addParameter("groupings[0][descriptionformat]", descriptionformat);
		return actionAdd.post();
	}
}
