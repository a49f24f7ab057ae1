package bellaria.microflows;

import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import bellaria.proxies.Entity;

/**
 * Data source of the Entity's page: the first committed Entity, or a new committed one when there is none.
 */
public class DS_Entity_RetrieveOrCreate implements BiFunction<IContext, Map<String, Object>, Object>
{
	@Override
	public Object apply(IContext context, Map<String, Object> params)
	{
		try
		{
			List<Entity> entities = Entity.load(context, "");
			if (!entities.isEmpty())
				return entities.get(0).getMendixObject();
			// Committed at once so the next call finds it instead of creating a second one.
			Entity entity = new Entity(context);
			entity.commit();
			return entity.getMendixObject();
		}
		catch (CoreException e)
		{
			// Rethrown unchecked because apply cannot declare CoreException.
			throw new MendixRuntimeException(e);
		}
	}
}
