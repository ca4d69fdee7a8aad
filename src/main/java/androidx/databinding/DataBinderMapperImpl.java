package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this exact name. The data binding compiler would
 * generate it; this build has none, so it is written by hand. addMapper also adds each mapper's
 * collectDependencies() (here androidx.databinding.library.baseAdapters.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.zenvatec.data.DataBinderMapperImpl());
  }
}
