package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity is used to store items in the BellaRia module.
 */
public class Entity
{
	private final IMendixObject entityMendixObject;

	private final IContext context;

	/**
	 * Internal name of this entity
	 */
	public static final String entityName = "BellaRia.Entity";

	/**
	 * Enum describing members of this entity
	 */
	public enum MemberNames
	{
		TestEnum("TestEnum"),
		IntToAdd("IntToAdd"),
		DecToAdd("DecToAdd");

		private String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return metaName;
		}
	}

	public Entity(IContext context)
	{
		// Creates a new, uncommitted BellaRia.Entity object in the given context.
		this(context, Core.instantiate(context, entityName));
	}

	protected Entity(IContext context, IMendixObject entityMendixObject)
	{
		if (entityMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of a specialization of BellaRia.Entity are accepted too, not just the exact
		// type.
		if (!Core.isSubClassOf(Entity.entityName, entityMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a BellaRia.Entity");

		this.entityMendixObject = entityMendixObject;
		this.context = context;
	}

	/**
	 * @deprecated Use 'Entity.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Entity initialize(IContext context, IMendixIdentifier mendixIdentifier) throws com.mendix.core.CoreException
	{
		return Entity.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for
	 * consequent calls by default.
	 */
	public static Entity initialize(IContext context, IMendixObject mendixObject)
	{
		return new Entity(context, mendixObject);
	}

	public static Entity load(IContext context, IMendixIdentifier mendixIdentifier) throws com.mendix.core.CoreException
	{
		// If no object is found and the result is null, the constructor rejects it with
		// IllegalArgumentException.
		IMendixObject result = Core.retrieveId(context, mendixIdentifier);
		return Entity.initialize(context, result);
	}
	
	public static List<Entity> load(IContext context, String xpathConstraint) throws com.mendix.core.CoreException
	{
		List<Entity> result = new ArrayList<Entity>();
		// The constraint is appended right after "//BellaRia.Entity", so it must be empty or start
		// with a bracketed XPath condition. An empty string returns every object of this entity.
		for (IMendixObject obj : Core.retrieveXPathQuery(context, "//" + Entity.entityName + xpathConstraint))
			result.add(Entity.initialize(context, obj));
		return result;
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws com.mendix.core.CoreException
	{
		// Uses the context captured at construction, which may be null.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws com.mendix.core.CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}
	
	/**
	 * Delete the object with the specified context.
	 */
	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of TestEnum
	 */
	public final TestEnum getTestEnum()
	{
		return getTestEnum(getContext());
	}

	/**
	 * @param context
	 * @return value of TestEnum
	 */
	public final TestEnum getTestEnum(IContext context)
	{
		Object obj = getMendixObject().getValue(context, MemberNames.TestEnum.toString());
		// The stored value must be the exact name of a TestEnum constant, as written by
		// setTestEnum. Any other string makes valueOf throw IllegalArgumentException.
		return obj == null ? null : TestEnum.valueOf((String)obj);
	}

	/**
	 * Set value of TestEnum
	 * @param testenum
	 */
	public final void setTestEnum(TestEnum testenum)
	{
		setTestEnum(getContext(), testenum);
	}

	/**
	 * Set value of TestEnum
	 * @param context
	 * @param testenum
	 */
	public final void setTestEnum(IContext context, TestEnum testenum)
	{
		// The enum's name is stored, which keeps getTestEnum's valueOf round trip working. Null
		// clears the attribute.
		if (testenum != null)
			getMendixObject().setValue(context, MemberNames.TestEnum.toString(), testenum.toString());
		else
			getMendixObject().setValue(context, MemberNames.TestEnum.toString(), null);
	}

	/**
	 * @return value of IntToAdd
	 */
	public final Integer getIntToAdd()
	{
		return getIntToAdd(getContext());
	}

	/**
	 * @param context
	 * @return value of IntToAdd
	 */
	public final Integer getIntToAdd(IContext context)
	{
		return (Integer) getMendixObject().getValue(context, MemberNames.IntToAdd.toString());
	}

	/**
	 * Set value of IntToAdd
	 * @param inttoadd
	 */
	public final void setIntToAdd(Integer inttoadd)
	{
		setIntToAdd(getContext(), inttoadd);
	}

	/**
	 * Set value of IntToAdd
	 * @param context
	 * @param inttoadd
	 */
	public final void setIntToAdd(IContext context, Integer inttoadd)
	{
		getMendixObject().setValue(context, MemberNames.IntToAdd.toString(), inttoadd);
	}

	/**
	 * @return value of DecToAdd
	 */
	public final BigDecimal getDecToAdd()
	{
		return getDecToAdd(getContext());
	}

	/**
	 * @param context
	 * @return value of DecToAdd
	 */
	public final BigDecimal getDecToAdd(IContext context)
	{
		return (BigDecimal) getMendixObject().getValue(context, MemberNames.DecToAdd.toString());
	}

	/**
	 * Set value of DecToAdd
	 * @param dectoadd
	 */
	public final void setDecToAdd(BigDecimal dectoadd)
	{
		setDecToAdd(getContext(), dectoadd);
	}

	/**
	 * Set value of DecToAdd
	 * @param context
	 * @param dectoadd
	 */
	public final void setDecToAdd(IContext context, BigDecimal dectoadd)
	{
		getMendixObject().setValue(context, MemberNames.DecToAdd.toString(), dectoadd);
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return entityMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// Classes must match exactly, so a subclass proxy never equals a plain Entity wrapping the
		// same object.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Entity that = (Entity) obj;
			// Equality and hashCode both delegate to the wrapped object, so the two stay
			// consistent.
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return Entity.entityName;
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// An object whose id is 12345 yields "ID_12345".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
