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

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.quests.QuestVarbits;
import net.unethicalite.api.widgets.Widgets;

public class XMarksTheSpotBot implements ScriptTask {
    public static boolean active;

    private static String[] strings;

    private static final WorldPoint startTile;
    private static final WorldPoint digTile;
    private static final WorldPoint secondTile;
    private static final WorldPoint thirdTile;
    private static final WorldPoint fourthTile;
    private static final WorldPoint finalTile;

    public static final String[] dialogOptions;

    static boolean pendingDig;
    static int digCount;
    static int stepCount;
    public static long stuckSince;

    /** Items missing from the bank, handed to the loadout buyer while {@link #active} is set. */
    public static List<IntTriple> bankItems;

    static {
        initStrings();
        String[] options = new String[15];
        options[0] = strings[43];
        options[1] = strings[44];
        options[2] = strings[45];
        options[3] = strings[46];
        options[4] = strings[47];
        options[5] = strings[48];
        options[6] = strings[49];
        options[7] = strings[50];
        options[8] = strings[51];
        options[9] = strings[52];
        options[10] = strings[53];
        options[11] = strings[54];
        options[12] = strings[55];
        options[13] = strings[56];
        options[14] = strings[57];
        dialogOptions = options;
        startTile = new WorldPoint(3229, 3240, 0);
        digTile = new WorldPoint(3230, 3209, 0);
        secondTile = new WorldPoint(3203, 3212, 0);
        thirdTile = new WorldPoint(3109, 3264, 0);
        fourthTile = new WorldPoint(3078, 3259, 0);
        finalTile = new WorldPoint(3054, 3246, 0);
        bankItems = new ArrayList<>();
        stepCount = 0;
    }

