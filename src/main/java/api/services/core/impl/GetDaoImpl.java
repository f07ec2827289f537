/*
 * Wraps language-string lookups for a whole component, a single string, or a list holding one
 * string request. Each method builds a new action from its arguments and returns the String from
 * post() without parsing it.
 */
package api.services.core.impl;

import api.DefaultService;
import api.MoodleAction;
import api.services.core.GetDao;

public class GetDaoImpl extends DefaultService implements GetDao {

	@Override
	public String core_get_component_strings(String component, String lang) {
		MoodleAction actionAdd = client.createAction("core_get_component_strings");
		actionAdd.addParameter("component", component);
		actionAdd.addParameter("lang", lang);
		return actionAdd.post();
}
	/**
	 * Top-level keys identify the string. Its single substitution pair goes at stringparams[0],
	 * with the name sent through addOptionalParameter and the value through addParameter.
	 */
	public String core_get_string(String stringid, String component,
			String lang, String name, String value) {
		MoodleAction actionAdd = client.createAction("core_get_string");
		actionAdd.addParameter("stringid", stringid);
		actionAdd.addParameter("component", component);
		actionAdd.addParameter("lang", lang);
		actionAdd.addOptionalParameter("stringparams[0][name]", name);
		actionAdd.addParameter("stringparams[0][value]", value);
		return actionAdd.post();
}
	/**
	 * The five values make up the one entry strings[0], its parameter pair at
	 * strings[0][stringparams][0], so a call asks for one string only.
	 */
	public String core_get_strings(String stringid, String component,
			String lang, String paramName, String paramValue) {
		MoodleAction actionAdd = client.createAction("core_get_strings");
		actionAdd.addParameter("strings[0][stringid]", stringid);
		actionAdd.addParameter("strings[0][component]", component);
		actionAdd.addParameter("strings[0][lang]", lang);
		actionAdd.addParameter("strings[0][stringparams][0][name]", paramName);
		actionAdd.addParameter("strings[0][stringparams][0][value]", paramValue);
		return actionAdd.post();
}
}
