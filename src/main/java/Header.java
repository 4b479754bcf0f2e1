/**
 * A part of a PanelBuilder panel.
 */
class Header {

    final PanelBuilder owner;
    final String leftText;
    final String rightText;

    Header(PanelBuilder owner, String leftText, String rightText) {
        this.owner = owner;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
