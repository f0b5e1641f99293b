package androidx.databinding;

/** Written by hand in place of the data binding compiler's output: the mapper DataBindingUtil uses. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralrito.tools.remotetv.smart.DataBinderMapperImpl());
  }
}
