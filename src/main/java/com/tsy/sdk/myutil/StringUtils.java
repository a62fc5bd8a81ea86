/*
 * String helpers for thousands separators, emptiness and digit checks, and two-decimal money
 * formatting. The two formatting methods share one static DecimalFormat instance.
 */
package com.tsy.sdk.myutil;

import android.text.Html;
import android.text.Spanned;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * 常用工具类：String相关的工具
 */
public class StringUtils {
    /**
     * The pattern "0.00" always prints two decimals: 3.1f gives "3.10" and 0.5f gives "0.50".
     * Rounding follows DecimalFormat's default half-even mode.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足
    public static String touzi_ed_values22 = "";

    /**
     * 获取加入逗号的数字
     *
     * @param s：string数值
     * @param editText：输入框对象
     */
    public static String addComma(String s, EditText editText) {
        // This stores the input box text, trimmed and without commas, in the shared static field;
        // it does not take part in formatting s.
        touzi_ed_values22 = editText.getText().toString().trim()
                .replaceAll(",", "");
        boolean negative = false;
        if (s.startsWith("-")) {
            negative = true;
            s = s.substring(1);
        }

        String decimalPart = null;
        // 有小数点，将小数点后的部分分离出来
        if (s.indexOf('.') != -1) {
            // decimalPart keeps the dot, so "1234.5" splits into "1234" and ".5".
            decimalPart = s.substring(s.indexOf('.'));
            s = s.substring(0, s.indexOf('.'));
        }

        // 将整数部分加入逗号
        StringBuilder strBuilder = new StringBuilder(s);
        strBuilder.reverse();
        // The digits are reversed so commas can be counted from the right. "1234567" reverses to
        // "7654321"; commas go in at index 3 and then 7, giving "765,432,1", which reverses back
        // to "1,234,567". The step is 4 because each inserted comma shifts the following digits by
        // one.
        for (int i = 3; i < strBuilder.length(); i += 4)
            strBuilder.insert(i, ',');
        strBuilder.reverse();

        // The sign is added back only after grouping, so it is never counted as a digit.
        if (negative)
            strBuilder.insert(0, '-');
        if (decimalPart != null)
            strBuilder.append(decimalPart);

        return strBuilder.toString();
    }


    /**
     * 判断是否含义String.null【本质上和函数String.isEmpty()相同，但是建议使用此函数】
     *
     * @return true:为空，flase：非空【相反】
     */
    public static Boolean isEmpty(String str) {
        // Only null and "" count as empty; " " returns false.
        return (str == null) || (str.equals("")) ? true : false;
    }

    /**
     * 判断是否是数字：0,1,2,3,4,5,6,7,8,9
     *
     * @param str：需要判断的字符
     * @return :是数字返回true，不是返回false
     */
    public static boolean isNumeric(String str) {
        // An empty string passes the loop and returns true. Character.isDigit also accepts Unicode
        // digits outside 0-9.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 计算并转变成对应的内容
     */
    public static Spanned getDoubleValue(float totalProfit) {
        // Produces a Spanned total line whose amount is shown with two decimals and enlarged twice
        // by the nested big tags.
        Spanned fromHtml = Html
                .fromHtml("<font size='12'>共计：¥ </font><font><big><big>"
                        + decimalFormat.format(totalProfit) + "</big></big></font>"); // format 返回的是String
        return fromHtml;
    }

    /**
     * 获取格式化的数字
     */
    public static String getFormatValue(float data) {
        return decimalFormat.format(data);
    }

}
