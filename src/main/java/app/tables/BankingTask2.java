/*
 * Runs a quest-like sequence of steps chosen by a game-state value read with
 * ScriptUtils.getVarp(63). loop calls runStep. While active is true, runStep buys missing items
 * through GeFlipper; otherwise it banks, travels and talks to NPCs according to that value.
 * buildShoppingList fills the shared shoppingList when the bank lacks required items and sets
 * active, so later calls switch to buying; once the list is empty, active is cleared and the
 * banking path resumes. The static initializer must finish before any method runs, because every
 * method reads constants and strings, and the three WorldPoints and menuActions are built from
 * them there.
 */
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
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class BankingTask2 implements ScriptTask {
    
    /**
     * Every number used in this class is read through this table by index; for example
     * constants[5] is 63, constants[13] is 6 and constants[39] is 40.
     */
    private static final int[] constants;
    /**
     * Has 40 slots (constants[39]) filled by the static block through the three decoder methods;
     * slots the block never assigns, and slots whose decoder fails, hold null.
     */
    private static final String[] strings;
    
    /**
     * Returns true only when the inventory holds at least one of id 8007 (constants[10]) and at
     * least one of id 8008 (constants[11]); the second count is queried only when the first is
     * positive.
     */
    private static boolean hasKeyItems() {
        int[] firstIds = new int[]{constants[10]};
        int firstCount = Inventory.getCount(firstIds);
        if (isPositive(firstCount)) {
            int[] secondIds = new int[]{constants[11]};
            int secondCount = Inventory.getCount(secondIds);
            return isPositive(secondCount);
        }
        return false;
    }
    
    /**
     * Appends one IntTriple per item the open bank lacks. The list is not cleared first, so
     * entries are added to whatever it already holds; GeFlipper.buyItems later receives the whole
     * list.
     */
    private static void buildShoppingList() {
        String namePart = strings[constants[43]];
        int[] firstIds = new int[]{constants[10]};
        boolean firstBanked = Bank.contains(firstIds);
        if (!firstBanked) {
            // For id 8007 the three ints are 8007, 10 (constants[14]) and 1900 (constants[36]).
            IntTriple firstStep = new IntTriple(constants[10], constants[14], constants[36]);
            shoppingList.add(firstStep);
        }
        int[] secondIds = new int[]{constants[11]};
        boolean secondBanked = Bank.contains(secondIds);
        if (!secondBanked) {
            IntTriple secondStep = new IntTriple(constants[11], constants[14], constants[36]);
            shoppingList.add(secondStep);
        }
        int[] thirdIds = new int[]{constants[12]};
        boolean thirdBanked = Bank.contains(thirdIds);
        if (!thirdBanked) {
            // For id 11978 the three ints are 11978, 1 and 25000 (constants[37]).
            IntTriple thirdStep = new IntTriple(constants[12], constants[1], constants[37]);
            shoppingList.add(thirdStep);
        }
        // Any banked item whose lowercased name contains namePart counts as present, whatever its
        // id.
        boolean namedBanked = Bank.contains(item -> item.getName().toLowerCase().contains(namePart));
        if (!namedBanked) {
            // The entry queued for the name check uses id 11980 (constants[38]) with 5 and 25000,
            // not an id taken from the name match.
            IntTriple namedStep = new IntTriple(constants[38], constants[9], constants[37]);
            shoppingList.add(namedStep);
        }
        int[] extraIds = new int[]{constants[10]};
        boolean extraBanked = Bank.contains(extraIds);
        if (!extraBanked) {
            // Rechecks id 8007, so when it is missing two entries for it are queued: one with 10
            // as the middle value and one with 40 (constants[39]).
            IntTriple extraStep = new IntTriple(constants[10], constants[39], constants[36]);
            shoppingList.add(extraStep);
        }
        int[] energyIds = ItemIds.staminaPotions;
        boolean energyBanked = Bank.contains(energyIds);
        if (!energyBanked) {
            // Queued only when none of the ids in ItemIds.staminaPotions is banked; it uses id
            // 12625 (constants[40]), 5 and the price from ItemPrices.
            IntTriple energyStep = new IntTriple(constants[40], constants[9], ItemPrices.staminaPotionPrice);
            shoppingList.add(energyStep);
        }
    }
    
    @Override
    public boolean requiresMembership() {
        // constants[1] is 1, so this always returns true.
        return isNonZero(constants[1]);
    }
    
    @Override
    public boolean isCompleted() {
        // Stage value 63; the task counts as finished at 6 (constants[13]) or above, while runStep
        // handles values below 1 and the values 1 through 5.
        int state = ScriptUtils.getVarp(constants[5]);
        boolean finished = isAtLeast(state, constants[13]);
        return finished;
    }
    
    @Override
    public int loop() {
        // Any exception from runStep is printed and swallowed, and 100 (constants[41]) is returned
        // in both paths, so a failing pass does not stop later calls.
        try {
            runStep();
        } catch (Exception e) {
            e.printStackTrace();
            return constants[41];
        }
        return constants[41];
    }
    
    @Override
    public String getLabel() {
        // The label is the decoded string in slot 29 (constants[42]).
        return strings[constants[42]];
    }
    
    /**
     * Each of these helpers applies a single operator; runStep and the decoders call them in place
     * of inline comparisons.
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }
    
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }
    
    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }
    
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
    
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
    
    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }
    
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }
    
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }
    
    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so the key repeats over longer input.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        int index = constants[0];
        while (isLessThan(index, length)) {
            char encodedChar = encodedChars[index];
            // keyIndex and index both start at 0 (constants[0]) and advance together; with a
            // 5-character key, position 7 uses key character 7 % 5 = 2.
            decoded.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(decoded);
    }
    
    /**
     * The key bytes are hashed and the digest is cut to 8 bytes (constants[16]) for the DES key.
     * Mode 2 (constants[3]) is Cipher.DECRYPT_MODE. Any failure prints the exception and returns
     * null, which leaves the target strings slot null.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Works like desDecrypt except that the whole digest becomes the key with no truncation; on
     * any exception it also prints and returns null.
     */
    private static String cipherDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * True while the buying phase runs: set true when required bank items are missing, and set
     * false in runStep once shoppingList is empty.
     */
    public static boolean active;
    /**
     * Written only by buildShoppingList; runStep hands it to GeFlipper.buyItems and ends buying
     * when its size drops below 1.
     */
    public static List<IntTriple> shoppingList;
    /**
     * Built from constants 45, 46 and 1: x 3210, y 3220, plane 1.
     */
    public static final WorldPoint startPoint;
    /**
     * Built from x 3101, y 9570, plane 0.
     */
    public static final WorldPoint workPoint;
    /**
     * Built from x 3252, y 3401, plane 0.
     */
    public static final WorldPoint exitPoint;
    /**
     * Eight decoded strings from slots 32 to 39, passed to every DialogHelper call in runStep.
     */
    public static String[] menuActions;
    /**
     * Keeps progress recording to once per arrival at stage 5; every pass that sees stage 1 resets
     * it to 0.
     */
    static int recordCount;
    /**
     * Starts at 0 and is only ever incremented, so closeBankAndDialogs before the walk to
     * startPoint runs at most once while the class stays loaded.
     */
    static int retries;
    /**
     * Set to false right after progress is recorded at stage 5.
     */
    static boolean enabled;
    
    /**
     * Each stage block below reads value 63 again instead of caching it, so if the value changes
     * during a pass, a later block in the same pass can act on the new value.
     */
    public static void runStep() {
        if (active) {
            String buyingStatus = strings[constants[0]];
            AccBuilderRat.status = buyingStatus;
            GeFlipper.buyItems(shoppingList);
            int remaining = shoppingList.size();
            // The list counts as done when its size is below 1. Clearing active here lets the
            // non-buying block below run in this same call.
            boolean listDone = isLessThan(remaining, constants[1]);
            if (listDone) {
                String doneMessage = strings[constants[1]];
                System.out.println(doneMessage);
                active = constants[0] != 0;
            }
        }
        if (!active) {
            int[] energyIds = ItemIds.staminaPotions;
            boolean hasEnergyItem = Inventory.contains(energyIds);
            if (hasEnergyItem) {
                int runEnergy = Movement.getRunEnergy();
                // Drinks only when a stamina id is carried, run energy is below 50 (constants[2])
                // and no dialog is open, then waits 1 tick.
                boolean lowEnergy = isLessThan(runEnergy, constants[2]);
                if (lowEnergy) {
                    boolean dialogOpen = Dialog.isOpen();
                    if (!dialogOpen) {
                        int[] potionIds = ItemIds.staminaPotions;
                        Item potion = Inventory.getFirst(potionIds);
                        String potionAction = strings[constants[3]];
                        potion.interact(potionAction);
                        int potionTicks = constants[1];
                        Time.sleepTicks(potionTicks);
                    }
                }
            }
            // Banking is skipped while both key items are carried but no coins are left
            boolean skipBanking = false;
            boolean keyItems = hasKeyItems();
            if (keyItems) {
                int[] coinIds = new int[]{constants[4]};
                int coins = Inventory.getCount(coinIds);
                skipBanking = !isPositive(coins);
            }
            if (!skipBanking) {
                // Banking runs only while the stage value is below 1; from stage 1 onward this
                // whole block is skipped.
                int progress = ScriptUtils.getVarp(constants[5]);
                boolean notStarted = isLessThan(progress, constants[1]);
                if (notStarted) {
                    // When no bank location is found, both the walking and the banking branches
                    // below are skipped for this pass.
                    BankLocation nearest = BankLocation.getNearest();
                    boolean bankFound = isNotNull(nearest);
                    if (bankFound) {
                        WorldArea bankArea = nearest.getArea();
                        Player local = Players.getLocal();
                        WorldPoint location = local.getWorldLocation();
                        boolean inBank = bankArea.contains(location);
                        if (!inBank) {
                            String walkingStatus = strings[constants[6]];
                            AccBuilderRat.status = walkingStatus;
                            BankRouter.walkToBank(nearest);
                        }
                    }
                    // The position is read again after the walk call, so banking starts in this
                    // pass only if the player is already inside the bank area.
                    boolean nearestFound = isNotNull(nearest);
                    if (nearestFound) {
                        WorldArea bankArea = nearest.getArea();
                        Player local = Players.getLocal();
                        WorldPoint location = local.getWorldLocation();
                        boolean inBank = bankArea.contains(location);
                        if (inBank) {
                            boolean bankOpen = Bank.isOpen();
                            if (!bankOpen) {
                                String openingStatus = strings[constants[7]];
                                AccBuilderRat.status = openingStatus;
                                BankRouter.openNearestBank();
                                int openTimeout = constants[8];
                                // Waits until the bank reports open, with a timeout of 5000
                                // (constants[8]); the open check is repeated below in case the
                                // wait timed out.
                                Time.sleepUntil(() -> Bank.isOpen(), openTimeout);
                            }
                            boolean bankOpened = Bank.isOpen();
                            if (bankOpened) {
                                String bankingStatus = strings[constants[9]];
                                AccBuilderRat.status = bankingStatus;
                                List<Item> inventoryItems = Inventory.getAll();
                                int inventorySize = inventoryItems.size();
                                boolean hasInventory = isPositive(inventorySize);
                                if (hasInventory) {
                                    // Both deposits run before the required-item check, so
                                    // inventory and equipment are emptied into the bank on every
                                    // banking pass; they wait 4 and 2 ticks respectively.
                                    Bank.depositInventory();
                                    int inventoryTicks = constants[7];
                                    Time.sleepTicks(inventoryTicks);
                                }
                                List<Item> equipmentItems = Equipment.getAll();
                                int equipmentSize = equipmentItems.size();
                                boolean hasEquipment = isPositive(equipmentSize);
                                if (hasEquipment) {
                                    Bank.depositEquipment();
                                    int equipmentTicks = constants[3];
                                    Time.sleepTicks(equipmentTicks);
                                }
                                int[] requiredIds = new int[]{constants[10], constants[11], constants[12]};
                                // If any of ids 8007, 8008 or 11978 is missing from the bank, the
                                // shopping list is built, active is set and the pass ends, so the
                                // next call starts buying and none of the later stages run now.
                                if (!ScriptUtils.bankContainsAll(requiredIds)) {
                                    buildShoppingList();
                                    String missingMessage = strings[constants[13]];
                                    System.out.println(missingMessage);
                                    active = constants[1] != 0;
                                    return;
                                }
                                int[] keyIds = new int[]{constants[10], constants[11]};
                                if (ScriptUtils.bankContainsAll(keyIds)) {
                                    int[] withdrawIds = new int[]{constants[10], constants[11]};
                                    int withdrawAmount = constants[14];
                                    // Withdraws 10 (constants[14]) of each of the two key ids.
                                    BankRouter.withdrawEach(withdrawIds, withdrawAmount);
                                }
                                int[] amuletIds = ItemIds.amuletsOfGlory;
                                boolean amuletBanked = Bank.contains(amuletIds);
                                // The check accepts any id in ItemIds.amuletsOfGlory, but the
                                // withdrawal always asks for id 11978 with an amount of 1.
                                if (amuletBanked) {
                                    int itemId = constants[12];
                                    int amount = constants[1];
                                    WithdrawMode mode = WithdrawMode.DEFAULT;
                                    Bank.withdraw(itemId, amount, mode);
                                }
                                if (Bank.contains(ItemIds.staminaPotions)) {
                                    // Withdraws stamina ids until one of them is in the inventory.
                                    BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, constants[1]);
                                }
                            }
                        }
                    }
                }
            }
            // Travel runs only when both key items are carried and the stage value is still below
            // 1.
            boolean travelReady = false;
            boolean carryingKeyItems = hasKeyItems();
            if (carryingKeyItems) {
                int questState = ScriptUtils.getVarp(constants[5]);
                boolean notStarted = isLessThan(questState, constants[1]);
                travelReady = notStarted;
            }
            if (travelReady) {
                Player local = Players.getLocal();
                WorldPoint location = local.getWorldLocation();
                int distanceToStart = location.distanceTo(startPoint);
                // Counts as far when more than 4 tiles (constants[7]) from startPoint.
                boolean farFromStart = isGreaterThan(distanceToStart, constants[7]);
                if (farFromStart) {
                    boolean bankOpen = Bank.isOpen();
                    if (bankOpen) {
                        // The bank is closed and the code waits 2 ticks; the amulet action is used
                        // only if the bank then reports closed and an amulet from the list is in
                        // the inventory.
                        Bank.close();
                        int closeTicks = constants[3];
                        Time.sleepTicks(closeTicks);
                    }
                    boolean stillOpen = Bank.isOpen();
                    if (!stillOpen) {
                        int[] amuletIds = ItemIds.amuletsOfGlory;
                        boolean carriesAmulet = Inventory.contains(amuletIds);
                        if (carriesAmulet) {
                            int[] heldIds = ItemIds.amuletsOfGlory;
                            Item amulet = Inventory.getFirst(heldIds);
                            String amuletAction = strings[constants[15]];
                            amulet.interact(amuletAction);
                            int amuletTicks = constants[1];
                            Time.sleepTicks(amuletTicks);
                        }
                    }
                    int attempts = retries;
                    // retries is 0 only before the first walk, so closeBankAndDialogs runs just
                    // that once.
                    boolean firstAttempt = isLessThan(attempts, constants[1]);
                    if (firstAttempt) {
                        ScriptUtils.closeBankAndDialogs();
                        retries += constants[1];
                    }
                    String walkStatus = strings[constants[16]];
                    AccBuilderRat.status = walkStatus;
                    // Issues the walk and waits 3 ticks; the position is read again below, so the
                    // at-start steps run in this pass only if the player is already within 4
                    // tiles.
                    Movement.walkTo(startPoint);
                    int walkTicks = constants[6];
                    Time.sleepTicks(walkTicks);
                }
                Player localPlayer = Players.getLocal();
                WorldPoint currentLocation = localPlayer.getWorldLocation();
                int startDistance = currentLocation.distanceTo(startPoint);
                boolean atStart = isAtMost(startDistance, constants[7]);
                if (atStart) {
                    String searchStatus = strings[constants[17]];
                    AccBuilderRat.status = searchStatus;
                    // A candidate matches when its name equals strings[31], ignoring case, and it
                    // lies within 5 tiles (constants[9]) of startPoint; the distance is measured
                    // from startPoint, not from the player.
                    TileObject nearestObject = TileObjects.getNearest(candidate -> {
                        String objectName = strings[constants[44]];
                        String candidateName = candidate.getName();
                        boolean nameMatches = candidateName.equalsIgnoreCase(objectName);
                        if (nameMatches) {
                            WorldPoint candidateLocation = candidate.getWorldLocation();
                            int candidateDistance = candidateLocation.distanceTo(startPoint);
                            int maxDistance = constants[9];
                            return isAtMost(candidateDistance, maxDistance);
                        }
                        return false;
                    });
                    boolean objectFound = isNotNull(nearestObject);
                    if (objectFound) {
                        String[] requiredActions = new String[]{strings[constants[14]]};
                        // The object is used with action strings[11] only if it lists action
                        // strings[10]. The NPC talk after this block happens whether or not an
                        // object was found.
                        boolean hasRequiredAction = nearestObject.hasAction(requiredActions);
                        if (hasRequiredAction) {
                            String objectAction = strings[constants[18]];
                            nearestObject.interact(objectAction);
                            int interactTicks = constants[6];
                            Time.sleepTicks(interactTicks);
                        }
                    }
                    String npcName = strings[constants[19]];
                    DialogHelper.talkToNpc(npcName, menuActions);
                }
            }
            int stateValue = ScriptUtils.getVarp(constants[5]);
            int firstState = constants[1];
            boolean inFirstState = isEqual(stateValue, firstState);
            if (inFirstState) {
                // Resetting recordCount at stage 1 means a later arrival at stage 5 records
                // progress again.
                recordCount = constants[0];
                Player local = Players.getLocal();
                WorldPoint location = local.getWorldLocation();
                int startDistance = location.distanceTo(startPoint);
                // Within 4 tiles of startPoint the NPC in strings[14] is talked to; the walk to
                // workPoint below is a separate check in the same pass.
                boolean atStart = isAtMost(startDistance, constants[7]);
                if (atStart) {
                    String talkStatus = strings[constants[20]];
                    AccBuilderRat.status = talkStatus;
                    String npcName = strings[constants[21]];
                    DialogHelper.talkToNpc(npcName, menuActions);
                }
                Player player = Players.getLocal();
                WorldPoint position = player.getWorldLocation();
                int workDistance = position.distanceTo(workPoint);
                boolean awayFromWork = isGreaterThan(workDistance, constants[6]);
                // Walks only when more than 3 tiles (constants[6]) from workPoint and an item
                // named strings[15] is carried.
                if (awayFromWork) {
                    String[] requiredNames = new String[]{strings[constants[22]]};
                    boolean carriesItem = Inventory.contains(requiredNames);
                    if (carriesItem) {
                        String walkStatus = strings[constants[23]];
                        AccBuilderRat.status = walkStatus;
                        Movement.walkTo(workPoint);
                        int walkTicks = constants[1];
                        Time.sleepTicks(walkTicks);
                    }
                }
                Player self = Players.getLocal();
                WorldPoint here = self.getWorldLocation();
                int distanceToWork = here.distanceTo(workPoint);
                // The position is read again after the walk, so the talk at workPoint runs in the
                // same pass only if the player is already within 3 tiles.
                boolean atWork = isAtMost(distanceToWork, constants[6]);
                if (atWork) {
                    String workStatus = strings[constants[24]];
                    AccBuilderRat.status = workStatus;
                    String npcName = strings[constants[25]];
                    DialogHelper.talkToNpc(npcName, menuActions);
                }
            }
            int secondValue = ScriptUtils.getVarp(constants[5]);
            int secondState = constants[3];
            // Stage 2 only advances dialog, when either a dialog or a dialog widget is visible,
            // and waits 1 tick; it does no movement.
            boolean inSecondState = isEqual(secondValue, secondState);
            if (inSecondState) {
                boolean dialogOpen = Dialog.isOpen();
                if (dialogOpen || DialogHelper.hasVisibleDialogWidget()) {
                    DialogHelper.handleDialog(menuActions);
                    int dialogTicks = constants[1];
                    Time.sleepTicks(dialogTicks);
                }
            }
            int thirdValue = ScriptUtils.getVarp(constants[5]);
            int thirdState = constants[6];
            // True when the value is 3; otherwise the value is read again and compared with 4, so
            // stages 3 and 4 share one block.
            boolean inThirdOrFourth = !isNotEqual(thirdValue, thirdState);
            if (!inThirdOrFourth) {
                int fourthValue = ScriptUtils.getVarp(constants[5]);
                int fourthState = constants[7];
                inThirdOrFourth = isEqual(fourthValue, fourthState);
            }
            if (inThirdOrFourth) {
                // Exceptions from the dialog step are swallowed so the walk to exitPoint below
                // still runs.
                try {
                    boolean dialogOpen = Dialog.isOpen();
                    if (dialogOpen || DialogHelper.hasVisibleDialogWidget()) {
                        DialogHelper.handleDialog(menuActions);
                        int dialogTicks = constants[1];
                        Time.sleepTicks(dialogTicks);
                    }
                } catch (Exception ignored) {
                    // a failed dialog step does not stop the walk below
                }
                Player local = Players.getLocal();
                WorldPoint location = local.getWorldLocation();
                int exitDistance = location.distanceTo(exitPoint);
                boolean awayFromExit = isGreaterThan(exitDistance, constants[6]);
                // Walks only when more than 3 tiles from exitPoint and no dialog is open, so an
                // open conversation is not interrupted.
                if (awayFromExit) {
                    boolean talking = Dialog.isOpen();
                    if (!talking) {
                        String walkStatus = strings[constants[26]];
                        AccBuilderRat.status = walkStatus;
                        Movement.walkTo(exitPoint);
                        int walkTicks = constants[1];
                        Time.sleepTicks(walkTicks);
                    }
                }
                Player player = Players.getLocal();
                WorldPoint position = player.getWorldLocation();
                int distanceToExit = position.distanceTo(exitPoint);
                boolean atExit = isAtMost(distanceToExit, constants[6]);
                if (atExit) {
                    String exitStatus = strings[constants[27]];
                    AccBuilderRat.status = exitStatus;
                    String npcName = strings[constants[28]];
                    DialogHelper.talkToNpc(npcName, menuActions);
                }
            }
            int fifthValue = ScriptUtils.getVarp(constants[5]);
            int fifthState = constants[9];
            boolean inFifthState = isEqual(fifthValue, fifthState);
            // Stage 5 movement runs only while an item named strings[22] is carried.
            if (inFifthState) {
                String[] neededNames = new String[]{strings[constants[29]]};
                boolean carriesNeeded = Inventory.contains(neededNames);
                if (carriesNeeded) {
                    Player local = Players.getLocal();
                    WorldPoint location = local.getWorldLocation();
                    int workDistance = location.distanceTo(workPoint);
                    boolean awayFromWork = isGreaterThan(workDistance, constants[6]);
                    if (awayFromWork) {
                        String walkStatus = strings[constants[30]];
                        AccBuilderRat.status = walkStatus;
                        int[] amuletIds = ItemIds.amuletsOfGlory;
                        boolean wearing = Equipment.contains(amuletIds);
                        if (wearing) {
                            Player self = Players.getLocal();
                            WorldPoint here = self.getWorldLocation();
                            int exitDistance = here.distanceTo(exitPoint);
                            // The worn amulet is used with action strings[24] only when it is in
                            // equipment and the player is within 10 tiles (constants[14]) of
                            // exitPoint; the code then waits 5 ticks.
                            boolean nearExit = isAtMost(exitDistance, constants[14]);
                            if (nearExit) {
                                int[] wornIds = ItemIds.amuletsOfGlory;
                                Item amulet = Equipment.getFirst(wornIds);
                                String amuletAction = strings[constants[31]];
                                amulet.interact(amuletAction);
                                int amuletTicks = constants[9];
                                Time.sleepTicks(amuletTicks);
                            }
                        }
                        // The walk to workPoint is issued whether or not the amulet was used.
                        Movement.walkTo(workPoint);
                        int walkTicks = constants[1];
                        Time.sleepTicks(walkTicks);
                    }
                    Player player = Players.getLocal();
                    WorldPoint position = player.getWorldLocation();
                    int distanceToWork = position.distanceTo(workPoint);
                    boolean atWork = isAtMost(distanceToWork, constants[6]);
                    if (atWork) {
                        String workStatus = strings[constants[32]];
                        AccBuilderRat.status = workStatus;
                        String npcName = strings[constants[33]];
                        DialogHelper.talkToNpc(npcName, menuActions);
                    }
                }
            }
            int finalValue = ScriptUtils.getVarp(constants[5]);
            int finalState = constants[9];
            boolean stillFifth = isEqual(finalValue, finalState);
            // Stage 5 is checked again in its own block, so the finishing talk runs even when the
            // strings[22] item is no longer carried.
            if (stillFifth) {
                Player local = Players.getLocal();
                WorldPoint location = local.getWorldLocation();
                int workDistance = location.distanceTo(workPoint);
                boolean atWork = isAtMost(workDistance, constants[6]);
                if (atWork) {
                    String finishStatus = strings[constants[34]];
                    AccBuilderRat.status = finishStatus;
                    // Runs once per arrival at stage 5: Progress.count is raised by 1 just before
                    // Progress.record receives the account name and is set back to 0 just after,
                    // and recordCount becomes 1 so later passes skip this.
                    boolean notReported = isLessThan(recordCount, constants[1]);
                    if (notReported) {
                        Progress.count += constants[1];
                        String account = AccBuilderRat.accountName;
                        Progress.record(account);
                        recordCount += constants[1];
                        Progress.count = constants[0];
                        enabled = constants[0] != 0;
                    }
                    String npcName = strings[constants[35]];
                    DialogHelper.talkToNpc(npcName, menuActions);
                }
            }
            // Every non-buying pass ends by advancing any dialog with menuActions, whatever the
            // stage value.
            DialogHelper.handleDialog(menuActions);
        }
    }
    
    static {
        // Holds 59 values. Indices 45 to 50 give the coordinates for the three WorldPoints, and
        // index 39 gives the size of strings.
        constants = new int[]{
                0, 1, 50, 2, 995, 63, 3, 4, 5000, 5,
                8007, 8008, 11978, 6, 10, 7, 8, 9, 11, 12,
                13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
                23, 24, 25, 26, 27, 28, 1900, 25000, 11980, 40,
                12625, 100, 29, 30, 31, 3210, 3220, 3101, 9570, 3252,
                3401, 32, 33, 34, 35, 36, 37, 38, 39
        };
        strings = new String[constants[39]];
        // Each assigned slot is filled by one of the three decoders; a decoder that throws leaves
        // its slot null.
        strings[constants[0]] = xorDecode("", "");
        strings[constants[1]] = desDecrypt("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[6]] = xorDecode("", "");
        strings[constants[7]] = xorDecode("", "");
        strings[constants[9]] = desDecrypt("", "");
        strings[constants[13]] = xorDecode("", "");
        strings[constants[15]] = xorDecode("", "");
        strings[constants[16]] = desDecrypt("", "");
        strings[constants[17]] = desDecrypt("", "");
        strings[constants[14]] = cipherDecrypt("", "");
        strings[constants[18]] = cipherDecrypt("", "");
        strings[constants[19]] = xorDecode("", "");
        strings[constants[20]] = xorDecode("", "");
        strings[constants[21]] = desDecrypt("", "");
        strings[constants[22]] = xorDecode("", "");
        strings[constants[23]] = desDecrypt("", "");
        strings[constants[24]] = cipherDecrypt("", "");
        strings[constants[25]] = desDecrypt("", "");
        strings[constants[26]] = cipherDecrypt("", "");
        strings[constants[27]] = desDecrypt("", "");
        strings[constants[28]] = desDecrypt("", "");
        strings[constants[29]] = cipherDecrypt("", "");
        strings[constants[30]] = desDecrypt("", "");
        strings[constants[31]] = cipherDecrypt("", "");
        strings[constants[32]] = xorDecode("", "");
        strings[constants[33]] = desDecrypt("", "");
        strings[constants[34]] = desDecrypt("", "");
        strings[constants[35]] = desDecrypt("", "");
        strings[constants[42]] = cipherDecrypt("", "");
        strings[constants[43]] = xorDecode("", "");
        strings[constants[44]] = desDecrypt("", "");
        strings[constants[51]] = desDecrypt("", "");
        strings[constants[52]] = desDecrypt("", "");
        strings[constants[53]] = xorDecode("", "");
        strings[constants[54]] = xorDecode("", "");
        strings[constants[55]] = xorDecode("", "");
        strings[constants[56]] = cipherDecrypt("", "");
        strings[constants[57]] = cipherDecrypt("", "");
        strings[constants[58]] = desDecrypt("", "");
        startPoint = new WorldPoint(constants[45], constants[46], constants[1]);
        workPoint = new WorldPoint(constants[47], constants[48], constants[0]);
        exitPoint = new WorldPoint(constants[49], constants[50], constants[0]);
        // Eight slots (constants[16]); the indices used, constants 0, 1, 3, 6, 7, 9, 13 and 15,
        // are 0 to 7 in order, filled from strings slots 32 to 39.
        String[] actions = new String[constants[16]];
        actions[constants[0]] = strings[constants[51]];
        actions[constants[1]] = strings[constants[52]];
        actions[constants[3]] = strings[constants[53]];
        actions[constants[6]] = strings[constants[54]];
        actions[constants[7]] = strings[constants[55]];
        actions[constants[9]] = strings[constants[56]];
        actions[constants[13]] = strings[constants[57]];
        actions[constants[15]] = strings[constants[58]];
        menuActions = actions;
        // The list starts empty and retries starts at 0; active, recordCount and enabled keep
        // their default false or 0.
        shoppingList = new ArrayList<>();
        retries = constants[0];
    }
}
