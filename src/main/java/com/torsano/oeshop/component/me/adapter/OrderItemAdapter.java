/*
 * Lists an order's items, binding each OrderBean to a row that shows its image, name,
 * specification text, quantity and price. The item count is fixed once in the constructor.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.commerce.models.SkuProperty;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.OrderBean;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter{

	private List<OrderBean> items ;
	
	private LayoutInflater inflater;

	private Context context;
    /**
     * Fixed at items.size() at construction, so getCount does not follow later changes to the
     * list. An adapter built over a 3-item subList reports 3 even after notifyDataSetChanged.
     */
    public int count;
    private int mode;
    public OrderItemAdapter(Context context, List<OrderBean> items, int mode){
        this.context = context;
    	inflater = LayoutInflater.from(context);
		this.items = items;
        this.count = items.size();
        this.mode = mode;
    }
    
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		OrderItemViewHolder holder;
		 if (convertView == null) {
			 holder = new OrderItemViewHolder();

			convertView = inflater.inflate(R.layout.my_order_listview_adapter_item, null);

			holder.productImage = (ImageView) convertView.findViewById(R.id.payImage);

			holder.titleText = (TextView) convertView.findViewById(R.id.payTitle);
			holder.contentText = (TextView) convertView.findViewById(R.id.payContent);
			holder.quantityText = (TextView) convertView.findViewById(R.id.payNumber);
			holder.priceText = (MoneyTextView) convertView.findViewById(R.id.payPrice);
			
			convertView.setTag(holder);
		 }else holder = (OrderItemViewHolder) convertView.getTag();

        // With an empty list the view is returned without any data bound.
        if(items.size() > 0) {
			OrderBean orderBean = items.get(position);
			String image = orderBean.getImage();
			// A missing image clears the drawable, so a recycled row does not keep the previous
			// product's image.
			if (!TextUtils.isEmpty(image) && !image.equals("")) {
				ImageLoader.loadImageNoPlaceholder(context, holder.productImage, image);
			} else {
				holder.productImage.setImageDrawable(null);
			}
			holder.titleText.setText(orderBean.getProductName());
			// Sku properties take precedence over the specification. Each becomes "name:value "
			// with a trailing space, so color red and size L give "color:red size:L ".
			if (orderBean.getSkuPropertyList() != null && orderBean.getSkuPropertyList().size() > 0) {
				StringBuffer stringBuffer = new StringBuffer();
				for (SkuProperty skuProperty : orderBean.getSkuPropertyList()) {
					stringBuffer.append(skuProperty.getPropertyName() + ":" + skuProperty.getPropertyValue() + " ");
				}
				holder.contentText.setText(stringBuffer.toString());
			} else {
				if (!TextUtils.isEmpty(orderBean.getSpecification())) {
					// Text containing "报名单位:", as OrderAdapter2 builds for order type "3", is
					// shown as it is. Any other specification gets the default specification
					// string as a prefix, and an empty one shows that string alone.
					if(orderBean.getSpecification().contains("报名单位:")){
						holder.contentText.setText(orderBean.getSpecification());
					}else {
						holder.contentText.setText(context.getString(R.string.settle_format_specification_def) + orderBean.getSpecification());
					}
				} else {
					holder.contentText.setText(context.getString(R.string.settle_format_specification_def));
				}
			}

			holder.quantityText.setText("x " + orderBean.getQuantity());
			holder.priceText.setText("¥" + CommonUtil.fenToYuan(orderBean.getPrice() + ""));
			// The text sizes are set after the price text is replaced and before applySpans runs.
			holder.priceText.setTextSizes(16, 12);

			holder.priceText.applySpans();
		}

		
		return convertView;
	}

	class OrderItemViewHolder{
		
		private ImageView productImage;
		
		private TextView titleText;
		
	    private TextView contentText;
	    
	    private TextView quantityText;
		
	    private MoneyTextView priceText;
	}

}
