/*
 * Holds one constant string, returned by the static packageName method.
 */
package app.script;

public final class IConfig
{

	public static final String packageName()
	{
		return "qu.jkhz";
	}
}
