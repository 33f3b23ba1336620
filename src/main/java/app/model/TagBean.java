/*
 * Carries three int values that the constructor sets but that stay public and mutable; toString
 * prints them, so new TagBean(1, 2, 3) gives TagBean{type=1, icon=2, title=3}.
 */
package app.model;

public final class TagBean {
	
	public int type;
	public int icon;
	public int title;
	
	public TagBean(final int type, final int icon, final int title) {
		this.type = type;
		this.icon = icon;
		this.title = title;
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TagBean");
		sb.append('{');
		sb.append("type").append('=').append(this.type);
		sb.append(", ");
		sb.append("icon").append('=').append(this.icon);
		sb.append(", ");
		sb.append("title").append('=').append(this.title);
		sb.append('}');
		return sb.toString();
	}
}
