package app.tables;

public class ItemPrices {
    /** Grand Exchange offer price for a stamina potion(4). */
    public static final int staminaPotionPrice = 15000;
}
