package app.pellaza.task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Constant tables; the string entries are decoded once when the class loads.
public class TextDecoder {
    public static List<Integer> primaryCodes;
    public static int tailCode;
    public static int projectileId;
    public static int objectId;
    public static int endCode;
    public static int axeNpcId;
    private static int[] intTable;
    private static String[] stringTable;
    public static List<String> decodedStrings;

    static {
        initIntTable();
        initStringTable();
        primaryCodes = List.of(TextDecoder.intTable[0], TextDecoder.intTable[1]);
        String[] ss = new String[TextDecoder.intTable[2]];
        ss[TextDecoder.intTable[3]] = TextDecoder.stringTable[TextDecoder.intTable[3]];
        ss[TextDecoder.intTable[4]] = TextDecoder.stringTable[TextDecoder.intTable[4]];
        ss[TextDecoder.intTable[5]] = TextDecoder.stringTable[TextDecoder.intTable[5]];
        ss[TextDecoder.intTable[6]] = TextDecoder.stringTable[TextDecoder.intTable[6]];
        ss[TextDecoder.intTable[7]] = TextDecoder.stringTable[TextDecoder.intTable[7]];
        ss[TextDecoder.intTable[8]] = TextDecoder.stringTable[TextDecoder.intTable[8]];
        ss[TextDecoder.intTable[9]] = TextDecoder.stringTable[TextDecoder.intTable[9]];
        ss[TextDecoder.intTable[10]] = TextDecoder.stringTable[TextDecoder.intTable[10]];
        ss[TextDecoder.intTable[11]] = TextDecoder.stringTable[TextDecoder.intTable[11]];
        ss[TextDecoder.intTable[12]] = TextDecoder.stringTable[TextDecoder.intTable[12]];
        ss[TextDecoder.intTable[13]] = TextDecoder.stringTable[TextDecoder.intTable[13]];
        ss[TextDecoder.intTable[14]] = TextDecoder.stringTable[TextDecoder.intTable[14]];
        ss[TextDecoder.intTable[15]] = TextDecoder.stringTable[TextDecoder.intTable[15]];
        ss[TextDecoder.intTable[16]] = TextDecoder.stringTable[TextDecoder.intTable[16]];
        ss[TextDecoder.intTable[17]] = TextDecoder.stringTable[TextDecoder.intTable[17]];
        ss[TextDecoder.intTable[18]] = TextDecoder.stringTable[TextDecoder.intTable[18]];
        ss[TextDecoder.intTable[19]] = TextDecoder.stringTable[TextDecoder.intTable[19]];
        ss[TextDecoder.intTable[20]] = TextDecoder.stringTable[TextDecoder.intTable[20]];
        ss[TextDecoder.intTable[21]] = TextDecoder.stringTable[TextDecoder.intTable[21]];
        ss[TextDecoder.intTable[22]] = TextDecoder.stringTable[TextDecoder.intTable[22]];
        ss[TextDecoder.intTable[23]] = TextDecoder.stringTable[TextDecoder.intTable[23]];
        ss[TextDecoder.intTable[24]] = TextDecoder.stringTable[TextDecoder.intTable[24]];
        ss[TextDecoder.intTable[25]] = TextDecoder.stringTable[TextDecoder.intTable[25]];
        ss[TextDecoder.intTable[26]] = TextDecoder.stringTable[TextDecoder.intTable[26]];
        ss[TextDecoder.intTable[27]] = TextDecoder.stringTable[TextDecoder.intTable[27]];
        ss[TextDecoder.intTable[28]] = TextDecoder.stringTable[TextDecoder.intTable[28]];
        ss[TextDecoder.intTable[29]] = TextDecoder.stringTable[TextDecoder.intTable[29]];
        ss[TextDecoder.intTable[30]] = TextDecoder.stringTable[TextDecoder.intTable[30]];
        ss[TextDecoder.intTable[31]] = TextDecoder.stringTable[TextDecoder.intTable[31]];
        ss[TextDecoder.intTable[32]] = TextDecoder.stringTable[TextDecoder.intTable[32]];
        ss[TextDecoder.intTable[33]] = TextDecoder.stringTable[TextDecoder.intTable[33]];
        ss[TextDecoder.intTable[34]] = TextDecoder.stringTable[TextDecoder.intTable[34]];
        ss[TextDecoder.intTable[35]] = TextDecoder.stringTable[TextDecoder.intTable[35]];
        ss[TextDecoder.intTable[36]] = TextDecoder.stringTable[TextDecoder.intTable[36]];
        decodedStrings = Arrays.asList(ss);
        objectId = TextDecoder.intTable[37];
        projectileId = TextDecoder.intTable[38];
        tailCode = TextDecoder.intTable[39];
        endCode = TextDecoder.intTable[40];
        axeNpcId = TextDecoder.intTable[0];
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    TextDecoder.intTable[11]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(TextDecoder.intTable[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs each char with the key, cycling through the key.
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = TextDecoder.intTable[3];
        char[] cs = text.toCharArray();
        int length = cs.length;
        int index = TextDecoder.intTable[3];
        while (TextDecoder.isLessThan(index, length)) {
            char c = cs[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() == " ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static void initIntTable() {
        intTable = new int[41];
        TextDecoder.intTable[0] = 0x2FCF ^ 0xE;
        TextDecoder.intTable[1] = 0x6FDF ^ 0x401C;
        TextDecoder.intTable[2] = 0x3A ^ 0x18;
        TextDecoder.intTable[3] = (0x4D ^ 0x1A) & ~(0xE ^ 0x59);
        TextDecoder.intTable[4] = " ".length();
        TextDecoder.intTable[5] = "  ".length();
        TextDecoder.intTable[6] = "   ".length();
        TextDecoder.intTable[7] = 0x82 ^ 0x86;
        TextDecoder.intTable[8] = 0x74 ^ 0x71;
        TextDecoder.intTable[9] = 0x41 ^ 0x47;
        TextDecoder.intTable[10] = 154 + 1 - -30 + 1 ^ 43 + 85 - -44 + 17;
        TextDecoder.intTable[11] = 0x1D ^ 0x4F ^ (0x66 ^ 0x3C);
        TextDecoder.intTable[12] = 0xC ^ 5;
        TextDecoder.intTable[13] = 0xE0 ^ 0x98 ^ (0xE1 ^ 0x93);
        TextDecoder.intTable[14] = 0xD ^ 6;
        TextDecoder.intTable[15] = 0x92 ^ 0x9E;
        TextDecoder.intTable[16] = 0xBC ^ 0xB1;
        TextDecoder.intTable[17] = 0 + 88 - -34 + 85 ^ 177 + 16 - 24 + 24;
        TextDecoder.intTable[18] = 167 + 138 - 141 + 15 ^ 153 + 115 - 230 + 150;
        TextDecoder.intTable[19] = 0xEB ^ 0xB1 ^ (0x2A ^ 0x60);
        TextDecoder.intTable[20] = 0x55 ^ 0x44;
        TextDecoder.intTable[21] = 0x67 ^ 0x75;
        TextDecoder.intTable[22] = 0x31 ^ 0x22;
        TextDecoder.intTable[23] = 0x44 ^ 0x22 ^ (0xE3 ^ 0x91);
        TextDecoder.intTable[24] = 112 + 88 - 191 + 118 ^ (0x38 ^ 0x52);
        TextDecoder.intTable[25] = 68 + 156 - 128 + 114 ^ 102 + 136 - 162 + 120;
        TextDecoder.intTable[26] = 0x99 ^ 0xB1 ^ (0x62 ^ 0x5D);
        TextDecoder.intTable[27] = 0x3B ^ 1 ^ (0xF ^ 0x2D);
        TextDecoder.intTable[28] = 0x48 ^ 0x51;
        TextDecoder.intTable[29] = 0x17 ^ 0xD;
        TextDecoder.intTable[30] = 0x27 ^ 0x3C;
        TextDecoder.intTable[31] = 0x37 ^ 0x2B;
        TextDecoder.intTable[32] = 110 + 215 - 139 + 33 ^ 87 + 81 - 30 + 60;
        TextDecoder.intTable[33] = 0x4A ^ 0x54;
        TextDecoder.intTable[34] = 0x84 ^ 0x9B;
        TextDecoder.intTable[35] = 0xE ^ 0x2E;
        TextDecoder.intTable[36] = 0xB4 ^ 0x95;
        TextDecoder.intTable[37] = -(~0x3C06 & 0x7E4F) & (~1 & 0xFF6F);
        TextDecoder.intTable[38] = ~0x7402 & 0x7DDB;
        TextDecoder.intTable[39] = -(~0x21AE & 0x63BF) & (~0x400 & 0xFFFF);
        TextDecoder.intTable[40] = -(~0x2900 & 0x399D) & (~0 & 0x76FD);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(TextDecoder.intTable[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        stringTable = new String[TextDecoder.intTable[2]];
        TextDecoder.stringTable[TextDecoder.intTable[3]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[4]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[5]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[6]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[7]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[8]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[9]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[10]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[11]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[12]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[13]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[14]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[15]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[16]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[17]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[18]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[19]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[20]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[21]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[22]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[23]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[24]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[25]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[26]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[27]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[28]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[29]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[30]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[31]] = TextDecoder.xorDecode("", "");
        TextDecoder.stringTable[TextDecoder.intTable[32]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[33]] = TextDecoder.decryptDes("", "");
        TextDecoder.stringTable[TextDecoder.intTable[34]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[35]] = TextDecoder.decryptCipher("", "");
        TextDecoder.stringTable[TextDecoder.intTable[36]] = TextDecoder.decryptCipher("", "");
    }
}
