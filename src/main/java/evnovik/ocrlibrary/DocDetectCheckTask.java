/*
 * A TimerTask tied to one DocDetect instance. Each time the timer fires, run evaluates a condition
 * through LibApplication and makes a call of the same form either way. Only when the condition
 * holds does it add two calls on an object reached through the same lookup chain.
 */
package evnovik.ocrlibrary;

import java.util.TimerTask;

class DocDetectCheckTask extends TimerTask {

  final DocDetect docDetect;

  DocDetectCheckTask(DocDetect docdetect) {
    super();
    docDetect = docdetect;
  }

  public void run() {
    if(LibApplication.invoke_73(LibApplication.invoke_22(LibApplication.invoke_22(this, 335), 1028), 2674))
    {
      LibApplication.invoke_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
      LibApplication.invoke_40(LibApplication.invoke_22(LibApplication.invoke_22(this, 335), 470), 1416);
      LibApplication.invoke_6(LibApplication.invoke_22(LibApplication.invoke_22(this, 335), 470), 1861);
    } else
    {
      LibApplication.invoke_8(Application.qqEehuEq(""), Application.qqEehuEq(""), 124);
    }
  }
}
