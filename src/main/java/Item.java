/**
 * A part of a PanelBuilder panel.
 */
class Item {

    final PanelBuilder owner;
    final String key;
    final String value;
    final boolean fixedWidth;

    Item(PanelBuilder owner, String key, String value, boolean fixedWidth) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.fixedWidth = fixedWidth;
    }
}
