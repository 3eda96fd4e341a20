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
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class BankingTask implements ScriptTask {
    private static int[] intTable;
    private static String[] stringTable;
    static {
        initIntTable();
        initStringTable();
    }

    private static final int varpIndex = intTable[2];
    public static List<IntTriple> bankPlan = new ArrayList<>();
    public static boolean running;

    static WorldPoint depositPoint = new WorldPoint(intTable[104], intTable[105], intTable[1]);
    static WorldPoint npcPoint = new WorldPoint(intTable[106], intTable[107], intTable[1]);
    static WorldPoint altarPoint = new WorldPoint(intTable[108], intTable[109], intTable[1]);
    static WorldPoint wellPoint = new WorldPoint(intTable[110], intTable[111], intTable[1]);
    static WorldPoint ladderPoint = new WorldPoint(intTable[112], intTable[113], intTable[1]);
    static WorldPoint bankPoint = new WorldPoint(intTable[114], intTable[115], intTable[1]);
    static int stage;
    static boolean dialogDone;
    static boolean finished;
    static String[] npcNames = new String[intTable[34]];
    static {
        npcNames[intTable[1]] = stringTable[intTable[116]];
        npcNames[intTable[0]] = stringTable[intTable[117]];
        npcNames[intTable[4]] = stringTable[intTable[118]];
        npcNames[intTable[7]] = stringTable[intTable[119]];
        npcNames[intTable[5]] = stringTable[intTable[120]];
        npcNames[intTable[14]] = stringTable[intTable[121]];
        npcNames[intTable[16]] = stringTable[intTable[122]];
        npcNames[intTable[18]] = stringTable[intTable[123]];
        npcNames[intTable[20]] = stringTable[intTable[124]];
        npcNames[intTable[22]] = stringTable[intTable[125]];
        npcNames[intTable[24]] = stringTable[intTable[126]];
        npcNames[intTable[25]] = stringTable[intTable[127]];
        npcNames[intTable[8]] = stringTable[intTable[128]];
    }

    @Override
    public int loop() {
        try { runTask(); } catch (Exception e) { e.printStackTrace(); return intTable[83]; }
        return intTable[83];
    }

    @Override
    public boolean requiresMembership() {
        return intTable[1] != 0;
    }

    @Override
    public String getLabel() {
        return stringTable[intTable[97]];
    }

    @Override
    public boolean isCompleted() {
        return ScriptUtils.getVarp(varpIndex) >= intTable[98];
    }

    public static void runTask() {
        if (running) {
            GeFlipper.buyItems(bankPlan);
            if (bankPlan.size() < intTable[0]) {
                System.out.println(stringTable[intTable[1]]);
                running = intTable[1] != 0;
            }
        }
        if (!running) {
            if (!hasRequiredItems() && ScriptUtils.getVarp(varpIndex) < intTable[0]) {
                BankLocation nearest = BankLocation.getNearest();
                if (nearest != null && !nearest.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = stringTable[intTable[0]];
                    BankRouter.walkToBank(nearest);
                }
                if (nearest != null && nearest.getArea().contains(Players.getLocal().getWorldLocation())) {
                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> Bank.isOpen(), intTable[3]);  // 5000
                    }
                    if (Bank.isOpen()) {
                        AccBuilderRat.status = stringTable[intTable[4]];
                        if (Inventory.getAll().size() > intTable[1]) {
                            Bank.depositInventory();
                            Time.sleepTicks(intTable[5]);
                        }
                        if (Equipment.getAll().size() > intTable[1]) {
                            Bank.depositEquipment();
                            Time.sleepTicks(intTable[4]);
                        }
                        if (Bank.contains(intTable[6]) && Bank.getFirst(intTable[6]).getQuantity() < intTable[7]) {
                            collectBankItems();
                            System.out.println(stringTable[intTable[7]]);
                            running = intTable[0] != 0;
                            return;
                        } else if (!ScriptUtils.bankContainsAll(new int[]{intTable[9], intTable[10], intTable[11],
                                intTable[12], intTable[13], intTable[15], intTable[17], intTable[19], intTable[21],
                                intTable[23], intTable[6], intTable[26]})) {
                            collectBankItems();
                            System.out.println(stringTable[intTable[5]]);
                            running = intTable[0] != 0;
                            return;
                        } else if (ScriptUtils.bankContainsAll(new int[]{intTable[9], intTable[10], intTable[11],
                                intTable[12], intTable[13], intTable[15], intTable[17], intTable[19], intTable[21],
                                intTable[23], intTable[6], intTable[26]})) {
                            BankRouter.withdrawIfPresent(intTable[10], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[12], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[13], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[15], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[17], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[21], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[19], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[23], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[26], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[27], intTable[14]);
                            BankRouter.withdrawIfPresent(intTable[9], intTable[24]);
                            BankRouter.withdrawIfPresent(intTable[28], intTable[0]);
                            BankRouter.withdrawIfPresent(intTable[6], intTable[7]);
                            BankRouter.withdrawIfPresent(intTable[11], intTable[7]);
                            BankRouter.withdrawIfPresent(intTable[29], intTable[4]);
                            BankRouter.withdrawIfPresent(intTable[30], intTable[31]);
                        }
                    }
                }
            }
            if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < intTable[32]) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(stringTable[intTable[14]]);
                Time.sleepTicks(intTable[0]);
            }
            if (Inventory.contains(intTable[27]) && ScriptUtils.getHitpointsPercent() < 50) {
                Inventory.getFirst(intTable[27]).interact(stringTable[intTable[16]]);
                Time.sleepTicks(intTable[0]);
            }
            if (hasRequiredItems() && ScriptUtils.getVarp(varpIndex) == 0) {
                if (Players.getLocal().getWorldLocation().distanceTo(depositPoint) > intTable[18]) {
                    AccBuilderRat.status = stringTable[intTable[18]];
                    Movement.walkTo(depositPoint);
                    Time.sleepTicks(intTable[0]);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(depositPoint) <= intTable[18]) {
                    DialogHelper.talkToNpc(stringTable[intTable[20]], npcNames);
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[24]) {
                if (Players.getLocal().getWorldLocation().distanceTo(npcPoint) > intTable[14]) {
                    AccBuilderRat.status = stringTable[intTable[22]];
                    Movement.walkTo(npcPoint);
                    Time.sleepTicks(intTable[0]);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(npcPoint) <= intTable[14]) {
                    DialogHelper.talkToNpc(stringTable[intTable[24]], npcNames);
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[33]) {
                stage = intTable[1];
                if (!Inventory.contains(stringTable[intTable[25]])) {
                    if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) > intTable[4]) {
                        String namePart = stringTable[intTable[103]];
                        if (Inventory.contains(item -> item.getName().contains(namePart))) {
                            Item match = Inventory.getFirst(item -> item.getName().contains(stringTable[intTable[102]]));
                            match.interact(stringTable[intTable[8]]);
                        }
                        AccBuilderRat.status = stringTable[intTable[34]];
                        Movement.walkTo(altarPoint);
                        Time.sleepTicks(intTable[0]);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= intTable[4]) {
                        DialogHelper.talkToNpc(stringTable[intTable[35]], npcNames);
                    }
                }
                if (Inventory.contains(stringTable[intTable[36]])) {
                    if (!Inventory.contains(stringTable[intTable[37]])) {
                        if (Inventory.contains(intTable[12])) {
                            Inventory.getFirst(intTable[12]).useOn(Inventory.getFirst(stringTable[intTable[38]]));
                            Time.sleepTicks(intTable[4]);
                        }
                        if (!Inventory.contains(intTable[12])) {
                            NPC nearestNpc = NPCs.getNearest(stringTable[intTable[39]]);
                            new WorldArea(intTable[40], intTable[41], intTable[14], intTable[16], intTable[1]);
                            if (nearestNpc == null || nearestNpc != null && !Reachable.isInteractable(nearestNpc)) {
                                Movement.walkTo(wellPoint);
                                Time.sleepTicks(intTable[0]);
                            }
                            if (nearestNpc != null) {
                                DialogHelper.talkToNpcWithWalk(stringTable[intTable[42]], npcNames, intTable[0] != 0);
                            }
                        }
                    }
                }
                if (Inventory.contains(stringTable[intTable[33]]) && Inventory.contains(stringTable[intTable[43]])) {
                    if (!Inventory.contains(stringTable[intTable[44]]) && !dialogDone) {
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) > intTable[18] && Players.getLocal().getWorldLocation().distanceTo(npcPoint) > intTable[45]) {
                            AccBuilderRat.status = stringTable[intTable[46]];
                            Movement.walkTo(ladderPoint);
                            Time.sleepTicks(intTable[0]);
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) <= intTable[18]) {
                            WorldPoint pigPen1 = new WorldPoint(intTable[47], intTable[48], intTable[1]);
                            WorldPoint pigPen2 = new WorldPoint(intTable[47], intTable[49], intTable[1]);
                            // Step off either of these tiles before talking
                            if (Players.getLocal().getWorldLocation().equals(pigPen1) || Players.getLocal().getWorldLocation().equals(pigPen2)) {
                                if (!Players.getLocal().isMoving()) {
                                    Movement.walkTo(new WorldPoint(intTable[50], intTable[51], intTable[1]));
                                    Time.sleepTicks(intTable[7]);
                                }
                            }
                            DialogHelper.talkToNpcWithWalk(stringTable[intTable[52]], npcNames, intTable[0] != 0);
                        }
                    }
                }
                if (Inventory.contains(stringTable[intTable[45]]) && Inventory.contains(stringTable[intTable[53]])) {
                    if (Inventory.contains(stringTable[intTable[54]]) && !dialogDone) {
                        if (Players.getLocal().getWorldLocation().distanceTo(npcPoint) > intTable[14]) {
                            AccBuilderRat.status = stringTable[intTable[55]];
                            Movement.walkTo(npcPoint);
                            Time.sleepTicks(intTable[0]);
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(npcPoint) <= intTable[14]) {
                            DialogHelper.talkToNpc(stringTable[intTable[56]], npcNames);
                            List<Widget> dialogOptions = Dialog.getOptions();
                            if (!dialogOptions.isEmpty()) {
                                for (int i = intTable[1]; i < dialogOptions.size(); i++) {
                                    if (dialogOptions.get(i).getText().contains(stringTable[intTable[57]])) {
                                        System.out.println(stringTable[intTable[58]]);
                                        dialogDone = intTable[0] != 0;
                                    }
                                }
                            }
                        }
                    }
                }
                if (Players.getLocal().getWorldLocation().distanceTo(npcPoint) <= intTable[20]) {
                    if (!dialogDone && Inventory.contains(stringTable[intTable[59]])) {
                        if (Inventory.contains(stringTable[intTable[60]])) {
                            DialogHelper.talkToNpc(stringTable[intTable[61]], npcNames);
                            List<Widget> dialogOptions = Dialog.getOptions();
                            if (!dialogOptions.isEmpty()) {
                                for (int i = intTable[1]; i < dialogOptions.size(); i++) {
                                    if (dialogOptions.get(i).getText().contains(stringTable[intTable[62]])) {
                                        System.out.println(stringTable[intTable[63]]);
                                        dialogDone = intTable[0] != 0;
                                    }
                                }
                            }
                        }
                    }
                }
                if (dialogDone && Inventory.contains(stringTable[intTable[64]]) && Inventory.contains(stringTable[intTable[65]])) {
                    if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) > intTable[16]) {
                        String namePart = stringTable[intTable[101]];
                        if (Inventory.contains(item -> item.getName().contains(namePart))) {
                            Item match = Inventory.getFirst(item -> item.getName().contains(stringTable[intTable[100]]));
                            match.interact(stringTable[intTable[66]]);
                        }
                        if (Dialog.isOpen()) {
                            Dialog.close();
                        }
                        DialogHelper.handleDialog(stringTable[intTable[67]]);
                        AccBuilderRat.status = stringTable[intTable[68]];
                        Movement.walkTo(bankPoint);
                        Time.sleepTicks(intTable[0]);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= intTable[16]) {
                        DialogHelper.talkToNpc(stringTable[intTable[69]], npcNames);
                    }
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[57] || ScriptUtils.getVarp(varpIndex) == intTable[58]) {
                if (Inventory.contains(stringTable[intTable[70]])) {
                    WorldArea goblinArea = new WorldArea(intTable[71], intTable[72], intTable[24], intTable[18], intTable[1]);
                    DialogHelper.handleDialog(npcNames);
                    if (!goblinArea.contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = stringTable[intTable[73]];
                        Movement.walkTo(ladderPoint);
                        Time.sleepTicks(intTable[0]);
                    }
                    if (goblinArea.contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = stringTable[intTable[74]];
                        DialogHelper.talkToNpcWithWalk(stringTable[intTable[75]], npcNames, intTable[0] != 0);
                    }
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[67]) {
                if (Inventory.contains(stringTable[intTable[76]])) {
                    AccBuilderRat.status = stringTable[intTable[77]];
                    Inventory.getFirst(stringTable[intTable[78]]).useOn(NPCs.getNearest(stringTable[intTable[32]]));
                    Time.sleepTicks(intTable[20]);
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[32]) {
                WorldArea goblinHall = new WorldArea(intTable[71], intTable[72], intTable[14], intTable[5], intTable[1]);
                if (!goblinHall.contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = stringTable[intTable[79]];
                    Inventory.getFirst(stringTable[intTable[80]]).useOn(TileObjects.getNearest(stringTable[intTable[81]]));
                    Time.sleepTicks(intTable[7]);
                }
                if (goblinHall.contains(Players.getLocal().getWorldLocation())) {
                    DialogHelper.talkToNpc(stringTable[intTable[82]], npcNames);
                }
            }
            if (ScriptUtils.getVarp(varpIndex) == intTable[83]) {
                if (Players.getLocal().getWorldLocation().distanceTo(depositPoint) > intTable[18]) {
                    WorldArea goblinHall = new WorldArea(intTable[71], intTable[72], intTable[14], intTable[5], intTable[1]);
                    if (goblinHall.contains(Players.getLocal().getWorldLocation())) {
                        if (!Equipment.contains(ItemIds.amuletsOfGlory)) {
                            if (Inventory.contains(intTable[9])) {
                                Inventory.getFirst(intTable[9]).interact(stringTable[intTable[84]]);
                                Time.sleepTicks(ScriptUtils.randomBetween(intTable[16], intTable[20]));
                            }
                        }
                    }
                    WorldArea bornHall = new WorldArea(intTable[51], intTable[85], intTable[52], intTable[55], intTable[1]);
                    if (bornHall.contains(Players.getLocal().getWorldLocation()) && Players.getLocal().getWorldLocation().getX() <= intTable[86]) {
                        AccBuilderRat.status = stringTable[intTable[87]];
                        TileObjects.getNearest(stringTable[intTable[88]]).interact(stringTable[intTable[89]]);
                        Time.sleepTicks(ScriptUtils.randomBetween(intTable[5], intTable[16]));
                    }
                    AccBuilderRat.status = stringTable[intTable[90]];
                    Movement.walkTo(depositPoint);
                    Time.sleepTicks(intTable[0]);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(depositPoint) <= intTable[18]) {
                    // Report progress only once per run
                    if (stage < intTable[0]) {
                        Progress.count += intTable[0];
                        Progress.record(AccBuilderRat.accountName);
                        stage += intTable[0];
                        Progress.count = intTable[1];
                        finished = intTable[1] != 0;
                    }
                    DialogHelper.talkToNpc(stringTable[intTable[91]], npcNames);
                }
            }
            DialogHelper.handleDialog();
        }
    }

    private static boolean hasRequiredItems() {
        int[] requiredItems = new int[intTable[8]];
        requiredItems[intTable[1]] = intTable[9];
        requiredItems[intTable[0]] = intTable[10];
        requiredItems[intTable[4]] = intTable[11];
        requiredItems[intTable[7]] = intTable[12];
        requiredItems[intTable[5]] = intTable[13];
        requiredItems[intTable[14]] = intTable[15];
        requiredItems[intTable[16]] = intTable[17];
        requiredItems[intTable[18]] = intTable[19];
        requiredItems[intTable[20]] = intTable[21];
        requiredItems[intTable[22]] = intTable[23];
        requiredItems[intTable[24]] = intTable[6];
        requiredItems[intTable[25]] = intTable[26];
        for (int i = intTable[1]; i < requiredItems.length; ++i) {
            if (Inventory.contains(requiredItems[i])) continue;
            return intTable[1] != 0;
        }
        return intTable[0] != 0;
    }

    // Queues every item the bank lacks (or has too few of) for purchase
    private static void collectBankItems() {
        if (!Bank.contains(intTable[28])) {
            bankPlan.add(new IntTriple(intTable[28], intTable[0], intTable[92]));
        }
        if (!Bank.contains(intTable[26])) {
            bankPlan.add(new IntTriple(intTable[26], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[23])) {
            bankPlan.add(new IntTriple(intTable[23], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[21])) {
            bankPlan.add(new IntTriple(intTable[21], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[6]) || Bank.contains(intTable[6]) && Bank.getFirst(intTable[6]).getQuantity() < intTable[7]) {
            bankPlan.add(new IntTriple(intTable[6], intTable[7], intTable[93]));
        }
        if (!Bank.contains(intTable[15])) {
            bankPlan.add(new IntTriple(intTable[15], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[17])) {
            bankPlan.add(new IntTriple(intTable[17], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[19])) {
            bankPlan.add(new IntTriple(intTable[19], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[13])) {
            bankPlan.add(new IntTriple(intTable[13], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[12])) {
            bankPlan.add(new IntTriple(intTable[12], intTable[0], intTable[93]));
        }
        if (!Bank.contains(intTable[11])) {
            bankPlan.add(new IntTriple(intTable[11], intTable[7], intTable[93]));
        }
        if (!Bank.contains(intTable[10])) {
            bankPlan.add(new IntTriple(intTable[10], intTable[0], intTable[93]));
        }
        if (!Bank.contains(item -> item.getName().toLowerCase().contains(stringTable[intTable[99]]))) {
            IntTriple matchedItem = new IntTriple(intTable[94], intTable[14], intTable[95]);
            bankPlan.add(matchedItem);
        }
        if (!Bank.contains(intTable[29])) {
            bankPlan.add(new IntTriple(intTable[29], intTable[5], ItemPrices.staminaPotionPrice));
        }
        if (!Bank.contains(intTable[9]) || Bank.contains(intTable[9]) && Bank.getFirst(intTable[9]).getQuantity() < intTable[36]) {
            bankPlan.add(new IntTriple(intTable[9], intTable[67], intTable[96]));
        }
    }

    private static String decryptDes(String str, String str1) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str1.getBytes(StandardCharsets.UTF_8)), intTable[20]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String str, String str1) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str1.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String str, String str1) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = str1.toCharArray();
        int keyIndex = intTable[1];
        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static void initIntTable() {
        intTable = new int[130];
        intTable[0] = " ".length();
        intTable[1] = (0x5F ^ 0x52 ^ (0x1A ^ 0x77)) & (0xB0 ^ 0xAE ^ (0xED ^ 0x93) ^ -" ".length());
        intTable[2] = ~0x320A & 0x331B;
        intTable[3] = -(~0x7C7 & 0xFDF) & (~0x420 & 0x1FBF);
        intTable[4] = "  ".length();
        intTable[5] = 14 + 0 - 7 + 171 ^ 40 + 103 - 89 + 128;
        intTable[6] = ~0x802 & 0xF7F;
        intTable[7] = "   ".length();
        intTable[8] = 0x94 ^ 0x98;
        intTable[9] = -(~0x1AB4 & 0x7ABD) & (~0x90 & 0x7FDF);
        intTable[10] = ~0x6112 & 0x67F3;
        intTable[11] = -(~0x7DA & 0x7FFB) & (~0x100 & 0x7FFF);
        intTable[12] = -(~0x444 & 0x645F) & (~0x900 & 0x6FFF);
        intTable[13] = ~0x2060 & 0x27FF;
        intTable[14] = 167 + 153 - 306 + 173 ^ 188 + 161 - 201 + 42;
        intTable[15] = ~0x5009 & 0x5259;
        intTable[16] = 0x5F ^ 0x23 ^ (0xE6 ^ 0x9C);
        intTable[17] = ~0x7832 & 0x7FBB;
        intTable[18] = 0x63 ^ 0x64;
        intTable[19] = ~0x830 & 0xFBD;
        intTable[20] = 55 + 73 - 77 + 114 ^ 149 + 154 - 257 + 127;
        intTable[21] = ~0x1210 & 0x1B3D;
        intTable[22] = 0x44 ^ 0x4D;
        intTable[23] = -(~0x4D4 & 0x7CD7) & (~8 & 0x7BFF);
        intTable[24] = 0x9C ^ 0xBC ^ (0x9A ^ 0xB0);
        intTable[25] = 141 + 112 - 94 + 2 ^ 163 + 55 - 115 + 67;
        intTable[26] = -(~0x2145 & 0x2D47) & (~0x1000 & 0x1FBB);
        intTable[27] = ~0x3280 & 0x33FB;
        intTable[28] = ~0x15 & 0x2EDF;
        intTable[29] = ~0xA28 & 0x3B79;
        intTable[30] = -(~0x12A2 & 0x3EAB) & (~0x5014 & 0x7FFF);
        intTable[31] = ~0x2C12 & 0x2FFA;
        intTable[32] = 0x51 ^ 0x63;
        intTable[33] = 0x96 ^ 0x82;
        intTable[34] = 0x27 ^ 0x52 ^ (0xD7 ^ 0xAF);
        intTable[35] = 0x79 ^ 0x77;
        intTable[36] = 0xF6 ^ 0xBD ^ (0xE8 ^ 0xAC);
        intTable[37] = 0xA5 ^ 0xB5;
        intTable[38] = 0x62 ^ 0x7B ^ (0x88 ^ 0x80);
        intTable[39] = 0x91 ^ 0x83;
        intTable[40] = -(~0xCE0 & 0x6FE5) & (~0x1080 & 0x7F8F);
        intTable[41] = -(~0x400C & 0x510F) & (~0x241 & 0x1FFB);
        intTable[42] = 0x1F ^ 0x72 ^ (0x27 ^ 0x59);
        intTable[43] = 0xDB ^ 0x86 ^ (0xF4 ^ 0xBC);
        intTable[44] = 0xB9 ^ 0xAF;
        intTable[45] = 0x6C ^ 0x75;
        intTable[46] = 0xFF ^ 0xC4 ^ (0x48 ^ 0x64);
        intTable[47] = ~0x2004 & 0x2C3C;
        intTable[48] = ~0x4051 & 0x4CFF;
        intTable[49] = -(~0x2A5E & 0x7B5F) & (~0x250 & 0x5FFF);
        intTable[50] = -(~0x830 & 0x4BF7) & (~0x2000 & 0x6FFF);
        intTable[51] = -(~0x6A98 & 0x7B9B) & (~0x4200 & 0x5FAF);
        intTable[52] = 0xB8 ^ 0xA0;
        intTable[53] = 153 + 97 - 144 + 52 ^ 97 + 121 - 153 + 67;
        intTable[54] = 0x71 ^ 0x6A;
        intTable[55] = 0x3F ^ 0x23;
        intTable[56] = 5 + 114 - 61 + 121 ^ 166 + 33 - 130 + 105;
        intTable[57] = 0x10 ^ 0xE;
        intTable[58] = 87 + 104 - 139 + 132 ^ 120 + 154 - 181 + 74;
        intTable[59] = 0x36 ^ 0xA ^ (0x23 ^ 0x3F);
        intTable[60] = 0x40 ^ 0x61;
        intTable[61] = 1 ^ 0x23;
        intTable[62] = 0x86 ^ 0x9C ^ (0x79 ^ 0x40);
        intTable[63] = 128 + 25 - 100 + 76 ^ 76 + 22 - -15 + 52;
        intTable[64] = 0x7C ^ 0x58 ^ " ".length();
        intTable[65] = 0x54 ^ 0x38 ^ (0x69 ^ 0x23);
        intTable[66] = 122 + 41 - 140 + 135 ^ 115 + 161 - 154 + 63;
        intTable[67] = 0xF4 ^ 0x9D ^ (0x5F ^ 0x1E);
        intTable[68] = 98 + 35 - 110 + 146 ^ 95 + 127 - 220 + 126;
        intTable[69] = 0x91 ^ 0xBB;
        intTable[70] = 139 + 134 - 230 + 190 ^ 13 + 25 - -151 + 5;
        intTable[71] = ~0x608E & 0x6CBF;
        intTable[72] = -(~0xC3B & 0x6F3F) & (~0x1010 & 0x7FBB);
        intTable[73] = 153 + 37 - 147 + 122 ^ 16 + 125 - 97 + 93;
        intTable[74] = 4 ^ 0x65 ^ (0x78 ^ 0x34);
        intTable[75] = 0xBE ^ 0x91 ^ " ".length();
        intTable[76] = 0x75 ^ 0x5A;
        intTable[77] = 0xA8 ^ 0x98;
        intTable[78] = 7 + 52 - -10 + 69 ^ 64 + 110 - 15 + 28;
        intTable[79] = 0xA3 ^ 0x89 ^ (0x1C ^ 5);
        intTable[80] = 0xAF ^ 0xB5 ^ (0x5F ^ 0x71);
        intTable[81] = 0x59 ^ 0x3A ^ (0x49 ^ 0x1F);
        intTable[82] = 60 + 22 - 16 + 98 ^ 126 + 49 - 143 + 114;
        intTable[83] = 0x79 ^ 0x1D;
        intTable[84] = 133 + 112 - 43 + 44 ^ 27 + 135 - 37 + 68;
        intTable[85] = -(~0x5C09 & 0x5F4B) & (~0x2002 & 0x2FD7);
        intTable[86] = ~0x2214 & 0x2ED7;
        intTable[87] = 0x70 ^ 0x48;
        intTable[88] = 140 + 59 - 99 + 150 ^ 28 + 102 - -25 + 40;
        intTable[89] = 0x10 ^ 0x2A;
        intTable[90] = 0 ^ 0x3B;
        intTable[91] = 53 + 0 - -111 + 10 ^ 29 + 79 - 33 + 71;
        intTable[92] = -(~0x6102 & 0x7356) & (~0x180 & 0x5FFF);
        intTable[93] = ~0x6881 & 0x7DFD;
        intTable[94] = ~0x5111 & 0x7FDD;
        intTable[95] = -(~0x6130 & 0x6773) & (~0x1804 & 0x7FEE);
        intTable[96] = -(~0x380 & 0x3382) & (~0x92 & 0x37FF);
        intTable[97] = 0xD3 ^ 0x8E ^ (0x6B ^ 0xB);
        intTable[98] = 17 + 32 - -11 + 191 ^ 129 + 148 - 270 + 142;
        intTable[99] = 0xC7 ^ 0xC0 ^ (0x2D ^ 0x14);
        intTable[100] = 20 + 39 - 41 + 146 ^ 49 + 26 - -32 + 48;
        intTable[101] = 138 + 120 - 165 + 147 ^ 76 + 158 - 71 + 13;
        intTable[102] = 78 + 158 - 46 + 17 ^ 116 + 25 - 77 + 78;
        intTable[103] = 0x14 ^ 1 ^ (0x4B ^ 0x1C);
        intTable[104] = -(0x51 ^ 0x48) & (~0x5204 & 0x5EFF);
        intTable[105] = -(~0xD2C & 0x7F2D) & (~0x22 & 0x7E7B);
        intTable[106] = -(~0x21D0 & 0x71F6) & (~0x300 & 0x5FFF);
        intTable[107] = ~0x3391 & 0x3FFF;
        intTable[108] = ~0x7181 & 0x7D9B;
        intTable[109] = ~0x4000 & 0x4CBA;
        intTable[110] = -(0x62 ^ 0x41) & (~0x7350 & 0x7F7F);
        intTable[111] = -(~0x1BFE & 0x7BFF) & (~0x204 & 0x6EBF);
        intTable[112] = ~0x1049 & 0x1C7F;
        intTable[113] = ~0x2150 & 0x2DFB;
        intTable[114] = -(~0x500A & 0x71CB) & (~0x4016 & 0x6DFE);
        intTable[115] = ~0x7001 & 0x7CBF;
        intTable[116] = 0x4F ^ 0xC;
        intTable[117] = 0x1F ^ 0x75 ^ (0x13 ^ 0x3D);
        intTable[118] = 0x82 ^ 0xC7;
        intTable[119] = 0x61 ^ 0x27;
        intTable[120] = 0x61 ^ 0x54 ^ (0xE9 ^ 0x9B);
        intTable[121] = 0xE7 ^ 0xAF;
        intTable[122] = 0xE ^ 0x3F ^ (0x7D ^ 5);
        intTable[123] = 0x5E ^ 0x14;
        intTable[124] = 0x40 ^ 0xB;
        intTable[125] = 46 + 36 - -165 + 6 ^ 43 + 154 - 80 + 60;
        intTable[126] = 0xCC ^ 0xB5 ^ (0xA7 ^ 0x93);
        intTable[127] = 0x5C ^ 0x12;
        intTable[128] = 0xFD ^ 0xB2;
        intTable[129] = 24 + 181 - -7 + 20 ^ 1 + 30 - -27 + 126;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[129]];
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[0]] = decryptAes("", "");
        stringTable[intTable[4]] = decryptAes("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[16]] = decryptAes("", "");
        stringTable[intTable[18]] = decryptAes("", "");
        stringTable[intTable[20]] = decryptAes("", "");
        stringTable[intTable[22]] = decryptDes("", "");
        stringTable[intTable[24]] = decryptAes("", "");
        stringTable[intTable[25]] = decryptAes("", "");
        stringTable[intTable[8]] = decryptDes("", "");
        stringTable[intTable[34]] = decryptDes("", "");
        stringTable[intTable[35]] = decryptXor("", "");
        stringTable[intTable[36]] = decryptDes("", "");
        stringTable[intTable[37]] = decryptXor("", "");
        stringTable[intTable[38]] = decryptXor("", "");
        stringTable[intTable[39]] = decryptDes("", "");
        stringTable[intTable[42]] = decryptDes("", "");
        stringTable[intTable[33]] = decryptAes("", "");
        stringTable[intTable[43]] = decryptXor("", "");
        stringTable[intTable[44]] = decryptAes("", "");
        stringTable[intTable[46]] = decryptXor("", "");
        stringTable[intTable[52]] = decryptAes("", "");
        stringTable[intTable[45]] = decryptDes("", "");
        stringTable[intTable[53]] = decryptXor("", "");
        stringTable[intTable[54]] = decryptAes("", "");
        stringTable[intTable[55]] = decryptAes("", "");
        stringTable[intTable[56]] = decryptAes("", "");
        stringTable[intTable[57]] = decryptAes("", "");
        stringTable[intTable[58]] = decryptDes("", "");
        stringTable[intTable[59]] = decryptXor("", "");
        stringTable[intTable[60]] = decryptAes("", "");
        stringTable[intTable[61]] = decryptDes("", "");
        stringTable[intTable[62]] = decryptDes("", "");
        stringTable[intTable[63]] = decryptXor("", "");
        stringTable[intTable[64]] = decryptDes("", "");
        stringTable[intTable[65]] = decryptDes("", "");
        stringTable[intTable[66]] = decryptDes("", "");
        stringTable[intTable[67]] = decryptAes("", "");
        stringTable[intTable[68]] = decryptXor("", "");
        stringTable[intTable[69]] = decryptAes("", "");
        stringTable[intTable[70]] = decryptAes("", "");
        stringTable[intTable[73]] = decryptDes("", "");
        stringTable[intTable[74]] = decryptDes("", "");
        stringTable[intTable[75]] = decryptXor("", "");
        stringTable[intTable[76]] = decryptXor("", "");
        stringTable[intTable[77]] = decryptXor("", "");
        stringTable[intTable[78]] = decryptXor("", "");
        stringTable[intTable[32]] = decryptXor("", "");
        stringTable[intTable[79]] = decryptXor("", "");
        stringTable[intTable[80]] = decryptAes("", "");
        stringTable[intTable[81]] = decryptAes("", "");
        stringTable[intTable[82]] = decryptXor("", "");
        stringTable[intTable[84]] = decryptAes("", "");
        stringTable[intTable[87]] = decryptAes("", "");
        stringTable[intTable[88]] = decryptXor("", "");
        stringTable[intTable[89]] = decryptAes("", "");
        stringTable[intTable[90]] = decryptAes("", "");
        stringTable[intTable[91]] = decryptXor("", "");
        stringTable[intTable[97]] = decryptDes("", "");
        stringTable[intTable[99]] = decryptXor("", "");
        stringTable[intTable[100]] = decryptAes("", "");
        stringTable[intTable[101]] = decryptDes("", "");
        stringTable[intTable[102]] = decryptAes("", "");
        stringTable[intTable[103]] = decryptDes("", "");
        stringTable[intTable[116]] = decryptAes("", "");
        stringTable[intTable[117]] = decryptAes("", "");
        stringTable[intTable[118]] = decryptAes("", "");
        stringTable[intTable[119]] = decryptAes("", "");
        stringTable[intTable[120]] = decryptDes("", "");
        stringTable[intTable[121]] = decryptAes("", "");
        stringTable[intTable[122]] = decryptDes("", "");
        stringTable[intTable[123]] = decryptDes("", "");
        stringTable[intTable[124]] = decryptAes("", "");
        stringTable[intTable[125]] = decryptDes("", "");
        stringTable[intTable[126]] = decryptAes("", "");
        stringTable[intTable[127]] = decryptXor("", "");
        stringTable[intTable[128]] = decryptDes("", "");
    }
}
