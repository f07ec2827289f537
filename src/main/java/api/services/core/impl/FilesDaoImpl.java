/*
 * Wraps the file listing and upload functions. Both send seven flat, unindexed keys and return the
 * String from post(). Six keys are shared, so the two methods differ only in the function name and
 * the last key: modified for listing, filecontent for upload.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.FilesDao;

public class FilesDaoImpl extends DefaultService implements FilesDao {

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
		// filecontent is passed exactly as given. Any encoding the service needs is done by the
		// caller, since this method applies none.
		actionAdd.addParameter("filecontent", filecontent);
		return actionAdd.post();
}

}
