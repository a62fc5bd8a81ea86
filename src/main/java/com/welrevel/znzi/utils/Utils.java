/*
 * Static helpers for an Android app. They cover date and time text conversion between compact
 * forms such as yyyyMMddHHmmss and display forms, minute and hour arithmetic, JPEG bitmap
 * shrinking, turning image URIs back into file paths, input checks by regex, weather icon and
 * language lookup, a URL allow-list check, location and network state, and service-hour windows.
 * The only shared static state is the email pattern field. A few helpers build on each other:
 * getimage feeds compressImage, phoneFormatAPair relies on isMobileNO, isInTimeRange combines
 * lenthOfTime with lenthOfTimeAbs, getTimeInRange uses getLastDate and isTimeInRange, and checkUrl
 * delegates prefix tests to startsWithEntry.
 */
package com.welrevel.znzi.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import interfaces.heweather.com.interfacesmodule.bean.Lang;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every helper is called on the class and keeps no per-call state
 * beyond its arguments.
 */
public class Utils {
    //验证邮箱的正则表达式
    public static Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public static boolean isEmail(String str) {
        // Null and empty text return false before any matching. matches() must consume the whole
        // string, so leading or trailing spaces also fail.
        if (str == null || "".equals(str)) {
            return false;
        }
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 将分钟转换为小时分钟
     * @return
     */
    public static String minuteToHour(String minute){
        // Anything StringUtils.isEmpty accepts gets a dash placeholder. Otherwise "135" yields
        // 2小时15分 and "45" yields 45分, because the hour part is left out when it is zero.
        // Non-numeric text throws NumberFormatException from parseInt.
        if(StringUtils.isEmpty(minute)){
            return "——分";
        }
        int minutes = Integer.parseInt(minute);
        // Integer division already truncates, so floor only receives whole numbers. For positive
        // totals this is plain hours.
        int hour = (int) Math.floor(minutes/60);
        int minute2 = minutes%60;
        if(hour == 0){
            return minute2 + "分";
        }else{
            return hour + "小时" + minute2 + "分";
        }
    }

    /**
     * Works with getMinuteOfSum to split one minute total into two zero-padded fields. "135" gives
     * "02" here and "15" there. Totals of 100 hours or more print three digits: "6000" gives
     * "100".
     */
    public static String getHourOfSum(String minute){
        if(StringUtils.isEmpty(minute)){
            return "——";
        }
        int hour = (int)Math.floor(Integer.parseInt(minute)/60);
        return String.format("%02d",hour);
    }

    /**
     * Remainder after whole hours, padded to two digits: "135" gives "15" and "5" gives "05".
     */
    public static String getMinuteOfSum(String minute){
        if(StringUtils.isEmpty(minute)){
            return "——";
        }
        int minute2 = Integer.parseInt(minute)%60;
        return String.format("%02d",minute2);
    }

    /**
     * The float is truncated toward zero before dividing, so 135.9 minutes becomes 135 and formats
     * as "02".
     */
    public static String getHoutOfSum(float hour){
        int h = (int)hour;
        return String.format("%02d",(int)Math.floor(h/60));
    }

    /**
     * Same truncation as getHoutOfSum without padding: 135.9 gives 2.
     */
    public static int getHour(float hour){
        int h = (int)hour;
        int hour1 = (int)Math.floor(h/60);
        return hour1;
    }

    /**
     * Truncates the float and then keeps the remainder after whole hours: 135.9 gives 15.
     */
    public static int getMinute(float min){
        int minute = (int)min;
        return minute%60;
    }

    /**
     * 判断当前网络是否可用
     * @param context
     * @return
     */
    public static boolean checkNetWork(Context context){
        // Returns true only if the connectivity service exists, an active network is reported, and
        // that network says it is available. Any missing piece leaves the false default.
        boolean isNetWork = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null){
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if(network != null){
                if(network.isAvailable()){
                    isNetWork = true;
                }
            }
        }
        return isNetWork;
    }

