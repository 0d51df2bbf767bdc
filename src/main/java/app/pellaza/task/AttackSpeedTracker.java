package app.pellaza.task;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.nio.charset.StandardCharsets;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.InteractingChanged;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;
import net.runelite.http.api.item.ItemStats;

/**
 * One shared instance, so every task reads the same delay state.
 */
@Singleton
public class AttackSpeedTracker
{
	@Inject
	private Client client;
	@Inject
	private ItemManager itemManager;
	public AttackState state;
	final int defaultOffset = constants[0];
	private final int unitStep = constants[1];
	private final int pairStep = constants[2];
	public int attackSpeed;
	public int remainingTicks;
	private static String[] decryptedNames;
	private static int[] constants;

	/**
	 * Constants come first because initStrings and the instance field initializers both read them.
	 */
	static
	{
		initConstants();
		initStrings();
	}

	// Adds extra ticks to a running delay when a matching spam message arrives
	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		// Only spam messages starting with one of the two decrypted prefixes count; anything else
		// leaves the delay untouched.
		if (isNotSame(event.getType(), ChatMessageType.SPAM)) return;
		String message = event.getMessage();
		if (isZero(message.startsWith(decryptedNames[constants[0]])
			? constants[7]
			: constants[0])
			&& !isNonZero(message.startsWith(decryptedNames[constants[6]])
			? constants[7]
			: constants[0])) return;
		// Adds 2 ticks when the lowercased text contains the third decrypted string, otherwise 3.
		int extraTicks = (message.toLowerCase().contains(decryptedNames[constants[2]])
			? constants[2]
			: constants[1]);

