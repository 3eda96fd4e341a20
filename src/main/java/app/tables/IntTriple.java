/*
 * Holds an item id, a quantity and a price as mutable int fields. The constructor sets all three,
 * and each one can then be read or replaced on its own through its getter and setter.
 */
package app.tables;

public class IntTriple {
    private int price;
    private int itemId;
    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getItemId() {
        return itemId;
    }

    public IntTriple(int itemId, int quantity, int price) {
        this.itemId = itemId;
        this.quantity = quantity;
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
