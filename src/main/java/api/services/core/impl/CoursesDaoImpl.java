/*
 * Wraps course, category and grading-definition web service calls in one pattern. Each call builds
 * a new action, uses bracket keys with index 0 so one record goes per request, and returns the
 * String from post(). The create methods for categories and courses mix addParameter with
 * addOptionalParameter. The update methods send every field through addParameter. Beyond the
 * inherited client the instance holds no fields, so calls do not affect one another.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.CoursesDao;

public class CoursesDaoImpl extends DefaultService implements CoursesDao {

	/**
	 * name, parent and descriptionformat go through addParameter. idnumber, description and theme
	 * go through addOptionalParameter.
	 */
	@Override
	public String core_course_create_categories(String name,
			String parent, String idnumber, String description,
			String descriptionformat, String theme) {
		MoodleAction actionAdd = client.createAction("core_course_create_categories");
		actionAdd.addParameter("categories[0][name]", name);
		actionAdd.addParameter("categories[0][parent]", parent);	
		actionAdd.addOptionalParameter("categories[0][idnumber]", idnumber);	
		actionAdd.addOptionalParameter("categories[0][description]", description);
		actionAdd.addParameter("categories[0][descriptionformat]", descriptionformat);	
		actionAdd.addOptionalParameter("categories[0][theme]", theme);
		return actionAdd.post();
}
	/**
	 * Builds one course under courses[0] from twenty-four String arguments: twelve go through
	 * addParameter and twelve through addOptionalParameter. Because every argument has the same
	 * type, swapping two neighbours such as showgrades and newsitems still compiles but sends each
	 * value under the other key.
	 */
	public String core_course_create_courses(String fullname,
			String shortname, String categoryid, String idnumber,
			String summary, String summaryformat, String format,
			String showgrades, String newsitems, String startdate,
			String numsections, String maxbytes, String showreports,
			String visible, String hiddensections, String groupmode,
			String groupmodeforce, String defaultgroupingid,
			String enablecompletion, String completionnotify, String lang,
			String forcetheme, String courseformatoptionName,
			String courseformatoptionValue) {
		MoodleAction actionAdd = client.createAction("core_course_create_courses");
		actionAdd.addParameter("courses[0][fullname]", fullname);
		actionAdd.addParameter("courses[0][shortname]", shortname);
		actionAdd.addParameter("courses[0][categoryid]", categoryid);
		actionAdd.addOptionalParameter("courses[0][idnumber]", idnumber);
		actionAdd.addOptionalParameter("courses[0][summary]", summary);
		actionAdd.addParameter("courses[0][summaryformat]", summaryformat);
		actionAdd.addParameter("courses[0][format]", format);
		actionAdd.addParameter("courses[0][showgrades]", showgrades);
		actionAdd.addParameter("courses[0][newsitems]", newsitems);
		actionAdd.addOptionalParameter("courses[0][startdate]", startdate);
		actionAdd.addOptionalParameter("courses[0][numsections]", numsections);
		actionAdd.addParameter("courses[0][maxbytes]", maxbytes);
		actionAdd.addParameter("courses[0][showreports]", showreports);
		actionAdd.addOptionalParameter("courses[0][visible]", visible);
		actionAdd.addOptionalParameter("courses[0][hiddensections]", hiddensections);
		actionAdd.addParameter("courses[0][groupmode]", groupmode);
		actionAdd.addParameter("courses[0][groupmodeforce]", groupmodeforce);
		actionAdd.addParameter("courses[0][defaultgroupingid]", defaultgroupingid);
		actionAdd.addOptionalParameter("courses[0][enablecompletion]", enablecompletion);
		actionAdd.addOptionalParameter("courses[0][completionnotify]", completionnotify);
		actionAdd.addOptionalParameter("courses[0][lang]", lang);
		actionAdd.addOptionalParameter("courses[0][forcetheme]", forcetheme);
		// Only one format option fits, at courseformatoptions[0]. The name and value arguments
		// fill the two halves of that single entry.
		actionAdd.addOptionalParameter("courses[0][courseformatoptions][0][name]", courseformatoptionName);
		actionAdd.addOptionalParameter("courses[0][courseformatoptions][0][value]", courseformatoptionValue);
		return actionAdd.post();
}
	/**
	 * Deletes one category. newparent and recursive are always sent together in categories[0], so
	 * both keys appear in every request.
	 */
	public String core_course_delete_categories(String id, String newparent,
			String recursive) {
			MoodleAction actionAdd = client.createAction("core_course_delete_categories");
			actionAdd.addParameter("categories[0][id]", id);
			actionAdd.addParameter("categories[0][newparent]", newparent);
			actionAdd.addParameter("categories[0][recursive]", recursive);
			return actionAdd.post();
}
	/**
	 * One course id at courseids[0]; a list passed as one string stays one value.
	 */
	public String core_course_delete_courses(String courseids) {
		MoodleAction actionAdd = client.createAction("core_course_delete_courses");
		actionAdd.addParameter("courseids[0]", courseids);
		return actionAdd.post();
}
	/**
	 * One module id at cmids[0], following the same single-slot rule.
	 */
	public String core_course_delete_modules(String cmids) {
		MoodleAction actionAdd = client.createAction("core_course_delete_modules");
		actionAdd.addParameter("cmids[0]", cmids);
		return actionAdd.post();
}
	/**
	 * Top-level keys carry no index, because the function takes one source course and one set of
	 * new names. Only options is a list, and it holds one name/value pair.
	 */
	public String core_course_duplicate_course(String courseid,
			String fullname, String shortname, String categoryid,
			String visible, String name, String value) {
		MoodleAction actionAdd = client.createAction("core_course_duplicate_course");
		actionAdd.addParameter("courseid", courseid);
		actionAdd.addParameter("fullname", fullname);
		actionAdd.addParameter("shortname", shortname);
		actionAdd.addParameter("categoryid", categoryid);
		actionAdd.addParameter("visible", visible);
		actionAdd.addParameter("options[0][name]", name);
		actionAdd.addParameter("options[0][value]", value);
		return actionAdd.post();
}
	/**
	 * Filters by one key/value criterion in criteria[0]. addsubcategories sits as a top-level key
	 * beside that list.
	 */
	public String core_course_get_categories(String key,
			String value, String addsubcategories) {
		MoodleAction actionAdd = client.createAction("core_course_get_categories");
		actionAdd.addParameter("criteria[0][key]", key);
		actionAdd.addParameter("criteria[0][value]", value);
		actionAdd.addParameter("addsubcategories", addsubcategories);
		return actionAdd.post();
}
	/**
	 * One course id plus a single option pair at options[0].
	 */
	public String core_course_get_contents(String courseid, String name,
			String value) {
		MoodleAction actionAdd = client.createAction("core_course_get_contents");
		actionAdd.addParameter("courseid", courseid);
		actionAdd.addParameter("options[0][name]", name);
		actionAdd.addParameter("options[0][value]", value);
		return actionAdd.post();
}
	/**
	 * The single id at options[ids][0] goes through addOptionalParameter, making this the only
	 * method here that never calls addParameter.
	 */
	public String core_course_get_courses(String ids) {
		MoodleAction actionAdd = client.createAction("core_course_get_courses");
		actionAdd.addOptionalParameter("options[ids][0]", ids);
		return actionAdd.post();
}
	/**
	 * Source and target course ids and deletecontent are top-level keys. One option pair sits at
	 * options[0].
	 */
	public String core_course_import_course(String importfrom, String importto,
			String deletecontent, String name, String value) {
		MoodleAction actionAdd = client.createAction("core_course_import_course");
		actionAdd.addParameter("importfrom", importfrom);
		actionAdd.addParameter("importto", importto);
		actionAdd.addParameter("deletecontent", deletecontent);
		actionAdd.addParameter("options[0][name]", name);
		actionAdd.addParameter("options[0][value]", value);
		return actionAdd.post();
}
	/**
	 * Unlike create_categories, every field goes through addParameter, including idnumber,
	 * description and theme. id comes first in the same categories[0] entry.
	 */
	public String core_course_update_categories(String id, String name,
			String idnumber, String parent, String description,
			String descriptionformat, String theme) {
		MoodleAction actionAdd = client.createAction("core_course_update_categories");
		actionAdd.addParameter("categories[0][id]", id);
		actionAdd.addParameter("categories[0][name]", name);
		actionAdd.addParameter("categories[0][idnumber]", idnumber);
		actionAdd.addParameter("categories[0][parent]", parent);	
		actionAdd.addParameter("categories[0][description]", description);	
		actionAdd.addParameter("categories[0][descriptionformat]", descriptionformat);
		actionAdd.addParameter("categories[0][theme]", theme);
		return actionAdd.post();
}
	/**
	 * Sends the same twenty-four course fields as create_courses, with courses[0][id] in front and
	 * every field sent through addParameter.
	 */
	public String core_course_update_courses(String id, String fullname,
			String shortname, String categoryid, String idnumber,
			String summary, String summaryformat, String format,
			String showgrades, String newsitems, String startdate,
			String numsections, String maxbytes, String showreports,
			String visible, String hiddensections, String groupmode,
			String groupmodeforce, String defaultgroupingid,
			String enablecompletion, String completionnotify, String lang,
			String forcetheme, String courseformatoptionName,
			String courseformatoptionValue) {
		MoodleAction actionAdd = client.createAction("core_course_update_courses");
		actionAdd.addParameter("courses[0][id]", id);
		actionAdd.addParameter("courses[0][fullname]", fullname);
		actionAdd.addParameter("courses[0][shortname]", shortname);
		actionAdd.addParameter("courses[0][categoryid]", categoryid);
		actionAdd.addParameter("courses[0][idnumber]", idnumber);
		actionAdd.addParameter("courses[0][summary]", summary);
		actionAdd.addParameter("courses[0][summaryformat]", summaryformat);
		actionAdd.addParameter("courses[0][format]", format);
		actionAdd.addParameter("courses[0][showgrades]", showgrades);
		actionAdd.addParameter("courses[0][newsitems]", newsitems);
		actionAdd.addParameter("courses[0][startdate]", startdate);
		actionAdd.addParameter("courses[0][numsections]", numsections);
		actionAdd.addParameter("courses[0][maxbytes]", maxbytes);
		actionAdd.addParameter("courses[0][showreports]", showreports);
		actionAdd.addParameter("courses[0][visible]", visible);
		actionAdd.addParameter("courses[0][hiddensections]", hiddensections);
		actionAdd.addParameter("courses[0][groupmode]", groupmode);
		actionAdd.addParameter("courses[0][groupmodeforce]", groupmodeforce);
		actionAdd.addParameter("courses[0][defaultgroupingid]", defaultgroupingid);
		actionAdd.addParameter("courses[0][enablecompletion]", enablecompletion);
		actionAdd.addParameter("courses[0][completionnotify]", completionnotify);
		actionAdd.addParameter("courses[0][lang]", lang);
		actionAdd.addParameter("courses[0][forcetheme]", forcetheme);
		// Like create_courses, this sends one format option pair only.
		actionAdd.addParameter("courses[0][courseformatoptions][0][name]", courseformatoptionName);
		actionAdd.addParameter("courses[0][courseformatoptions][0][value]", courseformatoptionValue);
		return actionAdd.post();
}
	/**
	 * Asks for grading definitions of one module id at cmids[0]. areaname and activeonly are
	 * top-level keys.
	 */
	@Override
	public String core_grade_get_definitions(String cmids, String areaname,
			String activeonly) {
		MoodleAction actionAdd = client.createAction("core_grade_get_definitions");
		actionAdd.addParameter("cmids[0]", cmids);
		actionAdd.addParameter("areaname", areaname);
		actionAdd.addParameter("activeonly", activeonly);
		return actionAdd.post();
}
}
