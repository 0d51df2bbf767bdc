// Stand-in for the game client (host): the client's log.
package gg.normetro.client.util;

public final class Log
{
	private Log()
	{
	}

	public static void info(String message)
	{
		System.out.println("[info] " + message);
	}

	public static void warn(String message)
	{
		System.out.println("[warn] " + message);
	}

	public static void error(String message)
	{
		System.out.println("[error] " + message);
	}
}
