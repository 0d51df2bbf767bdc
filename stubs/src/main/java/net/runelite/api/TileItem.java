// Stand-in for the game client (host): an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Interactable implements Locatable
{
	private final WorldPoint location;

	public TileItem(int id, String name, WorldPoint location)
	{
		super(id, name);
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
