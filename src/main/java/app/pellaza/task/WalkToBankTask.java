/*
 * Leaves an instance and returns to the configured bank, one action per call. Inside an instanced
 * region it interacts with a matching exit object if one is near; otherwise, with early banking
 * on, a successful eat ends the call. Failing that, it returns false once at the bank or walks
 * toward the bank location. The literals come from static ints and strings tables that the static
 * initializer fills, ints first because initStrings indexes with it.
 */
package app.pellaza.task;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to the bank", priority = Integer.MAX_VALUE - 50, blocking = true)
public class WalkToBankTask extends BaseTask
{
	private static String[] strings;
	/**
	 * Holds ints[k] = k for k from 0 to 5 and ints[6] = 8, so most indexing uses the index itself.
	 */
	private static int[] ints;

	/**
	 * Eats only when current health is at or below config.eatAt(); with eatAt 40, health 40 eats
	 * and health 41 returns false. Returns true only when a food item was actually used.
	 */
	private boolean eat() {
		if (!WalkToBankTask.isGreater(Combat.getCurrentHealth(), this.config.eatAt())) {
			// Food is the first item whose actions include strings[2], and it is used with action
			// strings[1].
			Item item = Inventory.getFirst(WalkToBankTask::isFood);
			if (!WalkToBankTask.isNull(item)) {
				item.interact(strings[1]);
				return ints[1] != 0;
			}
			return ints[0] != 0;
		}
		return ints[0] != 0;
	}

	@Override
	protected boolean execute() {
		if (WalkToBankTask.isTrue(this.client.isInInstancedRegion() ? 1 : 0)) {
			// In an instance with no matching exit object, control falls through to the banking
			// logic.
			TileObject tileObject = TileObjects.getNearest(WalkToBankTask::isExitObject);
			if (WalkToBankTask.isNotNull(tileObject)) {
				tileObject.interact(strings[0]);
				return ints[1] != 0;
			}
		}
		// Thanks to short-circuiting, eat runs only when early banking is enabled, and a
		// successful eat ends this call with true.
		if (!WalkToBankTask.isTrue(this.config.earlyBank() ? 1 : 0) || !WalkToBankTask.isTrue(this.eat() ? 1 : 0)) {
			if (WalkToBankTask.isTrue(this.isInBank() ? 1 : 0)) {
				// Already at the bank, it returns false and takes no action.
				return ints[0] != 0;
			}
			Movement.walkTo(this.config.bank().getLocation());
			return ints[1] != 0;
		}
		return ints[1] != 0;
	}

	private static boolean isExitObject(TileObject tileObject) {
		String[] actions = new String[ints[1]];
		actions[ints[0]] = strings[ints[4]];
		// Matches only an object named strings[3] that offers action strings[4].
		return !tileObject.getName().equals(strings[3]) || !tileObject.hasAction(actions) ? ints[0] != 0 : ints[1] != 0;
	}

	private static boolean isFood(Item item) {
		String[] actions = new String[ints[1]];
		actions[ints[0]] = strings[ints[2]];
		return item.hasAction(actions);
	}

	private static boolean isTrue(int n) {
		return n != 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isGreater(int n, int n2) {
		return n > n2;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static void initStrings() {
		// Five slots, filled at indices 0 to 4.
		WalkToBankTask.strings = new String[ints[5]];
		WalkToBankTask.strings[ints[0]] = decryptAes("", "");
		WalkToBankTask.strings[ints[1]] = decryptDes("", "");
		WalkToBankTask.strings[ints[2]] = decryptAes("", "");
		WalkToBankTask.strings[ints[3]] = xorDecode("", "");
		WalkToBankTask.strings[ints[4]] = decryptAes("", "");
	}

	private static void initInts() {
		WalkToBankTask.ints = new int[7];
		WalkToBankTask.ints[0] = 0;
		WalkToBankTask.ints[1] = 1;
		WalkToBankTask.ints[2] = 2;
		WalkToBankTask.ints[3] = 3;
		WalkToBankTask.ints[4] = 4;
		WalkToBankTask.ints[5] = 5;
		WalkToBankTask.ints[6] = 8;
	}

	private static String decryptAes(String encoded, String key) {
		try {
			// The key digest is used directly as key bytes; mode ints[2] = 2 is
			// Cipher.DECRYPT_MODE, and any failure yields null.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static String xorDecode(String text, String key) {
		// Same scheme as in PathToBossTask: Base64 to UTF-8, then XOR with the key cycled by
		// index.
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = ints[0];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int index = ints[0];
		while (WalkToBankTask.isLess(index, length)) {
			char c = chars[index];
			result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(result);
	}

	static {
		// ints must be filled first, because initStrings reads its indices from it.
		WalkToBankTask.initInts();
		WalkToBankTask.initStrings();
	}

	private static String decryptDes(String encoded, String key) {
		try {
			// The digest is cut or zero-padded to ints[6] = 8 bytes, as DES expects.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
