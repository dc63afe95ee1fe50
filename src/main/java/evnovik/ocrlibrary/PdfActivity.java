/*
 * Runs a screen with two horizontally laid out RecyclerViews, a main list and a sub list, along
 * with a done button and a scroll listener. Much of its state is kept in public static fields, so
 * other classes reach the lists through scrollToPositionMain, scrollToPositionSub and
 * updateAdapter without holding an activity instance. onCreate must run before those static
 * helpers are used, because it builds and attaches the adapters, layout managers and snap helpers.
 * A picture chosen elsewhere comes back through onActivityResult, which stores a path and then
 * either finishes in one call or starts a follow-up step.
 */
package evnovik.ocrlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evnovik.ocrlibrary.Adapters.AdapterPdfImages;
import evnovik.ocrlibrary.Adapters.AdapterPdfImagesSub;

public class PdfActivity extends AppCompatActivity {
    /**
     * These statics live for the whole process, not for one activity instance, so a second
     * PdfActivity shares them with the first.
     */
    public static int requiredImages;
    public static Boolean autoDetect;
    public static Boolean[] bool;
    public static int imageProcessing;
    static AdapterPdfImages adapter;
    static AdapterPdfImagesSub adapter1;
    public static RecyclerView imageSelection;
    public static LinearLayoutManager layoutManager;
    public static RecyclerView imageSelectionSub;
    public static LinearLayoutManager layoutManager1;
    Button btnDone;
    TextView title;

    static {
        // Runs once when the class is loaded, before any onCreate.
        LibApplication.invoke_33(0, 322);
        LibApplication.invoke_40(LibApplication.invoke(true, 35), 1279);
        LibApplication.invoke_33(1, 731);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LibApplication.invoke_51( this, savedInstanceState, 2950);
        LibApplication.invoke_42( this, LibApplication.i( 1546), 2650);
        // The same call as the first line of the static block is made again on every onCreate, so
        // each new screen starts from the same value rather than one left by an earlier screen.
        LibApplication.invoke_33(0, 322);
        // Any exception from this call is swallowed so that the rest of the setup still runs.
        try {
            LibApplication.invoke_40(LibApplication.invoke_22( this, 2176), 2679);
        } catch (Exception e) {}
        // Selector 582 is called twice in a row, first with null and then with a ten-element
        // Boolean array; every element comes from the same invoke(false, 35) call.
        LibApplication.invoke_40(null, 582);
        LibApplication.invoke_40(new Boolean[]{(Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35), (Boolean) LibApplication.invoke(false, 35)}, 582);
        LibApplication.invoke_40(LibApplication.invoke_24( this, LibApplication.i( 1837), 218), 1085);
        LibApplication.invoke_40(LibApplication.invoke_24( this, LibApplication.i( 2913), 218), 2955);
        LibApplication.invoke_51( this, LibApplication.invoke_24( this, LibApplication.i( 2229), 218), 1686);
        Object doneButton = LibApplication.invoke_22( this, 2165);
        Object doneListener = LibApplication.i_20( 2511);
        LibApplication.invoke_51(doneListener, this, 829);
        LibApplication.invoke_51(doneButton, doneListener, 1869);
        LibApplication.invoke_51( this, LibApplication.invoke_24( this, LibApplication.i( 2003), 218), 1975);
        // The extra call only runs when LibApplication.i(201) is exactly 1.
        if (LibApplication.i( 201) == 1) {
            LibApplication.invoke_51(LibApplication.invoke_22( this, 2024), Application.qqEehuEq(""), 1068);
        }
        Object firstLayoutManager = LibApplication.i_20( 444);
        // Both layout managers are built the same way, with this activity, 0 and false.
        LibApplication.invoke(firstLayoutManager, this, 0, false, 684);
        LibApplication.invoke_40(firstLayoutManager, 2948);
        Object secondLayoutManager = LibApplication.i_20( 444);
        LibApplication.invoke(secondLayoutManager, this, 0, false, 684);
        LibApplication.invoke_40(secondLayoutManager, 2675);
        LibApplication.invoke_60(LibApplication.i_20( 140), true, 915);
        Object mainAdapter = LibApplication.i_20( 2158);
        LibApplication.invoke_51(mainAdapter, this, 2245);
        LibApplication.invoke_40(mainAdapter, 2632);
        LibApplication.invoke_51( LibApplication.i_20( 140), LibApplication.i_20( 2670), 808);
        Object displaySize = LibApplication.i_20( 779);
        LibApplication.invoke_40(displaySize, 423);
        LibApplication.invoke_51(LibApplication.invoke_22(LibApplication.invoke_22( this, 693), 732), displaySize, 691);
        // side padding for the main list: a twentieth of the display width
        int mainPadding = LibApplication.invoke_6(displaySize, 773) / 20;
        // The padding is passed as left and right, with a fixed 50 for top and bottom.
        LibApplication.invoke_45( LibApplication.i_20( 140), mainPadding, 50, mainPadding, 50, 591);
        Object mainSnapHelper = LibApplication.i_20( 718);
        LibApplication.invoke_40(mainSnapHelper, 514);
        LibApplication.invoke_51( LibApplication.i_20( 140), LibApplication.i_20( 704), 696);
        LibApplication.invoke_51( mainSnapHelper, LibApplication.i_20( 140), 699);
        Object subAdapter = LibApplication.i_20( 2770);
        LibApplication.invoke_51( subAdapter, this, 2391);
        LibApplication.invoke_40(subAdapter, 2060);
        LibApplication.invoke_51( LibApplication.i_20( 244), LibApplication.i_20( 1592), 808);
        Object subDisplaySize = LibApplication.i_20( 779);
        LibApplication.invoke_40(subDisplaySize, 423);
        LibApplication.invoke_51(LibApplication.invoke_22(LibApplication.invoke_22( this, 693), 732), subDisplaySize, 691);
        // A display value of 1080 gives 540 - 102 = 438; any value below 204 makes this padding
        // negative.
        int subPadding = LibApplication.invoke_6(subDisplaySize, 773) / 2 - 102;
        LibApplication.invoke_45( LibApplication.i_20( 244), subPadding, 50, subPadding, 50, 591);
        Object subSnapHelper = LibApplication.i_20( 718);
        LibApplication.invoke_40(subSnapHelper, 514);
        LibApplication.invoke_51(LibApplication.i_20( 244), LibApplication.i_20( 1822), 696);
        LibApplication.invoke_51( subSnapHelper, LibApplication.i_20( 244), 699);
        Object recycler = LibApplication.i_20( 140);
        Object scrollListener = LibApplication.i_20( 2710);
        LibApplication.invoke_51(scrollListener, this, 2720);
        // The scroll listener is attached to the same object, i_20(140), that received the main
        // padding and snap helper.
        LibApplication.invoke_51(recycler, scrollListener, 2323);
    }

