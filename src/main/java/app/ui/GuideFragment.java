/*
 * Shows a swipeable run of full-screen guide images and hands control back to the hosting
 * WelcomeActivity when the user taps the bottom third of the last image. onCreateView inflates the
 * layout and attaches the inner adapter, which builds each page on demand from guideImages. Every
 * page except the last is a stretched ImageView. The last page wraps its image in a RelativeLayout
 * with a transparent button laid over it. The click casts getActivity() to WelcomeActivity, so
 * hosting this fragment in any other activity throws a ClassCastException on that tap.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teldalix.app.android.activity.WelcomeActivity;
import com.teldalix.live.sale.R;

public class GuideFragment extends Fragment {

	/**
	 * Array order is page order, and the last entry always becomes the page with the finish
	 * button.
	 */
	public static final int[] guideImages = new int[] { R.drawable.guide12, R.drawable.guide22,
			R.drawable.guide32, R.drawable.guide42 };

	public ViewPager pager;

	public GuideFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.guide_layout, null);
		pager = (ViewPager) view.findViewById(R.id.pager);
		GuidePagerAdapter adapter = new GuidePagerAdapter();
		pager.setAdapter(adapter);
		// A limit equal to the page count keeps every guide page attached once it is built, so
		// swiping back and forth does not rebuild pages.
		pager.setOffscreenPageLimit(guideImages.length);
		return view;
	}

	public class GuidePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    	@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// With 4 images, positions 0 to 2 take this branch and position 3 builds the finish
			// page.
			if (position < guideImages.length - 1) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setImageResource(guideImages[position]);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				return imageView;
			} else {
				// last page: image with an invisible button over its bottom third
				RelativeLayout layout = new RelativeLayout(getActivity());
				ImageView lastImg = new ImageView(getActivity());
				lastImg.setImageResource(guideImages[position]);
				lastImg.setScaleType(ImageView.ScaleType.FIT_XY);
				layout.addView(lastImg, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				Button btn = new Button(getActivity());
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Disabling the button first stops repeated taps from calling finishGuide
						// again.
						view.setEnabled(false);
						((WelcomeActivity) getActivity()).finishGuide();
					}
				});
				btn.setBackgroundColor(Color.TRANSPARENT);
				// The button is full width and one third of the screen height, pinned to the
				// bottom; a 1920 px tall screen gives a 640 px tall touch area.
				int width = getResources().getDisplayMetrics().widthPixels;
				int height = getResources().getDisplayMetrics().heightPixels / 3;
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layout.addView(btn, layoutParams);
				container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				return layout;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object removed here is the view returned by instantiateItem, which also serves
			// as the page key in isViewFromObject.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return guideImages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
	}

}
