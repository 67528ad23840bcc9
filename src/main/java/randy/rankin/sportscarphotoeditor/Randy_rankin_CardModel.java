/*
 * Card title plus the picture's file name, which the adapter opens under bike/ in assets.
 */
package randy.rankin.sportscarphotoeditor;

public class Randy_rankin_CardModel {
	String title;
	String img;

	public Randy_rankin_CardModel(String title, String img) {
		this.title = title;
		this.img = img;
	}

	public String getTitle() {
		return title;
	}
}
