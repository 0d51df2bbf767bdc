package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.api.combat.CombatOptions;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.util.List;

import net.runelite.api.EnumComposition;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.Selection;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTest
{
	/** An axe spawning at that offset from the dodge line's reference tile. */
	private static void axe(Arena arena, int dx, int dy)
	{
		WorldPoint reference = Arena.OBJECT.dx(2).dy(5);
		arena.host.spawn(new NPC(TextDecoder.axeNpcId, "Axe", reference.dx(-dx).dy(-dy)));
	}

	private static String slots(Arena arena)
	{
		StringBuilder text = new StringBuilder();
		arena.plugin.getFightContext().getAttacks().forEach(s -> text.append(s.tick).append(s.side).append(s.active).append(' '));
		return text.toString().trim();
	}

	@Test
	void axeSpawnsBecomeDodgeSlots() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.client.tickCount = 10;
		axe(arena, 6, 1);
		arena.host.eventBus.post(new GameTick());
		assertEquals("11" + "0false", slots(arena));
		assertTrue(arena.plugin.getFightContext().getOffsets().isEmpty());
	}

	@Test
	void theSidesSeenDecideTheSlot() throws Exception
	{
		// One side beside the near axe: west; both sides: east and safe; the far line's slot is six ticks on
		int[][][] spawns = {{{6, 1}, {6, -4}}, {{6, 1}, {6, -4}, {6, 6}}, {{-4, 1}, {-4, 6}}, {{-4, 1}, {-4, 6}, {-4, -4}}, {{-4, 1}}, {{1, 6}, {1, -4}, {6, -4}}};
		String[] expected = {"111false", "110true", "161false", "160true", "160false", ""};
		for (int i = 0; i < spawns.length; i++)
		{
			Arena arena = new Arena().start().inArena();
			arena.client.tickCount = 10;
			for (int[] spawn : spawns[i])
			{
				axe(arena, spawn[0], spawn[1]);
			}
			arena.host.eventBus.post(new GameTick());
			assertEquals(expected[i], slots(arena), "spawns " + i);
			arena.plugin.getFightContext().reset();
			assertEquals("", slots(arena));
		}
	}

	@Test
	void onlyGameAndSpamMessagesAreRead() throws Exception
	{
		// The kill and death messages are hidden strings, blank here; what the code itself decides is the filter
		Arena arena = new Arena().start().inArena();
		axe(arena, 6, 1);
		arena.plugin.getFightContext().onChatMessage(new ChatMessage(null, "anything"));
		assertEquals(0, arena.plugin.getKills());
		assertFalse(arena.plugin.isReady());
		assertEquals(1, arena.plugin.getFightContext().getOffsets().size());
	}

	@Test
	void dodgesEastOrWestThenStepsBackToBase() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		arena.client.tickCount = 100;
		axe(arena, 6, 1);
		arena.tick(2);
		assertEquals("destination " + Arena.EAST, arena.actions().get(arena.actions().size() - 1));
		assertEquals("Dodging Axe", arena.current());

		arena.player.location = Arena.EAST;
		axe(arena, 6, 1);
		axe(arena, 6, -4);
		arena.tick(2);
		assertEquals("destination " + Arena.WEST, arena.actions().get(arena.actions().size() - 1));

		arena.player.location = Arena.WEST;
		arena.tick(1);
		assertEquals("destination " + Arena.BASE, arena.actions().get(arena.actions().size() - 1));
	}

	@Test
	void holdsStillForTwoTicksAfterClickingSpores() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		int spores = (Integer) Arena.hidden(ClickSporesTask.class, "sporeWidgetId");
		arena.client.tickCount = 200;
		arena.client.widgets.put(spores, new Widget(spores));
		arena.client.widgets.put(spores - 5, new Widget(spores - 5));
		arena.client.widgets.put(spores - 6, new Widget(spores - 6));
		Widget hidden = new Widget(spores - 1);
		hidden.visible = false;
		arena.client.widgets.put(spores - 1, hidden);
		arena.tick(1);
		String click = "interact Widget ";
		assertEquals(2, arena.actions().stream().filter(a -> a.startsWith(click)).count());
		assertTrue(arena.actions().stream().noneMatch(a -> a.startsWith(click + (spores - 1)) || a.startsWith(click + (spores - 6))));
		assertEquals("Clicking Spores", arena.current());
		assertEquals(0, ClickSporesTask.getClickTicks());

		arena.client.widgets.clear();
		arena.player.location = Arena.EAST;
		arena.actions().clear();
		arena.tick(1);
		assertEquals(List.of(), arena.actions());
		arena.tick(1);
		assertEquals(List.of("destination " + Arena.BASE), arena.actions());
	}

	@Test
	void attacksFromASafePointInMeleeRangeOnceTheFightIsOn() throws Exception
	{
		Arena arena = new Arena().set("food", 0).start().inArena();
		String attack = "interact NPC " + Arena.BOSS_ID + ": ";
		arena.tick(1);
		// The fight is not on yet: starting it attacks the boss, attacking from a safe point does not
		assertEquals("Start Fight", arena.current());
		assertTrue(arena.actions().get(0).startsWith(attack));

		arena.fighting();
		arena.tick(1);
		assertEquals("Attack Boss", arena.current());
		assertEquals(2, arena.actions().stream().filter(a -> a.startsWith(attack)).count());

		arena.actions().clear();
		arena.boss.location = Arena.BASE.dx(-2);
		arena.tick(1);
		assertTrue(arena.actions().isEmpty());
	}

	@Test
	void anInteractingBossAlsoMeansTheFightIsOnAndOutsideTheInstanceNothingFights() throws Exception
	{
		Arena arena = new Arena().set("food", 0).start().inArena();
		arena.boss.interacting = arena.player;
		arena.tick(1);
		assertEquals("Attack Boss", arena.current());

		arena.client.instanced = false;
		SquirePellazaConfig config = arena.host.configManager.getConfig(SquirePellazaConfig.class);
		assertFalse(new AttackBossTask(arena.plugin, config, arena.plugin.getFightContext(), arena.plugin.getTracker(), arena.client).run());
	}

	@Test
	void startingTheFightWithTooLittleFoodGoesBanking() throws Exception
	{
		Arena arena = new Arena().set("food", 1).start().inArena();
		arena.tick(1);
		assertTrue(arena.plugin.isBanking());
		// Nor does it attack from the safe point while the fight is not on
		assertTrue(arena.actions().isEmpty());
	}

	private static Arena specReady(int health) throws Exception
	{
		EquipmentSetup spec = new EquipmentSetup().with(3, 500);
		EquipmentSetup main = new EquipmentSetup().with(3, 400);
		Arena arena = new Arena().set("specHp", 70)
			.set("specGear", new Selection("spec", spec))
			.set("bankLoadout", new Selection("main", new BankLoadout(main))).start().inArena();
		EnumComposition specCosts = new EnumComposition();
		specCosts.values.put(500, 500);
		arena.client.enums.put(906, specCosts);
		arena.client.varps.put(CombatOptions.SPEC_ENERGY_VARP, 600);
		arena.give(InventoryID.EQUIPMENT, new Item(0, "Hat"), new Item(1, "Cape"), new Item(2, "Amulet"), new Item(400, "Sword"));
		arena.give(InventoryID.INVENTORY, new Item(500, "Spec"));
		arena.player.interacting = arena.boss;
		arena.boss.healthScale = 100;
		arena.boss.healthRatio = health;
		return arena;
	}

	@Test
	void specsWhileTheBossHealthIsInItsWindow() throws Exception
	{
		Arena arena = specReady(60);
		arena.tick(1);
		assertEquals(List.of("equip Spec", "toggle spec"), arena.actions().subList(0, 2));
		assertTrue(CombatOptions.isSpecialAttackActivated());
	}

	@Test
	void outsideTheWindowOrShortOfEnergyTheLoadoutGearIsWorn() throws Exception
	{
		for (int health : new int[]{80, 39})
		{
			Arena arena = specReady(health);
			arena.client.getItemContainer(InventoryID.EQUIPMENT).setItem(3, arena.client.getItemContainer(InventoryID.INVENTORY).take(500));
			arena.give(InventoryID.INVENTORY, new Item(400, "Sword"));
			arena.tick(1);
			assertEquals("equip Sword", arena.actions().get(0), "health " + health);
			assertFalse(arena.actions().contains("toggle spec"));
		}
		Arena arena = specReady(60);
		arena.client.varps.put(CombatOptions.SPEC_ENERGY_VARP, 400);
		arena.tick(1);
		assertFalse(arena.actions().contains("toggle spec"));
		arena = specReady(60);
		arena.player.interacting = null;
		arena.tick(1);
		assertFalse(arena.actions().contains("toggle spec"));
	}

	@Test
	void castsAThrallNearTheBossThenWaitsOutTheCooldown() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		arena.client.npcs.add(new NPC(2, Arena.hidden(UseThrallTask.class, "stringConstants", 0), Arena.BASE.dx(3),
			Arena.hidden(UseThrallTask.class, "stringConstants", 1)));
		arena.tick(2);
		assertEquals(1, arena.actions().stream().filter("cast thrall"::equals).count());
	}

	@Test
	void flicksTheOffensivePrayerAndTheRightProtection() throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.fighting();
		NPC target = new NPC(3, Arena.hidden(PrayerFlickTask.class, "strings", 0), Arena.BASE.dx(-1));
		target.interacting = arena.player;
		arena.client.npcs.add(target);
		arena.tick(1);
		assertTrue(arena.actions().contains("flick " + List.of(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN, Prayer.PROTECT_FROM_MELEE)));

		arena.client.varbits.put(3909, 8);
		arena.client.projectiles.add(new Projectile(TextDecoder.projectileId, Arena.BASE, 30));
		arena.tick(1);
		assertTrue(arena.actions().contains("flick " + List.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES)));

		target.interacting = null;
		arena.tick(1);
		assertTrue(arena.client.activePrayers.isEmpty());
	}
}
