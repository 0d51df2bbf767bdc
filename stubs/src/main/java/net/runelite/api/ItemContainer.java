// Stand-in for the game client (host): the slots of the inventory, the gear or the bank; one item a slot.
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;

public class ItemContainer
{
	private final Item[] items;

	public ItemContainer(int size)
	{
		items = new Item[size];
	}

	public Item getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, Item item)
	{
		items[slot] = item;
	}

	public Item[] getItems()
	{
		return items;
	}

	public int count(int id)
	{
		return (int) Arrays.stream(items).filter(Objects::nonNull).filter(i -> i.getId() == id).count();
	}

	public boolean contains(int id)
	{
		return count(id) > 0;
	}

	/** Puts the item in the first free slot; false when none is free. */
	public boolean add(Item item)
	{
		for (int slot = 0; slot < items.length; slot++)
		{
			if (items[slot] == null)
			{
				items[slot] = item;
				return true;
			}
		}
		return false;
	}

	/** Takes one item of that id out; null when there is none. */
	public Item take(int id)
	{
		for (int slot = 0; slot < items.length; slot++)
		{
			if (items[slot] != null && items[slot].getId() == id)
			{
				Item item = items[slot];
				items[slot] = null;
				return item;
			}
		}
		return null;
	}
}
