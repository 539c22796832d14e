/*
 * Static helpers for the listing publish page. They cover null-safe text and indexes, the default
 * picture slots and facility items, comma-joining of picture URLs, a save-or-exit dialog, and two
 * wheel dialogs for layout and floor. Each picker method first appends labels to lists the caller
 * passes in, then builds wheel adapters over those same lists and shows the dialog. The caller's
 * lists therefore map wheel positions to labels after the call. Picture placeholders always use
 * the uri "blank".
 */
package com.torsano.oeshop.component.renthuose.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.car.adapter.WheelAdapter;
import com.torsano.oeshop.models.ReleaseHouseRoomList;
import com.torsano.oeshop.models.RentHuoseInfoBean;
import com.torsano.oeshop.models.UploadPicEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布房源页用到的小工具: 空值处理, 默认的图片位和配套设施, 图片地址拼接, 退出确认框, 户型和楼层选择框
 */
public class PicturePicker {

    /** 消防图片的三个固定位 */
    private static final String[] FIRE_SLOTS = {"灭火器", "烟雾报警器", "消防通道"};

    /** 配套设施, 编码为从 1 开始的序号, 与房源详情的配套设施顺序相同 */
    private static final int[] DEPLOY_NAMES = {R.string.bed, R.string.sofa, R.string.furniture, R.string.refrigerator,
            R.string.television, R.string.wifi, R.string.air_conditioner, R.string.heating, R.string.heater,
            R.string.washer, R.string.naturalgas, R.string.balcony, R.string.closestool};

    public static String safeText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Clamps a negative index to 0, so a missing selection such as -1 opens a wheel at its first
     * entry. Indexes past the end are not clamped here.
     */
    public static int safeIndex(int index) {
        return index < 0 ? 0 : index;
    }

