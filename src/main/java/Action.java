/**
 * A part of a PanelBuilder panel.
 */
class Action {

    final PanelBuilder owner;
    final String name;
    final String kind;
    final String label;

    Action(PanelBuilder owner, String name, String kind, String label) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
        this.label = label;
    }
}
