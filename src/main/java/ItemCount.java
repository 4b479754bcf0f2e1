import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tier of a table: an item name, the level (tier) it needs, and any further requirements.
 */
public class ItemCount {

    private String name;
    private int count;
    private ArrayList<Requirement> requirements;

    public ItemCount(String name, int count, Requirement... requirements) {
        this.name = name;
        this.count = count;
        this.requirements = new ArrayList<Requirement>(Arrays.asList(requirements));
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Requirement> getRequirements() {
        return requirements;
    }

    /** Usable at this level: the level reaches the tier and every requirement is met. */
    boolean isUsable(int level) {
        return count <= level && Requirement.allMet(requirements);
    }
}
