// Stand-in for the AndroidX data-binding runtime: the app-level merged mapper that the build generates.
package androidx.databinding;

/** Starts from the app's own mapper; its dependencies bring in the library modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
