/*
 * Classifies a text as one of a fixed set of document types, using either the text it is given or
 * text read from a bitmap with the Mobile Vision text recognizer. documentArrays supplies one rule
 * row per type. Each row is copied into a single reused DocDetectectParam, and Detection scores
 * the text against it, appending one DocTypeAndCount per row to the shared detectedDoc list.
 * documentDetect then picks the highest-scoring named entry, while bankStatementPdfDetect returns
 * the first named entry or else picks one of two results from the summed counts.
 * checkDocumentIdentifiers separately tests individual words against a pattern.
 */
package evnovik.ocrlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentDetection {
    /**
     * Set by Detection when a row lacks identifier words or text, when the text length is out of
     * range, when a rule word is one character or less, or when an exception is caught. Nothing in
     * this class resets it after construction, so it holds the most recent reason.
     */
    String OCRException;
    /**
     * Shared result list that every Detection call appends to and returns, so a caller reading the
     * returned list is reading this field.
     */
    ArrayList<DocTypeAndCount> detectedDoc;

    public DocumentDetection() {
        OCRException = null;
        detectedDoc = new ArrayList<>();
    }

    /**
     * Wraps w between two values from Application.qqEehuEq to form a regex and requires all of str
     * to match it, since matches() is anchored at both ends rather than searching. w is inserted
     * unescaped, so regex metacharacters in it act as syntax; a pattern that fails to compile is
     * caught and counts as no match.
     */
    private boolean findWholeWord(String str, String w) {

        try {
            return Pattern.compile(new StringBuilder()
                    .append(Application.qqEehuEq(""))
                    .append(w)
                    .append(Application.qqEehuEq(""))
                    .toString())
                    .matcher(str)
                    .matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the type name of the best-scoring rule row, or a value from Application.qqEehuEq
     * when no row qualifies or a step throws. fullText must not be null, because the empty check
     * sits outside the try.
     */
    public String documentDetect(Context c, Bitmap bmp, String fullText) {
        String str = fullText;
        // Only an empty string triggers recognition; any other text is used as given and bmp is
        // then ignored.
        if (fullText.equals("")) {
            TextRecognizer recognizer = new TextRecognizer.Builder(c).build();
            recognizer.isOperational();
            Frame frame = new Frame.Builder().setBitmap(bmp).build();
            SparseArray<TextBlock> textBlocks = recognizer.detect(frame);
            // The recognizer is released right after its single detect call, so a new one is built
            // on every invocation that needs it.
            recognizer.release();
            str = "";
            // Block texts are joined in SparseArray index order, each followed by a value from
            // Application.qqEehuEq.
            for (int i = 0; i < textBlocks.size(); i++) {
                TextBlock block = textBlocks.valueAt(i);
                str = new StringBuilder()
                        .append(str)
                        .append(block.getValue())
                        .append(Application.qqEehuEq(""))
                        .toString();
            }
        }

        // Returned only when an exception is caught below.
        String docType = Application.qqEehuEq("");
        // Detection adds to the shared list, so entries from an earlier call are dropped first.
        this.detectedDoc.clear();
        // Replaced inside the loop by the list Detection returns, which is the detectedDoc field
        // itself.
        ArrayList<DocTypeAndCount> detectedDoc = new ArrayList<>();
        try {
            ArrayList<String[]> documentTypeRegex = documentArrays(str);
            // One parameter object serves every row; each row overwrites all eight fields before
            // Detection reads them, so no value carries over from the previous row.
            DocDetectectParam param = new DocDetectectParam();
            for (int ds = 0; ds < documentTypeRegex.size(); ds++) {
                String[] docs = documentTypeRegex.get(ds);
                param.setDocumentType(docs[0]);
                param.setIdentifierWords(docs[1]);
                // A non-numeric count or length in a row throws NumberFormatException, which the
                // catch turns into the docType result.
                param.setNoofDocType(Integer.valueOf(docs[2]));
                param.setFulltext(docs[3]);
                param.setMandatoryWords(docs[4]);
                param.setMinLength(Integer.valueOf(docs[5]));
                param.setMaxLength(Integer.valueOf(docs[6]));
                param.setExcludeWords(docs[7]);
                detectedDoc = Detection(param);
            }
            // Picks the first entry with the strictly highest count among entries whose type
            // differs from the Application.qqEehuEq value. Because maxCount starts at 0, an entry
            // with count 0 can never win. Example: named entries with counts 0, 3, 3 select the
            // first 3, at index 1.
            int maxKey = -1;
            if (detectedDoc != null && detectedDoc.size() > 0) {
                int maxCount = 0;
                for (int i = 0; i < detectedDoc.size(); i++) {
                    if (!detectedDoc.get(i).getDocType().equals(Application.qqEehuEq(""))
                            && detectedDoc.get(i).getCount() > maxCount) {
                        maxCount = detectedDoc.get(i).getCount();
                        maxKey = i;
                    }
                }
            }
            if (maxKey != -1) {
                String result = detectedDoc.get(maxKey).getDocType();
                // The list is emptied only when a winner is found; a call with no winner leaves
                // its entries until the next documentDetect clears them at its start.
                detectedDoc.clear();
                return result;
            }
            return Application.qqEehuEq("");
        } catch (Exception e) {
            e.printStackTrace();
            return docType;
        }
    }

    /**
     * Splits the text into lines and words and flags a match when a word longer than 8 characters,
     * after replacements on its two-character ends, satisfies pattern r and is 12 to 16 characters
     * long. A word containing any of the three values in splar ends the scan at once with a
     * separate result, even if an earlier word already matched.
     */
    public String checkDocumentIdentifiers(String fullText) {
        String docType = Application.qqEehuEq("");
        String[] lines = fullText.split(Application.qqEehuEq(""));

        String[] splar = {Application.qqEehuEq(""), Application.qqEehuEq(""), Application.qqEehuEq("")};
        Pattern r = Pattern.compile(Application.qqEehuEq(""));
        boolean contains = false;
        for (String line : lines) {
            String[] tmpText = line.split(Application.qqEehuEq(""));
            for (String wor11 : tmpText) {
                for (String sp1 : splar) {
                    if (wor11.contains(sp1)) {
                        return Application.qqEehuEq("");
                    }
                }
                // The length guard also keeps the substring calls below in range.
                if (wor11.length() > 8) {

                    // Only the first two and last two characters go through the replacement
                    // chains; the middle is kept as is and the three parts are rejoined in order.
                    // Example: a 14-character word splits into characters 0-1, 2-11 and 12-13.
                    String mPrefix = wor11.substring(0, 2);
                    String mmLen11 = wor11.substring(wor11.length() - 2);
                    mmLen11 = mmLen11.replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq(""));
                    mPrefix = mPrefix.replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq("")).replace(Application.qqEehuEq(""), Application.qqEehuEq(""));
                    String mString = wor11.substring(2, wor11.length() - 2);

                    String mCombine = mPrefix + mString + mmLen11;

                    Matcher m = r.matcher(mCombine);
                    // find() searches anywhere in the rebuilt word, and the inclusive 12 to 16
                    // length bound applies to the rebuilt word after replacements, not to the
                    // original.
                    if (m.find() && mCombine.length() >= 12 && mCombine.length() <= 16) {
                        contains = true;
                    }
                }
            }


        }
        // One qualifying word anywhere in the text is enough to switch the result.
        if (contains) {
            docType = Application.qqEehuEq("");
        }
        return docType;
    }

    /**
     * Scores fullText against every rule row as documentDetect does, then returns the first entry
     * whose type differs from the Application.qqEehuEq value. Otherwise it sums the counts and
     * forcekey values of all entries and picks one of two results from them; an exception leaves
     * the initial value.
     */
    public String bankStatementPdfDetect(String fullText) {
        String bankstatement = Application.qqEehuEq("");
        ArrayList<evnovik.ocrlibrary.DocumentDetection.DocTypeAndCount> detectedDoc = new ArrayList<>();
        try {
            ArrayList<String[]> documentTypeRegex = documentArrays(fullText);
            DocDetectectParam param = new DocDetectectParam();
            for (int ds = 0; ds < documentTypeRegex.size(); ds++) {
                String[] docs = documentTypeRegex.get(ds);
                param.setDocumentType(docs[0]);
                param.setIdentifierWords(docs[1]);
                param.setNoofDocType(Integer.valueOf(docs[2]));
                param.setFulltext(docs[3]);
                param.setMandatoryWords(docs[4]);
                param.setMinLength(Integer.valueOf(docs[5]));
                param.setMaxLength(Integer.valueOf(docs[6]));
                param.setExcludeWords(docs[7]);
                // Each call returns the shared detectedDoc field, so after the loop this local
                // refers to that field.
                detectedDoc = Detection(param);
            }
            int totalBank = 0, isCancelInvolved = 0;
            if (detectedDoc != null && detectedDoc.size() > 0) {
                for (int ds = 0; ds < detectedDoc.size(); ds++) {
                    evnovik.ocrlibrary.DocumentDetection.DocTypeAndCount doc = detectedDoc.get(ds);
                    if (!doc.getDocType().equals(Application.qqEehuEq(""))) {
                        String docType = doc.getDocType();
                        // Clearing before returning leaves the shared list empty for the next
                        // caller.
                        detectedDoc.clear();
                        return docType;
                    }
                    // forcekey holds each entry's mandatory-word match count, so isCancelInvolved
                    // is the sum of those counts across entries.
                    totalBank = totalBank + doc.getCount();
                    isCancelInvolved = isCancelInvolved + doc.getForcekey();
                }
            }
            // Counts are never negative, since Detection only increments or zeroes them, so when
            // this test fails totalBank is 0 or at least 5 and the else-if always applies.
            // Example: counts 2 and 1 give 3 and the first result; counts 3 and 3 give 6 and the
            // second, unless forcekeys 1 and 1 sum to 2, which selects the first.
            if ((totalBank > 0 && totalBank < 5) || (isCancelInvolved > 1)) {
                detectedDoc.clear();
                bankstatement = Application.qqEehuEq("");
            } else if (totalBank >= 5 || totalBank == 0) {
                detectedDoc.clear();
                bankstatement = Application.qqEehuEq("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankstatement;
    }

    /**
     * Builds twelve rule rows of eight strings each, which callers read as type name, identifier
     * words, minimum identifier count, text, mandatory word groups, minimum length, maximum length
     * and exclude words. Indices 2, 5 and 6 must parse as integers. The list is returned raw and
     * callers treat it as ArrayList<String[]>.
     */
    public ArrayList documentArrays(String fullText) {
        ArrayList<String[]> supportedIds = new ArrayList<>();
        // One entry per supported document type; index 3 holds the text to examine.
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        supportedIds.add(new String[]{Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                fullText,
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq(""),
                Application.qqEehuEq("")});
        return supportedIds;
    }

    /**
     * Outcome of one Detection call. count is the number of identifier words found, docType is the
     * uppercased, trimmed type name when count met the row's minimum and an Application.qqEehuEq
     * value otherwise, and forcekey is the mandatory match count of the last group examined. As a
     * non-static inner class it needs an enclosing DocumentDetection instance.
     */
    class DocTypeAndCount {
        int count;
        String docType;
        int forcekey;


        public DocTypeAndCount(int count, String docType, int forcekey) {
            this.count = count;
            this.docType = docType;
            this.forcekey = forcekey;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public int getForcekey() {
            return forcekey;
        }

        public void setForcekey(int forcekey) {
            this.forcekey = forcekey;
        }
    }

    private class SingleLine {
        String line;
        Point[] points;

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public Point[] getPoints() {
            return points;
        }

        public void setPoints(Point[] points) {
            this.points = points;
        }

        public SingleLine(String line, Point[] points) {
            this.line = line;
            this.points = points;
        }
    }

    /**
     * Scores one row's text and appends one entry to detectedDoc in the finally block, so an entry
     * is added even when a check fails or an exception is caught. Failed checks leave the count at
     * 0 and set OCRException.
     */
    public ArrayList Detection(DocDetectectParam docDetectectParam) {
        int totalDocGivenCount = 0;
        int mandatoryMatchCount = 0;
        try {
            if (docDetectectParam.getIdentifierWords() != null) {
                if (docDetectectParam.getFulltext() != null) {
                    Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + docDetectectParam.getDocumentType());
                    Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + docDetectectParam.getMaxLength());
                    Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + docDetectectParam.getMinLength());
                    Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + docDetectectParam.getFulltext().length());
                    // Both bounds are exclusive: with min 100 and max 2000, only texts of 101 to
                    // 1999 characters are scored.
                    if (docDetectectParam.getMinLength() < docDetectectParam.getFulltext().length()
                            && docDetectectParam.getMaxLength() > docDetectectParam.getFulltext().length()) {
                        if (docDetectectParam.getMandatoryWords() != null) {
                            // Groups are tried in order, and the break below stops at the first
                            // group whose words all appear, so later groups are not checked after
                            // a match.
                            String[] groups = docDetectectParam.getMandatoryWords().split(Application.qqEehuEq(""));
                            for (String group : groups) {
                                String[] groupWords = group.split(Application.qqEehuEq(""));
                                // Reset per group, so after the loop it holds the count for the
                                // matched group, or for the last group when none matched.
                                mandatoryMatchCount = 0;
                                for (String word : groupWords) {
                                    // Matching is a case-insensitive substring test, not a
                                    // whole-word one. A word of one character or less after
                                    // trimming is not counted but still adds to groupWords.length,
                                    // so its group can never be fully matched.
                                    if (word.trim().length() > 1) {
                                        if (docDetectectParam.getFulltext().toUpperCase().contains(word.trim().toUpperCase())) {
                                            Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + word.trim().toUpperCase());
                                            mandatoryMatchCount++;
                                        }
                                    } else {
                                        OCRException = Application.qqEehuEq("");
                                    }
                                }
                                // Identifier words are only counted once every word of a group is present
                                if (mandatoryMatchCount == groupWords.length && groupWords.length > 0) {
                                    String[] identifierWords = docDetectectParam.getIdentifierWords().split(Application.qqEehuEq(""));
                                    for (String word : identifierWords) {
                                        if (word.trim().length() > 1) {
                                            // Each identifier word adds at most one, however often
                                            // it appears. Example: four identifier words of which
                                            // three occur in the text give totalDocGivenCount 3.
                                            if (docDetectectParam.getFulltext().toUpperCase().contains(word.trim().toUpperCase())) {
                                                Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + word.trim().toUpperCase());
                                                totalDocGivenCount++;
                                            }
                                        } else {
                                            OCRException = Application.qqEehuEq("");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // Exclude words are checked only when some identifier was counted, and
                        // they use findWholeWord, which needs the entire uppercased text to match
                        // the wrapped pattern.
                        if (docDetectectParam.getExcludeWords() != null & totalDocGivenCount > 0) {
                            String[] excludeWords = docDetectectParam.getExcludeWords().split(Application.qqEehuEq(""));
                            int excludedCount = 0;
                            for (String word : excludeWords) {
                                if (word.trim().length() > 1) {
                                    if (findWholeWord(docDetectectParam.getFulltext().toUpperCase(), word.trim().toUpperCase())) {
                                        Log.d(Application.qqEehuEq(""), Application.qqEehuEq("") + word.toString().trim().toUpperCase());
                                        excludedCount++;
                                    }
                                } else {
                                    OCRException = Application.qqEehuEq("");
                                }
                            }
                            // Any excluded word found discards the identifier count
                            if (excludedCount > 0) {
                                totalDocGivenCount = 0;
                            }
                        }
                    } else {
                        OCRException = Application.qqEehuEq("");
                    }
                } else {
                    OCRException = Application.qqEehuEq("");
                }
            } else {
                OCRException = Application.qqEehuEq("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            OCRException = Application.qqEehuEq("");
        } finally {
            // Example: with NoofDocType 2, a count of 3 records the type name, and a count of 1
            // records the Application.qqEehuEq value instead. A threshold of 0 or less records the
            // name even at count 0.
            if (docDetectectParam.getNoofDocType() <= totalDocGivenCount) {
                detectedDoc.add(new DocTypeAndCount(totalDocGivenCount,
                        docDetectectParam.getDocumentType().toUpperCase().trim(), mandatoryMatchCount));
            } else {
                detectedDoc.add(new DocTypeAndCount(totalDocGivenCount, Application.qqEehuEq(""), mandatoryMatchCount));
            }
        }
        // Returns the same object as the detectedDoc field, which grows by one entry per call
        // until a caller clears it.
        return detectedDoc;
    }
}
