/*
 * Activity base that pairs mView with mPresenter: attachView runs after super.onCreate and
 * detchView after super.onDestroy, so both properties must be usable by onCreate.
 */
package fy.library.mvp

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

abstract class MvpBaseActivity<V : IBaseView, P : BasePresenter<V>> : AppCompatActivity() {
    protected abstract val mView: V
    protected abstract val mPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(mView)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detchView()
    }
}
