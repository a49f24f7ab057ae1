// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
package com.mendix.systemwideinterfaces;

/**
 * A failure of the runtime, unchecked.
 */
public class MendixRuntimeException extends RuntimeException
{
	public MendixRuntimeException(Throwable cause)
	{
		super(cause);
	}
}