    /**
     * Only request code 203 is handled, and any other code returns at once.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // -1 is the value of Activity.RESULT_OK.
        int resultOk = -1;
        if (requestCode != 203) {
            return;
        }
        // This lookup runs before the result code is checked, so it is also made for a cancelled
        // result.
        Object data = LibApplication.invoke_22( intent, 1102);
        if (resultCode == resultOk) {
            try {
                Object path = LibApplication.invoke_28( LibApplication.invoke_22( this, 1584), LibApplication.invoke_22( data, 1833), 2580);
                // A null path ends handling silently, without either of the follow-up branches.
                if (path != null) {
                    LibApplication.invoke_47(LibApplication.i_20( 143), LibApplication.i( 127), path, 213);
                    // Called with the index read from LibApplication.i(127) plus one, for example
                    // 1 after storing at index 0.
                    LibApplication.invoke_24(LibApplication.i_20( 143), LibApplication.i( 127) + 1, 780);
                    // The multi-step branch is taken only when i(127) reads 0 here and the size
                    // read through selector 28 is above 1; in every other case the same single
                    // call with 803 is made.
                    if (LibApplication.i( 127) == 0) {
                        if (LibApplication.invoke_6(LibApplication.i_20( 143), 28) > 1) {
                            LibApplication.invoke_33(1, 322);
                            LibApplication.invoke_51(LibApplication.invoke_24(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.invoke_28(LibApplication.i_20( 175),
                                    LibApplication.i_20( 152), 142), LibApplication.i_20( 174), 159),
                                    Application.qqEehuEq(""), 160), LibApplication.i( 167),
                                    182), this, 147);
                        } else {
                            LibApplication.invoke_40( this, 803);
                        }
                    } else {
                        LibApplication.invoke_40( this, 803);
                    }
                }
            } catch (Exception e) {
                // Any exception from the path handling is passed on to a LibApplication call
                // instead of propagating.
                LibApplication.invoke_40(e, 70);
            }
        }
    }

    /**
     * Clears two shared objects through the same selector 391 and then makes two calls on this
     * activity, the first with -1, the value of RESULT_OK.
     */
    private void returnResult() {
        LibApplication.invoke_40(LibApplication.i_20( 94), 391);
        LibApplication.invoke_40(LibApplication.i_20( 705), 391);
        LibApplication.invoke_42( this, -1, 343);
        LibApplication.invoke_40( this, 367);
    }


    /**
     * The position goes to the main list unchecked; this needs onCreate to have attached the list
     * first.
     */
    public static void scrollToPositionMain(int image) {
        LibApplication.invoke_42( LibApplication.i_20( 140), image, 1289);
    }

    /**
     * The same as scrollToPositionMain, but for the sub list.
     */
    public static void scrollToPositionSub(int imagePos) {
        LibApplication.invoke_42( LibApplication.i_20( 244), imagePos, 1414);
    }

    /**
     * Makes one call on each of two objects; they are the same objects that were set as layout
     * managers in onCreate.
     */
    public static void updateAdapter() {
        LibApplication.invoke_40(LibApplication.i_20( 1592), 1894);
        LibApplication.invoke_40(LibApplication.i_20( 2670), 2488);
    }
}