    /**
     * 房源已选的其他限制, 以 "、" 连接
     */
    public static StringBuilder buildLimitText(Context context, RentHuoseInfoBean info) {
        // A null name list yields an empty builder. Names [a, b, c] yield a、b、c. The context
        // argument is not read.
        StringBuilder builder = new StringBuilder();
        List<String> names = info.getHasLimitNames();
        if (names != null) {
            for (String name : names) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name);
            }
        }
        return builder;
    }

    /**
     * 房源图片开始只有一个添加位
     */
    public static List<UploadPicEntry> defaultHousePics() {
        List<UploadPicEntry> pics = new ArrayList<>();
        pics.add(new UploadPicEntry("house", "blank"));
        return pics;
    }

    /**
     * 消防图片: 三个必传的固定位, 加一个杂物的添加位
     */
    public static List<UploadPicEntry> defaultFirePics(Context context) {
        // Gives four entries in a fixed order: the three FIRE_SLOTS labels, then miscellaneous.
        // Every entry starts with the uri "blank".
        List<UploadPicEntry> pics = new ArrayList<>();
        for (String slot : FIRE_SLOTS) {
            pics.add(new UploadPicEntry("fire", "blank", slot));
        }
        pics.add(new UploadPicEntry("fire", "blank", context.getString(R.string.miscellaneous)));
        return pics;
    }

    public static List<ReleaseHouseRoomList.DeployItemModel> defaultDeployItems(Context context) {
        List<ReleaseHouseRoomList.DeployItemModel> items = new ArrayList<>();
        // The code of each item is its position in DEPLOY_NAMES plus one, so bed is "1" and
        // closestool is "13". Reordering the array would change every code after the moved entry.
        for (int i = 0; i < DEPLOY_NAMES.length; i++) {
            items.add(new ReleaseHouseRoomList.DeployItemModel(String.valueOf(i + 1), context.getString(DEPLOY_NAMES[i])));
        }
        return items;
    }

    public static String[] toArray(List<String> list) {
        // The array is sized to the list, so the result has exactly list.size() elements. A null
        // list throws NullPointerException.
        return list.toArray(new String[list.size()]);
    }

    /**
     * 以逗号连接图片地址; 前 keepCount 个位置即使为空也保留 (消防图片的固定位), 之后的空地址跳过
     */
    public static StringBuilder joinUrls(List<String> urls, int keepCount) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // Inside the first keepCount positions, empty or null URLs are still written, as empty
            // fields, so each fixed slot keeps its place. Past that point they are dropped.
            if (TextUtils.isEmpty(url) && i >= keepCount) {
                continue;
            }
            // With keepCount 0, a comma is added only once something has been written, so skipped
            // leading entries leave no leading comma: ["", "b"] gives "b". With keepCount above 0,
            // every entry after index 0 gets one. For example, ["", "b", "", ""] with keepCount 3
            // gives ",b,": the last entry is past the kept range and is dropped.
            if (i > 0 && (keepCount > 0 || builder.length() > 0)) {
                builder.append(",");
            }
            builder.append(url == null ? "" : url);
        }
        return builder;
    }

    public static void showExitConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
        // Both buttons share one listener, which tells them apart by its which argument:
        // BUTTON_POSITIVE for save draft and BUTTON_NEGATIVE for exit.
        new AlertDialog.Builder(context)
                .setMessage("是否将房源保存为草稿？")
                .setPositiveButton(R.string.label_create_activity_save_draft, listener)
                .setNegativeButton(R.string.name_exit, listener)
                .show();
    }

    /**
     * 户型选择框: 几室 (1 到 9), 几厅和几卫 (0 到 9); 名称填入传入的三个列表
     */
    public static WheelPickerFloor createHouseTypePicker(FragmentActivity context, List<String> bedroomNames,
                                                         List<String> hallNames, List<String> kitchenNames,
                                                         int bedroom, int hall, int kitchen) {
        // Labels are appended to whatever the lists already hold. The first wheel starts at 1, so
        // its index 0 shows "1室", while the other two wheels start at 0, so index n there means n.
        for (int i = 1; i <= 9; i++) {
            bedroomNames.add(i + "室");
        }
        for (int i = 0; i <= 9; i++) {
            hallNames.add(i + "厅");
            kitchenNames.add(i + "卫");
        }
        int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.space40);
        // The item height comes from the space40 dimension. The three starting indexes go through
        // safeIndex, so a negative index opens its wheel at the top.
        WheelPickerFloor picker = WheelPickerFloor.createDialog(new WheelAdapter(context, bedroomNames, itemHeight),
                new WheelAdapter(context, hallNames, itemHeight), new WheelAdapter(context, kitchenNames, itemHeight),
                safeIndex(bedroom), safeIndex(hall), safeIndex(kitchen), null, 5, context.getString(R.string.please_choose));
        picker.show(context.getSupportFragmentManager(), PicturePicker.class.getName());
        return picker;
    }

    /**
     * 楼层选择框: 所在楼层 (地下 3 层到 99 层, 没有 0 层) 和总楼层 (1 到 99 层); 名称填入传入的两个列表
     */
    public static WheelPickerFloor createFloorPicker(FragmentActivity context, List<String> currentFloors,
                                                     List<String> totalFloors, int current, int total) {
        // Zero is skipped, so the wheel runs -3, -2, -1, 1, 2 and on to 99, 102 entries in all.
        // The current argument is an index into this list, not a floor number: floor 1 is index 3.
        for (int i = -3; i <= 99; i++) {
            if (i != 0) {
                currentFloors.add(context.getString(R.string.current_floors, String.valueOf(i)));
            }
        }
        for (int i = 1; i <= 99; i++) {
            // Total floors start at 1, so floor n sits at index n - 1.
            totalFloors.add(context.getString(R.string.total_floors, String.valueOf(i)));
        }
        int itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.space40);
        // There is no third wheel here, hence the null adapter and 0 as its starting index.
        WheelPickerFloor picker = WheelPickerFloor.createDialog(new WheelAdapter(context, currentFloors, itemHeight),
                new WheelAdapter(context, totalFloors, itemHeight), null,
                safeIndex(current), safeIndex(total), 0, null, 5, context.getString(R.string.please_choose));
        picker.show(context.getSupportFragmentManager(), PicturePicker.class.getName());
        return picker;
    }
}
