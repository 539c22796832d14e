package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.widgets.DefaultBadgeView;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.Function;

import java.util.List;

/**
 * One grid cell per function tile. The list is padded to whole rows of 5, so a position can lie
 * past the end of the list.
 */
public class GridFunctionItem extends CellItem<List<Function>, GridFunctionItem.ViewHolder> {

	@SuppressWarnings("WeakerAccess")
	static class ViewHolder extends ItemHolder{
		@BindView(R.id.iv_flag)
		ImageView mIvFlag;
		@BindView(R.id.iv_selection)
		ImageView mIvSelection;
		@BindView(R.id.tv_title)
		TextView mTvTitle;
		@BindView(R.id.rl_selection_container)
		RelativeLayout mRlSelectionContainer;
		DefaultBadgeView badge;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}
	}

	private Function pendingFunction;
	private AppPreferences appPreferences;

	public GridFunctionItem(AppPreferences appPreferences) {
		this.appPreferences = appPreferences;
	}

	@Override
	protected GridFunctionItem.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_function_show, parent, false);
		return new GridFunctionItem.ViewHolder(view);
	}

	@Override
	protected void onBindItem(GridFunctionItem.ViewHolder viewHolder, List<Function> functionList, int pos) {
		
		// Positions past the list end are padding cells from measureItem. They are made INVISIBLE,
		// which keeps their space in the row, and their click listener is removed so a recycled
		// view cannot open a function it showed before.
		if (pos < functionList.size()) {
			final Function function = functionList.get(pos);
			viewHolder.mRlSelectionContainer.setVisibility(View.VISIBLE);
			FunctionConfig config = function.getNetConfig();
			viewHolder.mTvTitle.setText(config.getFunctionName());
			loadIcon(viewHolder.mIvSelection, function, config);
			setupClickListener(viewHolder.contentView, function);
			// The badge is built once per holder and stored back, so rebinding reuses it rather
			// than attaching another.
			viewHolder.badge = bindBadge(viewHolder.badge, viewHolder.mIvSelection, viewHolder.mIvFlag, function);
		} else {
			viewHolder.mRlSelectionContainer.setVisibility(View.INVISIBLE);
			viewHolder.contentView.setOnClickListener(null);
		}
	}
	
	public void performPendingAction(){
		// pendingFunction is only set by the deferred branch of the 1014 click and is never
		// cleared here, so every call repeats the last stored function.
		if (pendingFunction != null && !activity.isFinishing()) {
			FunctionConfigHelper.handleFunctionAction(activity, pendingFunction);
		}
	}
	private void setupClickListener(final View contentView, final Function function) {
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FunctionConfig functionConfig = function.getNetConfig();
				// The function id must be a numeric string that fits in a short; otherwise
				// parseShort throws on the click.
				short flag = Short.parseShort(functionConfig.getFunctionId());
				boolean allowNav = FunctionPermission.isNavigationAllowed(flag);
				// The open flag is written to the config for every click, before the 1014 branch.
				functionConfig.setIsOpen(allowNav ? 1 : 0);
					// function 1014 gets extra checks for logged-in users before it is opened
					if (flag == 1014){
						UserSession userSession = UserSession.getInstance(activity);
						if (userSession.isLoggedIn()){
							final IllnessesHelper controlModelHelper = new IllnessesHelper();
							if (appPreferences.isOldUser()){
								if (controlModelHelper.isControlModel()){
									// In control model an offline click shows a toast and opens
									// nothing.
									if (CommonUtil.isNetworkAvailable(contentView.getContext()))
										FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
									else
										Toast.makeText(activity,"网络异常，请重试~",Toast.LENGTH_SHORT).show();
								}else {
									FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
								}
							}else {
								// With notifications and auto-start both on, an offline click in
								// control model does nothing and shows no toast.
								if (CommonUtil.isNotificationEnabled(activity) && appPreferences.isAutoStart()){
                                    if (controlModelHelper.isControlModel()){
                                        if (CommonUtil.isNetworkAvailable(contentView.getContext()))
                                            FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
                                    }else {
                                        FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
                                    }
								}else {
									if (controlModelHelper.isControlModel()){
										if (CommonUtil.isNetworkAvailable(contentView.getContext()))
											FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
										else
											Toast.makeText(activity,"网络异常，请重试~",Toast.LENGTH_SHORT).show();
									}else {
										//获取是否点击过“点击开启”
										boolean isClicked = appPreferences.isClickOpen();
										//获取是否点击“下次提醒”
										boolean isNextTime=appPreferences.isShowNextTime();
										// The function opens at once only if neither "click open"
										// nor "next time" is set; otherwise the choice is handed
										// to the dispatcher.
										if (!isClicked && !isNextTime)
											FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
										else {
                                            // Clearing click-open here means only the next-time
                                            // flag can defer a later click.
                                            if (appPreferences.isClickOpen())
                                                appPreferences.closeClickOpen();
											// Stored so performPendingAction can open this
											// function after the dispatched event.
											GridFunctionItem.this.pendingFunction = function;
											dispatcher.onItemEvent(v, 0, null);
                                        }
									}
								}
							}
						}else {
							// Logged-out users skip all of the 1014 checks.
							FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
						}
					}else {
						FunctionConfigHelper.handleFunctionAction(contentView.getContext(), function);
					}
			}
		});
	}

	private void loadIcon(ImageView iconView, Function function, FunctionConfig functionConfig) {


		// Icon order is config image URL, then the bundled resource id, then transparent, so a
		// recycled view never keeps an old icon.
		if (!TextUtils.isEmpty(functionConfig.getDefaultImg())) {
			ImageLoader.loadImageNoPlaceholder(iconView.getContext(),  iconView,functionConfig.getDefaultImg());
		} else {
			if (function.getDefaultImg() > 0) {
				iconView.setImageResource(function.getDefaultImg());
			} else {
				iconView.setImageResource(R.color.background_transparent);
			}
		}
	}

	/**
	 * Creates the badge on badgeHost when it is null. A positive filter with a receiver registers
	 * a live callback; anything else shows 0 and hides hiddenView. The caller must keep the
	 * returned badge.
	 */
	public DefaultBadgeView bindBadge(DefaultBadgeView badgeView, View badgeHost, View hiddenView, Function function) {
		if(badgeView == null){
			badgeView = new DefaultBadgeView(badgeHost.getContext(), badgeHost);
		}
		
		int filter = function.getFilter();
		MessageObserver.MsgCountReceiver receiver = function.getMsgCountReceiver();
		if (filter > 0 && receiver != null) {
		
			receiver.setCallback(filter, new FunctionBadgeCallback(badgeView, function, hiddenView));
			
		} else {
			badgeView.setCount(0);
			hiddenView.setVisibility(View.GONE);
		}
		return badgeView;
				
	}

	// rounds the item count up to whole rows of 5
	@Override
	protected int measureItem(List<Function> item) {
		// Null or empty gives 0 cells. For example, 7 functions give 7/5 = 1 row, plus 1 for the
		// remainder, so 10 cells, 3 of them padding.
		if (item == null || item.size() == 0) {
			return 0;
		}
		int count = item.size();
		int length = (count / 5);
		if (count % 5 > 0) {
			length++;
		}
		return length * 5;
	}

	@Override
	public int getSpan(int position) {
		// Every cell takes exactly one column.
		return 1;
	}
	
	/**
	 * Badge callback that also hides the flag view on every update.
	 */
	public static class FunctionBadgeCallback extends MessageObserver.MsgCountCallback {

		private View hiddenView;
		private Function function;
		public FunctionBadgeCallback(View view, Function function, View hiddenView) {
			super(view);
			this.function = function;
			this.hiddenView = hiddenView;
			Context context = view.getContext();
			// Shows the receiver's current value right away instead of waiting for a change. This
			// needs a receiver, which bindBadge checks before building the callback.
			updateBadge(context, function.getMsgCountReceiver().getInitValue(context, function.getFilter()), view);
		}

		@Override
		protected void onMsgCountChanged(Context context, int unreadCount, Object badgeHost) {
			View target = (View) badgeHost;
			updateBadge(context, unreadCount, target);
		}
		
		protected void updateBadge(Context context, int msgCount, View target) {
			// A DefaultBadgeView gets the number; any other view is only shown when the count is
			// above 0.
			if(target instanceof DefaultBadgeView){
				DefaultBadgeView view = (DefaultBadgeView) target;
				view.setCount(msgCount);
			}else {
				if(msgCount > 0){
					target.setVisibility(View.VISIBLE);
				}else {
					target.setVisibility(View.GONE);
				}
			}

				// The flag view is hidden whatever the count is.
				hiddenView.setVisibility(View.GONE);


		}
	}
}
