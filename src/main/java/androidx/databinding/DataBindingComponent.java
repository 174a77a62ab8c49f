/*
 * The component interface that data binding generates for the app; no binding adapter of the app
 * needs an instance, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
