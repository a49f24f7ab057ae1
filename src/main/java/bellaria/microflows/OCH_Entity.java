/*
 * Sets the Entity's TestEnum from comparing IntToAdd with DecToAdd, and clears it when either
 * value is missing. The result is written onto the passed object, and the microflow returns
 * nothing.
 */
package bellaria.microflows;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.function.BiFunction;

import bellaria.proxies.Entity;
import bellaria.proxies.TestEnum;

/**
 * On change of IntToAdd or DecToAdd: TestEnum tells how IntToAdd compares to DecToAdd, empty when either is empty.
 */
public class OCH_Entity implements BiFunction<IContext, Map<String, Object>, Object>
{
	@Override
	public Object apply(IContext context, Map<String, Object> params)
	{
		Entity entity = Entity.initialize(context, (IMendixObject) params.get("Entity"));
		Integer intToAdd = entity.getIntToAdd();
		BigDecimal decToAdd = entity.getDecToAdd();
		if (intToAdd == null || decToAdd == null)
		{
			// Clearing keeps an earlier outcome from staying after a value is emptied.
			entity.setTestEnum(null);
			return null;
		}
		// compareTo ignores scale, so 2 against 2.00 gives 0 (Equal), and 3 against 2.5 gives 1
		// (Above).
		int order = new BigDecimal(intToAdd).compareTo(decToAdd);
		entity.setTestEnum(order > 0 ? TestEnum.Above : order < 0 ? TestEnum.Below : TestEnum.Equal);
		return null;
	}
}
