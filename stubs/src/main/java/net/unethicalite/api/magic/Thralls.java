// Stand-in for the game client (host): casts a thrall; the next cast waits out the cooldown.
package net.unethicalite.api.magic;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public final class Thralls
{
	private static final int COOLDOWN_TICKS = 17;

	private Thralls()
	{
	}

	public static boolean canUse()
	{
		Client client = Static.getClient();
		return client.getTickCount() >= client.thrallReadyTick;
	}

	public static boolean useBestThrall()
	{
		Client client = Static.getClient();
		client.thrallReadyTick = client.getTickCount() + COOLDOWN_TICKS;
		client.act("cast thrall");
		return true;
	}
}
