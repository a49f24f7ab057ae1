/*
 * Checks the Entity's commit, load by identifier and by query, and delete against the runtime's
 * store. It also checks that initialize refuses null or an object of another type, and that an
 * unreadable query fails.
 */
package bellaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import bellaria.proxies.Entity;
import bellaria.proxies.TestEnum;

public class EntityTest
{
	/**
	 * The store is static, so objects from other tests stay visible; assertions below check
	 * membership, not counts.
	 */
	private final IContext context = Core.createSystemContext();

	@Test
	public void commitLoadAndDelete() throws CoreException
	{
		Entity entity = new Entity(context);
		entity.setTestEnum(TestEnum.Below);
		entity.setIntToAdd(7001);
		entity.setDecToAdd(new BigDecimal("2.5"));
		entity.commit();
		Entity other = new Entity(context);
		// 7000 sits exactly on the query's bound, so the strict ">" must exclude it.
		other.setIntToAdd(7000);
		other.commit(context);

		Entity loaded = Entity.load(context, entity.getMendixObject().getId());
		assertEquals(entity, loaded);
		assertEquals(TestEnum.Below, loaded.getTestEnum());
		// BigDecimal equality counts scale, so this also checks that the scale of "2.5" survives
		// the commit.
		assertEquals(new BigDecimal("2.5"), loaded.getDecToAdd());
		assertEquals(entity, Entity.initialize(context, entity.getMendixObject().getId()));

		List<Entity> above = Entity.load(context, "[IntToAdd > 7000]");
		assertTrue(above.contains(entity));
		assertFalse(above.contains(other));
		assertTrue(Entity.load(context, "[TestEnum = 'Below']").contains(entity));
		assertTrue(Entity.load(context, "").containsAll(List.of(entity, other)));

		entity.delete();
		other.delete(context);
		assertFalse(Entity.load(context, "").contains(entity));
		// After delete, retrieving the identifier finds nothing, and load is expected to refuse it
		// with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Entity.load(context, other.getMendixObject().getId()));
	}

	@Test
	public void initializeRefusesNullAndOtherTypes()
	{
		assertThrows(IllegalArgumentException.class, () -> Entity.initialize(context, (IMendixObject) null));
		assertThrows(IllegalArgumentException.class, () -> Entity.initialize(context, Core.instantiate(context, "BellaRia.Other")));
	}

	@Test
	public void unreadableQueryFails()
	{
		// "like" is not among the operators the runtime reads (=, !=, <, <=, >, >=), so the query
		// fails with CoreException.
		assertThrows(CoreException.class, () -> Entity.load(context, "[IntToAdd like 5]"));
	}
}
