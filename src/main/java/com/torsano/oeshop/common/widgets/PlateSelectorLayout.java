/*
 * A two-step plate picker that shows one grid at a time. startChoose sets the highlighted defaults
 * and shows the province array. A province tap stores that entry and swaps the same grid to the
 * city array, and a city tap reports both chosen strings to the PlateConfirmListener. The same
 * city array from resources is shown whichever province was tapped.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

/**
 * 城市车牌选择器
 */
public class PlateSelectorLayout extends LinearLayout {
	/**
	 * The one grid reused for both steps; its adapter and click listener are swapped when moving
	 * from province to city.
	 */
	private ScrollGridView mInsidechargeGrid;
	private String[] mProvinceArr;
	private String[] mCityArr;
	private PlateConfirmListener mListener;
	private String mProvinceCode = null;
	private String mCityCode = null;
	private boolean isChoosingCity = false;//是否选择了城市
	private int mDefaultProvinceIndex = 0;
	/**
	 * Highlighted positions in each grid; startChoose changes them only when a name matches,
	 * otherwise earlier values stay.
	 */
	private int mDefaultCityIndex = 1;

	public PlateSelectorLayout(Context context) {
		this(context, null);
	}

	public PlateSelectorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlateSelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mProvinceArr = context.getResources().getStringArray(R.array.province2);//获取数组
		mCityArr = context.getResources().getStringArray(R.array.city);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View mParent = inflater.inflate(R.layout.view_plate_selector, this, false);
		final LinearLayout.LayoutParams mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(mParent, mParams);
		this.mInsidechargeGrid = (ScrollGridView) mParent.findViewById(R.id.insidecharge_grid);
	}

	public void setPlateListener(PlateConfirmListener cb) {
		mListener = cb;
	}

	/**
	 * 省份
	 */
	private void initPrivinceAdapter() {
		mInsidechargeGrid.setAdapter(new PlateAdapter(getContext(),
				mProvinceArr, mDefaultProvinceIndex));
		mInsidechargeGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the province is stored here; nothing is reported until a city is tapped.
				mProvinceCode = mProvinceArr[position];
				initCityAdapter();
			}
		});
		mInsidechargeGrid.invalidate();
		invalidate();
	}

	/**
	 * 启动城市车牌选择
	 */
	public void startChoose(String provinceName, String cityName) {
		// A null or unmatched name keeps the previous default index, for example city index 1 on
		// the first call.
		if (provinceName != null) {
			for (int i = 0; i < mProvinceArr.length; i++) {
				if (provinceName.equals(mProvinceArr[i])) {
					mDefaultProvinceIndex = i;
					break;
				}
			}
		}
		if (cityName != null) {
			for (int i = 0; i < mCityArr.length; i++) {
				if (cityName.equals(mCityArr[i])) {
					mDefaultCityIndex = i;
					break;
				}
			}
		}
		// Clearing both codes before showing provinces means a new choice never reports a code
		// left from an earlier one.
		reset();
	}

	private void reset() {
		mProvinceCode = null;
		mCityCode = null;
		initPrivinceAdapter();
	}

	/**
	 * 城市
	 */
	private void initCityAdapter() {
		// The province listener is cleared before the adapter swap and then replaced by the city
		// handler.
		mInsidechargeGrid.setOnItemClickListener(null);
		mInsidechargeGrid.setAdapter(new PlateAdapter(getContext(), mCityArr, mDefaultCityIndex));
		mInsidechargeGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				mCityCode = mCityArr[position];

				if (mListener != null) {
					// Each city tap reports again, so tapping several cities calls onResult
					// several times with the same province.
					mListener.onResult(mProvinceCode, mCityCode);
				}
			}
		});
	}

	private class PlateAdapter extends ArrayAdapter<String> {
		private int mDefaultPosition;

		public PlateAdapter(Context context, String[] mProvinceArr,int defaultPosition) {
			// Resource -1 is never inflated because getView is overridden to inflate
			// item_firm_grid itself.
			super(context, -1, mProvinceArr);
			this.mDefaultPosition = defaultPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.item_firm_grid, parent,false);
			}
			TextView txt = (TextView) convertView;
			// The default position is drawn pressed and selected; every other position is reset
			// because a reused view may still carry that state.
			if (position == mDefaultPosition) {
				txt.setPressed(true);
				txt.setSelected(true);
			} else {
				txt.setPressed(false);
				txt.setSelected(false);
			}
			txt.setText(getItem(position));
			return convertView;
		}
	}

	/**
	 * 默认省份code
	 */
	public String getDefaultProvinceCode(){
		// Returns the first array entry, not the entry at mDefaultProvinceIndex.
		return mProvinceArr[0];
	}

	/**
	 * 默认城市code
	 */
	public String getDefaultCityCode(){
		return mCityArr[0];
	}

	/**
	 * 接口回调
	 */
	public interface PlateConfirmListener {
		public void onResult(String provinceCode, String cityCode);
	}

}
