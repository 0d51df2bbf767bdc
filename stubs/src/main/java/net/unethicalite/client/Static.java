// Stand-in for the game client (host): hands the running client to code that has no injector.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static
{
	private static Client client;

	private Static()
	{
	}

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client running)
	{
		client = running;
	}
}