		// Outside DELAYED the message is ignored, so it never starts a delay.
		if (isSame(state, AttackState.DELAYED))
		{
			remainingTicks += extraTicks;
		}
	}

	/**
	 * The highest priority runs this before other tick subscribers, so they see this tick's
	 * countdown.
	 */
	@Subscribe(
		priority = Integer.MAX_VALUE
	)
	public void onGameTick(GameTick event)
	{
		// Animation is read once so every branch uses the same value.
		int attacked = isAnimating()
			? constants[7]
			: constants[0];

		switch (state)
		{
			case DELAYED:
				// Once the delay runs out, an ongoing animation starts the next delay at once;
				// otherwise the tracker returns to NOT_ATTACKING.
				if (isNotPositive(remainingTicks))
				{
					if (isNonZero(attacked))
					{
						resetDelay();
						break;
					}
					state = AttackState.NOT_ATTACKING;
				}
				break;
			case NOT_ATTACKING:
				if (isNonZero(attacked))
				{
					resetDelay();
				}
				break;
		}
		// Runs every tick, also right after resetDelay and in NOT_ATTACKING, where the count keeps
		// sinking below zero until clearRemaining.
		remainingTicks -= constants[6];
	}

	/**
	 * Starts the delay as soon as the local player targets an NPC while animating, without waiting
	 * for the next tick; only NOT_ATTACKING reacts.
	 */
	@Subscribe
	public void onInteractingChanged(InteractingChanged event)
	{
		Actor actor = event.getSource();
		Actor target = event.getTarget();

		if (isNonZero(actor.equals(client.getLocalPlayer())
			? constants[7]
			: constants[0])
			&& isNonZero(target instanceof NPC
			? constants[7]
			: constants[0]))
		{
			switch (state)
			{
				case NOT_ATTACKING:
					if (isNonZero(isAnimating()
						? constants[7]
						: constants[0]))
					{
						resetDelay();
						return;
					}
					break;
			}
		}
	}

	@Inject
	public AttackSpeedTracker()
	{
		attackSpeed = constants[0];
		remainingTicks = constants[0];
		state = AttackState.NOT_ATTACKING;
	}

	/**
	 * attackSpeed keeps the full delay as set while remainingTicks counts down.
	 */
	private void resetDelay()
	{
		state = AttackState.DELAYED;
		remainingTicks = computeAttackSpeed();
		attackSpeed = remainingTicks;
	}

	/**
	 * Reports animating whenever AnimationUtil.isIdle returns a non-null value.
	 */
	private boolean isAnimating()
	{
		return !isNull(AnimationUtil.isIdle(client.getLocalPlayer().getAnimation()))
			? constants[7] != 0
			: constants[0] != 0;
	}

	private static boolean isNonZero(int number)
	{
		return number != 0;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isZero(int number)
	{
		return number == 0;
	}

	private static boolean isSame(Object first, Object second)
	{
		return first == second;
	}

	private static boolean isEqual(int first, int second)
	{
		return first == second;
	}

	// Base64-decodes the text and decrypts it with DES, keyed by the first bytes of the key's MD5 digest
	private static String decrypt(String decode, String input)
	{
		try
		{
			javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE; 8 bytes matches the DES key length.
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}

		catch (Exception exception)
		{
			exception.printStackTrace();
		}

		return null;
	}

	private static boolean isLessThan(int first, int second)
	{
		return first < second;
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static boolean isNotSame(Object first, Object second)
	{
		return first != second;
	}

	private static boolean isNotPositive(int number)
	{
		return number <= 0;
	}

	/**
	 * Adds back the tick onGameTick subtracts on the tick the delay starts: a 4-tick weapon leaves
	 * 3 stored and reads 4.
	 */
	public int getRemainingTicks()
	{
		return constants[6] + remainingTicks;
	}

	private static void initStrings()
	{
		decryptedNames = new String[constants[1]];
		decryptedNames[constants[0]] = decrypt("6bjz4FCS0uQ=", "KEgYI");
		decryptedNames[constants[6]] = decrypt("oMJi+FGjXIojmiFl6kmdV+SkZi+d9yeb", "qdHbG");
		decryptedNames[constants[2]] = decrypt("QnK8JCxWMsTY04Y+BnAjOg==", "LeMpO");
	}

	public int getAttackSpeed()
	{
		return attackSpeed;
	}

	/**
	 * Health in percent of the NPC the local player is fighting, or -1 when it fights none.
	 */
	public int getHealth()
	{
		Actor target = client.getLocalPlayer().getInteracting();
		if (!(target instanceof NPC)) return -1;
		return 100 * target.getHealthRatio() / target.getHealthScale();
	}

	public void clearRemaining()
	{
		remainingTicks = constants[0];
	}

	private ItemStats getEquippedWeaponStats()
	{
		return getItemStats(client.getItemContainer(InventoryID.EQUIPMENT), EquipmentInventorySlot.WEAPON.getSlotIdx());
	}

	// Weapon attack speed in ticks, one faster for the rapid ranged style
	private int computeAttackSpeed()
	{
		ItemStats equipment = getEquippedWeaponStats();
		// An empty weapon slot falls back to 4 ticks.
		if (isNull(equipment)) return constants[5];

		int weaponAttackSpeed = equipment.getEquipment().getAspeed();
		CombatStyle style = getCombatStyle();
		if (isSame(style, CombatStyle.RANGING))
		{
			// Varp 43 equal to 1 marks that style; a 5-tick weapon then yields 4.
			int var = client.getVarpValue(constants[3]);
			if (isEqual(var, constants[6]))
			{
				weaponAttackSpeed--;
			}
		}

		return weaponAttackSpeed;
	}

	private ItemStats getItemStats(ItemContainer itemContainer, final int index)
	{
		Item item = itemContainer.getItem(index);

		if (isNotNull(item))
		{
			return itemManager.getItemStats(item.getId(), constants[0] != 0);
		}
		return null;
	}

	private CombatStyle getCombatStyle()
	{
		// Varp 43 indexes the style list for the weapon type in varbit 357; an index past the end
		// falls back to ACCURATE.
		int var = client.getVarpValue(constants[3]);
		CombatStyle[] styles = CombatStyleLookup.forWeaponType(client.getVarbitValue(constants[4])).getStyles();

		if (isLessThan(var, styles.length))
		{
			return styles[var];
		}
		return CombatStyle.ACCURATE;
	}

	private static void initConstants()
	{
		constants = new int[8];
		constants[0] = 0;
		constants[1] = 3;
		constants[2] = 2;
		constants[3] = 43;
		constants[4] = 357;
		constants[5] = 4;
		constants[6] = 1;
		constants[7] = 8;
	}
}
