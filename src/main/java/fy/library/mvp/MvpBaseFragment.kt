/*
 * Fragment base that attaches its presenter to its view in onAttach, detaches it in onDetach, and
 * turns visibility hints into lazy-loading callbacks. Because setUserVisibleHint can arrive before
 * the view exists, isCreate records whether onCreateView has run, isNeedLoadData defers a pending
 * first load to onActivityCreated, and hasFirst tells the first visible moment from later ones.
 * The first visible moment of a view calls onFirstLoadData, later shows call onViewViable, and
 * hides call onViewUnmissable while a view exists.
 */
package fy.library.mvp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class MvpBaseFragment<V : IBaseView, P : BasePresenter<V>> : Fragment() {
    protected abstract var mView: V
    protected abstract var mPresenter: P

    private var isCreate = false
    private var isNeedLoadData = false
    private var hasFirst = false


    override fun onAttach(context: Context?) {
        super.onAttach(context)
        mPresenter.attachView(mView)
    }


    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        mPresenter.attachView(mView)
    }

    override fun onDetach() {
        super.onDetach()
        mPresenter.detchView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCreate = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreate = false
        // Cleared so that a recreated view loads again through onFirstLoadData.
        hasFirst = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isNeedLoadData) {
            isNeedLoadData = false
            hasFirst = true
            onFirstLoadData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {//可见
            if (isCreate) {//已创建用消息触发对用户可见
                if (hasFirst)//非第一次触发
                    onViewViable()
                else {//第一次触发，第一次可见调用onFirstLoadData()
                    hasFirst = true
                    onFirstLoadData()
                }
            } else {//未创建看选项卡页状态是否可见需要立即刷新
                // Example: a pager selects this page before its view is built, so
                // onActivityCreated later runs onFirstLoadData.
                isNeedLoadData = true
            }
        } else {
            if (isCreate)
                onViewUnmissable()
        }
    }

    protected abstract fun onViewViable()// 变为可见时调用


    protected abstract fun onFirstLoadData()//第一次加载的时候

    /**
     * 变为不可见时调用
     */
    protected abstract fun onViewUnmissable()
}
