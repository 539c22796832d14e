/*
 * Holds two or three pairs of image resource and value, with one pair selected by index, and shows
 * the selected image on an ImageView.
 */
package com.xm.ui.widget;

import android.widget.ImageView;

/**
 * 按钮默认数据
 */
public class ImageCheckObject {
    int[] src;
    int[] value;
    int index=0;

    public ImageCheckObject() {
    }

    public ImageCheckObject(int src1, int val1,int src2, int val2) {
        src = new int[2];
        value = new int[2];
        src[0] = src1;
        src[1] = src2;
        value[0] = val1;
        value[1] = val2;
    }

    public ImageCheckObject(int src1, int val1,int src2, int val2,int src3, int val3) {
        src = new int[3];
        value = new int[3];
        src[0] = src1;
        src[1] = src2;
        src[2] = src3;
        value[0] = val1;
        value[1] = val2;
        value[2] = val3;
    }

    public int GetValue()
    {
        return value[index];
    }

    /**
     * Selects the first entry whose value equals val. An unmatched val keeps the current index:
     * with values 10 and 20 and 20 selected, passing 30 leaves 20 shown. Returns 0 when the object
     * was built without arrays.
     */
    public int SetValue(ImageView iv,int val)
    {
        if(value==null)
            return 0;

        for(int i=0;i<value.length;i++)
        {
            if(val==value[i])
            {
                index=i;
                break;
            }
        }
        iv.setImageResource(src[index]);
        return value[index];
    }

    /**
     * Advances to the next entry and wraps around, so with three entries index 2 becomes 0.
     */
    public int SetValue2(ImageView iv)
    {
        index++;
        index=index%src.length;
        iv.setImageResource(src[index]);
        return value[index];
    }
}
