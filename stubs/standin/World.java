/*
 * STAND-IN: not the game client. A plain in-memory world that the stand-in client API
 * (stubs/net/...) reads and changes, and a log of what the tasks did. The game client and the
 * game's server are not rebuilt; this only lets the project's code run.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.runelite.api.Actor;
import net.runelite.api.GrandExchangeOffer;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Quest;
import net.runelite.api.QuestState;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

/**
 * Keeps one shared, static, in-memory game state that the client-facing types below read and
 * change, and records each action as a text line in log. reset() restores the defaults: the player
 * at 3222,3218 on plane 0, full run energy with run on, and world 301 among four hoppable worlds.
 * It runs once when the class loads, and because all state is static and shared, each test should
 * call it again before it starts. Actions here take effect at once rather than over server ticks.
 */
public final class World {
    public static final int INVENTORY_SLOTS = 28;

    public static final LocalPlayer player = new LocalPlayer();
    public static final List<String> log = new ArrayList<>();
    public static final Map<Integer, Integer> varps = new HashMap<>();
    public static final Map<Integer, Integer> varbits = new HashMap<>();
    public static final Map<Skill, Integer> levels = new HashMap<>();
    public static final Map<Skill, Integer> boosted = new HashMap<>();
    public static final Map<Skill, Integer> experience = new HashMap<>();
    public static final Map<Quest, QuestState> quests = new HashMap<>();
    public static final List<Prayer> activePrayers = new ArrayList<>();
    public static final List<GameItem> inventory = new ArrayList<>();
    public static final List<GameItem> equipment = new ArrayList<>();
    public static final List<GameItem> bank = new ArrayList<>();
    public static final List<GameNpc> npcs = new ArrayList<>();
    public static final List<GameObject> objects = new ArrayList<>();
    public static final List<GroundItem> groundItems = new ArrayList<>();
    /** Widgets by "group", "group:child" or "group:child:grandchild". */
    public static final Map<String, GameWidget> widgets = new HashMap<>();
    /** Item definitions: id -> name (ids without one have no cached definition). */
    public static final Map<Integer, String> itemNames = new HashMap<>();
    public static final Map<Integer, Integer> guidePrices = new HashMap<>();
    public static final List<Offer> offers = new ArrayList<>();
    public static final List<String> dialogOptions = new ArrayList<>();
    /** The worlds that can be hopped to: number -> members. */
    public static final Map<Integer, Boolean> worlds = new HashMap<>();

    public static boolean membersWorld;
    public static int runEnergy;
    public static boolean runEnabled;
    public static boolean bankOpen;
    public static boolean instancedRegion;
    public static boolean dialogOpen;
    public static boolean levelUpShown;
    public static String dialogText;
    public static long ticks;
    public static int worldNumber;

    public static boolean geOpen;
    public static boolean geBuying;
    public static boolean geSelling;
    public static boolean geSearching;
    public static int geItemId;
    public static int gePrice;
    public static int geQuantity;

    private World() {
    }

    /** Empties the world, as at the start of a test. */
    public static void reset() {
        player.name = "";
        player.location = new WorldPoint(3222, 3218, 0);
        player.animation = -1;
        player.interacting = null;
        player.moving = false;
        for (List<?> list : List.of(log, inventory, equipment, bank, npcs, objects, groundItems, offers,
                dialogOptions, activePrayers)) {
            list.clear();
        }
        for (Map<?, ?> map : List.of(varps, varbits, levels, boosted, experience, quests, widgets, itemNames,
                guidePrices)) {
            map.clear();
        }
        membersWorld = false;
        runEnergy = 100;
        runEnabled = true;
        bankOpen = false;
        instancedRegion = false;
        dialogOpen = false;
        levelUpShown = false;
        dialogText = "";
        ticks = 0;
        worldNumber = 301;
        worlds.clear();
        worlds.putAll(Map.of(301, false, 308, false, 302, true, 303, true));
        geOpen = geBuying = geSelling = geSearching = false;
        geItemId = gePrice = geQuantity = 0;
    }

    static {
        reset();
    }

    public static void log(String entry) {
        log.add(entry);
    }

    /** A name lookup: a null or "" name matches nothing. */
    public static boolean nameMatches(String actual, String... wanted) {
        if (actual == null || wanted == null) {
            return false;
        }
        for (String w : wanted) {
            if (w != null && !w.isEmpty() && w.equalsIgnoreCase(actual)) {
                return true;
            }
        }
        return false;
    }

