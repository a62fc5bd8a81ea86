/*
 * Generates scaled dimens.xml files for 21 smallest-width resource folders from the values-sw360dp
 * one, and runs as a desktop program from main. gen reads the source line by line. It splits each
 * dimen line into start tag, number and unit plus end tag, multiplies the number by one fixed
 * factor per target, and appends the result to that target's builder. Every other line is copied
 * to all builders. writeFile then creates each target folder and writes its dimens.xml. The paths
 * are relative, so the working directory must be the folder that holds app.
 */
package com.welrevel.znzi.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 本类根据 values-sw360dp 的 dimens.xml 按比例生成其他 sw 目录的 dimens.xml
 */
public class DimenTool2 {

    /**
     * Each builder holds one whole output file in memory, and nothing is written until the source
     * has been read to the end, so a read error leaves every target untouched.
     */
    public static void gen() {
        // Source values are taken as sized for a 360dp-wide screen, and each factor below is the
        // target width divided by 360.
        File src = new File("./app/src/main/res/values-sw360dp/dimens.xml");
        // One builder per target width in dp; sb240 ends up in values-sw240dp, and so on.
        StringBuilder sb240 = new StringBuilder();
        StringBuilder sb320 = new StringBuilder();
        StringBuilder sb340 = new StringBuilder();
        StringBuilder sb380 = new StringBuilder();
        StringBuilder sb400 = new StringBuilder();
        StringBuilder sb420 = new StringBuilder();
        StringBuilder sb440 = new StringBuilder();
        StringBuilder sb460 = new StringBuilder();
        StringBuilder sb480 = new StringBuilder();
        StringBuilder sb500 = new StringBuilder();
        StringBuilder sb520 = new StringBuilder();
        StringBuilder sb540 = new StringBuilder();
        StringBuilder sb560 = new StringBuilder();
        StringBuilder sb580 = new StringBuilder();
        StringBuilder sb600 = new StringBuilder();
        StringBuilder sb620 = new StringBuilder();
        StringBuilder sb640 = new StringBuilder();
        StringBuilder sb660 = new StringBuilder();
        StringBuilder sb680 = new StringBuilder();
        StringBuilder sb700 = new StringBuilder();
        StringBuilder sb720 = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            System.out.println("生成不同分辨率：");
            bufferedReader = new BufferedReader(new FileReader(src));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Expects one whole dimen element per line.
                if (line.contains("</dimen>")) {
                    // startTag runs through the first '>'. For '    <dimen
                    // name="dp_10">10.0dp</dimen>' it is the indentation plus '<dimen
                    // name="dp_10">'.
                    String startTag = line.substring(0, line.indexOf(">") + 1);
                    // endTag starts two characters before the last '<', so it keeps the unit:
                    // 'dp</dimen>' in the same example. The unit must therefore be exactly two
                    // letters, such as dp or sp.
                    String endTag = line.substring(line.lastIndexOf("<") - 2);

                    // The number is the text between the first '>' and the two unit letters,
                    // '10.0' in the example.
                    String sdpValue = line.substring(line.indexOf(">") + 1, line.indexOf("</dimen>") - 2);

                    // A value that is not a number throws NumberFormatException, which the
                    // IOException handler does not catch. gen then stops with no files written,
                    // and the finally block still closes the reader.
                    Double v = Double.parseDouble(sdpValue);
                    sb240.append(startTag);
                    // 240/360 cut to five digits gives 0.66666, so 10.0 becomes about 6.6666. The
                    // product is appended in Double.toString form without rounding, so it may
                    // carry many decimal places.
                    double res240 = v * 0.66666;
                    sb240.append(res240);
                    sb240.append(endTag);
                    // Each generated dimen line ends with CRLF whatever the platform.
                    sb240.append("\r\n");


                    sb320.append(startTag);
                    double res320 = v * 0.88889;
                    sb320.append(res320);
                    sb320.append(endTag);
                    sb320.append("\r\n");

                    sb340.append(startTag);
                    double res340 = v * 0.944444;
                    sb340.append(res340);
                    sb340.append(endTag);
                    sb340.append("\r\n");

                    sb380.append(startTag);
                    double res380 = v * 1.05555;
                    sb380.append(res380);
                    sb380.append(endTag);
                    sb380.append("\r\n");

                    sb400.append(startTag);
                    double res400 = v * 1.11111;
                    sb400.append(res400);
                    sb400.append(endTag);
                    sb400.append("\r\n");

                    sb420.append(startTag);
                    double res420 = v * 1.16666;
                    sb420.append(res420);
                    sb420.append(endTag);
                    sb420.append("\r\n");

                    sb440.append(startTag);
                    double res440 = v * 1.22222;
                    sb440.append(res440);
                    sb440.append(endTag);
                    sb440.append("\r\n");

                    sb460.append(startTag);
                    double res460 = v * 1.27777;
                    sb460.append(res460);
                    sb460.append(endTag);
                    sb460.append("\r\n");

                    sb480.append(startTag);
                    double res480 = v * 1.33333;
                    sb480.append(res480);
                    sb480.append(endTag);
                    sb480.append("\r\n");

                    sb500.append(startTag);
                    double res500 = v * 1.38888;
                    sb500.append(res500);
                    sb500.append(endTag);
                    sb500.append("\r\n");

                    sb520.append(startTag);
                    double res520 = v * 1.44444;
                    sb520.append(res520);
                    sb520.append(endTag);
                    sb520.append("\r\n");

                    sb540.append(startTag);
                    // 540/360 is exactly 1.5, so 10.0 becomes 15.0.
                    double res540 = v * 1.5;
                    sb540.append(res540);
                    sb540.append(endTag);
                    sb540.append("\r\n");

                    sb560.append(startTag);
                    double res560 = v * 1.55555;
                    sb560.append(res560);
                    sb560.append(endTag);
                    sb560.append("\r\n");

                    sb580.append(startTag);
                    double res580 = v * 1.61111;
                    sb580.append(res580);
                    sb580.append(endTag);
                    sb580.append("\r\n");

                    sb600.append(startTag);
                    double res600 = v * 1.66666;
                    sb600.append(res600);
                    sb600.append(endTag);
                    sb600.append("\r\n");

                    sb620.append(startTag);
                    double res620 = v * 1.72222;
                    sb620.append(res620);
                    sb620.append(endTag);
                    sb620.append("\r\n");

                    sb640.append(startTag);
                    double res640 = v * 1.77777;
                    sb640.append(res640);
                    sb640.append(endTag);
                    sb640.append("\r\n");

                    sb660.append(startTag);
                    double res660 = v * 1.83333;
                    sb660.append(res660);
                    sb660.append(endTag);
                    sb660.append("\r\n");

                    sb680.append(startTag);
                    double res680 = v * 1.88888;
                    sb680.append(res680);
                    sb680.append(endTag);
                    sb680.append("\r\n");

                    sb700.append(startTag);
                    double res700 = v * 1.94444;
                    sb700.append(res700);
                    sb700.append(endTag);
                    sb700.append("\r\n");

                    sb720.append(startTag);
                    double res720 = v * 2.0;
                    sb720.append(res720);
                    sb720.append(endTag);
                    sb720.append("\r\n");


                } else {
                    // Non-dimen lines, such as the XML header and the resources tags, go unchanged
                    // to every target. Unlike dimen lines they get no line break, so each one is
                    // joined to the start of the following line in the output.
                    sb240.append(line);
                    sb320.append(line);
                    sb340.append(line);
                    sb380.append(line);
                    sb400.append(line);
                    sb420.append(line);
                    sb440.append(line);
                    sb460.append(line);
                    sb480.append(line);
                    sb500.append(line);
                    sb520.append(line);
                    sb540.append(line);
                    sb560.append(line);
                    sb580.append(line);
                    sb600.append(line);
                    sb620.append(line);
                    sb640.append(line);
                    sb660.append(line);
                    sb680.append(line);
                    sb700.append(line);
                    sb720.append(line);
                    // Appending an empty string leaves the builders unchanged.
                    sb240.append("");
                    sb320.append("");
                    sb340.append("");
                    sb380.append("");
                    sb400.append("");
                    sb420.append("");
                    sb440.append("");
                    sb460.append("");
                    sb480.append("");
                    sb500.append("");
                    sb520.append("");
                    sb540.append("");
                    sb560.append("");
                    sb580.append("");
                    sb600.append("");
                    sb620.append("");
                    sb640.append("");
                    sb660.append("");
                    sb680.append("");
                    sb700.append("");
                    sb720.append("");
                }
            }
            // The reader is closed here and again in finally; closing an already closed
            // BufferedReader has no effect.
            bufferedReader.close();

