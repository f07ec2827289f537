/*
 * Wraps calendar and cohort web service functions. Each method names one function through
 * client.createAction, attaches its arguments under bracketed array keys and returns the String
 * from post() without parsing it. Every method builds a fresh action, and the class keeps no
 * fields beyond the inherited client, so calls can come in any order. Every list key uses index 0,
 * so one call sends a single event, cohort, member or id. A comma-joined string lands whole in
 * that one slot rather than being split.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.CalendarDao;

public class CalendarDaoImpl extends DefaultService implements CalendarDao {

	/**
	 * Short form of the event query. Each argument fills slot 0 of its own list under events, so
	 * the request carries one event id, one course id and one group id and no options block at
	 * all.
	 */
	public String core_calendar_get_calendar_events(String eventids,
			String courseids, String groupids) {
		MoodleAction actionAdd = client.createAction("core_calendar_get_calendar_events");
		actionAdd.addParameter("events[eventids][0]", eventids);
		actionAdd.addParameter("events[courseids][0]", courseids);
		actionAdd.addParameter("events[groupids][0]", groupids);
		return actionAdd.post();
}
	/**
	 * Adds one member to one cohort. Both sides are given as a type and a value under members[0],
	 * for example cohorttype type and value followed by usertype type and value.
	 */
	public String core_cohort_add_cohort_members(String cohortType,
			String cohortValue, String userType, String userValue) {
		MoodleAction actionAdd = client.createAction("core_cohort_add_cohort_members");
		actionAdd.addParameter("members[0][cohorttype][type]", cohortType);
		actionAdd.addParameter("members[0][cohorttype][value]", cohortValue);
		actionAdd.addParameter("members[0][usertype][type]", userType);
		actionAdd.addParameter("members[0][usertype][value]", userValue);
		return actionAdd.post();
}
	/**
	 * Creates one cohort from cohorts[0], with the category given as a type/value pair. The keys
	 * match core_cohort_update_cohorts below, except that no id is sent.
	 */
	public String core_cohort_create_cohorts(String categorytype,
			String categoryvalue, String name, String idnumber,
			String description, String descriptionformat) {
		MoodleAction actionAdd = client.createAction("core_cohort_create_cohorts");
		actionAdd.addParameter("cohorts[0][categorytype][type]", categorytype);
		actionAdd.addParameter("cohorts[0][categorytype][value]", categoryvalue);
		actionAdd.addParameter("cohorts[0][name]", name);
		actionAdd.addParameter("cohorts[0][idnumber]", idnumber);
		actionAdd.addParameter("cohorts[0][description]", description);
		actionAdd.addParameter("cohorts[0][descriptionformat]", descriptionformat);
		return actionAdd.post();
}
	/**
	 * All eleven arguments go under events[0], so one call creates one event. Values such as
	 * timestart and timeduration pass through as text, and this method converts nothing.
	 */
	public String core_calendar_create_calendar_events(String name,
			String description, String format, String courseid,
			String groupid, String repeats, String eventtype, String timestart,
			String timeduration, String visible, String sequence) {
		MoodleAction actionAdd = client.createAction("core_calendar_create_calendar_events");
		actionAdd.addParameter("events[0][name]", name);
		actionAdd.addParameter("events[0][description]", description);
		actionAdd.addParameter("events[0][format]", format);
		actionAdd.addParameter("events[0][courseid]", courseid);
		actionAdd.addParameter("events[0][groupid]", groupid);
		actionAdd.addParameter("events[0][repeats]", repeats);
		actionAdd.addParameter("events[0][eventtype]", eventtype);
		actionAdd.addParameter("events[0][timestart]", timestart);
		actionAdd.addParameter("events[0][timeduration]", timeduration);
		actionAdd.addParameter("events[0][visible]", visible);
		actionAdd.addParameter("events[0][sequence]", sequence);
		return actionAdd.post();
}
	/**
	 * Deletes one event by id, with the repeat flag sent beside it in the same events[0] entry.
	 */
	public String core_calendar_delete_calendar_events(String eventid,
			String repeat) {
		MoodleAction actionAdd = client.createAction("core_calendar_delete_calendar_events");
		actionAdd.addParameter("events[0][eventid]", eventid);
		actionAdd.addParameter("events[0][repeat]", repeat);
		return actionAdd.post();
}
	/**
	 * Long form of the event query. It sends the same three id slots as the short overload plus
	 * five keys under options[...]. Those five carry no index, because options is a single record
	 * rather than a list.
	 */
	public String core_calendar_get_calendar_events(String eventids,
			String courseids, String groupids, String userevents,
			String siteevents, String timestart, String timeend,
			String ignorehidden) {
		MoodleAction actionAdd = client.createAction("core_calendar_get_calendar_events");
		actionAdd.addParameter("events[eventids][0]", eventids);
		actionAdd.addParameter("events[courseids][0]", courseids);
		actionAdd.addParameter("events[groupids][0]", groupids);
		actionAdd.addParameter("options[userevents]", userevents);
		actionAdd.addParameter("options[siteevents]", siteevents);
		actionAdd.addParameter("options[timestart]", timestart);
		actionAdd.addParameter("options[timeend]", timeend);
		actionAdd.addParameter("options[ignorehidden]", ignorehidden);
		return actionAdd.post();
	}
	@Override
	public String core_cohort_delete_cohorts(String cohortids) {
		MoodleAction actionAdd = client.createAction("core_cohort_delete_cohorts");
		actionAdd.addParameter("cohortids[0]", cohortids);
		return actionAdd.post();
	}
	@Override
	public String core_cohort_delete_cohort_members(String cohortid,
			String userid) {
		// The member is named here by plain cohortid and userid, not by the type/value pairs used
		// when adding members.
		MoodleAction actionAdd = client.createAction("core_cohort_delete_cohort_members");
		actionAdd.addParameter("members[0][cohortid]", cohortid);
		actionAdd.addParameter("members[0][userid]", userid);
		return actionAdd.post();
	}
	@Override
	public String core_cohort_get_cohorts(String cohortids) {
		MoodleAction actionAdd = client.createAction("core_cohort_get_cohorts");
		actionAdd.addParameter("cohortids[0]", cohortids);
		return actionAdd.post();
	}
	@Override
	public String core_cohort_get_cohort_members(String cohortids) {
		// Same single-id shape as core_cohort_get_cohorts, sent to the member-listing function.
		MoodleAction actionAdd = client.createAction("core_cohort_get_cohort_members");
		actionAdd.addParameter("cohortids[0]", cohortids);
		return actionAdd.post();
	}
	@Override
	public String core_cohort_update_cohorts(String id, String categoryType,
			String categoryValue, String name, String idnumber,
			String description, String descriptionformat) {
		// Updates one cohort. It uses the creation keys with cohorts[0][id] added first to select
		// the record.
		MoodleAction actionAdd = client.createAction("core_cohort_update_cohorts");
		actionAdd.addParameter("cohorts[0][id]", id);
		actionAdd.addParameter("cohorts[0][categorytype][type]", categoryType);
		actionAdd.addParameter("cohorts[0][categorytype][value]", categoryValue);
		actionAdd.addParameter("cohorts[0][name]", name);
		actionAdd.addParameter("cohorts[0][idnumber]", idnumber);
		actionAdd.addParameter("cohorts[0][description]", description);
		actionAdd.addParameter("cohorts[0][descriptionformat]", descriptionformat);
		return actionAdd.post();
	}
}
