package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    /**
     * 将给定的对象数组转换为指定元素类型的列表。
     *
     * @param array 要转换为列表的原数组
     * @param <T> 须转化为的数组的元素类型
     * @return 包含给定对象数组的新列表，该列表是固定大小的。
     */
    public static <T> List<T> asList(T[] array) {
        // The list is backed by the array: writes show in both, add and remove throw, and a null
        // array throws.
        return Arrays.asList(array);
    }
}
