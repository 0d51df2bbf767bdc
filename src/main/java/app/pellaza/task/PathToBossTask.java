/*
 * Performs one step toward the boss on each call, or returns early while banking, inside an
 * instanced region, when no local player exists or once the plugin reports ready. Inside the fixed
 * boss area it answers an open option dialog or interacts with a matching nearby object. When
 * needsSupplies holds it uses a carried item, and otherwise it walks to the static boss point.
 * Every literal comes from the static ints and strings tables, which the static initializer fills
 * before any instance exists, so the instance field initializers can read them.
 */
package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Pathing to Boss", priority = Integer.MAX_VALUE - 100, blocking = true)
public class PathToBossTask extends BaseTask
{
	/**
	 * Filled once by initStrings into ints[15] = 6 slots, at indices 0, 1, 2, 3, 4 and 5 taken
	 * from ints entries.
	 */
	private static String[] strings;
	/**
	 * Serves both as literals and as indices; ints[3] is 0 and ints[6] is 1, so `ints[3] != 0` is
	 * always false and `ints[6] != 0` is always true.
	 */
	private static int[] ints;
	private static final int BOSS_REGION_ID;
	private final SquirePellaza pellaza;
	private final PellazaContext fightContext;
	private final SquirePellazaConfig pellazaConfig;
	private static WorldPoint bossPoint;
	private final int regionId = ints[0];
	/**
	 * Spans (ints[1], ints[2]) = (1113, 3427) to (ints[4], ints[5]) = (1120, 3435) on plane 0.
	 */
	private WorldArea bossArea = new WorldArea(new WorldPoint(ints[1], ints[2], 0), new WorldPoint(ints[4], ints[5], 0));

	@Override
	public boolean run() {
		// While banking, the task returns false without acting.
		if (PathToBossTask.isTrue(this.pellaza.isBanking() ? 1 : 0)) {
			return ints[3] != 0;
		}
		return this.execute();
	}

	@Override
	public boolean execute() {
		String[] itemNames;
		String[] options;
		// Inside an instance it returns false, since ints[3] is 0.
		if (PathToBossTask.isTrue(Static.getClient().isInInstancedRegion() ? 1 : 0)) {
			return ints[3] != 0;
		}
		// Once ready, it returns true without acting.
		if (PathToBossTask.isTrue(this.pellaza.isReady() ? 1 : 0)) {
			return ints[6] != 0;
		}
		Player player = Players.getLocal();
		if (PathToBossTask.isNull(player)) {
			return ints[3] != 0;
		}
		if (PathToBossTask.isTrue(this.bossArea.contains(player) ? 1 : 0)) {
			if (PathToBossTask.isTrue(Dialog.isViewingOptions() ? 1 : 0)) {
				// A one-element array holding strings[0], the only option offered to chooseOption.
				options = new String[ints[6]];
				options[ints[3]] = strings[ints[3]];
				Dialog.chooseOption(options);
				return ints[6] != 0;
			}
			// Returns true whether or not a matching object was found.
			this.interactWithObject(strings[ints[6]], strings[ints[7]], ints[8], player);
			return ints[6] != 0;
		}
		if (PathToBossTask.isTrue(this.needsSupplies() ? 1 : 0)) {
			if (PathToBossTask.isTrue(Dialog.isOpen() ? 1 : 0) && PathToBossTask.isTrue(Dialog.isViewingOptions() ? 1 : 0)) {
				// Picks option ints[9] = 5 when options are showing, and then uses the item on the
				// same call regardless.
				Dialog.chooseOption(ints[9]);
			}
			itemNames = new String[ints[6]];
			itemNames[ints[3]] = strings[ints[9]];
			// Takes the first inventory item named strings[5] and performs action strings[4] on
			// it.
			Inventory.getFirst(itemNames).interact(strings[ints[11]]);
			return ints[6] != 0;
		}
		// Walking is the fallback when no other branch applies, and it also returns true.
		Movement.walkTo(bossPoint);
		return ints[6] != 0;
	}

	private static boolean isTrue(int n) {
		return n != 0;
	}

