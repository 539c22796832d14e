/*
 * Shows the comments for one product. A static launcher packs the product into an intent, and
 * onCreate unpacks it and hosts a ShopComentFragment built from it.
 */
package com.torsano.commerce.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.R;
import com.torsano.commerce.fragment.ShopComentFragment;
import com.torsano.commerce.models.ProductResponse;

public class ProductCommentActivity extends ActionBarActivity {
    /**
     * The product is wrapped in a Bundle under the key response, and that Bundle is stored as an
     * extra under the same key. onCreate reads both keys back, so a launch made any other way
     * finds no such extra.
     */
    public static void startActivity(Context context, ProductResponse response) {
        Intent intent = new Intent(context, ProductCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", response);
        intent.putExtra("response", bundle);
        context.startActivity(intent);
    }

    private ProductResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        setTitleRes(R.string.shop_title_comment);
        response = (ProductResponse) getIntent().getBundleExtra("response").getSerializable("response");

        // Runs only on first creation; after a restore the fragment manager already holds the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, ShopComentFragment.newInstance(response))
                    .commit();
        }
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_product_comment;
    }

}
