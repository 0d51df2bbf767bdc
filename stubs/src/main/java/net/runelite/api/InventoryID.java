// Stand-in for the game client (host): the item containers of the client.
package net.runelite.api;

public enum InventoryID
{
	INVENTORY,
	EQUIPMENT,
	BANK
}
