/*
 * Orders SingleLine objects using the first element of an array taken from each line. The primary
 * key comes from that element, and a secondary key from the same element is compared only on a
 * tie.
 */
package evnovik.ocrlibrary;

import java.util.Comparator;

class DocDetectLineComparator implements Comparator<SingleLine> {

  final DocDetect docDetect;

  DocDetectLineComparator(DocDetect docdetect) {
    docDetect = docdetect;
  }

  public int compare(SingleLine abc1, SingleLine abc2) {
    int i = LibApplication.invoke_8(LibApplication.invoke_19(LibApplication.invoke_6(((Object[]) LibApplication.invoke_94(abc1, 237))[0], 112), 153),
      LibApplication.invoke_19(LibApplication.invoke_6(((Object[]) LibApplication.invoke_94(abc2, 237))[0], 112), 153), 516);
    // A primary result of 0 is a tie, so the secondary comparison decides. Any other result is
    // returned unchanged.
    if(i == 0)
    {
      int j = LibApplication.invoke_8(LibApplication.invoke_19(LibApplication.invoke_6(((Object[]) LibApplication.invoke_94(abc1, 237))[0], 108), 153),
        LibApplication.invoke_19(LibApplication.invoke_6(((Object[]) LibApplication.invoke_94(abc2, 237))[0], 108), 153), 516);
      return j;
    } else
    {
      return i;
    }
  }
}
