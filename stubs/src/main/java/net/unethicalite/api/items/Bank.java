// Stand-in for the game client (host): the bank, which opens anywhere in a bank's map region.
package net.unethicalite.api.items;

import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public final class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	private Bank()
	{
	}

	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	public static boolean open()
	{
		Client client = Static.getClient();
		int region = client.getLocalPlayer().getWorldLocation().getRegionID();
		if (Arrays.stream(BankLocation.values()).noneMatch(bank -> bank.regionId() == region))
		{
			return false;
		}
		client.bankOpen = true;
		client.act("open bank");
		return true;
	}

	public static void close()
	{
		Client client = Static.getClient();
		if (client.bankOpen)
		{
			client.bankOpen = false;
			client.act("close bank");
		}
	}

	/** Moves up to that many of the item from the bank into free inventory slots. */
	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		Client client = Static.getClient();
		if (!client.bankOpen)
		{
			return;
		}
		client.act("withdraw " + amount + " x " + id);
		for (int i = 0; i < amount; i++)
		{
			Item item = client.getItemContainer(InventoryID.BANK).take(id);
			if (item == null)
			{
				return;
			}
			if (!client.getItemContainer(InventoryID.INVENTORY).add(item))
			{
				client.getItemContainer(InventoryID.BANK).add(item);
				return;
			}
		}
	}
}
