/*
 * Merges the app module's generated mapper into the lookup, so the app's layouts resolve to their
 * generated binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name (a data-binding build generates it): the app's own mapper, which
 * brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quarovia.depoc.DataBinderMapperImpl());
    }
}
