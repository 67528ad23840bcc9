/*
 * PointF with in-place normalization and the signed angle, in degrees, from v1 to v2.
 */
package randy.rankin.sportscarphotoeditor;

import android.graphics.PointF;

public class Randy_rankin_Vector2D extends PointF{	
	 public Randy_rankin_Vector2D(float x,float y) {
			super(x, y);
		 }
	 public static float getAngle(Randy_rankin_Vector2D v1,Randy_rankin_Vector2D v2){
		 v1.normalize();
		 v2.normalize();
		 // Changes both arguments in place; v1=(1,0) with v2=(0,1) gives 90.
		 return (float) (Math.toDegrees(Math.atan2(v2.y, v2.x)-Math.atan2(v1.y, v1.x)));
	 }
	  public void normalize() {
	        // A zero vector has length 0, making x and y NaN.
	        float length = (float)Math.sqrt(x*x + y*y);
	        x /= length;
	        y /= length;
	    }
}
