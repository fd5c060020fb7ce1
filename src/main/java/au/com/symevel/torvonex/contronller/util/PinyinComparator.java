/*
 * Orders country entries by sort letter: equal letters tie, "@" comes before everything, "#" comes
 * after everything, and all other letters use String.compareTo. For example, "@" against "#" takes
 * the first special branch and returns -1.
 */
package au.com.symevel.torvonex.contronller.util;

import au.com.symevel.torvonex.contronller.network.responsebody.CountrtListBody;

import java.util.Comparator;

/**
 * 汉字转ASCⅡ排序
 */
public class PinyinComparator implements Comparator<CountrtListBody.DataBean> {

    @Override
    public int compare(CountrtListBody.DataBean o1, CountrtListBody.DataBean o2) {
        // Both entries must have a non-null sort letter; a null on either side throws
        // NullPointerException.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
