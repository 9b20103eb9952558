package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it delegates to the app's own mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app's mapper is added, so every layout lookup goes through it.
     */
    DataBinderMapperImpl() {
        addMapper(new app.obvilin.DataBinderMapperImpl());
    }
}
