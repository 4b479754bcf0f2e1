/*
 * Holds the settings of one panel as a fluent builder, where each setter and with-method stores
 * its value and returns the same builder so calls chain. Header, footer, badge and action are
 * single slots that a later call replaces, while items accumulate in call order, and every part
 * object gets a reference back to this builder.
 */
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class PanelBuilder {

    private String name;
    private String title;
    private String subtitle;
    private Color color;
    private Header header;
    private Footer footer;
    private Badge badge;
    private Action action;
    /**
     * Created in the constructor, so getItems never returns null.
     */
    private List<Item> items;

    public PanelBuilder() {
        items = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Color getColor() {
        return color;
    }

    public Header getHeader() {
        return header;
    }

    public Footer getFooter() {
        return footer;
    }

    public Badge getBadge() {
        return badge;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Returns the field itself, so adding or removing through the result changes this builder's
     * items.
     */
    public List<Item> getItems() {
        return items;
    }

    public PanelBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public PanelBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PanelBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public PanelBuilder setColor(Color color) {
        this.color = color;
        return this;
    }

    public PanelBuilder withHeader(String leftText, String rightText) {
        this.header = new Header(this, leftText, rightText);
        return this;
    }

    public PanelBuilder withFooter(String text) {
        this.footer = new Footer(this, text);
        return this;
    }

    /**
     * Only the new badge gets this text; the builder's own subtitle field is left unchanged.
     */
    public PanelBuilder withBadge(String subtitle) {
        this.badge = new Badge(this, subtitle);
        return this;
    }

    public PanelBuilder withAction(String name, String kind, String label) {
        this.action = new Action(this, name, kind, label);
        return this;
    }

    /**
     * Keys are not checked, so a repeated key adds a separate item in the order added.
     */
    public PanelBuilder addItem(String key, String value, boolean fixedWidth) {
        items.add(new Item(this, key, value, fixedWidth));
        return this;
    }
}
