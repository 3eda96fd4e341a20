package app.tables;

import gg.squire.account.AccBuilderRat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class BankingScript implements ScriptTask
{


    private static final WorldPoint NPC_POINT;


    private static final WorldPoint OBJECT_POINT;


    private static final WorldPoint LADDER_POINT;


    private static final WorldPoint ALTAR_POINT;


    private static int[] constants;


    private static String[] strings;




    public static final String[] actionNames;



    public static List<IntTriple> bankItems;


    public static boolean active;


    static int walkCount;


    static boolean itemUsed;


    static int recordCount;

    static
    {

        initConstants();

        initStrings();


        actionNames = new String[constants[23]];
        actionNames[constants[0]]  = strings[constants[54]];
        actionNames[constants[1]]  = strings[constants[55]];
        actionNames[constants[3]]  = strings[constants[56]];
        actionNames[constants[5]]  = strings[constants[57]];
        actionNames[constants[7]]  = strings[constants[58]];
        actionNames[constants[8]]  = strings[constants[59]];
        actionNames[constants[14]] = strings[constants[60]];
        actionNames[constants[20]] = strings[constants[61]];
        actionNames[constants[18]] = strings[constants[62]];
        actionNames[constants[21]] = strings[constants[63]];
        actionNames[constants[15]] = strings[constants[64]];
        actionNames[constants[19]] = strings[constants[65]];
        actionNames[constants[22]] = strings[constants[66]];


        NPC_POINT    = new WorldPoint(constants[16], constants[67], constants[0]);


        OBJECT_POINT = new WorldPoint(constants[68], constants[69], constants[0]);


        LADDER_POINT = new WorldPoint(constants[70], constants[71], constants[0]);


        ALTAR_POINT  = new WorldPoint(constants[72], constants[73], constants[0]);


        bankItems = new ArrayList<>();


        walkCount = constants[0];
    }

    @Override
    public String getLabel()
    {
        return strings[constants[52]];
    }

    @Override
    public int loop()
    {
        try
        {
            BankingScript.execute();
        } catch (Exception e)
        {
            e.printStackTrace();
            return constants[51];
        }
        return constants[51];
    }

    @Override
    public boolean requiresMembership()
    {
        return constants[0] != 0;
    }

    @Override
    public boolean isCompleted()
    {
        return ScriptUtils.getVarp(constants[6]) >= constants[8];
    }

    public static void execute() {
        if (active) {
            AccBuilderRat.status = strings[constants[0]];
            GeFlipper.buyItems(bankItems);
            if (bankItems.size() < constants[1]) {
                System.out.println(strings[constants[1]]);
                active = constants[0] != 0;
            }
        }

        if (!active) {
            if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < constants[2]) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[constants[3]]);
                Time.sleepTicks(constants[1]);
            }

            if (ScriptUtils.getHitpointsPercent() < 70 && Inventory.contains(constants[4]))
                Inventory.getFirst(constants[4]).interact(strings[constants[5]]);

            if (!(Movement.isRunEnabled() || !(Movement.getRunEnergy() > 0)))
                Movement.toggleRun();

            if (!hasRequiredItems() && ScriptUtils.getVarp(constants[6]) < constants[1]) {
                BankLocation bank = BankLocation.getNearest();
                if (bank != null && !bank.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[constants[7]];
                    BankRouter.walkToBank(bank);
                    Time.sleepTicks(constants[3]);
                }

                if (bank != null && bank.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[constants[8]];
                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(Bank::isOpen, constants[9]);
                    }

                    if (Bank.isOpen()) {
                        if (Inventory.getAll().size() > 0) {
                            Bank.depositInventory();
                            Time.sleepTicks(constants[7]);
                        }

                        if (Equipment.getAll().size() > 0) {
                            Bank.depositEquipment();
                            Time.sleepTicks(constants[3]);
                        }

                        if (!ScriptUtils.bankContainsAll(new int[]{constants[10], constants[11], constants[12], constants[13], constants[4]}))
                        {
                            // Missing supplies: collect them for buying and switch to buying mode
                            scanBankItems();
                            System.out.println(strings[constants[14]]);
                            active = constants[1] != 0;
                            return;
                        }

                        Bank.withdraw(constants[11], constants[15], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(constants[1]);
                        Bank.withdraw(constants[13], constants[8], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(constants[1]);
                        Bank.withdraw(constants[10], constants[1], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(constants[1]);
                        BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, constants[1]);
                        BankRouter.withdrawIfPresent(constants[4], constants[15]);
                        BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, constants[1]);
                    }
                }
            }

            if (hasRequiredItems() && ScriptUtils.getVarp(constants[6]) < constants[1]) {
                new WorldArea(constants[16], constants[17], constants[18], constants[19], constants[0]);
                NPC npc = NPCs.getNearest(strings[constants[20]]);
                if (npc == null
                        && Players.getLocal().getWorldLocation().distanceTo(NPC_POINT) > constants[5]
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[constants[18]];
                    if (walkCount < constants[1]) {
                        ScriptUtils.closeBankAndDialogs();
                        walkCount += constants[1];
                    }

                    Movement.walkTo(NPC_POINT);
                    Time.sleepTicks(constants[1]);
                }

                if (npc != null) {
                    AccBuilderRat.status = strings[constants[21]];
                    DialogHelper.talkToNpcWithWalk(strings[constants[15]], actionNames, constants[1] != 0);
                }
            }

            if (ScriptUtils.getVarp(constants[6]) == constants[1]) {
                if (Players.getLocal().getWorldLocation().distanceTo(OBJECT_POINT) > constants[14]) {
                    AccBuilderRat.status = strings[constants[19]];
                    Movement.walkTo(OBJECT_POINT);
                    Time.sleepTicks(constants[1]);
                }

                if (Players.getLocal().getWorldLocation().distanceTo(OBJECT_POINT) <= constants[14]) {
                    AccBuilderRat.status = strings[constants[22]];
                    TileObject object = TileObjects.getNearest(strings[constants[23]]);
                    if (object != null && object.hasAction(strings[constants[24]])) {
                        object.interact(strings[constants[25]]);
                        Time.sleepTicks(constants[8]);
                    }

                    DialogHelper.talkToNpc(strings[constants[26]], actionNames);
                }
            }

            if (ScriptUtils.getVarp(constants[6]) == constants[3]) {
                if (Players.getLocal().getWorldLocation().distanceTo(LADDER_POINT) > constants[3]) {
                    if (Inventory.contains(constants[27])) {
                        Inventory.getFirst(constants[27]).interact(strings[constants[28]]);
                        Time.sleepTicks(constants[1]);
                    }

                    AccBuilderRat.status = strings[constants[29]];
                    Movement.walkTo(LADDER_POINT);
                    Time.sleepTicks(constants[1]);
                }

                if (Players.getLocal().getWorldLocation().distanceTo(LADDER_POINT) <= constants[3]) {
                    AccBuilderRat.status = strings[constants[30]];
                    NPC npc = NPCs.getNearest(strings[constants[31]]);
                    if (npc != null) DialogHelper.talkToNpc(strings[constants[32]], actionNames);

                    if (npc == null) {
                        TileObject ladder = TileObjects.getNearest(strings[constants[33]]);
                        if (ladder != null) {
                            ladder.interact(strings[constants[34]]);
                            Time.sleepTicks(constants[3]);
                        }
                    }
                }
            }

            if (ScriptUtils.getVarp(constants[6]) == constants[5]) {
                recordCount = constants[0];
                if (Players.getLocal().getWorldLocation().distanceTo(ALTAR_POINT) > constants[5]) {
                    AccBuilderRat.status = strings[constants[35]];
                    Movement.walkTo(ALTAR_POINT);
                    Time.sleepTicks(constants[1]);
                }

                if (Players.getLocal().getWorldLocation().distanceTo(ALTAR_POINT) <= constants[5]) {
                    AccBuilderRat.status = strings[constants[36]];
                    TileObject object = TileObjects.getNearest(strings[constants[37]]);
                    if (object != null) object.interact(strings[constants[38]]);
                }
            }

            if (ScriptUtils.getVarp(constants[6]) == constants[7]) {
                if (Players.getLocal().getWorldLocation().distanceTo(LADDER_POINT) > constants[3]) {
                    if (Inventory.contains(constants[27])) {
                        Inventory.getFirst(constants[27]).interact(strings[constants[39]]);
                        Time.sleepTicks(constants[1]);
                    }

                    AccBuilderRat.status = strings[constants[40]];
                    Movement.walkTo(LADDER_POINT);
                    Time.sleepTicks(constants[1]);
                }

                if (Players.getLocal().getWorldLocation().distanceTo(LADDER_POINT) <= constants[3]) {
                    AccBuilderRat.status = strings[constants[41]];
                    TileObject object = TileObjects.getNearest(strings[constants[42]]);
                    if (object != null) {
                        if (object.hasAction(strings[constants[43]])) {
                            object.interact(strings[constants[44]]);
                            Time.sleepTicks(constants[3]);
                        }

                        Item item = Inventory.getFirst(strings[constants[45]]);
                        if (item != null) {
                            if (recordCount < constants[1]) {
                                Progress.count += constants[1];
                                Progress.record(AccBuilderRat.accountName);
                                recordCount += constants[1];
                                Progress.count = constants[0];
                                itemUsed = constants[0] != 0;
                            }

                            item.useOn(object);
                            Time.sleepTicks(constants[5]);
                        }
                    }
                }

                DialogHelper.handleDialog(actionNames);
            }

            DialogHelper.handleDialog(new String[constants[0]]);
        }

    }




    private static boolean hasRequiredItems()
    {
        return Inventory.contains(constants[11]) &&
                (Inventory.contains(ItemIds.amuletsOfGlory) || Equipment.contains(ItemIds.amuletsOfGlory)) &&
                Inventory.contains(ItemIds.staminaPotions) &&
                Inventory.contains(constants[13]) &&
                Inventory.contains(constants[4]);
    }




    private static void scanBankItems()
    {
        if (!Bank.contains(constants[10])) {
            bankItems.add(new IntTriple(constants[10], constants[1], constants[46]));
        }
        if (!Bank.contains(constants[4])) {
            bankItems.add(new IntTriple(constants[4], constants[15], constants[47]));
        }

        if (!Bank.contains((item) -> item.getName().toLowerCase().contains(strings[constants[53]]))) {
            bankItems.add(new IntTriple(constants[48], constants[8], constants[49]));
        }

        if (!Bank.contains(constants[11])) {
            bankItems.add(new IntTriple(constants[11], constants[15], constants[50]));
        }

        if (!Bank.contains(constants[13])) {
            bankItems.add(new IntTriple(constants[13], constants[31], constants[50]));
        }

        if (!Bank.contains(constants[12]))
        {
            bankItems.add(new IntTriple(constants[12], constants[8], ItemPrices.staminaPotionPrice));
        }
    }




    // Lookup table of the numeric values used throughout the script
    private static void initConstants()
    {
        constants = new int[75];
        constants[0]  = 0;
        constants[1]  = 1;
        constants[2]  = 70;
        constants[3]  = 2;
        constants[4]  = 379;
        constants[5]  = 3;
        constants[6]  = 107;
        constants[7]  = 4;
        constants[8]  = 5;
        constants[9]  = 5000;
        constants[10] = 11978;
        constants[11] = 8008;
        constants[12] = 12625;
        constants[13] = 8007;
        constants[14] = 6;
        constants[15] = 10;
        constants[16] = 3240;
        constants[17] = 3204;
        constants[18] = 8;
        constants[19] = 11;
        constants[20] = 7;
        constants[21] = 9;
        constants[22] = 12;
        constants[23] = 13;
        constants[24] = 14;
        constants[25] = 15;
        constants[26] = 16;
        constants[27] = 552;
        constants[28] = 17;
        constants[29] = 18;
        constants[30] = 19;
        constants[31] = 20;
        constants[32] = 21;
        constants[33] = 22;
        constants[34] = 23;
        constants[35] = 24;
        constants[36] = 25;
        constants[37] = 26;
        constants[38] = 27;
        constants[39] = 28;
        constants[40] = 29;
        constants[41] = 30;
        constants[42] = 31;
        constants[43] = 32;
        constants[44] = 33;
        constants[45] = 34;
        constants[46] = 15900;
        constants[47] = 5900;
        constants[48] = 11980;
        constants[49] = 25000;
        constants[50] = 1900;
        constants[51] = 100;
        constants[52] = 35;
        constants[53] = 36;
        constants[54] = 37;
        constants[55] = 38;
        constants[56] = 39;
        constants[57] = 40;
        constants[58] = 41;
        constants[59] = 42;
        constants[60] = 43;
        constants[61] = 44;
        constants[62] = 45;
        constants[63] = 46;
        constants[64] = 47;
        constants[65] = 48;
        constants[66] = 49;
        constants[67] = 3210;
        constants[68] = 3146;
        constants[69] = 3176;
        constants[70] = 3249;
        constants[71] = 3194;
        constants[72] = 3118;
        constants[73] = 9566;
        constants[74] = 50;
    }



    private static void initStrings()
    {
        strings = new String[constants[74]];
        strings[constants[0]]  = cipherDecrypt("", "");
        strings[constants[1]]  = xorDecode("", "");
        strings[constants[3]]  = desDecrypt("", "");
        strings[constants[5]]  = cipherDecrypt("", "");
        strings[constants[7]]  = xorDecode("", "");
        strings[constants[8]]  = desDecrypt("", "");
        strings[constants[14]] = desDecrypt("", "");
        strings[constants[20]] = desDecrypt("", "");
        strings[constants[18]] = cipherDecrypt("", "");
        strings[constants[21]] = cipherDecrypt("", "");
        strings[constants[15]] = xorDecode("", "");
        strings[constants[19]] = cipherDecrypt("", "");
        strings[constants[22]] = desDecrypt("", "");
        strings[constants[23]] = desDecrypt("", "");
        strings[constants[24]] = cipherDecrypt("", "");
        strings[constants[25]] = xorDecode("", "");
        strings[constants[26]] = desDecrypt("", "");
        strings[constants[28]] = desDecrypt("", "");
        strings[constants[29]] = xorDecode("", "");
        strings[constants[30]] = desDecrypt("", "");
        strings[constants[31]] = desDecrypt("", "");
        strings[constants[32]] = xorDecode("", "");
        strings[constants[33]] = cipherDecrypt("", "");
        strings[constants[34]] = cipherDecrypt("", "");
        strings[constants[35]] = desDecrypt("", "");
        strings[constants[36]] = cipherDecrypt("", "");
        strings[constants[37]] = desDecrypt("", "");
        strings[constants[38]] = xorDecode("", "");
        strings[constants[39]] = desDecrypt("", "");
        strings[constants[40]] = xorDecode("", "");
        strings[constants[41]] = desDecrypt("", "");
        strings[constants[42]] = desDecrypt("", "");
        strings[constants[43]] = cipherDecrypt("", "");
        strings[constants[44]] = cipherDecrypt("", "");
        strings[constants[45]] = xorDecode("", "");
        strings[constants[52]] = cipherDecrypt("", "");
        strings[constants[53]] = xorDecode("", "");
        strings[constants[54]] = cipherDecrypt("", "");
        strings[constants[55]] = desDecrypt("", "");
        strings[constants[56]] = cipherDecrypt("", "");
        strings[constants[57]] = cipherDecrypt("", "");
        strings[constants[58]] = desDecrypt("", "");
        strings[constants[59]] = cipherDecrypt("", "");
        strings[constants[60]] = xorDecode("", "");
        strings[constants[61]] = desDecrypt("", "");
        strings[constants[62]] = cipherDecrypt("", "");
        strings[constants[63]] = cipherDecrypt("", "");
        strings[constants[64]] = cipherDecrypt("", "");
        strings[constants[65]] = xorDecode("", "");
        strings[constants[66]] = desDecrypt("", "");
    }



    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }



    // Decrypts Base64 text with DES, using the first bytes of the key's digest
    private static String desDecrypt(String encoded, String key)
    {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[18]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    // Decrypts Base64 text, using the key's full digest as the secret key
    private static String cipherDecrypt(String encoded, String key)
    {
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
}