    public static boolean idMatches(int actual, int... wanted) {
        for (int w : wanted) {
            if (w == actual) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAction(String action) {
        return action != null && !action.isEmpty();
    }

    public static void tick(long n) {
        ticks += Math.max(0, n);
    }

    public static void setSkill(Skill skill, int level) {
        levels.put(skill, level);
        boosted.put(skill, level);
    }

    public static int level(Skill skill) {
        return levels.getOrDefault(skill, skill == Skill.HITPOINTS ? 10 : 1);
    }

    // --- items ---

    public static <T> T nearest(List<T> things, WorldPoint from, Predicate<T> filter,
                                java.util.function.Function<T, WorldPoint> where) {
        T best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (T t : things) {
            if (!filter.test(t)) {
                continue;
            }
            int d = where.apply(t).distanceTo(from);
            if (best == null || d < bestDistance) {
                best = t;
                bestDistance = d;
            }
        }
        return best;
    }

    public static GameItem first(List<GameItem> items, Predicate<? super GameItem> filter) {
        for (GameItem item : items) {
            if (filter.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static int count(List<GameItem> items, Predicate<? super GameItem> filter) {
        int n = 0;
        for (GameItem item : items) {
            if (filter.test(item)) {
                n += item.quantity;
            }
        }
        return n;
    }

    /** Adds to a container, stacking with an item of the same id and notedness. */
    public static void add(List<GameItem> items, int id, String name, int quantity, boolean noted) {
        for (GameItem item : items) {
            if (item.id == id && item.noted == noted) {
                item.quantity += quantity;
                return;
            }
        }
        items.add(new GameItem(id, name, quantity, noted));
    }

    /** Takes up to quantity of the item from a container; returns how many were taken. */
    public static int take(List<GameItem> items, GameItem item, int quantity) {
        int n = Math.min(quantity, item.quantity);
        item.quantity -= n;
        if (item.quantity <= 0) {
            items.remove(item);
        }
        return n;
    }

    /** The id an item has in noted form: the next id. */
    public static int notedId(int id) {
        return id + 1;
    }

    public static void withdraw(GameItem item, int amount, boolean noted) {
        if (!bankOpen || item == null || amount <= 0) {
            return;
        }
        int n = take(bank, item, amount);
        int id = noted ? notedId(item.id) : item.id;
        add(inventory, id, item.name, n, noted);
        log("withdraw " + item.id + " x" + n + (noted ? " noted" : ""));
    }

    public static void depositAll(List<GameItem> from) {
        if (!bankOpen) {
            return;
        }
        for (GameItem item : new ArrayList<>(from)) {
            add(bank, item.noted ? item.id - 1 : item.id, item.name, item.quantity, false);
        }
        from.clear();
    }

    public static void walkTo(WorldPoint to) {
        if (to == null) {
            return;
        }
        log("walk " + to.getX() + "," + to.getY() + "," + to.getPlane());
        // The player arrives in a single tick because the location is set directly, while walking
        // in the game takes a tick for each step.
        player.location = to;
        ticks++;
    }

    // --- the things of the world ---

    public static class LocalPlayer implements Player {
        public String name;
        public WorldPoint location;
        public int animation;
        public Actor interacting;
        public boolean moving;

        public String getName() {
            return name;
        }

        @Override
        public WorldPoint getWorldLocation() {
            return location;
        }

        @Override
        public Actor getInteracting() {
            return interacting;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        @Override
        public boolean isAnimating() {
            return animation != -1;
        }

        @Override
        public boolean isMoving() {
            return moving;
        }
    }

    public static class GameItem implements Item {
        public final int id;
        public final String name;
        public int quantity;
        public final boolean noted;

        public GameItem(int id, String name, int quantity, boolean noted) {
            this.id = id;
            this.name = name != null ? name : "item " + id;
            this.quantity = quantity;
            this.noted = noted;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getQuantity() {
            return quantity;
        }

        @Override
        public void interact(String action) {
            if (!isAction(action)) {
                return;
            }
            log("item " + id + " " + action);
            // Equipping happens at once here, with no level or slot checks, by moving this same
            // object from inventory into equipment. In the game the server applies it on a later
            // tick. Every other action is only logged.
            if ((action.equals("Wear") || action.equals("Wield")) && inventory.remove(this)) {
                equipment.add(this);
            }
        }

        @Override
        public void useOn(TileObject object) {
            log("use " + id + " on object " + ((GameObject) object).id);
        }

        @Override
        public void useOn(NPC npc) {
            log("use " + id + " on npc " + ((GameNpc) npc).id);
        }

        @Override
        public void useOn(Item item) {
            log("use " + id + " on item " + ((GameItem) item).id);
        }
    }

    public static class GameNpc implements NPC {
        public final int id;
        public final String name;
        public WorldPoint location;
        public final List<String> actions;
        public boolean dead;
        public Actor interacting;

        public GameNpc(int id, String name, WorldPoint location, List<String> actions) {
            this.id = id;
            this.name = name;
            this.location = location;
            this.actions = actions;
        }

        @Override
        public WorldPoint getWorldLocation() {
            return location;
        }

        @Override
        public Actor getInteracting() {
            return interacting;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isDead() {
            return dead;
        }

        @Override
        public void interact(String action) {
            if (isAction(action) && actions.contains(action)) {
                log("npc " + id + " " + action);
                // The player's target is set at once for any listed action, while the game sets it
                // only when the server handles the interaction.
                player.interacting = this;
            }
        }

        @Override
        public boolean hasAction(String... wanted) {
            return anyAction(actions, wanted);
        }
    }

    public static class GameObject implements TileObject {
        public final int id;
        public final String name;
        public final WorldPoint location;
        public final List<String> actions;

        public GameObject(int id, String name, WorldPoint location, List<String> actions) {
            this.id = id;
            this.name = name;
            this.location = location;
            this.actions = actions;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public WorldPoint getWorldLocation() {
            return location;
        }

        @Override
        public boolean hasAction(String... wanted) {
            return anyAction(actions, wanted);
        }

        @Override
        public void interact(String action) {
            if (isAction(action) && actions.contains(action)) {
                // Only logs, so neither the object nor the player changes.
                log("object " + id + " " + action);
            }
        }
    }

    public static class GroundItem implements TileItem {
        public final int id;
        public final String name;
        public final WorldPoint location;

        public GroundItem(int id, String name, WorldPoint location) {
            this.id = id;
            this.name = name;
            this.location = location;
        }

        @Override
        public void interact(String action) {
            if (isAction(action)) {
                log("ground item " + id + " " + action);
                // Picks up exactly one item whatever the ground stack's size, because GroundItem
                // has no quantity. A full inventory does not block it, unlike in the game.
                if (action.equals("Take") && groundItems.remove(this)) {
                    add(inventory, id, name, 1, false);
                }
            }
        }
    }

    public static class GameWidget implements Widget {
        public final String key;
        public String text;
        public final Map<Integer, GameWidget> children = new HashMap<>();

        public GameWidget(String key, String text) {
            this.key = key;
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public net.runelite.api.Point getClickPoint() {
            // The same fixed point for every widget, while the game's click point lies within the
            // widget's own bounds on screen.
            return new net.runelite.api.Point(100, 100);
        }

        @Override
        public Widget getChild(int index) {
            return children.get(index);
        }

        @Override
        public void interact(String action) {
            if (isAction(action)) {
                log("widget " + key + " " + action);
            }
        }

        @Override
        public void interact(int index) {
            log("widget " + key + " action " + index);
        }
    }

    public static class Offer implements GrandExchangeOffer {
        public final int itemId;
        public final int quantity;
        public final int price;

        public Offer(int itemId, int quantity, int price) {
            this.itemId = itemId;
            this.quantity = quantity;
            this.price = price;
        }

        @Override
        public int getItemId() {
            return itemId;
        }

        /** An offer at or above the guide price is filled at once. */
        public boolean isComplete() {
            // An item with no guide price defaults to 0, so every offer on it completes. In the
            // game, offers fill only against matching offers from other players.
            return price >= guidePrices.getOrDefault(itemId, 0);
        }
    }

    public static class GameGraphic implements GraphicsObject {
        public final int id;
        public final WorldPoint location;

        public GameGraphic(int id, WorldPoint location) {
            this.id = id;
            this.location = location;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public WorldPoint getLocation() {
            return location;
        }
    }

    public static class GameWorld implements net.runelite.api.World {
        public final int id;
        public final boolean members;

        public GameWorld(int id, boolean members) {
            this.id = id;
            this.members = members;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isMembers() {
            return members;
        }
    }

    static boolean anyAction(List<String> actions, String... wanted) {
        if (wanted == null) {
            return false;
        }
        for (String w : wanted) {
            if (isAction(w) && actions.contains(w)) {
                return true;
            }
        }
        return false;
    }
}
