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

    public String getForcekey()
    {
        return forcekey;
    }

    public void setForcekey(String forcekey)
    {
        this.forcekey = forcekey;
    }

    public String getBlockkey()
    {
        return blockkey;
    }

    public void setBlockkey(String blockkey)
    {
        this.blockkey = blockkey;
    }

    public String getMatrix()
    {
        return matrix;
    }

    public void setMatrix(String matrix)
    {
        this.matrix = matrix;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public String getOcrText()
    {
        return ocrText;
    }

    public void setOcrText(String ocrText)
    {
        this.ocrText = ocrText;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getOcrTextlengthmin()
    {
        return ocrTextlengthmin;
    }

    public void setOcrTextlengthmin(int ocrTextlengthmin)
    {
        this.ocrTextlengthmin = ocrTextlengthmin;
    }

    public int getOcrTextlengthmax()
    {
        return ocrTextlengthmax;
    }

    public void setOcrTextlengthmax(int ocrTextlengthmax)
    {
        this.ocrTextlengthmax = ocrTextlengthmax;
    }

}
