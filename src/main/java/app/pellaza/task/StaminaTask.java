package app.pellaza.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Stamina handler", priority = 2137483647)
public class StaminaTask extends Task {

    private static final String[] STRINGS = new String[3];

    static {
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decrypt("", "");
        STRINGS[2] = decryptDes("", "");
    }

    private final SquirePellazaConfig config;
    private final SquirePellaza plugin;

    @Inject
    StaminaTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    // Decodes an encrypted string constant; the key is a digest of the given key text.
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a DES-encrypted string constant; the key is the first 8 bytes of a digest of the key text.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean run() {
        Item potion = Inventory.getFirst(x -> x.getName().contains(STRINGS[2]));
        if (potion == null) {
            return false;
        }
        if (Movement.getRunEnergy() >= 30) {
            return false;
        }
        if (!Movement.isStaminaBoosted()) {
            potion.interact(STRINGS[1]);
            return true;
        }
        if (Movement.getRunEnergy() < 10) {
            potion.interact(STRINGS[0]);
            return true;
        }

        return false;
    }
}
