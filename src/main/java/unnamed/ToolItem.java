package unnamed;

/**
 * One tool of the page manager's tool strip: its label, icon and colour resources (label colour,
 * card colour, shadow colour).
 */
public class ToolItem {
    public String name;
    public int textColor;
    public int icon;
    public int backgroundColor;
    public int shadowColor;

    public ToolItem(String name, int textColor, int icon, int backgroundColor, int shadowColor) {
        this.name = name;
        this.textColor = textColor;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.shadowColor = shadowColor;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }
}
