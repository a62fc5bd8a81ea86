/*
 * Maps raw values onto a 0–50 chart scale with one 10-unit band per power of ten from 0.01 to
 * 1000, interpolating linearly inside each band. It also maps chart values back to two-decimal
 * strings.
 */
package com.welrevel.znzi.utils.chartUtils;

/**
 * 计算算法
 */

public class CalculateUtils {
    /**
     * 对数据进行minlog处理
     * @param data 原始数据
     */
    public static float changeDataToLogForChart(String data){
        float getData = Float.parseFloat(data);
        float yz ;
        double dou=getData;
        // Example: "0.05" gives (0.04/0.1)*10 = 4, and "50" gives (40/100)*10+30 = 34.
        if (dou<0.01){
            //理论应为负无穷大
            yz = 0;
        }else if (dou>=0.01&&dou<0.1) {
            //-2-(-1)
            yz = (float) ((dou-0.01)/0.1)*10;
        }else if (dou>=0.1&&getData<1){
            //-1-0
            yz = (float) ((dou-0.1)/1)*10+10;
        }else if (getData>=1&&getData<10){
            //0-1
            getData = (getData-1)/10f*10;
            yz = getData+20;
        }else if (getData>=10&&getData<100){
            //1-2
            getData = (getData-10)/100*10;
            yz = getData+30;
        }else if (getData>=100&&getData<1000){
            //2-3
            getData = (getData-100)/1000*10;
            yz = getData+40;
        }else{
            //3+
            yz = 50;
        }
        // Values below 0.01 become 0 and values of 1000 or more become 50. Text that is not a
        // number makes parseFloat throw.
        return yz;
    }

    public static String changeLogChartDataToString(float data){
        double data1 = 0;
        if (data>=0&&data<10){
            //-2-(-1)
            double y = (data)/10*0.1;
            // This reverses the first band: 4 gives 4/10*0.1+0.01 = 0.05.
            data1 =y+0.01;
        }else if (data>=10&&data<20){
            //-1-0
            double y = (data-10)/10*1;
            data1 = y+0.1;
        }else if (data>=20&&data<30){
            //0-1
            data1 = (data-20)/10*10+1;
        }else if (data>=30&&data<40){
            //1-2
            data1 = (data-30)/10*100+10;
        }else if (data>=40&&data<50){
            //2-3
            data1 = (data-40)/10*1000+100;
        }
        // An input that matches no band, below 0 or 50 and up, keeps data1 at 0 and formats as
        // "0.00".
        return  String.format("%.2f",data1);
    }

}
