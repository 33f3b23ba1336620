/*
 * Shows the first star-rating dialog. Touching the star row maps the touch x-position to a rating
 * from 1 to 5 by comparing it with the left edges of stars 2 to 5, redraws the stars and caption
 * through applyRating, and stores the value in rating. The rate button needs a nonzero rating:
 * below 5 it opens RateImeFeedbackActivity, and at 5 it opens RateImeRateActivity, finishing this
 * activity either way. No thanks calls markHasRated, and later calls resetRateDialogLater.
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

public class RateImeFirstActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// An outside touch does not dismiss the dialog, and back is ignored, so only the buttons
		// end it.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.rate_dialog_1);
		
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
		laterButton = (TextView) this.findViewById(R.id.rate_dialog_later);
		
		TextView rateButton = (TextView) this.findViewById(R.id.rate_dialog_rate);
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
				// A rating of 0 means no star has been touched yet. The dialog only shows a toast
				// and stays open.
				if(rating == 0) {
					Toast.makeText(RateImeFirstActivity.this, getResources().getString(R.string.rate_dialog_rate_toast), Toast.LENGTH_SHORT).show();
				} else {
					// For example, a rating of 4 leads to the feedback dialog, and only a rating
					// of exactly 5 leads to the store-rating dialog.
					if(rating < 5) {
						Intent intent = new Intent(RateImeFirstActivity.this, RateImeFeedbackActivity.class);  
						startActivity(intent);
						
						RateImeFirstActivity.this.finish();
					} else {
						Intent intent = new Intent(RateImeFirstActivity.this, RateImeRateActivity.class);  
						startActivity(intent);
						
						RateImeFirstActivity.this.finish();
					}
				}
			}
		});
		
		noThanksButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppSettings.markHasRated();
				RateImeFirstActivity.this.finish();
			}
		});
		
		laterButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppSettings.resetRateDialogLater();
				RateImeFirstActivity.this.finish();
			}
		});
		
		// The listener receives every touch event in the row, including down, move and up. Because
		// it returns true, the row keeps getting the rest of the gesture, so dragging across the
		// stars updates the rating live.
		starLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			
				// event.getX() is relative to starLayout, while each star's getX() is relative to
				// its own parent; the two compare directly when the stars sit directly inside
				// starLayout.
				touchX = event.getX();

				float x2 = star2.getX();
				float x3 = star3.getX();
				float x4 = star4.getX();
				float x5 = star5.getX();
				
				// Each test uses the left edge of the next star as its boundary. With stars
				// starting at x = 0, 100, 200, 300 and 400, a touch at 250 fails < 100 and < 200
				// but passes < 300, giving 3. A touch at 420 gives 5, and any x below 100,
				// including negative values, gives 1.
				if(touchX < x2) {
					// applyRating reads its argument rather than the field, so updating rating
					// afterwards does not change what is drawn.
					applyRating(RateImeFirstActivity.this, 1);
					rating = 1;
				} else if(touchX < x3) {
					applyRating(RateImeFirstActivity.this, 2);
					rating = 2;
				}  else if(touchX < x4) {
					applyRating(RateImeFirstActivity.this, 3);
					rating = 3;
				}  else if(touchX < x5) {
					applyRating(RateImeFirstActivity.this, 4);
					rating = 4;
				} else {
					applyRating(RateImeFirstActivity.this, 5);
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
	 * Stays 0 until the first touch on the star row; the touch listener only ever sets values from
	 * 1 to 5.
	 */
	public int rating = 0;
	
	/**
	 * Swaps the title background, hides title1 and shows title2, then lights stars 1 through
	 * rating and turns the rest off, with a caption for that count. A rating outside 1 to 5 still
	 * changes the title area but leaves the stars and caption text as they were.
	 */
	public static void applyRating(RateImeFirstActivity dialog, int rating) {
		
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
	 * Holds the x-position of the latest touch on the star row; it is written and read only inside
	 * the touch listener.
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
	public TextView laterButton;
	
}
