// Stand-in for the game client (host): a player or NPC of the world.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor extends Interactable implements Locatable
{
	public WorldPoint location;
	public Actor interacting;
	public int animation = -1;
	public boolean moving;
	/** The health bar: -1 for both while none shows. */
	public int healthRatio = -1;
	public int healthScale = -1;
	public int size = 1;

	protected Actor(int id, String name, WorldPoint location, String... actions)
	{
		super(id, name, actions);
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	/**
	 * Always gives the centre of the actor's tile, worked out from its world tile, unlike
	 * RuneLite, whose actor position slides between tiles while walking.
	 */
	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, location.dx(size - 1).dy(size - 1));
	}

	public Actor getInteracting()
	{
		return interacting;
	}

	public int getAnimation()
	{
		return animation;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public int getHealthScale()
	{
		return healthScale;
	}
}
