/*
 * A merged mapper with one child: the package-private constructor registers the application
 * package's DataBinderMapperImpl, and DataBindingUtil lookups are handed to it.
 */
package androidx.databinding;

/**
 * The build's mapper, as a data-binding build would generate it: it joins this app's mapper (and
 * the mappers that one depends on) for DataBindingUtil.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melbeto.findmyphone.whistle.clapeverywhere.DataBinderMapperImpl());
  }
}
