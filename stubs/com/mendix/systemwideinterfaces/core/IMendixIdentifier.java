// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
package com.mendix.systemwideinterfaces.core;

/**
 * The identifier of an object of the runtime.
 */
public interface IMendixIdentifier
{
	long toLong();
}
