/*
 * Holds detection settings with no logic of its own. The public accessors expose fields under
 * other names: mandatory words map to forcekey, exclude words to blockkey, identifier words to
 * matrix, number of document types to level, full text to ocrText and document type to name.
 */
package evnovik.ocrlibrary;

public class DocDetectectParam
{

    String forcekey;
    String blockkey;
    String matrix;
    int level;
    String ocrText;
    int ocrTextlengthmin;
    int ocrTextlengthmax;
    String name;


    /**
     * Defaults are null for every string, 1 for level, and 25 and 5000 for the length bounds, so
     * unset string settings read back as null.
     */
    public DocDetectectParam()
    {
        forcekey= null;
        blockkey= null;
        matrix= null;
        level=1;
        ocrText= null;
        name= null;
        ocrTextlengthmin=25;
        ocrTextlengthmax=5000;
    }

    public String getMandatoryWords()
    {
        return forcekey;
    }

    public void setMandatoryWords(String forcekey)
    {
        this.forcekey = forcekey;
    }

    public String getExcludeWords()
    {
        return blockkey;
    }

    public void setExcludeWords(String blockkey)
    {
        this.blockkey = blockkey;
    }

    public String getIdentifierWords()
    {
        return matrix;
    }

    public void setIdentifierWords(String matrix)
    {
        this.matrix = matrix;
    }

    public int getNoofDocType()
    {
        return level;
    }

    public void setNoofDocType(int level)
    {
        this.level = level;
    }

    public String getFulltext()
    {
        return ocrText;
    }

    public void setFulltext(String ocrText)
    {
        this.ocrText = ocrText;
    }

    public String getDocumentType()
    {
        return name;
    }

    public void setDocumentType(String name)
    {
        this.name = name;
    }

    public int getMinLength()
    {
        return ocrTextlengthmin;
    }

    /**
     * No check keeps min at or below max or either value non-negative. Any int is stored and
     * returned unchanged.
     */
    public void setMinLength(int ocrTextlengthmin)
    {
        this.ocrTextlengthmin = ocrTextlengthmin;
    }

    public int getMaxLength()
    {
        return ocrTextlengthmax;
    }

    public void setMaxLength(int ocrTextlengthmax)
    {
        this.ocrTextlengthmax = ocrTextlengthmax;
    }

}
