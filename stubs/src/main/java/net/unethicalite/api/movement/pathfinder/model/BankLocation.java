// Stand-in for the game client (host): the banks the stand-in world knows.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Holds two banks, unlike unethicalite's long list, so Bank.open and getNearest see only these.
 */
public enum BankLocation
{
	CASTLE_WARS(new WorldArea(new WorldPoint(2435, 3081, 0), new WorldPoint(2446, 3098, 0))),
	FEROX_ENCLAVE(new WorldArea(new WorldPoint(3127, 3627, 0), new WorldPoint(3135, 3634, 0)));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}

	public WorldPoint getLocation()
	{
		return area.getCenter();
	}

	public int regionId()
	{
		return getLocation().getRegionID();
	}

	public static BankLocation getNearest()
	{
		WorldPoint me = Static.getClient().getLocalPlayer().getWorldLocation();
		return Arrays.stream(values()).min(Comparator.comparingInt(b -> b.getLocation().distanceTo(me))).orElse(null);
	}
}
