/*
 * Holds a frame path string and an availability flag; BikeActivity fills it with asset paths.
 */
package randy.rankin.sportscarphotoeditor;

public class Randy_rankin_FrameCrown {
	public String FramePath;
	public Boolean IsAvailable;

	public Randy_rankin_FrameCrown(String FramePath, Boolean IsAvailable) {
		this.FramePath = FramePath;
		this.IsAvailable = IsAvailable;
	}
}
