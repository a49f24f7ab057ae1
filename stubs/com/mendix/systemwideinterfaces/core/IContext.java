// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
package com.mendix.systemwideinterfaces.core;

/**
 * The context in which the runtime runs the module's code.
 */
public interface IContext
{
}
