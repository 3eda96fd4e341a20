/*
 * STAND-IN: an example host that does the game client's part. It reads a world file into the
 * stand-in World, loads the account builder plug-in, posts the world's graphics objects on the event
 * bus it hands the plug-in, runs its loop for the given number of passes and prints each pass's status
 * and the actions logged.
 *
 * World file, one fact a line ('#' starts a comment):
 *   player NAME X Y PLANE          varp ID VALUE           varbit ID VALUE
 *   skill NAME LEVEL [XP]          members true|false      passes N
 *   inventory|equipment|bank ID QUANTITY [NAME]
 *   npc ID X Y PLANE [NAME]        object ID X Y PLANE [NAME]
 *   graphic ID X Y PLANE           (posted as a GraphicsObjectCreated before the first pass)
 */
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;

public final class ExampleHost {
    /** The world file's graphics objects, posted once the plug-in has started. */
    private static final List<World.GameGraphic> graphics = new ArrayList<>();

    private ExampleHost() {
    }

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/example-world.txt";
        int passes = load(file);
        EventBus eventBus = new EventBus();
        AccBuilderRat builder = new AccBuilderRat(new ItemManager(), eventBus);
        builder.startUp();
        // Graphics are posted once, after startUp and before the first pass, not as they appear
        // during play.
        for (World.GameGraphic graphic : graphics) {
            eventBus.post(new GraphicsObjectCreated(graphic));
        }
        for (int pass = 1; pass <= passes; pass++) {
            int logged = World.log.size();
            int delay = builder.loop();
            System.out.println("pass " + pass + ": status=" + AccBuilderRat.status + " delay=" + delay);
            for (String action : World.log.subList(logged, World.log.size())) {
                System.out.println("    " + action);
            }
            if (delay < 0) {
                break;
            }
            World.tick(Math.max(1, delay / 600));
        }
        builder.shutDown();
    }

    /** Reads a world file into the World; returns the number of passes it asks for. */
    static int load(String file) throws IOException {
        World.reset();
        graphics.clear();
        int passes = 10;
        for (String raw : Files.readAllLines(Paths.get(file))) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] f = line.split("\\s+");
            switch (f[0]) {
                case "player":
                    World.player.name = f[1];
                    World.player.location = point(f, 2);
                    break;
                case "varp":
                    World.varps.put(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
                    break;
                case "varbit":
                    World.varbits.put(Integer.parseInt(f[1]), Integer.parseInt(f[2]));
                    break;
                case "skill":
                    Skill skill = Skill.valueOf(f[1].toUpperCase());
                    World.setSkill(skill, Integer.parseInt(f[2]));
                    if (f.length > 3) {
                        World.experience.put(skill, Integer.parseInt(f[3]));
                    }
                    break;
                case "members":
                    World.membersWorld = Boolean.parseBoolean(f[1]);
                    break;
                case "passes":
                    passes = Integer.parseInt(f[1]);
                    break;
                case "inventory":
                case "equipment":
                case "bank":
                    int id = Integer.parseInt(f[1]);
                    String name = rest(f, 3);
                    if (name != null) {
                        World.itemNames.put(id, name);
                    }
                    World.add(f[0].equals("bank") ? World.bank
                            : f[0].equals("inventory") ? World.inventory : World.equipment,
                            id, name, Integer.parseInt(f[2]), false);
                    break;
                case "npc":
                    World.npcs.add(new World.GameNpc(Integer.parseInt(f[1]), rest(f, 5), point(f, 2),
                            new ArrayList<>(Arrays.asList("Talk-to", "Attack", "Bank"))));
                    break;
                case "object":
                    World.objects.add(new World.GameObject(Integer.parseInt(f[1]), rest(f, 5), point(f, 2),
                            new ArrayList<>(Arrays.asList("Bank", "Open", "Climb-up", "Climb-down"))));
                    break;
                case "graphic":
                    graphics.add(new World.GameGraphic(Integer.parseInt(f[1]), point(f, 2)));
                    break;
                default:
                    throw new IllegalArgumentException("unknown fact: " + raw);
            }
        }
        return passes;
    }

    private static WorldPoint point(String[] f, int at) {
        return new WorldPoint(Integer.parseInt(f[at]), Integer.parseInt(f[at + 1]), Integer.parseInt(f[at + 2]));
    }

    private static String rest(String[] f, int from) {
        return f.length > from ? String.join(" ", Arrays.copyOfRange(f, from, f.length)) : null;
    }
}
