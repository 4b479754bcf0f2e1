import java.util.ArrayList;
import java.util.Collections;

/**
 * A named table of item tiers, kept best first in ItemComparator's order, and the routes of the task it belongs to.
 */
public class EquipmentSet {

    private String name;
    private ArrayList<ItemCount> tiers = new ArrayList<ItemCount>();
    private ArrayList<Route> routes = new ArrayList<Route>();

    public EquipmentSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void add(ItemCount... added) {
        Collections.addAll(tiers, added);
        tiers.sort(new ItemComparator(this));
    }

    public void add(Route... added) {
        Collections.addAll(routes, added);
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public ArrayList<String> getNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (ItemCount tier : tiers) {
            names.add(tier.getName());
        }
        return names;
    }

    /** The level of the named tier, -1 when the table has none. */
    public int levelOf(String itemName) {
        for (ItemCount tier : tiers) {
            if (tier.getName().equals(itemName)) {
                return tier.getCount();
            }
        }
        return -1;
    }

    /** The tier unlocked at exactly this level, which then becomes the least one to take; null at other levels. */
    public ItemCount findForLevel(int level) {
        for (ItemCount tier : tiers) {
            if (tier.getCount() == level && tier.isUsable(level)) {
                return tier;
            }
        }
        return null;
    }

    /** The best usable tier; the lowest tier when none is usable. */
    public ItemCount getBestTier(int level) {
        for (ItemCount tier : tiers) {
            if (tier.isUsable(level)) {
                return tier;
            }
        }
        return tiers.get(tiers.size() - 1);
    }

    public ArrayList<String> getUsableItems(int level) {
        return getUsableItems(level, Integer.MIN_VALUE);
    }

    /** Names of the usable tiers from fromLevel up, best first, in a new list. */
    public ArrayList<String> getUsableItems(int level, int fromLevel) {
        ArrayList<String> names = new ArrayList<String>();
        for (ItemCount tier : tiers) {
            if (tier.getCount() >= fromLevel && tier.isUsable(level)) {
                names.add(tier.getName());
            }
        }
        return names;
    }
}
