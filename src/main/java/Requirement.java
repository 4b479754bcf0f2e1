import org.dreambot.api.methods.quest.book.FreeQuest;

/**
 * A level that BotState.skillLevels must hold under a key, or a quest the client must call finished.
 */
public class Requirement {

    private String key;
    private int level;
    private FreeQuest quest;

    public Requirement(String key, int level) {
        this.key = key;
        this.level = level;
    }

    public Requirement(FreeQuest quest) {
        this.quest = quest;
    }

    public int getLevel() {
        return level;
    }

    /** Whether every requirement in the list is met. */
    static boolean allMet(Iterable<Requirement> requirements) {
        for (Requirement r : requirements) {
            if (!r.isMet()) {
                return false;
            }
        }
        return true;
    }

    public boolean isMet() {
        if (quest != null) {
            return quest.isFinished();
        }
        Integer held = BotState.skillLevels.get(key);
        return held != null && held >= level;
    }
}
