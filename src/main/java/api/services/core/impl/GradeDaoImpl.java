/*
 * Sends the same two file calls as the listing and upload class. core_files_get_files uses seven
 * flat keys ending in modified. core_files_upload puts filecontent in that last place. Both build
 * a new action and return the String from post() unparsed.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.GradeDao;

public class GradeDaoImpl extends DefaultService implements GradeDao {

	public String core_files_get_files(String contextid, String component,
			String filearea, String itemid, String filepath, String filename,
			String modified) {
		MoodleAction actionAdd = client.createAction("core_files_get_files");
		
		actionAdd.addParameter("contextid", contextid);
		actionAdd.addParameter("component", component);
		actionAdd.addParameter("filearea", filearea);
		actionAdd.addParameter("itemid", itemid);
		actionAdd.addParameter("filepath", filepath);
		actionAdd.addParameter("filename", filename);
		actionAdd.addParameter("modified", modified);

		return actionAdd.post();
	}
	public String core_files_upload(String contextid, String component,
			String filearea, String itemid, String filepath, String filename,
			String filecontent) {
		MoodleAction actionAdd = client.createAction("core_files_upload");
		
		actionAdd.addParameter("contextid", contextid);
		actionAdd.addParameter("component", component);
		actionAdd.addParameter("filearea", filearea);
		actionAdd.addParameter("itemid", itemid);
		actionAdd.addParameter("filepath", filepath);
		actionAdd.addParameter("filename", filename);
		// The content string is sent unchanged, with no encoding done here.
		actionAdd.addParameter("filecontent", filecontent);
		return actionAdd.post();
}

}
