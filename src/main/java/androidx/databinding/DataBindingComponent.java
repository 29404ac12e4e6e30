// Stands for the interface the data-binding build normally generates (no binding adapters here).
package androidx.databinding;

/**
 * Binding constructors take an instance of this as nullable, and here they receive none.
 */
public interface DataBindingComponent {
}
