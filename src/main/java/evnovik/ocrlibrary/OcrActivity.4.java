package evnovik.ocrlibrary;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helpers that build media file locations and that parse scanned data into a list of strings.
 */
public class OcrActivity extends AppCompatActivity {

    String mask8Digits(String digits) {
        Application.qqEehuEq("");
        String prefix = Application.qqEehuEq("");
        Object builder = LibApplication.i_20(16);
        LibApplication.ii_40(builder, 15);
        return (String) LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, prefix, 3),
                LibApplication.ii_24(digits, 8, 38), 3), 14);
    }

    public File getOutputMediaFile() {
        Object mediaStorageDir = LibApplication.i_20(376);
        Object dirPathBuilder = LibApplication.i_20(16);
        LibApplication.ii_40(dirPathBuilder, 15);
        LibApplication.ii_51(mediaStorageDir,
                LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(dirPathBuilder,
                LibApplication.i_20(2714), 208),
                Application.qqEehuEq(""),
                3), LibApplication.ii_22(LibApplication.ii_22(this, 1311), 2084), 3),
                Application.qqEehuEq(""), 3), 14), 268);
        if (!LibApplication.ii_73(mediaStorageDir, 314) && !LibApplication.ii_73(mediaStorageDir, 1507)) {
            return null;
        }
        Object dateFormat = LibApplication.i_20(66);
        LibApplication.ii_51(dateFormat,
                Application.qqEehuEq(""),
                65);
        Object now = LibApplication.i_20(2454);
        LibApplication.ii_40(now, 2298);
        Object timeStamp = LibApplication.ii_28(dateFormat, now, 2209);
        Object fileNameBuilder = LibApplication.i_20(16);
        LibApplication.ii_40(fileNameBuilder, 15);
        Object fileName = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(fileNameBuilder, timeStamp, 3),
                Application.qqEehuEq(""), 3), 14);
        Object mediaFile = LibApplication.i_20(376);
        Object filePathBuilder = LibApplication.i_20(16);
        LibApplication.ii_40(filePathBuilder, 15);
        LibApplication.ii_51(mediaFile,
                LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(filePathBuilder,
                LibApplication.ii_22(mediaStorageDir, 511), 3), LibApplication.i_20(315), 3), fileName, 3), 14), 268);
        return (File) mediaFile;
    }

    private File getAndroid11MediaFile() {
        Object storageRoot = LibApplication.i_20(1689);
        LibApplication.ii_51(storageRoot, LibApplication.ii_22(this, 1311), 2272);
        Object mediaDir = LibApplication.ii_28(storageRoot, Application.qqEehuEq(""), 2838);
        Object dateFormat = LibApplication.i_20(66);
        LibApplication.ii_51(dateFormat,
                Application.qqEehuEq(""),
                65);
        Object now = LibApplication.i_20(2454);
        LibApplication.ii_40(now, 2298);
        Object timeStamp = LibApplication.ii_28(dateFormat, now, 2209);
        Object fileNameBuilder = LibApplication.i_20(16);
        LibApplication.ii_40(fileNameBuilder, 15);
        Object fileName = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(fileNameBuilder, timeStamp, 3),
                Application.qqEehuEq(""), 3), 14);
        Object mediaFile = LibApplication.i_20(376);
        LibApplication.ii_54(mediaFile, mediaDir, fileName, 2613);
        return (File) mediaFile;
    }

    public ArrayList<String> processScannedData(String scanData) {
        Object dataList = LibApplication.i_20(236);
        LibApplication.ii_40(dataList, 238);
        try {
            // Keeps the checked exceptions caught below reachable for the compiler.
            if (false) {
                throw (XmlPullParserException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            Object xpp = LibApplication.ii_22(LibApplication.i_20(2386), 2599);
            LibApplication.ii_59(xpp,
                    Application.qqEehuEq(""),
                    false, 1255);
            Object reader = LibApplication.i_20(1925);
            LibApplication.ii_51(reader, scanData, 848);
            LibApplication.ii_51(xpp, reader, 1630);
            int eventType = LibApplication.ii_6(xpp, 893);
            Object formattedDate = null;
            for (; eventType != 1; eventType = LibApplication.ii_6(xpp, 1532)) {
                if (eventType == 0) {
                    LibApplication.ii_8(Application.qqEehuEq(""),
                            Application.qqEehuEq(""),
                            126);
                } else if (eventType == 2
                        && LibApplication.ii_78(Application.qqEehuEq(""),
                        LibApplication.ii_22(xpp, 1331), 17)) {
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 1032);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39),
                            2829);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null,
                            Application.qqEehuEq(""), 39), 1836);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 2130);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""),
                            39), 1553);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null,
                            Application.qqEehuEq(""), 39), 1083);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null,
                            Application.qqEehuEq(""), 39), 904);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 2357);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 1579);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 712);
                    if (LibApplication.ii_22(this, 295) != null) {
                        LibApplication.ii_51(this,
                                LibApplication.ii_30(LibApplication.ii_22(this, 295),
                                Application.qqEehuEq(""),
                                Application.qqEehuEq(""), 11), 712);
                    }
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 2880);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 946);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39),
                            2432);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null,
                            Application.qqEehuEq(""), 39), 2115);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""),
                            39), 2483);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 2753);
                    LibApplication.ii_51(this,
                            LibApplication.ii_30(xpp, null, Application.qqEehuEq(""), 39), 2571);
                    if (LibApplication.ii_22(this, 164) != null) {
                        Object inputFormat = LibApplication.i_20(66);
                        LibApplication.ii_51(inputFormat,
                                Application.qqEehuEq(""),
                                65);
                        Object outputFormat = LibApplication.i_20(66);
                        LibApplication.ii_51(outputFormat,
                                Application.qqEehuEq(""),
                                65);
                        Application.qqEehuEq("");
                        Object firstMatcher = LibApplication.ii_28(LibApplication.ii_22(Application.qqEehuEq(""),
                                82), LibApplication.ii_22(this, 164), 78);
                        Object secondMatcher = LibApplication.ii_28(LibApplication.ii_22(Application.qqEehuEq(""),
                                82), LibApplication.ii_22(this, 164), 78);
                        if (LibApplication.ii_73(firstMatcher, 69)) {
                            try {
                                formattedDate = LibApplication.ii_28(outputFormat,
                                        LibApplication.ii_28(inputFormat, LibApplication.ii_22(this, 164), 176), 386);
                                formattedDate = LibApplication.ii_30(formattedDate, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""), 11);
                            } catch (Exception e) {
                                LibApplication.ii_40(e, 70);
                            }
                        } else if (LibApplication.ii_73(secondMatcher, 69)) {
                            formattedDate = LibApplication.ii_30(LibApplication.ii_22(this, 164),
                                    Application.qqEehuEq(""), Application.qqEehuEq(""), 11);
                        }
                    }
                }
            }
            Object joinedBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(joinedBuilder, 15);
            Object joined = LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(joinedBuilder,
                    LibApplication.ii_22(this, 295), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 433), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 755), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 426), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 421), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 534), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 568), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 486), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 739), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 694), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 745), 3), Application.qqEehuEq(""), 3),
                    LibApplication.ii_22(this, 636), 3), 14), Application.qqEehuEq(""), "",
                    11);
            LibApplication.ii_78(dataList, Application.qqEehuEq(""), 22);
            Object firstLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(firstLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(firstLineBuilder,
                    LibApplication.ii_22(this, 1656), 3), Application.qqEehuEq(""), 3),
                    14), 22);
            Object secondLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(secondLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(secondLineBuilder,
                    LibApplication.ii_22(this, 1291), 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object thirdLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(thirdLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(thirdLineBuilder,
                    LibApplication.ii_22(this, 1617), 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object fourthLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(fourthLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(fourthLineBuilder,
                    LibApplication.ii_22(this, 2431), 3),
                    Application.qqEehuEq(""),
                    3), 14), 22);
            Object dateLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(dateLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(dateLineBuilder, formattedDate, 3),
                    Application.qqEehuEq(""), 3), 14), 22);
            Object joinedLineBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(joinedLineBuilder, 15);
            LibApplication.ii_78(dataList,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(joinedLineBuilder, joined, 3),
                    Application.qqEehuEq(""), 3), 14), 22);
        } catch (XmlPullParserException e) {
            LibApplication.ii_40(e, 70);
        } catch (IOException e) {
            LibApplication.ii_40(e, 70);
        }
        return (ArrayList) dataList;
    }
}
