/*
 * Shows the second star-rating dialog, which works like the first but has no later button.
 * Touching the star row picks a rating from 1 to 5 by the touch's x-position, redraws through
 * applyRating, and stores the value in rating. The rate button needs a nonzero rating and sends
 * ratings below 5 to RateImeFeedbackActivity and a rating of 5 to RateImeRateActivity. No thanks
 * calls markHasRated. Each of these paths finishes the activity.
 */
package ai.keyboard.ime.ui.rate;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppSettings;

public class RateImeSecondActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// An outside touch and the back key both leave the dialog open, so it ends only through
		// rate or No thanks.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.rate_dialog_2);
		
		titleLayout = (RelativeLayout) this.findViewById(R.id.rate_dialog_title_layout);
		starLayout = (LinearLayout) this.findViewById(R.id.rate_dialog_star_layout);
		
		title1 = (TextView) this.findViewById(R.id.rate_dialog_title1);
		title2 = (TextView) this.findViewById(R.id.rate_dialog_title2);
		
		star1 = (TextView) this.findViewById(R.id.rate_dialog_star_1);
		star2 = (TextView) this.findViewById(R.id.rate_dialog_star_2);
		star3 = (TextView) this.findViewById(R.id.rate_dialog_star_3);
		star4 = (TextView) this.findViewById(R.id.rate_dialog_star_4);
		star5 = (TextView) this.findViewById(R.id.rate_dialog_star_5);

		noThanksButton = (TextView) this.findViewById(R.id.rate_dialog_no_thanks);
		
		TextView rateButton = (TextView) this.findViewById(R.id.rate_dialog_rate);
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
				// Pressing rate before any star is touched shows a toast and changes nothing.
				if(rating == 0) {
					Toast.makeText(RateImeSecondActivity.this, getResources().getString(R.string.rate_dialog_rate_toast), Toast.LENGTH_SHORT).show();
				} else {
					
					// Ratings from 1 to 4 all go to the feedback dialog; only a rating of 5
					// reaches the store prompt.
					if(rating < 5) {
						Intent intent = new Intent(RateImeSecondActivity.this, RateImeFeedbackActivity.class);  
						startActivity(intent);
						
						RateImeSecondActivity.this.finish();
					} else {
						Intent intent = new Intent(RateImeSecondActivity.this, RateImeRateActivity.class);  
						startActivity(intent);
						
						RateImeSecondActivity.this.finish();
					}
				}
			}
		});
		
		noThanksButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppSettings.markHasRated();
				RateImeSecondActivity.this.finish();
			}
		});
		
		// Returning true keeps the whole gesture in this listener, so sliding a finger across the
		// row re-rates on each move event.
		starLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			
				// Touch x is measured within starLayout, and each star's getX() within its parent;
				// they line up when the stars are direct children of starLayout.
				touchX = event.getX();

				float x2 = star2.getX();
				float x3 = star3.getX();
				float x4 = star4.getX();
				float x5 = star5.getX();
				
				// Boundaries are the left edges of stars 2 to 5. With star2 at 80, star3 at 160,
				// star4 at 240 and star5 at 320, a touch at 170 fails < 80 and < 160 but passes <
				// 240, giving 3. A touch at 320 or beyond gives 5.
				if(touchX < x2) {
					// The drawing uses the argument, not the field, so the order of these two
					// lines does not affect what is shown.
					applyRating(RateImeSecondActivity.this, 1);
					rating = 1;
				} else if(touchX < x3) {
					applyRating(RateImeSecondActivity.this, 2);
					rating = 2;
				}  else if(touchX < x4) {
					applyRating(RateImeSecondActivity.this, 3);
					rating = 3;
				}  else if(touchX < x5) {
					applyRating(RateImeSecondActivity.this, 4);
					rating = 4;
				} else {
					applyRating(RateImeSecondActivity.this, 5);
					rating = 5;
				}
				
				return true;
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// back press is ignored
	}
	
	/**
	 * 0 means nothing chosen yet; after the first touch it holds a value from 1 to 5.
	 */
	public int rating = 0;
	
	/**
	 * Always switches the title to the rated state. It then lights stars 1 through rating, turns
	 * the others off and sets the matching caption. Any value other than 1 to 5 matches no case,
	 * so the stars and caption keep their previous state.
	 */
	public static void applyRating(RateImeSecondActivity dialog, int rating) {
		
		dialog.titleLayout.setBackgroundResource(R.drawable.rate_dialog_star_title_bg);
		
		dialog.title1.setVisibility(View.GONE);
		dialog.title2.setVisibility(View.VISIBLE);
		
		switch(rating) {
			case 1:
				dialog.star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star2.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.title2.setText(dialog.getResources().getText(R.string.rate_dialog_1_stars_txt));
				break;
			case 2:
				dialog.star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star3.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.title2.setText(dialog.getResources().getText(R.string.rate_dialog_2_stars_txt));
				break;
			case 3:
				dialog.star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star4.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.title2.setText(dialog.getResources().getText(R.string.rate_dialog_3_stars_txt));
				break;
			case 4:
				dialog.star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star5.setBackgroundResource(R.drawable.rate_dialog_star_off);
				dialog.title2.setText(dialog.getResources().getText(R.string.rate_dialog_4_stars_txt));
				break;
			case 5:
				dialog.star1.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star2.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star3.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star4.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.star5.setBackgroundResource(R.drawable.rate_dialog_star_on);
				dialog.title2.setText(dialog.getResources().getText(R.string.rate_dialog_5_stars_txt));
				break;
		}
	}
	
	/**
	 * Latest touch x-position on the star row, used only within the touch listener.
	 */
	public float touchX;
	
	public RelativeLayout titleLayout;
	public LinearLayout starLayout;
	
	public TextView title1;
	public TextView title2;
	public TextView star1;
	public TextView star2;
	public TextView star3;
	public TextView star4;
	public TextView star5;
	
	public TextView noThanksButton;
	
}
