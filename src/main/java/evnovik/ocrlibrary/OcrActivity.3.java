package evnovik.ocrlibrary;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import io.card.payment.CardIOActivity;

import java.io.File;
import java.io.IOException;
import org.json.JSONException;

public class OcrActivity extends AppCompatActivity {


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002 && resultCode == -1) {
            LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
        }
        else if (requestCode == LibApplication.i(1443) && resultCode == -1) {
            Object res = null;
            Object responseBody = LibApplication.ii(requestCode, resultCode, data, 2132);
            if (responseBody != null) {
                if (LibApplication.ii_22(responseBody, 339) == null){
                    LibApplication.ii_40(this, 1694);
                } else {

                    try {
                        // lets the checked JSONException below be caught
                        if (false) {
                            throw (JSONException) null;
                        }
                        LibApplication.ii_51(LibApplication.i_20(212), LibApplication.ii_22(responseBody, 339), 2288);
                    } catch (JSONException e) {
                        LibApplication.ii_40(e, 70);

                        Object contents = LibApplication.ii_22(responseBody, 339);

                        if (LibApplication.ii_78(contents, Application.qqEehuEq(""), 2) && LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {
                            Object result = LibApplication.ii_30(LibApplication.ii_30(contents, Application.qqEehuEq(""), Application.qqEehuEq(""), 0), Application.qqEehuEq(""), "", 0);
                            try {
                                res = LibApplication.ii_28(this, result, 1809);
                            } catch (Exception e1) {
                                LibApplication.ii_40(e1, 70);
                            }
                        } else if (LibApplication.ii_78(contents, Application.qqEehuEq(""), 2) && LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {
                            Object val =  LibApplication.ii_96(contents, Application.qqEehuEq(""), 30);
                            try {
                                res = LibApplication.ii_28(this, (Object[])val, 1570);
                            } catch (Exception e1) {
                                LibApplication.ii_40(e1, 70);
                            }
                        } else {
                            LibApplication.ii_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
                        }
                    }
                    if(res == null){

                        Object dd = LibApplication.i_20(41);
                        LibApplication.ii_40(dd, 56);
                        LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.ii_40(this, 51);

                    }
                    else {

                        Object record = LibApplication.i_20(212);
                        LibApplication.ii_40(record, 378);
                        LibApplication.ii_51(this, record, 2713);
                        final Object str = LibApplication.i_20(212);
                        LibApplication.ii_40(str, 378);
                        try {
                            if(LibApplication.ii_22(this, 295)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 295), 26);

                            }
                            if(LibApplication.ii_22(this, 433)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 433), 26);

                            }
                            if(LibApplication.ii_22(this, 755)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 755), 26);

                            }
                            if(LibApplication.ii_22(this, 426)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 426), 26);

                            }
                            if(LibApplication.ii_22(this, 421)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 421), 26);

                            }
                            if(LibApplication.ii_22(this, 534)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 534), 26);

                            }
                            if(LibApplication.ii_22(this, 568)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 568), 26);

                            }
                            if(LibApplication.ii_22(this, 694)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 694), 26);

                            }
                            if(LibApplication.ii_22(this, 739)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 739), 26);

                            }
                            if(LibApplication.ii_22(this, 745)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 745), 26);

                            }
                            if(LibApplication.ii_22(this, 636)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 636), 26);

                            }
                            if(LibApplication.ii_22(this, 486)!=null) {

                                LibApplication.ii_30(str, Application.qqEehuEq(""), LibApplication.ii_22(this, 486), 26);

                            }


                            if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {
                                for (int i = 0; i < LibApplication.ii_6(res, 28); i++) {
                                    if (LibApplication.ii_78(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), 2)) {
                                        Object val = LibApplication.ii_30(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), "", 0);
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), val, 26);
                                    }  else if (LibApplication.ii_78(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.ii_24(res, i, 5);
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_30(val, Application.qqEehuEq(""), "", 0), 26);
                                    } else if (LibApplication.ii_78(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), 2)) {
                                        Object val = LibApplication.ii_24(res, i, 5);
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_30(val, Application.qqEehuEq(""), "", 11), 26);

                                    } else if (LibApplication.ii_78(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.ii_24(res, i, 5);
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_30(val, Application.qqEehuEq(""), "", 11), Application.qqEehuEq(""), "", 11), 26);

                                    } else if (LibApplication.ii_78(LibApplication.ii_24(res, i, 5), Application.qqEehuEq(""), 2)) {

                                        Object val = LibApplication.ii_24(res, i, 5);
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_30(val, Application.qqEehuEq(""), "", 11), 26);

                                    }
                                }
                                LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), str, 26);




                                if(LibApplication.ii_73(LibApplication.ii_22(this, 440), 101)){

                                    LibApplication.ii_55(this, Application.qqEehuEq(""), Application.qqEehuEq(""), 1, 352);

                                }
                                else {
                                    Object styleCardIo = LibApplication.i_20(41);
                                    LibApplication.ii_54(styleCardIo, this, CardIOActivity.class, 319);
                                    LibApplication.ii_52(this, LibApplication.ii_30(styleCardIo, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), LibApplication.ii_6(this, 373), 362);
                                }

                            }
                            else if (LibApplication.ii_78(LibApplication.ii_22(this, 71), Application.qqEehuEq(""), 17)) {


                                for (int i = 0; i < LibApplication.ii_6(res, 28); i++) {

                                    Object val = LibApplication.ii_24(res, i, 5);
                                    if (LibApplication.ii_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_22(LibApplication.ii_30(LibApplication.ii_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.ii_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_22(LibApplication.ii_30(LibApplication.ii_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.ii_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_22(LibApplication.ii_30(LibApplication.ii_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    } else if (LibApplication.ii_78(val, Application.qqEehuEq(""), 2)) {
                                        LibApplication.ii_30(LibApplication.ii_22(this, 72), Application.qqEehuEq(""), LibApplication.ii_22(LibApplication.ii_30(LibApplication.ii_30(val, Application.qqEehuEq(""), "", 0), Application.qqEehuEq(""), "", 0), 7), 26);
                                    }

                                }


                                if(LibApplication.ii_73(LibApplication.ii_22(this, 440), 101)){

                                    if(LibApplication.i(266) > 29){

                                        LibApplication.ii_40(this, 405);
                                    }
                                    else {
                                        LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);

                                    }

                                }
                                else {
                                    Object styleCardIo = LibApplication.i_20(41);
                                    LibApplication.ii_54(styleCardIo, this, CardIOActivity.class, 319);
                                    LibApplication.ii_52(this, LibApplication.ii_30(styleCardIo, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), LibApplication.ii_6(this, 373), 362);
                                }



                            }
                        } catch (Exception e) {
                            LibApplication.ii_40(e, 70);
                            Object dd = LibApplication.i_20(41);
                            LibApplication.ii_40(dd, 56);
                            LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(this, 51);
                        }

                    }
                }

            }
        }

        else if(requestCode == 203) {

            Object filename = LibApplication.ii_22(data, 1102);


            if (resultCode == -1) {


                if(LibApplication.ii_6(LibApplication.i_20(143), 28)>0 && LibApplication.i(127) == 0) {

                    LibApplication.ii_33(1, 322);

                }
                LibApplication.ii_40(null, 374);
                Object processed =  LibApplication.ii_28(LibApplication.ii_22(data, 2266), Application.qqEehuEq(""), 1186);
                if(processed == null || !LibApplication.ii_73(processed, 101)){

                    try {

                        LibApplication.ii_40(LibApplication.ii_28(LibApplication.ii_22(this, 448), LibApplication.ii_22(filename, 1833), 2580), 374);
                        if(LibApplication.i_20(441) != null) {

                            if(LibApplication.i(266) > 28){

                                LibApplication.ii_51(this, LibApplication.ii_22(this, 473), 263);
                            }
                            else {
                                LibApplication.ii_51(this, LibApplication.ii_22(this, 411), 263);
                            }

                            Object uplocurloc = LibApplication.i_20(623);
                            LibApplication.ii_51(uplocurloc, this, 658);


                            LibApplication.ii_28(uplocurloc, new File[]{(File) LibApplication.ii_22(this, 571)}, 629);

                        }
                        else {

                            Object dd = LibApplication.i_20(41);
                            LibApplication.ii_40(dd, 56);
                            LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(this, 51);

                        }

                    }catch (Exception e){

                        LibApplication.ii_40(e, 70);

                        Object dd = LibApplication.i_20(41);
                        LibApplication.ii_40(dd, 56);
                        LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.ii_40(this, 51);

                    }

                }

                else {

                    LibApplication.ii_51(this, LibApplication.ii(true, 35), 1310);


                    if(LibApplication.i(201) < LibApplication.ii_6(LibApplication.i_20(94), 28)){

                        Object dd = LibApplication.i_20(41);
                        LibApplication.ii_54(dd, this, PdfActivity.class, 319);
                        LibApplication.ii_52(this, dd, 1000, 362);
                    }
                    else{

                        if(LibApplication.ii_73(LibApplication.ii_22(this, 1300), 101)){

                            LibApplication.ii_40(LibApplication.i_20(143), 391);
                        }

                        if(LibApplication.i(201) == 2 && LibApplication.ii_6(LibApplication.i_20(94), 28) == 1){


                            LibApplication.ii_78(LibApplication.i_20(143), LibApplication.ii_24(LibApplication.i_20(94), 0, 5), 22);

                        }
                        else if(LibApplication.i(201) == 1 && LibApplication.ii_6(LibApplication.i_20(94), 28) == 1){
                            LibApplication.ii_78(LibApplication.i_20(143), LibApplication.ii_24(LibApplication.i_20(94), 0, 5), 22);

                        }
                        else if(LibApplication.i(201) == 2 && LibApplication.ii_6(LibApplication.i_20(94), 28) == 2){


                            LibApplication.ii_78(LibApplication.i_20(143), LibApplication.ii_24(LibApplication.i_20(94), 0, 5), 22);
                            LibApplication.ii_78(LibApplication.i_20(143), LibApplication.ii_24(LibApplication.i_20(94), 1, 5), 22);

                        }

                        LibApplication.ii_40(LibApplication.i_20(94), 391);

                        LibApplication.ii_40(LibApplication.i_20(705), 391);
                        LibApplication.ii_33(0, 322);
                        LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);

                    }

                }

            }
            else {

                Object dd = LibApplication.i_20(41);
                LibApplication.ii_40(dd, 56);
                LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.ii_40(this, 51);

            }

        }
        else if(requestCode == LibApplication.ii_6(this, 373) && resultCode == -1) {

            boolean species = LibApplication.ii_81(data, Application.qqEehuEq(""), false, 1803);
            Object scanResult_2 = LibApplication.ii_28(data, Application.qqEehuEq(""), 624);
            if(species && scanResult_2 != null) {

                if(LibApplication.i(266) > 29){

                    LibApplication.ii_40(this, 405);
                }
                else {
                    LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
                }
            }
            else if(scanResult_2 != null) {


                try{

                        LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_28(data, Application.qqEehuEq(""), 624), 1888), 374);

                        if(LibApplication.i_20(441) != null) {

                            if(LibApplication.i(266) > 28){

                                LibApplication.ii_51(this, LibApplication.ii_22(this, 473), 263);
                            }
                            else {
                                LibApplication.ii_51(this, LibApplication.ii_22(this, 411), 263);
                            }

                            Object uplocurloc = LibApplication.i_20(623);
                            LibApplication.ii_51(uplocurloc, this, 658);


                            LibApplication.ii_28(uplocurloc, new File[]{(File) LibApplication.ii_22(this, 571)}, 629);

                        }
                        else {

                            Object dd = LibApplication.i_20(41);
                            LibApplication.ii_40(dd, 56);
                            LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(this, 51);

                        }

                } catch (Exception e) {

                    LibApplication.ii_40(e, 70);

                    Object dd = LibApplication.i_20(41);
                    LibApplication.ii_40(dd, 56);
                    LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.ii_40(this, 51);

                }

            }
            else {

                Object dd = LibApplication.i_20(41);
                LibApplication.ii_40(dd, 56);
                LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.ii_40(this, 51);

            }

        }
        else if (requestCode == LibApplication.ii_6(this, 2851) && resultCode == -1) {
            Object fileUri = LibApplication.ii_22(data, 305);
            try {
                try {
                    // lets the checked IOException below be caught
                    if (false) {
                        throw (IOException) null;
                    }
                    Object inputStream = LibApplication.ii_28(LibApplication.ii_22(this, 448), fileUri, 2070);
                    Object document = LibApplication.i_20(2261);
                    LibApplication.ii_51(document, inputStream, 2433);
                    LibApplication.ii_51(this, document, 1187);
                } catch (IOException e) {
                    LibApplication.ii_40(e, 70);
                    Object dd = LibApplication.i_20(41);
                    LibApplication.ii_40(dd, 56);
                    LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.ii_40(this, 51);
                }
                int pageLimit = LibApplication.ii_6(LibApplication.ii_22(this, 279), 2605) + 1;
                Object fullText = "";
                Object text = "";
                for (int page = 1; page < pageLimit; page++) {
                    try {
                        // lets the checked IOException below be caught
                        if (false) {
                            throw (IOException) null;
                        }
                        if (page == 1) {
                            Object pageText = LibApplication.ii_24(LibApplication.ii_22(this, 279), page, 600);
                            Object textBuilder = LibApplication.i_20(16);
                            LibApplication.ii_40(textBuilder, 15);
                            text = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(textBuilder, text, 3), pageText, 3), 14);
                            Object fullTextBuilder = LibApplication.i_20(16);
                            LibApplication.ii_40(fullTextBuilder, 15);
                            fullText = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(fullTextBuilder, fullText, 3), pageText, 3), 14);
                            // cut the first page's text at the first marker found
                            if (LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.ii_8(text, Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.ii_8(text, Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            } else if (LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34) != -1) {
                                text = LibApplication.ii_25(text, 0, LibApplication.ii_8(LibApplication.ii_22(text, 12), Application.qqEehuEq(""), 34), 9);
                            }
                        } else if (page > 1 && page == pageLimit - 1) {
                            Object pageText = LibApplication.ii_24(LibApplication.ii_22(this, 279), page, 600);
                            if (LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.ii_24(pageText, LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34), 38);
                            } else if (LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.ii_24(pageText, LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34), 38);
                            }
                            if (LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34) != -1) {
                                pageText = LibApplication.ii_25(pageText, 0, LibApplication.ii_8(LibApplication.ii_22(pageText, 12), Application.qqEehuEq(""), 34), 9);
                            }
                            Object textBuilder = LibApplication.i_20(16);
                            LibApplication.ii_40(textBuilder, 15);
                            text = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(textBuilder, text, 3), pageText, 3), 14);
                        }
                    } catch (IOException e) {
                        LibApplication.ii_40(e, 70);
                        Object dd = LibApplication.i_20(41);
                        LibApplication.ii_40(dd, 56);
                        LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                        LibApplication.ii_40(this, 51);
                    }
                }
                Object detector = LibApplication.i_20(2908);
                LibApplication.ii_40(detector, 1193);
                if (LibApplication.ii_78(LibApplication.ii_28(detector, fullText, 2698), Application.qqEehuEq(""), 766)) {
                    Object extractor = LibApplication.i_20(959);
                    LibApplication.ii_51(extractor, this, 1646);
                    Object entities = LibApplication.ii_28(extractor, text, 1529);
                    Object resultJson = LibApplication.i_20(212);
                    LibApplication.ii_40(resultJson, 378);
                    LibApplication.ii_30(resultJson, Application.qqEehuEq(""), Application.qqEehuEq(""), 4);
                    for (int index = 0; index < LibApplication.ii_6(entities, 28); index++) {
                        if (LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.ii_30(resultJson, Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.ii_30(resultJson, Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.ii_30(resultJson, Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.ii_30(resultJson, Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        } else if (LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), Application.qqEehuEq(""), 2)) {
                            LibApplication.ii_30(resultJson, Application.qqEehuEq(""), LibApplication.ii_30(LibApplication.ii_22(LibApplication.ii_22(LibApplication.ii_24(entities, index, 5), 6), 7), Application.qqEehuEq(""), "", 0), 4);
                        }
                    }
                    Object resultIntent = LibApplication.i_20(41);
                    LibApplication.ii_40(resultIntent, 56);
                    LibApplication.ii_30(resultIntent, Application.qqEehuEq(""), LibApplication.ii_22(resultJson, 13), 45);
                    LibApplication.ii_47(this, -1, resultIntent, 60);
                    LibApplication.ii_40(this, 51);
                } else {
                    Object dd = LibApplication.i_20(41);
                    LibApplication.ii_40(dd, 56);
                    LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                    LibApplication.ii_40(this, 51);
                }
            } catch (Exception e) {
                Object dd = LibApplication.i_20(41);
                LibApplication.ii_40(dd, 56);
                LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.ii_40(this, 51);
            }
        }
        else if (requestCode == 1000 && resultCode == -1) {
            LibApplication.ii_33(0, 322);
            LibApplication.ii_51(LibApplication.ii_24(LibApplication.ii_28(LibApplication.ii_28(LibApplication.ii_28(LibApplication.i_20(175), LibApplication.i_20(152), 142), LibApplication.i_20(174), 159), Application.qqEehuEq(""), 160), LibApplication.i(167), 182), this, 147);
        }

        else if (requestCode == 101 && resultCode == -1) {

            Object intent = LibApplication.i_20(376);
            LibApplication.ii_54(intent, LibApplication.ii_28(this, LibApplication.i_20(1116), 1091), Application.qqEehuEq(""), 2613);
            Object uidBuilder = LibApplication.i_20(16);
            LibApplication.ii_40(uidBuilder, 15);
            Object uid_next = LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(uidBuilder, LibApplication.ii_22(LibApplication.ii_22(this, 1311), 2084), 3), Application.qqEehuEq(""), 3), 14);
            Object card_result = LibApplication.ii_30(this, uid_next, intent, 1188);

            if(card_result != null) {
                LibApplication.ii_51(LibApplication.ii_28(LibApplication.ii_22(card_result, 2405), LibApplication.i_20(152), 142), this, 147);
            }

        }
        else {

            Object dd = LibApplication.i_20(41);
            LibApplication.ii_40(dd, 56);
            LibApplication.ii_47(this, 0, LibApplication.ii_30(dd, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
            LibApplication.ii_40(this, 51);

        }
    }


}
