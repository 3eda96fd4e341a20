package app.tables;

import gg.squire.account.AccBuilderRat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.GameThread;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

/**
 * Automates buying and selling on the Grand Exchange through the unethicalite client API, keeping
 * all of its state in static fields. buyItems copies IntTriple entries into three parallel lists
 * (itemIds, quantities, prices) that act as a queue shared across calls. It then banks or travels
 * until the player holds item constants[2] and stands within constants[3] tiles of bankTile, and
 * places one buy offer per queued entry. It collects finished offers and drops each entry from the
 * front of the queue once its item shows up in the inventory. sellItems puts each listed item that
 * is in the inventory up for sale at price constants[1] and collects the result. Both rely on the
 * static initializer having filled the constants and strings tables first.
 */
public class GeFlipper {
    /**
     * Integer table read by index everywhere for item ids, widget ids, tile coordinates, tick
     * counts and timeouts; it must be filled before strings or bankTile are built.
     */
    private static int[] constants;
    /**
     * The player counts as at the exchange when within constants[3] tiles of this point; most
     * branches in buyItems switch on that distance.
     */
    public static final WorldPoint bankTile;
    /**
     * Queued item ids, kept index-aligned with quantities and prices; every removal takes index 0
     * from all three lists together, so they never drift apart.
     */
    public static List<Integer> itemIds;
    /**
     * Decoded text table sized constants[32] and filled by initializeStrings; a slot stays null if
     * its decoder threw, or if no line assigns it.
     */
    private static String[] strings;
    /**
     * Buy quantity for the entry at the same index in itemIds.
     */
    public static List<Integer> quantities;
    /**
     * Target buy price for the entry at the same index in itemIds.
     */
    public static List<Integer> prices;

