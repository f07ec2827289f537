/*
 * Declares calendar event and cohort operations, each method named after a web-service function,
 * with only strings as arguments and as the result.
 */
package api.services.core;

public interface CalendarDao {

	/**
	 * Java picks between this and the eight-argument overload by argument count: three strings
	 * select this one, and eight add the user, site, time and hidden filters.
	 */
	public String core_calendar_get_calendar_events(String eventids, String courseids, String groupids);

	/**
	 * Identifies the cohort and the user each by a type and value pair rather than by a bare id.
	 */
	public String core_cohort_add_cohort_members(String cohortType, String cohortValue, String userType, String userValue);

	public String core_cohort_create_cohorts(String categorytype, String categoryvalue, String name, String idnumber, String description, String descriptionformat);

	public String core_calendar_create_calendar_events(String name, String description, String format, String courseid, String groupid, String repeats, String eventtype, String timestart, String timeduration, String visible, String sequence);

	public String core_calendar_delete_calendar_events(String eventid, String repeat);

	public String core_calendar_get_calendar_events(String eventids, String courseids, String groupids, String userevents, String siteevents, String timestart, String timeend, String ignorehidden);

	public String core_cohort_delete_cohorts(String cohortids);

	public String core_cohort_delete_cohort_members(String cohortid, String userid);

	public String core_cohort_get_cohorts(String cohortids);

	public String core_cohort_get_cohort_members(String cohortids);

	public String core_cohort_update_cohorts(String id, String categoryType, String categoryValue, String name, String idnumber, String description, String descriptionformat);
}
