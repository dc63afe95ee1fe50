package evnovik.ocrlibrary;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

public class OcrActivity extends AppCompatActivity {



    class dataExtract extends AsyncTask{


        // Compares the extracted values with the expected ones and hands the outcome back to the activity.
        protected void onPostExecute(Void result) {
            LibApplication.ii_51(this, result, 2282);

            try {
                if(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144)!= null && LibApplication.ii_73(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144), 778)) {
                    LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144), 701);
                }

                if(LibApplication.ii_6(LibApplication.ii_22(this, 8), 422) == 1){

                    Object sfValue ="";

                    if( LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 2) || LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 17)){

                        Object docType = LibApplication.ii_22(LibApplication.ii_22(this, 8), 71);
                        int index;
                        // Dispatch on the hash code first, then confirm the exact value.
                        switch (LibApplication.ii_6(docType, 762)) {
                            case -1933431201:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 2;
                                    break;
                                }
                                index = -1;
                                break;
                            case -616994450:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 4;
                                    break;
                                }
                                index = -1;
                                break;
                            case 360547253:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            case 436555901:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 3;
                                    break;
                                }
                                index = -1;
                                break;
                            case 621274937:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            default:
                                index = -1;
                                break;
                        }

                        switch (index) {
                            case 0:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 1:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 2:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 3:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 4:
                                sfValue = Application.qqEehuEq("");
                                break;
                            default:
                                sfValue = LibApplication.ii_22(LibApplication.ii_22(this, 8), 71);
                                break;
                        }
                    }else{
                        sfValue = LibApplication.ii_22(LibApplication.ii_22(this, 8), 71);
                    }

                    if(LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), sfValue, 17) ){

                        Object ocrValue = LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37);

                        if(LibApplication.ii_73(LibApplication.i_20(1605), 101)) {

                            if (LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), "", 17) && !LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17)) {
                                LibApplication.ii_51(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), 85);
                            }else if (LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && (LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), "", 17) || LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17))){
                                LibApplication.ii_55(LibApplication.ii_22(this, 8), Application.qqEehuEq(""), Application.qqEehuEq(""), 1, 2394);
                            }else if(LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17)){
                                LibApplication.ii_51(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), 85);
                            }else{
                                LibApplication.ii_51(LibApplication.ii_22(this, 8), sfValue, 789);
                            }
                        }
                        else{
                            if(LibApplication.ii_73(LibApplication.ii_22(LibApplication.ii_22(this, 8), 1877), 101)) {

                                if (LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) || LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17)) {
                                    LibApplication.ii_51((Object) LibApplication.ii_22(this, 8), (Object) sfValue, 789);
                                }
                            }
                            else{

                                LibApplication.ii_51(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), 85);
                            }
                        }

                    }else{

                        if(LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17) ){

                            Object activity = LibApplication.ii_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.ii_40(data, 56);
                            LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);
                        }else{
                            Object activity = LibApplication.ii_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.ii_40(data, 56);
                            LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);

                        }



                    }


                }else{

                    Object sfValue ="";

                    if( LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 2) || LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 17) || LibApplication.ii_78(LibApplication.ii_22(LibApplication.ii_22(this, 8), 71), Application.qqEehuEq(""), 17)){
                        Object docType = LibApplication.ii_22(LibApplication.ii_22(this, 8), 71);
                        int index;
                        // Dispatch on the hash code first, then confirm the exact value.
                        switch (LibApplication.ii_6(docType, 762)) {
                            case -1933431201:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 2;
                                    break;
                                }
                                index = -1;
                                break;
                            case 64035512:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 4;
                                    break;
                                }
                                index = -1;
                                break;
                            case 360547253:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            case 436555901:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 3;
                                    break;
                                }
                                index = -1;
                                break;
                            case 621274937:
                                if (LibApplication.ii_78(docType, Application.qqEehuEq(""), 17)) {
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            default:
                                index = -1;
                                break;
                        }

                        switch (index) {
                            case 0:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 1:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 2:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 3:
                                sfValue = Application.qqEehuEq("");
                                break;
                            case 4:
                                sfValue = Application.qqEehuEq("");
                                break;
                            default:
                                sfValue = LibApplication.ii_22(LibApplication.ii_22(this, 8), 71);
                                break;
                        }
                    }

                    if( LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37), sfValue, 17) ){

                        Object ocrValue = LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37);
                        Object ocrValue2 = LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37);


                        if(!LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.ii_78(ocrValue2, Application.qqEehuEq(""), 17)) {


                            if(!LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.ii_78(ocrValue2, Application.qqEehuEq(""), 17)) {

                                if (!LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.ii_78(ocrValue2, Application.qqEehuEq(""), 17)) {

                                    if (!LibApplication.ii_78(ocrValue, Application.qqEehuEq(""), 17) && !LibApplication.ii_78(ocrValue2, Application.qqEehuEq(""), 17)) {


                                        Object activity = LibApplication.ii_22(this, 8);
                                        Object data = LibApplication.i_20(41);
                                        LibApplication.ii_40(data, 56);
                                        String key = Application.qqEehuEq("");
                                        Object builder = LibApplication.i_20(16);
                                        LibApplication.ii_40(builder, 15);
                                        LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, key, LibApplication.ii_22(LibApplication.ii_28(LibApplication.ii_28(builder, sfValue, 3), Application.qqEehuEq(""), 3), 14), 45), 60);
                                        LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);
                                    } else{

                                        if(LibApplication.ii_73(LibApplication.ii_31(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 418),101)) {

                                            int match = LibApplication.ii_8(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37), 428);
                                            LibApplication.ii_8(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37), 124);

                                            if (match >= 80) {

                                                Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                                                LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                                            }
                                            else{

                                                Object activity = LibApplication.ii_22(this, 8);
                                                Object data = LibApplication.i_20(41);
                                                LibApplication.ii_40(data, 56);
                                                LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                                                LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);

                                            }
                                        }else{

                                            Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                                            LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                                        }
                                    }
                                }else{

                                    if(LibApplication.ii_73(LibApplication.ii_31(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 418),101)) {

                                        int match = LibApplication.ii_8(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), Application.qqEehuEq(""), 37), LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37), 428);
                                        if( match >= 80){

                                            Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                                            LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                                        }
                                        else{

                                            Object activity = LibApplication.ii_22(this, 8);
                                            Object data = LibApplication.i_20(41);
                                            LibApplication.ii_40(data, 56);
                                            LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                                            LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);
                                        }

                                    }else{

                                        Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                                        LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                                    }
                                }
                            }
                            else{

                                Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                                LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                            }

                        }else{


                            Object result2 = LibApplication.ii_30(LibApplication.ii_22(this, 8), LibApplication.ii_22(LibApplication.ii_22(this, 8), 27), LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), 134);
                            LibApplication.ii_51(LibApplication.ii_22(this, 8), result2, 85);
                        }

                    }else{

                        if( LibApplication.ii_78(LibApplication.ii_28(LibApplication.ii_22(LibApplication.ii_22(this, 8), 50), Application.qqEehuEq(""), 37), Application.qqEehuEq(""), 17) ){

                            Object activity = LibApplication.ii_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.ii_40(data, 56);
                            LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);
                        }else{
                            Object activity = LibApplication.ii_22(this, 8);
                            Object data = LibApplication.i_20(41);
                            LibApplication.ii_40(data, 56);
                            LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                            LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);

                        }
                    }
                }

            }catch (Exception e){


                LibApplication.ii_40( e, 70);

                if(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144)!= null && LibApplication.ii_73(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144), 778)) {
                    LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_22(this, 8), 144), 701);
                }
                Object activity = LibApplication.ii_22(this, 8);
                Object data = LibApplication.i_20(41);
                LibApplication.ii_40(data, 56);
                LibApplication.ii_47(activity, 0, LibApplication.ii_30(data, Application.qqEehuEq(""), Application.qqEehuEq(""), 45), 60);
                LibApplication.ii_40(LibApplication.ii_22(this, 8), 51);

            }

        }
    }
}
