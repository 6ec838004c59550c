package unnamed;

/**
 * One drawer row: a FontAwesome icon glyph, the title, and whether the row is underlined (the last
 * row of a group).
 */
public final class NavigationItem {
	public String icon;
	public String title;
	public boolean underlined;

	public NavigationItem(String icon, String title, boolean underlined) {
		this.icon = icon;
		this.title = title;
		this.underlined = underlined;
	}
}
