// Stand-in for the game client (host): a projectile in flight.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile implements Locatable
{
	private final int id;
	private final WorldPoint location;
	private final int remainingCycles;

	public Projectile(int id, WorldPoint location, int remainingCycles)
	{
		this.id = id;
		this.location = location;
		this.remainingCycles = remainingCycles;
	}

	public int getId()
	{
		return id;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	/**
	 * Fixed when made, unlike RuneLite, where it counts down in flight.
	 */
	public int getRemainingCycles()
	{
		return remainingCycles;
	}
}
