package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Start Fight", priority = 10_000, blocking = true)
public class StartFightTask extends PellazaTask {

    private static final String[] STRINGS = new String[3];

    static {
        STRINGS[0] = decryptBlowfish("", "kTEEQ");
        STRINGS[1] = decryptXor("", "");
        STRINGS[2] = decryptXor("", "");
    }

    @Inject
    protected StartFightTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client) {
        super(plugin, config, fightContext, tracker, client);
    }

    // Decodes a Blowfish-encrypted string constant; the key is a digest of the key text.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string constant and XORs it with the repeating key text.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    @Override
    public boolean execute() {
        if (fighting) return false;
        if (localPlayer.getInteracting() != null && localPlayer.getInteracting().getName().equals(STRINGS[0])) return true;
        int food = Inventory.getCount(x -> x.hasAction(STRINGS[2]));
        if (food < config.food()) {
            plugin.setBanking(true);
            return false;
        }
        target.interact(STRINGS[1]);
        return true;
    }

}
