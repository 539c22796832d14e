/*
 * Shows a searchable list of visitor passwords that is handed in through the launching intent, and
 * shares the one the user taps. onCreate reads the list from the intent extras and then calls
 * resetFontScale. That method sets up the adapter, the click-to-share handler, the filter callback
 * and the text watcher, in that order. Each text change runs the adapter's filter. The callback
 * then stores the filtered result in visitorList and shows the empty hint when a non-blank query
 * finds nothing. The back icon and the cancel label both close the screen without an exit
 * animation.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.family.adapter.VisitorPassAdapter;
import com.torsano.oeshop.models.VisitorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客密码
 */

public class DoorVisitorPassSearcheActivity extends BaseActivity {
  @BindView(R.id.iv_visitor_back)
  ImageView ivVisitorBack;
  @BindView(R.id.tv_visitor_pass_cancel)
  TextView tvVisitorPassCancel;
  @BindView(R.id.lv_visitor_pass_search)
  ListView lvVisitorPassSearch;
  @BindView(R.id.tv_sercher_empty)
  TextView tvSercherEmpty;
  @BindView(R.id.cet_visitor_input)
  ClearEditText cetVisitorInput;
  private VisitorPassAdapter visitorPassAdapter;
  /**
   * Starts as an empty list and is later replaced, not copied: first by the intent's list and then
   * by each non-empty filter result. Item clicks index into whatever list it holds at that moment.
   */
  private List<VisitorInfo> visitorList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getAppComponent().inject(this);
    setContentView(R.layout.activity_visitor_pass_search);
    // Binding has to come after setContentView because the bound views are looked up in the
    // inflated layout.
    ButterKnife.bind(this);
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // This is an unchecked cast of the "mVisitInfoList" extra; a value of a different
        // Serializable type fails only when its elements are used.
        List<VisitorInfo> visitorInfos =
            (List<VisitorInfo>) bundle.getSerializable("mVisitInfoList");
        // A missing or empty extra leaves visitorList as the initial empty list.
        if (visitorInfos != null && visitorInfos.size() != 0) {
          visitorList.clear();
          visitorList = visitorInfos;
        }
      }
    }

    resetFontScale();
  }

  /**
   * Even with its name, this method sets up the list and the search behaviour; it needs the views
   * bound in onCreate and visitorList already filled.
   */
  private void resetFontScale() {
    visitorPassAdapter = new VisitorPassAdapter(this, visitorList);
    lvVisitorPassSearch.setAdapter(visitorPassAdapter);
    lvVisitorPassSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's address and password fill the two placeholders of the share message
        // string.
        String content = getResources().getString(R.string.family_visitor_share_msg,
            visitorList.get(position).getAddress(), visitorList.get(position).getPwd());
        ShareDialog shareDialog =
            ShareDialog.createDialog(DoorVisitorPassSearcheActivity.this, ShareDialog.ShareType.VISITOR_PASS, content);
        shareDialog.show();
      }
    });
    //设置过滤的监听
    visitorPassAdapter.setListener(new VisitorPassAdapter.OnFilteredListener() {
      @Override
      public void onFiltered(List<VisitorInfo> result) {
        // Only a non-empty result replaces visitorList, so after an empty result it still holds
        // the previous matches.
        if (result != null && result.size() > 0) {
          visitorList = result;
        }
        // The hint shows only when there is a query and nothing matched. For example, the query
        // "xyz" with 0 results shows it, while a blank query hides it whatever the result.
        if (!cetVisitorInput.getText().toString().trim().equals("") && result.size() <= 0) {
          tvSercherEmpty.setVisibility(View.VISIBLE);
        } else {
          tvSercherEmpty.setVisibility(View.GONE);
        }
      }
    });
    // 执行过滤
    visitorPassAdapter.getFilter().filter("");
    cetVisitorInput.setOnTextChangeListener(new ClearEditText.OnTextChangeListener() {
      @Override public void onTextChanged(CharSequence cs) {
        if (cs == null) {
          return;
        }
        // The query is trimmed, so typing " 12 " filters on "12".
        visitorPassAdapter.getFilter().filter(cs.toString().trim());
      }

      @Override public void onTextChangeBefore(CharSequence s) {

      }

      @Override public void onTextChangeAfter(Editable s) {

      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Both ids simply finish the activity.
   */
  @OnClick({ R.id.iv_visitor_back, R.id.tv_visitor_pass_cancel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_visitor_back:
      case R.id.tv_visitor_pass_cancel:
        finish();
        break;
    }
  }

  @Override protected void onPause() {
    // Passing 0 for both animations removes the transition when this activity leaves.
    overridePendingTransition(0,0);
    super.onPause();
  }
}
