/*
 * Wraps calls to two named runtime microflows through Core.execute, turning a checked
 * CoreException into an unchecked MendixRuntimeException.
 */
package bellaria.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.Map;

import bellaria.proxies.Entity;

public class Microflows
{
	/**
	 * @param context
	 * @return bellaria.proxies.Entity
	 */
	public static bellaria.proxies.Entity dS_Entity_RetrieveOrCreate(IContext context) {
		try {
			// Runs with an empty parameter map; a null result stays null instead of reaching the
			// proxy constructor, which rejects null objects.
			IMendixObject result = (IMendixObject)Core.execute(context, "BellaRia.DS_Entity_RetrieveOrCreate", new HashMap<String, Object>());
			return result == null ? null : bellaria.proxies.Entity.initialize(context, result);
		}
		catch (CoreException e) { throw new MendixRuntimeException(e); }
	}

	/**
	 * @param context
	 * @param entity
	 */
	public static void oCH_Entity(IContext context, bellaria.proxies.Entity entity) {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			// The key Entity names the microflow parameter; a null proxy is passed on as a null
			// object.
			params.put("Entity", entity == null ? null : entity.getMendixObject());
			Core.execute(context, "BellaRia.OCH_Entity", params);
		}
		catch (CoreException e) { throw new MendixRuntimeException(e); }
	}
}
