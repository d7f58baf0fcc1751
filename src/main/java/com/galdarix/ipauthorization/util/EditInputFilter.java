/*
 * Filters edits to a numeric field so its text stays at most 100 with at most two decimals, with a
 * toast when the limit blocks input. Each edit is judged by the text it would give: the existing
 * text with the replaced span swapped for the inserted text. Returning null accepts the insertion
 * unchanged; returning the replaced span of dest leaves the field as it was.
 */
package com.galdarix.ipauthorization.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    public static final int MIN_VALUE=2;
    public static final int MAX_VALUE=100;
    public static final int POINT_LENGTH=2;
    Pattern pattern=Pattern.compile("^(-?\\d+)(\\.\\d{1,2})?$");
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String dValue = dest.toString();

        if ("".equals(source.toString())) {
            return null;
        }
        Matcher matcher=pattern.matcher(source);

        //已达最大值时不再接受输入
        if (!TextUtils.isEmpty(dValue) && dValue.equals("100")) {
            ToastUtils.showLong("输入的最大值不能大于100");
            return dest.subSequence(dstart, dend);
        }


        if (dValue.contains(".")) {
            if (!matcher.matches()) {
                return null;
            }
        } else if (!matcher.matches()) {
            return null;
        }

        // The text the edit gives: with "50" present, typing "1" at the end gives 501, which is
        // over 100 and blocked; text that is no number, such as "12.53.4", is blocked too.
        String result = dValue.substring(0, dstart) + source.toString() + dValue.substring(dend);
        //限制最大值不能超过100
        if(!source.toString().equals("")){
            double input;
            try {
                input = Double.parseDouble(result);
            } catch (NumberFormatException e) {
                return dest.subSequence(dstart, dend);
            }
            if (input > MAX_VALUE) {
                ToastUtils.showLong("输入的最大值不能大于100");
                return dest.subSequence(dstart, dend);
            }
        }

        //保留两位小数
        if (result.contains(".")) {
            int index = result.indexOf(".");
            // Counts the decimals of the resulting text: "12.34" with one more digit anywhere
            // after the point has 3, so a third decimal is blocked.
            int len = result.length() - index - 1;
            if (len > POINT_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }

        return null;
    }
}
