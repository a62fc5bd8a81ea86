/*
 * Holds a nullable view reference between attachView and detchView calls.
 */
package fy.library.mvp

abstract class BasePresenter<V : IBaseView> {
    protected var iView: V? = null
    open fun attachView(iView: V) {
        this.iView = iView
    }

    open fun detchView() {
        iView = null
    }
}