    static {
        // Constants come first: initializeStrings uses them as array indices and as the DES key
        // length, and bankTile reads its coordinates from them.
        initializeConstants();
        initializeStrings();
        bankTile = new WorldPoint(constants[30], constants[31], constants[0]);
        itemIds = new ArrayList<>();
        quantities = new ArrayList<>();
        prices = new ArrayList<>();
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Each slot is read only by index elsewhere, so moving a value to another slot or shrinking
     * the array breaks every lookup that uses it.
     */
    private static void initializeConstants() {
        constants = new int[33];
        constants[0] = (0xdc ^ 0xaa ^ (0x7c ^ 0x1c)) & (0x30 ^ 0x57 ^ (0x74 ^ 5) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(~0xcf8 & 0x7cfd) & (~0x800 & 0x7be7);
        constants[3] = 0x30 ^ 0x3a;
        constants[4] = "   ".length();
        constants[5] = ~0x4822 & 0x5baa;
        constants[6] = ~0x4088 & 0x5fcf;
        constants[7] = 114 + 95 - 180 + 148 ^ 166 + 149 - 278 + 144;
        constants[8] = "  ".length();
        constants[9] = ~0x1001 & 0x12cb;
        constants[10] = ~0x4a2c & 0x4bfd;
        constants[11] = 0x39 ^ 0x50 ^ (0x73 ^ 1);
        constants[12] = ~0x218f & 0xf63cf;
        constants[13] = 0x26 ^ 0x3e ^ (0x9d ^ 0x82);
        constants[14] = -(~0x1aa & 0x37ff) & (~0x4801 & 0x7fff);
        constants[15] = ~0x1400 & 0x1fcb;
        constants[16] = -(~0x646 & 0x76c7) & (~0x840 & 0x7ffe);
        constants[17] = -(~0x2f2e & 0x7f2f) & (~0x2882 & 0x7fff);
        constants[18] = ~0x7000 & 0x777e;
        constants[19] = ~0x2253 & 0x23ff;
        constants[20] = ~0x40b0 & 0x5ffd;
        constants[21] = ~0x2626 & 0x2737;
        constants[22] = ~0xe04 & 0x3f55;
        constants[23] = -(~0x4a28 & 0x6aab) & (~0x4201 & 0x77ff);
        constants[24] = -" ".length();
        constants[25] = 0x36 ^ 0x33;
        constants[26] = 107 + 99 - 56 + 10 ^ 46 + 129 - 155 + 146;
        constants[27] = 34 + 84 - 69 + 95 ^ 80 + 108 - 131 + 98;
        constants[28] = 0xa1 ^ 0xa9;
        constants[29] = 0xd7 ^ 0xb0 ^ (0xc0 ^ 0xae);
        constants[30] = -(~0x1074 & 0x3277) & (~0x10a0 & 0x3eff);
        constants[31] = ~0x7221 & 0x7fbf;
        constants[32] = 0x5e ^ 0x3f ^ (0x40 ^ 0x2d);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    // Decrypts Base64 data with a key derived from the full digest of the given key string.
    private static String decryptWithHashedKey(String data, String key) {
        // Any failure, from the algorithm lookup through Base64 decoding to padding, is caught
        // here; the stack trace is printed and null is returned, so callers get a null string
        // instead of an exception.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            // The cipher mode is taken from the table rather than from a Cipher field, so changing
            // constants[8] changes how every decoder initialises its cipher.
            cipher.init(constants[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Makes sure a buy offer is open, then selects itemId in item search unless the offer already
     * shows that item or its noted form.
     */
    public static void prepareBuyOffer(int itemId) {
        if (!GrandExchange.isBuying())
            GrandExchange.createBuyOffer();
        int linkedNoteId;
        // A cached definition can be read directly; otherwise the lookup goes through
        // GameThread.invokeLater, which runs it on the client thread and hands back its result.
        if (Static.getClient().isItemDefinitionCached(itemId)) {
            linkedNoteId = Static.getClient().getItemComposition(itemId).getLinkedNoteId();
            if (-"   ".length() > 0)
                return;
        } else
            linkedNoteId = GameThread.invokeLater(() -> Static.getClient().getItemComposition(itemId).getLinkedNoteId());
        // Search runs when the offer has no item yet (its id equals the sentinel constants[24]),
        // or when it holds an item that is neither itemId nor its linked note id.
        if (!notEqual(GrandExchange.getItemId(), constants[24]) || notEqual(GrandExchange.getItemId(), itemId) && notEqual(GrandExchange.getItemId(), linkedNoteId)) {
            if (!GrandExchange.isSearchingItem())
                GrandExchange.openItemSearch();
            GrandExchange.setItem(itemId);
        }
    }

    /**
     * Case-sensitive substring match of query against each inventory item name; returns
     * constants[1] != 0 on the first hit and constants[0] != 0 when nothing matches or the
     * inventory is empty.
     */
    public static boolean inventoryHasItem(String query) {
        List<Item> all = Inventory.getAll();
        if (!all.isEmpty()) {
            String alternate = null;
            // When the query holds strings[constants[25]], a second form is built by replacing
            // strings[constants[26]] with strings[constants[13]] and trimming, and it is tried
            // alongside the original.
            if (query.contains(strings[constants[25]]))
                alternate = query.replace(strings[constants[26]], strings[constants[13]]).trim();
            int i = constants[0];
            while (isLess(i, all.size())) {
                String name = all.get(i).getName();
                // Items without a name are skipped instead of throwing on contains.
                if (isNotNull(name)) {
                    if (name.contains(query))
                        return constants[1] != 0;
                    if (isNotNull(alternate) && name.contains(alternate))
                        return constants[1] != 0;
                }
                i++;
                if (((9 ^ 0x1b) & ~(0x71 ^ 0x63)) > " ".length())
                    return ((0xcc ^ 0x87) & ~(0x54 ^ 0x1f)) != 0;
            }
        }
        return constants[0] != 0;
    }

    // Base64-decodes the data, then XORs it with the repeating key.
    private static String decodeXor(String data, String key) {
        // The Base64 bytes are read as UTF-8 text before the XOR, so the key is applied to chars,
        // not raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] dataChars = data.toCharArray();
        int length = dataChars.length;
        int i = constants[0];
        while (isLess(i, length)) {
            char c = dataChars[i];
            // keyIndex advances with i, so the key repeats: with a three-char key, the fifth data
            // char uses the same key char as the second, because keyIndex % 3 repeats every three
            // steps.
            sb.append((char) (c ^ keyChars[(keyIndex) % keyChars.length]));
            keyIndex++;
            i++;
            if (-" ".length() > " ".length())
                return null;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Each slot's index comes from the constants table and its decoder from the call; a decoder
     * that fails leaves null in its slot, which shows up later as a null action or name.
     */
    private static void initializeStrings() {
        strings = new String[constants[32]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[8]] = decodeXor("",
                "");
        strings[constants[4]] = decryptWithHashedKey("", "");
        strings[constants[7]] = decryptWithHashedKey("", "");
        strings[constants[25]] = decryptDes("", "");
        strings[constants[26]] = decryptWithHashedKey("", "");
        strings[constants[13]] = decryptDes("", "");
        strings[constants[28]] = decodeXor("", "");
        strings[constants[29]] = decodeXor("", "");
        strings[constants[3]] = decryptWithHashedKey("", "");
        strings[constants[27]] = decodeXor("", "");
    }

    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut or zero-padded by Arrays.copyOf to constants[28] bytes, which is
            // the key length handed to the DES key spec.
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[28]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs one pass of the buying routine; the queue and the caller's list persist between calls,
     * so repeated calls resume where the last one stopped.
     */
    public static void buyItems(List<IntTriple> list) {
        // The queue is loaded only when it is empty, so calling again with the same list does not
        // add duplicate entries.
        if (!list.isEmpty() && itemIds.isEmpty()) {
            int i = constants[0];
            while (isLess(i, list.size())) {
                itemIds.add(list.get(i).getItemId());
                quantities.add(list.get(i).getQuantity());
                prices.add(list.get(i).getPrice());
                i++;
                if ((0x85 ^ 0x81) < "  ".length())
                    return;
            }
        }
        // The banking and travel phase runs when the inventory holds fewer than constants[1] of
        // item constants[2], or when the player is more than constants[3] tiles from bankTile.
        if (!isGreaterOrEqual(Inventory.getCount(new int[]{constants[2]}), constants[1]) || isGreater(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
            if (Bank.isOpen()) {
                // Waits constants[4] ticks so the bank contents are in place before any contains
                // checks.
                Time.sleepTicks(constants[4]);
                Predicate<Item> predicate = item -> item.getName().toLowerCase().contains(strings[constants[27]]);
                // Takes one item whose lowercase name contains strings[constants[27]], but only
                // while away from the tile and not already carrying an item named with
                // strings[constants[3]]; then polls until one is in the inventory, for up to
                // constants[5].
                if (Bank.contains(predicate) && !Inventory.contains(item -> item.getName().contains(strings[constants[3]])) && isGreater(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
                    Bank.withdraw(predicate, constants[1], Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(constants[4]);
                    Time.sleepUntil(() -> {
                        int withdrawn;
                        if (isPositive(Inventory.getCount(predicate))) {
                            withdrawn = constants[1];
                            if (((0xd6 ^ 0x82) & ~(0xc2 ^ 0x96)) != 0)
                                return ((0x24 ^ 0x1e) & ~(0x15 ^ 0x2f) & 1) != 0;
                        } else
                            withdrawn = constants[0];
                        return (withdrawn & 1) != 0;
                    }, constants[5]);
                }
                // A fallback applies only when the bank holds no ring of wealth and the inventory
                // lacks a strings[constants[29]] item: item constants[6] is withdrawn if the
                // player is still away.
                if (!Bank.contains(ItemIds.ringsOfWealth) && !Inventory.contains(item -> item.getName().contains(strings[constants[29]]))) {
                    if (Bank.contains(new int[]{constants[6]}) && isGreater(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
                        Bank.withdraw(constants[6], constants[1], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(constants[4]);
                        Time.sleepUntil(() -> {
                            int withdrawn;
                            if (isPositive(Inventory.getCount(new int[]{constants[6]}))) {
                                withdrawn = constants[1];
                                if (-"  ".length() >= 0)
                                    return ((0xfe ^ 0x9f ^ (0xcd ^ 0x94)) & (0xdb ^ 0x97 ^ (0x2f ^ 0x5b) ^ -" ".length()) & 1) != 0;
                            } else
                                withdrawn = constants[0];
                            return (withdrawn & 1) != 0;
                        }, constants[5]);
                    }
                }
                // At the exchange and short of item constants[2], the whole stack is withdrawn,
                // then the code waits until it appears.
                if (isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
                    if (isLess(Inventory.getCount(new int[]{constants[2]}), constants[1])) {
                        Bank.withdrawAll(constants[2], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(constants[4]);
                        Time.sleepUntil(() -> Inventory.contains(new int[]{constants[2]}), constants[5]);
                    }
                }
            }
            // When still away, the bank is closed first, since travel items are used and walking
            // starts only once it reads closed.
            if (isGreater(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
                if (Bank.isOpen()) {
                    Bank.close();
                    Time.sleepTicks(constants[7]);
                }
                if (!Bank.isOpen()) {
                    // A ring of wealth in the inventory gets action strings[constants[0]], and one
                    // in equipment gets strings[constants[1]], unless the player is already
                    // playing animation constants[9].
                    if (Inventory.contains(ItemIds.ringsOfWealth)) {
                        Inventory.getFirst(ItemIds.ringsOfWealth).interact(strings[constants[0]]);
                        Time.sleepTicks(constants[8]);
                    }
                    if (Equipment.contains(ItemIds.ringsOfWealth) && notEqual(Players.getLocal().getAnimation(), constants[9])) {
                        Equipment.getFirst(ItemIds.ringsOfWealth).interact(strings[constants[1]]);
                        Time.sleepTicks(constants[4]);
                    }
                    Movement.walkTo(bankTile);
                }
            }
        }
        // At the exchange but without item constants[2] and with the bank closed, the nearest bank
        // is opened so the withdrawal above can run on a later call.
        if (!Bank.isOpen() && isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3]) && isLess(Inventory.getCount(new int[]{constants[2]}), constants[1]))
            BankRouter.openNearestBank();
        // The exchange is opened only when the player has item constants[2] and stands at the
        // tile; the code waits up to constants[5] for it to open.
        if (!GrandExchange.isOpen() && isPositive(Inventory.getCount(new int[]{constants[2]})) && isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[3])) {
            GrandExchange.open();
            Time.sleepUntil(() -> GrandExchange.isOpen(), constants[5]);
        }
        // Buying starts only with the exchange open and at least one item constants[2] held;
        // otherwise the call ends after the travel steps.
        if (GrandExchange.isOpen() && isPositive(Inventory.getCount(new int[]{constants[2]}))) {
            int i = constants[0];
            while (isLess(i, itemIds.size())) {
                // The queue length while this entry is processed: once the entry is removed, it is not waited on or removed again
                int queued = itemIds.size();
                // The name is looked up by id and drives each inventory check for this entry,
                // including the alternate-form match in inventoryHasItem.
                String name = ItemNames.fetchRemoteName(itemIds.get(i));
                System.out.println("" + name + "" + itemIds.get(i));
                // The loop keeps working on one entry until it leaves the queue or its item is
                // found in the inventory.
                while (isEqual(itemIds.size(), queued) && !inventoryHasItem(name)) {
                    // New offers are placed only when nothing is waiting to be collected, so a
                    // finished offer is cleared before its slot is reused.
                    if (!GrandExchange.canCollect()) {
                        int hasOffer;
                        int current = i;
                        // hasOffer is set when any current offer is for this entry's item; the
                        // filter repeats below to count them.
                        if (isPositive(GrandExchange.getOffers().stream().filter(offer -> {
                            int matches;
                            if (isEqual(offer.getItemId(), itemIds.get(current))) {
                                matches = constants[1];
                                if (null != null)
                                    return ((0x57 ^ 0x13) & ~(0xc5 ^ 0x81) & 1) != 0;
                            } else
                                matches = constants[0];
                            return (matches & 1) != 0;
                        }).collect(Collectors.toList()).size())) {
                            hasOffer = constants[1];
                            if ("   ".length() == 0)
                                return;
                        } else
                            hasOffer = constants[0];
                        // With more than constants[1] offers for the same item, one is aborted by
                        // item id, cutting the count down on later passes.
                        if (isNonZero(hasOffer) && isGreater(GrandExchange.getOffers().stream().filter(offer -> {
                            int matches;
                            if (isEqual(offer.getItemId(), itemIds.get(current))) {
                                matches = constants[1];
                                if (-" ".length() >= 0)
                                    return ((0x38 ^ 0x73) & ~(0xcd ^ 0x86) & 1) != 0;
                            } else
                                matches = constants[0];
                            return (matches & 1) != 0;
                        }).collect(Collectors.toList()).size(), constants[1]))
                            GrandExchange.abortOffer(itemIds.get(i));
                        if (isZero(hasOffer)) {
                            // The offer is (re)selected if the screen is not in buy mode or shows
                            // another item; quantity is set only once the right item is shown.
                            if (!GrandExchange.isBuying() || notEqual(GrandExchange.getItemId(), itemIds.get(i)))
                                prepareBuyOffer(itemIds.get(i));
                            if (isEqual(GrandExchange.getItemId(), itemIds.get(i)) && notEqual(GrandExchange.getQuantity(), quantities.get(i)))
                                GrandExchange.setQuantity(quantities.get(i));
                            int targetPrice = prices.get(i);
                            int price = constants[0];
                            // The guide price is read only when widget (constants[10],
                            // constants[11]) exists and has text; otherwise price keeps its
                            // starting value constants[0] for the comparison below.
                            Widget widget = Widgets.get(constants[10], constants[11]);
                            if (GrandExchange.isOpen() && GrandExchange.isBuying() && isNotNull(widget) && !widget.getText().isEmpty()) {
                                price = GrandExchange.getGuidePrice();
                                System.out.println("" + price + "" + prices.get(i));
                            }
                            // A guide price at or above the target is raised by a markup; otherwise the target price is offered.
                            if (isGreaterOrEqual(price, targetPrice)) {
                                double factor;
                                // The markup is 10% above constants[12] and 30% at or below it.
                                // For example, a guide price of 200 under the threshold gives
                                // (int)(200 + 60) = 260, and 15 gives 19 because the cast
                                // truncates 19.5.
                                if (isGreater(price, constants[12])) {
                                    factor = 0.1;
                                    if (((0x43 ^ 4) & ~(0xb ^ 0x4c)) != 0)
                                        return;
                                } else
                                    factor = 0.3;
                                int sellPrice = (int) (price + price * factor);
                                System.out.println("" + sellPrice);
                                // The price is read again after setPrice, so confirm fires only
                                // once the field shows the chosen price; if it does not yet, a
                                // later pass of the loop tries again.
                                if (isEqual(GrandExchange.getItemId(), itemIds.get(i)) && notEqual(GrandExchange.getPrice(), sellPrice))
                                    GrandExchange.setPrice(sellPrice);
                                if (isEqual(GrandExchange.getItemId(), itemIds.get(i)) && isEqual(GrandExchange.getPrice(), sellPrice))
                                    GrandExchange.confirm();
                                if (-" ".length() >= " ".length())
                                    return;
                            } else {
                                // Below the target, the queued price is offered as is, with the
                                // same set-then-confirm check.
                                if (isEqual(GrandExchange.getItemId(), itemIds.get(i)) && notEqual(GrandExchange.getPrice(), prices.get(i)))
                                    GrandExchange.setPrice(prices.get(i));
                                if (isEqual(GrandExchange.getItemId(), itemIds.get(i)) && isEqual(GrandExchange.getPrice(), prices.get(i)))
                                    GrandExchange.confirm();
                            }
                        }
                    }
                    // Off a members world the routine prints a message, sets
                    // AccBuilderRat.stopRequested and returns with the queue untouched.
                    if (!Worlds.inMembersWorld()) {
                        System.out.println(strings[constants[8]]);
                        AccBuilderRat.stopRequested = constants[1] != 0;
                        return;
                    }
                    // Drifting more than constants[13] tiles from the tile triggers a one-tick
                    // walk back before the exchange is reopened.
                    if (isGreater(Players.getLocal().getWorldLocation().distanceTo(bankTile), constants[13])) {
                        Movement.walkTo(bankTile);
                        Time.sleepTicks(constants[1]);
                    }
                    if (!GrandExchange.isOpen())
                        GrandExchange.open();
                    // Collects finished offers and waits until nothing remains to collect, for up
                    // to constants[5].
                    if (GrandExchange.canCollect()) {
                        GrandExchange.collect();
                        Time.sleepUntil(() -> {
                            int done;
                            if (!GrandExchange.canCollect()) {
                                done = constants[1];
                                if (null != null)
                                    return ((0x5f ^ 8) & ~(0x6c ^ 0x3b) & 1) != 0;
                            } else
                                done = constants[0];
                            return (done & 1) != 0;
                        }, constants[5]);
                    }
                    // Items already obtained are dropped from the queue; otherwise keep waiting for the purchase.
                    checkId: {
                        // For item constants[14], holding it leaves the labelled block and goes to
                        // the removal below, which ends the loop because the queue has shrunk.
                        if (isEqual(itemIds.get(i), constants[14]) && Inventory.contains(new int[]{constants[14]}))
                            break checkId;
                        // Item constants[15] is dropped from the queue without any inventory
                        // check; continue re-tests the loop condition, which now fails because the
                        // size changed.
                        if (isEqual(itemIds.get(i), constants[15])) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if (((54 + 59 - 22 + 54 ^ 1 + 39 - -136 + 8) & (0x6e ^ 0x31 ^ (0x4b ^ 0x3d) ^ -" ".length())) < 0)
                                return;
                            continue;
                        } else if (isEqual(itemIds.get(i), constants[16]) && Inventory.contains(new int[]{constants[16]})) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if ((7 ^ 3) != (0x4d ^ 0x49))
                                return;
                            continue;
                        } else if (isEqual(itemIds.get(i), constants[17]) && Inventory.contains(new int[]{constants[18]})) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if (null != null)
                                return;
                            continue;
                        } else if (isEqual(itemIds.get(i), constants[19]) && Inventory.contains(new int[]{constants[19]})) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if (null != null)
                                return;
                            continue;
                        } else if (isEqual(itemIds.get(i), constants[20]) && Inventory.contains(new int[]{constants[20]})) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if (null != null)
                                return;
                            continue;
                        } else if (isEqual(itemIds.get(i), constants[21]) && Inventory.contains(new int[]{constants[21]})) {
                            itemIds.remove(constants[0]);
                            quantities.remove(constants[0]);
                            prices.remove(constants[0]);
                            list.remove(constants[0]);
                            Time.sleepTicks(constants[8]);
                            if ("  ".length() > "   ".length())
                                return;
                            continue;
                        }
                        checkNames: {
                            // Item constants[22] counts as obtained when the inventory holds an
                            // item with either of two decoded names.
                            if (isEqual(itemIds.get(i), constants[22])) {
                                if (Inventory.contains(new String[]{strings[constants[4]]}) || Inventory.contains(new String[]{strings[constants[7]]})) {
                                    itemIds.remove(constants[0]);
                                    quantities.remove(constants[0]);
                                    prices.remove(constants[0]);
                                    list.remove(constants[0]);
                                    Time.sleepTicks(constants[8]);
                                    if (-" ".length() > "  ".length())
                                        return;
                                    continue;
                                }
                            }
                        }
                        // An unlabelled break leaves the whole while loop rather than the block.
                        // On a stop request the loop ends without removing the entry; otherwise it
                        // waits constants[4] ticks and checks again.
                        if (!inventoryHasItem(name)) {
                            if (AccBuilderRat.stopRequested) {
                                if ((0x93 ^ 0x96) == 0)
                                    return;
                                break;
                            }
                            Time.sleepTicks(constants[4]);
                            if ((" ".length() & ~" ".length()) >= "  ".length())
                                return;
                            continue;
                        }
                        // The item is in the inventory: this break also leaves the while loop, and
                        // the post-loop check below removes the entry.
                        break;
                    }
                    // Reached only through break checkId; the head entry is removed from all four
                    // lists together so they stay aligned.
                    itemIds.remove(constants[0]);
                    quantities.remove(constants[0]);
                    prices.remove(constants[0]);
                    list.remove(constants[0]);
                    Time.sleepTicks(constants[8]);
                    if ((62 + 133 - 100 + 64 ^ 18 + 61 - 12 + 88) < -" ".length())
                        return;
                }
                // Collects once more after the inner loop, so an offer that finished during the
                // last wait is not left in its slot.
                if (GrandExchange.canCollect()) {
                    GrandExchange.collect();
                    Time.sleepUntil(() -> {
                        int done;
                        if (!GrandExchange.canCollect()) {
                            done = constants[1];
                            if (null != null)
                                return ((9 + 78 - -20 + 43 ^ 168 + 50 - 205 + 174) & (0xe5 ^ 0x9d ^ (0x58 ^ 0xd) ^ -" ".length()) & 1) != 0;
                        } else
                            done = constants[0];
                        return (done & 1) != 0;
                    }, constants[5]);
                }
                // Still queued means the inner loop ended on a stop request or on finding the
                // item; it is removed here if it is item constants[15] or its name is now in the
                // inventory.
                if (isEqual(itemIds.size(), queued)) {
                    System.out.println(list.get(i).getItemId());
                    if (isEqual(itemIds.get(i), constants[15])) {
                        itemIds.remove(constants[0]);
                        quantities.remove(constants[0]);
                        prices.remove(constants[0]);
                        // The caller's list is trimmed along with the queue, so it mirrors what is
                        // left to buy.
                        list.remove(constants[0]);
                    } else if (inventoryHasItem(name)) {
                        itemIds.remove(constants[0]);
                        quantities.remove(constants[0]);
                        prices.remove(constants[0]);
                        list.remove(constants[0]);
                    }
                }
                Time.sleepTicks(constants[8]);
                // A removed entry's place is taken by the next one: move on only past an entry still queued
                if (isEqual(itemIds.size(), queued))
                    i++;
                if ((75 + 43 - 43 + 99 ^ 132 + 169 - 202 + 71) != (57 + 35 - -82 + 17 ^ 178 + 83 - 187 + 113))
                    return;
            }
        }
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public static void clickExchangeWidget() {
        // Looks up a nested widget (group constants[10], child constants[8], grandchild
        // constants[27]) and uses action strings[constants[28]] on it; it does nothing if the
        // widget is not loaded.
        Widget widget = Widgets.get(constants[10], constants[8], constants[27]);
        if (isNotNull(widget)) {
            widget.interact(strings[constants[28]]);
            Time.sleepTicks(constants[8]);
        }
    }

    /**
     * Sells each listed item id that is in the inventory, one at a time; index advances whether or
     * not the sale went through, so each id is tried once per call.
     */
    public static void sellItems(List<Integer> list) {
        if (!GrandExchange.isOpen()) {
            // If the bank still reads open right after close, the exchange is not opened on this
            // call and the rest of the method is skipped.
            if (Bank.isOpen())
                Bank.close();
            if (!Bank.isOpen())
                GrandExchange.open();
        }
        if (GrandExchange.isOpen()) {
            Time.sleepTicks(constants[8]);
            int index = constants[0];
            while (isLess(index, list.size())) {
                if (isPositive(Inventory.getCount(new int[]{list.get(index)}))) {
                    if (!GrandExchange.isSelling()) {
                        // A sell offer is started only when none is being set up, then the code
                        // waits up to constants[23] for the offer to show this item.
                        GrandExchange.sell(new int[]{list.get(index)});
                        Time.sleepTicks(constants[8]);
                        int idx = index;
                        Time.sleepUntil(() -> {
                            int matched;
                            if (isEqual(GrandExchange.getItemId(), list.get(idx))) {
                                matched = constants[1];
                                if ("  ".length() == 0)
                                    return ((0xc5 ^ 0x99) & ~(0x6e ^ 0x32) & 1) != 0;
                            } else
                                matched = constants[0];
                            return (matched & 1) != 0;
                        }, constants[23]);
                    }
                    if (GrandExchange.isSelling()) {
                        // The price is forced to constants[1] unless it reads as the sentinel
                        // constants[24], and the code waits until the field shows the new value.
                        if (notEqual(GrandExchange.getPrice(), constants[24])) {
                            GrandExchange.setPrice(constants[1]);
                            Time.sleepTicks(constants[8]);
                            Time.sleepUntil(() -> {
                                int sold;
                                if (isEqual(GrandExchange.getPrice(), constants[1])) {
                                    sold = constants[1];
                                    if (null != null)
                                        return ((0x51 ^ 0xd) & ~(0xb ^ 0x57) & 1) != 0;
                                } else
                                    sold = constants[0];
                                return (sold & 1) != 0;
                            }, constants[23]);
                        }
                        // Confirms only at price constants[1], then waits for the offer to become
                        // collectable.
                        if (isEqual(GrandExchange.getPrice(), constants[1])) {
                            GrandExchange.confirm();
                            Time.sleepUntil(() -> GrandExchange.canCollect(), constants[23]);
                        }
                    }
                    // Collects any finished offer before moving on, so a slot is free for the next
                    // item.
                    if (GrandExchange.canCollect()) {
                        GrandExchange.collect();
                        Time.sleepUntil(() -> {
                            int collected;
                            if (!GrandExchange.canCollect()) {
                                collected = constants[1];
                                if (((0xea ^ 0xb0) & ~(0x39 ^ 0x63)) >= " ".length())
                                    return ((0xe ^ 3) & ~(0x2c ^ 0x21) & 1) != 0;
                            } else
                                collected = constants[0];
                            return (collected & 1) != 0;
                        }, constants[5]);
                    }
                }
                index++;
                if (-" ".length() == (0xe3 ^ 0xa1 ^ (0x5b ^ 0x1d)))
                    return;
            }
        }
    }
}
