package evnovik.ocrlibrary;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles PAN QR data parsing and the result and alert handling for OCR responses.
 * Every operation goes through the LibApplication dispatch helpers, whose last
 * argument selects the operation.
 */
public class OcrActivity extends AppCompatActivity {

    public ArrayList<String> processPanQrData(String[] qrData) {
        Object result = LibApplication.i_20(236);
        LibApplication.ii_40(result, 238);
        for (String item : qrData) {
            Object[] parts = (Object[]) LibApplication.ii_96(item, Application.qqEehuEq(""), 30);
            if (parts.length == 2) {
                if (LibApplication.ii_78(parts[0], Application.qqEehuEq(""), 2)
                        && !LibApplication.ii_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.ii_40(builder, 15);
                    LibApplication.ii_78(result,
                            LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.ii_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.ii_40(builder, 15);
                    LibApplication.ii_78(result,
                            LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.ii_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.ii_40(builder, 15);
                    LibApplication.ii_78(result,
                            LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                } else if (LibApplication.ii_78(parts[0], Application.qqEehuEq(""), 2)) {
                    Object builder = LibApplication.i_20(16);
                    LibApplication.ii_40(builder, 15);
                    LibApplication.ii_78(result,
                            LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, parts[1], 3),
                            Application.qqEehuEq(""), 3), 14), 22);
                }
            }
        }
        return (ArrayList<String>) result;
    }