    /**
     * yyyyMMddHHmmss  ====>  yyyy-MM-dd HH:mm:ss
     * @param dateStr
     * @return String
     */
    public static String formatFromYYYYMMDDHHMMSS(String dateStr){
        // Each call builds its own formatter with the default locale and time zone. Parsing is
        // lenient, so out-of-range fields roll over instead of failing. Text that cannot be parsed
        // at all returns null, so callers must null-check, unlike the formatDate family below,
        // which returns an empty string.
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            return null;
        }
        SimpleDateFormat format2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format2.format(date);
    }

    /**
     * yyyyMMddHHmmss  ====>  MM-dd HH:mm
     * @param dateStr
     * @return String
     */
    public static String MMddHHMMSSformatFromYYYYMMDDHHMMSS(String dateStr){
        // Same parse and null-on-failure rules as formatFromYYYYMMDDHHMMSS. The year and seconds
        // are dropped from the output.
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            return null;
        }
        SimpleDateFormat format2=new SimpleDateFormat("MM-dd HH:mm");
        return format2.format(date);
    }

    /**
     * yyyyMMdd  ====>  MONTH_OF_DAY
     * @param dateStr
     * @return String
     */
    public static String MMddFormatFromYYYYMMdd(String dateStr){
        // Formatting is delegated to DateSwitchUtils with the application context from GlobalApp,
        // so the output depends on that helper's MONTH_OF_DAY style.
        return DateSwitchUtils.getStandardDateByLong(GlobalApp.getContext(),dateStr, DateSwitchType.MONTH_OF_DAY);
    }

    /**
     * yyyyMMddHHmmss  ====>  HH:mm
     * @param dateStr
     * @return String
     */
    public static String HHmmFormatFromYYYYMMddHHmmSS(String dateStr){
        // Returns null on parse failure. formatDateHHmm produces the same text but returns an
        // empty string instead.
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            return null;
        }
        SimpleDateFormat format2=new SimpleDateFormat("HH:mm");
        return format2.format(date);
    }

    /**
     * The context argument is not read. With isYear set, the date is always formatted as yyyyMMdd.
     * Otherwise DateUtils.compare_date against the current moment chooses between an empty string
     * and that same yyyyMMdd text.
     */
    public static String getUsedTime(Context context, Date date, boolean isYear){
        if(isYear){
            SimpleDateFormat format= new SimpleDateFormat("yyyyMMdd");
            return format.format(date);
        }else{
            if(DateUtils.compare_date(date,new Date())){
                return "";
            }else{
                SimpleDateFormat format= new SimpleDateFormat("yyyyMMdd");
                return format.format(date);
            }
        }

    }


    /**
     * 压缩bitmap，不进行尺寸压缩
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {

        // The JPEG is written into memory first so its size can be measured before any quality
        // reduction.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Quality starts at 100 and drops by 10 after each pass, so passes run at 100, 90, 80 and
        // so on until the size test is met.
        int options = 100;
        // Kilobytes are counted with integer division, so the loop stops once the output is below
        // 101 KB: 103,423 bytes / 1024 = 100, which is not greater than 100.
        while ( baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // Without the reset, each new attempt would be appended to the previous bytes and the
            // measured size could never shrink.
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // The final bytes are decoded into a new Bitmap with the same pixel dimensions. Only the
        // JPEG quality changed, so artifacts can appear while the decoded memory size stays the
        // same.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 压缩bitmap,进行尺寸压缩
     * @param srcPath
     * @return
     */
    public static Bitmap getimage(String srcPath) {
        // A two-pass decode: read the dimensions only, pick a subsampling factor, decode again at
        // reduced size, then hand the result to compressImage for quality reduction.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // In bounds-only mode the decoder fills outWidth and outHeight without allocating pixels.
        // That gives the size cheaply before choosing a sample rate.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath,newOpts);//此时返回bm为空

        // Must be switched back before the second decode, or that decode would also return no
        // pixels.
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh,ww;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // A landscape image wider than 480 scales by width: 1920x1080 gives 1920/480 = 4. Square
        // images match neither branch and keep a factor of 1.
        if (w > h && w > 480) {//如果宽度大的话根据宽度固定大小缩放
            hh = 800f;
            ww = 480f;
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > 800) {//如果高度高的话根据高度固定大小缩放
            hh = 800f;
            ww = 480f;
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the factor at least 1, because inSampleSize values below 1 mean no subsampling.
        if (be <= 0)
            be = 1;

        // The decoder samples one pixel per factor along each axis, and it may round a
        // non-power-of-two factor such as 3 down to a power of two.
        newOpts.inSampleSize = be;//设置缩放比例

        //按缩放比例重新读入图片
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // Quality compression runs after subsampling, so the size loop works on the smaller
        // bitmap.
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    /**
     * yyyyMMddHHmmss  ====>  HH:mm:ss
     * @param dateStr
     * @return String
     */
    public static String formatDate(String dateStr){
        // The failure value is an empty string, not null, and the parse error is only printed.
        // Callers cannot tell bad input from a legitimately empty result.
        String result = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
            result =  sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyyMMdd ====>  yyyy-MM-dd
     * @param dateStr
     * @return String
     */
    public static String formatDate02(String dateStr){
        // Converts a compact day to dashed form. Parsing is lenient, so an out-of-range month
        // rolls into the following year instead of failing.
        String result = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
            result =  sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyyMMddHHmmss ====> HH:mm
     * @param dateStr
     * @return
     */
    public static String formatDateHHmm(String dateStr){
        // Same output as HHmmFormatFromYYYYMMddHHmmSS except on failure, where this returns an
        // empty string rather than null.
        String result = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
            result =  sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyyMMddHHmmss ====> yyyy/MM/dd
     * @param dateStr
     * @return
     */
    public static String formatDateyyyyMMdd(String dateStr){
        // Slash-separated day form. The time fields are parsed but not shown, and an empty string
        // is returned on failure.
        String result = "";
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
            result =  sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyyMMdd ====> long
     * @param dateStr
     * @return
     */
    public static long formatDateLong(String dateStr){
        // The result is epoch milliseconds for local midnight at the start of that day, in the
        // default time zone. Failure gives 0, which cannot be told apart from the epoch itself.
        long result;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
            result =  d.getTime();
        } catch (ParseException e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串装换为int类型   空字符串不能转化
     * @param str
     */
    public static int parseStringToInt(String str){
        // Unlike toInt further down, only empty input maps to 0. Non-numeric text still throws
        // NumberFormatException.
        if(StringUtils.isEmpty(str)){
            return 0;
        }else{
            return Integer.parseInt(str);
        }
    }


    /**
     * A zero denominator returns -1 as a sentinel instead of dividing.
     */
    public static float getPercent(int imNow,int imSum){
        if(imSum == 0){
            return -1f;
        }
        // Gives a percentage with one decimal: 1 of 3 is 0.3333, times 1000 is 333.33, rounded to
        // 333, and 333/10 in float gives 33.3. The float cast happens before the division by 10,
        // so the decimal is kept.
        return (float)Math.round((float)imNow/imSum*1000)/10;
    }
    /**
     * Same -1 sentinel and one-decimal rounding as getPercent, using doubles. The raw ratio is
     * logged at info level first: 1 of 8 logs 0.125 and returns 12.5.
     */
    public static float getPercentLong(long imNow,long imSum){
        if(imSum == 0){
            return -1f;
        }
        double a = (int)imNow;
        double b = (double)imSum;
        double divide = a/b;
        Log.i("======",String.valueOf(divide));
        return (float)Math.round(divide * 1000)/10;
    }

    /**
     * Returns whole hours from date1 forward to date2, treating an earlier date2 as a time on the
     * next day.
     */
    public static int caluateTime(Date date1,Date date2) {
        long diff;
        // When date2 is later, the gap is direct, and the modulo below still cuts it to under one
        // day.
        if (date2.getTime() > date1.getTime()) {
            diff = date2.getTime() - date1.getTime();
        } else {
            long over = date1.getTime();
            long less = date2.getTime();
            long day = 24 * 60 * 60 * 1000;
            // Wraps forward through midnight. With date1 at 23:00 and date2 at 07:00 that same
            // day, the raw gap is -16 h, so day minus 16 h gives 8 h. Equal times give exactly one
            // day, which the modulo turns into 0.
            diff = day - over + less;
        }
        // Minutes are discarded by truncation, so a gap of 7 h 59 min returns 7.
        int hours = (int) (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        return hours;
    }
    /**
     * Shifts the start one hour later and the end one hour earlier, then formats both as HH:mm:
     * 22:30 and 06:30 give {"23:30", "05:30"}. Shifts crossing midnight simply wrap the clock
     * text.
     */
    public static String[] getSickTime(Date date1,Date date2){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date3 = new Date(date1.getTime()+1*60*60*1000);
        Date date4 = new Date(date2.getTime()-1*60*60*1000);
        return new String[]{sdf.format(date3),sdf.format(date4)};
    }
    /**
     * Only reads getTime. ParseException is declared but never thrown here, yet callers still have
     * to catch or declare it.
     */
    public static long dateToStamp(Date date) throws ParseException {
        long ts=date.getTime();
        return ts;
    }

    /**
     * 获得本地软件版本号
     */
    public static String getVersionName(Context context) {
        // Reads this app's own package. If the package manager cannot find it, the empty default
        // is returned instead of an exception.
        String versionName = "";
        String pkName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkName, 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 通过传入的时间获取年龄
     * @param date
     * @return
     */
    public static int getAge(String date){
        // Compares calendar years only, so a birthday later in the current year still counts as a
        // full year. Input is yyyy-MM-dd. If parsing fails, date1 keeps the current time and the
        // age comes out as 0.
        Date date1 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = sdf1.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateStr = sdf.format(date1);
        String dateNow = sdf.format(new Date());

        int now = Integer.parseInt(dateNow);
        int birth = Integer.parseInt(dateStr);
        return now - birth;
    }

    /**
     * 获得某个时段的时长
     * @param start
     * @param end
     * @return
     */
    public static float lenthOfTime(String start,String end){
        // Duration in hours from start forward to end, both given as H:mm or HH:mm text. The
        // formatter built here is not used by the arithmetic below.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("hh:mm", Locale.getDefault());

        // Each time becomes fractional hours: 22:30 is 22 + 30/60 = 22.5. A missing colon throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] str = start.split(":");
        float f1 = Integer.parseInt(str[0])+(float)Integer.parseInt(str[1])/60;
        String[] str2 = end.split(":");
        float f2 = Integer.parseInt(str2[0])+(float)Integer.parseInt(str2[1])/60;

        // An end that is not after the start is treated as the next day: 22:30 to 06:15 becomes
        // 30.25 - 22.5 = 7.75. Identical times take this branch too and yield 24.
        if(f1 >= f2){
            f2+=24;
        }else if (f1 == f2){
            return 0;
        }else if (f1 < f2){

        }else{
            return -100;
        }

        return f2-f1;
    }

    /**
     * 获得一天两个时间的时间差
     * @param start
     * @param end
     * @return
     */
    public static float absTimeLength(String start,String end){
        // Same H:mm parsing as lenthOfTime but with no midnight wrap: 22:30 and 06:15 give 16.25,
        // not 7.75. The formatter is again not used.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("hh:mm", Locale.getDefault());

        String[] str = start.split(":");
        float f1 = Integer.parseInt(str[0])+(float)Integer.parseInt(str[1])/60;
        String[] str2 = end.split(":");
        float f2 = Integer.parseInt(str2[0])+(float)Integer.parseInt(str2[1])/60;

        return Math.abs(f1-f2);
    }

    /**
     * 获取两个时间之间的时间差  （两个时间顺序无所谓）  包含晚睡和早起的情况
     * @param start
     * @param end
     * @param isSleep true晚上  false 早上
     * @return
     */
    public static float lenthOfTimeAbs(String start,String end,boolean isSleep){
        // Both branches reduce to a forward distance on a 24-hour clock. With isSleep true it is
        // the hours from end forward to start; with false it is the hours from start forward to
        // end.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("hh:mm", Locale.getDefault());

        String[] str = start.split(":");
        float f1 = Integer.parseInt(str[0])+(float)Integer.parseInt(str[1])/60;
        String[] str2 = end.split(":");
        float f2 = Integer.parseInt(str2[0])+(float)Integer.parseInt(str2[1])/60;

        if(isSleep){
            // Sleep case wrapping backward: start 01:00 and end 23:00 give 1 + 24 - 23 = 2. Start
            // 23:30 and end 22:00 take the next branch and give 1.5.
            if(f1 <f2){
                return Math.abs(f1+24-f2);// 明天起来-今晚睡觉
            }else if (f1 == f2){
                return 0;
            }else if (f1 > f2){
                return (f1-f2);//今天起来-昨天晚上睡觉
            }else{
                return -100;
            }
        }else{
            // Wake case: start 06:00 and end 07:00 give 1, and start 10:00 and end 02:00 wrap to
            // 26 - 10 = 16.
            if(f1 <f2){
                return f2-f1;
            }else if (f1 == f2){
                return 0;
            }else if (f1 > f2){
                f2+=24;
                return (f2-f1);//10:00  2:00
            }else{
                return -100;
            }
        }
    }

    /**
     * 开始时间 结束时间  时差  开始时间  结束时间
     * @param st
     * @param et
     * @param sst
     * @param set
     * @return
     */
    public static boolean isInTimeRange(String st,String et,String sst,String set){
        // True when the st..et window fits inside sst..set. This holds exactly when the outer
        // length equals the inner length plus the lead from sst to st plus the tail from et to
        // set. Example: inner 23:00-06:00 is 7 h, outer 22:00-07:00 is 9 h, lead 1 h, tail 1 h, so
        // 7 + 1 + 1 = 9 and the result is true. An inner start at 21:00 gives a 23 h lead, so the
        // sum is far too large.
        float f1 = Utils.lenthOfTime(st,et);//大
        float f2 = Utils.lenthOfTime(sst,set);//小
        Float startF = Math.abs(Utils.lenthOfTimeAbs(st,sst,true));
        Float endF = Math.abs(Utils.lenthOfTimeAbs(et,set,false));

        // The test is exact float equality, so the three parts must add up to precisely the outer
        // length.
        if((f1+startF.floatValue() +endF.floatValue())==f2){
            return true;
        }else{
            return false;
        }
    }

    /**
     * General form of the earlier converters. toStyle is any SimpleDateFormat pattern, and an
     * invalid pattern throws IllegalArgumentException from the constructor. Parse failure returns
     * null.
     */
    public static String formatFromYYYYMMDDHHMMSS(String dateStr,String toStyle){
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMddHHmmss");
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            return null;
        }
        SimpleDateFormat format2=new SimpleDateFormat(toStyle);
        return format2.format(date);
    }

    public static void showDialogSoftInput(EditText editText) {
        // Uses the application context from GlobalApp rather than an activity. The request is only
        // a hint, and the keyboard appears only if the view can take input focus.
        InputMethodManager inputMethodManager = (InputMethodManager) GlobalApp.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideDialogSoftInput(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) GlobalApp.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the field's window, so a field that is not attached to
        // a window has no token to hide from.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    //yyyyMMdd()  ====>  yyyy-MM-dd
    public static String YYYYMMDDformatFromYYYYMMDD(String dateStr){
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects out-of-range fields such as month 13, which the lenient
        // converters above would roll over. Rejection prints the error and returns null.
        format.setLenient(false);
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat format2=new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(date);
    }


    /**
     * Resolves an image Uri to a File. For file Uris the decoded path is used directly. For
     * content Uris the MediaStore DATA column is read. Any other scheme, and any exception,
     * returns null.
     */
    public static File getExternalUriToFile(Uri imageUri ,Context currentActivity) {
        String fileFullName = null;
        try {
            // A file Uri already carries the path. The MediaStore lookup below only replaces it
            // with the path stored in the matching row.
            if ("file".equals(imageUri.getScheme())) {
                String path = imageUri.getEncodedPath();
                if (path != null) {
                    // Undoes percent-encoding so the path can be compared with the plain text
                    // stored in the DATA column.
                    path = imageUri.decode(path);
                    ContentResolver cr = currentActivity.getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    buff.append("(")
                            .append(MediaStore.Images.ImageColumns.DATA)
                            .append("=")
                            .append("?")
                            .append(")");
                    // Selects the image rows whose DATA equals the path, passing the path as a
                    // bound argument so it is not spliced into the selection text.
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
                            buff.toString(), new String[] { path }, null);
                    int index = 0;
                    int dataIdx = 0;
                    // When several rows match, the last row's id and path win. With no rows, path
                    // keeps the decoded file path.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                        dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        path = cur.getString(dataIdx);
                    }
                    cur.close();
                    // The found id is only used to build and print a content Uri. Nothing is
                    // returned from it.
                    if (index == 0) {

                    } else {
                        Uri u = Uri.parse("content://media/external/images/media/" + index);
                        System.out.println("temp uri is :" + u);
                    }
                }
                if (path != null) {
                    fileFullName = path;
                }
            } else if ("content".equals(imageUri.getScheme())) {
                String[] proj = { MediaStore.Images.Media.DATA };
                Cursor cursor = currentActivity.getContentResolver( ).query(imageUri, proj,null, null, null);
                // An empty cursor leaves fileFullName null. The File constructor then throws
                // NullPointerException, which the catch below turns into a null return. A null
                // cursor ends the same way.
                if(cursor.moveToFirst()){
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    fileFullName = cursor.getString(column_index);
                }
                cursor.close();
                // Returns straight from the content branch, so the null check after the try never
                // applies to content Uris.
                return new File(fileFullName);
            }

        } catch (Exception e) {
            // Any failure in either branch, including a missing MediaStore column, ends here and
            // gives null.
            e.printStackTrace();
            return null;
        }
        if (fileFullName != null) {
            return new File(fileFullName);
        }
        return null;
    }

    //content  --->   file
    public static String getFileProviderUriToPath(Uri contentUri,Context context) {
        // path is never assigned, so a null result means no matching FileProvider was found or the
        // reflective calls failed. Only the early return inside the loop yields a path.
        String path = null;
        try {
            //query the providers of all installed packages
            PackageManager pm = context.getPackageManager();
            // Loads the provider lists of every installed package so the Uri's authority can be
            // matched to the provider that declared it.
            List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);

            if (packs != null) {
                String fileProviderClassName = FileProvider.class.getName();
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            // Matching is done on the authority string alone. The class check that
                            // follows decides whether this provider can be resolved.
                            if (contentUri.getAuthority().equals(provider.authority)) {
                                // Only providers whose class is the support-library FileProvider
                                // are handled, because the private methods reached below belong to
                                // that class.
                                if (provider.name.equalsIgnoreCase(fileProviderClassName)) {
                                    Class<FileProvider> fileProviderClass = FileProvider.class;
                                    try {
                                        // getPathStrategy is a private static method. It is called
                                        // with a null target and the Uri's authority to get the
                                        // path mapping configured for that provider.
                                        Method getPathStrategy = fileProviderClass.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                        getPathStrategy.setAccessible(true);
                                        Object invoke = getPathStrategy.invoke(null, context, contentUri.getAuthority());
                                        if (invoke != null) {
                                            // PathStrategy is a nested type of FileProvider, so it
                                            // is loaded by its binary name with the $ separator.
                                            String PathStrategyStringClass = FileProvider.class.getName() + "$PathStrategy";
                                            Class<?> PathStrategy = Class.forName(PathStrategyStringClass);
                                            Method getFileForUri = PathStrategy.getDeclaredMethod("getFileForUri", Uri.class);
                                            getFileForUri.setAccessible(true);
                                            // getFileForUri maps the content Uri back through the
                                            // provider's configured roots. A File result yields
                                            // its absolute path.
                                            Object invoke1 = getFileForUri.invoke(invoke, contentUri);
                                            if (invoke1 instanceof File) {
                                                String filePath = ((File) invoke1).getAbsolutePath();
                                                return filePath;
                                            }
                                        }
                                    }catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    }catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Stops scanning this package's providers after the first
                                // authority match, whether or not it was a FileProvider. The outer
                                // loop still moves on to the remaining packages.
                                break;
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getNextDate(Date date, int addDays, boolean isHour) {
        // Output carries the day only, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Clearing the time fields moves the instant to midnight of the same day. It does not
        // change the day printed below.
        if (isHour) {
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
        }

        // Calendar is lenient by default, so a day past the month's end rolls into the next month,
        // and a negative addDays moves backward across month and year boundaries.
        instance.set(Calendar.DATE, instance.get(Calendar.DATE) + addDays);
        return format.format(instance.getTime());
    }

    /**
     * 手机号码格式  将手机号变成  331 3131 4141
     * @param phone
     * @return
     */
    public static String phoneFormatAPair(String phone){
        // Only numbers accepted by isMobileNO are split, into 3-4-4 groups: "13900001111" becomes
        // "139 0000 1111". Rejected input is returned unchanged.
        if(!isMobileNO(phone)){
            return phone;
        }else{
            return phone.substring(0,3)+" "+phone.substring(3,7)+" "+phone.substring(7,11);
        }
    }

    /**
     * 手机号码检测
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Allows an optional 0, 86 or 17951 prefix, then a listed three-digit leading block and
        // exactly eight more digits. This p is a local variable and leaves the static field alone.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0135678]|18[0-9]|14[579])[0-9]{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 判断登陆名称是否合法
     * @param loginName
     * @return
     */
    public static boolean isTrueLoginName(String loginName){
        // Accepts only ASCII letters and digits, and requires at least one of each: "abc1" and
        // "1a" pass, while "abc", "123" and "a_1" fail. One alternative handles names that start
        // with digits and the other names that start with letters.
        Pattern p = Pattern.compile("[0-9]+[a-zA-Z]+[0-9a-zA-Z]*|[a-zA-Z]+[0-9]+[0-9a-zA-Z]*");
        Matcher m = p.matcher(loginName);
        return m.matches();
    }

    /***
     * yyyyMMddHHmmss --->yyyy-MM-dd HH:mm
     * @param dateStr
     * @return
     */
    public static String formatData(String dateStr){
        StringBuilder sb = new StringBuilder();
        // Pure string slicing, with no date validation. Text shorter than 14 characters comes back
        // untouched.
        if(dateStr.length()<14){
            return dateStr;
        }else if (dateStr.length() > 14){
            // Longer input is cut to its first 12 characters, which is all the slicing below
            // reads. Seconds are dropped in every case.
            dateStr = dateStr.substring(0,12);
        }
        // Builds yyyy-MM-dd HH:mm from fixed offsets, so a 14-character string of any content is
        // reformatted without a check.
        sb.append(dateStr.substring(0,4)).append("-").append(dateStr.substring(4,6))
                .append("-").append(dateStr.substring(6,8)).append(" ")
                .append(dateStr.substring(8,10)).append(":").append(dateStr.substring(10,12));
        return sb.toString();
    }

    /** 将字符串转换为其整数对应的汉字
     * @param number 数字字符串
     * @throws RuntimeException
     * @return 汉字
     */
    public static String numberToText(String number) {
        // Only single-character input is looked up. Any longer or empty string falls through to
        // the exception.
        if(number.length() == 1){
            String[] arr = GlobalApp.getContext().getResources().getStringArray(R.array.number_texts);
            int index = -1;
            // "1" to "9" select array positions 0 to 8. "0" or any other single character leaves
            // index at -1, matches no case below, and reaches the throw.
            switch(number){
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 5;
                    break;
                case "7":
                    index = 6;
                    break;
                case "8":
                    index = 7;
                    break;
                case "9":
                    index = 8;
                    break;
            }
            // The resource array number_texts must hold at least nine entries, or positions up to
            // 8 would be out of bounds.
            switch(index){
                case 0:
                    return arr[0];
                case 1:
                    return arr[1];
                case 2:
                    return arr[2];
                case 3:
                    return arr[3];
                case 4:
                    return arr[4];
                case 5:
                    return arr[5];
                case 6:
                    return arr[6];
                case 7:
                    return arr[7];
                case 8:
                    return arr[8];
            }
        }
        // Thrown both for wrong length and for unsupported single characters, although the message
        // names only the length.
        throw new RuntimeException("字符串长度必须为1");
    }

    public static String getStarContent(float start){
        String content = "";
        // Exact float comparison, so only the whole ratings 1 to 5 map to a string resource.
        // Fractional values such as 3.5, and anything out of range, return the empty string.
        if(start == 1){
            return GlobalApp.getContext().getResources().getString(R.string.start_level_01_text);
        }
        if(start == 2){
            return GlobalApp.getContext().getResources().getString(R.string.start_level_02_text);
        }
        if(start == 3){
            return GlobalApp.getContext().getResources().getString(R.string.start_level_03_text);
        }
        if(start == 4){
            return GlobalApp.getContext().getResources().getString(R.string.start_level_04_text);
        }
        if(start == 5){
            return GlobalApp.getContext().getResources().getString(R.string.start_level_05_text);
        }
        return content;
    }

    public static String YYYYMMDDHHMMSStoYYMMDD(String date){
        // Shorter text is returned as is. Otherwise the first eight characters are sliced into
        // yyyy-MM-dd without any date check.
        if(date.length()<14){
            return date;
        }else{
            try{
                String mouth = date.substring(4,6);
                String day = date.substring(6,8);
                String year = date.substring(0,4);
                String formatStr = year + "-" + mouth + "-" + day;
                return formatStr;
            }catch(RuntimeException e){

            }
        }
        return date;
    }

    /**
     * 计算两个时间的差值 second
     * @param date1
     * @param date2
     * @return
     */
    public static long differFromSecond(Date date1, Date date2) {
        // Integer division truncates toward zero: 1,999 ms apart gives 1. The result is negative
        // when date2 is earlier.
        return ((date2.getTime() - date1.getTime())/1000);
    }
    public static long differFrom(Date date1, Date date2) {
        // Signed milliseconds from date1 to date2, negative when date2 is earlier.
        return (date2.getTime() - date1.getTime());
    }

    /**
     * 将毫秒数转化为时间格式
     * @param milliseconds
     * @return
     */
    public static String orderTimeOutFormat(long milliseconds) {
        // Milliseconds are truncated to whole seconds first: 125,000 ms gives 125 s, which is
        // "02:05".
        milliseconds /= 1000;
        // Minutes are not limited to an hour, so 3,725,000 ms prints "62:05".
        int minutes = (int) (milliseconds / 60);
        int seconds = (int) (milliseconds % 60);
        String strMinutes = ""; // 分钟
        String strSeconds = ""; // 秒

        // Manual zero-padding so both fields show at least two digits.
        if (minutes < 10) {
            strMinutes = "0" + minutes;
        } else {
            strMinutes = minutes + "";
        }

        if (seconds < 10) {
            strSeconds = "0" + seconds;
        } else {
            strSeconds = seconds + "";
        }

        return strMinutes + ":" + strSeconds;
    }

    //yyyyMMdd  ====>  MM.dd
    public static String MMDDfromeYYYYMMDD(String dateStr){
        // Lenient parse. On failure the stack trace is printed and the empty default is returned.
        SimpleDateFormat format= new SimpleDateFormat("yyyyMMdd");
        Date date=null;
        String strReturn = "";
        try{
            date=format.parse(dateStr);
            SimpleDateFormat format2=new SimpleDateFormat("MM.dd");
            strReturn =  format2.format(date);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return strReturn;
    }

    /**
     * 将带有小数点的转换成整数
     * @param prices
     * @return
     */
    public static String changeF2Y(String prices){
        // The dot is escaped as a character class because split takes a regex. "12.50" gives "12"
        // and ".5" gives an empty string; no rounding happens.
        if(prices.contains(".")){
            String[] aa=prices.split("[.]");
            return aa[0];
        }
        return prices;
    }


    public static int getWeatherStatusById(String code){
        // Unknown codes fall back to the weather_status_999 drawable, so callers always get a
        // usable resource id.
        int result = R.mipmap.weather_status_999;
        // A switch on a String throws NullPointerException when code is null, so callers must pass
        // a non-null code.
        switch (code){
            case "100":
                result = R.mipmap.weather_status_100;
                break;
            case "101":
                result = R.mipmap.weather_status_101;
                break;
            case "102":
                result = R.mipmap.weather_status_102;
                break;
            case "103":
                result = R.mipmap.weather_status_103;
                break;
            case "104":
                result = R.mipmap.weather_status_104;
                break;
            case "200":
                result = R.mipmap.weather_status_200;
                break;
            case "201":
                result = R.mipmap.weather_status_201;
                break;
            case "202":
                result = R.mipmap.weather_status_202;
                break;
            case "203":
                result = R.mipmap.weather_status_203;
                break;
            case "204":
                result = R.mipmap.weather_status_204;
                break;
            case "205":
                result = R.mipmap.weather_status_205;
                break;
            case "206":
                result = R.mipmap.weather_status_206;
                break;
            case "207":
                result = R.mipmap.weather_status_207;
                break;
            case "208":
                result = R.mipmap.weather_status_208;
                break;
            case "209":
                result = R.mipmap.weather_status_209;
                break;
            case "211":
                result = R.mipmap.weather_status_211;
                break;
            case "212":
                result = R.mipmap.weather_status_212;
                break;
            case "213":
                result = R.mipmap.weather_status_213;
                break;
            case "300":
                result = R.mipmap.weather_status_300;
                break;
            case "301":
                result = R.mipmap.weather_status_301;
                break;
            case "302":
                result = R.mipmap.weather_status_302;
                break;
            case "303":
                result = R.mipmap.weather_status_303;
                break;
            case "304":
                result = R.mipmap.weather_status_304;
                break;
            case "305":
                result = R.mipmap.weather_status_305;
                break;
            case "306":
                result = R.mipmap.weather_status_306;
                break;
            case "307":
                result = R.mipmap.weather_status_307;
                break;
            case "308":
                result = R.mipmap.weather_status_308;
                break;
            case "309":
                result = R.mipmap.weather_status_309;
                break;
            case "310":
                result = R.mipmap.weather_status_310;
                break;
            case "311":
                result = R.mipmap.weather_status_311;
                break;
            case "312":
                result = R.mipmap.weather_status_312;
                break;
            case "313":
                result = R.mipmap.weather_status_313;
                break;
            case "314":
                result = R.mipmap.weather_status_314;
                break;
            case "315":
                result = R.mipmap.weather_status_315;
                break;
            case "316":
                result = R.mipmap.weather_status_316;
                break;
            case "317":
                result = R.mipmap.weather_status_317;
                break;
            case "318":
                result = R.mipmap.weather_status_318;
                break;
            case "399":
                result = R.mipmap.weather_status_399;
                break;
            case "400":
                result = R.mipmap.weather_status_400;
                break;
            case "401":
                result = R.mipmap.weather_status_401;
                break;
            case "402":
                result = R.mipmap.weather_status_402;
                break;
            case "403":
                result = R.mipmap.weather_status_403;
                break;
            case "404":
                result = R.mipmap.weather_status_404;
                break;
            case "405":
                result = R.mipmap.weather_status_405;
                break;
            case "406":
                result = R.mipmap.weather_status_406;
                break;
            case "407":
                result = R.mipmap.weather_status_407;
                break;
            case "408":
                result = R.mipmap.weather_status_408;
                break;
            case "409":
                result = R.mipmap.weather_status_409;
                break;
            case "410":
                result = R.mipmap.weather_status_410;
                break;
            case "499":
                result = R.mipmap.weather_status_499;
                break;
            case "500":
                result = R.mipmap.weather_status_500;
                break;
            case "501":
                result = R.mipmap.weather_status_501;
                break;
            case "502":
                result = R.mipmap.weather_status_502;
                break;
            case "503":
                result = R.mipmap.weather_status_503;
                break;
            case "504":
                result = R.mipmap.weather_status_504;
                break;
            case "507":
                result = R.mipmap.weather_status_507;
                break;
            case "508":
                result = R.mipmap.weather_status_508;
                break;
            case "509":
                result = R.mipmap.weather_status_509;
                break;
            case "510":
                result = R.mipmap.weather_status_510;
                break;
            case "511":
                result = R.mipmap.weather_status_511;
                break;
            case "512":
                result = R.mipmap.weather_status_512;
                break;
            case "513":
                result = R.mipmap.weather_status_513;
                break;
            case "514":
                result = R.mipmap.weather_status_514;
                break;
            case "515":
                result = R.mipmap.weather_status_515;
                break;
            case "900":
                result = R.mipmap.weather_status_900;
                break;
            case "901":
                result = R.mipmap.weather_status_901;
                break;
        }
        return result;
    }

    public static boolean isLocationEnabled(){
        // True when either the network or the GPS provider is enabled in system settings. It does
        // not check whether the app holds location permission; see isLocationPermissionsEnabled.
        LocationManager lm = (LocationManager) GlobalApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param target , enum class
     * @param predicate , 自定义的枚举筛选条件
     * @param <T>
     * @return
     * @throws RuntimeException
     */
    @SuppressLint("NewApi")
    public static <T> Optional<T> getEnumObject(Class<T> target, Predicate<T> predicate) throws RuntimeException{
        // The map is created on every call, so each lookup reads the constants from target again.
        Map<Class<?>,Object[]> enumConstantDirectory = new ConcurrentHashMap<>();
        // Non-enum classes are rejected before getEnumConstants is called, because that method
        // returns null for them.
        if(!target.isEnum()){
            throw new RuntimeException("传入的类不是枚举类型");
        }
        T[] enumConstants = (T[])enumConstantDirectory.get(target);
        if(enumConstants == null) {
            enumConstants = target.getEnumConstants();
            enumConstantDirectory.put(target, enumConstants);
        }
        // Uses streams and Optional, which the lint suppression above lets through. Callers need a
        // platform level with java.util.stream, and findAny on this sequential stream gives one
        // matching constant or an empty Optional.
        return Arrays.stream(enumConstants).filter(predicate).findAny();
    }

    /**
     * 获取与 code 匹配的 Lang 对象
     * @param target
     * @param code
     * @return
     */
    public static Lang getWeatherLang(Class<Lang> target,String code){
        // The map is local to the call, so each call scans the enum constants of target directly.
        Map<Class<?>,Lang[]> enumConstantDirectory = new ConcurrentHashMap<>();
        Lang[] enumConstants = enumConstantDirectory.get(target);
        if(enumConstants == null) {
            enumConstants = target.getEnumConstants();
            enumConstantDirectory.put(target, enumConstants);
        }
        // Linear scan comparing each constant's getCode() with code. The first equal one is
        // returned; no match returns null.
        for(Lang item : enumConstants){
            if(item.getCode().equals(code)){
                return item;
            }
        }
        return null;
    }

    public static boolean checkUrl(String url){
        String[] arr = Content.webViewUrlWhiteArr;
        boolean flag = false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A Uri without a host, such as a bare path or a mailto-style string, can never be
        // allowed.
        if(host == null){
            return false;
        }
        // Query and fragment are left out, so allow-list entries are compared against scheme,
        // host, port and path only.
        String path = uri.getPath() == null ? "" : uri.getPath();
        String portPart = uri.getPort() != -1 ? ":" + uri.getPort() : "";
        String base = host + portPart + path;
        String full = uri.getScheme() + "://" + base;
        for(String str:arr){
            if(StringUtils.isEmpty(str)){
                continue;
            }
            if(startsWithEntry(full, str)){
                flag = true;
                break;
            }
            String candidate = base;
            while(candidate != null){
                if(startsWithEntry(candidate, str)){
                    flag = true;
                    break;
                }
                int dot = candidate.indexOf('.');
                int end = host.length();
                // Advances only while the dot lies in the host part that is still left. Characters
                // already consumed are base.length() minus candidate.length(), so a dot in the
                // path, as in "a.b/x.y", never starts a new candidate.
                candidate = (dot >= 0 && dot < end - (base.length() - candidate.length()) - 1)
                        ? candidate.substring(dot + 1) : null;
            }
            // The inner break only leaves the label loop, so this second break is needed to stop
            // trying further entries.
            if(flag){
                break;
            }
        }
        return flag;
    }

    private static boolean startsWithEntry(String value, String entry){
        // Case-insensitive prefix test: value must begin with all of entry.
        if(!value.regionMatches(true, 0, entry, 0, entry.length())){
            return false;
        }
        // An exact match, or an entry ending in a slash, needs no boundary check.
        if(value.length() == entry.length() || entry.endsWith("/")){
            return true;
        }
        // Makes sure the entry ends at a component boundary, so entry "a.b.co" does not match
        // "a.b.com" because the next character 'm' is not a separator.
        char next = value.charAt(entry.length());
        return next == '/' || next == '?' || next == '#' || next == ':';
    }

    /**
     * 获取定位权限是否打开
     * @param context
     * @return
     */
    public static boolean isLocationPermissionsEnabled(Context context){
        // Checks only fine location. Anything other than PERMISSION_DENIED counts as enabled.
        int location = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return location != PackageManager.PERMISSION_DENIED;
    }

    public static String getWeatherPositioningMode(Context context){
        // An empty result means both the location setting and the permission are on. Otherwise
        // "auto_ip" is returned for the weather request.
        if(isLocationEnabled()&&isLocationPermissionsEnabled(context)){
            // 系统定位已打开且已授权
            return "";
        }else{
            // 否则使用 auto_ip 方式
            return "auto_ip";
        }
    }


    public static Date getLastDate(Date date,int gap){
        // Midnight of date's day, moved back gap days. Only hours, minutes and seconds are
        // cleared; milliseconds keep whatever Calendar.getInstance carried.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Lenient Calendar handles negative days, so a gap larger than the day of month moves into
        // earlier months.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - gap);
        Date d = calendar.getTime();
        return d;
    }

    /**
     * 判断某一时间是否在一个区间内
     *
     * @param targetStr 时间字符串
     *
     */

    public static int getTimeInRange(String targetStr){
        //"yyyyMMdd"
        int timeRangeResult = 0; // 0 超过90天  1  在90天内  2  在30天内  3 在7天内
        // Input is yyyyMMdd, parsed to local midnight of that day. An unparseable string returns
        // 0, the same as "older than 90 days".
        SimpleDateFormat sm=new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date targetTime = null;
        try {
            targetTime = sm.parse(targetStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return timeRangeResult;
        }
        Calendar calendar = Calendar.getInstance();
        // The window ends at this time of day yesterday, so today's date and later dates fall
        // outside every range and return 0.
        calendar.add(Calendar.DATE, -1);
        Date now = calendar.getTime();
        // Window starts are midnight 7, 30 and 90 days before yesterday. Because the windows are
        // nested, inclusion in the 7-day window implies the other two.
        Date startTime7 = getLastDate(now,7);//startTime 代表1周前的time  now 代表昨天的Time
        Date startTime30 = getLastDate(now,30);
        Date startTime90 = getLastDate(now,90);
        // Checked from narrowest to widest, so the result names the tightest window: 3 for 7 days,
        // 2 for 30, 1 for 90.
        if(isTimeInRange(targetTime,startTime7,now)&&isTimeInRange(targetTime,startTime30,now)&&isTimeInRange(targetTime,startTime90,now)){
            timeRangeResult = 3;
        }else if(isTimeInRange(targetTime,startTime30,now)&&isTimeInRange(targetTime,startTime90,now)){
            timeRangeResult = 2;
        }else if(isTimeInRange(targetTime,startTime90,now)){
            timeRangeResult = 1;
        }
        return timeRangeResult;
    }

    private static boolean isTimeInRange(Date targetTime,Date startTime,Date endTime){
        // Both ends are inclusive and compared in epoch milliseconds.
        return startTime.getTime()<=targetTime.getTime() && endTime.getTime()>=targetTime.getTime();
    }


    /**
     * 将获取到的医生服务描述项，转换为前端要显示的数据，根据收集的医生服务Code，返回后台设置的服务描述项
     * @param context
     * @param serviceCodes
     * @return
     */
    public static List<String> doctorServiceConversion(Context context, List<String> serviceCodes) {
        // Null or empty input returns null rather than an empty list, so callers must check for
        // both.
        if(ListUtils.isEmpty(serviceCodes)) return null;
        List<String> values = new ArrayList<>();
        for (String code : serviceCodes) {
            String tag = getDoctorServiceTitle(context,code);
            // Codes without a known title map to an empty string here and are skipped, so the list
            // can be shorter than the input.
            if(!StringUtils.isEmpty(tag)) values.add(tag);
        }
        return values;
    }

    /**
     * 根据code获取对应的描述
     * @param context
     * @param code
     * @return
     */
    private static String getDoctorServiceTitle(Context context, String code) {
        String strRtn;
        // Only three service codes are known. Any other code returns an empty string, and a null
        // code would throw when switched on.
        switch(code){
            case "11001":
                strRtn = context.getString(R.string.interpret_daily_title);
                break;
            case "11002":
                strRtn = context.getString(R.string.interpret_multi_title);
                break;
            case "11003":
                strRtn = context.getString(R.string.interpret_check_title);
                break;

            default: strRtn = "";
        }
        return strRtn;
    }

    public static String timeStrFormat(String dateStr){
        // Turns compact HHmm text like "0930" into "09:30". Failure returns an empty string after
        // printing the error.
        SimpleDateFormat format= new SimpleDateFormat("HHmm",Locale.getDefault());
        Date date=null;
        try{
            date=format.parse(dateStr);
        }catch (ParseException e){
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat format2=new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format2.format(date);
    }

    /**
     * 获取报告类型
     * @param parent
     * @param child
     * @return
     */
    public static String getReportType(String parent,String child){
        // Lookup table: dayType gives "1" or "2", 7Type gives "3" or "4", 30Type gives "5" or "6",
        // and 90Type gives "7" or "8" for child "0" or "1". An unknown child under a known parent
        // falls through to the later checks and ends as "".
        if("dayType".equals(parent)){//日报告的
            if("0".equals(child)){
                return "1";
            }else if("1".equals(child)){
                return "2";
            }
        }
        if("7Type".equals(parent)){//7天报告
            if("0".equals(child)){
                return "3";
            }else if("1".equals(child)){
                return "4";
            }
        }
        if("30Type".equals(parent)){//30天报告
            if("0".equals(child)){
                return "5";
            }else if("1".equals(child)){
                return "6";
            }
        }
        if("90Type".equals(parent)){//90天报告
            if("0".equals(child)){
                return "7";
            }else if("1".equals(child)){
                return "8";
            }
        }
        // Parent "3" maps to "9" whatever the child is.
        if("3".equals(parent)){
            return "9";
        }
        return "";
    }

    /**
     * 当前时间是否在时间范围内
     * @param start
     * @param end
     * @return
     * @throws Exception
     */
    public static boolean isWithInServiceHours(String start,String end)throws Exception{
        // Times are HHmm text read as integers, so 22:00 becomes 2200. Numeric order then matches
        // clock order within one day.
        if(StringUtils.isEmpty(start)||StringUtils.isEmpty(end)){
            throw new Exception("Time cannot be empty!");
        }
        try{
            int startTime = Integer.parseInt(start);
            //当前时间
            SimpleDateFormat format= new SimpleDateFormat("HHmm",Locale.getDefault());
            Date date=new Date();
            String currentTimeStr = format.format(date);
            int currentTime = Integer.parseInt(currentTimeStr);
            int endTime = Integer.parseInt(end);

            // Overnight window: start 2200 and end 0600 accept 2330 and 0500 but reject 1200.
            if(startTime>endTime){//跨越零点
                if(startTime<=currentTime||currentTime<=endTime){
                    return true;
                }else{
                    return false;
                }
            }else if (startTime<endTime){//不跨越零点
                // Same-day window, inclusive at both ends: 0900 to 1800 accepts exactly 0900 and
                // 1800.
                if(startTime<=currentTime&&currentTime<=endTime){
                    return true;
                }else{
                    return false;
                }
            }else{//时间相等
                // Equal start and end are treated as open all day.
                return true;
            }
        }catch (NumberFormatException e){
            // Non-numeric text is rethrown as a generic Exception, so callers have to catch
            // Exception rather than NumberFormatException.
            throw new Exception("Time format error!");
        }
    }

    /**
     * 当前时间是否在结束时间的一小时内
     * @param start 服务开始时间
     * @param end 服务结束时间
     * @return
     * @throws Exception
     */
    public static boolean isWithInOneHourBeforeEnd(String start,String end)throws Exception{
        // start is only checked for emptiness and compared with end. The window is the hour that
        // closes at end.
        if(StringUtils.isEmpty(start)||StringUtils.isEmpty(end)){
            throw new Exception("Time cannot be empty!");
        }
        // Equal start and end never fall inside the last-hour window.
        if(start.equals(end)) return false;
        SimpleDateFormat format= new SimpleDateFormat("HHmm",Locale.getDefault());
        // Parsing end can throw ParseException before the try below, and it propagates unchanged.
        Date endDate = format.parse(end);
        // Going back one hour and formatting again gives the window start: "1800" becomes 1700, so
        // current times 1700 to 1800 inclusive return true.
        long timeMillis = endDate.getTime() - 1*60*60*1000;
        Date hourBeforeEnd = new Date(timeMillis);
        try{
            int hourBefore = Integer.parseInt(format.format(hourBeforeEnd));
            int currentTime = Integer.parseInt(format.format(new Date()));
            int endTime = Integer.parseInt(format.format(endDate));
            // Plain integer comparison of HHmm values, so the window is not treated as crossing
            // midnight.
            if(hourBefore<=currentTime&&currentTime<=endTime){
                return true;
            }else{
                return false;
            }
        }catch (NumberFormatException e){
            throw new Exception("Time format error!");
        }
    }

    public static Spanned formatProcessTitleValue(int finish, int sum){
        // Shows the finished count in blue and the total in gray, separated by a slash, as styled
        // text for a TextView.
        return Html.fromHtml("<font color='#1095ec'>"+finish+"</font>/" +
                "<font color='#666666'>"+sum+"</font>");
    }

    /**
     * 分割疗法工程显示值
     * @return
     */
    public static String[] splitEffectAndProcessValue(String str){
        // Exactly two comma-separated parts are returned as they are. Any other count, including
        // "a," where split drops the trailing empty part, becomes {"-", "-"}.
        String[] values = str.split(",");
        if(2!=values.length){
            String[] strs = {"-","-"};
            return strs;
        }else{
            return values;
        }
    }

    /**
     * Forgiving parse: null and non-numeric text both raise NumberFormatException in parseInt and
     * map to 0.
     */
    public static int toInt(String  value){
        int v;
        try{
            v = Integer.parseInt(value);
        }catch (NumberFormatException e){
            v = 0;
        }
        return v;
    }

    /**
     * 格式化Json字符串, 便于查看
     * @param jsonStr Json字符串
     * @param headString 显示的标题
     * @return String
     */
    public static String logFormatJson(String jsonStr, String headString) {
        String message;
        String jsonString = jsonStr;
        String LINE_SEPARATOR = System.getProperty("line.separator");
        // Only text starting with { or [ is parsed and re-indented with four spaces per level.
        // Other text, or JSON that fails to parse, is kept as given.
        try {
            if (jsonString.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonString);
                message = jsonObject.toString(4);
            } else if (jsonString.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonString);
                message = jsonArray.toString(4);
            } else {
                message = jsonString;
            }
        }catch (JSONException e) {
            message = jsonString;
        }

        // The heading goes on its own line above the body.
        message = headString + LINE_SEPARATOR + message;
        String[] lines = new String[0];
        if(LINE_SEPARATOR != null) {
            // Splitting on the system line separator and rejoining with "\n" makes sure every
            // line, including the last, ends with a newline.
            lines = message.split(LINE_SEPARATOR);
        }

        StringBuilder jsonContent = new StringBuilder();
        for (String line : lines) {
            jsonContent.append(line).append("\n");
        }

        return jsonContent.toString();
    }

    /**
     * Only the exact string "1" counts as true. "true" and empty input are false.
     */
    public static boolean isTrue(String val){
        if(!StringUtils.isEmpty(val)){
            return "1".equals(val);
        }else{
            return false;
        }
    }

    /**
     * Converts anything StringUtils.isEmpty accepts to an empty string, so callers can concatenate
     * the result directly.
     */
    public static String checkNull(String val){
        if(!StringUtils.isEmpty(val)){
            return val;
        }else{
            return "";
        }
    }

    public static String subHour(String beginValue){
        try{
            // First two characters of HHmm text: "0930" gives "09". Input shorter than two
            // characters gives "00".
            return beginValue.substring(0,2);
        }catch (StringIndexOutOfBoundsException ex){
            return "00";
        }
    }

    public static String subMinute(String beginValue){
        try{
            // Everything after the first two characters: "0930" gives "30". A one-character input
            // gives "00", and a two-character input gives an empty string, not "00".
            return beginValue.substring(2);
        }catch (StringIndexOutOfBoundsException ex){
            return "00";
        }
    }


    /**
     * Both bounds are exclusive: 2412 passes, and 2400 and 2500 fail.
     */
    public static boolean is24GHz(int frequency){
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * Exclusive bounds: 5180 passes, and 4900 and 5900 fail.
     */
    public static boolean is5GHz(int frequency){
        return frequency > 4900 && frequency < 5900;
    }
}
