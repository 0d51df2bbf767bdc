package app.pellaza.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Grabbing death items [DEATH]", priority = Integer.MAX_VALUE, blocking = true)
public class GrabDeathItemsTask extends DeathTask {

    @Inject
    private SquirePellazaConfig config;

    @Override
    public boolean execute() {
        Player local = Players.getLocal();
        if (isZero((area.contains(local) ? 1 : 0))) return intConstants[0] != 0;

        NPC npc = NPCs.getNearest(intConstants[2]);
        if (isNull(npc)) {
            plugin.setReady(intConstants[0] != 0);
            plugin.setBanking(intConstants[1] != 0);
            return intConstants[0] != 0;
        }

        if (isNonZero((Inventory.isFull() ? 1 : 0))) {
            Gear.swapTo(config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup());
        } else {
            npc.interact(stringConstants[0]);
        }

        return intConstants[1] != 0;
    }

    private static int[] intConstants;
    private static final int targetNpcId;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
        targetNpcId = intConstants[2];
    }


    private static boolean isNonZero(int result) {
        return result != 0;
    }

    private static boolean isZero(int result) {
        return result == 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (0x13 ^ 0x3f) & ~(0x24 ^ 8);
        intConstants[1] = " ".length();
        intConstants[2] = -(~0x4212 & 0x5a36) & (~0x108 & 0x3fab);
        intConstants[3] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptBlowfish("SQVoMAm8BSc=", "tuROy");
    }

    // Decrypts a Base64 string constant with a Blowfish key derived from the MD5 of the second argument.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
