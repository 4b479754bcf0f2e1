/**
 * A part of a PanelBuilder panel.
 */
class Badge {

    final PanelBuilder owner;
    final String subtitle;

    Badge(PanelBuilder owner, String subtitle) {
        this.owner = owner;
        this.subtitle = subtitle;
    }
}
