// Stand-in for the game client (host): a player, the local one among them.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	public Player(String name, WorldPoint location)
	{
		super(-1, name, location);
	}
}
