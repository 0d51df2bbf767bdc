// Stand-in for the game client (host): a thing in the game that carries an id, a name and the actions a player can
// choose on it; choosing one is logged by id, never by name.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.unethicalite.client.Static;

public abstract class Interactable
{
	private final int id;
	private final String name;
	private final List<String> actions;

	protected Interactable(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String action)
	{
		Static.getClient().act("interact " + getClass().getSimpleName() + " " + id + ": " + action);
	}
}
