/*
 * Declares listing and upload of files, both locating a file by context, component, area, item id,
 * path and name.
 */
package api.services.core;

public interface FilesDao {

	public String core_files_get_files(String contextid, String component, String filearea, String itemid, String filepath, String filename, String modified);

	public String core_files_upload(String contextid, String component, String filearea, String itemid, String filepath, String filename, String filecontent);
}
