package evnovik.ocrlibrary;

import android.content.ActivityNotFoundException;

import androidx.appcompat.app.AppCompatActivity;

public class OcrActivity extends AppCompatActivity {
    private void setBothsideBooleanValues() {
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""),
                17)) {
            LibApplication.ii_51(this, LibApplication.ii(true, 35), 1612);
            LibApplication.ii_33(2, 731);
        }
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71),
                Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""),
                17)) {
            LibApplication.ii_40(LibApplication.ii(true, 35), 1749);
            LibApplication.ii_33(2, 731);
        }
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(this, 71),
                Application.qqEehuEq(""), 17)) {
            LibApplication.ii_51(this, LibApplication.ii(true, 35), 1246);
        }
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {
            LibApplication.ii_51(this, LibApplication.ii(true, 35), 2267);
        }
        if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {
            LibApplication.ii_51(this, LibApplication.ii(true, 35), 2789);
        }
    }

    //resets the values of SDK
    private void resetEverything() {
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 2789);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 2267);
        LibApplication.ii_51(this, "", 2270);
        LibApplication.ii_40(null, 374);
        LibApplication.ii_51(this, null, 1187);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1612);
        LibApplication.ii_40(LibApplication.ii(false, 35), 1749);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1246);
        LibApplication.ii_42(this, 1, 2440);
        Object firstValue = LibApplication.i_20(212);
        LibApplication.ii_40(firstValue, 378);
        LibApplication.ii_51(this, firstValue, 1733);
        Object secondValue = LibApplication.i_20(212);
        LibApplication.ii_40(secondValue, 378);
        LibApplication.ii_51(this, secondValue, 1390);
        LibApplication.ii_51(this, "", 1659);
        LibApplication.ii_51(this, "", 1497);
        LibApplication.ii_40(LibApplication.i_20(705), 391);
        LibApplication.ii_40(LibApplication.i_20(94), 391);
        LibApplication.ii_40(LibApplication.i_20(143), 391);
        LibApplication.ii_51(this, LibApplication.ii(false, 35), 1310);
    }

    public void displayLicenseExpiredDialog() {
        Object builder = LibApplication.i_20(1329);
        LibApplication.ii_51(builder, this, 940);

        Object configuredBuilder = LibApplication.ii_28(LibApplication.ii_28(builder,
                Application.qqEehuEq(""), 1051),
                Application.qqEehuEq(""),
                2624);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1096);
        LibApplication.ii_51(listener, this, 1317);

        LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_30(configuredBuilder, buttonText, listener, 2584), 2104), 835);
    }

    public Boolean checkUpdate() {
        Object result;

        if (LibApplication.ii_6(this, 2217) != 0) {
            LibApplication.ii_40(this, 2012);
            result = LibApplication.ii(false, 35);
        } else {
            result = LibApplication.ii(true, 35);
            LibApplication.ii_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    262);
        }

        return (Boolean) result;
    }

    public void updateGoogleplay() {
        Object builder = LibApplication.i_20(1329);
        LibApplication.ii_51(builder, this, 940);
        LibApplication.ii_28(builder,
                Application.qqEehuEq(""),
                1051);
        Object configuredBuilder = LibApplication.ii(LibApplication.ii_28(builder,
                Application.qqEehuEq(""),
                2624), false, 1307);
        String buttonText = Application.qqEehuEq("");
        Object listener = LibApplication.i_20(1297);
        LibApplication.ii_51(listener, this, 2271);
        LibApplication.ii_30(configuredBuilder, buttonText, listener, 2584);

        LibApplication.ii_22(builder, 869);
    }

    public void callMarketPlace() {
        try {
            LibApplication.ii_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
            Object intent = LibApplication.i_20(41);
            LibApplication.ii_54(intent,
                    Application.qqEehuEq(""),
                    LibApplication.ii_22(Application.qqEehuEq(""),
                    513), 561);
            LibApplication.ii_52(this, intent, 1, 362);
            LibApplication.ii_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);

        } catch (ActivityNotFoundException anfe) {
            LibApplication.ii_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
            Object intent = LibApplication.i_20(41);
            LibApplication.ii_54(intent,
                    Application.qqEehuEq(""),
                    LibApplication.ii_22(Application.qqEehuEq(""),
                    513), 561);
            LibApplication.ii_52(this, intent, 1, 362);
            LibApplication.ii_8(Application.qqEehuEq(""),
                    Application.qqEehuEq(""),
                    124);
        }
    }
}
