// Stand-in for the Mendix runtime: not Mendix's code, only what the module calls.
package com.mendix.core;

/**
 * A failure of the runtime that the caller must handle.
 */
public class CoreException extends Exception
{
	public CoreException(String message)
	{
		super(message);
	}

	public CoreException(Throwable cause)
	{
		super(cause);
	}
}