    private void twoButtonAlert(String title, String msg, int nextRes) {
        Object builder = LibApplication.i_20(1329);
        LibApplication.ii_51(builder, this, 940);
        Object configured = LibApplication.ii(LibApplication.ii_28(LibApplication.ii_28(builder, title, 1051), msg, 2624), false, 1307);
        String positiveLabel = Application.qqEehuEq("");
        Object positiveListener = LibApplication.i_20(1717);
        LibApplication.ii_52(positiveListener, this, nextRes, 1296);
        Object withPositive = LibApplication.ii_30(configured, positiveLabel, positiveListener, 2584);
        String negativeLabel = Application.qqEehuEq("");
        Object negativeListener = LibApplication.i_20(2037);
        LibApplication.ii_52(negativeListener, this, nextRes, 1103);
        LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_30(withPositive, negativeLabel, negativeListener, 2524), 2104), 835);
    }

    void returnRes(JSONObject jo) {
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71),
                Application.qqEehuEq(""), 2)) {
            try {
                if (LibApplication.ii_78(LibApplication.ii_22(this, 71),
                        Application.qqEehuEq(""),
                        17)) {
                    if (LibApplication.ii_73(LibApplication.ii_31(this, LibApplication.ii_22(this, 72), jo,
                            Application.qqEehuEq(""), 2615), 101)) {
                        if (LibApplication.ii_8(LibApplication.ii_28(LibApplication.ii_22(this, 72),
                                Application.qqEehuEq(""), 37),
                                LibApplication.ii_28(jo,
                                Application.qqEehuEq(""), 37), 428)
                                >= 80) {
                            Object responseValue = LibApplication.ii_28(jo,
                                    Application.qqEehuEq(""), 37);
                            Object storedValue = LibApplication.ii_28(LibApplication.ii_22(this, 72),
                                    Application.qqEehuEq(""), 37);
                            Object[] parts = (Object[]) LibApplication.ii_96(responseValue, Application.qqEehuEq(""), 30);
                            int partCount = parts.length;
                            int count = 0;
                            for (int index = 0; index < partCount; index++) {
                                Object part = parts[index];
                                if (LibApplication.ii_78(LibApplication.ii_22(storedValue, 12), LibApplication.ii_22(part, 12), 2)) {
                                    count++;
                                }
                            }
                            if (count <= parts.length / 2 && count <= 4) {
                                Object result = LibApplication.i_20(41);
                                LibApplication.ii_40(result, 56);
                                LibApplication.ii_47(this, 0,
                                        LibApplication.ii_30(result, Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        45), 60);
                                LibApplication.ii_40(this, 51);
                            } else {
                                LibApplication.ii_30(LibApplication.ii_22(this, 72),
                                        Application.qqEehuEq(""),
                                        Application.qqEehuEq(""),
                                        26);
                                LibApplication.ii_51(this, LibApplication.ii_22(this, 72), 683);
                            }
                        } else {
                            Object result = LibApplication.i_20(41);
                            LibApplication.ii_40(result, 56);
                            LibApplication.ii_47(this, 0,
                                    LibApplication.ii_30(result, Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    45), 60);
                            LibApplication.ii_40(this, 51);
                        }
                    } else {
                        Object result = LibApplication.i_20(41);
                        LibApplication.ii_40(result, 56);
                        LibApplication.ii_47(this, 0,
                                LibApplication.ii_30(result, Application.qqEehuEq(""),
                                Application.qqEehuEq(""),
                                45), 60);
                        LibApplication.ii_40(this, 51);
                    }
                }
                if (LibApplication.ii_78(LibApplication.ii_22(this, 71),
                        Application.qqEehuEq(""),
                        17)) {
                    Object savedValue = LibApplication.ii_28(LibApplication.ii_22(this, 27),
                            Application.qqEehuEq(""), 37);
                    Object currentValue = LibApplication.ii_28(LibApplication.ii_22(this, 72),
                            Application.qqEehuEq(""), 37);
                    if (savedValue != null && !LibApplication.ii_78(savedValue, Application.qqEehuEq(""), 17)
                            && currentValue != null) {
                        if (LibApplication.ii_8(currentValue, savedValue, 428) >= 80) {
                            LibApplication.ii_30(LibApplication.ii_22(this, 72),
                                    Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    26);
                            LibApplication.ii_51(this, LibApplication.ii_22(this, 72), 683);
                        } else {
                            Object result = LibApplication.i_20(41);
                            LibApplication.ii_40(result, 56);
                            LibApplication.ii_47(this, 0,
                                    LibApplication.ii_30(result, Application.qqEehuEq(""),
                                    Application.qqEehuEq(""),
                                    45), 60);
                            LibApplication.ii_40(this, 51);
                        }
                    } else {
                        Object result = LibApplication.i_20(41);
                        LibApplication.ii_40(result, 56);
                        LibApplication.ii_47(this, 0,
                                LibApplication.ii_30(result, Application.qqEehuEq(""),
                                Application.qqEehuEq(""),
                                45), 60);
                        LibApplication.ii_40(this, 51);
                    }
                }
            } catch (Exception e) {
                Object result = LibApplication.i_20(41);
                LibApplication.ii_40(result, 56);
                LibApplication.ii_47(this, 0,
                        LibApplication.ii_30(result, Application.qqEehuEq(""),
                        Application.qqEehuEq(""),
                        45), 60);
                LibApplication.ii_40(this, 51);
            }
        } else {
            Object result = LibApplication.i_20(41);
            LibApplication.ii_40(result, 56);
            if (LibApplication.ii_78(jo, Application.qqEehuEq(""),
                    84)) {
                try {
                    // Keeps the JSONException handler reachable for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (LibApplication.ii_6(LibApplication.ii_28(jo,
                            Application.qqEehuEq(""), 37), 20) >= 12) {
                        Object converted = LibApplication.ii_28(this,
                                LibApplication.ii_28(jo,
                                Application.qqEehuEq(""), 37), 1981);
                        LibApplication.ii_30(jo,
                                Application.qqEehuEq(""), converted, 4);
                    }
                } catch (JSONException e) {
                    LibApplication.ii_40(e, 70);
                }
            }
            LibApplication.ii_30(result, Application.qqEehuEq(""),
                    LibApplication.ii_22(jo, 13), 45);
            String key = Application.qqEehuEq("");
            Object extra = LibApplication.i_20(376);
            LibApplication.ii_51(extra, LibApplication.ii_22(this, 1597), 268);
            LibApplication.ii_30(result, key, extra, 697);
            if (LibApplication.ii_6(this, 422) == 2) {
                String secondKey = Application.qqEehuEq("");
                Object secondExtra = LibApplication.i_20(376);
                LibApplication.ii_51(secondExtra, LibApplication.ii_22(this, 2825), 268);
                LibApplication.ii_30(result, secondKey, secondExtra, 697);
            }
            LibApplication.ii_47(this, -1, result, 60);
            LibApplication.ii_40(this, 51);
        }
    }

    void returnResFromReturnRes(JSONObject jo) {
        Object result = LibApplication.i_20(41);
        LibApplication.ii_40(result, 56);
        if (LibApplication.ii_78(jo, Application.qqEehuEq(""), 84)) {
            try {
                // Keeps the JSONException handler reachable for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                if (LibApplication.ii_6(LibApplication.ii_28(jo,
                        Application.qqEehuEq(""), 37), 20) >= 12) {
                    Object converted = LibApplication.ii_28(this,
                            LibApplication.ii_28(jo,
                            Application.qqEehuEq(""), 37), 1981);
                    LibApplication.ii_30(jo,
                            Application.qqEehuEq(""), converted, 4);
                }
            } catch (JSONException e) {
                LibApplication.ii_40(e, 70);
            }
        }
        LibApplication.ii_30(result, Application.qqEehuEq(""),
                LibApplication.ii_22(jo, 13), 45);
        LibApplication.ii_30(result,
                Application.qqEehuEq(""),
                LibApplication.ii_22(this, 1597), 45);
        if (LibApplication.ii_6(this, 422) == 2) {
            LibApplication.ii_30(result,
                    Application.qqEehuEq(""),
                    LibApplication.ii_22(this, 2825), 45);
        }
        LibApplication.ii_47(this, -1, result, 60);
        LibApplication.ii_40(this, 51);
    }

}
