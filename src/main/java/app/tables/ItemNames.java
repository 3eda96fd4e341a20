/*
 * Maps item ids to names in two ways: a static lookup that answers fixed ids from a decoded string
 * table and sends every other id to an HTTP request, and an instance lookup through a RuneLite
 * ItemManager. Class loading builds an int table of ids, indices and constants first, then fills
 * the string table with three decoders that read from it. The ItemManager is a static field
 * written by the constructor, so getItemName works only after an instance has been built, and it
 * uses whichever manager was passed in last.
 */
package app.tables;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ItemComposition;
import net.runelite.client.game.ItemManager;

public class ItemNames {
    /**
     * Sized and indexed through intTable, and filled once at class load. A slot holds null if its
     * decoder threw.
     */
    private static String[] stringTable;
    /**
     * Static, so every instance shares the manager from the most recent constructor call.
     */
    private static ItemManager itemManager;
    private static int[] intTable;

    // Initialize the integer and string tables
    static {
        // This order is required because initStringTable reads its array size and slot indices
        // from intTable.
        initIntTable();
        initStringTable();
    }

    // Encrypted and encoded strings
    private static void initStringTable() {
        // Any slot that is not assigned below stays null.
        stringTable = new String[intTable[37]];
        stringTable[intTable[1]] = decryptDesAlt("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[5]] = xorDecode("", "");
        stringTable[intTable[7]] = xorDecode("", "");
        stringTable[intTable[9]] = decryptDes("", "");
        stringTable[intTable[10]] = decryptDes("", "");
        stringTable[intTable[12]] = decryptDes("", "");
        stringTable[intTable[14]] = xorDecode("", "");
        stringTable[intTable[16]] = xorDecode("", "");
        stringTable[intTable[18]] = decryptDes("", "");
        stringTable[intTable[20]] = decryptDes("", "");
        stringTable[intTable[22]] = xorDecode("", "");
        stringTable[intTable[24]] = decryptDesAlt("", "");
        stringTable[intTable[26]] = decryptDes("", "");
        stringTable[intTable[28]] = xorDecode("", "");
        stringTable[intTable[30]] = decryptDesAlt("", "");
        stringTable[intTable[32]] = decryptDes("", "");
        stringTable[intTable[33]] = decryptDes("", "");
        stringTable[intTable[35]] = xorDecode("", "");
        stringTable[intTable[36]] = decryptDesAlt("", "");
    }

    // Returns a fixed name for known ids, otherwise requests it over HTTP and extracts it from the response
    public static String fetchRemoteName(int id) {
        // Each check compares id with one intTable entry and returns the string at its paired
        // index. Checks run top to bottom, so the first match wins. Any id that matches none falls
        // through to the network lookup.
        String apiUrl;
        if (intEquals(id, intTable[0])) {
            return stringTable[intTable[1]];
        }
        if (intEquals(id, intTable[2])) {
            return stringTable[intTable[3]];
        }
        if (intEquals(id, intTable[4])) {
            return stringTable[intTable[5]];
        }
        if (intEquals(id, intTable[6])) {
            return stringTable[intTable[7]];
        }
        if (intEquals(id, intTable[8])) {
            return stringTable[intTable[9]];
        }
        if (intEquals(id, intTable[2])) {
            return stringTable[intTable[10]];
        }
        if (intEquals(id, intTable[11])) {
            return stringTable[intTable[12]];
        }
        if (intEquals(id, intTable[13])) {
            return stringTable[intTable[14]];
        }
        if (intEquals(id, intTable[15])) {
            return stringTable[intTable[16]];
        }
        if (intEquals(id, intTable[17])) {
            return stringTable[intTable[18]];
        }
        if (intEquals(id, intTable[19])) {
            return stringTable[intTable[20]];
        }
        if (intEquals(id, intTable[21])) {
            return stringTable[intTable[22]];
        }
        if (intEquals(id, intTable[23])) {
            return stringTable[intTable[24]];
        }
        if (intEquals(id, intTable[25])) {
            return stringTable[intTable[26]];
        }
        if (intEquals(id, intTable[27])) {
            return stringTable[intTable[28]];
        }
        if (intEquals(id, intTable[29])) {
            return stringTable[intTable[30]];
        }
        if (intEquals(id, intTable[31])) {
            return stringTable[intTable[32]];
        }
        else {
            // The request URL is formed by appending the id's decimal text to a prefix. A
            // malformed URL throws MalformedURLException, an IOException, which the catch below
            // handles.
            apiUrl = "" + id;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl).openConnection();
            connection.setRequestMethod(stringTable[intTable[33]]);
            // getResponseCode sends the request. Only a status equal to intTable[34] leads to
            // reading the body, and any other status falls through to return null.
            if (intEquals(connection.getResponseCode(), intTable[34])) {
                // Try-with-resources closes the reader. InputStreamReader without a charset
                // decodes with the platform default.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                    String inputLine;
                    StringBuilder response = new StringBuilder();
                    // readLine drops line terminators, so lines are joined with no separator and a
                    // pattern sees them as adjacent.
                    while (isNotNull(inputLine = in.readLine())) {
                        response.append(inputLine);
                    }
                    return extractMatch(String.valueOf(response));
                }
            }
        } catch (IOException e) {
            // Failures are only printed. Callers get null here, just as for a rejected status or a
            // body the pattern does not match.
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts a base64-encoded string using DES decryption with a given key
    private static String decryptDes(String data, String key) {
        try {
            // The digest of the UTF-8 key is cut or zero-padded by Arrays.copyOf to intTable[16]
            // bytes before being wrapped as a DES key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[5] is "  ".length(), which is 2 and equals Cipher.DECRYPT_MODE.
            cipher.init(intTable[5], secretKey);
            // The data is Base64-decoded, decrypted and read as UTF-8. Bad Base64, bad padding or
            // a missing algorithm are all caught and give null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // XOR decodes a base64-encoded string using a given key
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are turned back into text first, so the XOR below works on chars, not
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index starts at intTable[1] and wraps by modulo. For example, key "ab" over five
        // chars applies a, b, a, b, a.
        int keyIndex = intTable[1];
        for (char c : encoded.toCharArray()) {
            out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(out);
    }

    // Check if an object is not null
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    // Decrypts a base64-encoded string with a cipher keyed by the full digest of the given key
    private static String decryptDesAlt(String data, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key material without Arrays.copyOf,
            // so the digest length has to suit the named cipher.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Fetch item name based on item ID
    public String getItemName(int id) {
        // This is an instance method, but it reads the static manager. If no composition is
        // returned, it falls back to the string at stringTable[intTable[36]].
        ItemComposition itemComposition = itemManager.getItemComposition(id);
        return isNotNull(itemComposition) ? itemComposition.getName() : stringTable[intTable[36]];
    }

    private static String extractMatch(String s) {
        String match = null;
        // The pattern is compiled on every call, and only its first match is used.
        Matcher matcher = Pattern.compile(stringTable[intTable[35]]).matcher(s);
        if (matcher.find()) {
            // intTable[3] is " ".length(), which is 1, so this takes the first capture group. If
            // nothing matches, match stays null.
            match = matcher.group(intTable[3]);
        }
        return match;
    }

    public ItemNames(ItemManager itemManager) {
        // Writing a static field means this replaces the manager for all existing instances too.
        ItemNames.itemManager = itemManager;
    }

    private static boolean intEquals(int i, int i1) {
        return i == i1;
    }

    // Initialize the integer table of ids, indices and constants
    private static void initIntTable() {
        // Every index from 0 to 37 is assigned below. Several entries are only string lengths: " "
        // gives 1, "  " gives 2 and "   " gives 3.
        intTable = new int[38];
        // Unary minus applies to the first parenthesised term before the AND with the second.
        intTable[0] = -(~0x3a88 & 0x7a9a) & (~0x1020 & 0x7efd);
        intTable[1] = (0xa7 ^ 0x93) & ~(0x6e ^ 0x5a);
        intTable[2] = ~0x5000 & 0x56ef;
        intTable[3] = " ".length();
        intTable[4] = -(~0x220 & 0x7fe5) & (~0 & 0x7ff5);
        intTable[5] = "  ".length();
        // XOR is left-associative, so 0x41 ^ 0x7c is taken first and then XORed with the length 3.
        intTable[6] = 0x41 ^ 0x7c ^ "   ".length();
        intTable[7] = "   ".length();
        intTable[8] = -(~0x6a29 & 0x6fbd) & (~0x4000 & 0x77f7);
        intTable[9] = 0x78 ^ 0x7c;
        intTable[10] = 0x93 ^ 0xad ^ (0x8f ^ 0xb4);
        intTable[11] = ~0x51f1 & 0x53ff;
        // Plus and minus bind tighter than XOR, so each four-term sum is worked out in full before
        // the two sums are XORed.
        intTable[12] = 181 + 72 - 69 + 11 ^ 77 + 41 - 60 + 139;
        intTable[13] = ~0x806 & 0xdef;
        intTable[14] = 0x54 ^ 0x1f ^ (0x70 ^ 0x3c);
        intTable[15] = -(~0x6824 & 0x69fd) & (~0x7002 & 0x7dfb);
        intTable[16] = 0x5d ^ 0x55;
        intTable[17] = -(~0x288 & 0x7a89) & (~8 & 0x7dfb);
        intTable[18] = 60 + 138 - 52 + 34 ^ 88 + 158 - 206 + 149;
        intTable[19] = -(~0x1100 & 0x75eb) & (~0x200 & 0x67fb);
        intTable[20] = 0xd0 ^ 0xae ^ (0x4a ^ 0x3e);
        intTable[21] = ~0x90 & 0x1fd7;
        intTable[22] = 0xb0 ^ 0xbb;
        intTable[23] = -(~0xf18 & 0x6fbf) & (~0 & 0x7fef);
        intTable[24] = 0x44 ^ 0x48;
        intTable[25] = -(~0x521 & 0x6537) & (~0 & 0x7f5f);
        intTable[26] = 52 + 35 - 6 + 78 ^ 119 + 42 - 139 + 124;
        intTable[27] = ~0x2010 & 0x3f5b;
        intTable[28] = 0x30 ^ 0x4e ^ (0xc1 ^ 0xb1);
        intTable[29] = ~0x2008 & 0x6caf;
        intTable[30] = 0x98 ^ 0xb6 ^ (0xe5 ^ 0xc4);
        intTable[31] = ~0x5030 & 0x57f1;
        intTable[32] = 0x7f ^ 0x35 ^ (0xca ^ 0x90);
        intTable[33] = 0x15 ^ 4;
        // Only additions and subtractions appear here, so they are evaluated in plain
        // left-to-right order.
        intTable[34] = 94 + 35 - 122 + 193;
        intTable[35] = 0xa4 ^ 0xb6;
        intTable[36] = 0xc3 ^ 0x9e ^ (0xcd ^ 0x83);
        intTable[37] = 0x35 ^ 0x21;
    }
}
