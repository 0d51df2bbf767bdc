// Stand-in for the game client (host): an interface component on screen.
package net.runelite.api.widgets;

import net.runelite.api.Interactable;

public class Widget extends Interactable
{
	public boolean visible = true;

	public Widget(int id, String... actions)
	{
		super(id, null, actions);
	}

	public boolean isVisible()
	{
		return visible;
	}
}
