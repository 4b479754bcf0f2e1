import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.dreambot.api.methods.map.Tile;
import org.junit.Before;
import org.junit.Test;

/** The rules of the model classes the jobs rest on. */
public class ModelTest {

    @Before
    public void levels() {
        BotState.skillLevels = new HashMap<>();
        BotState.skillLevels.put("combat", 20);
    }

    private static EquipmentSet axes() {
        EquipmentSet set = new EquipmentSet("axes");
        set.add(new ItemCount("bronze", 1), new ItemCount("rune", 41), new ItemCount("steel", 6),
                new ItemCount("mithril", 21, new Requirement("combat", 30)), new ItemCount("iron", 1, new Requirement("combat", 5)));
        return set;
    }

    @Test
    public void tiersAreUsableUpToTheLevelWhenTheirRequirementsAreMet() {
        EquipmentSet set = axes();
        assertEquals(Arrays.asList("rune", "mithril", "steel", "iron", "bronze"), set.getNames());
        assertEquals(Arrays.asList("steel", "iron", "bronze"), set.getUsableItems(25));
        assertEquals("upgrades from level 6 up", Arrays.asList("steel"), set.getUsableItems(25, 6));
        assertEquals("steel", set.getBestTier(25).getName());
        BotState.skillLevels.put("combat", 30);
        assertEquals("mithril", set.getBestTier(25).getName());
        assertEquals(21, set.levelOf("mithril"));
        assertEquals(-1, set.levelOf("dragon"));
        ArrayList<String> first = set.getUsableItems(25);
        first.add("dragon");
        assertEquals("each call gives a new list", 4, set.getUsableItems(25).size());
    }

    @Test
    public void aTierIsForcedOnlyAtTheLevelThatUnlocksIt() {
        EquipmentSet set = axes();
        assertEquals("steel", set.findForLevel(6).getName());
        assertNull(set.findForLevel(7));
        assertNull("mithril's requirement is not met", set.findForLevel(21));
    }

    @Test
    public void itemComparatorOrdersByCountThenRequirements() {
        ItemComparator order = new ItemComparator(null);
        ItemCount plain = new ItemCount("a", 10);
        ItemCount low = new ItemCount("b", 10, new Requirement("combat", 5));
        ItemCount high = new ItemCount("c", 10, new Requirement("combat", 40));
        ArrayList<ItemCount> list = new ArrayList<>(Arrays.asList(plain, low, new ItemCount("d", 20), high));
        list.sort(order);
        assertEquals("d", list.get(0).getName());
        assertSame(high, list.get(1));
        assertSame(low, list.get(2));
        assertSame(plain, list.get(3));
    }

    @Test
    public void routeTakesTheNearestUsableDestination() {
        Route route = new Route("trees", 1, 5);
        Destination near = new Destination("near", 3200, 3200);
        Destination gated = new Destination("gated", 3201, 3201, new Requirement("combat", 40));
        Destination far = new Destination("far", 3300, 3300);
        route.addDestinations(near, gated, far);
        Tile from = new Tile(3202, 3202);
        assertSame("the nearer spot's requirement is not met", near, route.getNearestDestination(from));
        near.addRequirement(new Requirement("combat", 9001));
        assertSame("a blacklisted spot is skipped", far, route.getNearestDestination(from));
        far.addRequirement(new Requirement("combat", 9001));
        assertNull(route.getNearestDestination(from));
    }

    @Test
    public void theSameSeedGivesTheSameDestination() {
        Route route = new Route("meeting", 1, 1);
        route.addDestinations(new Destination("a", 1, 1), new Destination("b", 2, 2), new Destination("c", 3, 3));
        assertSame(route.getDestination(-7), route.getDestination(-7));
        assertSame(route.getDestination(4), route.getDestination(7));
    }

    @Test
    public void trimBeforeKeepsTheListFromTheFirstMatch() {
        Trail trail = new Trail(new ArrayList<>(Arrays.asList("a", "b", "c", "b")), 1);
        trail.trimBefore("b");
        assertEquals(Arrays.asList("b", "c", "b"), trail.getItems());
        trail.trimBefore("x");
        assertEquals(0, trail.getItems().size());
    }
}
