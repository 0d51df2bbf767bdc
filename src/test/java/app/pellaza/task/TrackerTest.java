package app.pellaza.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.runelite.api.ChatMessageType;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.InteractingChanged;
import net.runelite.http.api.item.ItemEquipmentStats;
import net.runelite.http.api.item.ItemStats;
import org.junit.jupiter.api.Test;

class TrackerTest
{
	private static final int BOW = 3;

	/** A player wielding a weapon of that attack speed, animating from the next tick on. */
	private static Arena wielding(int speed) throws Exception
	{
		Arena arena = new Arena().start().inArena();
		arena.client.getItemContainer(InventoryID.EQUIPMENT).setItem(3, new Item(900, "Weapon"));
		arena.host.itemManager.stats.put(900, new ItemStats(new ItemEquipmentStats(speed)));
		arena.player.animation = 1;
		return arena;
	}

	private static AttackSpeedTracker tracker(Arena arena)
	{
		return arena.plugin.getTracker();
	}

	@Test
	void anAttackStartsADelayOfTheWeaponSpeed() throws Exception
	{
		Arena arena = wielding(5);
		arena.tick(1);
		assertEquals(AttackState.DELAYED, tracker(arena).state);
		assertEquals(5, tracker(arena).getAttackSpeed());
		assertEquals(5, tracker(arena).getRemainingTicks());
		arena.tick(1);
		assertEquals(4, tracker(arena).getRemainingTicks());

		// Still animating when the delay runs out: the next one starts at once; idle: the tracker rests
		arena.tick(4);
		assertEquals(5, tracker(arena).getRemainingTicks());
		arena.player.animation = -1;
		arena.tick(5);
		assertEquals(AttackState.NOT_ATTACKING, tracker(arena).state);
	}

	@Test
	void theRapidRangedStyleIsOneTickFaster() throws Exception
	{
		Arena arena = wielding(5);
		arena.client.varbits.put(357, BOW);
		arena.client.varps.put(43, 1);
		arena.tick(1);
		assertEquals(4, tracker(arena).getAttackSpeed());

		arena = wielding(5);
		arena.client.varps.put(43, 1);
		arena.tick(1);
		assertEquals(5, tracker(arena).getAttackSpeed());
	}

	@Test
	void anEmptyWeaponSlotAttacksEveryFourTicks() throws Exception
	{
		Arena arena = wielding(6);
		arena.client.getItemContainer(InventoryID.EQUIPMENT).setItem(3, null);
		arena.tick(1);
		assertEquals(4, tracker(arena).getAttackSpeed());
	}

	@Test
	void targetingAnNpcWhileAnimatingStartsTheDelayAtOnce() throws Exception
	{
		Arena arena = wielding(5);
		arena.host.eventBus.post(new InteractingChanged(arena.player, arena.boss));
		assertEquals(AttackState.DELAYED, tracker(arena).state);
		assertEquals(6, tracker(arena).getRemainingTicks());
	}

	@Test
	void eatingDelaysTheNextAttackOnlyWhileDelayed() throws Exception
	{
		Arena arena = wielding(5);
		String eat = Arena.hidden(AttackSpeedTracker.class, "decryptedNames", 0);
		String other = Arena.hidden(AttackSpeedTracker.class, "decryptedNames", 1);
		String lighter = Arena.hidden(AttackSpeedTracker.class, "decryptedNames", 2);
		arena.host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, eat + " something"));
		assertEquals(1, tracker(arena).getRemainingTicks());

		arena.tick(1);
		arena.host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, eat + " something"));
		assertEquals(8, tracker(arena).getRemainingTicks());
		arena.host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, other + " " + lighter));
		assertEquals(10, tracker(arena).getRemainingTicks());
		arena.host.eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, eat + " something"));
		arena.host.eventBus.post(new ChatMessage(ChatMessageType.SPAM, "something " + eat));
		assertEquals(10, tracker(arena).getRemainingTicks());
	}
}
