// Stands for the class the data-binding build normally generates: the app's merged mapper that DataBindingUtil loads.
package androidx.databinding;

/**
 * Registers the app module's mapper so its layouts resolve to binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this call, layouts from the app package would find no binding here.
        addMapper(new com.brivinor.location.DataBinderMapperImpl());
    }
}
