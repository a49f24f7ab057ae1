// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
package com.mendix.systemwideinterfaces.core;

/**
 * An object of the runtime: an entity type, an identifier and the values of its members.
 */
public interface IMendixObject
{
	String getType();

	IMendixIdentifier getId();

	Object getValue(IContext context, String memberName);

	void setValue(IContext context, String memberName, Object value);
}
