/*
 * Bottom-anchored dialog where the user picks one sex option or one area option, chosen by the
 * constructor's mode flag, plus an age option, and saves the picks to the server. initViews fills
 * one grid from the supplied filter data, hides the other section and wires the age segmented
 * control. Taps update the selected-id fields and redraw the grid, whose adapter reads those same
 * fields to highlight the chosen cell. The OK button calls submit, which sends a GET with the user
 * params plus the chosen ids and dismisses the dialog only when the server reports result 1.
 */
package com.zenroro.club.sv.find.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.base.ui.view.SegmentedView;
import com.zenroro.club.sv.base.ui.view.decoration.GridSpacingDecoration;
import com.zenroro.club.sv.bean.FilterItem;
import com.zenroro.club.sv.bean.http.FilterResponse;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import net.config.HttpResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterDialog extends Dialog implements View.OnClickListener {
	private Context context;
	/**
	 * Selections start empty and are replaced in initViews by the server-provided selected ids;
	 * submit sends the one matching the mode plus selectedAge.
	 */
	private String selectedSex = "";
	private String selectedArea = "";
	private String selectedAge = "";
	private TextView sexTitle;
	private RecyclerView sexList;
	private TextView areaTitle;
	private RecyclerView areaList;
	private SegmentedView ageSegment;
	private FilterAdapter areaAdapter;
	private FilterAdapter sexAdapter;
	private List<FilterItem> sexItems;
	private List<FilterItem> areaItems;
	private List<FilterItem> ageItems = new ArrayList<>();
	private boolean isSexMode;
	/**
	 * Becomes true only when the server accepts the settings, just before the dialog is dismissed.
	 */
	private boolean resultOk;

	public FilterDialog(Context context, boolean isSexMode, FilterResponse.FilterData filterData) {
		super(context, R.style.DialogStyleBottom);
		this.context = context;
		this.isSexMode = isSexMode;
		// Views are built inside the constructor, so filterData must carry the section for the
		// chosen mode and the age section.
		initViews(filterData);
	}

	private void initViews(FilterResponse.FilterData filterData) {
		final Window window = getWindow();
		// Without a window nothing is bound: no lists, no age listener and no OK button handler.
		if (null != window) {
			window.setContentView(R.layout.dialog_filter_layout);
			// Bottom gravity with full width and wrapped height turns the dialog into a full-width
			// sheet at the screen bottom.
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);

			sexTitle = (TextView) findViewById(R.id.dialog_filter_sex_title);
			sexList = (RecyclerView) findViewById(R.id.dialog_filter_sex_list);
			areaTitle = (TextView) findViewById(R.id.dialog_filter_area_title);
			areaList = (RecyclerView) findViewById(R.id.dialog_filter_area_list);

			if (isSexMode) {
				sexList = (RecyclerView) findViewById(R.id.dialog_filter_sex_list);
				// Three-column grid; the first decoration argument repeats the span count of 3.
				final GridSpacingDecoration decoration = new GridSpacingDecoration(3, 12, 0, 12);
				sexList.addItemDecoration(decoration);
				sexList.setLayoutManager(new GridLayoutManager(context, 3));
				// The server list is copied into this field so the adapter and the click handler
				// index the same data by position.
				sexItems = new ArrayList<>();
				sexItems.addAll(filterData.getSex().getList());
				selectedSex = filterData.getSex().getSelected();
				sexAdapter = new FilterAdapter(R.layout.filter_item_layout, sexItems, true);
				sexList.setAdapter(sexAdapter);
				sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						FilterItem item = sexItems.get(position);
						// Tapping the already selected item does nothing, so there is no redraw
						// and no analytics event; a null selection accepts any tap.
						if (selectedSex == null || !selectedSex.equals(item.getSid())) {
							selectedSex = item.getSid();
							// A full redraw is needed because both the old and the new highlighted
							// cells change, and convert reads selectedSex.
							sexAdapter.notifyDataSetChanged();

							String event_name = null;
							// Only ids 0, 1 and 2 map to an event name; any other id still changes
							// the selection but logs nothing.
							if("0".equals(item.getSid())){
								event_name = "gender_all";
							}else if("1".equals(item.getSid())){
								event_name = "gender_male";
							}else if("2".equals(item.getSid())){
								event_name = "gender_female";
							}

							if(null != event_name){
								Analytics.trackEvent("home_filter_dialog", "click", event_name);
							}
						}
					}
				});
				// In sex mode the area section is hidden and selectedArea keeps its empty default.
				areaTitle.setVisibility(View.GONE);
				areaList.setVisibility(View.GONE);
			} else {
				sexTitle.setVisibility(View.GONE);
				sexList.setVisibility(View.GONE);

				areaTitle = (TextView) findViewById(R.id.dialog_filter_area_title);
				areaList = (RecyclerView) findViewById(R.id.dialog_filter_area_list);
				final GridSpacingDecoration decoration = new GridSpacingDecoration(3, 12, 0, 12);
				areaList.addItemDecoration(decoration);
				areaList.setLayoutManager(new GridLayoutManager(context, 3));
				areaItems = new ArrayList<>();
				areaItems.addAll(filterData.getArea().getList());
				selectedArea = filterData.getArea().getSelected();
				// Passing false makes the adapter compare cells against selectedArea instead of
				// selectedSex.
				areaAdapter = new FilterAdapter(R.layout.filter_item_layout, areaItems, false);
				areaList.setAdapter(areaAdapter);
				areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						FilterItem item = areaItems.get(position);
						if (selectedArea == null || !selectedArea.equals(item.getSid())) {
							selectedArea = item.getSid();
							areaAdapter.notifyDataSetChanged();
						}
					}
				});
			}
			ageSegment = (SegmentedView) findViewById(R.id.dialog_filter_age);
			// The listener is attached before ageItems is filled below and indexes ageItems by
			// segment position, so the segment texts and ageItems must stay in the same order.
			ageSegment.setOnItemSelectedListener(new SegmentedView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(int index, String value) {
					selectedAge = ageItems.get(index).getSid();
					String event_name = null;
					if("0".equals(selectedAge)){
						event_name = "age_all";
					}else if("1".equals(selectedAge)){
						event_name = "age_1826";
					}else if("2".equals(selectedAge)){
						event_name = "age_2735";
					}else if("3".equals(selectedAge)){
						event_name = "age_35";
					}

					if(null != event_name){
						Analytics.trackEvent("home_filter_dialog", "click", event_name);
					}
				}
			});
			// Falls back to the first segment when no item matches the server's selected id; for
			// example sids 0, 1, 2, 3 with selected "2" give index 2.
			int selectIdx = 0;
			ageItems = filterData.getAge().getList();
			selectedAge = filterData.getAge().getSelected();
			List<String> ageList = new ArrayList<>();
			for (int i = 0; i < ageItems.size(); i++) {
				if (selectedAge.equals(ageItems.get(i).getSid())) {
					selectIdx = i;
				}
				ageList.add(ageItems.get(i).getTitle());
			}
			ageSegment.setTexts(ageList);
			ageSegment.setCurrentIndex(selectIdx);
			final View okBtn = findViewById(R.id.ok_btn);
			okBtn.setOnClickListener(this);
		}
	}

	/**
	 * Grid adapter shared by both sections; sexMode picks which outer selection field decides the
	 * highlight.
	 */
	private class FilterAdapter extends BaseQuickAdapter<FilterItem,BaseViewHolder>{

		boolean sexMode;
		FilterAdapter(int layoutResId,List<FilterItem> data,boolean sexMode){
			super(layoutResId,data);
			this.sexMode = sexMode;
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, FilterItem data) {
			TextView text = baseViewHolder.getView(R.id.dialog_filter_item_text);
			text.setText(data.getTitle());
			int bg = 0;
			// A cell is highlighted when its sid equals the selection for the adapter's mode:
			// selectedSex in sex mode, selectedArea otherwise.
			if (sexMode && (selectedSex != null && selectedSex.equals(data.getSid())) || !sexMode && (selectedArea != null && selectedArea.equals(data.getSid()))) {
				text.setTextColor(mContext.getResources().getColor(R.color.main_btn_text_color));
				bg = R.drawable.shape_rect_corners_5_main;
			} else {
				text.setTextColor(mContext.getResources().getColor(R.color.black_light_333333));
				bg = R.drawable.shape_rect_corners_5_eeeeee;
			}
			text.setBackgroundResource(bg);
		}
	}

	private void submit(){
		// Starts from the shared user params and adds either sex or area, depending on the mode,
		// each sent to its own endpoint.
		HashMap<String, String> params = UserViewUtils.buildUserParams();
		String url;
		if (isSexMode) {
			params.put("sex", selectedSex);
			url = "/v1-1/match/setCfg";
		} else {
			params.put("area", selectedArea);
			url = "/live/videopa/setCfg";
		}
		// Age is sent in both modes.
		params.put("age", "" + selectedAge);
		HttpApi.sendGet(DomainConfig.withApiHost(url), new RequestParams(params), new HttpResponseCallback(FilterResponse.class) {
			@Override
			public void onFailure(Throwable error) {
				// On a network failure the dialog stays open, so the user can press OK again.
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}

			@Override
			public void onSuccess(HttpBaseResponse response) {
				FilterResponse data = (FilterResponse) response;
				// Only result 1 counts as success; any other result keeps the dialog open and
				// shows the server's message.
				if (data.getResult() == 1) {
					resultOk = true;
					dismiss();
				} else {
					UserViewUtils.showToast(data.getMsg());
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		// Only the OK button is handled here; other ids are ignored.
		switch (v.getId()) {
			case R.id.ok_btn:
				Analytics.trackClick("home_filter_confirm");
				submit();
				break;
		}
	}
}
