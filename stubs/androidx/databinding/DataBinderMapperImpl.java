// Stand-in for the app-level mapper that the data-binding compiler generates: DataBindingUtil loads
// androidx.databinding.DataBinderMapperImpl and asks it for each layout's binding class. It hands on
// to the app's own mapper (com.dornerio.tbapp.main), which collects the mappers of the project packages.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dornerio.tbapp.main.DataBinderMapperImpl());
    }
}
