package androidx.databinding;

/**
 * The app's merged data-binding mapper: one mapper per module that has bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorbebex.noticeview.DataBinderMapperImpl());
    }
}
