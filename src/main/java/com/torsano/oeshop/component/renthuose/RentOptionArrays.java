package com.torsano.oeshop.component.renthuose;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;

/**
 * 出租房源的选项数组
 */
public interface RentOptionArrays {

    /**
     * Interface fields are static final. The name arrays below are loaded once when the interface
     * is first used, so App.getAppContext() must already be set by then.
     */
    int[] arrayResIds = new int[]{
            R.array.rent_term_arr,//租期
            R.array.rent_pay_way_arr,//租金支付
            R.array.huose_towards_arr,//房屋朝向
            R.array.rent_decoration_arr,//装修程度
            R.array.elevator_arr,
            R.array.balcony_arr,//阳台
            R.array.other_claim_arr//其他要求
    };

    /**
     * 付款方式
     */
    String[] payWayNames = App.getAppContext().getResources().getStringArray(R.array.rent_pay_way_arr);

    /**
     * 租期
     */
    String[] rentTermNames = App.getAppContext().getResources().getStringArray(R.array.rent_term_arr);

    /**
     * 房屋朝向
     */
    String[] towardsNames = App.getAppContext().getResources().getStringArray(R.array.huose_towards_arr);

    /**
     * 装修程度
     */
    String[] decorationNames = App.getAppContext().getResources().getStringArray(R.array.rent_decoration_arr);

    /**
     * 电梯
     */
    String[] elevatorNames = App.getAppContext().getResources().getStringArray(R.array.elevator_arr);

}
