/*
 * Binds the views of the assets screen's layout into fields of a MyAsertsActivity and routes
 * clicks on seven container views to its onClick method. The constructor looks up each view by
 * resource id in the source view, casts it to the field's declared widget type and assigns it.
 * unbind later nulls every one of those fields and detaches the seven click listeners. The private
 * View fields exist only so that unbind can reach the clickable views again. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.AsertView;

public class MyAsertsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MyAsertsActivity target;

  /**
   * Clickable container kept so unbind can remove its listener; the six View fields that follow
   * play the same role for their own ids.
   */
  private View cashInContainerView;

  private View cashOutContainerView;

  private View walletContainerView;

  private View giveCashContainerView;

  private View getCashContainerView;

  private View inCashContainerView;

  private View saleContainerView;

  /**
   * Every lookup is required: if the source hierarchy lacks an id, or the view has another type,
   * Butterknife throws and names the field from the description string, so the layout and the
   * target's field types must agree.
   */
  public MyAsertsActivity_ViewBinding(final MyAsertsActivity target, View source) {
    this.target = target;

    View view;
    target.mMineGrideImg = Utils.findRequiredViewAsType(source, R.id.mine_gride_img, "field 'mMineGrideImg'", ImageView.class);
    target.mMineGrideTitle = Utils.findRequiredViewAsType(source, R.id.mine_gride_title, "field 'mMineGrideTitle'", TextView.class);
    // The tip field is bound to R.id.asert_less and typed as MoneyTextView, so the view with that
    // id in the layout must be a MoneyTextView.
    target.mMineGrideTip = Utils.findRequiredViewAsType(source, R.id.asert_less, "field 'mMineGrideTip'", MoneyTextView.class);
    // Views with a click handler use a two-step lookup: find the raw View once and cast it for the
    // field, then reuse the same View to keep in a private field and to attach the listener.
    view = Utils.findRequiredView(source, R.id.cash_in_container, "field 'mCashInContainer' and method 'onClick'");
    target.mCashInContainer = Utils.castView(view, R.id.cash_in_container, "field 'mCashInContainer'", FrameLayout.class);
    cashInContainerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to the single onClick, which has to tell the seven containers apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_out_container, "field 'mCashOutContainer' and method 'onClick'");
    target.mCashOutContainer = Utils.castView(view, R.id.cash_out_container, "field 'mCashOutContainer'", FrameLayout.class);
    cashOutContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAsertMyCash = Utils.findRequiredViewAsType(source, R.id.asert_my_cash, "field 'mAsertMyCash'", ImageView.class);
    target.mMyCashTitle = Utils.findRequiredViewAsType(source, R.id.my_cash_title, "field 'mMyCashTitle'", TextView.class);
    target.mMyCashTip = Utils.findRequiredViewAsType(source, R.id.my_cash_tip, "field 'mMyCashTip'", MoneyTextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_container, "field 'mWalletContainer' and method 'onClick'");
    target.mWalletContainer = Utils.castView(view, R.id.wallet_container, "field 'mWalletContainer'", RelativeLayout.class);
    walletContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_cash_container, "field 'mGiveCashContainer' and method 'onClick'");
    // Although named a container, this view is cast to TextView, and so are the get and in cash
    // views below.
    target.mGiveCashContainer = Utils.castView(view, R.id.give_cash_container, "field 'mGiveCashContainer'", TextView.class);
    giveCashContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_container, "field 'mGetCashContainer' and method 'onClick'");
    target.mGetCashContainer = Utils.castView(view, R.id.get_cash_container, "field 'mGetCashContainer'", TextView.class);
    getCashContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_cash_container, "field 'mInCashContainer' and method 'onClick'");
    target.mInCashContainer = Utils.castView(view, R.id.in_cash_container, "field 'mInCashContainer'", TextView.class);
    inCashContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAsertMySale = Utils.findRequiredViewAsType(source, R.id.asert_my_sale, "field 'mAsertMySale'", ImageView.class);
    target.mMySaleTitle = Utils.findRequiredViewAsType(source, R.id.my_sale_title, "field 'mMySaleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_container, "field 'mSaleContainer' and method 'onClick'");
    target.mSaleContainer = Utils.castView(view, R.id.sale_container, "field 'mSaleContainer'", RelativeLayout.class);
    saleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The five AsertView fields and the last two widgets take no click handler, so they are only
    // assigned.
    target.mCashPage = Utils.findRequiredViewAsType(source, R.id.cash_page_av, "field 'mCashPage'", AsertView.class);
    target.mCardPage = Utils.findRequiredViewAsType(source, R.id.card_page_av, "field 'mCardPage'", AsertView.class);
    target.mCashCard = Utils.findRequiredViewAsType(source, R.id.cash_card_av, "field 'mCashCard'", AsertView.class);
    target.mSaleCard = Utils.findRequiredViewAsType(source, R.id.sale_card_av, "field 'mSaleCard'", AsertView.class);
    target.mFeelCard = Utils.findRequiredViewAsType(source, R.id.feel_card_av, "field 'mFeelCard'", AsertView.class);
    target.mAsertMore = Utils.findRequiredViewAsType(source, R.id.asert_more, "field 'mAsertMore'", ImageView.class);
    target.mRestCount = Utils.findRequiredViewAsType(source, R.id.rest_count, "field 'mRestCount'", TextView.class);
  }

  /**
   * Clears the target reference before touching any field, so a repeated call fails fast with
   * IllegalStateException instead of doing partial work.
   */
  @Override
  public void unbind() {
    MyAsertsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.mMineGrideImg = null;
    target.mMineGrideTitle = null;
    target.mMineGrideTip = null;
    target.mCashInContainer = null;
    target.mCashOutContainer = null;
    target.mAsertMyCash = null;
    target.mMyCashTitle = null;
    target.mMyCashTip = null;
    target.mWalletContainer = null;
    target.mGiveCashContainer = null;
    target.mGetCashContainer = null;
    target.mInCashContainer = null;
    target.mAsertMySale = null;
    target.mMySaleTitle = null;
    target.mSaleContainer = null;
    target.mCashPage = null;
    target.mCardPage = null;
    target.mCashCard = null;
    target.mSaleCard = null;
    target.mFeelCard = null;
    target.mAsertMore = null;
    target.mRestCount = null;

    // Each listener is removed before its view field is dropped; the anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the view tree.
    cashInContainerView.setOnClickListener(null);
    cashInContainerView = null;
    cashOutContainerView.setOnClickListener(null);
    cashOutContainerView = null;
    walletContainerView.setOnClickListener(null);
    walletContainerView = null;
    giveCashContainerView.setOnClickListener(null);
    giveCashContainerView = null;
    getCashContainerView.setOnClickListener(null);
    getCashContainerView = null;
    inCashContainerView.setOnClickListener(null);
    inCashContainerView = null;
    saleContainerView.setOnClickListener(null);
    saleContainerView = null;
  }
}
