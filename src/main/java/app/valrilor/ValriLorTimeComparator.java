package app.valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import java.util.Comparator;

/**
 * 时间戳排序
 */
public final class ValriLorTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments are cast to ValriLorModel; any other type throws ClassCastException.
        return Long.compare(((ValriLorModel) o1).getTimeStamp(), ((ValriLorModel) o2).getTimeStamp());
    }
}
