/*
 * Shows the wallet screen. A two-page pager holds a grid of pay items and a coin conversion form,
 * a MagicIndicator draws its tabs, and the screen also has a banner and withdraw buttons. onCreate
 * builds every view, then sets up the inherited payManager and asks it to load pay data. The
 * overrides onGetPayList, onGetCoin, refreshWithdrawal and onPayFailed take pay items, balances,
 * withdrawal settings and errors, and show them on screen. onGetCoin also stores the balances in
 * UserSession. The conversion form sends the typed amount to /wallet/exchange and rewrites both
 * balances on success. The "tab" intent extra picks the starting page.
 */
package com.zenroro.club.sv.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.base.ui.view.viewpager.headerviewpager.HeaderScrollHelper.HeaderPage;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.UserWalletResponse;
import com.zenroro.club.sv.bean.http.pay.PayListResponse;
import com.zenroro.club.sv.bean.pay.Pay;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.my.activity.AllDetailActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.zenroro.club.sv.find.adapter.ViewListAdapter;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.config.HttpResponseCallback;
import mehdi.sakout.fancybuttons.FancyButton;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class PayActivity extends GooglePayBaseActivity implements View.OnClickListener, HeaderPage {

	private View paymentButton;
	private View helpButton;
	private TextView coinText;
	private TextView diamondsText;
	private ViewPager contentPager;
	private EditText exchangeInput;
	private FancyButton convertButton;
	protected TextView withdrawTipsText;
	private FancyButton withdrawButton, withdrawDetailButton;
	private ScrollView convertScrollView;
	private TextView convertTipsText;
	/**
	 * Page titles in pager order, pay first and exchange second; the indicator's count and labels
	 * come from this array.
	 */
	private String[] tabTitles = {
			UserViewUtils.getString4(R.string.pay) , UserViewUtils.getString4(R.string.exchange)
	};
	/**
	 * Written by refreshWithdrawal and read by the two withdraw button listeners; it is null until
	 * the first call.
	 */
	private PayListResponse.WithdrawalBean withdrawal;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Views are built before payManager is set up and told to load, so the callbacks that
		// write to coinText, diamondsText and the withdraw views find them in place.
		initViews();

		initPayManager();
		payManager.loadPayData(false);

		// Applies the tab extra a second time, after loading starts; initPages already applied it
		// once. With no extra, page 0 is shown.
		int tabSelected = getIntent().getIntExtra("tab" , 0);
		contentPager.setCurrentItem(tabSelected);
	}

	/**
	 * Inflates both pages with no parent and hands them to a ViewListAdapter in the order pay,
	 * exchange, the same order getScrollableView and tabTitles assume.
	 */
	private void initPages(){

		contentPager = (ViewPager) findViewById(R.id.pay_content_viewpager);

		ArrayList<View> viewList = new ArrayList<>();
		LayoutInflater mInflater = LayoutInflater.from(this);
		ViewGroup viewPayContent = (ViewGroup) mInflater.inflate(R.layout.pay_layout, null, false);
		recyclerView = (RecyclerView) viewPayContent.findViewById(R.id.pay_recyclerview);
		coinText = (TextView) viewPayContent.findViewById(R.id.wallet_coin_num);
		// The pay items are laid out three to a row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		//设置间隔
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

			/**
			 * @param outRect 用于指定 divider 的上下左右间隔大小
			 * @param view 当前 item view
			 * @param parent 当前的 RecyclerView 父布局
			 * @param state RecyclerView 的状态
			 */
			@Override
			public void getItemOffsets(Rect outRect, View view,
			                           RecyclerView parent, RecyclerView.State state) {
				// Every item gets 5dp on each side and 8dp on top, so two cells side by side in a
				// row sit 10dp apart, and the top gap is 8dp for every row, the first one
				// included.
				int itemPosition = parent.getChildLayoutPosition(view);

				int count = 3;

				//设置左右间隔
				outRect.left = ScreenUtil.dip2px(5);
				outRect.right = ScreenUtil.dip2px(5);
				//设置上间隔
				int rowNumber = itemPosition / count;
				outRect.top = ScreenUtil.dip2px(8);
			}
		});

		viewList.add(viewPayContent);

		convertScrollView = (ScrollView) mInflater.inflate(R.layout.pay_convert_layout, null, false);

		convertTipsText = (TextView) convertScrollView.findViewById(R.id.pay_convert_tips);
		exchangeInput = (EditText)convertScrollView.findViewById(R.id.pay_convert_edittext);
		convertButton = (FancyButton) convertScrollView.findViewById(R.id.pay_convert_btn);
		withdrawTipsText = (TextView) convertScrollView.findViewById(R.id.pay_convert_withdraw_tips);
		withdrawButton=(FancyButton)convertScrollView.findViewById(R.id.pay_convert_withdraw_btn);
		withdrawDetailButton=convertScrollView.findViewById(R.id.pay_convert_withdraw_detail_btn);
		// The convert button starts disabled; the text watcher below enables it only while the
		// field holds text.
		convertButton.setEnabled(false);

		diamondsText = (TextView) convertScrollView.findViewById(R.id.wallet_diamonds_num);

		convertButton.setOnClickListener(this);
		viewList.add(convertScrollView);

		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.pay_title_layout);
		// The indicator is set up before the adapter is attached; its tab count comes from
		// tabTitles, not from the adapter.
		initTabIndicator(contentPager , magicIndicator , 0);
		contentPager.setAdapter(new ViewListAdapter(viewList));

		int mHomeNewsIndex = getIntent().getIntExtra("tab", 0);
		contentPager.setCurrentItem(mHomeNewsIndex);

		exchangeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Clearing the field after a successful exchange disables the button again through
				// this watcher.
				convertButton.setEnabled(!TextUtils.isEmpty(editable.toString()));
			}
		});

		// Opens the target named by the withdrawal's cash entry through Navigator.dispatchJump.
		// Before refreshWithdrawal stores a bean, withdrawal is null, so the call throws and the
		// catch only prints the trace.
		withdrawButton.setOnClickListener(v -> {
			try {
				Navigator.dispatchJump(
						new WeakReference<>(this),
						withdrawal.getCash().getUri_type(),
						withdrawal.getCash().getUri_param());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		// Does the same as the withdraw button, using the detailed entry's uri type and parameter.
		withdrawDetailButton.setOnClickListener(v -> {
			try {
				Navigator.dispatchJump(
						new WeakReference<>(this),
						withdrawal.getDetailed().getUri_type(),
						withdrawal.getDetailed().getUri_param());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Turns off the base class's mission view for this screen.
	 */
	@Override
	protected boolean isShowMissionView() {
		return false;
	}


	/**
	 * Sets the title bar text, routes back, detail, payment and help taps to onClick, looks up the
	 * banner, and then builds the pages.
	 */
	private void initViews() {
		TextView titleTextView = (TextView) findViewById(R.id.top_title);
		titleTextView.setText(UserViewUtils.getString4(R.string.my_wallet));
		findViewById(R.id.top_back).setOnClickListener(this);
		TextView detailTextView = (TextView) findViewById(R.id.top_right_text);
		detailTextView.setText(UserViewUtils.getString4(R.string.detail));
		detailTextView.setVisibility(View.VISIBLE);
		detailTextView.setOnClickListener(this);

		bannerPager = (BannerViewPager) findViewById(R.id.pay_banner);

		paymentButton = findViewById(R.id.pay_bottom_payment);
		helpButton = findViewById(R.id.pay_bottom_help);
		paymentButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);

		initPages();
	}
	/**
	 * Forwards the pager's scroll, state and selection events to the indicator through its own
	 * listener instead of binding them, then selects position right away, because no page event
	 * reports the starting page.
	 */
	private void initTabIndicator(final ViewPager viewPager , final MagicIndicator magicIndicator, final int position){

		CommonNavigator navigator = new CommonNavigator(this);
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabTitles == null ? 0 : tabTitles.length;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				// Mode 2 is paired with the fixed 20dp line width set below; the line is 3dp high
				// with 1.5dp corners.
				linePagerIndicator.setMode(2);
				linePagerIndicator.setLineHeight(ScreenUtil.dip2px(3));
				linePagerIndicator.setLineWidth(ScreenUtil.dip2px(20));
				linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(1.5f));
				linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
				linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				linePagerIndicator.setColors(Color.parseColor("#FEA031"));
				return linePagerIndicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
				ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
				// Unselected titles shrink to the ratio of 14dp to 16dp in pixels, for example
				// 28/32 = 0.875 at density 2.
				simplePagerTitleView.setMinScale(ScreenUtil.dip2px(14) / (float) ScreenUtil.dip2px(16));
				// The two spaces on each side of each label widen its tab.
				simplePagerTitleView.setText("  " + tabTitles[index] + "  ");
				simplePagerTitleView.setTextSize(16);
				simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_default));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#FEA031"));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						viewPager.setCurrentItem(index);
					}
				});
				// Each title is wrapped in a BadgePagerTitleView; with auto-cancel off, a badge
				// set on it stays when its tab is selected.
				badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
				badgePagerTitleView.setAutoCancelBadge(false);
				return badgePagerTitleView;
			}
		});

		magicIndicator.setNavigator(navigator);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(pagePosition, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int pagePosition) {
				// 事件统计，钱包-礼包点击
				Analytics.trackSingleEvent("\u94b1\u5305-\u793c\u5305");
				// On every page change, after the event above is tracked, toggleSoftInput is
				// called with false for the exchange field, and then the indicator is moved.
				UserViewUtils.toggleSoftInput(false ,PayActivity.this ,
							exchangeInput);
                magicIndicator.onPageSelected(pagePosition);
            }
		});
		magicIndicator.onPageSelected(position);
	}

	/**
	 * Gives the header scroll logic the scrollable view of the shown page: recyclerView on page 0,
	 * and the conversion scroll view on page 1 or any other index.
	 */
	@Override
	public View getScrollableView() {
		if(contentPager.getCurrentItem() == 0) {
			return recyclerView;
		}else if(contentPager.getCurrentItem() == 1) {
			return convertScrollView;
		} else {
			return convertScrollView;
		}
	}

	@Override
	public boolean isIntercept() {
		return true;
	}

	@Override
	public boolean isShowGiftPack() {
		return true;
	}
	
	@Override
	public void onPaySucess() {

	}

	/**
	 * Tracks the failure and closes the progress dialog; the toast appears only when error has
	 * text.
	 */
	@Override
	public void onPayFailed(String error) {
		// 事件统计，钱包-充值失败
		Analytics.trackSingleEvent("analy_pay_consume_failed");
		dismissProgressDialog();
		if (!TextUtils.isEmpty(error)) {
			UserViewUtils.showToast("Error while consuming: " + error);
		}
	}
	
	/**
	 * Only emptiness is checked, so any typed text passes and is sent as it is. Empty input shows
	 * the exchange_input_ben toast and returns false.
	 */
	public boolean checkExchangeInput(){
		String input = exchangeInput.getText().toString();
		if(!TextUtils.isEmpty(input)){
			return true;
		}else{
			UserViewUtils.showToastRes(R.string.exchange_input_ben);
		}
		return false;
	}

	/**
	 * Sends the user parameters plus the typed bean amount as a GET request. On network failure,
	 * result "2" is tracked and the fail_to_net toast is shown.
	 */
	protected void exchangeBean(String beanNum) {
		HashMap<String, String> pairs = UserViewUtils.buildUserParams();
		pairs.put("bean", beanNum);
		HttpApi.sendGet(DomainConfig.withApiHost("/wallet/exchange"), new RequestParams(pairs), new HttpResponseCallback(UserWalletResponse.class) {
			@Override
			public void onFailure(Throwable error) {
				Analytics.trackEventWithAction("wallet_pay", "exchange", "2");
				UserViewUtils.showToastRes(R.string.fail_to_net);
			}

			@Override
			public void onSuccess(HttpBaseResponse response) {
				UserWalletResponse coinResponse;
				// Success means result 1 with non-null data. In that case both balances go to
				// UserSession and the labels, and the input is cleared. Any other result tracks
				// "2". The server message is toasted in both cases.
				if(response.getResult() == 1 && (coinResponse = (UserWalletResponse) response).getData() != null){
					UserSession.getInstance().setCoin(coinResponse.getData().get_mycoin());
					UserSession.getInstance().setBeanCount(coinResponse.getData().get_mybean());
					coinText.setText(String.valueOf(coinResponse.getData().get_mycoin() + ""));
					diamondsText.setText(String.valueOf(coinResponse.getData().get_mybean() + ""));
					exchangeInput.setText("");
					Analytics.trackEventWithAction("wallet_pay", "exchange", "1");
				}else{
					Analytics.trackEventWithAction("wallet_pay", "exchange", "2");
				}
				UserViewUtils.showToast(response.getMsg());
			}
		});
	}

	@Override
	public void delayRefresh() {
		// Reloads with true, while onCreate's first load passes false.
		payManager.loadPayData(true);
	}


	@Override
	public void refreshWithdrawal(PayListResponse.WithdrawalBean withdrawalBean) {
		withdrawal=withdrawalBean;
		// The tip text and button state are set 30ms later through the tips view's post queue. The
		// button is enabled only when is_status is 1, so a status of 0 leaves it disabled.
		withdrawTipsText.postDelayed(() -> {
			withdrawTipsText.setText(withdrawalBean.getRemark());
			withdrawButton.setEnabled(withdrawalBean.getIs_status() == 1);
		},30);
	}

	@Override
	public void onGetPayList(List<Pay> payList) {
		showPayList(payList);
	}

	/**
	 * This overload takes the full response and feeds its banner list to showBanners and its
	 * dialog data to showBannerDialog.
	 */
	@Override
	public void onGetPayList(PayListResponse response) {
		showBanners(response.getData().getBanner());
		showBannerDialog(response.getData().getDialog());
	}

	/**
	 * Shows the coin and bean counts, makes both labels visible, sets the conversion tip, and
	 * copies coin, gold and bean into UserSession.
	 */
	@Override
	public void onGetCoin(CoinResponse coin) {
		LogUtil.getInstance().debug("GooglePayBaseActivity","onGetCoin "+coin.getData().getCoin());
		long coinCount = coin.getData().getCoin();
		coinText.setText(String.valueOf(coinCount));
		diamondsText.setText(String.valueOf(coin.getData().getBean()));
		coinText.setVisibility(View.VISIBLE);
		diamondsText.setVisibility(View.VISIBLE);
		convertTipsText.setText(coin.getData().getWord());

		UserSession.getInstance().setCoin(coin.getData().getCoin());
		UserSession.getInstance().setGold(coin.getData().getGold());
		UserSession.getInstance().setBeanCount(coin.getData().getBean());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_convert_btn:
			if(checkExchangeInput()){
				exchangeBean(exchangeInput.getText().toString());
			}
			break;
		case R.id.pay_bottom_payment:
			Navigator.openWebView(this ,UserViewUtils.getString4(R.string.payment) ,
					DomainConfig.withApiHost("/event/jump/article_pay"));
			break;
		case R.id.pay_bottom_help:
			Navigator.openCustomerService(this);
			break;
		case R.id.top_back:
			Intent intent = new Intent();
			// Back returns RESULT_OK with an empty intent before finishing; ids not listed in this
			// switch do nothing.
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.top_right_text:
			startActivity(new Intent(this , AllDetailActivity.class));
			break;
		}

	}
}