    @Override
    public boolean requiresMembership() {
        return false;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    /** Records every required item that the bank lacks, with amount and price. */
    private static void collectBankItems() {
        if (!Bank.contains(11978)) {
            IntTriple entry = new IntTriple(11978, 1, 15900);
            bankItems.add(entry);
        }
        if (!Bank.contains(952)) {
            IntTriple entry = new IntTriple(952, 1, 5900);
            bankItems.add(entry);
        }
        if (!Bank.contains(379)) {
            IntTriple entry = new IntTriple(379, 55, 500);
            bankItems.add(entry);
        }
        if (!Bank.contains(item -> item.getName().toLowerCase()
                .contains(strings[36]))) {
            IntTriple entry = new IntTriple(11980, 5, 25000);
            bankItems.add(entry);
        }
        if (!Bank.contains(8008)) {
            IntTriple entry = new IntTriple(8008, 10, 1900);
            bankItems.add(entry);
        }
        if (!Bank.contains(8009)) {
            IntTriple entry = new IntTriple(8009, 10, 1900);
            bankItems.add(entry);
        }
        if (!Bank.contains(8007)) {
            IntTriple entry = new IntTriple(8007, 40, 1900);
            bankItems.add(entry);
        }
        if (!Bank.contains(12625)) {
            IntTriple entry = new IntTriple(12625, 5, ItemPrices.staminaPotionPrice);
            bankItems.add(entry);
        }
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static void initStrings() {
        strings = new String[58];
        strings[0] = decodeXor("", "");
        strings[1] = decodeXor("",
                "");
        strings[2] = decryptDesNoKey("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decryptDesNoKey("", "");
        strings[6] = decodeXor("",
                "");
        strings[7] = decryptDesNoKey("", "");
        strings[8] = decryptDesNoKey("", "");
        strings[9] = decodeXor("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decryptDesNoKey("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decryptDesNoKey("", "");
        strings[14] = decryptDesNoKey("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptDes("", "");
        strings[17] = decryptDes("", "");
        strings[18] = decodeXor("", "");
        strings[19] = decodeXor("", "");
        strings[20] = decryptDes("", "");
        strings[21] = decryptDes("", "");
        strings[22] = decodeXor("", "");
        strings[23] = decodeXor("", "");
        strings[24] = decryptDesNoKey("", "");
        strings[25] = decodeXor("", "");
        strings[26] = decryptDesNoKey("", "");
        strings[27] = decodeXor("", "");
        strings[28] = decryptDesNoKey("", "");
        strings[29] = decodeXor("", "");
        strings[30] = decryptDesNoKey("", "");
        strings[31] = decryptDes("", "");
        strings[32] = decryptDesNoKey("", "");
        strings[33] = decodeXor("", "");
        strings[34] = decryptDes("", "");
        strings[35] = decryptDes("", "");
        strings[36] = decodeXor("", "");
        strings[37] = decryptDesNoKey("", "");
        strings[38] = decodeXor("", "");
        strings[39] = decodeXor("", "");
        strings[40] = decodeXor("", "");
        strings[41] = decryptDes("", "");
        strings[42] = decodeXor("", "");
        strings[43] = decodeXor("", "");
        strings[44] = decodeXor("", "");
        strings[45] = decodeXor("", "");
        strings[46] = decryptDesNoKey("", "");
        strings[47] = decryptDesNoKey("", "");
        strings[48] = decryptDes("", "");
        strings[49] = decodeXor("",
                "");
        strings[50] = decodeXor("",
                "");
        strings[51] = decryptDes("",
                "");
        strings[52] = decryptDes("", "");
        strings[53] = decryptDes("",
                "");
        strings[54] = decryptDes("", "");
        strings[55] = decodeXor("", "");
        strings[56] = decryptDes("", "");
        strings[57] = decodeXor("", "");
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    @Override
    public int loop() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
            return 100;
        }
        if (-" ".length() != -" ".length()) {
            return (55 + 142 - -4 + 16 ^ 99 + 102 - 189 + 137) & (0xa8 ^ 0x89 ^ (0x17 ^ 0x7a) ^ -" ".length());
        }
        return 100;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public static void execute() {
        if (active) {
            AccBuilderRat.status = strings[0];
            GeFlipper.buyItems(bankItems);
            if (isLess(bankItems.size(), 1)) {
                System.out.println(strings[1]);
                active = false;
            }
        }
        if (!active) {
            if (Inventory.contains(ItemIds.staminaPotions)
                    && isLess(Movement.getRunEnergy(), 70)) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[2]);
                Time.sleepTicks(1);
            }
            if (isNegative(compareDoubles(ScriptUtils.getHitpointsPercent(), 70.0))) {
                int[] food = {379};
                if (Inventory.contains(food)) {
                    Inventory.getFirst(379).interact(strings[3]);
                }
            }
            if (!Movement.isRunEnabled() && isPositive(Movement.getRunEnergy())) {
                Movement.toggleRun();
            }
            if (!hasRequiredItems()
                    && isZero(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()))) {
                BankLocation bankLoc = BankLocation.getNearest();
                if (isNonNull(bankLoc)
                        && !bankLoc.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[4];
                    BankRouter.walkToBank(bankLoc);
                    Time.sleepTicks(2);
                }
                if (isNonNull(bankLoc)
                        && bankLoc.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[5];
                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> Bank.isOpen(), 5000);
                    }
                    if (Bank.isOpen()) {
                        if (isPositive(Inventory.getAll().size())) {
                            Bank.depositInventory();
                            Time.sleepTicks(4);
                        }
                        if (isPositive(Equipment.getAll().size())) {
                            Bank.depositEquipment();
                            Time.sleepTicks(2);
                        }
                        int[] bankItemIds = {11978, 8008, 12625, 8007, 379, 952};
                        if (!ScriptUtils.bankContainsAll(bankItemIds)) {
                            collectBankItems();
                            System.out.println(strings[6]);
                            active = true;
                            return;
                        }
                        if (ScriptUtils.bankContainsAll(new int[] {11978, 8008, 12625, 8007, 379, 952})) {
                            Bank.withdraw(8008, 10, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);
                            Bank.withdraw(952, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);
                            Bank.withdraw(8009, 10, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);
                            Bank.withdraw(8007, 5, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);
                            Bank.withdraw(11978, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);
                            BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, 4);
                            BankRouter.withdrawIfPresent(379, 10);
                            BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, 1);
                        }
                    }
                }
            }
            if (isZero(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()))
                    && hasRequiredItems()) {
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(startTile), 2)) {
                    AccBuilderRat.status = strings[7];
                    if (isLess(stepCount, 1)) {
                        ScriptUtils.closeBankAndDialogs();
                        stepCount += 1;
                    }
                    Movement.walkTo(startTile);
                    Time.sleepTicks(1);
                }
                if (isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(startTile), 2)) {
                    AccBuilderRat.status = strings[8];
                    if (isZero(compareLongs(stuckSince, 0L))) {
                        stuckSince = System.currentTimeMillis();
                    }
                    // restart the conversation if it has been stuck for 30 seconds
                    if (isNonZero(compareLongs(stuckSince, 0L))
                            && isPositive(compareLongs(ScriptUtils.elapsedSince(stuckSince), 30000L))) {
                        stepCount = 0;
                        stuckSince = System.currentTimeMillis();
                    }
                    if (isLess(stepCount, 1)) {
                        ScriptUtils.closeBankAndDialogs();
                        stepCount += 1;
                    }
                    if (Inventory.isFull()) {
                        int[] food = {379};
                        Inventory.getFirst(food).interact(strings[9]);
                        Time.sleepTicks(2);
                    }
                    DialogHelper.talkToNpcWithWalk(strings[10], dialogOptions, true);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 1)) {
                digCount = 0;
                if (!Inventory.contains(strings[11])) {
                    DialogHelper.handleDialog(dialogOptions);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 2)) {
                if (Inventory.contains(item -> item.getName().contains(strings[42])) && !Equipment.contains(item -> item.getName()
                        .contains(strings[41]))) {
                    Inventory.getFirst(item -> item.getName().contains(strings[40]))
                            .interact(strings[12]);
                }
                if (Inventory.contains(item -> item.getName().contains(strings[39])) && !Equipment.contains(item -> item.getName()
                        .contains(strings[38]))) {
                    Inventory.getFirst(item -> item.getName().contains(strings[37]))
                            .interact(strings[13]);
                }
                if (!Players.getLocal().getWorldLocation().equals(digTile)) {
                    AccBuilderRat.status = strings[14];
                    Movement.walkTo(digTile);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().equals(digTile)) {
                    String[] filter = {strings[15]};
                    Inventory.getFirst(filter).interact(strings[16]);
                    Time.sleepTicks(2);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 3)) {
                if (!Players.getLocal().getWorldLocation().equals(secondTile)) {
                    AccBuilderRat.status = strings[17];
                    Movement.walkTo(secondTile);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().equals(secondTile)) {
                    String[] filter = {strings[18]};
                    Inventory.getFirst(filter).interact(strings[19]);
                    Time.sleepTicks(2);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 4)) {
                if (!Players.getLocal().getWorldLocation().equals(thirdTile)) {
                    AccBuilderRat.status = strings[20];
                    Movement.walkTo(thirdTile);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().equals(thirdTile)) {
                    String[] filter = {strings[21]};
                    Inventory.getFirst(filter).interact(strings[22]);
                    Time.sleepTicks(2);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 5)) {
                if (!Players.getLocal().getWorldLocation().equals(fourthTile)) {
                    AccBuilderRat.status = strings[23];
                    Movement.walkTo(fourthTile);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().equals(fourthTile)) {
                    String[] filter = {strings[24]};
                    Inventory.getFirst(filter).interact(strings[25]);
                    Time.sleepTicks(2);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 6)) {
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(finalTile), 3)) {
                    AccBuilderRat.status = strings[26];
                    Movement.walkTo(finalTile);
                    Time.sleepTicks(1);
                }
                if (isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(finalTile), 3)) {
                    AccBuilderRat.status = strings[27];
                    if (isLess(digCount, 1)) {
                        Progress.count += 1;
                        Progress.record(AccBuilderRat.accountName);
                        digCount += 1;
                        Progress.count = 0;
                        pendingDig = false;
                    }
                    DialogHelper.talkToNpc(strings[28], dialogOptions);
                }
            }
            if (isEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 7)) {
                DialogHelper.handleDialog(dialogOptions);
            }
            while (true) {
                int[] lampIds = {23072};
                if (!Inventory.contains(lampIds)) {
                    break;
                }
                if (!isNonNull(Widgets.get(240))) {
                    AccBuilderRat.status = strings[29];
                    Inventory.getFirst(23072).interact(strings[30]);
                    Time.sleepTicks(4);
                    AccBuilderRat.status = strings[31];
                    Widget skillWidget = Widgets.get(240, 14);
                    if (isNonNull(skillWidget)) {
                        skillWidget.interact(strings[32]);
                        Time.sleepTicks(1);
                    }
                    Widget confirmWidget = Widgets.get(240, 26);
                    if (isNonNull(confirmWidget)) {
                        confirmWidget.interact(strings[33]);
                        Time.sleepTicks(2);
                    }
                }
                Time.sleepTicks(1);
                if ("   ".length() <= ((0 ^ 0x44) & ~(0xf9 ^ 0xbd))) {
                    return;
                }
            }
            DialogHelper.handleDialog(new String[0]);
            return;
        }
    }

    private static String decryptDesNoKey(String encoded, String key) {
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

    @Override
    public boolean isCompleted() {
        int result;
        if (isGreaterOrEqual(Vars.getBit(QuestVarbits.QUEST_X_MARKS_THE_SPOT.getId()), 8)) {
            int[] lampIds = {23072};
            if (!Inventory.contains(lampIds)) {
                result = 1;
                if ("   ".length() != "   ".length()) {
                    return ((0x33 ^ 0x3c) & ~(0x13 ^ 0x1c) & 1) != 0;
                }
                return (result & 1) != 0;
            }
        }
        result = 0;
        return (result & 1) != 0;
    }

    private static int compareDoubles(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    @Override
    public String getLabel() {
        return strings[35];
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (isLess(i, length)) {
            char c = chars[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean hasRequiredItems() {
        int result;
        if (Inventory.contains(strings[34])) {
            int[] food = {379};
            if (Inventory.contains(food)) {
                result = 1;
                if ("   ".length() < 0) {
                    return ((0x51 ^ 0x6c) & ~(0x96 ^ 0xab) & 1) != 0;
                }
                return (result & 1) != 0;
            }
        }
        result = 0;
        return (result & 1) != 0;
    }
}
