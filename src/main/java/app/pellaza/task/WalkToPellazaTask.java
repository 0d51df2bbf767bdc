package app.pellaza.task;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Walking to pellaza [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class WalkToPellazaTask extends DeathTask {

    @Override
    public boolean execute() {
        if (isZero((hasFairyRingItem() ? 1 : 0))) return intConstants[1] != 0;
        if (isNonZero((area.contains(Players.getLocal()) ? 1 : 0))) {
            return intConstants[1] != 0;
        }

        if (isNonZero(shouldTakeItem() ? 1 : 0)) {
            if (isNonZero((Dialog.isOpen() ? 1 : 0)) && isNonZero((Dialog.isViewingOptions() ? 1 : 0))) {
                Dialog.chooseOption(intConstants[2]);
            }
            Inventory.getFirst(stringConstants[intConstants[1]]).interact(stringConstants[intConstants[3]]);
        } else {
            Movement.walkTo(walkTarget);
        }

        return intConstants[3] != 0;
    }


    private static String[] stringConstants;
    private static int[] intConstants;
    private static final int varbitId;
    private static WorldPoint walkTarget;
    private final int initialState;

    static {
        initIntConstants();
        initStringConstants();
        varbitId = intConstants[4];
        walkTarget = new WorldPoint(intConstants[6], intConstants[7], intConstants[1]);
    }

    {
        initialState = intConstants[0];
    }


    // True when outside the given map region, the varbit is set and the inventory holds the item.
    private boolean shouldTakeItem() {
        Client client = Static.getClient();
        return isNonZero(IntStream.of(client.getMapRegions()).noneMatch(e -> isEqual(e, intConstants[0])) ? 1 : intConstants[1]) &&
                isEqual(client.getVarbitValue(varbitId), intConstants[3]) &&
                isNonZero(Inventory.contains(stringConstants[intConstants[5]]) ? 1 : intConstants[1]);
    }


    private static boolean isNonZero(int result) {
        return result != 0;
    }

    private static boolean isZero(int result) {
        return result == 0;
    }

    private static boolean isEqual(int result, int result2) {
        return result == result2;
    }

    private static void initIntConstants() {
        intConstants = new int[10];
        intConstants[0] = -(~0x203c & 0x2cfd) & (~0x2108 & 0x3ffd);
        intConstants[1] = ((0xdb ^ 0x95) & ~(0xe8 ^ 0xa6));
        intConstants[2] = (141 + 38 - 107 + 92 ^ 128 + 152 - 168 + 49);
        intConstants[3] = " ".length();
        intConstants[4] = ~0x449b & 0x7fbf;
        intConstants[5] = "  ".length();
        intConstants[6] = -(~0x84e & 0x7a6f) & (~0x900 & 0x7f7d);
        intConstants[7] = -(86 + 123 - 169 + 90) & (~0x3018 & 0x3dfd);
        intConstants[8] = "   ".length();
        intConstants[9] = ((0x37 ^ 0x17) ^ (0xe ^ 0x26));
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[8]];
        stringConstants[intConstants[1]] = decryptBlowfish("4H6eYHX1Trv4SPRPxbEmNw==", "pdmYN");
        stringConstants[intConstants[3]] = decryptDes("kqQkUORk0e6fbgK6TR6akQ==", "ZCrKR");
        stringConstants[intConstants[5]] = decryptBlowfish("wWj/zpz2Cd0/H5Bajbgfig==", "srIck");
    }

    // Decrypts a Base64 string constant with a Blowfish key derived from the MD5 of the second argument.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts a Base64 string constant with a DES key taken from the first 8 bytes of the MD5 of the second argument.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
