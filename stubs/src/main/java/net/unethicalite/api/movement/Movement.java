// Stand-in for the game client (host): walking and running; a walk is logged, the server moves the player.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	public static void walkTo(WorldPoint point)
	{
		Static.getClient().act("walk to " + point);
	}

	public static void walkTo(WorldArea area)
	{
		walkTo(area.getCenter());
	}

	public static void setDestination(WorldPoint point)
	{
		Static.getClient().act("destination " + point);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().staminaBoosted;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.act("toggle run");
	}
}
