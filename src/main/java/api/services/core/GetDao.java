/*
 * Declares language-string lookups by component and language; the single-string forms take one
 * parameter name and value.
 */
package api.services.core;

public interface GetDao {

	public String core_get_component_strings(String component, String lang);

	public String core_get_string(String stringid, String component, String lang, String name, String value);

	public String core_get_strings(String stringid, String component, String lang, String paramName, String paramValue);
}
