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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.Thralls;

@TaskDesc(name = "Using thrall", priority = 4999)
public class UseThrallTask extends PellazaTask {

    @Inject
    protected UseThrallTask(
            SquirePellaza pellaza,
            SquirePellazaConfig config,
            PellazaContext fightContext,
            AttackSpeedTracker tracker,
            Client client
    ) {
        super(pellaza, config, fightContext, tracker, client);
    }

    @Override
    public boolean execute() {
        if (!Thralls.canUse()) {
            return false;
        }

        if (isNull(NPCs.getNearest(npc -> npc.getName().equalsIgnoreCase(stringConstants[0]) && npc.hasAction(stringConstants[1])))) {
            return false;
        }

        if (isNull(Players.getLocal())) {
            return false;
        }

        return Thralls.useBestThrall();
    }

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (78 + 123 - 149 + 108 ^ 10 + 0 - 3 + 149) & (0x77 ^ 0xc ^ (0x7f ^ 0x38) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptBlowfish("9gXPhSDN0pRjNBHWGQwSXg==", "COxqK");
        stringConstants[intConstants[1]] = decryptBlowfish("Jl9cEyt0Fac=", "KDLzn");
    }

    // Decrypts a Base64 string constant with a Blowfish key derived from the MD5 of the second argument.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
