// Stand-in for the game client (host): an item in an inventory, the gear or the bank.
package net.runelite.api;

public class Item extends Interactable
{
	public Item(int id, String name, String... actions)
	{
		super(id, name, actions);
	}
}
