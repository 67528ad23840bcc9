/*
 * Home screen: the start button opens Randy_rankin_BikeActivity and the mycreation button opens
 * Randy_rankin_Mycreation, each on top of this activity so back returns here.
 */
package randy.rankin.sportscarphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Randy_rankin_MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain views with ids start and mycreation, or findViewById returns
		// null below.
		setContentView(R.layout.randy_rankin_main);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Randy_rankin_MainActivity.this, Randy_rankin_BikeActivity.class));
			}
		});
		findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Randy_rankin_MainActivity.this, Randy_rankin_Mycreation.class));
			}
		});
	}
}
