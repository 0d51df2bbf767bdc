package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class BankTripTest
{
	@Test
	void walksToTheConfiguredBank() throws Exception
	{
		Arena arena = new Arena().set("bankOnStart", true).set("bank", BankLocation.FEROX_ENCLAVE).start();
		arena.tick(1);
		assertEquals(List.of("walk to " + BankLocation.FEROX_ENCLAVE.getLocation()), arena.actions());
		assertEquals("Walking to the bank", arena.current());

		arena.player.location = BankLocation.FEROX_ENCLAVE.getLocation();
		arena.actions().clear();
		arena.tick(1);
		assertTrue(arena.actions().stream().noneMatch(a -> a.startsWith("walk")));
	}

	@Test
	void withdrawsTheLoadoutThenEndsTheTrip() throws Exception
	{
		BankLoadout loadout = new BankLoadout(new EquipmentSetup().with(3, 400));
		loadout.inventory.put(300, 2);
		Arena arena = new Arena().set("bankOnStart", true).set("bankLoadout", new Selection("main", loadout)).start();
		// Where WalkToBankTask stops: in the bank's region, outside its area
		arena.player.location = new WorldPoint(2470, 3120, 0);
		assertFalse(BankLocation.CASTLE_WARS.getArea().contains(arena.player));
		arena.give(InventoryID.BANK, new Item(400, "Sword"), new Item(300, "Food"), new Item(300, "Food"), new Item(300, "Food"));
		arena.tick(1);
		assertEquals(List.of("open bank", "withdraw 1 x 400", "withdraw 2 x 300"), arena.actions());
		assertEquals(2, arena.client.getItemContainer(InventoryID.INVENTORY).count(300));
		assertTrue(arena.plugin.isBanking());

		// Two ticks asleep, then the complete loadout ends the trip and sleeps three more
		arena.tick(3);
		assertFalse(arena.plugin.isBanking());
		assertEquals("close bank", arena.actions().get(3));
		arena.tick(3);
		assertEquals(4, arena.actions().size());
		arena.tick(1);
		assertEquals("walk to " + Arena.ENTRANCE, arena.actions().get(4));
	}

	@Test
	void pathsToTheBossAndClimbsIn() throws Exception
	{
		Arena arena = new Arena().start();
		arena.tick(1);
		assertEquals(List.of("walk to " + Arena.ENTRANCE), arena.actions());

		arena.player.location = Arena.ENTRANCE;
		arena.client.objects.add(new TileObject(49495, Arena.hidden(PathToBossTask.class, "strings", 1), Arena.ENTRANCE.dy(3),
			Arena.hidden(PathToBossTask.class, "strings", 2)));
		arena.tick(1);
		assertEquals("interact TileObject 49495: " + Arena.hidden(PathToBossTask.class, "strings", 2), arena.actions().get(1));

		arena.player.moving = true;
		arena.tick(1);
		assertEquals(2, arena.actions().size());
	}
}
