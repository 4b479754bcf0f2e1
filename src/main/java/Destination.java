import java.util.ArrayList;
import java.util.Arrays;

import org.dreambot.api.methods.map.Tile;

/**
 * A place a task goes to: a name (the NPC searched there, for the combat tasks), a tile on plane 0, a type and the
 * requirements for using it.
 */
public class Destination {

    private String name;
    private Tile tile;
    private String type;
    private ArrayList<Requirement> requirements;

    public Destination(String name, int x, int y, Requirement... requirements) {
        this(name, x, y, name, requirements);
    }

    public Destination(String npcName, int x, int y, String type, Requirement... requirements) {
        this.name = npcName;
        this.tile = new Tile(x, y);
        this.type = type;
        this.requirements = new ArrayList<Requirement>(Arrays.asList(requirements));
    }

    public Tile getTile() {
        return tile;
    }

    public String getType() {
        return type;
    }

    public String getNpcName() {
        return name;
    }

    public void addRequirement(Requirement requirement) {
        requirements.add(requirement);
    }

    boolean isUsable() {
        return Requirement.allMet(requirements);
    }

    @Override
    public String toString() {
        return name;
    }
}
