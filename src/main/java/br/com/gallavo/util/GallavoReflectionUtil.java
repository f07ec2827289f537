/*
 * Resolves dotted property paths such as "customer.address.city" on beans and maps by calling the
 * matching getX methods, and sets the last property of such a path through its setX method. get
 * walks the path one segment at a time and recurses for every segment after the first. The typed
 * readers getString, getInteger, getFloat and getDouble build on get: the three-argument forms let
 * reflection errors escape, while the two-argument forms return null on any failure. getGetters,
 * getSetters and getSettersOfObject list property names derived from method names, and
 * GallavoTagUtil supplies the accessor names.
 */
package br.com.gallavo.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GallavoReflectionUtil {

	/**
	 * Resolves a dotted path. The first segment is a map key when the object is a Map and a getter
	 * call otherwise; each later segment is resolved by a recursive call on the value reached so
	 * far. For example, "customer.name" on an order calls getCustomer() and then getName() on its
	 * result. Errors in the first segment reach the caller. Errors in later segments are replaced
	 * by the exception text, with line breaks turned into "<BR/> ", so the result can be a String
	 * even where a number was expected.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final Object get(Object object, String field, Object[] arguments) throws SecurityException,
	NoSuchMethodException,
	IllegalArgumentException,
	IllegalAccessException,
	InvocationTargetException {
		String[] dataPath = field.split("\\.");
		// Marks that the first segment has been taken from the original object; from then on only
		// tmpObject is used.
		boolean getData = false;
		Object tmpObject = object;
		for (String now : dataPath) {
			if (!getData) {
				if (object instanceof Map) {
					tmpObject = ((Map)object).get(now);
				} else {
					String getter = GallavoTagUtil.getGetter(now);

					Class clazz = object.getClass();
					// getMethod finds only public methods with no parameters, including inherited
					// ones.
					Method method = clazz.getMethod(getter);
					tmpObject = method.invoke(object);
				}
				getData = true;
			} else {
				// A null value before the next segment becomes an empty string instead of
				// throwing, and any further segment is then looked up on that String.
				if (tmpObject == null) {
					tmpObject = "";
				} else {
					try {
						// Each recursive call receives a single segment, so it always takes the
						// first-segment branch.
						tmpObject = get(tmpObject, now, null);
					} catch (Exception ex) {
						tmpObject = GallavoReader.convertExceptionToString(ex).replaceAll("\n", "<BR/> ");
					}
				}
			}		
		}
		return tmpObject;
	}

	/**
	 * Follows the getters of every segment but the last, then calls the setter named by the last
	 * segment, using the given parameter types and arguments. Each segment's exceptions are caught
	 * in the loop, so a missing setter or a failing call never reaches the caller.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final void set(Object object, String field, Class[] parametersTypes, Object[] arguments) throws SecurityException,
	NoSuchMethodException,
	IllegalArgumentException,
	IllegalAccessException,
	InvocationTargetException {
		String[] dataPath = field.split("\\.");
		Object tmpObject = object;
		for (int i = 0; i < dataPath.length; i++) {
			String now = dataPath[i];
			try {
				// The final segment names the setter, so a one-segment path sets the property
				// directly on the given object.
				if (i == dataPath.length - 1) {
					String setter = GallavoTagUtil.getSetter(now);

					Class clazz = tmpObject.getClass();
					// The setter must match parametersTypes exactly, so a setter declared with int
					// is not found with Integer.class.
					Method method = clazz.getMethod(setter, parametersTypes);
					method.invoke(tmpObject, arguments);
				} else {
					// As in get, a null intermediate becomes an empty string and a failed lookup
					// becomes the exception text, so the setter lookup then runs against a String.
					if (tmpObject == null) {
						tmpObject = "";
					} else {
						try {
							tmpObject = get(tmpObject, now, null);
						} catch (Exception ex) {
							tmpObject = GallavoReader.convertExceptionToString(ex).replaceAll("\n", "<BR/> ");
						}
					}
				}
			} catch (Exception ex) {		
			}
		}
	}	

	/**
	 * Turns the resolved value into text for the boxed numbers, Boolean, BigDecimal and Timestamp;
	 * any other value gives its toString. A null value returns null.
	 */
	public static final String getString(Object object, String field, Object[] arguments) throws 
	SecurityException, 
	IllegalArgumentException, 
	NoSuchMethodException, 
	IllegalAccessException, 
	InvocationTargetException {
		// Unlike the two-argument overload, exceptions from get propagate here.
		Object no = get(object, field, arguments);
		if (no instanceof Integer) {
			return String.valueOf((Integer)no);
		} else if (no instanceof Byte) {
			return String.valueOf((Byte)no);
		} else if (no instanceof Short) {
			return String.valueOf((Short)no);
		} else if (no instanceof Float) {
			return String.valueOf((Float)no);
		} else if (no instanceof Double) {
			return String.valueOf((Double)no);
		} else if (no instanceof Boolean) {
			return String.valueOf((Boolean)no);
		} else if (no instanceof BigDecimal) {
			return String.valueOf((BigDecimal)no);
		} else if (no instanceof Timestamp) {
			Timestamp timestamp = (Timestamp)no;
			return timestamp.toString();
		} else {
			return no == null ? null : no.toString();
		}
	}

	public static final Integer getInteger(Object object, String field, Object[] arguments) throws 
	SecurityException, 
	IllegalArgumentException, 
	NoSuchMethodException, 
	IllegalAccessException, 
	InvocationTargetException {
		// A value of any other type, including the error text get can return, throws
		// ClassCastException instead of being converted.
		return (Integer)get(object, field, arguments);
	}

	public static final Float getFloat(Object object, String field, Object[] arguments) throws 
	SecurityException, 
	IllegalArgumentException, 
	NoSuchMethodException, 
	IllegalAccessException, 
	InvocationTargetException {
		return (Float)get(object, field, arguments);
	}

	public static final Double getDouble(Object object, String field, Object[] arguments) throws 
	SecurityException, 
	IllegalArgumentException, 
	NoSuchMethodException, 
	IllegalAccessException, 
	InvocationTargetException {
		return (Double)get(object, field, arguments);
	}

	/**
	 * Any other value gives its toString. Every failure returns null.
	 */
	public static final String getString(Object object, String field) {
		Object no = null;
		try {
			no = get(object, field, (Object[])null);
			if (no instanceof Integer) {
				return String.valueOf((Integer)no);
			} else if (no instanceof Byte) {
				return String.valueOf((Byte)no);
			} else if (no instanceof Short) {
				return String.valueOf((Short)no);
			} else if (no instanceof Float) {
				return String.valueOf((Float)no);
			} else if (no instanceof Double) {
				return String.valueOf((Double)no);
			} else {
				return no == null ? null : no.toString();
			}
		} catch (Exception ex) {
			return null;
		}
	}

	public static final Integer getInteger(Object object, String field) {
		try {
			// A value that is not exactly an Integer, such as a Long, raises ClassCastException
			// and so returns null.
			return (Integer)get(object, field, (Object[])null);
		} catch (Exception ex) {
			return null;
		}
	}

	public static final Float getFloat(Object object, String field) {
		try {
			return (Float)get(object, field, (Object[])null);
		} catch (Exception ex) {
			return null;
		}
	}

	public static final Double getDouble(Object object, String field) {
		try {
			return (Double)get(object, field, (Object[])null);
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Lists public methods, inherited ones included, whose names start with "get". The prefix is
	 * dropped and the next letter lowered, so getName gives "name" and Object.getClass gives
	 * "class"; a method named just "get" is skipped. Parameters are not checked, and the order
	 * follows getMethods, which is unspecified.
	 */
	public static List<String> getGetters(Object data) {
		List<String> list = new ArrayList<String>();
		for (Method m : data.getClass().getMethods()) {
			if (m.getName().startsWith("get")) {	
				String me = m.getName().substring(3, m.getName().length());
				if (!me.isEmpty()) {
					String lower = (me.charAt(0)+"").toLowerCase();
					me = lower + me.substring(1, me.length());
					list.add(me);
				}
			}
		}
		return list;
	}
	
	/**
	 * Same derivation as getGetters, applied to public "set" methods including inherited ones;
	 * overloaded setters give duplicate names.
	 */
	public static List<String> getSetters(Object data) {
		List<String> list = new ArrayList<String>();
		for (Method m : data.getClass().getMethods()) {
			String name = m.getName();
			if (name.startsWith("set")) {
				String me = m.getName().substring(3, m.getName().length());
				if (!me.isEmpty()) {
					String lower = (me.charAt(0)+"").toLowerCase();
					me = lower + me.substring(1, me.length());
					list.add(me);					
				}
			}
		}		
		return list;
	}
	
	public static List<String> getSettersOfObject(Object data) {
		List<String> list = new ArrayList<String>();
		// getDeclaredMethods returns only this class's own methods, of any access level and none
		// inherited, which is what sets this apart from getSetters.
		for (Method m : data.getClass().getDeclaredMethods()) {
			String name = m.getName();
			if (name.startsWith("set")) {
				String me = m.getName().substring(3, m.getName().length());
				if (!me.isEmpty()) {
					String lower = (me.charAt(0)+"").toLowerCase();
					me = lower + me.substring(1, me.length());
					list.add(me);					
				}
			}
		}		
		return list;
	}
	
}
