/*
 * Holds one recording segment's type, start, end and duration as plain fields, plus the type codes
 * and a colour table for drawing them. Codes 0 to 5 are recording types and 10 to 14 are picture
 * types, while SDK_TYPE_NUM is 15.
 */
package com.xm.ui.widget.data;

import android.graphics.Color;

public class RecordInfo {
	/**
	 * 录像探针类型 全部录像
	 */
	public static final int SDK_RECORD_ALL = 0;
	/**
	 * 录像探针类型 报警录像
	 */
	public static final int SDK_RECORD_ALARM = 1;
	/**
	 * 录像探针类型 动检录像
	 */
	public static final int SDK_RECORD_DETECT = 2;
	/**
	 * 录像探针类型 定时录像
	 */
	public static final int SDK_RECORD_REGULAR = 3;
	/**
	 * 录像探针类型 人工录像
	 */
	public static final int SDK_RECORD_MANUAL = 4;
	/**
	 * 录像探针类型 无录像
	 */
	public static final int SDK_NO_RECORD = 5;

	/**
	 * 录像探针类型数量
	 */
	public static final int SDK_TYPE_NUM = 15;

	/**
	 * 录像探针类型 全部图片
	 */
	public static final int SDK_PIC_ALL = 10;
	/**
	 * 录像探针类型 报警图片
	 */
	public static final int SDK_PIC_ALARM = 11;
	/**
	 * 录像探针类型 动检图片
	 */
	public static final int SDK_PIC_DETECT = 12;
	/**
	 * 录像探针类型 定时抓拍
	 */
	public static final int SDK_PIC_REGULAR = 13;
	/**
	 * 录像探针类型 手动抓拍
	 */
	public static final int SDK_PIC_MANUAL = 14;
	
	/**
	 * Eleven colours at indexes 0 to 10: index 0 is opaque white, 1 and 5 to 9 are a grey blue, 2
	 * to 4 are red and 10 is green. If the array is indexed by a type code, picture codes 11 to 14
	 * fall past its end.
	 */
	public static final int[] color_type = {
		Color.argb(255, 255, 255, 255),
		Color.rgb(127, 168, 208),
		Color.rgb(254, 83, 83),
		Color.rgb(254, 83, 83),
		Color.rgb(254, 83, 83),
		Color.rgb(127, 168, 208),
		Color.rgb(127, 168, 208),
		Color.rgb(127, 168, 208),
		Color.rgb(127, 168, 208),
		Color.rgb(127, 168, 208),
		Color.rgb(0, 255, 0)
	};
	/**
	 * 录像探针类型
	 */
	private int recordType;
	/**
	 * 录像开始探针时间
	 */
	private int startTime;
	/**
	 * 录像结束探针时间
	 */
	private int endTime;
	/**
	 * 录像时长
	 */
	private int duration;

	/**
	 * The setters store values as given, and nothing keeps duration in step with startTime and
	 * endTime.
	 */
	public int getDuration() {
		return duration;
	}

	public int getEndTime() {
		return endTime;
	}

	public int getRecordType() {
		return recordType;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
}
