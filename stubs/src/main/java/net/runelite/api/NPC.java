// Stand-in for the game client (host): a non-player character.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor
{
	public NPC(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, location, actions);
	}

	public int getWorldX()
	{
		return location.getWorldX();
	}

	public int getWorldY()
	{
		return location.getWorldY();
	}
}
