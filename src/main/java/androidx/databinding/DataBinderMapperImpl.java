package androidx.databinding;

import app.binding.LayoutDataBinderMapper;

/**
 * DataBindingUtil creates this class by name. It hands every lookup to the app's mapper, which in
 * turn brings in the data-binding library's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new LayoutDataBinderMapper());
  }
}