	private void interactWithObject(String name, String action, int id, Player player) {
		TileObject tileObject = TileObjects.getNearest(object -> PathToBossTask.isTargetObject(object, id, name, action));
		if (!PathToBossTask.isNull(tileObject)) {
			// No click is sent while the player is moving, so a later call retries.
			if (PathToBossTask.isTrue(player.isMoving() ? 1 : 0)) {
				return;
			}
			tileObject.interact(action);
		}
	}

	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}

	private static boolean isTargetObject(TileObject tileObject, int id, String name, String action) {
		String[] actions = new String[ints[6]];
		actions[ints[3]] = action;
		// Matches only when the id, the name and the action all agree, and any single mismatch
		// yields false.
		return !PathToBossTask.isEqual(tileObject.getId(), id) || !tileObject.getName().equals(name) || !tileObject.hasAction(actions) ? ints[3] != 0 : ints[6] != 0;
	}

	private boolean needsSupplies() {
		int[] regions = this.client.getMapRegions();
		int index = ints[3];
		while (PathToBossTask.isLess(index, regions.length)) {
			++index;
		}
		// On an empty region array noneMatch is true, so the varbit and inventory checks still
		// run.
		if (PathToBossTask.isTrue(IntStream.of(regions).noneMatch(PathToBossTask::isBossRegion) ? 1 : 0)) {
			String[] itemNames;
			// Returns true only when varbit ints[12] equals 1 and the inventory holds an item
			// named strings[5]; every other path returns false.
			if (PathToBossTask.isEqual(this.client.getVarbitValue(ints[12]), ints[6])) {
				itemNames = new String[ints[6]];
				itemNames[ints[3]] = strings[ints[9]];
				if (PathToBossTask.isTrue(Inventory.contains(itemNames) ? 1 : 0)) {
					return ints[6] != 0;
				}
			}
			return ints[3] != 0;
		}
		return ints[3] != 0;
	}

	private static boolean isBossRegion(int regionId) {
		// Compares one loaded region id with ints[0] = 4661.
		return regionId == ints[0] ? ints[6] != 0 : ints[3] != 0;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	@Inject
	public PathToBossTask(SquirePellaza squirePellaza, SquirePellazaConfig squirePellazaConfig) {
		this.pellaza = squirePellaza;
		// Taken from the plugin once, at construction.
		this.fightContext = this.pellaza.getFightContext();
		this.pellazaConfig = squirePellazaConfig;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static void initStrings() {
		// Indexes through ints, so initInts must already have run.
		PathToBossTask.strings = new String[ints[15]];
		PathToBossTask.strings[ints[3]] = decryptDes("", "");
		PathToBossTask.strings[ints[6]] = xorDecode("", "");
		PathToBossTask.strings[ints[7]] = xorDecode("", "");
		PathToBossTask.strings[ints[10]] = decryptDes("", "");
		PathToBossTask.strings[ints[11]] = xorDecode("", "");
		PathToBossTask.strings[ints[9]] = decryptDes("", "");
	}

	private static void initInts() {
		PathToBossTask.ints = new int[17];
		PathToBossTask.ints[0] = 4661;
		PathToBossTask.ints[1] = 1113;
		PathToBossTask.ints[2] = 3427;
		PathToBossTask.ints[3] = 0;
		PathToBossTask.ints[4] = 1120;
		PathToBossTask.ints[5] = 3435;
		PathToBossTask.ints[6] = 1;
		PathToBossTask.ints[7] = 2;
		PathToBossTask.ints[8] = 49495;
		PathToBossTask.ints[9] = 5;
		PathToBossTask.ints[10] = 3;
		PathToBossTask.ints[11] = 4;
		PathToBossTask.ints[12] = 15140;
		PathToBossTask.ints[13] = 1117;
		PathToBossTask.ints[14] = 3428;
		PathToBossTask.ints[15] = 6;
		PathToBossTask.ints[16] = 8;
	}

	private static String xorDecode(String text, String key) {
		// Base64-decodes the text as UTF-8, then XORs each char with the key cycled by index; with
		// a 3-char key, the fourth char (index 3) uses keyChars[3 % 3] = keyChars[0].
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[3];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int index = ints[3];
		while (PathToBossTask.isLess(index, length)) {
			char c = chars[index];
			result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(result);
	}

	private static String decryptDes(String encoded, String key) {
		try {
			// Hashes the key and copies the digest to ints[16] = 8 bytes, padding with zeros if it
			// is shorter, to form a DES key; mode ints[7] = 2 is Cipher.DECRYPT_MODE.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[16]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[7], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Any failure is printed, and the table slot receives null.
			exception.printStackTrace();
			return null;
		}
	}

	static {
		PathToBossTask.initInts();
		PathToBossTask.initStrings();
		// The lookup tables must be filled before these constants are built from them
		BOSS_REGION_ID = ints[12];
		// Built as (ints[13], ints[14]) = (1117, 3428) on plane 0.
		bossPoint = new WorldPoint(ints[13], ints[14], 0);
	}
}
