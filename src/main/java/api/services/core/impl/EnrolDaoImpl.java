/*
 * Wraps enrolment web service calls. Each builds one action from its arguments and returns the
 * String from post() unparsed. An enrolment goes as the single record enrolments[0]. The read
 * calls use top-level or singly-indexed ids, plus one option name/value pair where the function
 * takes options.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.EnrolDao;

public class EnrolDaoImpl extends DefaultService implements EnrolDao {

	/**
	 * roleid, userid and courseid go through addParameter. timestart, timeend and suspend go
	 * through addOptionalParameter.
	 */
	@Override
	public String enrol_manual_enrol_users(String roleid, String userid,
			String courseid, String timestart, String timeend, String suspend)  {
		MoodleAction actionAdd = client.createAction("enrol_manual_enrol_users");
		actionAdd.addParameter("enrolments[0][roleid]", roleid);
		actionAdd.addParameter("enrolments[0][userid]", userid);
		actionAdd.addParameter("enrolments[0][courseid]", courseid);
		actionAdd.addOptionalParameter("enrolments[0][timestart]", timestart);
		actionAdd.addOptionalParameter("enrolments[0][timeend]", timeend);
		actionAdd.addOptionalParameter("enrolments[0][suspend]", suspend);
		return actionAdd.post();
}
	@Override
	public String core_enrol_get_enrolled_users(String courseid, String name,
			String value) {
		MoodleAction actionAdd = client.createAction("core_enrol_get_enrolled_users");
		actionAdd.addParameter("courseid", courseid);
		actionAdd.addParameter("options[0][name]", name);
		actionAdd.addParameter("options[0][value]", value);
		return actionAdd.post();
}
	@Override
	public String core_enrol_get_enrolled_users_with_capability(String courseid,
			String capabilities, String name, String value) {
		MoodleAction actionAdd = client.createAction("core_enrol_get_enrolled_users_with_capability");
		actionAdd.addParameter("coursecapabilities[0][courseid]", courseid);
		actionAdd.addParameter("coursecapabilities[0][capabilities][0]", capabilities);
		actionAdd.addParameter("options[0][name]", name);
		actionAdd.addParameter("options[0][value]", value);
		return actionAdd.post();
}
	@Override
	public String core_enrol_get_users_courses(String userid) {
		MoodleAction actionAdd = client.createAction("core_enrol_get_users_courses");
		actionAdd.addParameter("userid", userid);
		return actionAdd.post();
}
}
