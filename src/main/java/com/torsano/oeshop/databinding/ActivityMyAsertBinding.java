/*
 * Binds the activity_my_asert layout, whose root is a ScrollView, to twenty-two typed child views,
 * among them AsertView, MoneyTextView, FrameLayout and RelativeLayout containers. inflate builds
 * the tree and passes its root to bind. bind looks up each child by ID in alphabetical ID order
 * and aborts on the first null with a NullPointerException naming that ID. Fields are public,
 * final and assigned once, so a binding holds the same views for its whole life.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.AsertView;

public final class ActivityMyAsertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as MoneyTextView, so bind's assignment throws ClassCastException if asert_less
   * resolves to a view of another type.
   */
  @NonNull
  public final MoneyTextView asertLess;

  @NonNull
  public final ImageView asertMore;

  @NonNull
  public final ImageView asertMyCash;

  @NonNull
  public final ImageView asertMySale;

  /**
   * First of five AsertView fields; the others are cashCardAv, cashPageAv, feelCardAv and
   * saleCardAv, each with its own ID lookup.
   */
  @NonNull
  public final AsertView cardPageAv;

  @NonNull
  public final AsertView cashCardAv;

  @NonNull
  public final FrameLayout cashInContainer;

  @NonNull
  public final FrameLayout cashOutContainer;

  @NonNull
  public final AsertView cashPageAv;

  @NonNull
  public final AsertView feelCardAv;

  /**
   * Typed TextView, so the layout must declare get_cash_container as a TextView or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final TextView getCashContainer;

  @NonNull
  public final TextView giveCashContainer;

  @NonNull
  public final TextView inCashContainer;

  @NonNull
  public final ImageView mineGrideImg;

  @NonNull
  public final TextView mineGrideTitle;

  /**
   * The second MoneyTextView; like asertLess, it must have that type in the layout.
   */
  @NonNull
  public final MoneyTextView myCashTip;

  @NonNull
  public final TextView myCashTitle;

  @NonNull
  public final TextView mySaleTitle;

  @NonNull
  public final TextView restCount;

  @NonNull
  public final AsertView saleCardAv;

  @NonNull
  public final RelativeLayout saleContainer;

  @NonNull
  public final RelativeLayout walletContainer;

  /**
   * Private, and takes views that bind has already checked for null. Many parameters share a type,
   * so a swapped pair of arguments would still compile; bind passes them in field order.
   */
  private ActivityMyAsertBinding(@NonNull ScrollView rootView,
      @NonNull MoneyTextView asertLess, @NonNull ImageView asertMore,
      @NonNull ImageView asertMyCash, @NonNull ImageView asertMySale,
      @NonNull AsertView cardPageAv, @NonNull AsertView cashCardAv,
      @NonNull FrameLayout cashInContainer, @NonNull FrameLayout cashOutContainer,
      @NonNull AsertView cashPageAv, @NonNull AsertView feelCardAv,
      @NonNull TextView getCashContainer, @NonNull TextView giveCashContainer,
      @NonNull TextView inCashContainer, @NonNull ImageView mineGrideImg,
      @NonNull TextView mineGrideTitle, @NonNull MoneyTextView myCashTip,
      @NonNull TextView myCashTitle, @NonNull TextView mySaleTitle, @NonNull TextView restCount,
      @NonNull AsertView saleCardAv, @NonNull RelativeLayout saleContainer,
      @NonNull RelativeLayout walletContainer) {
    this.rootView = rootView;
    this.asertLess = asertLess;
    this.asertMore = asertMore;
    this.asertMyCash = asertMyCash;
    this.asertMySale = asertMySale;
    this.cardPageAv = cardPageAv;
    this.cashCardAv = cashCardAv;
    this.cashInContainer = cashInContainer;
    this.cashOutContainer = cashOutContainer;
    this.cashPageAv = cashPageAv;
    this.feelCardAv = feelCardAv;
    this.getCashContainer = getCashContainer;
    this.giveCashContainer = giveCashContainer;
    this.inCashContainer = inCashContainer;
    this.mineGrideImg = mineGrideImg;
    this.mineGrideTitle = mineGrideTitle;
    this.myCashTip = myCashTip;
    this.myCashTitle = myCashTitle;
    this.mySaleTitle = mySaleTitle;
    this.restCount = restCount;
    this.saleCardAv = saleCardAv;
    this.saleContainer = saleContainer;
    this.walletContainer = walletContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_asert, parent, false);
    // A null parent here makes addView throw. Attaching happens only after inflation because the
    // inflater was told not to add the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not check that rootView came from activity_my_asert. Any ScrollView whose subtree carries
   * all twenty-two IDs with matching types will bind.
   */
  @NonNull
  public static ActivityMyAsertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the message names the earliest,
      // for example asert_less before wallet_container.
      id = R.id.asert_less;
      MoneyTextView asertLess = rootView.findViewById(id);
      if (asertLess == null) {
        break missingId;
      }

      id = R.id.asert_more;
      ImageView asertMore = rootView.findViewById(id);
      if (asertMore == null) {
        break missingId;
      }

      id = R.id.asert_my_cash;
      ImageView asertMyCash = rootView.findViewById(id);
      if (asertMyCash == null) {
        break missingId;
      }

      id = R.id.asert_my_sale;
      ImageView asertMySale = rootView.findViewById(id);
      if (asertMySale == null) {
        break missingId;
      }

      id = R.id.card_page_av;
      AsertView cardPageAv = rootView.findViewById(id);
      if (cardPageAv == null) {
        break missingId;
      }

      id = R.id.cash_card_av;
      AsertView cashCardAv = rootView.findViewById(id);
      if (cashCardAv == null) {
        break missingId;
      }

      id = R.id.cash_in_container;
      FrameLayout cashInContainer = rootView.findViewById(id);
      if (cashInContainer == null) {
        break missingId;
      }

      id = R.id.cash_out_container;
      FrameLayout cashOutContainer = rootView.findViewById(id);
      if (cashOutContainer == null) {
        break missingId;
      }

      id = R.id.cash_page_av;
      AsertView cashPageAv = rootView.findViewById(id);
      if (cashPageAv == null) {
        break missingId;
      }

      id = R.id.feel_card_av;
      AsertView feelCardAv = rootView.findViewById(id);
      if (feelCardAv == null) {
        break missingId;
      }

      id = R.id.get_cash_container;
      TextView getCashContainer = rootView.findViewById(id);
      if (getCashContainer == null) {
        break missingId;
      }

      id = R.id.give_cash_container;
      TextView giveCashContainer = rootView.findViewById(id);
      if (giveCashContainer == null) {
        break missingId;
      }

      id = R.id.in_cash_container;
      TextView inCashContainer = rootView.findViewById(id);
      if (inCashContainer == null) {
        break missingId;
      }

      id = R.id.mine_gride_img;
      ImageView mineGrideImg = rootView.findViewById(id);
      if (mineGrideImg == null) {
        break missingId;
      }

      id = R.id.mine_gride_title;
      TextView mineGrideTitle = rootView.findViewById(id);
      if (mineGrideTitle == null) {
        break missingId;
      }

      id = R.id.my_cash_tip;
      MoneyTextView myCashTip = rootView.findViewById(id);
      if (myCashTip == null) {
        break missingId;
      }

      id = R.id.my_cash_title;
      TextView myCashTitle = rootView.findViewById(id);
      if (myCashTitle == null) {
        break missingId;
      }

      id = R.id.my_sale_title;
      TextView mySaleTitle = rootView.findViewById(id);
      if (mySaleTitle == null) {
        break missingId;
      }

      id = R.id.rest_count;
      TextView restCount = rootView.findViewById(id);
      if (restCount == null) {
        break missingId;
      }

      id = R.id.sale_card_av;
      AsertView saleCardAv = rootView.findViewById(id);
      if (saleCardAv == null) {
        break missingId;
      }

      id = R.id.sale_container;
      RelativeLayout saleContainer = rootView.findViewById(id);
      if (saleContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the twenty-two lookups returned null.
      id = R.id.wallet_container;
      RelativeLayout walletContainer = rootView.findViewById(id);
      if (walletContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ScrollView. The cast comes after
      // all lookups, so missing IDs are reported before a wrong root type.
      return new ActivityMyAsertBinding((ScrollView) rootView, asertLess, asertMore, asertMyCash,
          asertMySale, cardPageAv, cashCardAv, cashInContainer, cashOutContainer, cashPageAv,
          feelCardAv, getCashContainer, giveCashContainer, inCashContainer, mineGrideImg,
          mineGrideTitle, myCashTip, myCashTitle, mySaleTitle, restCount, saleCardAv, saleContainer,
          walletContainer);
    }
    // Runs only via a break. id then holds the failed lookup's ID, and getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
