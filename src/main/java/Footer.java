/**
 * A part of a PanelBuilder panel.
 */
class Footer {

    final PanelBuilder owner;
    final String text;

    Footer(PanelBuilder owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
