// Stand-in for the data binding runtime's DynamicUtil (added to the runtime after 1.3.1, which is
// the version served): unboxing that reads null as false, as the generated bindings expect.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
