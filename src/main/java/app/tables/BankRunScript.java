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
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class BankRunScript implements ScriptTask {

    private static String[] strings;
    static boolean pending;
    public static boolean setupPending;
    private static int[] constants;
    public static final WorldPoint craftingPoint;
    public static final WorldPoint lootPoint;
    public static List<IntTriple> withdrawals;
    public static final WorldPoint depotPoint;
    static int walkAttempts;
    private static final String[] dialogOptions;
    static int phase;

    static {
        initConstants();
        initStrings();
        depotPoint = new WorldPoint(constants[57], constants[58], constants[0]);
        craftingPoint = new WorldPoint(constants[59], constants[60], constants[0]);
        lootPoint = new WorldPoint(constants[61], constants[62], constants[0]);
        dialogOptions = new String[constants[5]];
        BankRunScript.dialogOptions[constants[0]] = strings[constants[53]];
        BankRunScript.dialogOptions[constants[1]] = strings[constants[63]];
        BankRunScript.dialogOptions[constants[3]] = strings[constants[64]];
        withdrawals = new ArrayList<IntTriple>();
        walkAttempts = constants[0];
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initStrings() {
        strings = new String[constants[65]];
        BankRunScript.strings[constants[0]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[1]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[3]] = decryptDes("", "");
        BankRunScript.strings[constants[5]] = decodeXor("", "");
        BankRunScript.strings[constants[8]] = decodeXor("", "");
        BankRunScript.strings[constants[9]] = decodeXor("", "");
        BankRunScript.strings[constants[16]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[19]] = decodeXor("", "");
        BankRunScript.strings[constants[20]] = decryptDes("", "");
        BankRunScript.strings[constants[21]] = decryptDes("", "");
        BankRunScript.strings[constants[18]] = decodeXor("", "");
        BankRunScript.strings[constants[22]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[23]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[24]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[25]] = decryptDes("", "");
        BankRunScript.strings[constants[26]] = decodeXor("", "");
        BankRunScript.strings[constants[27]] = decryptDes("", "");
        BankRunScript.strings[constants[28]] = decryptDes("", "");
        BankRunScript.strings[constants[29]] = decryptDes("", "");
        BankRunScript.strings[constants[30]] = decryptDes("", "");
        BankRunScript.strings[constants[31]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[32]] = decodeXor("", "");
        BankRunScript.strings[constants[33]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[34]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[35]] = decryptDes("", "");
        BankRunScript.strings[constants[36]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[37]] = decodeXor("", "");
        BankRunScript.strings[constants[38]] = decodeXor("", "");
        BankRunScript.strings[constants[39]] = decryptDes("", "");
        BankRunScript.strings[constants[40]] = decodeXor("", "");
        BankRunScript.strings[constants[41]] = decodeXor("", "");
        BankRunScript.strings[constants[42]] = decodeXor("", "");
        BankRunScript.strings[constants[43]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[44]] = decryptDes("", "");
        BankRunScript.strings[constants[45]] = decodeXor("", "");
        BankRunScript.strings[constants[46]] = decodeXor("", "");
        BankRunScript.strings[constants[47]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[48]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[55]] = decryptWithCipher("", "");
        BankRunScript.strings[constants[56]] = decryptDes("", "");
        BankRunScript.strings[constants[53]] = decodeXor("", "");
        BankRunScript.strings[constants[63]] = decryptDes("", "");
        BankRunScript.strings[constants[64]] = decodeXor("", "");
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    public static void runLoop() {
        if (BankRunScript.setupPending) {
            AccBuilderRat.status = BankRunScript.strings[constants[0]];
            GeFlipper.buyItems(BankRunScript.withdrawals);
            if (isLess(BankRunScript.withdrawals.size(), constants[1])) {
                System.out.println(BankRunScript.strings[constants[1]]);
                BankRunScript.setupPending = (constants[0] != 0);
            }
        }
        if (!BankRunScript.setupPending) {
            if (Inventory.contains(ItemIds.staminaPotions)
                    && isLess(Movement.getRunEnergy(), constants[2])) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(BankRunScript.strings[constants[3]]);
                Time.sleepTicks(constants[1]);
            }
            if (isNegative(compareDoubles(ScriptUtils.getHitpointsPercent(), 70.0))) {
                final int[] foodIds = new int[constants[1]];
                foodIds[constants[0]] = constants[4];
                if (Inventory.contains(foodIds)) {
                    final int[] foodIds2 = new int[constants[1]];
                    foodIds2[constants[0]] = constants[4];
                    Inventory.getFirst(foodIds2).interact(BankRunScript.strings[constants[5]]);
                }
            }
            if (!Movement.isRunEnabled() && isPositive(Movement.getRunEnergy())) {
                Movement.toggleRun();
            }
            // Bank trip: skipped while the required items are carried and no item of constants[6] is left
            bankTrip: {
                if (hasRequiredItems()) {
                    final int[] checkIds = new int[constants[1]];
                    checkIds[constants[0]] = constants[6];
                    if (!isPositive(Inventory.getCount(checkIds))) {
                        break bankTrip;
                    }
                }
                if (isLess(ScriptUtils.getVarp(constants[7]), constants[1])) {
                    final BankLocation nearest = BankLocation.getNearest();
                    if (isNotNull(nearest) && !nearest.getArea()
                            .contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = BankRunScript.strings[constants[8]];
                        Movement.walkTo(nearest);
                        Time.sleepTicks(constants[3]);
                    }
                    if (isNotNull(nearest) && nearest.getArea()
                            .contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = BankRunScript.strings[constants[9]];
                        if (!Bank.isOpen()) {
                            BankRouter.openNearestBank();
                            Time.sleepUntil(() -> Bank.isOpen(), constants[10]);
                        }
                        if (Bank.isOpen()) {
                            if (isPositive(Inventory.getAll().size())) {
                                Bank.depositInventory();
                                Time.sleepTicks(constants[8]);
                            }
                            if (isPositive(Equipment.getAll().size())) {
                                Bank.depositEquipment();
                                Time.sleepTicks(constants[3]);
                            }
                            final int[] requiredIds = new int[constants[9]];
                            requiredIds[constants[0]] = constants[11];
                            requiredIds[constants[1]] = constants[12];
                            requiredIds[constants[3]] = constants[13];
                            requiredIds[constants[5]] = constants[14];
                            requiredIds[constants[8]] = constants[15];
                            if (!ScriptUtils.bankContainsAll(requiredIds)) {
                                collectWithdrawals();
                                System.out.println(BankRunScript.strings[constants[16]]);
                                BankRunScript.setupPending = (constants[1] != 0);
                                return;
                            }
                            Bank.withdraw(constants[11], constants[1], Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(constants[1]);
                            Bank.withdraw(constants[14], constants[1], Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(constants[1]);
                            Bank.withdraw(constants[15], constants[1], Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(constants[1]);
                            Bank.withdraw(constants[17], constants[18], Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(constants[1]);
                            Bank.withdraw(constants[13], constants[9], Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(constants[1]);
                            BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, constants[1]);
                            BankRouter.withdrawIfPresent(constants[4], constants[18]);
                            BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, constants[1]);
                        }
                    }
                }
            }
            if (isLess(ScriptUtils.getVarp(constants[7]), constants[1]) && hasRequiredItems()) {
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[5])) {
                    AccBuilderRat.status = BankRunScript.strings[constants[19]];
                    if (isLess(BankRunScript.walkAttempts, constants[1])) {
                        ScriptUtils.closeBankAndDialogs();
                        BankRunScript.walkAttempts += constants[1];
                    }
                    Movement.walkTo(BankRunScript.depotPoint);
                    Time.sleepTicks(constants[1]);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[9])) {
                    AccBuilderRat.status = BankRunScript.strings[constants[20]];
                    final String[] objectNames = new String[constants[1]];
                    objectNames[constants[0]] = BankRunScript.strings[constants[21]];
                    final TileObject nearest = TileObjects.getNearest(objectNames);
                    if (isNotNull(nearest)) {
                        final String[] actions = new String[constants[1]];
                        actions[constants[0]] = BankRunScript.strings[constants[18]];
                        if (nearest.hasAction(actions)
                                && isAtMost(nearest.getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[16])) {
                            nearest.interact(BankRunScript.strings[constants[22]]);
                            Time.sleepTicks(constants[5]);
                        }
                    }
                    DialogHelper.talkToNpcWithWalk(BankRunScript.strings[constants[23]], BankRunScript.dialogOptions, constants[1] != 0);
                }
            }
            crafting: {
                if (isEqual(ScriptUtils.getVarp(constants[7]), constants[1])) {
                    final String[] itemNames = new String[constants[1]];
                    itemNames[constants[0]] = BankRunScript.strings[constants[24]];
                    if (isLess(Inventory.getCount(itemNames), constants[1])) {
                        final String[] itemNames2 = new String[constants[1]];
                        itemNames2[constants[0]] = BankRunScript.strings[constants[25]];
                        if (isNotPositive(Inventory.getCount(itemNames2))) {
                            final String[] itemNames3 = new String[constants[1]];
                            itemNames3[constants[0]] = BankRunScript.strings[constants[26]];
                            if (!isPositive(Inventory.getCount(itemNames3))) {
                                break crafting;
                            }
                        }
                        BankRunScript.phase = constants[0];
                        if (isGreater(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.craftingPoint), constants[3])) {
                            AccBuilderRat.status = BankRunScript.strings[constants[27]];
                            Movement.walkTo(BankRunScript.craftingPoint);
                            Time.sleepTicks(constants[1]);
                        }
                        if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.craftingPoint), constants[3])) {
                            final String[] firstNames = new String[constants[1]];
                            firstNames[constants[0]] = BankRunScript.strings[constants[28]];
                            final Item first = Inventory.getFirst(firstNames);
                            final String[] secondNames = new String[constants[1]];
                            secondNames[constants[0]] = BankRunScript.strings[constants[29]];
                            final Item second = Inventory.getFirst(secondNames);
                            if (isNotNull(first)) {
                                final String[] targetNames = new String[constants[1]];
                                targetNames[constants[0]] = BankRunScript.strings[constants[30]];
                                first.useOn(TileObjects.getNearest(targetNames));
                                Time.sleepTicks(constants[3]);
                            }
                            if (isNotNull(second)) {
                                final String[] targetNames = new String[constants[1]];
                                targetNames[constants[0]] = BankRunScript.strings[constants[31]];
                                second.useOn(TileObjects.getNearest(targetNames));
                                Time.sleepTicks(constants[3]);
                            }
                            Keyboard.type(BankRunScript.strings[constants[32]]);
                        }
                    }
                }
            }
            if (isEqual(ScriptUtils.getVarp(constants[7]), constants[1])) {
                final String[] itemNames = new String[constants[1]];
                itemNames[constants[0]] = BankRunScript.strings[constants[33]];
                if (isPositive(Inventory.getCount(itemNames))) {
                    final String[] itemNames2 = new String[constants[1]];
                    itemNames2[constants[0]] = BankRunScript.strings[constants[34]];
                    if (isLess(Inventory.getCount(itemNames2), constants[1])) {
                        if (isGreater(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.lootPoint), constants[3])) {
                            AccBuilderRat.status = BankRunScript.strings[constants[35]];
                            Movement.walkTo(BankRunScript.lootPoint);
                            Time.sleepTicks(constants[1]);
                        }
                        if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.lootPoint), constants[3])) {
                            final String[] groundNames = new String[constants[1]];
                            groundNames[constants[0]] = BankRunScript.strings[constants[36]];
                            final TileItem nearest = TileItems.getNearest(groundNames);
                            if (isNull(nearest)) {
                                final String[] npcNames = new String[constants[1]];
                                npcNames[constants[0]] = BankRunScript.strings[constants[37]];
                                final NPC npc = NPCs.getNearest(npcNames);
                                if (isNotNull(npc)) {
                                    npc.interact(BankRunScript.strings[constants[38]]);
                                    Time.sleepTicks(constants[9]);
                                }
                            }
                            if (isNotNull(nearest)) {
                                nearest.interact(BankRunScript.strings[constants[39]]);
                                Time.sleepTicks(constants[3]);
                            }
                        }
                    }
                }
            }
            if (isEqual(ScriptUtils.getVarp(constants[7]), constants[1])) {
                final String[] itemNames = new String[constants[1]];
                itemNames[constants[0]] = BankRunScript.strings[constants[40]];
                if (isPositive(Inventory.getCount(itemNames))) {
                    final String[] itemNames2 = new String[constants[1]];
                    itemNames2[constants[0]] = BankRunScript.strings[constants[41]];
                    if (isPositive(Inventory.getCount(itemNames2))) {
                        if (isGreater(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[5])) {
                            AccBuilderRat.status = BankRunScript.strings[constants[42]];
                            Movement.walkTo(BankRunScript.depotPoint);
                            Time.sleepTicks(constants[1]);
                        }
                        if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[9])) {
                            AccBuilderRat.status = BankRunScript.strings[constants[43]];
                            DialogHelper.talkToNpcWithWalk(BankRunScript.strings[constants[44]], BankRunScript.dialogOptions, constants[1] != 0);
                        }
                    }
                }
            }
            if (isEqual(ScriptUtils.getVarp(constants[7]), constants[3])) {
                final String[] objectNames = new String[constants[1]];
                objectNames[constants[0]] = BankRunScript.strings[constants[45]];
                final TileObject nearest = TileObjects.getNearest(objectNames);
                if (isNotNull(nearest)) {
                    final String[] actions = new String[constants[1]];
                    actions[constants[0]] = BankRunScript.strings[constants[46]];
                    if (nearest.hasAction(actions)) {
                        // Report progress only once per phase
                        if (isLess(BankRunScript.phase, constants[1])) {
                            Progress.count += constants[1];
                            Progress.record(AccBuilderRat.accountName);
                            BankRunScript.phase += constants[1];
                            Progress.count = constants[0];
                            BankRunScript.pending = (constants[0] != 0);
                        }
                        nearest.interact(BankRunScript.strings[constants[47]]);
                        Time.sleepTicks(constants[5]);
                    }
                }
                DialogHelper.handleDialog(BankRunScript.dialogOptions);
            }
            if (isEqual(ScriptUtils.getVarp(constants[7]), constants[5])
                    && isAtMost(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[41])) {
                final int[] itemIds = new int[constants[1]];
                itemIds[constants[0]] = constants[13];
                if (Inventory.contains(itemIds)) {
                    final int[] itemIds2 = new int[constants[1]];
                    itemIds2[constants[0]] = constants[13];
                    Inventory.getFirst(itemIds2).interact(BankRunScript.strings[constants[48]]);
                    Time.sleepTicks(constants[16]);
                }
            }
            DialogHelper.handleDialog(new String[constants[0]]);
            System.out.println("" + ScriptUtils.getVarp(constants[7]));
        }
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    @Override
    public String getLabel() {
        return BankRunScript.strings[constants[55]];
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean hasRequiredItems() {
        final int[] firstIds = new int[constants[1]];
        firstIds[constants[0]] = constants[14];
        if (Inventory.contains(firstIds)) {
            final int[] secondIds = new int[constants[1]];
            secondIds[constants[0]] = constants[11];
            if (Inventory.contains(secondIds)) {
                final int[] thirdIds = new int[constants[1]];
                thirdIds[constants[0]] = constants[15];
                if (Inventory.contains(thirdIds)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void initConstants() {
        constants = new int[66];
        BankRunScript.constants[0] = (0x8b ^ 0xaa) & ~(0x5d ^ 0x7c);
        BankRunScript.constants[1] = " ".length();
        BankRunScript.constants[2] = 0x3b ^ 0x32 ^ (0x7a ^ 0x35);
        BankRunScript.constants[3] = "  ".length();
        BankRunScript.constants[4] = -(~0x5164 & 0x7f65) & (~0x1004 & 0x3f7f);
        BankRunScript.constants[5] = "   ".length();
        BankRunScript.constants[6] = ~0x7008 & 0x73eb;
        BankRunScript.constants[7] = 0xeb ^ 0xa8;
        BankRunScript.constants[8] = 0x48 ^ 0x4c;
        BankRunScript.constants[9] = 0xa2 ^ 0xb1 ^ (0x34 ^ 0x22);
        BankRunScript.constants[10] = ~0x2414 & 0x379c;
        BankRunScript.constants[11] = -(~0x254 & 0x7776) & (~0x200 & 0x7f77);
        BankRunScript.constants[12] = -(~0x31d0 & 0x33f5) & (~0x4400 & 0x7775);
        BankRunScript.constants[13] = ~0x80 & 0x1fc7;
        BankRunScript.constants[14] = (0 ^ 0x4c) + (7 ^ 2) - (0xb4 ^ 0xa9) + (85 + 154 - 166 + 96);
        BankRunScript.constants[15] = -(~0x76e0 & 0x7efb) & (~0x4040 & 0x4fff);
        BankRunScript.constants[16] = 0x72 ^ 0x74;
        BankRunScript.constants[17] = -(37 + 42 - 67 + 153) & (~0x2000 & 0x3fed);
        BankRunScript.constants[18] = 0x19 ^ 0x74 ^ (0xc9 ^ 0xae);
        BankRunScript.constants[19] = 0x9c ^ 0x9b;
        BankRunScript.constants[20] = 105 + 157 - 259 + 177 ^ 180 + 92 - 183 + 99;
        BankRunScript.constants[21] = 0x4c ^ 0x45;
        BankRunScript.constants[22] = 0x40 ^ 0x4b;
        BankRunScript.constants[23] = 0xdc ^ 0xbd ^ (0x7d ^ 0x10);
        BankRunScript.constants[24] = 0xdd ^ 0xc4 ^ (0xa4 ^ 0xb0);
        BankRunScript.constants[25] = 0x4d ^ 0x43;
        BankRunScript.constants[26] = 0x60 ^ 0x68 ^ (0x1c ^ 0x1b);
        BankRunScript.constants[27] = 80 + 88 - 3 + 2 ^ 94 + 158 - 151 + 82;
        BankRunScript.constants[28] = 53 + 15 - 63 + 148 ^ 25 + 86 - 102 + 127;
        BankRunScript.constants[29] = 0x59 ^ 0x4b;
        BankRunScript.constants[30] = 0x91 ^ 0x82;
        BankRunScript.constants[31] = 0x9d ^ 0x89;
        BankRunScript.constants[32] = 0xc1 ^ 0x94 ^ (0xfe ^ 0xbe);
        BankRunScript.constants[33] = 0x4f ^ 0x59;
        BankRunScript.constants[34] = 0x72 ^ 0x65;
        BankRunScript.constants[35] = 0x7d ^ 0x19 ^ (0x62 ^ 0x1e);
        BankRunScript.constants[36] = 0x67 ^ 0x7a ^ (0x7d ^ 0x79);
        BankRunScript.constants[37] = 0x41 ^ 0x6a ^ (0x8b ^ 0xba);
        BankRunScript.constants[38] = 0x15 ^ 0xe;
        BankRunScript.constants[39] = 5 ^ 0x19;
        BankRunScript.constants[40] = 0xa0 ^ 0xbe ^ "   ".length();
        BankRunScript.constants[41] = 21 + 90 - 43 + 78 ^ 112 + 119 - 144 + 53;
        BankRunScript.constants[42] = 149 + 128 - 240 + 127 ^ 96 + 126 - 220 + 185;
        BankRunScript.constants[43] = 0xb4 ^ 0xbc ^ (0x79 ^ 0x51);
        BankRunScript.constants[44] = 0x1c ^ 0x3d;
        BankRunScript.constants[45] = 0xc ^ 0x23 ^ (0x6d ^ 0x60);
        BankRunScript.constants[46] = 88 + 18 - -21 + 2 ^ 120 + 47 - 67 + 62;
        BankRunScript.constants[47] = 0xab ^ 0xbd ^ (0xaa ^ 0x98);
        BankRunScript.constants[48] = 0x8f ^ 0xaa;
        BankRunScript.constants[49] = ~0x4813 & 0x5f1f;
        BankRunScript.constants[50] = -(~0x665a & 0x777e) & (~0 & 0x3fef);
        BankRunScript.constants[51] = ~0x1010 & 0x71b8;
        BankRunScript.constants[52] = ~0x4801 & 0x4f6d;
        BankRunScript.constants[53] = 0x81 ^ 0xa9;
        BankRunScript.constants[54] = 0xe1 ^ 0x85;
        BankRunScript.constants[55] = 0x20 ^ 6;
        BankRunScript.constants[56] = 12 + 100 - 102 + 136 ^ 170 + 120 - 120 + 11;
        BankRunScript.constants[57] = -(~0x2381 & 0x7787) & (~2 & 0x5f9f);
        BankRunScript.constants[58] = -(~0x1c84 & 0x5fd5) & (~0xa & 0x4fdf);
        BankRunScript.constants[59] = -(~0x16a & 0x356b) & (~0 & 0x3f99);
        BankRunScript.constants[60] = -(~0x20a & 0x631f) & (~0x1240 & 0x7fdf);
        BankRunScript.constants[61] = ~0x5402 & 0x5f8f;
        BankRunScript.constants[62] = ~0x3070 & 0x3cf3;
        BankRunScript.constants[63] = 0xa6 ^ 0xb7 ^ (0x5a ^ 0x62);
        BankRunScript.constants[64] = 0x2f ^ 0x73 ^ (0x58 ^ 0x2e);
        BankRunScript.constants[65] = 0x2b ^ 0x41 ^ (0xe4 ^ 0xa5);
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    // Queues every required item missing from the bank for buying
    private static void collectWithdrawals() {
        final int[] firstIds = new int[constants[1]];
        firstIds[constants[0]] = constants[15];
        if (!Bank.contains(firstIds)) {
            final IntTriple intTriple = new IntTriple(constants[15], constants[1], constants[49]);
            BankRunScript.withdrawals.add(intTriple);
        }
        final int[] secondIds = new int[constants[1]];
        secondIds[constants[0]] = constants[11];
        if (!Bank.contains(secondIds)) {
            final IntTriple intTriple2 = new IntTriple(constants[11], constants[1], constants[49]);
            BankRunScript.withdrawals.add(intTriple2);
        }
        final int[] thirdIds = new int[constants[1]];
        thirdIds[constants[0]] = constants[14];
        if (!Bank.contains(thirdIds)) {
            final IntTriple intTriple3 = new IntTriple(constants[14], constants[1], constants[49]);
            BankRunScript.withdrawals.add(intTriple3);
        }
        if (!Bank.contains(item -> item.getName().toLowerCase()
                .contains(BankRunScript.strings[constants[56]]))) {
            final IntTriple intTriple4 = new IntTriple(constants[50], constants[9], constants[51]);
            BankRunScript.withdrawals.add(intTriple4);
        }
        final int[] fourthIds = new int[constants[1]];
        fourthIds[constants[0]] = constants[17];
        if (!Bank.contains(fourthIds)) {
            final IntTriple intTriple5 = new IntTriple(constants[17], constants[18], constants[52]);
            BankRunScript.withdrawals.add(intTriple5);
        }
        final int[] fifthIds = new int[constants[1]];
        fifthIds[constants[0]] = constants[13];
        if (!Bank.contains(fifthIds)) {
            final IntTriple intTriple6 = new IntTriple(constants[13], constants[53], constants[52]);
            BankRunScript.withdrawals.add(intTriple6);
        }
        final int[] sixthIds = new int[constants[1]];
        sixthIds[constants[0]] = constants[12];
        if (!Bank.contains(sixthIds)) {
            final IntTriple intTriple7 = new IntTriple(constants[12], constants[9], ItemPrices.staminaPotionPrice);
            BankRunScript.withdrawals.add(intTriple7);
        }
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), BankRunScript.constants[20]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BankRunScript.constants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = BankRunScript.constants[0];
        for (final int n2 : s.toCharArray()) {
            sb.append((char)(n2 ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Override
    public int loop() {
        try {
            runLoop();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return BankRunScript.constants[54];
        }
        return BankRunScript.constants[54];
    }

    @Override
    public boolean requiresMembership() {
        return BankRunScript.constants[0] != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static String decryptWithCipher(final String s, final String s2) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(BankRunScript.constants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static int compareDoubles(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    @Override
    public boolean isCompleted() {
        return isAtLeast(ScriptUtils.getVarp(constants[7]), constants[5])
                && isGreater(Players.getLocal().getWorldLocation().distanceTo(BankRunScript.depotPoint), constants[41]);
    }
}
