// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.GrandExchangeOffer;
import standin.World;
import standin.World.GameItem;
import standin.World.Offer;

public class GrandExchange {
    private static final int COINS = 995;

    public static boolean isOpen() {
        return World.geOpen;
    }

    public static boolean isBuying() {
        return World.geBuying;
    }

    public static boolean isSelling() {
        return World.geSelling;
    }

    public static boolean isSearchingItem() {
        return World.geSearching;
    }

    public static boolean canCollect() {
        for (Offer o : World.offers) {
            if (o.isComplete()) {
                return true;
            }
        }
        return false;
    }

    public static int getItemId() {
        return World.geItemId;
    }

    public static int getPrice() {
        return World.gePrice;
    }

    public static int getQuantity() {
        return World.geQuantity;
    }

    public static int getGuidePrice() {
        return World.guidePrices.getOrDefault(World.geItemId, 0);
    }

    public static void open() {
        World.geOpen = true;
        World.log("open grand exchange");
    }

    public static void openBank() {
        World.bankOpen = true;
    }

    public static void createBuyOffer() {
        World.geBuying = true;
    }

    public static void openItemSearch() {
        World.geSearching = true;
    }

    public static void setItem(int id) {
        World.geItemId = id;
        World.geSearching = false;
    }

    public static void setPrice(int price) {
        World.gePrice = price;
    }

    public static void setQuantity(int quantity) {
        World.geQuantity = quantity;
    }

    /** Places the buy offer if the inventory holds quantity x price coins. */
    public static void confirm() {
        long cost = (long) World.geQuantity * World.gePrice;
        if (World.geBuying && World.geItemId != 0
                && World.count(World.inventory, i -> i.id == COINS && !i.noted) >= cost) {
            long left = cost;
            for (GameItem coins : new ArrayList<>(World.inventory)) {
                if (coins.id == COINS && !coins.noted && left > 0) {
                    left -= World.take(World.inventory, coins, (int) Math.min(left, Integer.MAX_VALUE));
                }
            }
            World.offers.add(new Offer(World.geItemId, World.geQuantity, World.gePrice));
            World.log("offer " + World.geItemId + " x" + World.geQuantity + " @" + World.gePrice);
        }
        World.geBuying = false;
    }

    public static void collect() {
        for (Offer o : new ArrayList<>(World.offers)) {
            if (o.isComplete()) {
                World.add(World.inventory, o.itemId, World.itemNames.get(o.itemId), o.quantity, false);
                World.offers.remove(o);
            }
        }
    }

    /**
     * Puts quantity × price back into the inventory at once, where the game holds an aborted
     * offer's coins in its slot to be collected.
     */
    public static void abortOffer(int itemId) {
        for (Offer o : new ArrayList<>(World.offers)) {
            if (o.itemId == itemId) {
                World.offers.remove(o);
                World.add(World.inventory, COINS, World.itemNames.get(COINS), o.quantity * o.price, false);
            }
        }
    }

    /**
     * Only logs the ids; no sell offer is made.
     */
    public static void sell(int... ids) {
        World.log("sell " + Arrays.toString(ids));
    }

    public static List<GrandExchangeOffer> getOffers() {
        return new ArrayList<>(World.offers);
    }
}
