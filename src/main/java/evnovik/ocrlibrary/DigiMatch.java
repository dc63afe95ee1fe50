/*
 * Normalises OCR text with fixed lookup tables: it swaps single-character tokens for paired
 * values, strips pattern matches, applies a chain of literal replacements, deletes listed phrases,
 * drops repeated tokens and rewrites month names. Every table is built once per instance from
 * strings returned by Application.qqEehuEq. Each method works only on the string it is given, so
 * callers choose the order. The one internal call is replaceAddressIdentifierWithNumber finishing
 * with removeAlphabets.
 */
package evnovik.ocrlibrary;

public class DigiMatch {

    /**
     * Parallel with NumberForAlphabet, 26 entries each: a token matching entry i here becomes
     * entry i there, so both arrays must keep the same length and order.
     */
    String alphabetToNumber[]= new String[]{Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq("")};

    String NumberForAlphabet[]= new String[]{Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq("")};


    /**
     * Parallel with numberValue, 10 entries each, and used index for index by the second pass of
     * replaceAddressIdentifierWithNumber.
     */
    String numberWordValue[]= new String[]{Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq("")};

    String numberValue[]=new String[]{Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq(""),
            Application.qqEehuEq("")};

    /**
     * Parallel with monthNumber, 12 entries each: dateManipulator swaps monthName[i] for
     * monthNumber[i].
     */
    String monthName[]=new String[]{Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq("")};

    String monthNumber[]=new String[]{Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),Application.qqEehuEq(""),
            Application.qqEehuEq(""),Application.qqEehuEq("")};

    /**
     * Several phrases packed into one string, which removeAddressBlock splits on a delimiter. It
     * is public and mutable, so a caller can change the list between calls.
     */
    public String addressRemovalText = Application.qqEehuEq("");


    /**
     * The field initialisers build every table, so the constructor has nothing to do.
     */
    public DigiMatch()
    {

    }

    /**
     * Only tokens of exactly one character are compared, ignoring case. The inner loops do not
     * stop at a hit and keep testing the original token, so when several entries match, the last
     * matching index decides. A null argument throws NullPointerException at split.
     */
    public String replaceAddressIdentifierWithNumber(String addressText){

        String text = "";
        String pre_text="";

        // first pass: single-character tokens looked up in alphabetToNumber
        Object []obj_array = addressText.split(Application.qqEehuEq(""));
        for(int x=0;x<obj_array.length;x++){
            Object d = obj_array[x];
            for(int xx=0;xx<alphabetToNumber.length;xx++) {
                if((d.toString().length() == 1) && d.toString().equalsIgnoreCase(alphabetToNumber[xx])) {
                    obj_array[x] = NumberForAlphabet[xx];
                }
            }
        }
        // The separator is placed before every token, the first included, so the rebuilt string
        // starts with it.
        for(int x=0;x<obj_array.length;x++){
            pre_text = pre_text+(Application.qqEehuEq("")+obj_array[x]);
        }

        // second pass: single-character tokens looked up in numberWordValue
        Object []obj_oArray = pre_text.split(Application.qqEehuEq(""));

        for(int xx=0;xx<obj_oArray.length;xx++) {
            Object d = obj_oArray[xx];
            for(int xxx=0;xxx<numberWordValue.length;xxx++) {
                // For example, a token "q" equal to numberWordValue[4] ignoring case becomes
                // numberValue[4], while a two-character token stays as it is.
                if((d.toString().length() == 1) && d.toString().equalsIgnoreCase(numberWordValue[xxx])) {
                    obj_oArray[xx] = (numberValue[xxx]);
                }
            }
        }

        for(int x=0;x<obj_oArray.length;x++){
            text = text+(Application.qqEehuEq("")+obj_oArray[x]);
        }

        return  removeAlphabets(text);
    }

    /**
     * The pattern is a regular expression, so every match anywhere in the text is deleted.
     */
    public String removeAlphabets(String text){
        return text.replaceAll(Application.qqEehuEq(""),"");
    }

    /**
     * Runs 31 literal replacements, not regex ones, in a fixed order. Each one works on the
     * previous output, so reordering can change the result when one rule produces text that
     * another rule targets.
     */
    public String removeSplChars(String text){
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        text = text.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));

       return text;

    }

    /**
     * Trims once, then removes each phrase at every occurrence in listed order. An earlier removal
     * can create or break a match for a later phrase.
     */
    public String removeAddressBlock(String mainTexT){
        String textT[] = addressRemovalText.split(Application.qqEehuEq(""));
        mainTexT = mainTexT.trim();
        for (String i : textT) {
            if (mainTexT.contains(i)){
                mainTexT = mainTexT.replace(i,Application.qqEehuEq(""));
            }
        }
        return mainTexT;
    }

    /**
     * Keeps the first occurrence of each token and drops later case-sensitive repeats, preserving
     * order. For example, tokens a, b, a, c, b become a, b, null, c, null and are joined as a, b,
     * c.
     */
    public String dataRemoveDuplicate(String text) {
        String removeDuplicates = (text
                .replace(Application.qqEehuEq(""), Application.qqEehuEq("")));
        Object[] removeDuplicates_ = removeDuplicates.trim().split(Application.qqEehuEq(""));

        for (int i = 0; i < removeDuplicates_.length; i++) {
            // Entries already nulled as repeats are skipped, so each value is compared forward
            // only from its first occurrence.
            if (removeDuplicates_[i] != null) {
                for (int ii = i + 1; ii < removeDuplicates_.length; ii++) {
                    if (removeDuplicates_[i].equals( removeDuplicates_[ii]) ) {
                        removeDuplicates_[ii] = null;
                    }
                }
            }
        }

        String addressOCR_ = "";

        for( int xx=0; xx<removeDuplicates_.length; xx++ ) {
            if ( removeDuplicates_[xx] != null ) {
                // created object is not used
                new StringBuffer( (String) removeDuplicates_[xx] );

                // Each kept token gets the separator in front of it. The 16 is only the builder's
                // starting capacity.
                addressOCR_ = new StringBuilder(16)
                        .append(addressOCR_)
                        .append(Application.qqEehuEq(""))
                        .append(removeDuplicates_[xx])
                        .toString();
            }
        }

        return addressOCR_;
    }

    public String dateManipulator(String ocrText) {

        String constantText = ocrText;
        for(int x = 0; x < monthName.length; x++){
            // The test reads the original ocrText while the replacement works on constantText, so
            // a month name that appears only after an earlier substitution is not rewritten.
            if(ocrText.contains(monthName[x])){
                constantText = constantText.replace(monthName[x],monthNumber[x]);
            }
        }

        // These three fixed literal replacements run only after all month substitutions are done.
        constantText = constantText.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        constantText = constantText.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));
        constantText = constantText.replace(Application.qqEehuEq(""),Application.qqEehuEq(""));

        return constantText;
    }
}
