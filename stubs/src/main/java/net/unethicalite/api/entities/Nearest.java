// Stand-in for the game client (host): picks, of the things that match, the one nearest the local player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

final class Nearest
{
	private Nearest()
	{
	}

	static <T extends Locatable> T of(List<T> things, Predicate<? super T> filter)
	{
		WorldPoint me = Static.getClient().getLocalPlayer().getWorldLocation();
		return things.stream()
			.filter(filter)
			.min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo(me)))
			.orElse(null);
	}
}
