package app.pellaza.task;

import com.google.inject.Inject;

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

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.account.LocalPlayer;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Looting",
        priority = 50000,
        blocking = true
)
public class LootTask extends Task {

    private final SquirePellaza pellaza;
    private PellazaContext fightContext;
    private final SquirePellazaConfig config;

    @Inject
    public LootTask(SquirePellaza pellaza, SquirePellazaConfig config){
        this.config = config;
        this.pellaza = pellaza;
        this.fightContext = pellaza.getFightContext();
    }

    @Override
    public boolean run() {
        if (!Static.getClient().isInInstancedRegion()) {
            return false;
        }

        TileItem loot = TileItems.getNearest(x -> TextDecoder.decodedStrings.contains(x.getName()));

        if (loot == null) {
            if (LocalPlayer.getAccountType().isIronman() || LocalPlayer.getAccountType().isGroupIronman()) {
                loot = TileItems.getNearest(x -> x.getName().startsWith(strings[3]));
            }

            if (loot == null) {
                return false;
            }
        }

        if (Inventory.isFull()) {

            Item droppable = Inventory.getFirst(e -> e.hasAction(strings[2]));
            // no matching item left to make room with, so flag banking
            if (droppable == null) {
                pellaza.setBanking(true);
                return false;
            }

            droppable.interact(strings[0]);

            return true;
        }


        loot.interact(strings[1]);
        return true;
    }

    private static String[] strings;

    static {
        loadStrings();
    }

    private static void loadStrings() {
        strings = new String[4];

        strings[0] = xorDecode("", "");

        strings[1] = decryptString("", "");

        strings[2] = decryptDes("", "");

        strings[3] = decryptDes("", "");
    }

    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int keyIndex = 0;

        // XOR each character with the repeating key
        for (char c : str.toCharArray()) {

            result.append((char) (c ^ keyArr[keyIndex++ % keyArr.length]));

        }
        return String.valueOf(result);
    }



    private static String decryptDes(String str, String key) {
        try {
            byte[] hashBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(hashBytes, 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String decryptString(String str, String key) {
        try {
            byte[] hashBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hashBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
