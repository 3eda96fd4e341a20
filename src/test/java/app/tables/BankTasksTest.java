/*
 * Drives BankTasks by starting the builder at BankingScript2. The checks therefore cover both the
 * stage steps and BankingScript2's purchase list when the bank is short. questItems puts 954 and
 * six each of 556, 555 and 557 into a given list, either the inventory or the bank. Stages are
 * chosen by changing varp 65 between loop passes on one started builder. Each step is recognised
 * from the action strings in World.log or from the player's tile.
 */
package app.tables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import gg.squire.account.AccBuilderRat;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

/** BankTasks' job (the Waterfall Quest, varp 65), run through BankingScript2 from the start's loop. */
class BankTasksTest {
    private static final WorldPoint VARROCK_WEST_BANK = new WorldPoint(3183, 3440, 0);

    private AccBuilderRat builder;

    @BeforeEach
    void start() {
        // BankingScript2's static flag and list are reset, so each test starts with no pending
        // purchases.
        builder = TaskOrder.builderAt("BankingScript2");
        BankingScript2.banking = false;
        BankingScript2.tasks.clear();
    }

    static void questItems(List<World.GameItem> where) {
        World.add(where, 954, null, 1, false);
        for (int rune : new int[]{556, 555, 557}) {
            World.add(where, rune, null, 6, false);
        }
    }

    @Test
    void withTheQuestItemsInHandItWalksToAlmeraAndTalksToHer() {
        questItems(World.inventory);
        // NPC 4181 stands at 2522,3496. The pass ends on 2521,3495, one tile diagonally off it,
        // and logs Talk-to.
        World.npcs.add(new World.GameNpc(4181, null, new WorldPoint(2522, 3496, 0), List.of("Talk-to")));
        builder.startUp();
        builder.loop();
        assertEquals(new WorldPoint(2521, 3495, 0), World.player.location);
        assertTrue(World.log.contains("npc 4181 Talk-to"));
    }

    @Test
    void atAnOpenBankItWithdrawsTheQuestItems() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        questItems(World.bank);
        // The carried 1511 is removed while the quest items are withdrawn, and the player stays on
        // the bank tile.
        World.add(World.inventory, 1511, null, 1, false);
        builder.startUp();
        builder.loop();
        assertEquals(1, TaskOrder.carried(954));
        for (int rune : new int[]{556, 555, 557}) {
            assertEquals(6, TaskOrder.carried(rune));
        }
        assertEquals(0, TaskOrder.carried(1511));
        assertEquals(VARROCK_WEST_BANK, World.player.location);
    }

    @Test
    void withoutARopeOrSixAirRunesInTheBankItListsThemForBuyingThroughBankingScript2() {
        World.player.location = VARROCK_WEST_BANK;
        World.bankOpen = true;
        questItems(World.bank);
        // Removing 954 and cutting 556 to 3 leaves exactly those two short, so they are queued in
        // that order.
        World.bank.removeIf(i -> i.id == 954);
        World.first(World.bank, i -> i.id == 556).quantity = 3;
        builder.startUp();
        builder.loop();
        assertTrue(BankingScript2.banking);
        assertEquals(List.of(954, 556),
                BankingScript2.tasks.stream().map(IntTriple::getItemId).collect(Collectors.toList()));
        // A short bank withdraws nothing, not even the items it does hold.
        assertTrue(World.inventory.isEmpty());
    }

    @Test
    void theEarlyStagesUseTheirObjectsAndItemsById() {
        questItems(World.inventory);
        World.objects.add(new World.GameObject(1987, null, new WorldPoint(2509, 3495, 0), List.of("Board")));
        World.objects.add(new World.GameObject(1989, null, new WorldPoint(2520, 3426, 1), List.of("Search")));
        World.objects.add(new World.GameObject(1992, null, new WorldPoint(2559, 3444, 0), List.of("Read")));
        builder.startUp();

        // Varp 65 at 1 boards object 1987.
        World.varps.put(65, 1);
        builder.loop();
        assertTrue(World.log.contains("object 1987 Board"));

        // At stage 2 the first pass searches 1989. Once 292 is carried, the same stage reads it
        // instead.
        World.varps.put(65, 2);
        builder.loop();
        assertTrue(World.log.contains("object 1989 Search"));
        World.add(World.inventory, 292, null, 1, false);
        builder.loop();
        assertTrue(World.log.contains("item 292 Read"));

        // Stage 4 with 294 carried uses it on object 1992.
        World.varps.put(65, 4);
        World.add(World.inventory, 294, null, 1, false);
        builder.loop();
        assertTrue(World.log.contains("use 294 on object 1992"));
    }

    @Test
    void fromTheCastleWarsLandingItWalksIntoTravelAreaThenAlongTravelPathToTheRailing() {
        // At stage 3 from 2440,3090, the first pass walks to BankTasks.travelPoint, which must lie
        // in travelArea. Each later pass moves to the next travelPath entry, starting at index 1.
        World.varps.put(65, 3);
        World.player.location = new WorldPoint(2440, 3090, 0);
        World.objects.add(new World.GameObject(2186, null, new WorldPoint(2515, 3161, 0), List.of("Squeeze-through")));
        builder.startUp();
        builder.loop();
        assertEquals(BankTasks.travelPoint, World.player.location);
        assertTrue(BankTasks.travelArea.contains(World.player.location));

        for (int i = 1; i < BankTasks.travelPath.length; i++) {
            builder.loop();
            assertEquals(BankTasks.travelPath[i], World.player.location);
        }
        WorldPoint end = World.player.location;
        // The last path tile must fall within x 2514 to 2521 and y 3156 to 3160.
        assertTrue(end.getX() >= 2514 && end.getX() <= 2521 && end.getY() >= 3156 && end.getY() <= 3160,
                "ends in BankingRoutine2's releaseWalkpoint");

        // One more pass from there squeezes through object 2186.
        builder.loop();
        assertTrue(World.log.contains("object 2186 Squeeze-through"));
    }
}