            // Only a label is printed for sw360, and the source folder is not rewritten.
            System.out.println("<!--  sw360 -->");

            // The sw480 result is echoed to the console for a quick check before the files are
            // written.
            System.out.println("<!--  sw480 -->");
            System.out.println(sb480);
            // Targets are written in turn. writeFile catches and prints its own IOExceptions, so a
            // failure for one target does not stop the rest.
            writeFile("./app/src/main/res/values-sw240dp", sb240.toString());
            writeFile("./app/src/main/res/values-sw320dp", sb320.toString());
            writeFile("./app/src/main/res/values-sw340dp", sb340.toString());
            writeFile("./app/src/main/res/values-sw380dp", sb380.toString());
            writeFile("./app/src/main/res/values-sw400dp", sb400.toString());
            writeFile("./app/src/main/res/values-sw420dp", sb420.toString());
            writeFile("./app/src/main/res/values-sw440dp", sb440.toString());
            writeFile("./app/src/main/res/values-sw460dp", sb460.toString());

            writeFile("./app/src/main/res/values-sw480dp", sb480.toString());
            writeFile("./app/src/main/res/values-sw500dp", sb500.toString());
            writeFile("./app/src/main/res/values-sw520dp", sb520.toString());
            writeFile("./app/src/main/res/values-sw540dp", sb540.toString());
            writeFile("./app/src/main/res/values-sw560dp", sb560.toString());
            writeFile("./app/src/main/res/values-sw580dp", sb580.toString());

