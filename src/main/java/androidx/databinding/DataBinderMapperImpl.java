package androidx.databinding;

/**
 * DataBindingUtil creates this class by name. The data binding compiler would generate it; it
 * merges the mapper of the app, which brings the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixtero.android.DataBinderMapperImpl());
    }
}
