/*
 * Checks the two microflows: retrieve-or-create commits at most one new Entity and returns the
 * same one each time. On change sets TestEnum from the compared values.
 */
package bellaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.math.BigDecimal;

import org.junit.Test;

import bellaria.proxies.Entity;
import bellaria.proxies.TestEnum;
import bellaria.proxies.microflows.Microflows;

public class MicroflowsTest
{
	private final IContext context = Core.createSystemContext();

	@Test
	public void retrieveOrCreateCommitsOnlyOne() throws CoreException
	{
		// Other tests may already have committed Entities. With none before, one is created (count
		// 1); otherwise the count stays the same.
		int before = Entity.load(context, "").size();
		Entity first = Microflows.dS_Entity_RetrieveOrCreate(context);
		assertEquals(first, Microflows.dS_Entity_RetrieveOrCreate(context));
		// Store order follows insertion, so the first loaded Entity is the one the data source
		// returns.
		assertEquals(first, Entity.load(context, "").get(0));
		assertEquals(Math.max(before, 1), Entity.load(context, "").size());
	}

	@Test
	public void onChangeComparesIntToDec()
	{
		// The entity is never committed; on change works on the uncommitted object.
		Entity entity = new Entity(context);
		assertEquals(TestEnum.Above, onChange(entity, 3, "2.5"));
		assertEquals(TestEnum.Below, onChange(entity, 1, "2.5"));
		// 2 against 2.00 must be Equal despite the different scale.
		assertEquals(TestEnum.Equal, onChange(entity, 2, "2.00"));
		// A null IntToAdd must clear the Below left by the previous call.
		assertNull(onChange(entity, null, "2.5"));
	}

	private TestEnum onChange(Entity entity, Integer intToAdd, String decToAdd)
	{
		entity.setIntToAdd(intToAdd);
		entity.setDecToAdd(new BigDecimal(decToAdd));
		Microflows.oCH_Entity(context, entity);
		return entity.getTestEnum();
	}
}
