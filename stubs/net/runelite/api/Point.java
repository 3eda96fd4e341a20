// STAND-IN for the game client's API: plain in-memory, not the real client.
package net.runelite.api;

public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public java.awt.Point getAwtPoint() {
        return new java.awt.Point(x, y);
    }
}
