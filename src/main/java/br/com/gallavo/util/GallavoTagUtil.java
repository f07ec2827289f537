/*
 * Builds JavaBean accessor names from property names, and joins property values into a composite
 * identifier string.
 */
package br.com.gallavo.util;

public class GallavoTagUtil {
	
	public final static String getGetter(String name) {
		StringBuffer getter = new StringBuffer();
		// Only the first letter is uppercased, so "name" gives "getName"; an empty name makes
		// substring throw.
		getter.append("get").append(name.substring(0, 1).toUpperCase()).append(name.substring(1, name.length()));
		return getter.toString();
	}
	
	public final static String getSetter(String name) {
		StringBuffer setter = new StringBuffer();
		setter.append("set").append(name.substring(0, 1).toUpperCase()).append(name.substring(1, name.length()));
		return setter.toString();
	}
	
	/**
	 * Resolves each comma-separated path with GallavoReflectionUtil.get and joins the values with
	 * ";", writing nothing for a null or failing value. For "id,code" with id 7 and code null, the
	 * buffer becomes "7;;" and dropping the last separator gives "7;".
	 */
	public final static String makeId(Object object, String dataIndex) {
		String tmpDataIndex = dataIndex;
		String[] vIndex = tmpDataIndex.split(",");
		StringBuffer cIndex = new StringBuffer();
		for (String index : vIndex) {
			try {
				Object r = GallavoReflectionUtil.get(object, index, null);
				if (r != null) {						
					cIndex.append(r);					
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			cIndex.append(";");
		}
		if (cIndex.length() > 0) {
			cIndex.deleteCharAt(cIndex.length()-1);
		}
		return cIndex.toString();
	}
}
