package evnovik.ocrlibrary;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import io.card.payment.CardIOActivity;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OcrActivity extends AppCompatActivity {
    /**
     * merge 2 json object
     */
    JSONObject merge2Json(JSONObject jsonOne, JSONObject jsonTwo) {

        Object merged = LibApplication.i_20(212);
        LibApplication.ii_40(merged, 378);

        try {
            JSONObject[] jsonObjects = new JSONObject[2];
            jsonObjects[0] = jsonOne;
            jsonObjects[1] = jsonTwo;
            for (JSONObject jObj : jsonObjects) {
                Object keys = LibApplication.ii_22(jObj, 2634);
                while (LibApplication.ii_73(keys, 347)) {
                    Object key = LibApplication.ii_22(keys, 303);
                    if (LibApplication.ii_78(merged, key, 84)) {
                        if (!LibApplication.ii_78(LibApplication.ii_28(merged, key, 128),
                                Application.qqEehuEq(""), 271)
                                && !LibApplication.ii_78(LibApplication.ii_28(merged, key, 128),
                                Application.qqEehuEq(""), 271)
                                && !LibApplication.ii_78(LibApplication.ii_28(merged, key, 128), "", 271)) {
                            if (LibApplication.ii_78(LibApplication.ii_28(merged, key, 37),
                                    Application.qqEehuEq(""), 2)) {
                                LibApplication.ii_30(merged, key, LibApplication.ii_28(jObj, key, 128), 4);
                            }
                            continue;
                        }
                        LibApplication.ii_30(merged, key, LibApplication.ii_28(jObj, key, 128), 4);
                        continue;
                    }
                    if (!LibApplication.ii_78(merged, key, 84)) {
                        LibApplication.ii_30(merged, key, LibApplication.ii_28(jObj, key, 128), 4);
                    }
                }
            }
        } catch (Exception e) {
            LibApplication.ii_40(e, 70);
        }
        return (JSONObject) merged;
    }

    Boolean hasKeyInBothJsonAndNotNull(JSONObject jo1, JSONObject jo2, String key) {
        Object result = LibApplication.ii(true, 35);
        if (LibApplication.ii_78(jo1, key, 84) && LibApplication.ii_78(jo2, key, 84)) {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                result = !LibApplication.ii_78(LibApplication.ii_28(jo1, key, 37), "", 17)
                        && !LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_28(jo1, key, 37), 12),
                        Application.qqEehuEq(""), 17)
                        ? !LibApplication.ii_78(LibApplication.ii_28(jo2, key, 37), "", 17)
                        && !LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_28(jo2, key, 37), 12),
                        Application.qqEehuEq(""), 17) ? LibApplication.ii(true, 35)
                        : LibApplication.ii(false, 35) : LibApplication.ii(false, 35);
            } catch (JSONException e) {
                LibApplication.ii_40(e, 70);
            }
        }
        return (Boolean) result;
    }

    Boolean hasKeyInBothJson(JSONObject jo1, JSONObject jo2, String key) {
        LibApplication.ii(true, 35);
        return (Boolean) (LibApplication.ii_78(jo1, key, 84) && LibApplication.ii_78(jo2, key, 84)
                ? LibApplication.ii(true, 35) : LibApplication.ii(false, 35));
    }

    void directCallBackside(String side) {

        if (LibApplication.ii_73(LibApplication.ii_22(this, 440), 101)) {
            String extraKey = Application.qqEehuEq("");
            Object builder = LibApplication.i_20(16);
            LibApplication.ii_40(builder, 15);
            LibApplication.ii_55(this, extraKey,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder,
                    Application.qqEehuEq(""),
                    3), side, 3), 14), 1, 352);
        } else {
            // launch the card scanner for the requested side
            Object scanIntent = LibApplication.i_20(41);
            LibApplication.ii_54(scanIntent, this, CardIOActivity.class, 319);
            String extraKey = Application.qqEehuEq("");
            Object builder = LibApplication.i_20(16);
            LibApplication.ii_40(builder, 15);
            LibApplication.ii_30(scanIntent, extraKey,
                    LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder,
                    Application.qqEehuEq(""), 3), side, 3), 14), 45);
            LibApplication.ii_52(this, scanIntent, LibApplication.ii_6(this, 373), 362);
        }
        LibApplication.ii_42(this, 2, 2440);
    }

    void oneButtonAlert(String title, String message, int resultCode) {
        Object builder = LibApplication.i_20(1329);
        LibApplication.ii_51(builder, this, 940);
        Object dialogBuilder = LibApplication.ii(LibApplication.ii_28(LibApplication.ii_28(builder, title, 1051), message, 2624), false, 1307);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1370);
        LibApplication.ii_52(listener, this, resultCode, 2325);
        LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_30(dialogBuilder, buttonText, listener, 2584), 2104), 835);
    }

    @Override
    public void onDestroy() {
        LibApplication.ii_40(this, 1403);
        if (LibApplication.ii_22(this, 144) != null) {
            LibApplication.ii_40(LibApplication.ii_22(this, 144), 701);
            LibApplication.ii_51(this, null, 2997);
        }
        if (LibApplication.ii_22(this, 792) != null) {
            LibApplication.ii_40(LibApplication.ii_22(this, 792), 701);
            LibApplication.ii_51(this, null, 1401);
        }
    }

    class storeFile extends AsyncTask<File, Void, Void> {
        @Override
        protected Void doInBackground(File... files) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                Object outputStream = LibApplication.i_20(2607);
                LibApplication.ii_51(outputStream, files[0], 2547);
                LibApplication.ii(LibApplication.i_20(441), LibApplication.i_20(2372), 100, outputStream, 2401);
                LibApplication.ii_40(outputStream, 1616);
            } catch (IOException e) {
                LibApplication.ii_40(e, 70);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            LibApplication.ii_40(this, 987);
            Object activity = LibApplication.ii_22(this, 187);
            Object dialog = LibApplication.i_20(2528);
            LibApplication.ii_51(dialog, LibApplication.ii_22(this, 187), 1874);
            LibApplication.ii_51(activity, dialog, 2997);
            LibApplication.ii_51(LibApplication.ii_22(LibApplication.ii_22(this, 187), 144),
                    Application.qqEehuEq(""), 1587);
            LibApplication.ii_60(LibApplication.ii_22(LibApplication.ii_22(this, 187), 144), false, 873);
            LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_22(this, 187), 144), 2878);
        }

        @Override
        protected void onPostExecute(Void result) {
            LibApplication.ii_51(this, result, 2282);
            Object task = LibApplication.i_20(2333);
            LibApplication.ii_51(task, LibApplication.ii_22(this, 187), 2034);
            LibApplication.ii_28(task, new File[]{(File) LibApplication.ii_22(LibApplication.ii_22(this, 187), 571)}, 1038);
        }
    }

    class dataExtract extends AsyncTask<File, Void, Void> {
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            LibApplication.ii_40(this, 987);
            Object array = LibApplication.i_20(1643);
            LibApplication.ii_40(array, 814);
            LibApplication.ii_51(this, array, 2199);
            Object object = LibApplication.i_20(212);
            LibApplication.ii_40(object, 378);
            LibApplication.ii_51(this, object, 1721);
        }

        @Override
        protected Void doInBackground(File... files) {
            Object helper = LibApplication.i_20(959);
            LibApplication.ii_51(helper, LibApplication.ii_22(this, 8), 1646);

            try {
                Object options = LibApplication.i_20(2011);
                LibApplication.ii_40(options, 1591);
                LibApplication.ii_60(options, true, 872);
                LibApplication.ii_40(LibApplication.ii_28(LibApplication.ii_22(files[0], 240), options, 1886), 374);
                if (LibApplication.ii_6(LibApplication.ii_22(this, 8), 422) == 1) {
                    LibApplication.ii_51(LibApplication.ii_22(this, 8), LibApplication.ii_22(files[0], 240), 1659);
                } else {
                    LibApplication.ii_51(LibApplication.ii_22(this, 8), LibApplication.ii_22(files[0], 240), 1497);
                }
                Object result = LibApplication.ii(helper, LibApplication.ii_22(this, 8), LibApplication.i_20(441), true, 1606);
                Object outputStream = LibApplication.i_20(2607);
                LibApplication.ii_51(outputStream, LibApplication.ii_22(files[0], 240), 2422);
                LibApplication.ii(LibApplication.i_20(441), LibApplication.i_20(2372), 100, outputStream, 2401);
                LibApplication.ii_40(outputStream, 1616);
                if (LibApplication.ii_6(LibApplication.ii_22(this, 8), 422) == 1) {
                    LibApplication.ii_51(LibApplication.ii_22(this, 8), result, 1733);
                } else {
                    LibApplication.ii_51(LibApplication.ii_22(this, 8), result, 1390);
                }
            } catch (Exception e) {
                LibApplication.ii_40(e, 70);
                LibApplication.ii_8(Application.qqEehuEq(""),
                        Application.qqEehuEq(""),
                        124);
            }
            return null;
        }
    }
}
