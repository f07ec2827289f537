/*
 * Declares course and category operations (creation, update, deletion, duplication, import and
 * lookups) plus grade definitions, all with string arguments and a string result.
 */
package api.services.core;

public interface CoursesDao {

	/**
	 * MoodleServiceTest expects CoursesDaoImpl to send an empty parent as an empty value, but to
	 * leave out an empty idnumber and a null theme.
	 */
	public String core_course_create_categories(String name, String parent, String idnumber, String description, String descriptionformat, String theme);

	/**
	 * Takes 24 positional strings, ending in one course format option name and value; since all
	 * are String, a swapped pair still compiles.
	 */
	public String core_course_create_courses(String fullname, String shortname, String categoryid, String idnumber, String summary, String summaryformat, String format, String showgrades, String newsitems, String startdate, String numsections, String maxbytes, String showreports, String visible, String hiddensections, String groupmode, String groupmodeforce, String defaultgroupingid, String enablecompletion, String completionnotify, String lang, String forcetheme, String courseformatoptionName, String courseformatoptionValue);

	public String core_course_delete_categories(String id, String newparent, String recursive);

	public String core_course_delete_courses(String courseids);

	public String core_course_delete_modules(String cmids);

	/**
	 * name and value carry one extra pair beside the copy's own fields.
	 */
	public String core_course_duplicate_course(String courseid, String fullname, String shortname, String categoryid, String visible, String name, String value);

	public String core_course_get_categories(String key, String value, String addsubcategories);

	public String core_course_get_contents(String courseid, String name, String value);

	public String core_course_get_courses(String ids);

	public String core_course_import_course(String importfrom, String importto, String deletecontent, String name, String value);

	public String core_course_update_categories(String id, String name, String idnumber, String parent, String description, String descriptionformat, String theme);

	/**
	 * Same order as core_course_create_courses, with the course id put first.
	 */
	public String core_course_update_courses(String id, String fullname, String shortname, String categoryid, String idnumber, String summary, String summaryformat, String format, String showgrades, String newsitems, String startdate, String numsections, String maxbytes, String showreports, String visible, String hiddensections, String groupmode, String groupmodeforce, String defaultgroupingid, String enablecompletion, String completionnotify, String lang, String forcetheme, String courseformatoptionName, String courseformatoptionValue);

	public String core_grade_get_definitions(String cmids, String areaname, String activeonly);
}
