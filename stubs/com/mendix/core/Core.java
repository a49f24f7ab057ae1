// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
// Objects live in memory; microflows are the classes module.microflows.Name.
package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The runtime's calls: objects, their store and the microflows.
 */
public final class Core
{
	/**
	 * Only //Module.Entity with at most one [Member op value] is read; other XPath, which Mendix
	 * accepts, throws CoreException here.
	 */
	private static final Pattern XPATH = Pattern.compile("//(\\w+\\.\\w+)(?:\\[\\s*(\\w+)\\s*(=|!=|<=|>=|<|>)\\s*(?:'([^']*)'|(-?\\d+(?:\\.\\d+)?))\\s*\\])?");

	private static final Map<Long, IMendixObject> committed = new LinkedHashMap<>();

	private static long lastId = 0;

	private Core()
	{
	}

	/**
	 * @return the context that the runtime hands to the module's code
	 */
	public static IContext createSystemContext()
	{
		return new IContext()
		{
		};
	}

	/**
	 * @return a new object of the given type, with a new identifier and no values
	 */
	public static IMendixObject instantiate(IContext context, String objectType)
	{
		// Any type name is accepted, unlike Mendix, which refuses unknown entities.
		long id = ++lastId;
		return new MendixObject(objectType, () -> id);
	}

	/**
	 * @return whether objectType is superClass or inherits from it; no entity here inherits
	 */
	public static boolean isSubClassOf(String superClass, String objectType)
	{
		// Only equal names count, unlike Mendix, where a specialization also counts.
		return superClass.equals(objectType);
	}

	/**
	 * @return the committed object with the given identifier, or null
	 */
	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id) throws CoreException
	{
		return committed.get(id.toLong());
	}

	/**
	 * @return the committed objects of //Module.Entity that match at most one [Member op value]
	 */
	public static List<IMendixObject> retrieveXPathQuery(IContext context, String xpathQuery) throws CoreException
	{
		Matcher query = XPATH.matcher(xpathQuery);
		if (!query.matches())
			throw new CoreException("Cannot read the XPath query " + xpathQuery);
		List<IMendixObject> result = new ArrayList<>();
		for (IMendixObject obj : committed.values())
			if (obj.getType().equals(query.group(1)) && (query.group(2) == null || matches(obj.getValue(context, query.group(2)), query)))
				result.add(obj);
		return result;
	}

	private static boolean matches(Object value, Matcher query)
	{
		if (value == null)
			return false;
		int order = query.group(4) != null ? value.toString().compareTo(query.group(4)) : new BigDecimal(value.toString()).compareTo(new BigDecimal(query.group(5)));
		return switch (query.group(3))
		{
			case "=" -> order == 0;
			case "!=" -> order != 0;
			case "<" -> order < 0;
			case "<=" -> order <= 0;
			case ">" -> order > 0;
			default -> order >= 0;
		};
	}

	/**
	 * Keep the object in the store.
	 */
	public static void commit(IContext context, IMendixObject object) throws CoreException
	{
		committed.put(object.getId().toLong(), object);
	}

	/**
	 * Drop the object from the store.
	 */
	public static void delete(IContext context, IMendixObject object)
	{
		committed.remove(object.getId().toLong());
	}

	/**
	 * Run the microflow Module.Name: the class module.microflows.Name, a BiFunction of the context and the parameters.
	 */
	@SuppressWarnings("unchecked")
	public static Object execute(IContext context, String microflowName, Map<String, Object> params) throws CoreException
	{
		int dot = microflowName.indexOf('.');
		String className = microflowName.substring(0, dot + 1).toLowerCase() + "microflows." + microflowName.substring(dot + 1);
		BiFunction<IContext, Map<String, Object>, Object> microflow;
		try
		{
			microflow = (BiFunction<IContext, Map<String, Object>, Object>) Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new CoreException(e);
		}
		return microflow.apply(context, params);
	}

	private static final class MendixObject implements IMendixObject
	{
		private final String type;

		private final IMendixIdentifier id;

		private final Map<String, Object> values = new HashMap<>();

		MendixObject(String type, IMendixIdentifier id)
		{
			this.type = type;
			this.id = id;
		}

		@Override
		public String getType()
		{
			return type;
		}

		@Override
		public IMendixIdentifier getId()
		{
			return id;
		}

		@Override
		public Object getValue(IContext context, String memberName)
		{
			return values.get(memberName);
		}

		@Override
		public void setValue(IContext context, String memberName, Object value)
		{
			values.put(memberName, value);
		}
	}
}
