/*
 * Supplies a layout resource ID, which the adapter uses as the view type.
 */
package fy.library.recycleview.muladapter

public interface DataType {
    public abstract fun getResourcesID():Int
}
