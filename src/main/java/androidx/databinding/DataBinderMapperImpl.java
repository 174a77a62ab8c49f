/*
 * The mapper DataBindingUtil creates by this name: it merges the app's mapper, which brings in the
 * mappers of the other packages through collectDependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.project.huancaiapp.DataBinderMapperImpl());
  }
}
