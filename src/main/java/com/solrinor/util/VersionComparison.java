/*
 * Compares dotted numeric version strings one segment at a time. checkVersion returns true only
 * when compare ranks current strictly above last; equal, older or unparseable input gives false,
 * because the exception is caught and printed.
 */
package com.solrinor.util;

import com.solrinor.log.AppLog;

public class VersionComparison {
    private static String TAG=VersionComparison.class.getSimpleName();
    public static void main(String[] args){
       // Prints false: the second segments compare as the numbers 9 and 10, not as text.
       System.out.println( checkVersion("1.9","1.10"));
    }
   public static boolean  checkVersion(String current,String last){
       try {
           AppLog.logDebug(TAG,"last版本=="+last);
           if (1==compare(current,last)){
               return   true;
           }
       }catch (Exception e){
           e.printStackTrace();
       }
       return false;
   }
    /**
     * 比较两个版本号,返回0表示两个版本相等，1表示第一个版本大于第二个版本，-1表示第一个版本小于第二版本
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 比较结果
     */
    public static int compare(String version1, String version2) {
        if (null == version1
                || version1.length() == 0
                || null == version2
                || version2.length() == 0) {// 非法数据判断
            // Null or empty input on either side throws, and checkVersion turns that into false.
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int index1 = 0;
        int index2 = 0;
        // getValue returns the parsed segment and the index of the dot or end that stopped it, so
        // each index then moves one past that dot.
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] num1 = getValue(version1, index1);
            int[] num2 = getValue(version2, index2);
            if (num1[0] < num2[0]) {
                return -1;
            } else if (num1[0] > num2[0]) {
                return 1;
            } else {
                index1 = num1[1] + 1;
                index2 = num2[1] + 1;
            }
        }
        // A longer version with equal leading segments wins, even if its extra segments are zero:
        // "1.2.0" against "1.2" returns 1.
        if (index1 >= version1.length() && index2 >= version2.length()) {
            return 0;
        }
        if (index1 < version1.length()) {
            return 1;
        } else {
            return -1;
        }
    }
    public static int[] getValue(String version, int index) {
        int[] value_length = new int[2];
        StringBuilder sb = new StringBuilder();
        while (index < version.length()
                && version.charAt(index) != '.') {
            sb.append(version.charAt(index));
            index++;
        }
        // An empty segment, as in "1..2", or any non-digit character throws NumberFormatException.
        value_length[0] = Integer.parseInt(sb.toString());
        value_length[1] = index;
        return value_length;
    }
}
