/*
 * Declares enrolment operations: manual enrolment of one user with a role, start, end and suspend
 * value, and lookups of enrolled users and of a user's courses.
 */
package api.services.core;

public interface EnrolDao {

	public String enrol_manual_enrol_users(String roleid, String userid, String courseid, String timestart, String timeend, String suspend);

	public String core_enrol_get_enrolled_users(String courseid, String name, String value);

	public String core_enrol_get_enrolled_users_with_capability(String courseid, String capabilities, String name, String value);

	public String core_enrol_get_users_courses(String userid);
}