            writeFile("./app/src/main/res/values-sw600dp", sb600.toString());
            writeFile("./app/src/main/res/values-sw620dp", sb620.toString());
            writeFile("./app/src/main/res/values-sw640dp", sb640.toString());
            writeFile("./app/src/main/res/values-sw660dp", sb660.toString());
            writeFile("./app/src/main/res/values-sw680dp", sb680.toString());
            writeFile("./app/src/main/res/values-sw700dp", sb700.toString());
            writeFile("./app/src/main/res/values-sw720dp", sb720.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader stays null when FileReader could not open the source, for example a
            // missing file, and then nothing else ran.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * filePath names a folder. The content goes into dimens.xml inside it and replaces any
     * existing file.
     */
    public static void writeFile(String filePath, String content) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                // mkdirs creates the folder and any missing parents.
                file.mkdirs();//创建文件夹
                // Once mkdirs has made the folder, the path already exists, so this call creates
                // nothing; dimens.xml itself is created by the FileWriter below.
                file.createNewFile();//创建文件

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        PrintWriter printWriter = null;

        try {
            // FileWriter creates or truncates dimens.xml. If it cannot be opened, the exception is
            // printed and printWriter stays null, so nothing is written for this target.
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(filePath + "/dimens.xml")));
            // println adds a line separator after the content. PrintWriter does not throw on write
            // errors; it only records them for checkError.
            printWriter.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing flushes the buffered writer; without it the file could stay empty.
        if (printWriter != null) {
            printWriter.close();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void main(String[] args) {
        // Runs the whole generation once; args are not read.
        gen();
    }


}
