// Stand-in for the game client (host): finds projectiles in flight.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public final class Projectiles
{
	private Projectiles()
	{
	}

	public static Projectile getNearest(int... ids)
	{
		return Nearest.of(Static.getClient().projectiles, p -> Arrays.stream(ids).anyMatch(id -> id == p.getId()));
	}
}
