package evnovik.ocrlibrary;

import java.util.TimerTask;

class DocDetectCheckTask extends TimerTask {

  final DocDetect docDetect;

  DocDetectCheckTask(DocDetect docdetect) {
    super();
    docDetect = docdetect;
  }

  public void run() {
    if(LibApplication.ii_73(LibApplication.ii_22(LibApplication.ii_22(this, 335), 1028), 2674))
    {
      LibApplication.ii_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
      LibApplication.ii_40(LibApplication.ii_22(LibApplication.ii_22(this, 335), 470), 1416);
      LibApplication.ii_6(LibApplication.ii_22(LibApplication.ii_22(this, 335), 470), 1861);
    } else
    {
      LibApplication.ii_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
    }
  }
}
