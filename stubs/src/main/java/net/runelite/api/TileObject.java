// Stand-in for the game client (host): an object on a tile (door, rock, bank booth).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends Interactable implements Locatable
{
	private final WorldPoint location;

	public TileObject(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, actions);
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
